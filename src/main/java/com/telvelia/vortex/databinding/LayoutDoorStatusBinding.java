/*
 * Declares the views and the view-model slot of the door status layout, and leaves setViewModel to
 * a generated subclass. Every inflate overload ends in inflateInternal with
 * R.layout.layout_door_status, and the overloads without a component argument supply
 * DataBindingUtil's default component. The bind overloads wrap a view that was already inflated
 * from that layout. Callers get back the subclass instance, typed as this class.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;

public abstract class LayoutDoorStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ConstraintLayout doorArrowLayout;

  @NonNull
  public final TextView doorLockStatus;

  @NonNull
  public final TextView doorName;

  /**
   * The subclass setViewModel writes this field and getViewModel reads it back; it stays null
   * until a view model is set.
   */
  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * The view arguments come from the subclass's mapped bindings array, and _localFieldCount sizes
   * the base class's table of observed fields.
   */
  public LayoutDoorStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowDown, ConstraintLayout doorArrowLayout, TextView doorLockStatus,
      TextView doorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.doorArrowLayout = doorArrowLayout;
    this.doorLockStatus = doorLockStatus;
    this.doorName = doorName;
  }

  public abstract void setViewModel(@Nullable SingleChannelViewModel viewModel);

  @Nullable
  public SingleChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutDoorStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDoorStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoorStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDoorStatusBinding>inflateInternal(inflater, R.layout.layout_door_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDoorStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached view tree, which the caller
    // must add to a parent itself.
    return ViewDataBinding.<LayoutDoorStatusBinding>inflateInternal(inflater, R.layout.layout_door_status, null, false, component);
  }

  public static LayoutDoorStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDoorStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view against this layout id and casts the result to this
    // type.
    return (LayoutDoorStatusBinding)bind(component, view, R.layout.layout_door_status);
  }
}
