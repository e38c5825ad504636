/*
 * Binds the surface_list_settings_slider layout to a set of row properties. The public view fields
 * give direct access to the decrease and increase icons, the max label and the Material slider.
 * The protected bindable fields hold the latest range, value, labels and click callbacks. Getters
 * read those fields straight back, and every setter is abstract, so the subclass decides how a
 * change marks state dirty and starts a rebind. The static inflate and bind methods are the entry
 * points that create an instance or attach one to an existing view.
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

import com.google.android.material.slider.Slider;
import com.telvelia.vortex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SurfaceListSettingsSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decrease;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final Slider slider;

  @Bindable
  protected float mMax;

  @Bindable
  protected CharSequence mMaxLabel;

  @Bindable
  protected float mMin;

  @Bindable
  protected CharSequence mMinLabel;

  /**
   * Kotlin no-argument callbacks that run when the decrease or increase icon is tapped; a null
   * callback makes the tap do nothing.
   */
  @Bindable
  protected Function0<Unit> mOnDecreaseClick;

  @Bindable
  protected Function0<Unit> mOnIncreaseClick;

  /**
   * Holds the last value passed to setValue. Nothing in this type copies the slider's position
   * back, so after a user drag getValue can differ from what the slider shows.
   */
  @Bindable
  protected float mValue;

  public SurfaceListSettingsSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView decrease, ImageView increase, TextView maxLabel, Slider slider) {
    // The views arrive already looked up from the inflated layout; this constructor only stores
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.decrease = decrease;
    this.increase = increase;
    this.maxLabel = maxLabel;
    this.slider = slider;
  }

  @Nullable
  public Function0<Unit> getOnDecreaseClick() {
    return mOnDecreaseClick;
  }

  public abstract void setOnDecreaseClick(@Nullable Function0<Unit> OnDecreaseClick);

  @Nullable
  public Function0<Unit> getOnIncreaseClick() {
    return mOnIncreaseClick;
  }

  public abstract void setOnIncreaseClick(@Nullable Function0<Unit> OnIncreaseClick);

  public float getMax() {
    return mMax;
  }

  public abstract void setMax(float Max);

  @Nullable
  public CharSequence getMaxLabel() {
    return mMaxLabel;
  }

  public abstract void setMaxLabel(@Nullable CharSequence MaxLabel);

  public float getMin() {
    return mMin;
  }

  public abstract void setMin(float Min);

  @Nullable
  public CharSequence getMinLabel() {
    return mMinLabel;
  }

  public abstract void setMinLabel(@Nullable CharSequence MinLabel);

  public float getValue() {
    return mValue;
  }

  public abstract void setValue(float Value);

  /**
   * Uses the default binding component; root and attachToRoot pass straight through to the layout
   * inflation.
   */
  @NonNull
  public static SurfaceListSettingsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurfaceListSettingsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurfaceListSettingsSliderBinding>inflateInternal(inflater, R.layout.surface_list_settings_slider, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row view comes back unattached and without parent layout
   * params.
   */
  @NonNull
  public static SurfaceListSettingsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurfaceListSettingsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SurfaceListSettingsSliderBinding>inflateInternal(inflater, R.layout.surface_list_settings_slider, null, false, component);
  }

  /**
   * Wraps a view already inflated from the surface_list_settings_slider layout, using the default
   * component.
   */
  public static SurfaceListSettingsSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurfaceListSettingsSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by this layout's id and casts it to the slider binding type.
    return (SurfaceListSettingsSliderBinding)bind(component, view, R.layout.surface_list_settings_slider);
  }
}
