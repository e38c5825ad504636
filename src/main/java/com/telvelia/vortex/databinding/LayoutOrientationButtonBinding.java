/*
 * Abstract binding for layout_orientation_button that exposes its three views, orientationImage,
 * orientationLayout and orientationText. It has no bindable variables. The static inflate and bind
 * factories all resolve to that layout through ViewDataBinding, and the subclass fills in binding
 * behaviour.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class LayoutOrientationButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton orientationImage;

  @NonNull
  public final LinearLayout orientationLayout;

  @NonNull
  public final TextView orientationText;

  /**
   * The subclass passes views it found in the inflated tree; here orientationLayout is the root
   * view.
   */
  public LayoutOrientationButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton orientationImage, LinearLayout orientationLayout,
      TextView orientationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orientationImage = orientationImage;
    this.orientationLayout = orientationLayout;
    this.orientationText = orientationText;
  }

  @NonNull
  public static LayoutOrientationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component to the deprecated
    // overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrientationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_orientation_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrientationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrientationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_orientation_button, null, false, component);
  }

  public static LayoutOrientationButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrientationButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_orientation_button; a binding of another
    // type throws ClassCastException here.
    return (LayoutOrientationButtonBinding) bind(component, view, R.layout.layout_orientation_button);
  }
}
