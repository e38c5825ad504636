/*
 * Holds typed references to the four id-bearing views of the device files layout: a title row with
 * a close image, a divider and a list. Instances come from inflate or bind, and every overload of
 * both targets R.layout.fragment_archive_devicefiles. The layout binds no variables, so only the
 * view fields are exposed, with no setters or getters.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvelia.vortex.R;

public abstract class FragmentArchiveDevicefilesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout archiveFileListTitleLayout;

  @NonNull
  public final RecyclerView deviceFilesRecyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgClose;

  /**
   * The fields are final and set once here. _localFieldCount is passed through to the base to size
   * its observed slots.
   */
  public FragmentArchiveDevicefilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout archiveFileListTitleLayout,
      RecyclerView deviceFilesRecyclerView, View divider, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveFileListTitleLayout = archiveFileListTitleLayout;
    this.deviceFilesRecyclerView = deviceFilesRecyclerView;
    this.divider = divider;
    this.imgClose = imgClose;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static FragmentArchiveDevicefilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArchiveDevicefilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArchiveDevicefilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with this layout id.
    return ViewDataBinding.<FragmentArchiveDevicefilesBinding>inflateInternal(inflater, R.layout.fragment_archive_devicefiles, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentArchiveDevicefilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArchiveDevicefilesBinding>inflateInternal(inflater, R.layout.fragment_archive_devicefiles, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one. The view is expected to be the
   * root of this layout.
   */
  public static FragmentArchiveDevicefilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArchiveDevicefilesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentArchiveDevicefilesBinding)bind(component, view, R.layout.fragment_archive_devicefiles);
  }
}
