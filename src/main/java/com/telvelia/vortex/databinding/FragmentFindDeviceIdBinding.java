/*
 * Declares the typed handle to a layout with no bound views: the constructor only passes its
 * arguments up. Every inflate and bind overload ends in the data binding library, which returns
 * the FragmentFindDeviceIdBindingImpl subclass. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

/**
 * Holds the root of R.layout.fragment_find_device_id, a help page showing where a device's id
 * is printed. It has no views with ids and no bound variables.
 */
public abstract class FragmentFindDeviceIdBinding extends ViewDataBinding {
  /**
   * _localFieldCount is 0, as FragmentFindDeviceIdBindingImpl passes, since the layout observes
   * nothing.
   */
  public FragmentFindDeviceIdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFindDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindDeviceIdBinding>inflateInternal(inflater, R.layout.fragment_find_device_id, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindDeviceIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes apply only once the caller
    // attaches it.
    return ViewDataBinding.<FragmentFindDeviceIdBinding>inflateInternal(inflater, R.layout.fragment_find_device_id, null, false, component);
  }

  public static FragmentFindDeviceIdBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindDeviceIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_find_device_id layout.
    return (FragmentFindDeviceIdBinding)bind(component, view, R.layout.fragment_find_device_id);
  }
}
