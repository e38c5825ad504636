/*
 * Holds typed references to the views of the force-set-password layout and two bindable variables,
 * a login view model and a force-set-password view model. The password and its confirmation each
 * get a matching set of fields (an EditText, a label, a container, an underline and a
 * show-password button), alongside a navigation-bar child binding and a rule-hint row. The setters
 * are abstract, leaving a subclass to apply new values to the views, while the getters return the
 * stored fields. Each static inflate or bind call ends in ViewDataBinding with
 * fragment_force_set_password, and the short forms supply the default component.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.login.ForceSetPasswordViewModel;
import com.telvelia.vortex.login.LoginViewModel;

public abstract class FragmentForceSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ButtonSolidLargePrimary changePassword;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final ConstraintLayout confirmPasswordLayout;

  @NonNull
  public final View confirmPasswordUnderline;

  @NonNull
  public final ImageButton confirmShowPasswordButton;

  @NonNull
  public final ScrollView forSoftInputAdjustResize;

  /**
   * The navigation bar is a child binding for an included layout, so its own views are reached
   * through this field rather than directly.
   */
  @NonNull
  public final NavBar05Binding navBar;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final LinearLayout passwordRuleHint;

  @NonNull
  public final View passwordUnderline;

  @NonNull
  public final ImageButton showPasswordButton;

  /**
   * mLoginViewModel and mViewModel start null; only a subclass's setter stores them, and the
   * getters read them back unchanged.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  @Bindable
  protected ForceSetPasswordViewModel mViewModel;

  /**
   * _localFieldCount goes to the superclass to size its slots for observed fields; every view
   * argument is stored as given, with no checks, despite the NonNull marks on the fields.
   */
  public FragmentForceSetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonSolidLargePrimary changePassword, EditText confirmPassword,
      TextView confirmPasswordLabel, ConstraintLayout confirmPasswordLayout,
      View confirmPasswordUnderline, ImageButton confirmShowPasswordButton,
      ScrollView forSoftInputAdjustResize, NavBar05Binding navBar, EditText password,
      TextView passwordLabel, ConstraintLayout passwordLayout, LinearLayout passwordRuleHint,
      View passwordUnderline, ImageButton showPasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassword = changePassword;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordUnderline = confirmPasswordUnderline;
    this.confirmShowPasswordButton = confirmShowPasswordButton;
    this.forSoftInputAdjustResize = forSoftInputAdjustResize;
    this.navBar = navBar;
    this.password = password;
    this.passwordLabel = passwordLabel;
    this.passwordLayout = passwordLayout;
    this.passwordRuleHint = passwordRuleHint;
    this.passwordUnderline = passwordUnderline;
    this.showPasswordButton = showPasswordButton;
  }

  /**
   * Implemented by a subclass; whatever it stores is what getLoginViewModel returns.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  public abstract void setViewModel(@Nullable ForceSetPasswordViewModel viewModel);

  @Nullable
  public ForceSetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root and attachToRoot follow the usual LayoutInflater rules for
   * the parent view.
   */
  @NonNull
  public static FragmentForceSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForceSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForceSetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForceSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_force_set_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentForceSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach flag, matching the detached one-argument inflate above.
    return ViewDataBinding.<FragmentForceSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_force_set_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentForceSetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the superclass bind is cast to this type, so it must come from this layout.
    return (FragmentForceSetPasswordBinding)bind(component, view, R.layout.fragment_force_set_password);
  }
}
