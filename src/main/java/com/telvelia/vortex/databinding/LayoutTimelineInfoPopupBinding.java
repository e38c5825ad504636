/*
 * Declares typed handles for the views of the timeline info popup layout and a slot for a
 * PlaybackRangePickerViewModel, and leaves the binding of values to a concrete subclass. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.layout_timeline_info_popup, and each shorter form fills in
 * DataBindingUtil.getDefaultComponent(). The bind methods attach to a view of that layout that is
 * already inflated. Callers get an instance through these factories and then call setViewModel, so
 * the subclass can read the model's state.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel;

public abstract class LayoutTimelineInfoPopupBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetCover;

  @NonNull
  public final View generalRecordedColor;

  @NonNull
  public final TextView generalRecordedTitle;

  @NonNull
  public final ImageView generalRecordingColor;

  @NonNull
  public final TextView generalRecordingTitle;

  @NonNull
  public final LinearLayout timelineInfoPopup;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vcaRecordingColor;

  @NonNull
  public final TextView vcaRecordingTitle;

  /**
   * getViewModel returns this field. The shown subclass assigns it only in setViewModel, so it
   * stays null until a caller sets a model.
   */
  @Bindable
  protected PlaybackRangePickerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may watch. The
   * shown subclass passes 1. The view arguments have already been found in the inflated hierarchy
   * and are stored unchanged.
   */
  public LayoutTimelineInfoPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetCover, View generalRecordedColor,
      TextView generalRecordedTitle, ImageView generalRecordingColor,
      TextView generalRecordingTitle, LinearLayout timelineInfoPopup, TextView title,
      View vcaRecordingColor, TextView vcaRecordingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCover = bottomSheetCover;
    this.generalRecordedColor = generalRecordedColor;
    this.generalRecordedTitle = generalRecordedTitle;
    this.generalRecordingColor = generalRecordingColor;
    this.generalRecordingTitle = generalRecordingTitle;
    this.timelineInfoPopup = timelineInfoPopup;
    this.title = title;
    this.vcaRecordingColor = vcaRecordingColor;
    this.vcaRecordingTitle = vcaRecordingTitle;
  }

  /**
   * Null is allowed. The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PlaybackRangePickerViewModel viewModel);

  @Nullable
  public PlaybackRangePickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTimelineInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimelineInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. When attachToRoot is true, the inflated layout is added
   * to root.
   */
  @NonNull
  @Deprecated
  public static LayoutTimelineInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTimelineInfoPopupBinding>inflateInternal(inflater, R.layout.layout_timeline_info_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTimelineInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<LayoutTimelineInfoPopupBinding>inflateInternal(inflater, R.layout.layout_timeline_info_popup, null, false, component);
  }

  public static LayoutTimelineInfoPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTimelineInfoPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_timeline_info_popup, because the base
    // bind looks up the binding for that layout id.
    return (LayoutTimelineInfoPopupBinding)bind(component, view, R.layout.layout_timeline_info_popup);
  }
}
