/*
 * Holds typed references to the views of the playback range-picker screen: date and time labels, a
 * timeline surface, playback and zoom controls, images and two nested layout bindings. It also
 * holds three bindable variables: a TimelineControl, a ViewCellControl and a
 * PlaybackRangePickerViewModel. The static inflate and bind factories share one pattern. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads that pass R.layout.fragment_playback_range_picker to ViewDataBinding.
 * Storing the variables and rebinding are left to a subclass through the abstract setters, and the
 * getters only return what was stored.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.common.timeline.TimelineControl;
import com.telvelia.vortex.common.timeline.TimelineSurfaceView;
import com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class FragmentPlaybackRangePickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final TextView detailLimitationTextView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ConstraintLayout endDateTimeLayout;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView limitationTextView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ConstraintLayout popupLayout;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final ConstraintLayout startDateTimeLayout;

  @NonNull
  public final TextView startTimeTextView;

  /**
   * The backward, forward, head-indicator and play/pause controls are typed as ImageView, and this
   * class attaches no listeners to any of them.
   */
  @NonNull
  public final ImageView timeFrameBackwardButton;

  @NonNull
  public final ImageButton timeFrameCloseButton;

  @NonNull
  public final ButtonSolidLargePrimary timeFrameContinueButton;

  @NonNull
  public final ImageView timeFrameForwardButton;

  @NonNull
  public final ImageView timeFrameHeadIndicator;

  @NonNull
  public final ImageView timeFramePlayPauseButton;

  @NonNull
  public final ImageView timeFrameSnapshotImageView;

  /**
   * Custom surface view for the timeline; the zoom-in and zoom-out buttons are separate
   * ImageButtons held next to it.
   */
  @NonNull
  public final TimelineSurfaceView timeFrameTimeline;

  @NonNull
  public final ImageButton timeFrameTimelineZoomInButton;

  @NonNull
  public final ImageButton timeFrameTimelineZoomOutButton;

  @NonNull
  public final ConstraintLayout timeFrameTitleLayout;

  /**
   * Typed as a nested binding instead of a view, so the views of the included layout are reached
   * through this object.
   */
  @NonNull
  public final LayoutViewCellBinding timeFrameViewCell;

  @NonNull
  public final ImageButton timelineInfoButton;

  /**
   * Also a nested binding, distinct from popupLayout, which is a plain ConstraintLayout.
   */
  @NonNull
  public final LayoutTimelineInfoPopupBinding timelineInfoPopupMenu;

  @NonNull
  public final ImageView tlideImageView;

  /**
   * Each of the three variables has its own abstract setter and plain getter, and each getter
   * returns null until a subclass stores a value.
   */
  @Bindable
  protected TimelineControl mTimelineControl;

  @Bindable
  protected ViewCellControl mViewCellControl;

  @Bindable
  protected PlaybackRangePickerViewModel mViewModel;

  /**
   * Takes every view the subclass has already resolved, in declaration order. Each is stored in a
   * final field, so the references stay tied to this one inflated layout.
   */
  public FragmentPlaybackRangePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout controlPanel, TextView detailLimitationTextView,
      TextView endDate, ConstraintLayout endDateTimeLayout, TextView endTimeTextView,
      TextView limitationTextView, ConstraintLayout messageLayout, ConstraintLayout popupLayout,
      TextView startDate, ConstraintLayout startDateTimeLayout, TextView startTimeTextView,
      ImageView timeFrameBackwardButton, ImageButton timeFrameCloseButton,
      ButtonSolidLargePrimary timeFrameContinueButton, ImageView timeFrameForwardButton,
      ImageView timeFrameHeadIndicator, ImageView timeFramePlayPauseButton,
      ImageView timeFrameSnapshotImageView, TimelineSurfaceView timeFrameTimeline,
      ImageButton timeFrameTimelineZoomInButton, ImageButton timeFrameTimelineZoomOutButton,
      ConstraintLayout timeFrameTitleLayout, LayoutViewCellBinding timeFrameViewCell,
      ImageButton timelineInfoButton, LayoutTimelineInfoPopupBinding timelineInfoPopupMenu,
      ImageView tlideImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlPanel = controlPanel;
    this.detailLimitationTextView = detailLimitationTextView;
    this.endDate = endDate;
    this.endDateTimeLayout = endDateTimeLayout;
    this.endTimeTextView = endTimeTextView;
    this.limitationTextView = limitationTextView;
    this.messageLayout = messageLayout;
    this.popupLayout = popupLayout;
    this.startDate = startDate;
    this.startDateTimeLayout = startDateTimeLayout;
    this.startTimeTextView = startTimeTextView;
    this.timeFrameBackwardButton = timeFrameBackwardButton;
    this.timeFrameCloseButton = timeFrameCloseButton;
    this.timeFrameContinueButton = timeFrameContinueButton;
    this.timeFrameForwardButton = timeFrameForwardButton;
    this.timeFrameHeadIndicator = timeFrameHeadIndicator;
    this.timeFramePlayPauseButton = timeFramePlayPauseButton;
    this.timeFrameSnapshotImageView = timeFrameSnapshotImageView;
    this.timeFrameTimeline = timeFrameTimeline;
    this.timeFrameTimelineZoomInButton = timeFrameTimelineZoomInButton;
    this.timeFrameTimelineZoomOutButton = timeFrameTimelineZoomOutButton;
    this.timeFrameTitleLayout = timeFrameTitleLayout;
    this.timeFrameViewCell = timeFrameViewCell;
    this.timelineInfoButton = timelineInfoButton;
    this.timelineInfoPopupMenu = timelineInfoPopupMenu;
    this.tlideImageView = tlideImageView;
  }

  /**
   * The subclass decides how a new TimelineControl reaches the layout; this class only declares
   * the field.
   */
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

  public abstract void setViewModel(@Nullable PlaybackRangePickerViewModel viewModel);

  @Nullable
  public PlaybackRangePickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlaybackRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentPlaybackRangePickerBinding>inflateInternal(inflater, R.layout.fragment_playback_range_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<FragmentPlaybackRangePickerBinding>inflateInternal(inflater, R.layout.fragment_playback_range_picker, null, false, component);
  }

  public static FragmentPlaybackRangePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackRangePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses which binding is created for the view, so the view has to come from
    // this layout for the cast to hold.
    return (FragmentPlaybackRangePickerBinding)bind(component, view, R.layout.fragment_playback_range_picker);
  }
}
