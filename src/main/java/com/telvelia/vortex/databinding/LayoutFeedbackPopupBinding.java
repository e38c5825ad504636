/*
 * Declares the five views and the view-model slot of the feedback popup layout for a
 * MessageDetailViewModel, and leaves setViewModel to a generated subclass. Every inflate overload
 * ends in inflateInternal with R.layout.layout_feedback_popup, and the overloads without a
 * component pass DataBindingUtil's default component. bind wraps a view that was already inflated
 * from that layout. The result is the subclass instance, typed as this class.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.messagedetail.MessageDetailViewModel;

public abstract class LayoutFeedbackPopupBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetCover;

  @NonNull
  public final TextView eventResolved;

  @NonNull
  public final TextView falseEvent;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView title;

  /**
   * The subclass setViewModel sets this field and getViewModel returns it; it stays null until a
   * view model is set.
   */
  @Bindable
  protected MessageDetailViewModel mViewModel;

  /**
   * The base constructor takes the observed-field count, and each view reference is then stored in
   * a final field that is never reassigned.
   */
  public LayoutFeedbackPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetCover, TextView eventResolved, TextView falseEvent, LinearLayout menu,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCover = bottomSheetCover;
    this.eventResolved = eventResolved;
    this.falseEvent = falseEvent;
    this.menu = menu;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MessageDetailViewModel viewModel);

  @Nullable
  public MessageDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFeedbackPopupBinding>inflateInternal(inflater, R.layout.layout_feedback_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree comes back detached, and the
    // caller must add it to a parent.
    return ViewDataBinding.<LayoutFeedbackPopupBinding>inflateInternal(inflater, R.layout.layout_feedback_popup, null, false, component);
  }

  public static LayoutFeedbackPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedbackPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id and casts the result to this type.
    return (LayoutFeedbackPopupBinding)bind(component, view, R.layout.layout_feedback_popup);
  }
}
