/*
 * Gives typed access to the message detail layout: twenty fields, nineteen of them views and one
 * the feedback popup's included binding. It also holds three bindable variables for a feature
 * toggle, the message detail and the detail view model. Static inflate methods build the views
 * from fragment_message_detail, and bind attaches to views that already exist. A subclass supplies
 * the setters. Each getter returns the last stored value, or null before any set.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.common.FeatureToggle;
import com.telvelia.vortex.main.message.MessageDetail;
import com.telvelia.vortex.messagedetail.MessageDetailViewModel;

public abstract class FragmentMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alreadyFeedbackHint;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ListView descriptionInfoListView;

  @NonNull
  public final TextView descriptionTitleTextView;

  @NonNull
  public final ConstraintLayout detailDescriptionLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout dragHandle;

  /**
   * An included layout, held as its own binding so its views and variables are reached through it
   * rather than through this class.
   */
  @NonNull
  public final LayoutFeedbackPopupBinding feedbackPopupMenu;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final ImageView illustrationImageView;

  @NonNull
  public final ConstraintLayout liveAndPlaybackButtonLayout;

  /**
   * Both action buttons use the custom ButtonSolidLargePrimary type, so callers can use its API
   * directly without casting.
   */
  @NonNull
  public final ButtonSolidLargePrimary liveButton;

  @NonNull
  public final ButtonSolidLargePrimary playbackButton;

  @NonNull
  public final ImageButton reportButton;

  @NonNull
  public final ImageView reportHintIcon;

  @NonNull
  public final ImageButton setupSnoozeButton;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final LinearLayout wizardHint;

  /**
   * The three variables below start as null, and each getter returns the field unchanged.
   */
  @Bindable
  protected FeatureToggle mFeatureToggle;

  @Bindable
  protected MessageDetail mMessageDetail;

  @Bindable
  protected MessageDetailViewModel mViewModel;

  /**
   * Takes every view already found by the subclass and stores it in its matching final field.
   * _localFieldCount goes to the base binding to size its observer slots.
   */
  public FragmentMessageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout alreadyFeedbackHint, ImageButton closeButton,
      ListView descriptionInfoListView, TextView descriptionTitleTextView,
      ConstraintLayout detailDescriptionLayout, View divider, RelativeLayout dragHandle,
      LayoutFeedbackPopupBinding feedbackPopupMenu, ConstraintLayout headerLayout, TextView hint,
      ImageView hintIcon, ImageView illustrationImageView, ConstraintLayout liveAndPlaybackButtonLayout,
      ButtonSolidLargePrimary liveButton, ButtonSolidLargePrimary playbackButton,
      ImageButton reportButton, ImageView reportHintIcon, ImageButton setupSnoozeButton,
      ImageView thumbnailImageView, LinearLayout wizardHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyFeedbackHint = alreadyFeedbackHint;
    this.closeButton = closeButton;
    this.descriptionInfoListView = descriptionInfoListView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.detailDescriptionLayout = detailDescriptionLayout;
    this.divider = divider;
    this.dragHandle = dragHandle;
    this.feedbackPopupMenu = feedbackPopupMenu;
    this.headerLayout = headerLayout;
    this.hint = hint;
    this.hintIcon = hintIcon;
    this.illustrationImageView = illustrationImageView;
    this.liveAndPlaybackButtonLayout = liveAndPlaybackButtonLayout;
    this.liveButton = liveButton;
    this.playbackButton = playbackButton;
    this.reportButton = reportButton;
    this.reportHintIcon = reportHintIcon;
    this.setupSnoozeButton = setupSnoozeButton;
    this.thumbnailImageView = thumbnailImageView;
    this.wizardHint = wizardHint;
  }

  /**
   * Only the abstract contract appears here; getFeatureToggle reads mFeatureToggle directly.
   */
  public abstract void setFeatureToggle(@Nullable FeatureToggle featureToggle);

  @Nullable
  public FeatureToggle getFeatureToggle() {
    return mFeatureToggle;
  }

  public abstract void setMessageDetail(@Nullable MessageDetail messageDetail);

  @Nullable
  public MessageDetail getMessageDetail() {
    return mMessageDetail;
  }

  public abstract void setViewModel(@Nullable MessageDetailViewModel viewModel);

  @Nullable
  public MessageDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_message_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_message_detail, null, false, component);
  }

  /**
   * Attaches to a view inflated earlier from fragment_message_detail. The cast relies on the base
   * class matching that layout id.
   */
  public static FragmentMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMessageDetailBinding)bind(component, view, R.layout.fragment_message_detail);
  }
}
