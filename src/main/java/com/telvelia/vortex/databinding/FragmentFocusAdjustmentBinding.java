/*
 * Holds typed references to the views of the focus-adjustment layout, including child bindings for
 * its included sections, and two bindable variables: a focus-adjustment view model and a view-cell
 * control. The setters are abstract, so a subclass decides how a new value reaches the views,
 * while the getters here only return the last stored value. Every static inflate and bind method
 * resolves to ViewDataBinding with the fragment_focus_adjustment layout, and the short forms
 * supply DataBindingUtil's default component.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telvelia.vortex.R;
import com.telvelia.vortex.camerasetting.FocusAdjustmentViewModel;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class FragmentFocusAdjustmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton auto;

  @NonNull
  public final ButtonSolidLargePrimary autoFocus;

  @NonNull
  public final LinearLayout autoGroup;

  /**
   * focus and zoom share the slider binding type, so code must pick between them by field name,
   * not by type.
   */
  @NonNull
  public final SurfaceListSettingsSliderBinding focus;

  @NonNull
  public final ConstraintLayout fragmentFocusAdjustment;

  @NonNull
  public final SurfaceListSettingsText2IconBinding fullRangeScanFocus;

  @NonNull
  public final SurfaceListSettingsText2IconBinding fullyOpenedIris;

  @NonNull
  public final MaterialButton manual;

  @NonNull
  public final LinearLayout manualGroup;

  @NonNull
  public final MaterialButtonToggleGroup mode;

  @NonNull
  public final NavBar05Binding navBar;

  @NonNull
  public final LayoutViewCellBinding viewCellLayout;

  @NonNull
  public final SurfaceListSettingsSliderBinding zoom;

  /**
   * Both bindable fields are null until a subclass's setter stores a value, and the getters below
   * return them unchanged.
   */
  @Bindable
  protected FocusAdjustmentViewModel mFocusAdjustment;

  @Bindable
  protected ViewCellControl mViewCellControl;

  /**
   * _localFieldCount is passed up to size the superclass's slots for observed fields; the
   * remaining arguments are stored as given, with no checks, although each field is marked
   * NonNull.
   */
  public FragmentFocusAdjustmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton auto, ButtonSolidLargePrimary autoFocus, LinearLayout autoGroup,
      SurfaceListSettingsSliderBinding focus, ConstraintLayout fragmentFocusAdjustment,
      SurfaceListSettingsText2IconBinding fullRangeScanFocus,
      SurfaceListSettingsText2IconBinding fullyOpenedIris, MaterialButton manual,
      LinearLayout manualGroup, MaterialButtonToggleGroup mode, NavBar05Binding navBar,
      LayoutViewCellBinding viewCellLayout, SurfaceListSettingsSliderBinding zoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auto = auto;
    this.autoFocus = autoFocus;
    this.autoGroup = autoGroup;
    this.focus = focus;
    this.fragmentFocusAdjustment = fragmentFocusAdjustment;
    this.fullRangeScanFocus = fullRangeScanFocus;
    this.fullyOpenedIris = fullyOpenedIris;
    this.manual = manual;
    this.manualGroup = manualGroup;
    this.mode = mode;
    this.navBar = navBar;
    this.viewCellLayout = viewCellLayout;
    this.zoom = zoom;
  }

  public abstract void setFocusAdjustment(@Nullable FocusAdjustmentViewModel focusAdjustment);

  @Nullable
  public FocusAdjustmentViewModel getFocusAdjustment() {
    return mFocusAdjustment;
  }

  public abstract void setViewCellControl(@Nullable ViewCellControl viewCellControl);

  @Nullable
  public ViewCellControl getViewCellControl() {
    return mViewCellControl;
  }

  /**
   * Inflates with the default component; root and attachToRoot keep their usual LayoutInflater
   * meaning for the parent view.
   */
  @NonNull
  public static FragmentFocusAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFocusAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFocusAdjustmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFocusAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_focus_adjustment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFocusAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give the detached result described for the one-argument
    // inflate.
    return ViewDataBinding.<FragmentFocusAdjustmentBinding>inflateInternal(inflater, R.layout.fragment_focus_adjustment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFocusAdjustmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFocusAdjustmentBinding)bind(component, view, R.layout.fragment_focus_adjustment);
  }
}
