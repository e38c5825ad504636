/*
 * Gives typed, final references to the views of the fragment_new_to_vortex layout, plus a bindable
 * slot for a LoginViewModel. The static inflate and bind factories fill in the default binding
 * component or a layout parent, then hand off to the base class. The base class creates the
 * concrete subclass, which keeps the email text and the create button's status in step with the
 * view model.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.login.LoginViewModel;

public abstract class FragmentNewToVortexBinding extends ViewDataBinding {
  /**
   * This is a project button class rather than a platform Button. The subclass sets its status
   * during binding.
   */
  @NonNull
  public final ButtonSolidLargePrimary createAnOrganizationButton;

  /**
   * Its text follows the view model's email LiveData, so any text written here directly is
   * replaced on the next rebind that touches it.
   */
  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView newToVortexIcon;

  @NonNull
  public final TextView newToVortexText;

  @NonNull
  public final TextView noOrganizationMessage;

  /**
   * A plain Button with no binding expression, so the caller must attach any listener.
   */
  @NonNull
  public final Button tryDifferentEmailButton;

  /**
   * Set through setViewModel, which in the subclass also marks the binding dirty and notifies
   * property listeners.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The subclass passes views in this exact order. Two TextViews swapped here would still compile
   * but would wire the wrong views.
   */
  public FragmentNewToVortexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonSolidLargePrimary createAnOrganizationButton, TextView email, ImageView newToVortexIcon,
      TextView newToVortexText, TextView noOrganizationMessage, Button tryDifferentEmailButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAnOrganizationButton = createAnOrganizationButton;
    this.email = email;
    this.newToVortexIcon = newToVortexIcon;
    this.newToVortexText = newToVortexText;
    this.noOrganizationMessage = noOrganizationMessage;
    this.tryDifferentEmailButton = tryDifferentEmailButton;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewToVortexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewToVortexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with {@code
   * DataBindingUtil.getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FragmentNewToVortexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewToVortexBinding>inflateInternal(inflater, R.layout.fragment_new_to_vortex, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} with {@code
   * DataBindingUtil.getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FragmentNewToVortexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewToVortexBinding>inflateInternal(inflater, R.layout.fragment_new_to_vortex, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_new_to_vortex layout, because lookup is
   * keyed by that layout id.
   */
  public static FragmentNewToVortexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} with {@code DataBindingUtil.getDefaultComponent()}
   */
  @Deprecated
  public static FragmentNewToVortexBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the layout id determines which subclass it is.
    return (FragmentNewToVortexBinding)bind(component, view, R.layout.fragment_new_to_vortex);
  }
}
