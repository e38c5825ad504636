/*
 * Declares the views of the streaming test layout and its two bindable variables, a
 * ViewCellControl and a StreamingTestViewModel, plus static inflate and bind factories. The
 * factories go through ViewDataBinding with R.layout.activity_streaming_test. A concrete subclass
 * implements the setters, and the getters read back the fields they store.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.debug.StreamingTestViewModel;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class ActivityStreamingTestBinding extends ViewDataBinding {
  /**
   * connectDevice and connectStreaming are two included rows that share one binding type.
   */
  @NonNull
  public final SurfaceListSettingsText2IconBinding connectDevice;

  @NonNull
  public final SurfaceListSettingsText2IconBinding connectStreaming;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final NavBar05Binding navBar;

  @NonNull
  public final ButtonSolidLargePrimary test;

  @NonNull
  public final RelativeLayout testLayout;

  /**
   * Binding of an included view cell layout rather than a plain view.
   */
  @NonNull
  public final LayoutViewCellBinding viewCellLayout;

  /**
   * Both variables stay null until their setters run.
   */
  @Bindable
  protected ViewCellControl mViewCellControl;

  @Bindable
  protected StreamingTestViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding, and each other argument is stored in the final
   * field of the same name.
   */
  public ActivityStreamingTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SurfaceListSettingsText2IconBinding connectDevice,
      SurfaceListSettingsText2IconBinding connectStreaming, ScrollView content,
      NavBar05Binding navBar, ButtonSolidLargePrimary test, RelativeLayout testLayout,
      LayoutViewCellBinding viewCellLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectDevice = connectDevice;
    this.connectStreaming = connectStreaming;
    this.content = content;
    this.navBar = navBar;
    this.test = test;
    this.testLayout = testLayout;
    this.viewCellLayout = viewCellLayout;
  }

  public abstract void setViewCellControl(@Nullable ViewCellControl viewCellControl);

  @Nullable
  public ViewCellControl getViewCellControl() {
    return mViewCellControl;
  }

  public abstract void setViewModel(@Nullable StreamingTestViewModel viewModel);

  @Nullable
  public StreamingTestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStreamingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes the parent and the attach flag through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStreamingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStreamingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStreamingTestBinding>inflateInternal(inflater, R.layout.activity_streaming_test, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStreamingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with the streaming test layout id.
    return ViewDataBinding.<ActivityStreamingTestBinding>inflateInternal(inflater, R.layout.activity_streaming_test, root, attachToRoot, component);
  }

  public static ActivityStreamingTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStreamingTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from activity_streaming_test.
    return (ActivityStreamingTestBinding)bind(component, view, R.layout.activity_streaming_test);
  }
}
