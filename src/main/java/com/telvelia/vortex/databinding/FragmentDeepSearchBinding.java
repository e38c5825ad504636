/*
 * Typed binding for fragment_deep_search. It exposes a ComposeView and the included app-bar
 * binding, plus two bindable variables: a MainViewModel and an OutdatedFirmwareManager.Companion.
 * The subclass implements both setters and turns the two values into the app bar's button text and
 * firmware-bar flag. Callers create the binding through the inflate overloads, which all resolve
 * to this layout id, or wrap an existing view with bind.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager;
import com.telvelia.vortex.main.MainViewModel;

public abstract class FragmentDeepSearchBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * Child binding for the included app_bar layout; the subclass links it as a contained binding
   * and forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final AppBarBinding deepSearchCollapsingToolbar;

  /**
   * Holds the companion object rather than a manager instance; the subclass reaches the instance
   * through its shared() call.
   */
  @Bindable
  protected OutdatedFirmwareManager.Companion mOutdatedFirmwareManager;

  /**
   * Source of the organization name whose first letter the subclass puts on the app bar button.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  public FragmentDeepSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, AppBarBinding deepSearchCollapsingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.deepSearchCollapsingToolbar = deepSearchCollapsingToolbar;
  }

  public abstract void setOutdatedFirmwareManager(
      @Nullable OutdatedFirmwareManager.Companion outdatedFirmwareManager);

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public OutdatedFirmwareManager.Companion getOutdatedFirmwareManager() {
    return mOutdatedFirmwareManager;
  }

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentDeepSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shorthand; attachToRoot controls whether root receives the inflated view
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeepSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeepSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeepSearchBinding>inflateInternal(inflater, R.layout.fragment_deep_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeepSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeepSearchBinding>inflateInternal(inflater, R.layout.fragment_deep_search, null, false, component);
  }

  public static FragmentDeepSearchBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_deep_search view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeepSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the binding type registered for this layout id.
    return (FragmentDeepSearchBinding)bind(component, view, R.layout.fragment_deep_search);
  }
}
