/*
 * Gives typed access to the message center layout: the collapsing toolbar's nested binding, the
 * pager, and two bindable variables that feed the toolbar. The static inflate methods create the
 * views from fragment_message_center, and the bind methods attach to views that already exist. A
 * subclass supplies the setters. Each getter returns whatever was last stored, or null before any
 * set.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telvelia.vortex.R;
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager;
import com.telvelia.vortex.main.MainViewModel;

public abstract class FragmentMessageCenterBinding extends ViewDataBinding {
  /**
   * The included toolbar layout is held as its own binding object, so this binding can push values
   * into it and run its bindings.
   */
  @NonNull
  public final LayoutCollapsingToolbarBinding messageCollapsingToolbar;

  @NonNull
  public final ViewPager2 pager;

  @Bindable
  protected MainViewModel mMainViewModel;

  @Bindable
  protected OutdatedFirmwareManager.Companion mOutdatedFirmwareManager;

  /**
   * Takes views the subclass has already found. _localFieldCount goes to the base binding, which
   * uses it to size its slots for observed fields.
   */
  public FragmentMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCollapsingToolbarBinding messageCollapsingToolbar, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageCollapsingToolbar = messageCollapsingToolbar;
    this.pager = pager;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setOutdatedFirmwareManager(
      @Nullable OutdatedFirmwareManager.Companion outdatedFirmwareManager);

  @Nullable
  public OutdatedFirmwareManager.Companion getOutdatedFirmwareManager() {
    return mOutdatedFirmwareManager;
  }

  /**
   * Uses the default binding component. The new view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageCenterBinding>inflateInternal(inflater, R.layout.fragment_message_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageCenterBinding>inflateInternal(inflater, R.layout.fragment_message_center, null, false, component);
  }

  /**
   * Attaches to a view inflated earlier from fragment_message_center. The cast relies on the base
   * class choosing the binding class by that layout id.
   */
  public static FragmentMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMessageCenterBinding)bind(component, view, R.layout.fragment_message_center);
  }
}
