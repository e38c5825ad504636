/*
 * Holds typed references to the views of the playback file-name screen and to the
 * PlaybackRangePickerViewModel bound to it. It also offers static factories that either inflate
 * R.layout.fragment_playback_filename or attach to a view that is already inflated. Each factory
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). That twin hands the layout id to ViewDataBinding and
 * casts the result to this type. Storing the view model and rebinding are left to a subclass
 * through the abstract setViewModel.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel;

public abstract class FragmentPlaybackFilenameBinding extends ViewDataBinding {
  @NonNull
  public final ButtonSolidLargePrimary actionButton;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final InputboxOutlineTextFocusClearBinding fileNameEditText;

  @NonNull
  public final ImageView fileNameLatestThumbnailImageView;

  @NonNull
  public final ConstraintLayout fileNameLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * getViewModel reads this field, and the subclass reads it when it rebinds; it stays null until
   * setViewModel stores a value.
   */
  @Bindable
  protected PlaybackRangePickerViewModel mViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable slots to track, so it has to match the number of slots the subclass registers.
   */
  public FragmentPlaybackFilenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonSolidLargePrimary actionButton, ImageButton back,
      InputboxOutlineTextFocusClearBinding fileNameEditText,
      ImageView fileNameLatestThumbnailImageView, ConstraintLayout fileNameLayout,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.back = back;
    this.fileNameEditText = fileNameEditText;
    this.fileNameLatestThumbnailImageView = fileNameLatestThumbnailImageView;
    this.fileNameLayout = fileNameLayout;
    this.titleLayout = titleLayout;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted as a value.
   */
  public abstract void setViewModel(@Nullable PlaybackRangePickerViewModel viewModel);

  @Nullable
  public PlaybackRangePickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlaybackFilenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackFilenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentPlaybackFilenameBinding>inflateInternal(inflater, R.layout.fragment_playback_filename, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackFilenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackFilenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<FragmentPlaybackFilenameBinding>inflateInternal(inflater, R.layout.fragment_playback_filename, null, false, component);
  }

  public static FragmentPlaybackFilenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackFilenameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here chooses which binding is created for the view, so the view has to
    // come from R.layout.fragment_playback_filename for the cast to hold.
    return (FragmentPlaybackFilenameBinding)bind(component, view, R.layout.fragment_playback_filename);
  }
}
