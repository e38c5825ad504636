/*
 * Holds the single EditText of the edit_text_dialog layout in a final field. Its inflate overloads
 * build that layout, with or without a parent, and its bind overloads wrap a view already inflated
 * from it; where no component is given, DataBindingUtil's default is used.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class EditTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputText;

  /**
   * The field count goes to ViewDataBinding, and inputText is stored once.
   */
  public EditTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.edit_text_dialog and returns its binding typed as this
    // class.
    return ViewDataBinding.<EditTextDialogBinding>inflateInternal(inflater, R.layout.edit_text_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the tree detached.
    return ViewDataBinding.<EditTextDialogBinding>inflateInternal(inflater, R.layout.edit_text_dialog, null, false, component);
  }

  public static EditTextDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditTextDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.edit_text_dialog.
    return (EditTextDialogBinding)bind(component, view, R.layout.edit_text_dialog);
  }
}
