/*
 * Declares the binding for the message report layout: final references to its close and send
 * controls, title, description and image, plus static factories that inflate
 * fragment_message_report or bind to an already inflated view. It declares no bindable variables,
 * so callers use it only to reach those views.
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
import com.telvelia.vortex.common.ButtonSolidLargePrimary;

/**
 * There are no setters; everything beyond view access comes from ViewDataBinding.
 */
public abstract class FragmentMessageReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView reportDescription;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final ButtonSolidLargePrimary sendButton;

  /**
   * The views arrive in this fixed order from the subclass after it maps the inflated tree, and
   * each field is set once.
   */
  public FragmentMessageReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, TextView reportDescription, ImageView reportImage, TextView reportTitle,
      ButtonSolidLargePrimary sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.reportDescription = reportDescription;
    this.reportImage = reportImage;
    this.reportTitle = reportTitle;
    this.sendButton = sendButton;
  }

  @NonNull
  public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, or whether root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_message_report and returns the binding made for that layout.
    return ViewDataBinding.<FragmentMessageReportBinding>inflateInternal(inflater, R.layout.fragment_message_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is not attached and gets no container layout params.
    return ViewDataBinding.<FragmentMessageReportBinding>inflateInternal(inflater, R.layout.fragment_message_report, null, false, component);
  }

  public static FragmentMessageReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding over an existing view inflated from fragment_message_report.
    return (FragmentMessageReportBinding)bind(component, view, R.layout.fragment_message_report);
  }
}
