/*
 * Declares the binding for fragment_login: final references to its views, such as the account and
 * password fields with their underlines and the sign-in buttons, plus two bindable variables, a
 * LoginViewModel and a RemoteConfig.Companion. A subclass supplies the views through the
 * constructor and implements the two abstract setters. The static methods inflate fragment_login
 * or bind an already inflated view, with either the default binding component or one the caller
 * passes in, and every path ends in inflateInternal or bind with the fragment_login layout id.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.RemoteConfig;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.login.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {

  @NonNull
  public final View accountFocusUnderline;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final View accountUnderline;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageView companyImageView;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final RelativeLayout divider;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final Button forgotPassword;

  @NonNull
  public final ConstraintLayout loginView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password;

  @NonNull
  public final View passwordFocusUnderline;

  @NonNull
  public final ImageView passwordImage;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final View passwordUnderline;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final ImageButton showPasswordButton;

  @NonNull
  public final ButtonSolidLargePrimary signInButton;

  @NonNull
  public final Button signInSSOButton;

  /**
   * Protected so the implementing subclass can store it; getViewModel returns it as held, null
   * until a view model is set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Same pattern for the remote configuration companion, read back through getRemoteConfig.
   */
  @Bindable
  protected RemoteConfig.Companion mRemoteConfig;

  /**
   * Each view argument is stored in the field of the same name, and _localFieldCount is passed to
   * ViewDataBinding to size its observer slots.
   */
  public FragmentLoginBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final View accountFocusUnderline,
      final ConstraintLayout accountLayout, final View accountUnderline,
      final ImageButton clearButton, final ImageView companyImageView,
      final Button createAccountButton, final RelativeLayout divider, final EditText email,
      final ImageView emailImage, final Button forgotPassword,
      final ConstraintLayout loginView, final ImageView logo, final EditText password,
      final View passwordFocusUnderline, final ImageView passwordImage,
      final ConstraintLayout passwordLayout, final View passwordUnderline,
      final TextView policyTextView, final ImageButton showPasswordButton,
      final ButtonSolidLargePrimary signInButton, final Button signInSSOButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFocusUnderline = accountFocusUnderline;
    this.accountLayout = accountLayout;
    this.accountUnderline = accountUnderline;
    this.clearButton = clearButton;
    this.companyImageView = companyImageView;
    this.createAccountButton = createAccountButton;
    this.divider = divider;
    this.email = email;
    this.emailImage = emailImage;
    this.forgotPassword = forgotPassword;
    this.loginView = loginView;
    this.logo = logo;
    this.password = password;
    this.passwordFocusUnderline = passwordFocusUnderline;
    this.passwordImage = passwordImage;
    this.passwordLayout = passwordLayout;
    this.passwordUnderline = passwordUnderline;
    this.policyTextView = policyTextView;
    this.showPasswordButton = showPasswordButton;
    this.signInButton = signInButton;
    this.signInSSOButton = signInSSOButton;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setRemoteConfig(@Nullable RemoteConfig.Companion remoteConfig);

  @Nullable
  public RemoteConfig.Companion getRemoteConfig() {
    return mRemoteConfig;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component; root supplies the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static FragmentLoginBinding bind(@NonNull final View view) {
    // Binds a view inflated from fragment_login without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The explicit component is passed to inflateInternal along with the fragment_login layout id.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @Deprecated
  @Nullable
  public static FragmentLoginBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view came from fragment_login, whose id is passed for the lookup.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
