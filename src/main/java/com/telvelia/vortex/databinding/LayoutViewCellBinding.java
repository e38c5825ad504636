/*
 * Declares the view references and three bindable variables (a ratio string, a transpose flag and
 * a ViewCellControl) for the layout_view_cell layout, along with static factories that inflate or
 * attach that layout. Subclasses implement the setters, while the getters here only return the
 * last stored value. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.layout_view_cell. The default binding component is used unless one is passed.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.ViewCell;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class LayoutViewCellBinding extends ViewDataBinding {
  @NonNull
  public final View blockView;

  @NonNull
  public final LinearLayout codecErrorLayout;

  @NonNull
  public final View connectedHintForUAT;

  @NonNull
  public final ImageView connectionLimitImageView;

  @NonNull
  public final TextView debugInfo;

  @NonNull
  public final TextView debugInfo2;

  @NonNull
  public final ImageView disconnectedImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final ViewCell viewCell;

  @NonNull
  public final ConstraintLayout viewCellLayoutBoundary;

  @NonNull
  public final ConstraintLayout viewCellOuterFrame;

  /**
   * These bindable fields are written only by the subclass setters and stay null until a setter
   * runs.
   */
  @Bindable
  protected String mRatio;

  @Bindable
  protected Boolean mTransposeRatio;

  @Bindable
  protected ViewCellControl mViewCellControl;

  /**
   * Stores the views that the subclass located. _localFieldCount tells the base class how many
   * observed objects the subclass tracks.
   */
  public LayoutViewCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blockView, LinearLayout codecErrorLayout, View connectedHintForUAT,
      ImageView connectionLimitImageView, TextView debugInfo, TextView debugInfo2,
      ImageView disconnectedImageView, ProgressBar progressBar, ImageView thumbnailImageView,
      ViewCell viewCell, ConstraintLayout viewCellLayoutBoundary,
      ConstraintLayout viewCellOuterFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.codecErrorLayout = codecErrorLayout;
    this.connectedHintForUAT = connectedHintForUAT;
    this.connectionLimitImageView = connectionLimitImageView;
    this.debugInfo = debugInfo;
    this.debugInfo2 = debugInfo2;
    this.disconnectedImageView = disconnectedImageView;
    this.progressBar = progressBar;
    this.thumbnailImageView = thumbnailImageView;
    this.viewCell = viewCell;
    this.viewCellLayoutBoundary = viewCellLayoutBoundary;
    this.viewCellOuterFrame = viewCellOuterFrame;
  }

  public abstract void setRatio(@Nullable String ratio);

  @Nullable
  public String getRatio() {
    return mRatio;
  }

  public abstract void setTransposeRatio(@Nullable Boolean transposeRatio);

  @Nullable
  public Boolean getTransposeRatio() {
    return mTransposeRatio;
  }

  public abstract void setViewCellControl(@Nullable ViewCellControl viewCellControl);

  @Nullable
  public ViewCellControl getViewCellControl() {
    return mViewCellControl;
  }

  @NonNull
  public static LayoutViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, keeping a single inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewCellBinding>inflateInternal(inflater, R.layout.layout_view_cell, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no component, so the default component is used again.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the returned root is not added to any view
    // group, and the caller must attach it.
    return ViewDataBinding.<LayoutViewCellBinding>inflateInternal(inflater, R.layout.layout_view_cell, null, false, component);
  }

  public static LayoutViewCellBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast, so a view that belongs to a different layout's binding fails
    // with ClassCastException.
    return (LayoutViewCellBinding)bind(component, view, R.layout.layout_view_cell);
  }
}
