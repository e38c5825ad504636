/*
 * Declares the binding type for the standard-control layout, holding five views (audio and
 * fullscreen buttons, a title, and two switch containers) plus four bindable variables. The
 * getters return stored fields, while the setters are left abstract for a subclass that also
 * refreshes the views. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the variants that take one, which inflate or bind the
 * same layout resource.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;
import com.telvelia.vortex.singlechannel.StandardControl;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class LayoutStandardControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton audioButton;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final TextView standardControlTitle;

  @NonNull
  public final LinearLayout switchFisheyeControlButton;

  @NonNull
  public final LinearLayout switchPTZControlButton;

  @Bindable
  protected Boolean mIsLive;

  @Bindable
  protected StandardControl mStandardControl;

  @Bindable
  protected ViewCellControl mViewCellControl;

  @Bindable
  protected SingleChannelViewModel mViewModel;

  /**
   * The local-field count goes straight to ViewDataBinding and tells it how many observable
   * sources the subclass will register.
   */
  public LayoutStandardControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton audioButton, ImageButton fullscreenButton, TextView standardControlTitle,
      LinearLayout switchFisheyeControlButton, LinearLayout switchPTZControlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.fullscreenButton = fullscreenButton;
    this.standardControlTitle = standardControlTitle;
    this.switchFisheyeControlButton = switchFisheyeControlButton;
    this.switchPTZControlButton = switchPTZControlButton;
  }

  /**
   * The setters carry no body here; the subclass must store the value and schedule a rebind.
   */
  public abstract void setIsLive(@Nullable Boolean isLive);

  @Nullable
  public Boolean getIsLive() {
    return mIsLive;
  }

  public abstract void setStandardControl(@Nullable StandardControl standardControl);

  @Nullable
  public StandardControl getStandardControl() {
    return mStandardControl;
  }

  public abstract void setViewCellControl(@Nullable ViewCellControl viewCellControl);

  @Nullable
  public ViewCellControl getViewCellControl() {
    return mViewCellControl;
  }

  public abstract void setViewModel(@Nullable SingleChannelViewModel viewModel);

  @Nullable
  public SingleChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutStandardControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.inflate() instead.
   */
  @Deprecated
  @NonNull
  public static LayoutStandardControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<LayoutStandardControlBinding>inflateInternal(inflater, R.layout.layout_standard_control, null, false, component);
  }

  @NonNull
  public static LayoutStandardControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.inflate() instead.
   */
  @Deprecated
  @NonNull
  public static LayoutStandardControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the inflated view is added to root right away.
    return ViewDataBinding.<LayoutStandardControlBinding>inflateInternal(inflater, R.layout.layout_standard_control, root, attachToRoot, component);
  }

  public static LayoutStandardControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.bind() instead.
   */
  @Deprecated
  public static LayoutStandardControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast assumes the bound result is this
    // binding type.
    return (LayoutStandardControlBinding)bind(component, view, R.layout.layout_standard_control);
  }
}
