/*
 * Wraps the SSO login layout, fragment_login_sso, and gives typed access to its views and to its
 * two bindable view models. Each view reference is fixed once in the constructor, while the view
 * models can change at any time through the abstract setters the concrete subclass supplies. Every
 * static inflate and bind overload ends in one of the ViewDataBinding helpers, keyed by the same
 * layout id, so the returned object is always bound to that layout.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.login.LoginSSOViewModel;
import com.telvelia.vortex.login.LoginViewModel;

/**
 * Subclasses must pass views in the constructor's parameter order, since each argument is stored
 * in the field of the same name without any check.
 */
public abstract class FragmentLoginSsoBinding extends ViewDataBinding {
  @NonNull
  public final View accountFocusUnderline;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final View accountUnderline;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageView companyImageView;

  @NonNull
  public final ButtonSolidLargePrimary continueButton;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final ConstraintLayout loginView;

  @NonNull
  public final TextView logo;

  @NonNull
  public final TextView policyTextView;

  /**
   * Read by the subclass when it binds, and returned as-is by getSsoViewModel; null is allowed and
   * leaves the SSO-driven views in their default state.
   */
  @Bindable
  protected LoginSSOViewModel mSsoViewModel;

  @Bindable
  protected LoginViewModel mViewModel;

  public FragmentLoginSsoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View accountFocusUnderline, ConstraintLayout accountLayout, View accountUnderline,
      Button backButton, ImageButton clearButton, ImageView companyImageView,
      ButtonSolidLargePrimary continueButton, EditText email, ImageView emailImage,
      ConstraintLayout loginView, TextView logo, TextView policyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFocusUnderline = accountFocusUnderline;
    this.accountLayout = accountLayout;
    this.accountUnderline = accountUnderline;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.companyImageView = companyImageView;
    this.continueButton = continueButton;
    this.email = email;
    this.emailImage = emailImage;
    this.loginView = loginView;
    this.logo = logo;
    this.policyTextView = policyTextView;
  }

  /**
   * Implementations store the value and schedule a rebind, so callers need not trigger one
   * themselves.
   */
  public abstract void setSsoViewModel(@Nullable LoginSSOViewModel ssoViewModel);

  @Nullable
  public LoginSSOViewModel getSsoViewModel() {
    return mSsoViewModel;
  }

  /**
   * Same contract as setSsoViewModel, for the view model that drives the email field and most
   * visibilities.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; for a given inflater, this overload and the three-argument
   * one differ only in parent and attachment.
   */
  @NonNull
  public static FragmentLoginSsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the root is used only for layout parameters and the caller must add
   * the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginSsoBinding>inflateInternal(inflater, R.layout.fragment_login_sso, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the inflated root has no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentLoginSsoBinding>inflateInternal(inflater, R.layout.fragment_login_sso, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, for example a fragment's view, using the default
   * component.
   */
  public static FragmentLoginSsoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginSsoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by fragment_login_sso, whose binding class is
    // this one.
    return (FragmentLoginSsoBinding)bind(component, view, R.layout.fragment_login_sso);
  }
}
