/*
 * Binds the views of the fragment_live layout to typed fields and holds five bindable variables
 * for the layout's expressions: a collapse controller, a feature toggle, a standard control, a
 * view-cell control and a single-channel view model. Several fields are themselves bindings for
 * nested layouts (PTZ control, fullscreen PTZ and standard controls, remote control and its keys,
 * view cell), so callers reach those views through them. Each variable has an abstract setter for
 * a subclass to implement and a getter that returns the last value stored, which is null until
 * set. Instances come from the inflate overloads or from bind on a view already inflated from
 * fragment_live.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.FeatureToggle;
import com.telvelia.vortex.common.StandardControlTitle;
import com.telvelia.vortex.singlechannel.LiveCollapseController;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;
import com.telvelia.vortex.singlechannel.StandardControl;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class FragmentLiveBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView collapsibleLayout;

  @NonNull
  public final View divider1;

  /**
   * Binding for a nested layout; its views and variables are reached through this object rather
   * than through this class.
   */
  @NonNull
  public final LayoutPtzControlBinding layoutPtzControl;

  @NonNull
  public final ConstraintLayout liveLayout;

  @NonNull
  public final LayoutPtzControlFullscreenBinding ptzControlLayoutFullscreen;

  @NonNull
  public final ImageButton ptzHome;

  @NonNull
  public final LayoutRemoteControlKeyBinding remoteControlKey;

  @NonNull
  public final LayoutRemoteControlBinding remoteControlLayout;

  @NonNull
  public final LayoutStandardControlFullscreenBinding standardControlLayoutFullscreen;

  @NonNull
  public final StandardControlTitle standardControlTitleLayout;

  @NonNull
  public final ImageView triangleLayout;

  @NonNull
  public final LayoutViewCellBinding viewCellLayout;

  /**
   * The five variables below start null, and the getters return them as stored, so callers must
   * allow for null until the matching setter has run.
   */
  @Bindable
  protected LiveCollapseController mCollapseController;

  @Bindable
  protected FeatureToggle mFeatureToggle;

  @Bindable
  protected StandardControl mStandardControl;

  @Bindable
  protected ViewCellControl mViewCellControl;

  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * Takes the views and nested bindings the subclass located and stores each one unchanged;
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  public FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView collapsibleLayout, View divider1, LayoutPtzControlBinding layoutPtzControl,
      ConstraintLayout liveLayout, LayoutPtzControlFullscreenBinding ptzControlLayoutFullscreen,
      ImageButton ptzHome, LayoutRemoteControlKeyBinding remoteControlKey,
      LayoutRemoteControlBinding remoteControlLayout,
      LayoutStandardControlFullscreenBinding standardControlLayoutFullscreen,
      StandardControlTitle standardControlTitleLayout, ImageView triangleLayout,
      LayoutViewCellBinding viewCellLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsibleLayout = collapsibleLayout;
    this.divider1 = divider1;
    this.layoutPtzControl = layoutPtzControl;
    this.liveLayout = liveLayout;
    this.ptzControlLayoutFullscreen = ptzControlLayoutFullscreen;
    this.ptzHome = ptzHome;
    this.remoteControlKey = remoteControlKey;
    this.remoteControlLayout = remoteControlLayout;
    this.standardControlLayoutFullscreen = standardControlLayoutFullscreen;
    this.standardControlTitleLayout = standardControlTitleLayout;
    this.triangleLayout = triangleLayout;
    this.viewCellLayout = viewCellLayout;
  }

  /**
   * The setters are abstract: the subclass stores the value and decides which expressions to
   * refresh.
   */
  public abstract void setCollapseController(@Nullable LiveCollapseController CollapseController);

  @Nullable
  public LiveCollapseController getCollapseController() {
    return mCollapseController;
  }

  public abstract void setFeatureToggle(@Nullable FeatureToggle FeatureToggle);

  @Nullable
  public FeatureToggle getFeatureToggle() {
    return mFeatureToggle;
  }

  public abstract void setStandardControl(@Nullable StandardControl StandardControl);

  @Nullable
  public StandardControl getStandardControl() {
    return mStandardControl;
  }

  public abstract void setViewCellControl(@Nullable ViewCellControl ViewCellControl);

  @Nullable
  public ViewCellControl getViewCellControl() {
    return mViewCellControl;
  }

  public abstract void setViewModel(@Nullable SingleChannelViewModel ViewModel);

  @Nullable
  public SingleChannelViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil, then defers to the four-argument overload.
   */
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }

  public static FragmentLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id; the cast assumes the view came from
    // fragment_live.
    return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
  }
}
