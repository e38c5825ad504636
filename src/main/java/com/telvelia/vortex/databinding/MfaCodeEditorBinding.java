/*
 * Gives typed access to the views of the mfa_code_editor layout, exposing its single EditText as
 * inputText. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * library bind call with R.layout.mfa_code_editor. When the caller gives no binding component, the
 * default one is used. The concrete subclass reached through that path passes the EditText to the
 * constructor.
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

public abstract class MfaCodeEditorBinding extends ViewDataBinding {
  /**
   * Annotated non-null and final, so it refers to the same EditText for the binding's whole life.
   */
  @NonNull
  public final EditText inputText;

  public MfaCodeEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
  }

  @NonNull
  public static MfaCodeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the inflated layout is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MfaCodeEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MfaCodeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MfaCodeEditorBinding>inflateInternal(inflater, R.layout.mfa_code_editor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MfaCodeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MfaCodeEditorBinding>inflateInternal(inflater, R.layout.mfa_code_editor, null, false, component);
  }

  public static MfaCodeEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MfaCodeEditorBinding bind(@NonNull View view, @Nullable Object component) {
    return (MfaCodeEditorBinding)bind(component, view, R.layout.mfa_code_editor);
  }
}
