/*
 * Declares the views and bindable variables of the orientation fragment's binding, plus static
 * factories that either inflate R.layout.fragment_orientation or attach to a view already inflated
 * from it. Subclasses implement the two abstract setters, and the getters only return the
 * protected mViewModel and mViewCellControl fields. The constructor stores the views and included
 * bindings it is handed and forwards the observed-field count to ViewDataBinding.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.camerasetting.OrientationViewModel;
import com.telvelia.vortex.common.ButtonOrientation;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class FragmentOrientationBinding extends ViewDataBinding {
  @NonNull
  public final ButtonOrientation flipButton;

  @NonNull
  public final View fullScreenBlock;

  @NonNull
  public final ButtonOrientation leftButton;

  @NonNull
  public final ButtonOrientation mirrorButton;

  @NonNull
  public final TextView orientation;

  /**
   * Holds the binding of an included layout rather than a plain view; viewCellLayout below is
   * another such binding.
   */
  @NonNull
  public final NavBar05Binding orientationNavigationBar;

  @NonNull
  public final TextView preview;

  @NonNull
  public final ButtonOrientation rightButton;

  @NonNull
  public final LayoutViewCellBinding viewCellLayout;

  @Bindable
  protected OrientationViewModel mViewModel;

  @Bindable
  protected ViewCellControl mViewCellControl;

  public FragmentOrientationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonOrientation flipButton, View fullScreenBlock, ButtonOrientation leftButton,
      ButtonOrientation mirrorButton, TextView orientation, NavBar05Binding orientationNavigationBar,
      TextView preview, ButtonOrientation rightButton, LayoutViewCellBinding viewCellLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flipButton = flipButton;
    this.fullScreenBlock = fullScreenBlock;
    this.leftButton = leftButton;
    this.mirrorButton = mirrorButton;
    this.orientation = orientation;
    this.orientationNavigationBar = orientationNavigationBar;
    this.preview = preview;
    this.rightButton = rightButton;
    this.viewCellLayout = viewCellLayout;
  }

  public abstract void setViewModel(@Nullable OrientationViewModel viewModel);

  @Nullable
  public OrientationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewCellControl(@Nullable ViewCellControl viewCellControl);

  @Nullable
  public ViewCellControl getViewCellControl() {
    return mViewCellControl;
  }

  @NonNull
  public static FragmentOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the other non-deprecated overloads, this passes DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // container.
    return ViewDataBinding.<FragmentOrientationBinding>inflateInternal(inflater, R.layout.fragment_orientation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrientationBinding>inflateInternal(inflater, R.layout.fragment_orientation, root, attachToRoot, component);
  }

  public static FragmentOrientationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrientationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to create for the view, and the result is
    // cast to this type.
    return (FragmentOrientationBinding)bind(component, view, R.layout.fragment_orientation);
  }
}
