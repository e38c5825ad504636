/*
 * Holds references to the views of the fragment_setup_mfa layout and a bindable SetupMFAViewModel
 * slot. The constructor only stores the views it is given, setViewModel is left abstract for a
 * concrete subclass, and getViewModel returns the stored model. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's
 * default component when none is supplied.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.settings.SetupMFAViewModel;

public abstract class FragmentSetupMfaBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final LinearLayout copyAccountName;

  @NonNull
  public final LinearLayout copySetupKey;

  /**
   * An ImageView, unlike copySetupKey, which is a LinearLayout.
   */
  @NonNull
  public final ImageView copySetupKey1;

  @NonNull
  public final ConstraintLayout copyToVerifyLayout;

  @NonNull
  public final TextView copyToVerifyTitle;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout instruction1;

  @NonNull
  public final TextView instruction1Content;

  @NonNull
  public final TextView instruction1Title;

  @NonNull
  public final ConstraintLayout instruction2;

  @NonNull
  public final TextView instruction2Content;

  @NonNull
  public final TextView instruction2Title;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final ConstraintLayout qrcodeLayout;

  @NonNull
  public final TextView setupKey;

  @NonNull
  public final TextView title;

  /**
   * Typed as the app's ButtonSolidLargePrimary rather than a platform widget.
   */
  @NonNull
  public final ButtonSolidLargePrimary verifyButton;

  @NonNull
  public final TextView warning;

  /**
   * Null until a subclass's setViewModel stores a model here.
   */
  @Bindable
  protected SetupMFAViewModel mViewModel;

  /**
   * The views arrive in the alphabetical order of their field names. Many of them share the
   * TextView or ConstraintLayout type, so a swapped argument still compiles but wires the wrong
   * view.
   */
  public FragmentSetupMfaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancel, LinearLayout copyAccountName, LinearLayout copySetupKey,
      ImageView copySetupKey1, ConstraintLayout copyToVerifyLayout, TextView copyToVerifyTitle,
      ConstraintLayout headerLayout, ConstraintLayout instruction1, TextView instruction1Content,
      TextView instruction1Title, ConstraintLayout instruction2, TextView instruction2Content,
      TextView instruction2Title, ImageView qrcode, ConstraintLayout qrcodeLayout,
      TextView setupKey, TextView title, ButtonSolidLargePrimary verifyButton, TextView warning) {
    // The subclass chooses _localFieldCount, which sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.copyAccountName = copyAccountName;
    this.copySetupKey = copySetupKey;
    this.copySetupKey1 = copySetupKey1;
    this.copyToVerifyLayout = copyToVerifyLayout;
    this.copyToVerifyTitle = copyToVerifyTitle;
    this.headerLayout = headerLayout;
    this.instruction1 = instruction1;
    this.instruction1Content = instruction1Content;
    this.instruction1Title = instruction1Title;
    this.instruction2 = instruction2;
    this.instruction2Content = instruction2Content;
    this.instruction2Title = instruction2Title;
    this.qrcode = qrcode;
    this.qrcodeLayout = qrcodeLayout;
    this.setupKey = setupKey;
    this.title = title;
    this.verifyButton = verifyButton;
    this.warning = warning;
  }

  /**
   * getViewModel sees a model only if the implementation stores it in mViewModel.
   */
  public abstract void setViewModel(@Nullable SetupMFAViewModel viewModel);

  @Nullable
  public SetupMFAViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSetupMfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetupMfaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetupMfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed unchanged to inflateInternal together with
    // R.layout.fragment_setup_mfa.
    return ViewDataBinding.<FragmentSetupMfaBinding>inflateInternal(inflater, R.layout.fragment_setup_mfa, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSetupMfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetupMfaBinding>inflateInternal(inflater, R.layout.fragment_setup_mfa, null, false, component);
  }

  public static FragmentSetupMfaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupMfaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_setup_mfa.
    return (FragmentSetupMfaBinding)bind(component, view, R.layout.fragment_setup_mfa);
  }
}
