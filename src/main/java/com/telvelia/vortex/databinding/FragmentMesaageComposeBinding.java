/*
 * Wraps the fragment_mesaage_compose layout, whose content lives in a single ComposeView, and
 * carries a bindable SearchMessageViewModel. The static inflate and bind overloads all end in the
 * ViewDataBinding helpers keyed by that layout id; the ones without a component use
 * DataBindingUtil's default component.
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
import com.telvelia.vortex.main.message.SearchMessageViewModel;

public abstract class FragmentMesaageComposeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * Stored by the subclass setter and returned by getViewModel; null is allowed.
   */
  @Bindable
  protected SearchMessageViewModel mViewModel;

  public FragmentMesaageComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  /**
   * Implementations decide whether setting the view model touches any view.
   */
  public abstract void setViewModel(@Nullable SearchMessageViewModel viewModel);

  @Nullable
  public SearchMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMesaageComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMesaageComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMesaageComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentMesaageComposeBinding>inflateInternal(inflater, R.layout.fragment_mesaage_compose, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMesaageComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment are used.
    return ViewDataBinding.<FragmentMesaageComposeBinding>inflateInternal(inflater, R.layout.fragment_mesaage_compose, null, false, component);
  }

  public static FragmentMesaageComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMesaageComposeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by fragment_mesaage_compose.
    return (FragmentMesaageComposeBinding)bind(component, view, R.layout.fragment_mesaage_compose);
  }
}
