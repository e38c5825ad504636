/*
 * Declares the typed binding for the playback speed popup layout: it holds that layout's cover
 * view, six included item bindings, the popup container and a title, plus the two bindable
 * variables the layout reads. Callers get an instance through inflate or bind, then pass a
 * ViewCellControl and a SingleChannelViewModel to the abstract setters. The concrete subclass
 * implements those setters to store the value, mark it dirty and schedule a rebind. The getters
 * return whatever the setters last stored.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class LayoutPlaybackSpeedPopupBinding extends ViewDataBinding {
  /**
   * The subclass drives this view's visibility from the view model's popup state and makes a click
   * on it close the menu.
   */
  @NonNull
  public final View cover;

  /**
   * First of six included item bindings, one per speed choice; the subclass gives each a label, an
   * active flag and a click action, from 0.25x in the first to 8x in the sixth.
   */
  @NonNull
  public final VideoQualityItemBinding playbackSpeedItem1;

  @NonNull
  public final VideoQualityItemBinding playbackSpeedItem2;

  @NonNull
  public final VideoQualityItemBinding playbackSpeedItem3;

  @NonNull
  public final VideoQualityItemBinding playbackSpeedItem4;

  @NonNull
  public final VideoQualityItemBinding playbackSpeedItem5;

  @NonNull
  public final VideoQualityItemBinding playbackSpeedItem6;

  /**
   * Container whose state the subclass passes to the bottom sheet adapter as a raw integer.
   */
  @NonNull
  public final LinearLayout playbackSpeedPopup;

  @NonNull
  public final TextView playbackSpeedTitle;

  /**
   * Read at each binding pass; null is allowed and leaves every item inactive, because the missing
   * speed unboxes to 0f.
   */
  @Bindable
  protected ViewCellControl mViewCellControl;

  /**
   * Target of every click action and source of the popup state; while it is null, clicks on the
   * cover and the items do nothing.
   */
  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments are
   * stored unchanged.
   */
  public LayoutPlaybackSpeedPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cover, VideoQualityItemBinding playbackSpeedItem1,
      VideoQualityItemBinding playbackSpeedItem2, VideoQualityItemBinding playbackSpeedItem3,
      VideoQualityItemBinding playbackSpeedItem4, VideoQualityItemBinding playbackSpeedItem5,
      VideoQualityItemBinding playbackSpeedItem6, LinearLayout playbackSpeedPopup,
      TextView playbackSpeedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.playbackSpeedItem1 = playbackSpeedItem1;
    this.playbackSpeedItem2 = playbackSpeedItem2;
    this.playbackSpeedItem3 = playbackSpeedItem3;
    this.playbackSpeedItem4 = playbackSpeedItem4;
    this.playbackSpeedItem5 = playbackSpeedItem5;
    this.playbackSpeedItem6 = playbackSpeedItem6;
    this.playbackSpeedPopup = playbackSpeedPopup;
    this.playbackSpeedTitle = playbackSpeedTitle;
  }

  /**
   * Implementations only store the value, flag it dirty and request a rebind, so the views change
   * on the next binding pass rather than inside this call.
   */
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
   * Inflates the popup layout with the default binding component, attaching it to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutPlaybackSpeedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlaybackSpeedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlaybackSpeedPopupBinding>inflateInternal(inflater, R.layout.layout_playback_speed_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is detached and gets no layout params from a parent.
   */
  @NonNull
  public static LayoutPlaybackSpeedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlaybackSpeedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPlaybackSpeedPopupBinding>inflateInternal(inflater, R.layout.layout_playback_speed_popup, null, false, component);
  }

  /**
   * Binds to a view already inflated from the popup layout, using the default component.
   */
  public static LayoutPlaybackSpeedPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlaybackSpeedPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPlaybackSpeedPopupBinding)bind(component, view, R.layout.layout_playback_speed_popup);
  }
}
