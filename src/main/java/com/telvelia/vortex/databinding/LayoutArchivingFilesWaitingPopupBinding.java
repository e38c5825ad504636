/*
 * Declares the views and the MainViewModel variable of the archiving-waiting popup layout, and
 * offers static ways to obtain a binding for it. Every inflate overload ends in inflateInternal
 * with layout_archiving_files_waiting_popup. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that is already inflated. setViewModel
 * is abstract, so a subclass decides how storing the view model triggers a rebind.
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

public abstract class LayoutArchivingFilesWaitingPopupBinding extends ViewDataBinding {
  /**
   * View fields are final and set once by the constructor, so they stay tied to a single inflated
   * hierarchy.
   */
  @NonNull
  public final LinearLayout archivingFilesWaitingPopup;

  @NonNull
  public final View bottomSheetCover;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView cancelArchiving;

  @NonNull
  public final TextView fileInformation;

  /**
   * Readable through getViewModel, but only a subclass's setViewModel assigns it.
   */
  @Bindable
  protected MainViewModel mViewModel;

  public LayoutArchivingFilesWaitingPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout archivingFilesWaitingPopup, View bottomSheetCover,
      TextView bottomSheetTitle, TextView cancelArchiving, TextView fileInformation) {
    // _localFieldCount goes to the superclass, which sizes its slots for observed fields with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.archivingFilesWaitingPopup = archivingFilesWaitingPopup;
    this.bottomSheetCover = bottomSheetCover;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelArchiving = cancelArchiving;
    this.fileInformation = fileInformation;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutArchivingFilesWaitingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutArchivingFilesWaitingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutArchivingFilesWaitingPopupBinding>inflateInternal(inflater, R.layout.layout_archiving_files_waiting_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutArchivingFilesWaitingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutArchivingFilesWaitingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutArchivingFilesWaitingPopupBinding>inflateInternal(inflater, R.layout.layout_archiving_files_waiting_popup, null, false, component);
  }

  public static LayoutArchivingFilesWaitingPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArchivingFilesWaitingPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout; the result is cast to this binding type.
    return (LayoutArchivingFilesWaitingPopupBinding)bind(component, view, R.layout.layout_archiving_files_waiting_popup);
  }
}
