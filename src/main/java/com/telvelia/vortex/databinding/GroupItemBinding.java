/*
 * Declares the group header layout's views as public final fields: top and bottom spacing views, a
 * divider, icon and disclosure buttons, and the name text. It has no bindable variables. The
 * static inflate and bind overloads forward to ViewDataBinding with R.layout.group_item and supply
 * DataBindingUtil's default component when none is passed.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class GroupItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpacing;

  @NonNull
  public final ImageButton groupDisclosureButton;

  @NonNull
  public final View groupDivider;

  @NonNull
  public final ImageButton groupIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final View topSpacing;

  /**
   * The subclass passes in the views it located; the base class only receives the local field
   * count.
   */
  public GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpacing, ImageButton groupDisclosureButton, View groupDivider,
      ImageButton groupIcon, TextView groupName, View topSpacing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacing = bottomSpacing;
    this.groupDisclosureButton = groupDisclosureButton;
    this.groupDivider = groupDivider;
    this.groupIcon = groupIcon;
    this.groupName = groupName;
    this.topSpacing = topSpacing;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads end here or in the next method; the layout id selects
    // group_item.
    return ViewDataBinding.<GroupItemBinding>inflateInternal(inflater, R.layout.group_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupItemBinding>inflateInternal(inflater, R.layout.group_item, null, false, component);
  }

  public static GroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for the view.
    return (GroupItemBinding)bind(component, view, R.layout.group_item);
  }
}
