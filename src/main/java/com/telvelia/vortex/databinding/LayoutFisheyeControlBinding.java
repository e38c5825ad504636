/*
 * Declares the typed binding for the fisheye control layout. It exposes three included
 * ItemFisheyeModeBinding instances (original, panoramic and regional), a title text view and the
 * toStandard container, and it carries two bindable variables, a ViewCellControl and a
 * StandardControl. The setters are abstract and left to a concrete subclass, while the getters
 * return the stored fields. The static inflate and bind methods create or attach a binding for
 * layout_fisheye_control, using the default DataBindingComponent unless one is passed in.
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
import com.telvelia.vortex.singlechannel.StandardControl;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class LayoutFisheyeControlBinding extends ViewDataBinding {
  /**
   * Each mode item is an included layout, so it is reached as a binding of its own rather than as
   * a plain view.
   */
  @NonNull
  public final ItemFisheyeModeBinding original;

  @NonNull
  public final ItemFisheyeModeBinding panoramic;

  @NonNull
  public final ItemFisheyeModeBinding regional;

  @NonNull
  public final TextView standardControlTitle;

  @NonNull
  public final LinearLayout toStandard;

  /**
   * Written by the subclass's setters; getViewCellControl and getStandardControl only read these
   * fields.
   */
  @Bindable
  protected ViewCellControl mViewCellControl;

  @Bindable
  protected StandardControl mStandardControl;

  /**
   * Each view argument is stored once in a final field, so these references stay fixed after
   * construction.
   */
  public LayoutFisheyeControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFisheyeModeBinding original, ItemFisheyeModeBinding panoramic,
      ItemFisheyeModeBinding regional, TextView standardControlTitle, LinearLayout toStandard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.original = original;
    this.panoramic = panoramic;
    this.regional = regional;
    this.standardControlTitle = standardControlTitle;
    this.toStandard = toStandard;
  }

  public abstract void setViewCellControl(@Nullable ViewCellControl viewCellControl);

  @Nullable
  public ViewCellControl getViewCellControl() {
    return mViewCellControl;
  }

  public abstract void setStandardControl(@Nullable StandardControl standardControl);

  @Nullable
  public StandardControl getStandardControl() {
    return mStandardControl;
  }

  @NonNull
  public static LayoutFisheyeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short inflate forms use the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFisheyeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFisheyeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching to one.
    return ViewDataBinding.<LayoutFisheyeControlBinding>inflateInternal(inflater, R.layout.layout_fisheye_control, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFisheyeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFisheyeControlBinding>inflateInternal(inflater, R.layout.layout_fisheye_control, root, attachToRoot, component);
  }

  public static LayoutFisheyeControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFisheyeControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_fisheye_control.
    return (LayoutFisheyeControlBinding)bind(component, view, R.layout.layout_fisheye_control);
  }
}
