/*
 * Declares the views of the search-message layout as final fields, plus two bindable variables, a
 * MessageTab and a SearchMessageViewModel, whose setters are left abstract for a subclass. Every
 * inflate and bind overload ends in ViewDataBinding with the fragment_search_message layout id.
 * Overloads without a component fill it from DataBindingUtil's default component. The constructor
 * receives each view already located by its caller and passes the root and local field count up to
 * ViewDataBinding.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvelia.vortex.R;
import com.telvelia.vortex.main.message.MessageTab;
import com.telvelia.vortex.main.message.SearchMessageViewModel;

public abstract class FragmentSearchMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accessPoint;

  @NonNull
  public final TextView accessPointAll;

  @NonNull
  public final ImageView accessPointDetail;

  @NonNull
  public final TextView accessPointLabel;

  @NonNull
  public final SwitchMaterial allTime;

  @NonNull
  public final ConstraintLayout allTimeLayout;

  @NonNull
  public final TextView allTimeText;

  @NonNull
  public final ImageView detail;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ConstraintLayout endDateTimeLayout;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final ConstraintLayout eventType;

  @NonNull
  public final TextView eventTypeLabel;

  @NonNull
  public final TextView eventTypeText;

  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final ImageView groupDetail;

  @NonNull
  public final TextView groupLabel;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final TextView hintText;

  /**
   * navBar holds the binding of an included layout rather than a View, so the nav bar's own views
   * are reached through that binding.
   */
  @NonNull
  public final NavBar05Binding navBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button search;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final ConstraintLayout startDateTimeLayout;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView timeDesc;

  @NonNull
  public final ConstraintLayout timeFrame;

  @NonNull
  public final ConstraintLayout timeFrameLayout;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView timeLayoutLabel;

  @NonNull
  public final ImageView tlideImageView;

  @Bindable
  protected MessageTab mMessageTab;

  @Bindable
  protected SearchMessageViewModel mViewModel;

  /**
   * Views arrive in parameter order and are stored unchanged. Many parameters share a type, so a
   * caller that swaps two of them still compiles but wires the wrong view.
   */
  public FragmentSearchMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accessPoint, TextView accessPointAll, ImageView accessPointDetail,
      TextView accessPointLabel, SwitchMaterial allTime, ConstraintLayout allTimeLayout,
      TextView allTimeText, ImageView detail, View divider, TextView endDate,
      ConstraintLayout endDateTimeLayout, TextView endTimeTextView, ConstraintLayout eventType,
      TextView eventTypeLabel, TextView eventTypeText, ConstraintLayout group,
      ImageView groupDetail, TextView groupLabel, TextView groupText, ImageView hintIcon,
      ConstraintLayout hintLayout, TextView hintText, NavBar05Binding navBar, ScrollView scrollView,
      Button search, TextView startDate, ConstraintLayout startDateTimeLayout,
      TextView startTimeTextView, TextView timeDesc, ConstraintLayout timeFrame,
      ConstraintLayout timeFrameLayout, ConstraintLayout timeLayout, TextView timeLayoutLabel,
      ImageView tlideImageView) {
    // _localFieldCount sizes the slots ViewDataBinding keeps for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessPoint = accessPoint;
    this.accessPointAll = accessPointAll;
    this.accessPointDetail = accessPointDetail;
    this.accessPointLabel = accessPointLabel;
    this.allTime = allTime;
    this.allTimeLayout = allTimeLayout;
    this.allTimeText = allTimeText;
    this.detail = detail;
    this.divider = divider;
    this.endDate = endDate;
    this.endDateTimeLayout = endDateTimeLayout;
    this.endTimeTextView = endTimeTextView;
    this.eventType = eventType;
    this.eventTypeLabel = eventTypeLabel;
    this.eventTypeText = eventTypeText;
    this.group = group;
    this.groupDetail = groupDetail;
    this.groupLabel = groupLabel;
    this.groupText = groupText;
    this.hintIcon = hintIcon;
    this.hintLayout = hintLayout;
    this.hintText = hintText;
    this.navBar = navBar;
    this.scrollView = scrollView;
    this.search = search;
    this.startDate = startDate;
    this.startDateTimeLayout = startDateTimeLayout;
    this.startTimeTextView = startTimeTextView;
    this.timeDesc = timeDesc;
    this.timeFrame = timeFrame;
    this.timeFrameLayout = timeFrameLayout;
    this.timeLayout = timeLayout;
    this.timeLayoutLabel = timeLayoutLabel;
    this.tlideImageView = tlideImageView;
  }

  /**
   * Abstract so the subclass can store the value, mark it dirty and request a rebind.
   */
  public abstract void setMessageTab(@Nullable MessageTab messageTab);

  @Nullable
  public MessageTab getMessageTab() {
    return mMessageTab;
  }

  public abstract void setViewModel(@Nullable SearchMessageViewModel viewModel);

  @Nullable
  public SearchMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached and the caller
    // must add the root view itself.
    return ViewDataBinding.<FragmentSearchMessageBinding>inflateInternal(inflater, R.layout.fragment_search_message, null, false, component);
  }

  @NonNull
  public static FragmentSearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and the attach choice, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, the layout parameters come from that parent even when attachToRoot is
    // false.
    return ViewDataBinding.<FragmentSearchMessageBinding>inflateInternal(inflater, R.layout.fragment_search_message, root, attachToRoot, component);
  }

  public static FragmentSearchMessageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search_message.
    return (FragmentSearchMessageBinding)bind(component, view, R.layout.fragment_search_message);
  }
}
