/*
 * Declares the typed handle for the fragment_category_picker layout. It exposes the list view and
 * the included nav bar binding as final fields, and it holds a FeedbackViewModel variable. Each
 * static inflate and bind helper ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id, and DataBindingUtil's default component fills in when no component is
 * passed. A subclass supplies setViewModel, and getViewModel reads the stored value back.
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

import com.telvelia.vortex.R;
import com.telvelia.vortex.feedback.FeedbackViewModel;

public abstract class FragmentCategoryPickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding for the included nav bar layout, not a View, so its content is driven through
   * that binding's own setters.
   */
  @NonNull
  public final NavBar05Binding navBar;

  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * _localFieldCount is how many observed local fields the base class tracks; the subclass passes
   * 1, for the nav bar.
   */
  public FragmentCategoryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, NavBar05Binding navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.navBar = navBar;
  }

  /**
   * Abstract so the concrete subclass decides what setting the model triggers.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static FragmentCategoryPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentCategoryPickerBinding>inflateInternal(inflater, R.layout.fragment_category_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentCategoryPickerBinding>inflateInternal(inflater, R.layout.fragment_category_picker, null, false, component);
  }

  @Deprecated
  public static FragmentCategoryPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_category_picker.
    return (FragmentCategoryPickerBinding)bind(component, view, R.layout.fragment_category_picker);
  }
}
