/*
 * Abstract binding for the bottom_sheet_archive_or_export layout. It exposes the archive and
 * export text views, the archiveOrExport LinearLayout, a cover view and the playbackSpeedTitle
 * text, plus two bindable variables: a FeatureToggle and a SingleChannelViewModel. The setters are
 * abstract and the getters return the stored fields, so a subclass decides how new values reach
 * the views. The inflate and bind overloads that take no component pass DataBindingUtil's default
 * one on, and all of them resolve through ViewDataBinding with this one layout id.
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
import com.telvelia.vortex.common.FeatureToggle;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;

public abstract class BottomSheetArchiveOrExportBinding extends ViewDataBinding {
  @NonNull
  public final TextView archive;

  @NonNull
  public final LinearLayout archiveOrExport;

  @NonNull
  public final View cover;

  @NonNull
  public final TextView export;

  @NonNull
  public final TextView playbackSpeedTitle;

  /**
   * Read back unchanged by getFeatureToggle; null is allowed and is returned as is.
   */
  @Bindable
  protected FeatureToggle mFeatureToggle;

  /**
   * Held alongside mFeatureToggle; the subclass's setters decide how the two together drive the
   * views.
   */
  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * The views are stored in the order given, so a subclass must pass each one in the parameter
   * slot that matches its role, or values will bind to the wrong view.
   */
  public BottomSheetArchiveOrExportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView archive, LinearLayout archiveOrExport, View cover,
      TextView export, TextView playbackSpeedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archive = archive;
    this.archiveOrExport = archiveOrExport;
    this.cover = cover;
    this.export = export;
    this.playbackSpeedTitle = playbackSpeedTitle;
  }

  public abstract void setFeatureToggle(@Nullable FeatureToggle featureToggle);

  @Nullable
  public FeatureToggle getFeatureToggle() {
    return mFeatureToggle;
  }

  public abstract void setViewModel(@Nullable SingleChannelViewModel viewModel);

  @Nullable
  public SingleChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetArchiveOrExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetArchiveOrExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetArchiveOrExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller receives a detached view tree.
    return ViewDataBinding.<BottomSheetArchiveOrExportBinding>inflateInternal(inflater, R.layout.bottom_sheet_archive_or_export, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetArchiveOrExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<BottomSheetArchiveOrExportBinding>inflateInternal(inflater, R.layout.bottom_sheet_archive_or_export, root, attachToRoot, component);
  }

  public static BottomSheetArchiveOrExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetArchiveOrExportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout. The cast fails if the layout id maps to
    // another binding class.
    return (BottomSheetArchiveOrExportBinding)bind(component, view, R.layout.bottom_sheet_archive_or_export);
  }
}
