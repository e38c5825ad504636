/*
 * Holds the hour and minute NumberPickers of the duration_picker layout in final fields. It offers
 * inflate overloads that build that layout, with or without a parent, and bind overloads that wrap
 * a view already inflated from it. Overloads without a component use DataBindingUtil's default.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class DurationPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  /**
   * The two pickers are stored once and never reassigned; the field count goes to ViewDataBinding.
   */
  public DurationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker hour, NumberPicker minute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hour = hour;
    this.minute = minute;
  }

  @NonNull
  public static DurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.duration_picker and returns its binding typed as this
    // class.
    return ViewDataBinding.<DurationPickerBinding>inflateInternal(inflater, R.layout.duration_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the tree is returned detached.
    return ViewDataBinding.<DurationPickerBinding>inflateInternal(inflater, R.layout.duration_picker, null, false, component);
  }

  public static DurationPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DurationPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from R.layout.duration_picker.
    return (DurationPickerBinding)bind(component, view, R.layout.duration_picker);
  }
}
