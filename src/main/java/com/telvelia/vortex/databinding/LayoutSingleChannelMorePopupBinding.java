/*
 * Abstract binding for the single-channel more popup: it exposes the popup's views as public final
 * fields and holds two bindable inputs, a FeatureToggle and a SingleChannelViewModel, whose
 * setters a subclass supplies. Callers create it through inflate or bind, which use this layout's
 * resource id and, when no component is given, DataBindingUtil's default component. The subclass
 * reads both inputs to drive the views' visibility, text and click handling.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.FeatureToggle;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;

public abstract class LayoutSingleChannelMorePopupBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetCover;

  @NonNull
  public final TextView cameraInformation;

  @NonNull
  public final TextView cameraSettings;

  @NonNull
  public final TextView debug;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView fitScreenWithRatio;

  @NonNull
  public final SwitchCompat fitScreenWithRatioSwitch;

  @NonNull
  public final TextView moveToGroup;

  @NonNull
  public final LinearLayout singleChannelMorePopup;

  @NonNull
  public final TextView videoQuality;

  /**
   * Checked against the view model's device in the subclass to decide whether cameraSettings is
   * shown.
   */
  @Bindable
  protected FeatureToggle mFeatureToggle;

  /**
   * Source of the popup state, the fit-screen switch value, the device shown in the header and the
   * click actions.
   */
  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * Arguments arrive in the order of the view fields above, and the subclass casts each one from
   * its bindings array.
   */
  public LayoutSingleChannelMorePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetCover, TextView cameraInformation,
      TextView cameraSettings, TextView debug, TextView deviceName, TextView fitScreenWithRatio,
      SwitchCompat fitScreenWithRatioSwitch, TextView moveToGroup,
      LinearLayout singleChannelMorePopup, TextView videoQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCover = bottomSheetCover;
    this.cameraInformation = cameraInformation;
    this.cameraSettings = cameraSettings;
    this.debug = debug;
    this.deviceName = deviceName;
    this.fitScreenWithRatio = fitScreenWithRatio;
    this.fitScreenWithRatioSwitch = fitScreenWithRatioSwitch;
    this.moveToGroup = moveToGroup;
    this.singleChannelMorePopup = singleChannelMorePopup;
    this.videoQuality = videoQuality;
  }

  /**
   * The implementation records the new toggle, marks it dirty and requests a rebind.
   */
  public abstract void setFeatureToggle(@Nullable FeatureToggle featureToggle);

  @Nullable
  public FeatureToggle getFeatureToggle() {
    return mFeatureToggle;
  }

  public abstract void setViewModel(@Nullable SingleChannelViewModel viewModel);

  @Nullable
  public SingleChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSingleChannelMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take the default component delegate to this deprecated overload, which
   * takes an explicit component.
   */
  @Deprecated
  @NonNull
  public static LayoutSingleChannelMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSingleChannelMorePopupBinding>inflateInternal(inflater, R.layout.layout_single_channel_more_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleChannelMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSingleChannelMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached.
    return ViewDataBinding.<LayoutSingleChannelMorePopupBinding>inflateInternal(inflater, R.layout.layout_single_channel_more_popup, null, false, component);
  }

  public static LayoutSingleChannelMorePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSingleChannelMorePopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (LayoutSingleChannelMorePopupBinding)bind(component, view, R.layout.layout_single_channel_more_popup);
  }
}
