/*
 * Declares the grid device item layout's views as public final fields, along with one bindable
 * DeviceItem variable and static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.grid_device_item, and uses
 * DataBindingUtil's default component when none is given. GridDeviceItemBindingImpl fills the
 * fields and implements setDeviceItem.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.DeviceItem;

public abstract class GridDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deviceItemLayout;

  @NonNull
  public final ImageButton deviceMoreButton;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceSubtitle;

  @NonNull
  public final ImageView noSnapshotOrUpgradeFirmwareImage;

  @NonNull
  public final ImageView snapshotImage;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Holds the last value passed to setDeviceItem and is null until one is set; getDeviceItem
   * returns it as is.
   */
  @Bindable
  protected DeviceItem mDeviceItem;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * slots it reserves.
   */
  public GridDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout deviceItemLayout, ImageButton deviceMoreButton, TextView deviceName,
      TextView deviceSubtitle, ImageView noSnapshotOrUpgradeFirmwareImage, ImageView snapshotImage,
      ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceItemLayout = deviceItemLayout;
    this.deviceMoreButton = deviceMoreButton;
    this.deviceName = deviceName;
    this.deviceSubtitle = deviceSubtitle;
    this.noSnapshotOrUpgradeFirmwareImage = noSnapshotOrUpgradeFirmwareImage;
    this.snapshotImage = snapshotImage;
    this.statusIcon = statusIcon;
  }

  /**
   * Implemented by the concrete binding, which stores the item and schedules the view update.
   */
  public abstract void setDeviceItem(@Nullable DeviceItem deviceItem);

  @Nullable
  public DeviceItem getDeviceItem() {
    return mDeviceItem;
  }

  @NonNull
  public static GridDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridDeviceItemBinding>inflateInternal(inflater, R.layout.grid_device_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GridDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridDeviceItemBinding>inflateInternal(inflater, R.layout.grid_device_item, null, false, component);
  }

  public static GridDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (GridDeviceItemBinding)bind(component, view, R.layout.grid_device_item);
  }
}
