/*
 * Abstract binding for the single-channel snapshot hint layout: it exposes the ImageView in
 * savedImageView and holds an optional SingleChannelViewModel whose setter a subclass implements.
 * Instances come from one of the inflate overloads or from bind on a view already inflated from
 * this layout. The overloads that lack a component fall back to DataBindingUtil's default one.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;

public abstract class LayoutSingleChannelSnapshotHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView savedImageView;

  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * savedImageView is the view the subclass has already located; being final, it is never
   * reassigned after this.
   */
  public LayoutSingleChannelSnapshotHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView savedImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.savedImageView = savedImageView;
  }

  public abstract void setViewModel(@Nullable SingleChannelViewModel viewModel);

  /**
   * Returns the stored view model, which is null until a subclass sets it.
   */
  @Nullable
  public SingleChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSingleChannelSnapshotHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSingleChannelSnapshotHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<LayoutSingleChannelSnapshotHintBinding>inflateInternal(inflater, R.layout.layout_single_channel_snapshot_hint, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleChannelSnapshotHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSingleChannelSnapshotHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the root.
    return ViewDataBinding.<LayoutSingleChannelSnapshotHintBinding>inflateInternal(inflater, R.layout.layout_single_channel_snapshot_hint, null, false, component);
  }

  public static LayoutSingleChannelSnapshotHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSingleChannelSnapshotHintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (LayoutSingleChannelSnapshotHintBinding)bind(component, view, R.layout.layout_single_channel_snapshot_hint);
  }
}
