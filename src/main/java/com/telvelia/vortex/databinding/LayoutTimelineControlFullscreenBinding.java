/*
 * Binds the fullscreen variant of the timeline control, layout_timeline_control_fullscreen,
 * exposing its ten views as typed fields and holding the same five layout variables as
 * LayoutTimelineControlBinding. Creation goes through inflate or bind, each reaching
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and with the
 * default binding component when none is given. Variables are set through abstract setters that a
 * concrete subclass provides, and the getters read them back from the protected fields, returning
 * null until set.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public abstract class LayoutTimelineControlFullscreenBinding extends ViewDataBinding {
  /**
   * These fields reference the views of the fullscreen layout, two of them ConstraintLayout
   * containers. The constructor stores each argument without checking it against the non-null
   * annotation.
   */
  @NonNull
  public final LinearLayout controlGroup;

  @NonNull
  public final ImageButton dummy;

  @NonNull
  public final CheckBox eventOnlyMode;

  @NonNull
  public final ConstraintLayout fullscreenDragAreaLayout;

  @NonNull
  public final ImageView fullscreenSnapshotImageView;

  @NonNull
  public final ImageView headIndicator;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageButton playbackSpeedButton;

  @NonNull
  public final ConstraintLayout standardControlLayout;

  @NonNull
  public final TimelineSurfaceView timeline;

  /**
   * The layout variables have the same types as in LayoutTimelineControlBinding, so the same
   * objects can be passed to either binding.
   */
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

  public LayoutTimelineControlFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout controlGroup, ImageButton dummy, CheckBox eventOnlyMode,
      ConstraintLayout fullscreenDragAreaLayout, ImageView fullscreenSnapshotImageView,
      ImageView headIndicator, ImageButton playPauseButton, ImageButton playbackSpeedButton,
      ConstraintLayout standardControlLayout, TimelineSurfaceView timeline) {
    // The component, root and observed-field count go to ViewDataBinding first, and only then are
    // the ten view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.controlGroup = controlGroup;
    this.dummy = dummy;
    this.eventOnlyMode = eventOnlyMode;
    this.fullscreenDragAreaLayout = fullscreenDragAreaLayout;
    this.fullscreenSnapshotImageView = fullscreenSnapshotImageView;
    this.headIndicator = headIndicator;
    this.playPauseButton = playPauseButton;
    this.playbackSpeedButton = playbackSpeedButton;
    this.standardControlLayout = standardControlLayout;
    this.timeline = timeline;
  }

  /**
   * The setter is abstract, and getMessageRangeControl, like the other getters, reads a protected
   * field, so it reports a value only if the subclass setter assigns it.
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
  public static LayoutTimelineControlFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached: the two-argument overload passes a null parent and attachToRoot
    // false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimelineControlFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTimelineControlFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root-aware inflate path ends here, and the layout id fixes which layout file is
    // inflated.
    return ViewDataBinding.<LayoutTimelineControlFullscreenBinding>inflateInternal(inflater, R.layout.layout_timeline_control_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTimelineControlFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTimelineControlFullscreenBinding>inflateInternal(inflater, R.layout.layout_timeline_control_fullscreen, null, false, component);
  }

  public static LayoutTimelineControlFullscreenBinding bind(@NonNull View view) {
    // This wraps an existing view inflated from the fullscreen layout, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTimelineControlFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding from the layout id, and the cast narrows the result
    // to this type.
    return (LayoutTimelineControlFullscreenBinding)bind(component, view, R.layout.layout_timeline_control_fullscreen);
  }
}
