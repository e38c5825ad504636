/*
 * Declares the typed binding for the archive popup layout. It exposes the popup panel, its title,
 * a cover view and the four action rows as final fields, plus a nullable MainViewModel variable.
 * The constructor only stores view references handed in by the subclass, which maps them from the
 * inflated hierarchy. All inflate and bind overloads resolve to layout_archive_popup, falling back
 * to the default component when the caller does not pass one to a deprecated overload.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.main.MainViewModel;

public abstract class LayoutArchivePopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout archivePopup;

  @NonNull
  public final TextView archiveTitle;

  @NonNull
  public final View bottomSheetCover;

  @NonNull
  public final TextView deleteThisFile;

  @NonNull
  public final TextView downloadThisFile;

  @NonNull
  public final TextView editFileName;

  @NonNull
  public final TextView fileInformation;

  @NonNull
  public final TextView shareThisFile;

  /**
   * Changed only through setViewModel. The implementation's setter marks the view model dirty so
   * the next rebind re-reads and re-observes its LiveData.
   */
  @Bindable
  protected MainViewModel mViewModel;

  public LayoutArchivePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout archivePopup, TextView archiveTitle, View bottomSheetCover, TextView deleteThisFile,
      TextView downloadThisFile, TextView editFileName, TextView fileInformation, TextView shareThisFile) {
    // _localFieldCount sizes the observed-field slots the base class keeps; the shown subclass
    // passes 2, one per LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.archivePopup = archivePopup;
    this.archiveTitle = archiveTitle;
    this.bottomSheetCover = bottomSheetCover;
    this.deleteThisFile = deleteThisFile;
    this.downloadThisFile = downloadThisFile;
    this.editFileName = editFileName;
    this.fileInformation = fileInformation;
    this.shareThisFile = shareThisFile;
  }

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is accepted. The implementation then reads no LiveData, so the state unboxes to 0 and the
   * title to null.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static LayoutArchivePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutArchivePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArchivePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutArchivePopupBinding>inflateInternal(inflater, R.layout.layout_archive_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutArchivePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // params.
    return ViewDataBinding.<LayoutArchivePopupBinding>inflateInternal(inflater, R.layout.layout_archive_popup, null, false, component);
  }

  public static LayoutArchivePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArchivePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is layout_archive_popup.
    return (LayoutArchivePopupBinding)bind(component, view, R.layout.layout_archive_popup);
  }
}
