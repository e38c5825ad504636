/*
 * Declares the view references and two bindable values of a video quality row, plus static helpers
 * that inflate or bind the video_quality_item layout into a binding of this type. The setters are
 * abstract, so a subclass decides how a value reaches the views, while the getters return the last
 * stored value. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * ones that take it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class VideoQualityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView videoQualityCheck;

  @NonNull
  public final ConstraintLayout videoQualityItem;

  @NonNull
  public final TextView videoQualityText;

  /**
   * Null until set; the getter returns it as stored, so callers must handle null.
   */
  @Bindable
  protected Boolean mQualityActive;

  @Bindable
  protected String mQualityText;

  /**
   * The local field count comes from the subclass; the three views are stored exactly as passed
   * in.
   */
  public VideoQualityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoQualityCheck, ConstraintLayout videoQualityItem, TextView videoQualityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoQualityCheck = videoQualityCheck;
    this.videoQualityItem = videoQualityItem;
    this.videoQualityText = videoQualityText;
  }

  public abstract void setQualityActive(@Nullable Boolean qualityActive);

  @Nullable
  public Boolean getQualityActive() {
    return mQualityActive;
  }

  public abstract void setQualityText(@Nullable String qualityText);

  @Nullable
  public String getQualityText() {
    return mQualityText;
  }

  @Deprecated
  @NonNull
  public static VideoQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the result is cast to this
    // binding type.
    return ViewDataBinding.<VideoQualityItemBinding>inflateInternal(inflater, R.layout.video_quality_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoQualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no parent layout params are applied to the row.
    return ViewDataBinding.<VideoQualityItemBinding>inflateInternal(inflater, R.layout.video_quality_item, null, false, component);
  }

  public static VideoQualityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoQualityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id; the cast assumes the result is of this
    // type.
    return (VideoQualityItemBinding)bind(component, view, R.layout.video_quality_item);
  }
}
