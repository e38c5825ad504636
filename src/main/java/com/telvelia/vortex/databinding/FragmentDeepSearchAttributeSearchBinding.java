/*
 * Typed binding for the fragment_deep_search_attribute_search layout, exposing its single
 * ComposeView and a bindable DeepSearchAttributeSearchViewModel slot. Every static factory leads
 * to inflateInternal or the base bind with this layout id, and the short overloads supply
 * DataBindingUtil's default component. The concrete subclass supplies setViewModel and the
 * dirty-flag handling.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.deepsearch.DeepSearchAttributeSearchViewModel;

public abstract class FragmentDeepSearchAttributeSearchBinding extends ViewDataBinding {
  /**
   * Final and non-null: assigned once from the mapped view in the constructor.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Read back through getViewModel; only subclasses write it, in their setViewModel.
   */
  @Bindable
  protected DeepSearchAttributeSearchViewModel mViewModel;

  public FragmentDeepSearchAttributeSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  public abstract void setViewModel(@Nullable DeepSearchAttributeSearchViewModel viewModel);

  @Nullable
  public DeepSearchAttributeSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeepSearchAttributeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the inflated view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeepSearchAttributeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with a null parent and attachToRoot false, so the
    // caller must place the root view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeepSearchAttributeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeepSearchAttributeSearchBinding>inflateInternal(inflater, R.layout.fragment_deep_search_attribute_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeepSearchAttributeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeepSearchAttributeSearchBinding>inflateInternal(inflater, R.layout.fragment_deep_search_attribute_search, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the view must come from this
   * layout.
   */
  public static FragmentDeepSearchAttributeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeepSearchAttributeSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id.
    return (FragmentDeepSearchAttributeSearchBinding)bind(component, view, R.layout.fragment_deep_search_attribute_search);
  }
}
