/*
 * Declares the view fields and bindable values for an archive info row, and leaves the setters to
 * a subclass that tracks changes and refreshes the views. Every static inflate and bind method
 * reaches ViewDataBinding with R.layout.archive_info_item_row. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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

/**
 * Callers reach the row's views through the public final fields and set the three values through
 * the abstract setters.
 */
public abstract class ArchiveInfoItemRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemTitle;

  /**
   * These backing fields are read by the getters below and written by the subclass setters; each
   * getter returns null until its setter has run.
   */
  @Bindable
  protected String mContent;

  @Bindable
  protected Boolean mDividerVisible;

  @Bindable
  protected String mTitle;

  /**
   * The subclass passes these views in after casting them from the mapped layout, so each field is
   * fixed for the life of the binding.
   */
  public ArchiveInfoItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent, View itemDivider, LinearLayout itemLayout, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemDivider = itemDivider;
    this.itemLayout = itemLayout;
    this.itemTitle = itemTitle;
  }

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public Boolean getDividerVisible() {
    return mDividerVisible;
  }

  public abstract void setDividerVisible(@Nullable Boolean dividerVisible);

  @NonNull
  public static ArchiveInfoItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters; with true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArchiveInfoItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArchiveInfoItemRowBinding>inflateInternal(inflater, R.layout.archive_info_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static ArchiveInfoItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArchiveInfoItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ArchiveInfoItemRowBinding>inflateInternal(inflater, R.layout.archive_info_item_row, null, false, component);
  }

  public static ArchiveInfoItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArchiveInfoItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated archive_info_item_row layout.
    return (ArchiveInfoItemRowBinding)bind(component, view, R.layout.archive_info_item_row);
  }
}
