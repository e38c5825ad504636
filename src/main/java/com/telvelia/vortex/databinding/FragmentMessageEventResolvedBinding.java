/*
 * Gives typed access to the resolved-event layout: two ComposeViews, a spacer and the view cell's
 * included binding. It also holds two bindable variables, the view cell control and the message
 * detail view model. Static inflate methods build the views from fragment_message_event_resolved,
 * and bind attaches to views that already exist. A subclass supplies the setters, and each getter
 * returns the stored value or null.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.messagedetail.MessageDetailViewModel;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public abstract class FragmentMessageEventResolvedBinding extends ViewDataBinding {
  /**
   * These two fields are ComposeView hosts, so their content comes from Compose rather than from
   * this layout's bindings.
   */
  @NonNull
  public final ComposeView composeResolvedHint;

  @NonNull
  public final ComposeView composeResolvedMessageAndButton;

  @NonNull
  public final Space space;

  /**
   * The included view cell layout is held as its own binding object.
   */
  @NonNull
  public final LayoutViewCellBinding viewCellLayout;

  @Bindable
  protected ViewCellControl mViewCellControl;

  @Bindable
  protected MessageDetailViewModel mViewModel;

  /**
   * Stores the views already found by the subclass. _localFieldCount sizes the base binding's
   * observer slots.
   */
  public FragmentMessageEventResolvedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeResolvedHint,
      ComposeView composeResolvedMessageAndButton, Space space,
      LayoutViewCellBinding viewCellLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeResolvedHint = composeResolvedHint;
    this.composeResolvedMessageAndButton = composeResolvedMessageAndButton;
    this.space = space;
    this.viewCellLayout = viewCellLayout;
  }

  public abstract void setViewCellControl(@Nullable ViewCellControl viewCellControl);

  @Nullable
  public ViewCellControl getViewCellControl() {
    return mViewCellControl;
  }

  public abstract void setViewModel(@Nullable MessageDetailViewModel viewModel);

  @Nullable
  public MessageDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMessageEventResolvedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageEventResolvedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageEventResolvedBinding>inflateInternal(inflater, R.layout.fragment_message_event_resolved, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentMessageEventResolvedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageEventResolvedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageEventResolvedBinding>inflateInternal(inflater, R.layout.fragment_message_event_resolved, null, false, component);
  }

  /**
   * Attaches to an inflated fragment_message_event_resolved view. The cast relies on the base
   * class matching that layout id.
   */
  public static FragmentMessageEventResolvedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageEventResolvedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMessageEventResolvedBinding)bind(component, view, R.layout.fragment_message_event_resolved);
  }
}
