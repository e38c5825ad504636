/*
 * Exposes typed references to the four views of a search bar layout, plus the static entry points
 * that create a binding or attach one to an existing view. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.bars_searchbar_modal. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). No bindable values are declared, so callers only
 * read the view fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class BarsSearchbarModalBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchHint;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout searchView;

  /**
   * The subclass passes these views in already cast from the mapped layout: searchLayout is the
   * root, and searchView is nested inside it.
   */
  public BarsSearchbarModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchHint, ImageView searchImageView, ConstraintLayout searchLayout,
      ConstraintLayout searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHint = searchHint;
    this.searchImageView = searchImageView;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
  }

  @NonNull
  public static BarsSearchbarModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarsSearchbarModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BarsSearchbarModalBinding>inflateInternal(inflater, R.layout.bars_searchbar_modal, root, attachToRoot, component);
  }

  @NonNull
  public static BarsSearchbarModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarsSearchbarModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a container itself.
    return ViewDataBinding.<BarsSearchbarModalBinding>inflateInternal(inflater, R.layout.bars_searchbar_modal, null, false, component);
  }

  public static BarsSearchbarModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarsSearchbarModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated bars_searchbar_modal layout.
    return (BarsSearchbarModalBinding)bind(component, view, R.layout.bars_searchbar_modal);
  }
}
