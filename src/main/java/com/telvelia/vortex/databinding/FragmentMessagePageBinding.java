/*
 * Declares the message page's binding surface: final fields for the views of
 * fragment_message_page, two bindable inputs (the empty-state text and a MessagePageControl), and
 * static factories that inflate the layout or attach to an existing view. A subclass fills in the
 * abstract setters and turns these inputs into view state. This class only holds the references
 * and hands creation to ViewDataBinding.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telvelia.vortex.main.message.MessagePageControl;

/**
 * Subclasses must implement both setters. The getters read the protected fields directly, so they
 * return whatever the last setter stored.
 */
public abstract class FragmentMessagePageBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is not reassigned afterwards.
   */
  @NonNull
  public final View block;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView emptyProvider;

  @NonNull
  public final LinearLayout emptyProviderLayout;

  @NonNull
  public final TextView emptyProviderText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ConstraintLayout messageFilterLayout;

  @NonNull
  public final ConstraintLayout messageProgressBar;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final SwipeRefreshLayout messageSwipeRefreshLayout;

  @Bindable
  protected String mEmptyEventText;

  @Bindable
  protected MessagePageControl mViewModel;

  /**
   * The subclass passes its observed-field count and then the views in this exact order after
   * mapping the inflated tree. A different order would put a view into the wrong typed field.
   */
  public FragmentMessagePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View block, ImageView emptyImage, LinearLayout emptyLayout, ImageView emptyProvider,
      LinearLayout emptyProviderLayout, TextView emptyProviderText, TextView emptyText,
      ImageView filterImage, TextView filterText, ConstraintLayout messageFilterLayout,
      ConstraintLayout messageProgressBar, RecyclerView messageRecyclerView,
      SwipeRefreshLayout messageSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyProvider = emptyProvider;
    this.emptyProviderLayout = emptyProviderLayout;
    this.emptyProviderText = emptyProviderText;
    this.emptyText = emptyText;
    this.filterImage = filterImage;
    this.filterText = filterText;
    this.messageFilterLayout = messageFilterLayout;
    this.messageProgressBar = messageProgressBar;
    this.messageRecyclerView = messageRecyclerView;
    this.messageSwipeRefreshLayout = messageSwipeRefreshLayout;
  }

  /**
   * Implementations store the text and schedule a rebind rather than updating emptyText at once.
   */
  public abstract void setEmptyEventText(@Nullable String emptyEventText);

  @Nullable
  public String getEmptyEventText() {
    return mEmptyEventText;
  }

  public abstract void setViewModel(@Nullable MessagePageControl viewModel);

  @Nullable
  public MessagePageControl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, so any binding adapters registered there apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_message_page and returns the binding built for that layout
    // and component.
    return ViewDataBinding.<FragmentMessagePageBinding>inflateInternal(inflater, R.layout.fragment_message_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the attaching form with no parent, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentMessagePageBinding>inflateInternal(inflater, R.layout.fragment_message_page, null, false, component);
  }

  public static FragmentMessagePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding over a view already inflated from fragment_message_page instead of
    // inflating a new one.
    return (FragmentMessagePageBinding)bind(component, view, R.layout.fragment_message_page);
  }
}
