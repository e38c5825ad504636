/*
 * Gives typed access to the reboot-camera screen's views and to the camera-setting view model
 * bound to it. Callers either inflate the layout through an inflate overload or wrap an existing
 * tree with bind. Either path ends in the base class, which returns the concrete subclass for this
 * layout. The model sits in a protected field that the subclass's setViewModel writes and
 * getViewModel reads back.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.camerasetting.CameraSettingViewModel;

/**
 * The four view fields are final and non-null, each set once in the constructor.
 */
public abstract class FragmentRebootCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final View rebootCameraDivider;

  @NonNull
  public final ConstraintLayout rebootCameraTitleLayout;

  @NonNull
  public final ConstraintLayout rebootThisDeviceLayout;

  /**
   * Null until a view model is supplied.
   */
  @Bindable
  protected CameraSettingViewModel mViewModel;

  /**
   * The base constructor runs before any view reference is stored, as Java requires.
   */
  public FragmentRebootCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, View rebootCameraDivider, ConstraintLayout rebootCameraTitleLayout,
      ConstraintLayout rebootThisDeviceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.rebootCameraDivider = rebootCameraDivider;
    this.rebootCameraTitleLayout = rebootCameraTitleLayout;
    this.rebootThisDeviceLayout = rebootThisDeviceLayout;
  }

  public abstract void setViewModel(@Nullable CameraSettingViewModel viewModel);

  @Nullable
  public CameraSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRebootCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRebootCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached.
    return ViewDataBinding.<FragmentRebootCameraBinding>inflateInternal(inflater, R.layout.fragment_reboot_camera, null, false, component);
  }

  @NonNull
  public static FragmentRebootCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRebootCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing true for attachToRoot adds the tree to root during inflation.
    return ViewDataBinding.<FragmentRebootCameraBinding>inflateInternal(inflater, R.layout.fragment_reboot_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRebootCameraBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRebootCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (FragmentRebootCameraBinding)bind(component, view, R.layout.fragment_reboot_camera);
  }
}
