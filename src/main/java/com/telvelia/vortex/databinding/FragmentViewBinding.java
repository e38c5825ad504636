/*
 * Declares the binding for the fragment_view layout. It holds a collapsing toolbar as its own
 * nested binding, a RecyclerView and a SwipeRefreshLayout, plus two bindable values: a
 * MainViewModel and the OutdatedFirmwareManager companion object. The setters are abstract for a
 * subclass to implement, and the getters return the stored fields. The static inflate and bind
 * methods produce an instance from R.layout.fragment_view, using the default component unless one
 * is passed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvelia.vortex.R;
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager;
import com.telvelia.vortex.main.MainViewModel;

public abstract class FragmentViewBinding extends ViewDataBinding {
  /**
   * Typed as a binding class rather than a view, so callers reach the toolbar's own views through
   * this nested binding.
   */
  @NonNull
  public final LayoutCollapsingToolbarBinding viewCollapsingToolbar;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * Typed as the companion object of OutdatedFirmwareManager, so what is stored is that shared
   * object, not a manager instance.
   */
  @Bindable
  protected OutdatedFirmwareManager.Companion mOutdatedFirmwareManager;

  public FragmentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCollapsingToolbarBinding viewCollapsingToolbar, RecyclerView viewRecyclerView,
      SwipeRefreshLayout viewSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCollapsingToolbar = viewCollapsingToolbar;
    this.viewRecyclerView = viewRecyclerView;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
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
  public static FragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets root inform inflation without adding the view. The
    // cast assumes inflateInternal builds this binding type for fragment_view.
    return (FragmentViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view, null, false, component);
  }

  public static FragmentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_view, whose layout id is passed so the
    // matching binding is built.
    return (FragmentViewBinding)bind(component, view, R.layout.fragment_view);
  }
}
