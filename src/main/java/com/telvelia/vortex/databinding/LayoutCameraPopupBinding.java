/*
 * Declares the views of the camera popup layout and three bindable variables: a FeatureToggle, the
 * OrganizationInfo companion object and a MainViewModel. Each variable has a getter here and an
 * abstract setter that a subclass must supply. All inflate overloads resolve to inflateInternal
 * with layout_camera_popup. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that is already inflated.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.FeatureToggle;
import com.telvelia.vortex.common.OrganizationInfo;
import com.telvelia.vortex.main.MainViewModel;

public abstract class LayoutCameraPopupBinding extends ViewDataBinding {
  /**
   * Seven final view references, assigned once in the constructor in the order of its parameters.
   */
  @NonNull
  public final View bottomSheetCover;

  @NonNull
  public final TextView cameraInformation;

  @NonNull
  public final LinearLayout cameraPopup;

  @NonNull
  public final TextView cameraSettings;

  @NonNull
  public final TextView debug;

  @NonNull
  public final TextView deleteThisDevice;

  @NonNull
  public final TextView moveTo;

  /**
   * Bindable variables are held as protected fields so that subclass setters can assign them and
   * getters can return them.
   */
  @Bindable
  protected FeatureToggle mFeatureToggle;

  /**
   * Holds the OrganizationInfo companion object itself rather than an instance.
   */
  @Bindable
  protected OrganizationInfo.Companion mOrganizationInfo;

  @Bindable
  protected MainViewModel mViewModel;

  public LayoutCameraPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetCover, TextView cameraInformation, LinearLayout cameraPopup,
      TextView cameraSettings, TextView debug, TextView deleteThisDevice, TextView moveTo) {
    // _localFieldCount is passed to the superclass to size its slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCover = bottomSheetCover;
    this.cameraInformation = cameraInformation;
    this.cameraPopup = cameraPopup;
    this.cameraSettings = cameraSettings;
    this.debug = debug;
    this.deleteThisDevice = deleteThisDevice;
    this.moveTo = moveTo;
  }

  /**
   * Each abstract setter leaves the storing and the rebinding to the subclass.
   */
  public abstract void setFeatureToggle(@Nullable FeatureToggle featureToggle);

  @Nullable
  public FeatureToggle getFeatureToggle() {
    return mFeatureToggle;
  }

  public abstract void setOrganizationInfo(@Nullable
      OrganizationInfo.Companion organizationInfo);

  @Nullable
  public OrganizationInfo.Companion getOrganizationInfo() {
    return mOrganizationInfo;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCameraPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCameraPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCameraPopupBinding>inflateInternal(inflater, R.layout.layout_camera_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCameraPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCameraPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCameraPopupBinding>inflateInternal(inflater, R.layout.layout_camera_popup, null, false, component);
  }

  public static LayoutCameraPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCameraPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of layout_camera_popup; the result is cast to this binding type.
    return (LayoutCameraPopupBinding)bind(component, view, R.layout.layout_camera_popup);
  }
}
