/*
 * Binds the views of the fragment_live_view layout to typed fields and holds three bindable
 * variables: a nullable Integer position, a view-cell control and a multi-channel view model. The
 * viewCellLayout field is itself a binding for a nested layout, so its views are reached through
 * it. The setters are abstract and left to a subclass, and each getter returns the last value
 * stored, which is null until its setter runs. Instances come from inflate, which builds a new
 * view tree, or from bind, which wraps one already inflated from this layout.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.multichannel.MultiChannelViewModel;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class FragmentLiveViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout device;

  @NonNull
  public final View focus;

  @NonNull
  public final ConstraintLayout liveLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout placeholder;

  @NonNull
  public final ImageView status;

  /**
   * Nested binding; the views of the included view-cell layout are reached through it.
   */
  @NonNull
  public final LayoutViewCellBinding viewCellLayout;

  /**
   * Boxed, so null is a possible value as well as any position; unboxing it without a check throws
   * NullPointerException.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ViewCellControl mViewCellControl;

  @Bindable
  protected MultiChannelViewModel mViewModel;

  /**
   * Stores the views and the nested binding the subclass located, each unchanged.
   */
  public FragmentLiveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout device, View focus, ConstraintLayout liveLayout, TextView name,
      RelativeLayout placeholder, ImageView status, LayoutViewCellBinding viewCellLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.device = device;
    this.focus = focus;
    this.liveLayout = liveLayout;
    this.name = name;
    this.placeholder = placeholder;
    this.status = status;
    this.viewCellLayout = viewCellLayout;
  }

  /**
   * Abstract; the subclass stores the value and refreshes the expressions that depend on it.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewCellControl(@Nullable ViewCellControl ViewCellControl);

  @Nullable
  public ViewCellControl getViewCellControl() {
    return mViewCellControl;
  }

  public abstract void setViewModel(@Nullable MultiChannelViewModel ViewModel);

  @Nullable
  public MultiChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; when attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentLiveViewBinding>inflateInternal(inflater, R.layout.fragment_live_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached until the caller adds it to a view group.
    return ViewDataBinding.<FragmentLiveViewBinding>inflateInternal(inflater, R.layout.fragment_live_view, null, false, component);
  }

  public static FragmentLiveViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_live_view; the base bind returns the
    // binding for that layout id.
    return (FragmentLiveViewBinding)bind(component, view, R.layout.fragment_live_view);
  }
}
