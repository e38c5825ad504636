/*
 * Declares an info area layout with subject and content text views, a divider view and four
 * bindable values: the subject and content strings and the showDivider and showPremium flags.
 * Getters return the protected fields, which stay null until set. The flags are boxed Booleans, so
 * null is a distinct state. The setters are abstract and left to the concrete binding, and the
 * static factories inflate or bind R.layout.info_area, using DataBindingUtil's default component
 * when none is given.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class InfoAreaBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subject;

  @Bindable
  protected String mContent;

  /**
   * Boxed, so a caller can pass null as well as true or false.
   */
  @Bindable
  protected Boolean mShowDivider;

  @Bindable
  protected Boolean mShowPremium;

  @Bindable
  protected String mSubject;

  /**
   * Receives views the subclass already located; this class only stores them.
   */
  public InfoAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, View divider, TextView subject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.divider = divider;
    this.subject = subject;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
  }

  public abstract void setShowPremium(@Nullable Boolean showPremium);

  @Nullable
  public Boolean getShowPremium() {
    return mShowPremium;
  }

  public abstract void setSubject(@Nullable String subject);

  @Nullable
  public String getSubject() {
    return mSubject;
  }

  @NonNull
  public static InfoAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoAreaBinding>inflateInternal(inflater, R.layout.info_area, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InfoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoAreaBinding>inflateInternal(inflater, R.layout.info_area, null, false, component);
  }

  public static InfoAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library creates for a view inflated from info_area.
    return (InfoAreaBinding)bind(component, view, R.layout.info_area);
  }
}
