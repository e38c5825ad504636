/*
 * Declares the view references and the five bindable variables of the single-channel activity
 * layout, with static ways to get an instance. The inflate and bind factories go through
 * ViewDataBinding using R.layout.activity_single_channel. A concrete subclass implements the
 * abstract setters, and the getters here only return the protected fields. Fields typed as other
 * binding classes hold the bindings of layouts included in this one, not plain views.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvelia.vortex.R;
import com.telvelia.vortex.common.FeatureToggle;
import com.telvelia.vortex.common.OrganizationInfo;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;
import com.telvelia.vortex.singlechannel.ViewCellControl;

/**
 * Each view field is final and assigned once in the constructor. The bindable variables are null
 * until their setters are called.
 */
public abstract class ActivitySingleChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView archivingHint;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final View bottomNavigationViewDivider;

  /**
   * Binding of an included bottom sheet layout; its own views are reached through this object.
   */
  @NonNull
  public final BottomSheetArchiveOrExportBinding bottomSheetArchiveOrExport;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final FrameLayout hostFrameLayout;

  /**
   * Live and playback each have their own field of the same popup binding type.
   */
  @NonNull
  public final LayoutVideoQualityPopupBinding liveVideoQualityPopupMenu;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final LayoutPlaybackSpeedPopupBinding playbackSpeedPopupMenu;

  @NonNull
  public final LayoutVideoQualityPopupBinding playbackVideoQualityPopupMenu;

  @NonNull
  public final ConstraintLayout popupLayout;

  @NonNull
  public final ConstraintLayout singleChannelLayout;

  @NonNull
  public final LayoutSingleChannelMorePopupBinding singleChannelMorePopupMenu;

  @NonNull
  public final LayoutSingleChannelSnapshotHintBinding snapshotHintLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final View titleLayoutDivider;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected FeatureToggle mFeatureToggle;

  /**
   * Live and playback use the same ViewCellControl type but are held in separate variables with
   * separate setters.
   */
  @Bindable
  protected ViewCellControl mLiveViewCellControl;

  /**
   * Holds the Companion object of OrganizationInfo, not an instance of it.
   */
  @Bindable
  protected OrganizationInfo.Companion mOrganizationInfo;

  @Bindable
  protected ViewCellControl mPlaybackViewCellControl;

  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The remaining arguments are stored,
   * unchanged, in the fields of the same names.
   */
  public ActivitySingleChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionButton, TextView archivingHint, BottomNavigationView bottomNavigationView,
      View bottomNavigationViewDivider, BottomSheetArchiveOrExportBinding bottomSheetArchiveOrExport,
      ImageButton cancelButton, FrameLayout hostFrameLayout,
      LayoutVideoQualityPopupBinding liveVideoQualityPopupMenu, ImageButton moreButton,
      LayoutPlaybackSpeedPopupBinding playbackSpeedPopupMenu,
      LayoutVideoQualityPopupBinding playbackVideoQualityPopupMenu, ConstraintLayout popupLayout,
      ConstraintLayout singleChannelLayout,
      LayoutSingleChannelMorePopupBinding singleChannelMorePopupMenu,
      LayoutSingleChannelSnapshotHintBinding snapshotHintLayout, ConstraintLayout titleLayout,
      View titleLayoutDivider, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.archivingHint = archivingHint;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomNavigationViewDivider = bottomNavigationViewDivider;
    this.bottomSheetArchiveOrExport = bottomSheetArchiveOrExport;
    this.cancelButton = cancelButton;
    this.hostFrameLayout = hostFrameLayout;
    this.liveVideoQualityPopupMenu = liveVideoQualityPopupMenu;
    this.moreButton = moreButton;
    this.playbackSpeedPopupMenu = playbackSpeedPopupMenu;
    this.playbackVideoQualityPopupMenu = playbackVideoQualityPopupMenu;
    this.popupLayout = popupLayout;
    this.singleChannelLayout = singleChannelLayout;
    this.singleChannelMorePopupMenu = singleChannelMorePopupMenu;
    this.snapshotHintLayout = snapshotHintLayout;
    this.titleLayout = titleLayout;
    this.titleLayoutDivider = titleLayoutDivider;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract: how the value is stored and rebound is left to the concrete subclass.
   */
  public abstract void setFeatureToggle(@Nullable FeatureToggle featureToggle);

  @Nullable
  public FeatureToggle getFeatureToggle() {
    return mFeatureToggle;
  }

  public abstract void setLiveViewCellControl(@Nullable ViewCellControl liveViewCellControl);

  @Nullable
  public ViewCellControl getLiveViewCellControl() {
    return mLiveViewCellControl;
  }

  public abstract void setOrganizationInfo(@Nullable OrganizationInfo.Companion organizationInfo);

  @Nullable
  public OrganizationInfo.Companion getOrganizationInfo() {
    return mOrganizationInfo;
  }

  public abstract void setPlaybackViewCellControl(@Nullable ViewCellControl playbackViewCellControl);

  @Nullable
  public ViewCellControl getPlaybackViewCellControl() {
    return mPlaybackViewCellControl;
  }

  public abstract void setViewModel(@Nullable SingleChannelViewModel viewModel);

  @Nullable
  public SingleChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySingleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and passes the parent and the attach flag
    // through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySingleChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated overload with an explicit component; the parent is null and attachToRoot is
    // false.
    return ViewDataBinding.<ActivitySingleChannelBinding>inflateInternal(inflater, R.layout.activity_single_channel, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySingleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; inflateInternal inflates the layout and returns its
    // binding typed as this class.
    return ViewDataBinding.<ActivitySingleChannelBinding>inflateInternal(inflater, R.layout.activity_single_channel, root, attachToRoot, component);
  }

  public static ActivitySingleChannelBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_single_channel.
    return (ActivitySingleChannelBinding)bind(component, view, R.layout.activity_single_channel);
  }
}
