/*
 * Exposes the views of the layout_timeline_control layout as typed final fields and holds five
 * layout variables that its binding expressions read. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id. When the caller
 * gives no binding component, the default one is filled in. Each variable is written through an
 * abstract setter that a concrete subclass supplies, and read back by a getter that returns the
 * protected field, so a getter yields null until the matching setter has stored a value.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.OrganizationInfo;
import com.telvelia.vortex.common.timeline.MessageRangeControl;
import com.telvelia.vortex.common.timeline.TimelineControl;
import com.telvelia.vortex.common.timeline.TimelineSurfaceView;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class LayoutTimelineControlBinding extends ViewDataBinding {
  /**
   * Each of these fields holds one view from the inflated layout. The constructor stores whatever
   * reference it receives; the non-null annotation states the contract but does not check it.
   */
  @NonNull
  public final ImageButton backward;

  @NonNull
  public final ImageView calendarImageButton;

  @NonNull
  public final LinearLayout controlGroup;

  @NonNull
  public final TextView descriptionRecording;

  @NonNull
  public final ImageButton dummy;

  @NonNull
  public final CheckBox eventOnlyMode;

  @NonNull
  public final ImageButton forward;

  @NonNull
  public final ImageView headIndicator;

  @NonNull
  public final View legendRecording;

  @NonNull
  public final View legendSmartVCA;

  @NonNull
  public final RelativeLayout mainExpand;

  @NonNull
  public final ImageButton nextEvent;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final TextView playbackDateTextView;

  @NonNull
  public final ImageButton playbackSpeedButton;

  @NonNull
  public final TextView playbackTimeTextView;

  @NonNull
  public final ImageButton previousEvent;

  @NonNull
  public final ImageView snapshotImageView;

  @NonNull
  public final LinearLayout timeGroup;

  @NonNull
  public final TimelineSurfaceView timeline;

  @NonNull
  public final ImageButton timelineZoomInButton;

  @NonNull
  public final ImageButton timelineZoomOutButton;

  @Bindable
  protected MessageRangeControl mMessageRangeControl;

  @Bindable
  protected OrganizationInfo.Companion mOrganizationInfo;

  @Bindable
  protected TimelineControl mTimelineControl;

  @Bindable
  protected ViewCellControl mViewCellControl;

  @Bindable
  protected SingleChannelViewModel mViewModel;

  public LayoutTimelineControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backward, ImageView calendarImageButton, LinearLayout controlGroup,
      TextView descriptionRecording, ImageButton dummy, CheckBox eventOnlyMode, ImageButton forward,
      ImageView headIndicator, View legendRecording, View legendSmartVCA,
      RelativeLayout mainExpand, ImageButton nextEvent, ImageButton playPauseButton,
      TextView playbackDateTextView, ImageButton playbackSpeedButton,
      TextView playbackTimeTextView, ImageButton previousEvent, ImageView snapshotImageView,
      LinearLayout timeGroup, TimelineSurfaceView timeline, ImageButton timelineZoomInButton,
      ImageButton timelineZoomOutButton) {
    // The binding component, root view and count of observed fields go to ViewDataBinding first,
    // which uses the count to size its tracking of observed fields; the view references are stored
    // only after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.backward = backward;
    this.calendarImageButton = calendarImageButton;
    this.controlGroup = controlGroup;
    this.descriptionRecording = descriptionRecording;
    this.dummy = dummy;
    this.eventOnlyMode = eventOnlyMode;
    this.forward = forward;
    this.headIndicator = headIndicator;
    this.legendRecording = legendRecording;
    this.legendSmartVCA = legendSmartVCA;
    this.mainExpand = mainExpand;
    this.nextEvent = nextEvent;
    this.playPauseButton = playPauseButton;
    this.playbackDateTextView = playbackDateTextView;
    this.playbackSpeedButton = playbackSpeedButton;
    this.playbackTimeTextView = playbackTimeTextView;
    this.previousEvent = previousEvent;
    this.snapshotImageView = snapshotImageView;
    this.timeGroup = timeGroup;
    this.timeline = timeline;
    this.timelineZoomInButton = timelineZoomInButton;
    this.timelineZoomOutButton = timelineZoomOutButton;
  }

  /**
   * The setter is abstract, and getMessageRangeControl reads mMessageRangeControl, so the getter
   * reports a value only if the subclass assigns that field here. The same holds for the other
   * four variables, and the annotation allows null for each.
   */
  public abstract void setMessageRangeControl(@Nullable MessageRangeControl messageRangeControl);

  @Nullable
  public MessageRangeControl getMessageRangeControl() {
    return mMessageRangeControl;
  }

  public abstract void setOrganizationInfo(@Nullable OrganizationInfo.Companion organizationInfo);

  @Nullable
  public OrganizationInfo.Companion getOrganizationInfo() {
    return mOrganizationInfo;
  }

  public abstract void setTimelineControl(@Nullable TimelineControl timelineControl);

  @Nullable
  public TimelineControl getTimelineControl() {
    return mTimelineControl;
  }

  public abstract void setViewCellControl(@Nullable ViewCellControl viewCellControl);

  @Nullable
  public ViewCellControl getViewCellControl() {
    return mViewCellControl;
  }

  public abstract void setViewModel(@Nullable SingleChannelViewModel viewModel);

  @Nullable
  public SingleChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTimelineControlBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching, by way of the two-argument overload
    // below, which passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimelineControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here the default binding component is supplied before deferring to the four-argument
    // overload. With attachToRoot true and a non-null root, LayoutInflater adds the inflated tree
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTimelineControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTimelineControlBinding>inflateInternal(inflater, R.layout.layout_timeline_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTimelineControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTimelineControlBinding>inflateInternal(inflater, R.layout.layout_timeline_control, null, false, component);
  }

  public static LayoutTimelineControlBinding bind(@NonNull View view) {
    // This binds to a view already inflated from this layout, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTimelineControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to produce for the view, and the
    // result is cast to this type.
    return (LayoutTimelineControlBinding)bind(component, view, R.layout.layout_timeline_control);
  }
}
