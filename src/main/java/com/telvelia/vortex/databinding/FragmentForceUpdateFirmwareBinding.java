/*
 * Binds the views of the fragment_force_update_firmware layout to typed fields and carries one
 * bindable int, count, for that layout's expressions. Callers get an instance from an inflate
 * overload, which builds a new view tree, or from bind, which wraps a view already inflated from
 * this layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the overloads that take one. The subclass in FragmentForceUpdateFirmwareBindingImpl implements
 * setCount, which stores the value and schedules a rebind.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;

public abstract class FragmentForceUpdateFirmwareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView forceUpdateFirmwareIcon;

  @NonNull
  public final TextView forceUpdateFirmwareMessage;

  @NonNull
  public final TextView forceUpdateFirmwareTitle;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final ButtonSolidLargePrimary updateButton;

  /**
   * Last value passed to setCount, read by getCount and used when the message text is formatted;
   * it is 0 until the first set.
   */
  @Bindable
  protected int mCount;

  /**
   * Receives views the subclass has already located and stores them unchanged; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  public FragmentForceUpdateFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView forceUpdateFirmwareIcon, TextView forceUpdateFirmwareMessage,
      TextView forceUpdateFirmwareTitle, Button laterButton,
      ButtonSolidLargePrimary updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forceUpdateFirmwareIcon = forceUpdateFirmwareIcon;
    this.forceUpdateFirmwareMessage = forceUpdateFirmwareMessage;
    this.forceUpdateFirmwareTitle = forceUpdateFirmwareTitle;
    this.laterButton = laterButton;
    this.updateButton = updateButton;
  }

  public abstract void setCount(int count);

  public int getCount() {
    return mCount;
  }

  @NonNull
  public static FragmentForceUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForceUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id; when attachToRoot is false, root only supplies layout
    // parameters and the view is not added to it.
    return ViewDataBinding.<FragmentForceUpdateFirmwareBinding>inflateInternal(inflater, R.layout.fragment_force_update_firmware, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForceUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForceUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view stays detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentForceUpdateFirmwareBinding>inflateInternal(inflater, R.layout.fragment_force_update_firmware, null, false, component);
  }

  public static FragmentForceUpdateFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForceUpdateFirmwareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for this layout id; the cast assumes the view was inflated
    // from fragment_force_update_firmware.
    return (FragmentForceUpdateFirmwareBinding)bind(component, view, R.layout.fragment_force_update_firmware);
  }
}
