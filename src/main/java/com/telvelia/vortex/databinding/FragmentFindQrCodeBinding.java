/*
 * Declares the typed handle to the inflated layout; every inflate and bind overload ends in the
 * data binding library, which returns the FragmentFindQrCodeBindingImpl subclass. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), so the deprecated ones matter
 * only for supplying a specific component.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

/**
 * Holds the views of R.layout.fragment_find_qr_code, a help page showing where a device's QR
 * code is. The back button's click is set by FindQrCodeFragment.
 */
public abstract class FragmentFindQrCodeBinding extends ViewDataBinding {
  /**
   * Non-null because the layout always contains this button; it is assigned once, from the mapped
   * views.
   */
  @NonNull
  public final ImageButton findTheCodeBackButton;

  /**
   * Takes the mapped views from the subclass; _localFieldCount is 0, as
   * FragmentFindQrCodeBindingImpl passes, because the layout observes nothing.
   */
  public FragmentFindQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton findTheCodeBackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findTheCodeBackButton = findTheCodeBackButton;
  }

  @NonNull
  public static FragmentFindQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindQrCodeBinding>inflateInternal(inflater, R.layout.fragment_find_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes take effect only once the caller
    // adds it to one.
    return ViewDataBinding.<FragmentFindQrCodeBinding>inflateInternal(inflater, R.layout.fragment_find_qr_code, null, false, component);
  }

  public static FragmentFindQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_find_qr_code layout.
    return (FragmentFindQrCodeBinding)bind(component, view, R.layout.fragment_find_qr_code);
  }
}
