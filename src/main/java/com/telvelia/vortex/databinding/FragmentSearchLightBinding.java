/*
 * Declares the binding for the fragment_search_light layout: a blocking View, a ProgressBar, a
 * nested binding for the included collapsing toolbar, and a WebView, plus three bindable
 * variables, a MainViewModel, an OutdatedFirmwareManager.Companion and a SearchLightViewModel.
 * Getters return the stored fields, while the setters are abstract so a subclass controls how each
 * new value marks the binding dirty and triggers a rebind. The inflate and bind overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand
 * R.layout.fragment_search_light to ViewDataBinding's inflateInternal or bind and return the
 * result typed as this class.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager;
import com.telvelia.vortex.main.MainViewModel;
import com.telvelia.vortex.searchlight.SearchLightViewModel;

public abstract class FragmentSearchLightBinding extends ViewDataBinding {

  /**
   * Views exposed as final fields are fixed at construction and never reassigned.
   */
  @NonNull
  public final View blockView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Binding object of the included toolbar layout, so callers can set its variables directly.
   */
  @NonNull
  public final LayoutCollapsingToolbarBinding searchLightCollapsingToolbar;

  @NonNull
  public final WebView searchLightWebView;

  /**
   * Written only through the subclass's setters; the getters return whatever was last set,
   * including null.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  @Bindable
  protected OutdatedFirmwareManager.Companion mOutdatedFirmwareManager;

  @Bindable
  protected SearchLightViewModel mSearchLightViewModel;

  /**
   * Each view argument must be passed in this order by the subclass; _localFieldCount tells the
   * base class how many observable slots to reserve.
   */
  public FragmentSearchLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blockView, ProgressBar progressBar, LayoutCollapsingToolbarBinding searchLightCollapsingToolbar,
      WebView searchLightWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.progressBar = progressBar;
    this.searchLightCollapsingToolbar = searchLightCollapsingToolbar;
    this.searchLightWebView = searchLightWebView;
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
   * Any subclass must store the value in mSearchLightViewModel for the getter below to see it.
   */
  public abstract void setSearchLightViewModel(@Nullable SearchLightViewModel searchLightViewModel);

  @Nullable
  public SearchLightViewModel getSearchLightViewModel() {
    return mSearchLightViewModel;
  }

  @NonNull
  public static FragmentSearchLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchLightBinding>inflateInternal(inflater, R.layout.fragment_search_light, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<FragmentSearchLightBinding>inflateInternal(inflater, R.layout.fragment_search_light, null, false, component);
  }

  public static FragmentSearchLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.fragment_search_light mapping to this binding type.
    return (FragmentSearchLightBinding)bind(component, view, R.layout.fragment_search_light);
  }
}
