/*
 * Gives typed access to the activity_exoplayer layout, whose only view with an id is the
 * StyledPlayerView, plus one bindable ExoPlayerViewModel reference. The inflate overloads inflate
 * that layout, and bind wraps an existing view; all of them go through ViewDataBinding with this
 * layout id. setViewModel is abstract, so the implementing class decides what a new model does to
 * the views, and getViewModel only returns the stored field.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.telvelia.vortex.R;
import com.telvelia.vortex.exoplayer.ExoPlayerViewModel;

public abstract class ActivityExoplayerBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it refers to the same player view for the life of
   * the binding.
   */
  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Written by the implementing class's setViewModel and null until a model is set.
   */
  @Bindable
  protected ExoPlayerViewModel mViewModel;

  public ActivityExoplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyledPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  public abstract void setViewModel(@Nullable ExoPlayerViewModel viewModel);

  @Nullable
  public ExoPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExoplayerBinding>inflateInternal(inflater, R.layout.activity_exoplayer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExoplayerBinding>inflateInternal(inflater, R.layout.activity_exoplayer, root, attachToRoot, component);
  }

  public static ActivityExoplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExoplayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view under the activity_exoplayer layout id, and
    // the result is cast to this type.
    return (ActivityExoplayerBinding)bind(component, view, R.layout.activity_exoplayer);
  }
}
