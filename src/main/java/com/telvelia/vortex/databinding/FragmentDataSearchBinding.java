/*
 * Base type for the data-search fragment binding. It holds ten view references that a subclass
 * constructor passes in, and the bound DataSelectViewModel, which getViewModel returns and only a
 * subclass can set. The static inflate and bind methods all resolve the fragment_data_search
 * layout through ViewDataBinding, using DataBindingUtil's default component unless a component is
 * passed in.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvelia.vortex.R;
import com.telvelia.vortex.dataselect.DataSelectViewModel;

public abstract class FragmentDataSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView dataSearchRecyclerView;

  @NonNull
  public final View fullScreenBlock;

  @NonNull
  public final ProgressBar fullScreenLoading;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView searchFailedImage;

  @NonNull
  public final ConstraintLayout searchFailedLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final View searchLayoutDivider;

  @NonNull
  public final SearchView searchView;

  @Bindable
  protected DataSelectViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses. The views
   * arrive already looked up, in this parameter order.
   */
  public FragmentDataSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RecyclerView dataSearchRecyclerView, View fullScreenBlock,
      ProgressBar fullScreenLoading, ConstraintLayout layout, ImageView searchFailedImage,
      ConstraintLayout searchFailedLayout, ConstraintLayout searchLayout, View searchLayoutDivider,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.dataSearchRecyclerView = dataSearchRecyclerView;
    this.fullScreenBlock = fullScreenBlock;
    this.fullScreenLoading = fullScreenLoading;
    this.layout = layout;
    this.searchFailedImage = searchFailedImage;
    this.searchFailedLayout = searchFailedLayout;
    this.searchLayout = searchLayout;
    this.searchLayoutDivider = searchLayoutDivider;
    this.searchView = searchView;
  }

  public abstract void setViewModel(@Nullable DataSelectViewModel viewModel);

  @Nullable
  public DataSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDataSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate to the deprecated variants with the default
    // component, so every caller goes through the same inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDataSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDataSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataSearchBinding>inflateInternal(inflater, R.layout.fragment_data_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDataSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent leaves the root detached, so the root's layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentDataSearchBinding>inflateInternal(inflater, R.layout.fragment_data_search, null, false, component);
  }

  @Deprecated
  public static FragmentDataSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was inflated elsewhere from fragment_data_search and casts the
    // general result to this type.
    return (FragmentDataSearchBinding)bind(component, view, R.layout.fragment_data_search);
  }
}
