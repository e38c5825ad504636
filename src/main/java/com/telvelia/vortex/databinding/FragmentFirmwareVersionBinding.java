/*
 * Declares the typed handle to the firmware page: fourteen views that the layout gives ids, all
 * set once in the constructor, and two bindable variables read by the layout's expressions. The
 * variable setters are abstract, so the subclass decides how a new value reaches the views. The
 * getters here just return the stored field. Every inflate and bind overload ends in the data
 * binding library, using DataBindingUtil.getDefaultComponent() unless a component is given.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.FlavorConfig;
import com.telvelia.vortex.R;
import com.telvelia.vortex.camerasetting.CameraSettingViewModel;

/**
 * Holds the views of R.layout.fragment_firmware_version and its two variables: the camera's
 * CameraSettingViewModel (target firmware, update info) and FlavorConfig's companion (the
 * product site link).
 */
public abstract class FragmentFirmwareVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView availableUpgradeText;

  @NonNull
  public final LinearLayout availableVersionLayout;

  @NonNull
  public final TextView availableVersionTitle;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView firmwareText;

  /**
   * Typed as a plain View, so only View methods are available on this divider.
   */
  @NonNull
  public final View firmwareVersionDivider;

  @NonNull
  public final ConstraintLayout firmwareVersionTitleLayout;

  @NonNull
  public final TextView moreInfoText;

  @NonNull
  public final TextView updateInfoText;

  @NonNull
  public final Button upgradeFirmwareButton;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final TextView telveliaUrlText;

  @Bindable
  protected FlavorConfig.Companion mFlavorConfig;

  /**
   * Null until a value is stored; layout expressions that read it then fall back to default
   * values, since data binding checks for null instead of throwing.
   */
  @Bindable
  protected CameraSettingViewModel mViewModel;

  /**
   * Eight of the parameters are TextViews and two are LinearLayouts, so a swapped order in the
   * subclass's call still compiles but binds the wrong views.
   */
  public FragmentFirmwareVersionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView availableUpgradeText, LinearLayout availableVersionLayout, TextView availableVersionTitle, ImageButton back, TextView firmwareText, View firmwareVersionDivider, ConstraintLayout firmwareVersionTitleLayout, TextView moreInfoText, TextView updateInfoText, Button upgradeFirmwareButton, LinearLayout versionLayout, TextView versionText, TextView versionTitle, TextView telveliaUrlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableUpgradeText = availableUpgradeText;
    this.availableVersionLayout = availableVersionLayout;
    this.availableVersionTitle = availableVersionTitle;
    this.back = back;
    this.firmwareText = firmwareText;
    this.firmwareVersionDivider = firmwareVersionDivider;
    this.firmwareVersionTitleLayout = firmwareVersionTitleLayout;
    this.moreInfoText = moreInfoText;
    this.updateInfoText = updateInfoText;
    this.upgradeFirmwareButton = upgradeFirmwareButton;
    this.versionLayout = versionLayout;
    this.versionText = versionText;
    this.versionTitle = versionTitle;
    this.telveliaUrlText = telveliaUrlText;
  }

  /**
   * Abstract, so storing the value and refreshing the views are left to the subclass.
   */
  public abstract void setFlavorConfig(@Nullable FlavorConfig.Companion flavorConfig);

  @Nullable
  public FlavorConfig.Companion getFlavorConfig() {
    // Returns mFlavorConfig as is, null if nothing has been stored.
    return mFlavorConfig;
  }

  public abstract void setViewModel(@Nullable CameraSettingViewModel viewModel);

  @Nullable
  public CameraSettingViewModel getViewModel() {
    // Returns mViewModel as is, null if nothing has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentFirmwareVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirmwareVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirmwareVersionBinding>inflateInternal(inflater, R.layout.fragment_firmware_version, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirmwareVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirmwareVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root's layout_ attributes apply only after the caller attaches it.
    return ViewDataBinding.<FragmentFirmwareVersionBinding>inflateInternal(inflater, R.layout.fragment_firmware_version, null, false, component);
  }

  public static FragmentFirmwareVersionBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirmwareVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_firmware_version layout.
    return (FragmentFirmwareVersionBinding)bind(component, view, R.layout.fragment_firmware_version);
  }
}
