/*
 * Declares the views and seven bindable values for the video quality popup. The views are a cover,
 * a divider, a title, the popup container and two nested item bindings. The values are the popup
 * state, two item labels, two quality types, a cell control and a SingleChannelViewModel. Each
 * value has an abstract setter, which a concrete subclass implements to store it and refresh the
 * views, and a getter that returns the stored field. Instances are made through the inflate and
 * bind factories, which all use R.layout.layout_video_quality_popup with the default binding
 * component unless one is passed.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;
import com.telvelia.vortex.singlechannel.VideoQualityType;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class LayoutVideoQualityPopupBinding extends ViewDataBinding {
  @NonNull
  public final View cover;

  @NonNull
  public final View divider;

  /**
   * Nested bindings for the two included item rows. Each row's own views are reached through these
   * objects.
   */
  @NonNull
  public final VideoQualityItemBinding videoQualityItem1;

  @NonNull
  public final VideoQualityItemBinding videoQualityItem2;

  @NonNull
  public final ConstraintLayout videoQualityPopup;

  @NonNull
  public final TextView videoQualityTitle;

  /**
   * A boxed Integer, so null is a separate value from any state number.
   */
  @Bindable
  protected Integer mPopupState;

  @Bindable
  protected String mVideoQualityItemText1;

  @Bindable
  protected String mVideoQualityItemText2;

  @Bindable
  protected VideoQualityType mVideoQualityType1;

  @Bindable
  protected VideoQualityType mVideoQualityType2;

  @Bindable
  protected ViewCellControl mViewCellControl;

  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * Views and nested bindings have already been found in the inflated layout and are stored
   * unchanged. The bindable fields stay null until their setters run.
   */
  public LayoutVideoQualityPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cover, View divider, VideoQualityItemBinding videoQualityItem1,
      VideoQualityItemBinding videoQualityItem2, ConstraintLayout videoQualityPopup,
      TextView videoQualityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.divider = divider;
    this.videoQualityItem1 = videoQualityItem1;
    this.videoQualityItem2 = videoQualityItem2;
    this.videoQualityPopup = videoQualityPopup;
    this.videoQualityTitle = videoQualityTitle;
  }

  /**
   * Each setter below is abstract. The concrete subclass decides how a new value marks views dirty
   * and triggers a rebind.
   */
  public abstract void setPopupState(@Nullable Integer popupState);

  public abstract void setVideoQualityItemText1(@Nullable String videoQualityItemText1);

  public abstract void setVideoQualityItemText2(@Nullable String videoQualityItemText2);

  public abstract void setVideoQualityType1(@Nullable VideoQualityType videoQualityType1);

  public abstract void setVideoQualityType2(@Nullable VideoQualityType videoQualityType2);

  public abstract void setViewCellControl(@Nullable ViewCellControl viewCellControl);

  public abstract void setViewModel(@Nullable SingleChannelViewModel viewModel);

  /**
   * Each getter returns whatever the last setter stored, or null if no setter has run.
   */
  @Nullable
  public Integer getPopupState() {
    return mPopupState;
  }

  @Nullable
  public String getVideoQualityItemText1() {
    return mVideoQualityItemText1;
  }

  @Nullable
  public String getVideoQualityItemText2() {
    return mVideoQualityItemText2;
  }

  @Nullable
  public VideoQualityType getVideoQualityType1() {
    return mVideoQualityType1;
  }

  @Nullable
  public VideoQualityType getVideoQualityType2() {
    return mVideoQualityType2;
  }

  @Nullable
  public ViewCellControl getViewCellControl() {
    return mViewCellControl;
  }

  @Nullable
  public SingleChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutVideoQualityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoQualityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVideoQualityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit binding component. When attachToRoot is true, the inflated root is added
    // to root.
    return ViewDataBinding.<LayoutVideoQualityPopupBinding>inflateInternal(inflater, R.layout.layout_video_quality_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVideoQualityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<LayoutVideoQualityPopupBinding>inflateInternal(inflater, R.layout.layout_video_quality_popup, null, false, component);
  }

  public static LayoutVideoQualityPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoQualityPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_video_quality_popup, because the base
    // bind looks up the binding for that layout id.
    return (LayoutVideoQualityPopupBinding)bind(component, view, R.layout.layout_video_quality_popup);
  }
}
