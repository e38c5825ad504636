/*
 * Declares the binding type for the standard-control title layout and exposes its collapse image
 * and title text views. Its static inflate and bind methods inflate or bind
 * R.layout.layout_standard_control_title through ViewDataBinding, which returns the concrete
 * binding for that layout.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class LayoutStandardControlTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collapseImage;

  @NonNull
  public final TextView titleText;

  /**
   * The views come from the subclass after it maps them from the inflated tree; _localFieldCount
   * is how many observable fields the subclass tracks.
   */
  public LayoutStandardControlTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collapseImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseImage = collapseImage;
    this.titleText = titleText;
  }

  /**
   * These overloads use the default DataBindingComponent and pass through root and attachToRoot,
   * matching LayoutInflater's meaning of those arguments.
   */
  @NonNull
  public static LayoutStandardControlTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStandardControlTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStandardControlTitleBinding>inflateInternal(inflater, R.layout.layout_standard_control_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStandardControlTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent never attaches, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStandardControlTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStandardControlTitleBinding>inflateInternal(inflater, R.layout.layout_standard_control_title, null, false, component);
  }

  /**
   * The view must be the root of a layout_standard_control_title tree, because bind looks up the
   * binding by that layout id.
   */
  public static LayoutStandardControlTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStandardControlTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutStandardControlTitleBinding)bind(component, view, R.layout.layout_standard_control_title);
  }
}
