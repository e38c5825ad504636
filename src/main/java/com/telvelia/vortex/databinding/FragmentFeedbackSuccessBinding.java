/*
 * Declares the typed handle to the inflated layout; every inflate and bind overload ends in the
 * data binding library, which returns the FragmentFeedbackSuccessBindingImpl subclass. Overloads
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
 * Holds the views of R.layout.fragment_feedback_success, with no bound variables. The close
 * button is the screen's only control; its click is set by FeedbackSuccessFragment.
 */
public abstract class FragmentFeedbackSuccessBinding extends ViewDataBinding {
  /**
   * Non-null because the layout always contains this view; it is assigned once, from the mapped
   * views.
   */
  @NonNull
  public final ImageButton close;

  /**
   * Takes the mapped views from the subclass; _localFieldCount is 0 here, as
   * FragmentFeedbackSuccessBindingImpl passes, because nothing is observed.
   */
  public FragmentFeedbackSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackSuccessBinding>inflateInternal(inflater, R.layout.fragment_feedback_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes take effect only once the caller
    // adds it to one.
    return ViewDataBinding.<FragmentFeedbackSuccessBinding>inflateInternal(inflater, R.layout.fragment_feedback_success, null, false, component);
  }

  public static FragmentFeedbackSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_feedback_success layout.
    return (FragmentFeedbackSuccessBinding)bind(component, view, R.layout.fragment_feedback_success);
  }
}
