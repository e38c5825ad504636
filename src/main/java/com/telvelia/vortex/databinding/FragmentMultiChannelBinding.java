/*
 * Gives typed, final references to views of the fragment_multi_channel layout: the included nav
 * bar's binding and the pager, plus a bindable slot for a MultiChannelViewModel. Each static
 * factory picks a parent and a binding component, then hands off to
 * ViewDataBinding.inflateInternal or the base bind. That base code builds the concrete subclass,
 * which implements setViewModel.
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
import androidx.viewpager.widget.ViewPager;

import com.telvelia.vortex.R;
import com.telvelia.vortex.multichannel.MultiChannelViewModel;

public abstract class FragmentMultiChannelBinding extends ViewDataBinding {
  @NonNull
  public final NavBar02WithPageBinding navBar;

  @NonNull
  public final ViewPager pager;

  @Bindable
  protected MultiChannelViewModel mViewModel;

  /**
   * Every field is assigned from a view that the subclass has already found. _localFieldCount is
   * the number of observable slots the base class tracks.
   */
  public FragmentMultiChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavBar02WithPageBinding navBar, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable MultiChannelViewModel viewModel);

  @Nullable
  public MultiChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMultiChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultiChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root element's layout_ attributes
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with {@code
   * DataBindingUtil.getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FragmentMultiChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiChannelBinding>inflateInternal(inflater, R.layout.fragment_multi_channel, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} with {@code
   * DataBindingUtil.getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FragmentMultiChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiChannelBinding>inflateInternal(inflater, R.layout.fragment_multi_channel, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_multi_channel layout, because the lookup is
   * keyed by that layout id.
   */
  public static FragmentMultiChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} with {@code DataBindingUtil.getDefaultComponent()}
   */
  @Deprecated
  public static FragmentMultiChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast relies on the layout id
    // selecting the matching subclass.
    return (FragmentMultiChannelBinding)bind(component, view, R.layout.fragment_multi_channel);
  }
}
