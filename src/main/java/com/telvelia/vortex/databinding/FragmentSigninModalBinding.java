/*
 * Declares the views and bindable values of the sign-in modal layout, plus the static ways to
 * obtain a binding for it. It keeps final references to five views and six protected values.
 * Getters read those values, while the setters are abstract and left to a subclass that also
 * updates the views. The inflate methods build the layout from R.layout.fragment_signin_modal, and
 * bind wraps a view already inflated from it; each uses the default component unless one is
 * passed.
 */
package com.telvelia.vortex.databinding;

import android.graphics.drawable.Drawable;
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

import com.telvelia.vortex.R;

public abstract class FragmentSigninModalBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subAction;

  @NonNull
  public final TextView title;

  @Bindable
  protected String mActionText;

  @Bindable
  protected String mCloseText;

  @Bindable
  protected Drawable mIconDrawable;

  @Bindable
  protected String mSubActionText;

  /**
   * A Boolean rather than a boolean, so it stays null until a value is set.
   */
  @Bindable
  protected Boolean mSubActionVisibility;

  @Bindable
  protected String mTitleText;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding may
   * watch. The view arguments become the public final fields.
   */
  public FragmentSigninModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, TextView closeButton, ImageView icon, TextView subAction, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.closeButton = closeButton;
    this.icon = icon;
    this.subAction = subAction;
    this.title = title;
  }

  public abstract void setActionText(@Nullable String actionText);

  @Nullable
  public String getActionText() {
    return mActionText;
  }

  public abstract void setCloseText(@Nullable String closeText);

  @Nullable
  public String getCloseText() {
    return mCloseText;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  public abstract void setSubActionText(@Nullable String subActionText);

  @Nullable
  public String getSubActionText() {
    return mSubActionText;
  }

  public abstract void setSubActionVisibility(@Nullable Boolean subActionVisibility);

  @Nullable
  public Boolean getSubActionVisibility() {
    return mSubActionVisibility;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @NonNull
  public static FragmentSigninModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil. With attachToRoot false, root only
    // informs inflation and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSigninModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSigninModalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signin_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSigninModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSigninModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, for callers that add the root view themselves.
    return (FragmentSigninModalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signin_modal, null, false, component);
  }

  public static FragmentSigninModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSigninModalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id so it can build the binding for that layout, and
    // the cast assumes the result is this type.
    return (FragmentSigninModalBinding)bind(component, view, R.layout.fragment_signin_modal);
  }
}
