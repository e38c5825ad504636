/*
 * Declares the typed binding for the firmware upgrade hint layout. It holds upgradeImageView and
 * the CameraSettingViewModel variable, and its static inflate and bind methods create or attach an
 * instance for layout_firmware_version_upgrade_hint. A concrete subclass supplies setViewModel and
 * the view updates.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.camerasetting.CameraSettingViewModel;

public abstract class LayoutFirmwareVersionUpgradeHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView upgradeImageView;

  /**
   * Kept here so getViewModel can return it; the subclass's setViewModel writes it.
   */
  @Bindable
  protected CameraSettingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  public LayoutFirmwareVersionUpgradeHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView upgradeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeImageView = upgradeImageView;
  }

  public abstract void setViewModel(@Nullable CameraSettingViewModel viewModel);

  @Nullable
  public CameraSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFirmwareVersionUpgradeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short inflate forms fall back to the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFirmwareVersionUpgradeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFirmwareVersionUpgradeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is not added to any view group.
    return ViewDataBinding.<LayoutFirmwareVersionUpgradeHintBinding>inflateInternal(inflater, R.layout.layout_firmware_version_upgrade_hint, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFirmwareVersionUpgradeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFirmwareVersionUpgradeHintBinding>inflateInternal(inflater, R.layout.layout_firmware_version_upgrade_hint, root, attachToRoot, component);
  }

  public static LayoutFirmwareVersionUpgradeHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFirmwareVersionUpgradeHintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast relies on that view having come from this layout.
    return (LayoutFirmwareVersionUpgradeHintBinding)bind(component, view, R.layout.layout_firmware_version_upgrade_hint);
  }
}
