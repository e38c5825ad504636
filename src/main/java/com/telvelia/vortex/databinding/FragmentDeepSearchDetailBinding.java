/*
 * Typed binding for fragment_deep_search_detail, with a single ComposeView and no bindable
 * variables. The inflate overloads and bind all resolve to this layout id, the short forms using
 * DataBindingUtil's default component. The returned object is whatever binding the base class maps
 * to that layout.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class FragmentDeepSearchDetailBinding extends ViewDataBinding {
  /**
   * Non-null and final, assigned once from the constructor argument.
   */
  @NonNull
  public final ComposeView composeView;

  public FragmentDeepSearchDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentDeepSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shorthand; with attachToRoot false, the root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeepSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeepSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeepSearchDetailBinding>inflateInternal(inflater, R.layout.fragment_deep_search_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeepSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeepSearchDetailBinding>inflateInternal(inflater, R.layout.fragment_deep_search_detail, null, false, component);
  }

  public static FragmentDeepSearchDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeepSearchDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind returns the binding type registered for this layout id.
    return (FragmentDeepSearchDetailBinding)bind(component, view, R.layout.fragment_deep_search_detail);
  }
}
