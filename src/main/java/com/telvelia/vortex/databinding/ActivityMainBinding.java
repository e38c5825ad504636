/*
 * Gives typed access to the activity_main layout: a drawer with a fragment container, a bottom
 * navigation bar, full-screen blocking and loading views, and included layouts for the side menu
 * and several popups. Each included layout is exposed as its own binding. Five bindable variables
 * are each kept in a protected field with a getter. Their setters are abstract, so an implementing
 * class decides how a new value reaches the views. As with the other layouts, the inflate
 * overloads and bind all resolve through ViewDataBinding with the activity_main layout id.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvelia.vortex.R;
import com.telvelia.vortex.common.FeatureToggle;
import com.telvelia.vortex.common.OrganizationInfo;
import com.telvelia.vortex.common.UserManager;
import com.telvelia.vortex.main.MainViewModel;
import com.telvelia.vortex.main.archive.ArchiveViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Included layouts are typed as their own bindings, so their views and variables are reached
   * through these fields rather than through this class.
   */
  @NonNull
  public final LayoutLinkCopiedBinding archiveLinkCopied;

  @NonNull
  public final LayoutArchivePopupBinding archivePopupMenu;

  @NonNull
  public final LayoutArchivingFilesFailedPopupBinding archivingFilesFailedPopupMenu;

  @NonNull
  public final LayoutArchivingFilesWaitingPopupBinding archivingFilesWaitingPopupMenu;

  @NonNull
  public final LayoutCameraPopupBinding cameraPopupMenu;

  /**
   * A plain view from the layout, final and assigned once in the constructor, so it cannot be
   * swapped after binding.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View fullScreenBlock;

  @NonNull
  public final ProgressBar fullScreenLoading;

  @NonNull
  public final BottomNavigationView mainBottomNavigation;

  @NonNull
  public final FragmentContainerView mainFragment;

  @NonNull
  public final SideMenuBinding sideMenu;

  /**
   * Each bindable field stays null until its setter is called, and each getter returns the field
   * as it is without starting a rebind.
   */
  @Bindable
  protected ArchiveViewModel mArchiveViewModel;

  @Bindable
  protected FeatureToggle mFeatureToggle;

  /**
   * Typed as the Companion nested in OrganizationInfo rather than as OrganizationInfo, so the
   * bound value is that companion object and not an instance.
   */
  @Bindable
  protected OrganizationInfo.Companion mOrganizationInfo;

  @Bindable
  protected UserManager mUserManager;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the remaining arguments are positional and
   * must match the order of the fields they fill.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLinkCopiedBinding archiveLinkCopied, LayoutArchivePopupBinding archivePopupMenu,
      LayoutArchivingFilesFailedPopupBinding archivingFilesFailedPopupMenu,
      LayoutArchivingFilesWaitingPopupBinding archivingFilesWaitingPopupMenu,
      LayoutCameraPopupBinding cameraPopupMenu, DrawerLayout drawerLayout, View fullScreenBlock,
      ProgressBar fullScreenLoading, BottomNavigationView mainBottomNavigation,
      FragmentContainerView mainFragment, SideMenuBinding sideMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveLinkCopied = archiveLinkCopied;
    this.archivePopupMenu = archivePopupMenu;
    this.archivingFilesFailedPopupMenu = archivingFilesFailedPopupMenu;
    this.archivingFilesWaitingPopupMenu = archivingFilesWaitingPopupMenu;
    this.cameraPopupMenu = cameraPopupMenu;
    this.drawerLayout = drawerLayout;
    this.fullScreenBlock = fullScreenBlock;
    this.fullScreenLoading = fullScreenLoading;
    this.mainBottomNavigation = mainBottomNavigation;
    this.mainFragment = mainFragment;
    this.sideMenu = sideMenu;
  }

  /**
   * Abstract like the other four setters; the implementing class stores the value and chooses what
   * to refresh.
   */
  public abstract void setArchiveViewModel(@Nullable ArchiveViewModel archiveViewModel);

  @Nullable
  public ArchiveViewModel getArchiveViewModel() {
    return mArchiveViewModel;
  }

  public abstract void setFeatureToggle(@Nullable FeatureToggle featureToggle);

  @Nullable
  public FeatureToggle getFeatureToggle() {
    return mFeatureToggle;
  }

  public abstract void setOrganizationInfo(@Nullable OrganizationInfo.Companion organizationInfo);

  @Nullable
  public OrganizationInfo.Companion getOrganizationInfo() {
    return mOrganizationInfo;
  }

  public abstract void setUserManager(@Nullable UserManager userManager);

  @Nullable
  public UserManager getUserManager() {
    return mUserManager;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as it is inflated.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_main instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view under the activity_main layout id, and the
    // result is cast to this abstract type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
