/*
 * Abstract binding for layout_remote_control. It gives access to the progress bar, the included
 * door-status binding, the icon container and the remote control button, along with a bindable
 * SingleChannelViewModel. The static factories inflate that layout or attach to a view already
 * built from it. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;

public abstract class LayoutRemoteControlBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circleProgressBar;

  /**
   * This field is a binding object for the included layout, not a View, so reach its views through
   * its own fields.
   */
  @NonNull
  public final LayoutDoorStatusBinding doorStatusLayout;

  @NonNull
  public final ConstraintLayout icon;

  @NonNull
  public final ConstraintLayout remoteControlButton;

  /**
   * Assigned by setViewModel and read at the start of each binding pass in the concrete class.
   */
  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * _localFieldCount sets how many observed slots the base class tracks, and the concrete class
   * passes 4.
   */
  public LayoutRemoteControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circleProgressBar, LayoutDoorStatusBinding doorStatusLayout,
      ConstraintLayout icon, ConstraintLayout remoteControlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressBar = circleProgressBar;
    this.doorStatusLayout = doorStatusLayout;
    this.icon = icon;
    this.remoteControlButton = remoteControlButton;
  }

  /**
   * Implementations must raise a dirty bit and request a rebind, or the views keep showing the old
   * model.
   */
  public abstract void setViewModel(@Nullable SingleChannelViewModel viewModel);

  @Nullable
  public SingleChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and builds the binding for
    // the resulting tree.
    return ViewDataBinding.<LayoutRemoteControlBinding>inflateInternal(inflater, R.layout.layout_remote_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and left detached, so the caller must add the root view
    // itself.
    return ViewDataBinding.<LayoutRemoteControlBinding>inflateInternal(inflater, R.layout.layout_remote_control, null, false, component);
  }

  public static LayoutRemoteControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_remote_control, because the binding is looked up
    // by that layout id.
    return (LayoutRemoteControlBinding)bind(component, view, R.layout.layout_remote_control);
  }
}
