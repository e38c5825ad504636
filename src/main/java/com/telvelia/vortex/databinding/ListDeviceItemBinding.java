/*
 * Declares the view fields and the bindable device item for the device list row layout, and offers
 * static factories that inflate R.layout.list_device_item or bind an existing view. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated ones, which call into ViewDataBinding to build the concrete binding. The subclass
 * fills mDeviceItem through setDeviceItem, and getDeviceItem reads it back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.DeviceItem;

public abstract class ListDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deviceDeleteButton;

  @NonNull
  public final LinearLayout deviceItemLayout;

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
   * Written by the subclass setter; stays null until a device item is set.
   */
  @Bindable
  protected DeviceItem mDeviceItem;

  /**
   * Only stores the view references passed in by the subclass; _localFieldCount tells the base
   * class how many observed fields to track.
   */
  public ListDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deviceDeleteButton, LinearLayout deviceItemLayout, ImageButton deviceMoreButton,
      TextView deviceName, TextView deviceSubtitle, ImageView noSnapshotOrUpgradeFirmwareImage,
      ImageView snapshotImage, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceDeleteButton = deviceDeleteButton;
    this.deviceItemLayout = deviceItemLayout;
    this.deviceMoreButton = deviceMoreButton;
    this.deviceName = deviceName;
    this.deviceSubtitle = deviceSubtitle;
    this.noSnapshotOrUpgradeFirmwareImage = noSnapshotOrUpgradeFirmwareImage;
    this.snapshotImage = snapshotImage;
    this.statusIcon = statusIcon;
  }

  public abstract void setDeviceItem(@Nullable DeviceItem deviceItem);

  @Nullable
  public DeviceItem getDeviceItem() {
    return mDeviceItem;
  }

  @NonNull
  public static ListDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ListDeviceItemBinding bind(@NonNull View view) {
    // Expects a view inflated from list_device_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed list_device_item layout and returns its binding, typed by the generic
    // argument.
    return ViewDataBinding.<ListDeviceItemBinding>inflateInternal(inflater, R.layout.list_device_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListDeviceItemBinding>inflateInternal(inflater, R.layout.list_device_item, null, false, component);
  }

  @Deprecated
  public static ListDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout is a ListDeviceItemBinding.
    return (ListDeviceItemBinding)bind(component, view, R.layout.list_device_item);
  }
}
