/*
 * Binds the remote-control-key layout, whose one named view is the ImageView kept in
 * remoteControlKey, to an optional SingleChannelViewModel whose setter a subclass supplies. Each
 * inflate overload ends in inflateInternal with the same layout resource id, and bind wraps a view
 * already inflated from that layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones that take it.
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

public abstract class LayoutRemoteControlKeyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView remoteControlKey;

  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * Takes the ImageView the subclass has already located; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  public LayoutRemoteControlKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView remoteControlKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remoteControlKey = remoteControlKey;
  }

  /**
   * Left to the subclass, which decides whether setting the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SingleChannelViewModel viewModel);

  @Nullable
  public SingleChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutRemoteControlKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteControlKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the result only takes its layout parameters from root and is not
    // added to it.
    return ViewDataBinding.<LayoutRemoteControlKeyBinding>inflateInternal(inflater, R.layout.layout_remote_control_key, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRemoteControlKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteControlKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutRemoteControlKeyBinding>inflateInternal(inflater, R.layout.layout_remote_control_key, null, false, component);
  }

  public static LayoutRemoteControlKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteControlKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRemoteControlKeyBinding)bind(component, view, R.layout.layout_remote_control_key);
  }
}
