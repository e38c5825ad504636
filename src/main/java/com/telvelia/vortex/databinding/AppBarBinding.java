/*
 * Abstract binding for the app_bar layout. It exposes the divider, search button, side menu button
 * and title views as final fields, and holds three bindable values whose getters are here and
 * whose setters a subclass supplies. The static bind and inflate helpers all end in
 * ViewDataBinding.bind or inflateInternal with the app_bar layout, using the default component
 * unless one is passed in.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class AppBarBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton search;

  @NonNull
  public final TextView sideMenuButton;

  @NonNull
  public final TextView title;

  /**
   * Read by the getters below and changed through the abstract setters.
   */
  @Bindable
  protected String mButtonText;

  @Bindable
  protected Boolean mShowUpdateFirmwareBar;

  @Bindable
  protected String mTitleText;

  /**
   * The views arrive already located by the caller; _localFieldCount is the number of observed
   * fields the subclass tracks.
   */
  public AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      ImageButton search, TextView sideMenuButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.search = search;
    this.sideMenuButton = sideMenuButton;
    this.title = title;
  }

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  @Nullable
  public Boolean getShowUpdateFirmwareBar() {
    return mShowUpdateFirmwareBar;
  }

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setShowUpdateFirmwareBar(@Nullable Boolean showUpdateFirmwareBar);

  public abstract void setTitleText(@Nullable String titleText);

  public static AppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The app_bar layout id tells ViewDataBinding.bind which binding to create for the view, and
    // the result is cast to this type.
    return (AppBarBinding)bind(component, view, R.layout.app_bar);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AppBarBinding)inflateInternal(inflater, R.layout.app_bar, root, attachToRoot, component);
  }
}
