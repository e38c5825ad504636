/*
 * Declares the binding for the fragment_playback layout. It holds the layout's views and six
 * included layouts as final fields, and six bindable variables with getters. The setters are
 * abstract, so a subclass must store each variable and schedule the rebind. Static inflate and
 * bind methods create an instance from a LayoutInflater or from an existing view, using the
 * default binding component unless one is given.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.StandardControlTitle;
import com.telvelia.vortex.common.timeline.MessageRangeControl;
import com.telvelia.vortex.common.timeline.TimelineControl;
import com.telvelia.vortex.singlechannel.PlaybackCollapseController;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;
import com.telvelia.vortex.singlechannel.StandardControl;
import com.telvelia.vortex.singlechannel.ViewCellControl;

/**
 * Callers use this type, while the concrete subclass that ends up in use holds the actual binding
 * logic.
 */
public abstract class FragmentPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView collapsibleLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout playbackLayout;

  @NonNull
  public final LayoutStandardControlBinding standardControlLayout;

  @NonNull
  public final LayoutStandardControlFullscreenBinding standardControlLayoutFullscreen;

  @NonNull
  public final StandardControlTitle standardControlTitleLayout;

  @NonNull
  public final LayoutTimelineControlBinding timelineControlLayout;

  @NonNull
  public final LayoutTimelineControlFullscreenBinding timelineControlLayoutFullscreen;

  @NonNull
  public final LayoutViewCellBinding viewCellLayout;

  /**
   * The six protected fields are written only by the subclass setters; the getters simply return
   * whatever was last set, which may be null.
   */
  @Bindable
  protected PlaybackCollapseController mCollapseController;

  @Bindable
  protected MessageRangeControl mMessageRangeControl;

  @Bindable
  protected StandardControl mStandardControl;

  @Bindable
  protected TimelineControl mTimelineControl;

  @Bindable
  protected ViewCellControl mViewCellControl;

  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * Receives views and included bindings that the subclass has already resolved. _localFieldCount
   * is the number of observable fields the subclass tracks.
   */
  public FragmentPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ScrollView collapsibleLayout, View divider1, View divider2,
                                    ConstraintLayout playbackLayout,
                                    LayoutStandardControlBinding standardControlLayout,
                                    LayoutStandardControlFullscreenBinding standardControlLayoutFullscreen,
                                    StandardControlTitle standardControlTitleLayout,
                                    LayoutTimelineControlBinding timelineControlLayout,
                                    LayoutTimelineControlFullscreenBinding timelineControlLayoutFullscreen,
                                    LayoutViewCellBinding viewCellLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsibleLayout = collapsibleLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.playbackLayout = playbackLayout;
    this.standardControlLayout = standardControlLayout;
    this.standardControlLayoutFullscreen = standardControlLayoutFullscreen;
    this.standardControlTitleLayout = standardControlTitleLayout;
    this.timelineControlLayout = timelineControlLayout;
    this.timelineControlLayoutFullscreen = timelineControlLayoutFullscreen;
    this.viewCellLayout = viewCellLayout;
  }

  /**
   * Each abstract setter must store its value in the matching field so that the getter returns it.
   */
  public abstract void setCollapseController(@Nullable PlaybackCollapseController collapseController);

  @Nullable
  public PlaybackCollapseController getCollapseController() {
    return mCollapseController;
  }

  public abstract void setMessageRangeControl(@Nullable MessageRangeControl messageRangeControl);

  @Nullable
  public MessageRangeControl getMessageRangeControl() {
    return mMessageRangeControl;
  }

  public abstract void setStandardControl(@Nullable StandardControl standardControl);

  @Nullable
  public StandardControl getStandardControl() {
    return mStandardControl;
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

  /**
   * Inflates fragment_playback with no parent and without attaching it, using the default
   * component.
   */
  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent lets the inflated root take its layout parameters; attachToRoot decides whether it
   * is also added to that parent.
   */
  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the result is never attached to a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackBinding>inflateInternal(inflater, R.layout.fragment_playback, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackBinding>inflateInternal(inflater, R.layout.fragment_playback, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class result to this type, which assumes the view was inflated from
   * fragment_playback.
   */
  @Deprecated
  public static FragmentPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlaybackBinding)bind(component, view, R.layout.fragment_playback);
  }
}
