/*
 * Abstract binding for layout_link_copied that exposes three views (bottomSheetCover,
 * linkCopiedText, successImage) and a bindable ArchiveViewModel. The static inflate and bind
 * factories all resolve to that layout through ViewDataBinding, and the concrete subclass supplies
 * setViewModel.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.main.archive.ArchiveViewModel;

public abstract class LayoutLinkCopiedBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetCover;

  @NonNull
  public final TextView linkCopiedText;

  @NonNull
  public final ImageView successImage;

  /**
   * Written by the subclass's setViewModel and returned as-is by getViewModel; null until a view
   * model is set.
   */
  @Bindable
  protected ArchiveViewModel mViewModel;

  public LayoutLinkCopiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetCover, TextView linkCopiedText, ImageView successImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCover = bottomSheetCover;
    this.linkCopiedText = linkCopiedText;
    this.successImage = successImage;
  }

  public abstract void setViewModel(@Nullable ArchiveViewModel viewModel);

  @Nullable
  public ArchiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutLinkCopiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component to the deprecated
    // overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLinkCopiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root is only used for layout parameters, and the view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_link_copied, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLinkCopiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLinkCopiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned binding's root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_link_copied, null, false, component);
  }

  public static LayoutLinkCopiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLinkCopiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_link_copied; a binding of another type
    // throws ClassCastException here.
    return (LayoutLinkCopiedBinding) bind(component, view, R.layout.layout_link_copied);
  }
}
