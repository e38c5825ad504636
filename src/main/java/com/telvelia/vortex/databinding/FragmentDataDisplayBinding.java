/*
 * Declares the views and bindable variables of the data-display layout, plus the factories that
 * inflate or bind that layout into this type. The views are fixed at construction and exposed as
 * public final fields; included layouts appear as their own binding objects. The five variables
 * sit in protected fields that subclasses fill through the abstract setters, and the getters
 * return those fields.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvelia.vortex.R;
import com.telvelia.vortex.dataselect.DataSelectViewModel;

public abstract class FragmentDataDisplayBinding extends ViewDataBinding {

  @NonNull
  public final LayoutCreateNewGroupBinding createNewGroupButton;

  @NonNull
  public final RecyclerView dataDisplayRecyclerView;

  @NonNull
  public final NavBar05Binding dataSelectNavBar;

  @NonNull
  public final RelativeLayout emptyHint;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final View fullScreenBlock;

  @NonNull
  public final ProgressBar fullScreenLoading;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final BarsSearchbarModalBinding searchLayout;

  @NonNull
  public final TextView subtitleTextView;

  @Bindable
  protected String mEmptyText;

  @Bindable
  protected Integer mIcEmpty;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected DataSelectViewModel mViewModel;

  /**
   * _localFieldCount is passed up as the number of observed slots the subclass uses. Every view
   * argument is stored as given.
   */
  public FragmentDataDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCreateNewGroupBinding createNewGroupButton,
      RecyclerView dataDisplayRecyclerView, NavBar05Binding dataSelectNavBar,
      RelativeLayout emptyHint, ImageView emptyIcon, View fullScreenBlock,
      ProgressBar fullScreenLoading, ConstraintLayout layout, BarsSearchbarModalBinding searchLayout,
      TextView subtitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createNewGroupButton = createNewGroupButton;
    this.dataDisplayRecyclerView = dataDisplayRecyclerView;
    this.dataSelectNavBar = dataSelectNavBar;
    this.emptyHint = emptyHint;
    this.emptyIcon = emptyIcon;
    this.fullScreenBlock = fullScreenBlock;
    this.fullScreenLoading = fullScreenLoading;
    this.layout = layout;
    this.searchLayout = searchLayout;
    this.subtitleTextView = subtitleTextView;
  }

  public abstract void setEmptyText(@Nullable String emptyText);

  @Nullable
  public String getEmptyText() {
    return mEmptyText;
  }

  public abstract void setIcEmpty(@Nullable Integer icEmpty);

  @Nullable
  public Integer getIcEmpty() {
    return mIcEmpty;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable DataSelectViewModel viewModel);

  @Nullable
  public DataSelectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. The layout is inflated without a parent and is not attached.
   */
  @NonNull
  public static FragmentDataDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDataDisplayBinding>inflateInternal(inflater, R.layout.fragment_data_display, null, false, component);
  }

  /**
   * parent and attachToParent are passed through to the inflation of fragment_data_display
   * unchanged.
   */
  @NonNull
  public static FragmentDataDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataDisplayBinding>inflateInternal(inflater, R.layout.fragment_data_display, parent, attachToParent, component);
  }

  /**
   * Wraps an already inflated view with the default component. The cast assumes that the view's
   * binding belongs to fragment_data_display.
   */
  public static FragmentDataDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDataDisplayBinding)bind(component, view, R.layout.fragment_data_display);
  }
}
