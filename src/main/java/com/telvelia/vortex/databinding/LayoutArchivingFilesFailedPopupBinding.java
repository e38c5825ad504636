/*
 * Declares the typed binding for the archiving-failed popup layout. It exposes the popup panel, a
 * cover view, the file information text and the archiveAgain and cancelArchiving rows as final
 * fields, plus a nullable MainViewModel variable. The constructor only stores views that a
 * subclass maps from the inflated hierarchy, and setViewModel is left abstract for that subclass.
 * Every inflate and bind overload resolves to layout_archiving_files_failed_popup, using the
 * default component unless a deprecated overload is given one.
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

public abstract class LayoutArchivingFilesFailedPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView archiveAgain;

  @NonNull
  public final LinearLayout archivingFilesFailedPopup;

  @NonNull
  public final View bottomSheetCover;

  @NonNull
  public final TextView cancelArchiving;

  @NonNull
  public final TextView fileInformation;

  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected MainViewModel mViewModel;

  public LayoutArchivingFilesFailedPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView archiveAgain, LinearLayout archivingFilesFailedPopup,
      View bottomSheetCover, TextView cancelArchiving, TextView fileInformation) {
    // _localFieldCount is the number of observed-field slots the base class reserves for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveAgain = archiveAgain;
    this.archivingFilesFailedPopup = archivingFilesFailedPopup;
    this.bottomSheetCover = bottomSheetCover;
    this.cancelArchiving = cancelArchiving;
    this.fileInformation = fileInformation;
  }

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static LayoutArchivingFilesFailedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so both overloads inflate the same layout through
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutArchivingFilesFailedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArchivingFilesFailedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutArchivingFilesFailedPopupBinding>inflateInternal(inflater, R.layout.layout_archiving_files_failed_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutArchivingFilesFailedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return ViewDataBinding.<LayoutArchivingFilesFailedPopupBinding>inflateInternal(inflater, R.layout.layout_archiving_files_failed_popup, null, false, component);
  }

  public static LayoutArchivingFilesFailedPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArchivingFilesFailedPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout being layout_archiving_files_failed_popup.
    return (LayoutArchivingFilesFailedPopupBinding)bind(component, view, R.layout.layout_archiving_files_failed_popup);
  }
}
