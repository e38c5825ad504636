/*
 * Declares the typed handle for the fragment_congratulation layout. It exposes two buttons, two
 * text views and an image as final fields and holds no binding variables. Each static inflate and
 * bind helper ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * and DataBindingUtil's default component fills in when none is passed. Callers use the fields
 * directly to set text and click listeners.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class FragmentCongratulationBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor from the mapped views, so they stay
   * fixed for the life of the binding.
   */
  @NonNull
  public final Button addAnotherDeviceButton;

  @NonNull
  public final TextView congratulationDescriptionTextView;

  @NonNull
  public final ImageView congratulationImageView;

  @NonNull
  public final TextView congratulationTextView;

  @NonNull
  public final Button doneButton;

  /**
   * The subclass passes the views in this parameter order, which differs from their slot order in
   * the layout.
   */
  public FragmentCongratulationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addAnotherDeviceButton, TextView congratulationDescriptionTextView,
      ImageView congratulationImageView, TextView congratulationTextView, Button doneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnotherDeviceButton = addAnotherDeviceButton;
    this.congratulationDescriptionTextView = congratulationDescriptionTextView;
    this.congratulationImageView = congratulationImageView;
    this.congratulationTextView = congratulationTextView;
    this.doneButton = doneButton;
  }

  @NonNull
  public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCongratulationBinding bind(@NonNull View view) {
    // Binds an existing view of this layout rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCongratulationBinding>inflateInternal(inflater, R.layout.fragment_congratulation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<FragmentCongratulationBinding>inflateInternal(inflater, R.layout.fragment_congratulation, null, false, component);
  }

  @Deprecated
  public static FragmentCongratulationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_congratulation.
    return (FragmentCongratulationBinding)bind(component, view, R.layout.fragment_congratulation);
  }
}
