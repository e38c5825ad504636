/*
 * Declares the binding for the live-view page layout, exposing its GridLayout plus static entry
 * points that inflate the layout or bind an existing view through the data binding library.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.telvelia.vortex.R;

public abstract class FragmentLiveViewPageBinding extends ViewDataBinding {

  @NonNull
  public final GridLayout gridLayout;

  public FragmentLiveViewPageBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final GridLayout gridLayout) {
    // The local field count from the subclass sizes the observer slots held by ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLayout = gridLayout;
  }

  @NonNull
  public static FragmentLiveViewPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Each short overload forwards to its component-taking form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveViewPageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static FragmentLiveViewPageBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveViewPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates fragment_live_view_page, using root as parent only when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<FragmentLiveViewPageBinding>inflateInternal(inflater, R.layout.fragment_live_view_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLiveViewPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the root view.
    return ViewDataBinding.<FragmentLiveViewPageBinding>inflateInternal(inflater, R.layout.fragment_live_view_page, null, false, component);
  }

  @Deprecated
  @Nullable
  public static FragmentLiveViewPageBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Binds a view already inflated from fragment_live_view_page; the cast relies on the layout id
    // matching this type.
    return (FragmentLiveViewPageBinding)bind(component, view, R.layout.fragment_live_view_page);
  }
}
