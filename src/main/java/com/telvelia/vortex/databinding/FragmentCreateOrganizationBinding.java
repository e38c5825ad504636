/*
 * Declares the typed handle for the fragment_create_organization layout. It exposes the create
 * button, image, layouts, two checkable options, a learn-more button and two nested bindings for
 * included layouts. It holds two bindable variables, a RemoteConfig.Companion and a
 * LoginViewModel, whose setters are left abstract for the concrete subclass, while the getters
 * return the stored fields. Each static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and
 * DataBindingUtil's default component fills in when none is passed.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.RemoteConfig;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.login.LoginViewModel;
import com.telvelia.vortex.widget.CheckableLinearLayout;

public abstract class FragmentCreateOrganizationBinding extends ViewDataBinding {
  /**
   * A custom button type from the app's common package rather than a framework Button.
   */
  @NonNull
  public final ButtonSolidLargePrimary createOrganizationButton;

  @NonNull
  public final ImageView createOrganizationImage;

  @NonNull
  public final LinearLayout createOrganizationLayout;

  /**
   * A nested binding for the included nav bar, driven through its own setters rather than as a
   * View.
   */
  @NonNull
  public final NavBar05Binding createOrganizationNavBar;

  /**
   * Both plan options, free and paid, use CheckableLinearLayout, so each can hold a checked state.
   */
  @NonNull
  public final CheckableLinearLayout free;

  @NonNull
  public final Button learnMore;

  /**
   * Also a nested binding, for the included input box layout; its inner views are reached through
   * it.
   */
  @NonNull
  public final InputboxOutlineTextFocusClearCreateOrganizationBinding organizationNameEditText;

  @NonNull
  public final CheckableLinearLayout paid;

  @NonNull
  public final LinearLayout selectRegionView;

  /**
   * Holds the RemoteConfig companion object so the layout can read values from it.
   */
  @Bindable
  protected RemoteConfig.Companion mRemoteConfig;

  /**
   * The model set by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Nine views and nested bindings are taken in this fixed order, and the subclass must pass them
   * in the same order.
   */
  public FragmentCreateOrganizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonSolidLargePrimary createOrganizationButton,
      ImageView createOrganizationImage, LinearLayout createOrganizationLayout,
      NavBar05Binding createOrganizationNavBar, CheckableLinearLayout free, Button learnMore,
      InputboxOutlineTextFocusClearCreateOrganizationBinding organizationNameEditText,
      CheckableLinearLayout paid, LinearLayout selectRegionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createOrganizationButton = createOrganizationButton;
    this.createOrganizationImage = createOrganizationImage;
    this.createOrganizationLayout = createOrganizationLayout;
    this.createOrganizationNavBar = createOrganizationNavBar;
    this.free = free;
    this.learnMore = learnMore;
    this.organizationNameEditText = organizationNameEditText;
    this.paid = paid;
    this.selectRegionView = selectRegionView;
  }

  /**
   * Abstract so the subclass decides whether setting the config marks the layout for rebinding.
   */
  public abstract void setRemoteConfig(@Nullable RemoteConfig.Companion remoteConfig);

  @Nullable
  public RemoteConfig.Companion getRemoteConfig() {
    return mRemoteConfig;
  }

  /**
   * Same contract as setRemoteConfig, for the login model.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCreateOrganizationBinding bind(@NonNull View view) {
    // Binds an existing view of this layout rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<FragmentCreateOrganizationBinding>inflateInternal(inflater, R.layout.fragment_create_organization, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached without parent layout parameters.
    return ViewDataBinding.<FragmentCreateOrganizationBinding>inflateInternal(inflater, R.layout.fragment_create_organization, null, false, component);
  }

  @Deprecated
  public static FragmentCreateOrganizationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_create_organization.
    return (FragmentCreateOrganizationBinding)bind(component, view, R.layout.fragment_create_organization);
  }
}
