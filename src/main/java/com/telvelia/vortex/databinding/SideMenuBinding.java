/*
 * Declares the typed handle for the side menu layout. It exposes the menu's navigation view and
 * its upgrade row, plus included bindings for the account header, the debug, help and theme rows
 * and the upgrade button, all as final fields set once in the constructor. A bound UserManager
 * sits in a bindable field, but setting it is left to the concrete subclass, which decides how the
 * change reaches the views. The static inflate and bind methods all end in ViewDataBinding's
 * inflateInternal or bind with the side_menu layout, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.telvelia.vortex.R;
import com.telvelia.vortex.common.UserManager;

public abstract class SideMenuBinding extends ViewDataBinding {
  @NonNull
  public final SideMenuMyAccountBinding account;

  @NonNull
  public final SideMenuBottomItemBinding debug;

  @NonNull
  public final SideMenuBottomItemBinding help;

  @NonNull
  public final NavigationView sideMenu;

  @NonNull
  public final SideMenuBottomItemBinding themeTextView;

  @NonNull
  public final LayoutUpgradeButtonBinding upgrade;

  @NonNull
  public final LinearLayout upgradeLayout;

  /**
   * Written only through setUserManager in the subclass; getUserManager returns whatever was last
   * set there, which may be null.
   */
  @Bindable
  protected UserManager mUserManager;

  public SideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SideMenuMyAccountBinding account, SideMenuBottomItemBinding debug,
      SideMenuBottomItemBinding help, NavigationView sideMenu,
      SideMenuBottomItemBinding themeTextView, LayoutUpgradeButtonBinding upgrade,
      LinearLayout upgradeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.debug = debug;
    this.help = help;
    this.sideMenu = sideMenu;
    this.themeTextView = themeTextView;
    this.upgrade = upgrade;
    this.upgradeLayout = upgradeLayout;
  }

  public abstract void setUserManager(@Nullable UserManager userManager);

  @Nullable
  public UserManager getUserManager() {
    return mUserManager;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both overloads inflate
    // the same side_menu layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideMenuBinding>inflateInternal(inflater, R.layout.side_menu, root, attachToRoot, component);
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<SideMenuBinding>inflateInternal(inflater, R.layout.side_menu, null, false, component);
  }

  public static SideMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SideMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than inflating a new one, resolving it against the
    // side_menu layout.
    return (SideMenuBinding)bind(component, view, R.layout.side_menu);
  }
}
