/*
 * Holds typed references to the views of the archive screen layout and to the three variables it
 * binds: an archive file provider, the main view model and the outdated-firmware companion.
 * Callers get an instance through inflate or bind, and every overload of both ends up at
 * R.layout.fragment_archive. After that, callers set the variables. Whether setting a variable
 * redraws the views is decided by the subclass setters. The getters return the last value stored,
 * so they give null until a setter has run.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvelia.vortex.R;
import com.telvelia.vortex.archive.ArchiveFileProvider;
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager;
import com.telvelia.vortex.main.MainViewModel;

/**
 * Leaves the setters and the binding logic to a subclass. Each view field is final and assigned
 * once in the constructor, so the references stay fixed for the life of the binding.
 */
public abstract class FragmentArchiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allFilesLayout;

  @NonNull
  public final TextView allFilesText;

  /**
   * Typed as the included toolbar's own binding rather than a plain view, so values can be passed
   * into the toolbar through it.
   */
  @NonNull
  public final LayoutCollapsingToolbarBinding archiveCollapsingToolbar;

  @NonNull
  public final SwipeRefreshLayout archiveSwipeRefreshLayout;

  @NonNull
  public final ImageView archivingFilesButton;

  @NonNull
  public final ImageView archivingFilesIcon;

  @NonNull
  public final ConstraintLayout archivingFilesLayout;

  @NonNull
  public final View block;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listAllFiles;

  @NonNull
  public final RecyclerView listDeviceFiles;

  @NonNull
  public final ConstraintLayout moreByDevicesLayout;

  @NonNull
  public final TextView moreByDevicesText;

  /**
   * Backing fields for the bound variables. They are protected so subclass setters can write them,
   * and they stay null until set.
   */
  @Bindable
  protected ArchiveFileProvider mArchiveFileProvider;

  @Bindable
  protected MainViewModel mMainViewModel;

  @Bindable
  protected OutdatedFirmwareManager.Companion mOutdatedFirmwareManager;

  public FragmentArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allFilesLayout, TextView allFilesText,
      LayoutCollapsingToolbarBinding archiveCollapsingToolbar,
      SwipeRefreshLayout archiveSwipeRefreshLayout, ImageView archivingFilesButton,
      ImageView archivingFilesIcon, ConstraintLayout archivingFilesLayout, View block,
      ImageView emptyIcon, TextView emptyText, RecyclerView listAllFiles,
      RecyclerView listDeviceFiles, ConstraintLayout moreByDevicesLayout,
      TextView moreByDevicesText) {
    // The base constructor runs before any field is assigned. _localFieldCount tells the base how
    // many observable sources this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.allFilesLayout = allFilesLayout;
    this.allFilesText = allFilesText;
    this.archiveCollapsingToolbar = archiveCollapsingToolbar;
    this.archiveSwipeRefreshLayout = archiveSwipeRefreshLayout;
    this.archivingFilesButton = archivingFilesButton;
    this.archivingFilesIcon = archivingFilesIcon;
    this.archivingFilesLayout = archivingFilesLayout;
    this.block = block;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.listAllFiles = listAllFiles;
    this.listDeviceFiles = listDeviceFiles;
    this.moreByDevicesLayout = moreByDevicesLayout;
    this.moreByDevicesText = moreByDevicesText;
  }

  /**
   * The subclass decides whether setting this value triggers a redraw. The getter below only reads
   * the stored field.
   */
  public abstract void setArchiveFileProvider(@Nullable ArchiveFileProvider archiveFileProvider);

  @Nullable
  public ArchiveFileProvider getArchiveFileProvider() {
    return mArchiveFileProvider;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setOutdatedFirmwareManager(
      @Nullable OutdatedFirmwareManager.Companion outdatedFirmwareManager);

  @Nullable
  public OutdatedFirmwareManager.Companion getOutdatedFirmwareManager() {
    return mOutdatedFirmwareManager;
  }

  /**
   * Uses the default binding component. attachToRoot follows LayoutInflater rules: when true, the
   * inflated tree is added to root.
   */
  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent is available to shape the root's
   * layout params.
   */
  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call, which inflates R.layout.fragment_archive.
    return ViewDataBinding.<FragmentArchiveBinding>inflateInternal(inflater, R.layout.fragment_archive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArchiveBinding>inflateInternal(inflater, R.layout.fragment_archive, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one. The view is expected to
   * be the root of R.layout.fragment_archive.
   */
  public static FragmentArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArchiveBinding)bind(component, view, R.layout.fragment_archive);
  }
}
