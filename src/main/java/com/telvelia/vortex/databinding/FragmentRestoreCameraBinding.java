/*
 * Gives typed access to the restore-camera screen, meaning its title layout, back button, divider
 * and factory-default layout, together with the camera-setting view model bound to it. The inflate
 * overloads create the tree from the restore layout, and the bind overloads wrap an existing tree.
 * Each path routes through the base class, which supplies the concrete subclass.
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
 * The view references are final and non-null, so callers can use them without null checks.
 */
public abstract class FragmentRestoreCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final View restoreCameraDivider;

  @NonNull
  public final ConstraintLayout restoreCameraTitleLayout;

  @NonNull
  public final ConstraintLayout restoreSettingsToFactoryDefaultLayout;

  /**
   * Holds the model most recently passed to setViewModel, or null.
   */
  @Bindable
  protected CameraSettingViewModel mViewModel;

  /**
   * The base constructor runs first, and then each view found in the tree is stored.
   */
  public FragmentRestoreCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton back, View restoreCameraDivider,
      ConstraintLayout restoreCameraTitleLayout,
      ConstraintLayout restoreSettingsToFactoryDefaultLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.restoreCameraDivider = restoreCameraDivider;
    this.restoreCameraTitleLayout = restoreCameraTitleLayout;
    this.restoreSettingsToFactoryDefaultLayout = restoreSettingsToFactoryDefaultLayout;
  }

  public abstract void setViewModel(@Nullable CameraSettingViewModel viewModel);

  @Nullable
  public CameraSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRestoreCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached.
    return ViewDataBinding.<FragmentRestoreCameraBinding>inflateInternal(inflater, R.layout.fragment_restore_camera, null, false, component);
  }

  @NonNull
  public static FragmentRestoreCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the library's default component is passed through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root receives the inflated tree.
    return ViewDataBinding.<FragmentRestoreCameraBinding>inflateInternal(inflater, R.layout.fragment_restore_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRestoreCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRestoreCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from this layout.
    return (FragmentRestoreCameraBinding)bind(component, view, R.layout.fragment_restore_camera);
  }
}
