/*
 * Binds the camera settings screen layout to its views and to three data sources: camera settings,
 * focus adjustment and feature toggles. Concrete subclasses supply the setters and the binding
 * logic; this class only holds the view references and the last assigned data. Callers obtain an
 * instance through the static inflate or bind methods, which all resolve to the same
 * fragment_camera_setting layout. They then hand over the data sources through the setters.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.camerasetting.CameraSettingViewModel;
import com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel;
import com.telvelia.vortex.common.FeatureToggle;

/**
 * Each public view field is fixed once by the constructor and marked non-null, so callers can
 * reach those views without null checks for the binding's lifetime.
 */
public abstract class FragmentCameraSettingBinding extends ViewDataBinding {
  @NonNull
  public final View cameraSettingsDivider;

  @NonNull
  public final ConstraintLayout cameraSettingsTitleLayout;

  @NonNull
  public final ConstraintLayout cameraSettingsView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button deleteDeviceButton;

  @NonNull
  public final LinearLayout deviceItemLayout;

  /**
   * The row fields typed SurfaceListSettingsText2IconBinding are nested bindings for included
   * rows, not plain views, so their inner views are reached through those bindings.
   */
  @NonNull
  public final SurfaceListSettingsText2IconBinding deviceNameLayout;

  @NonNull
  public final ImageView firmwareVersionHint;

  @NonNull
  public final LinearLayout firmwareVersionLayout;

  @NonNull
  public final ImageView firmwareVersionNext;

  @NonNull
  public final TextView firmwareVersionTitle;

  @NonNull
  public final SurfaceListSettingsText2IconBinding focusAdjustment;

  @NonNull
  public final LinearLayout imageItemLayout;

  @NonNull
  public final TextView installationTitle;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final SurfaceListSettingsText2IconBinding orientationLayout;

  @NonNull
  public final SurfaceListSettingsText2IconBinding powerLineLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SurfaceListSettingsText2IconBinding rebootThisDeviceLayout;

  @NonNull
  public final SurfaceListSettingsText2IconBinding restoreSettingsLayout;

  @NonNull
  public final TextView systemSettingsTitle;

  @NonNull
  public final SurfaceListSettingsText2IconBinding timeZoneLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout videoListLayout;

  /**
   * The protected fields stay null until something assigns them, and the matching getters return
   * them unchanged.
   */
  @Bindable
  protected FeatureToggle mFeatureToggle;

  @Bindable
  protected FocusAdjustmentViewModel mFocusAdjustmentViewModel;

  @Bindable
  protected CameraSettingViewModel mViewModel;

  /**
   * Arguments must be passed in this exact order because the constructor stores each view in the
   * field of the same name with no checks.
   */
  public FragmentCameraSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraSettingsDivider, ConstraintLayout cameraSettingsTitleLayout,
      ConstraintLayout cameraSettingsView, ImageButton close, Button deleteDeviceButton,
      LinearLayout deviceItemLayout, SurfaceListSettingsText2IconBinding deviceNameLayout,
      ImageView firmwareVersionHint, LinearLayout firmwareVersionLayout,
      ImageView firmwareVersionNext, TextView firmwareVersionTitle,
      SurfaceListSettingsText2IconBinding focusAdjustment, LinearLayout imageItemLayout,
      TextView installationTitle, TextView mediaTitle,
      SurfaceListSettingsText2IconBinding orientationLayout,
      SurfaceListSettingsText2IconBinding powerLineLayout, ProgressBar progressBar,
      SurfaceListSettingsText2IconBinding rebootThisDeviceLayout,
      SurfaceListSettingsText2IconBinding restoreSettingsLayout, TextView systemSettingsTitle,
      SurfaceListSettingsText2IconBinding timeZoneLayout, TextView title, LinearLayout videoListLayout) {
    // _localFieldCount tells the ViewDataBinding base class how many observable local fields it
    // must track for change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraSettingsDivider = cameraSettingsDivider;
    this.cameraSettingsTitleLayout = cameraSettingsTitleLayout;
    this.cameraSettingsView = cameraSettingsView;
    this.close = close;
    this.deleteDeviceButton = deleteDeviceButton;
    this.deviceItemLayout = deviceItemLayout;
    this.deviceNameLayout = deviceNameLayout;
    this.firmwareVersionHint = firmwareVersionHint;
    this.firmwareVersionLayout = firmwareVersionLayout;
    this.firmwareVersionNext = firmwareVersionNext;
    this.firmwareVersionTitle = firmwareVersionTitle;
    this.focusAdjustment = focusAdjustment;
    this.imageItemLayout = imageItemLayout;
    this.installationTitle = installationTitle;
    this.mediaTitle = mediaTitle;
    this.orientationLayout = orientationLayout;
    this.powerLineLayout = powerLineLayout;
    this.progressBar = progressBar;
    this.rebootThisDeviceLayout = rebootThisDeviceLayout;
    this.restoreSettingsLayout = restoreSettingsLayout;
    this.systemSettingsTitle = systemSettingsTitle;
    this.timeZoneLayout = timeZoneLayout;
    this.title = title;
    this.videoListLayout = videoListLayout;
  }

  /**
   * Abstract, so each concrete subclass decides how a new toggle value reaches the views. Passing
   * null is allowed.
   */
  public abstract void setFeatureToggle(@Nullable FeatureToggle featureToggle);

  /**
   * Returns the value held in mFeatureToggle, which may be null if nothing has assigned it.
   */
  @Nullable
  public FeatureToggle getFeatureToggle() {
    return mFeatureToggle;
  }

  /**
   * The setter accepts null, so the views must cope with a missing focus adjustment model.
   */
  public abstract void setFocusAdjustmentViewModel(
      @Nullable FocusAdjustmentViewModel focusAdjustmentViewModel);

  @Nullable
  public FocusAdjustmentViewModel getFocusAdjustmentViewModel() {
    return mFocusAdjustmentViewModel;
  }

  /**
   * Supplies the main camera settings model; like the other setters it takes null.
   */
  public abstract void setViewModel(@Nullable CameraSettingViewModel viewModel);

  @Nullable
  public CameraSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so most callers should prefer this over the deprecated
   * overload that takes a component.
   */
  @NonNull
  public static FragmentCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new root view is not attached and no parent layout parameters
   * apply to it.
   */
  @NonNull
  public static FragmentCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given view must be the root of an already inflated fragment_camera_setting layout; this
   * wraps it instead of inflating anew.
   */
  public static FragmentCameraSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant. As with LayoutInflater,
    // attachToRoot set to true adds the new view to root.
    return ViewDataBinding.<FragmentCameraSettingBinding>inflateInternal(inflater, R.layout.fragment_camera_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the single-argument inflate but with a
    // caller-chosen component.
    return ViewDataBinding.<FragmentCameraSettingBinding>inflateInternal(inflater, R.layout.fragment_camera_setting, null, false, component);
  }

  @Deprecated
  public static FragmentCameraSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class bind with the fixed layout id and casts the result to this
    // binding type.
    return (FragmentCameraSettingBinding)bind(component, view, R.layout.fragment_camera_setting);
  }
}
