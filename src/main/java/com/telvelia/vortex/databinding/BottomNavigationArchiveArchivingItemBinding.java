/*
 * Abstract binding for the bottom_navigation_archive_archiving_item layout. It holds the layout's
 * ImageView archivingAnimation and a bindable ArchiveFileProvider field, and its static inflate
 * and bind helpers turn a LayoutInflater or an existing View into an instance through
 * ViewDataBinding. The overloads that take no component pass DataBindingUtil's default one to
 * those that do, so every path ends in inflateInternal or bind with the same layout id. Subclasses
 * must implement setArchiveFileProvider, while the getter only returns the stored field.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.archive.ArchiveFileProvider;

public abstract class BottomNavigationArchiveArchivingItemBinding extends ViewDataBinding {
  /**
   * View taken from the inflated layout and handed in by the subclass constructor; it is fixed for
   * the life of the binding.
   */
  @NonNull
  public final ImageView archivingAnimation;

  /**
   * Read back by getArchiveFileProvider. The setter is abstract here, so how a new value reaches
   * the views is up to the subclass.
   */
  @Bindable
  protected ArchiveFileProvider mArchiveFileProvider;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  public BottomNavigationArchiveArchivingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView archivingAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archivingAnimation = archivingAnimation;
  }

  public abstract void setArchiveFileProvider(@Nullable ArchiveFileProvider archiveFileProvider);

  @Nullable
  public ArchiveFileProvider getArchiveFileProvider() {
    return mArchiveFileProvider;
  }

  @NonNull
  public static BottomNavigationArchiveArchivingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attachToRoot choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomNavigationArchiveArchivingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomNavigationArchiveArchivingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached view tree and
    // must add it somewhere itself.
    return ViewDataBinding.<BottomNavigationArchiveArchivingItemBinding>inflateInternal(inflater, R.layout.bottom_navigation_archive_archiving_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BottomNavigationArchiveArchivingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BottomNavigationArchiveArchivingItemBinding>inflateInternal(inflater, R.layout.bottom_navigation_archive_archiving_item, root, attachToRoot, component);
  }

  public static BottomNavigationArchiveArchivingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomNavigationArchiveArchivingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout, since bind looks up the
    // binding class by layout id.
    return (BottomNavigationArchiveArchivingItemBinding)bind(component, view, R.layout.bottom_navigation_archive_archiving_item);
  }
}
