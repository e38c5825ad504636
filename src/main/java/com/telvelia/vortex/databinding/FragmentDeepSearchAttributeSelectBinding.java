/*
 * Typed binding for fragment_deep_search_attribute_select, holding one ComposeView and a bindable
 * view-model slot typed as DeepSearchAttributeSearchViewModel, the same type the attribute-search
 * binding uses. The static inflate and bind overloads resolve to this layout id through
 * inflateInternal or the base bind. The shorter forms fill in the default binding component.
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

public abstract class FragmentDeepSearchAttributeSelectBinding extends ViewDataBinding {
  /**
   * Assigned from the constructor argument and final, so it always refers to the view mapped at
   * construction.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Backing store for getViewModel; subclasses assign it in setViewModel.
   */
  @Bindable
  protected DeepSearchAttributeSearchViewModel mViewModel;

  public FragmentDeepSearchAttributeSelectBinding(Object _bindingComponent, View _root,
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
  public static FragmentDeepSearchAttributeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether root becomes the parent or only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeepSearchAttributeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeepSearchAttributeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeepSearchAttributeSelectBinding>inflateInternal(inflater, R.layout.fragment_deep_search_attribute_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeepSearchAttributeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and attachToRoot false, as in the one-argument form but with an explicit
    // component.
    return ViewDataBinding.<FragmentDeepSearchAttributeSelectBinding>inflateInternal(inflater, R.layout.fragment_deep_search_attribute_select, null, false, component);
  }

  public static FragmentDeepSearchAttributeSelectBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout rather than inflating a fresh one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeepSearchAttributeSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind maps this layout id to this binding type.
    return (FragmentDeepSearchAttributeSelectBinding)bind(component, view, R.layout.fragment_deep_search_attribute_select);
  }
}
