/*
 * Declares the binding for the fragment_scene layout: a nested binding for the included collapsing
 * toolbar, a TextView, and two bindable variables, a MainViewModel and an
 * OutdatedFirmwareManager.Companion. Getters return the stored fields while the setters are
 * abstract, so a subclass decides how a new value triggers a rebind. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() into the deprecated
 * overloads, which hand R.layout.fragment_scene to ViewDataBinding's inflateInternal or bind.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager;
import com.telvelia.vortex.main.MainViewModel;

public abstract class FragmentSceneBinding extends ViewDataBinding {

  /**
   * Binding object of the included toolbar layout, so callers and subclasses can set its variables
   * directly.
   */
  @NonNull
  public final LayoutCollapsingToolbarBinding sceneCollapsingToolbar;

  @NonNull
  public final TextView textView;

  /**
   * Written only by the subclass's setters; the getters return whatever was last set, including
   * null.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  @Bindable
  protected OutdatedFirmwareManager.Companion mOutdatedFirmwareManager;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * tracking.
   */
  public FragmentSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCollapsingToolbarBinding sceneCollapsingToolbar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sceneCollapsingToolbar = sceneCollapsingToolbar;
    this.textView = textView;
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

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSceneBinding>inflateInternal(inflater, R.layout.fragment_scene, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<FragmentSceneBinding>inflateInternal(inflater, R.layout.fragment_scene, null, false, component);
  }

  public static FragmentSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.fragment_scene mapping to this binding type.
    return (FragmentSceneBinding)bind(component, view, R.layout.fragment_scene);
  }
}
