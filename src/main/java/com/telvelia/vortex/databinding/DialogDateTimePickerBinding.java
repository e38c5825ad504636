/*
 * Exposes the views of the dialog_date_time_picker layout: a DatePicker, a TimePicker, two Buttons
 * and two plain Views, held in final fields that the constructor sets once. The static inflate
 * overloads build the tree from that layout, either under a parent or on its own. bind wraps a
 * view already inflated from it. Overloads that take no component pass DataBindingUtil's default
 * component, and a subclass supplies the actual view instances.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class DialogDateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final View baselineOfCalendar;

  @NonNull
  public final View baselineOfTimePicker;

  @NonNull
  public final DatePicker calendarView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TimePicker timePicker;

  /**
   * The view references are stored exactly as given; _localFieldCount goes to ViewDataBinding,
   * which sizes its tracking of observed fields with it.
   */
  public DialogDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, View baselineOfCalendar, View baselineOfTimePicker,
      DatePicker calendarView, Button cancelButton, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.baselineOfCalendar = baselineOfCalendar;
    this.baselineOfTimePicker = baselineOfTimePicker;
    this.calendarView = calendarView;
    this.cancelButton = cancelButton;
    this.timePicker = timePicker;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding made for it, typed as this
    // class.
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached, with no parent layout parameters applied.
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, null, false, component);
  }

  public static DialogDateTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding created for this layout id; a view from another layout yields a
    // different binding type and the cast fails.
    return (DialogDateTimePickerBinding)bind(component, view, R.layout.dialog_date_time_picker);
  }
}
