/*
 * Gives typed, final references to the views of the fragment_organization_info layout, plus a
 * bindable slot for an OrganizationInfoViewModel. The views cover header, account, organization
 * type and region groups. The upgrade area is exposed as its own included-layout binding rather
 * than as separate views. The static inflate and bind factories fill in the default binding
 * component or a layout parent, then hand off to the base class, which creates the concrete
 * subclass implementing setViewModel.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.organizationInfo.OrganizationInfoViewModel;

public abstract class FragmentOrganizationInfoBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, so constraint-specific methods are available without a cast, as
   * they are for the other ConstraintLayout groups here.
   */
  @NonNull
  public final ConstraintLayout accountContent;

  @NonNull
  public final TextView accountTitle;

  /**
   * An ImageButton with no listener attached in this class, so click handling belongs to the code
   * holding the binding.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ConstraintLayout currentOrganizationTypeContent;

  @NonNull
  public final TextView currentOrganizationTypeTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView email;

  /**
   * A ProgressBar whose visibility this class never sets, so the code holding the binding must
   * show or hide it.
   */
  @NonNull
  public final ProgressBar fullScreenLoading;

  /**
   * Despite its name this is a TextView, so it shows text rather than an image.
   */
  @NonNull
  public final TextView headShot;

  @NonNull
  public final ConstraintLayout header;

  /**
   * A LinearLayout container, not an image view. Its children are not exposed as fields.
   */
  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView organizationTypeText;

  @NonNull
  public final TextView region;

  @NonNull
  public final ConstraintLayout regionContent;

  @NonNull
  public final TextView regionDesc;

  @NonNull
  public final TextView regionTitle;

  @NonNull
  public final TextView title;

  /**
   * The binding of an included layout. Its views are reached through it rather than as fields of
   * this class.
   */
  @NonNull
  public final LayoutUpgradeButtonBinding upgrade;

  /**
   * Holds whatever setViewModel last stored and is null until then.
   */
  @Bindable
  protected OrganizationInfoViewModel mViewModel;

  /**
   * Views arrive in a fixed parameter order that the subclass must match. Many parameters share
   * the TextView or ConstraintLayout type, so a swapped pair would compile but wire the wrong
   * views.
   */
  public FragmentOrganizationInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout accountContent, TextView accountTitle,
      ImageButton close, ConstraintLayout currentOrganizationTypeContent,
      TextView currentOrganizationTypeTitle, View divider, TextView email,
      ProgressBar fullScreenLoading, TextView headShot, ConstraintLayout header,
      LinearLayout logo, TextView nickName, TextView organizationName,
      TextView organizationTypeText, TextView region, ConstraintLayout regionContent,
      TextView regionDesc, TextView regionTitle, TextView title,
      LayoutUpgradeButtonBinding upgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContent = accountContent;
    this.accountTitle = accountTitle;
    this.close = close;
    this.currentOrganizationTypeContent = currentOrganizationTypeContent;
    this.currentOrganizationTypeTitle = currentOrganizationTypeTitle;
    this.divider = divider;
    this.email = email;
    this.fullScreenLoading = fullScreenLoading;
    this.headShot = headShot;
    this.header = header;
    this.logo = logo;
    this.nickName = nickName;
    this.organizationName = organizationName;
    this.organizationTypeText = organizationTypeText;
    this.region = region;
    this.regionContent = regionContent;
    this.regionDesc = regionDesc;
    this.regionTitle = regionTitle;
    this.title = title;
    this.upgrade = upgrade;
  }

  public abstract void setViewModel(@Nullable OrganizationInfoViewModel viewModel);

  @Nullable
  public OrganizationInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root element's layout_ attributes
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with {@code
   * DataBindingUtil.getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FragmentOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationInfoBinding>inflateInternal(inflater, R.layout.fragment_organization_info, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} with {@code
   * DataBindingUtil.getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FragmentOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationInfoBinding>inflateInternal(inflater, R.layout.fragment_organization_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_organization_info layout, because lookup is
   * keyed by that layout id.
   */
  public static FragmentOrganizationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} with {@code DataBindingUtil.getDefaultComponent()}
   */
  @Deprecated
  public static FragmentOrganizationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the layout id determines which subclass is
    // built, so the cast relies on that id.
    return (FragmentOrganizationInfoBinding)bind(component, view, R.layout.fragment_organization_info);
  }
}
