/*
 * Binds the surface_list_settings_text2_icon layout to a set of row properties. The public fields
 * expose an arrow icon, a description text view, a main text view and a Material switch. The
 * protected bindable fields carry ten properties, including checked, disable and spec-visibility
 * states, text, hint, description, an accessory type and three user-policy values. Getters return
 * those fields unchanged, and each setter is abstract, so a subclass decides how a new value
 * reaches the views. Instances come from the static inflate and bind methods.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvelia.vortex.R;
import com.telvelia.vortex.common.PrivilegeAction;
import com.telvelia.vortex.common.PrivilegeObject;
import com.telvelia.vortex.widget.AccessoryType;

public abstract class SurfaceListSettingsText2IconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final SwitchMaterial switcher;

  @NonNull
  public final TextView textTV;

  /**
   * Checked, disable and spec visibility are Boolean wrappers, so each can hold null as well as
   * true or false. Callers that unbox a getter result must handle null.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected CharSequence mDesc;

  @Bindable
  protected AccessoryType mDetailType;

  @Bindable
  protected Boolean mDisable;

  @Bindable
  protected String mHint;

  @Bindable
  protected Boolean mSpecVisibility;

  @Bindable
  protected String mText;

  /**
   * The three user-policy values are stored and returned as given; nothing in this type checks
   * them against one another.
   */
  @Bindable
  protected PrivilegeAction mUserPolicyAction;

  @Bindable
  protected String mUserPolicyArgs;

  @Bindable
  protected PrivilegeObject mUserPolicyObject;

  public SurfaceListSettingsText2IconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, TextView descTV, SwitchMaterial switcher,
      TextView textTV) {
    // The views arrive already looked up from the layout, and the constructor only stores them, so
    // the layout must contain each of the four views.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.descTV = descTV;
    this.switcher = switcher;
    this.textTV = textTV;
  }

  @Nullable
  public PrivilegeAction getUserPolicyAction() {
    return mUserPolicyAction;
  }

  /**
   * Every setter here is abstract. Setting a value only changes the views through the subclass's
   * implementation; the getters just read the field back.
   */
  public abstract void setUserPolicyAction(@Nullable PrivilegeAction UserPolicyAction);

  @Nullable
  public PrivilegeObject getUserPolicyObject() {
    return mUserPolicyObject;
  }

  public abstract void setUserPolicyObject(@Nullable PrivilegeObject UserPolicyObject);

  @Nullable
  public String getUserPolicyArgs() {
    return mUserPolicyArgs;
  }

  public abstract void setUserPolicyArgs(@Nullable String UserPolicyArgs);

  @Nullable
  public Boolean getSpecVisibility() {
    return mSpecVisibility;
  }

  public abstract void setSpecVisibility(@Nullable Boolean SpecVisibility);

  @Nullable
  public AccessoryType getDetailType() {
    return mDetailType;
  }

  public abstract void setDetailType(@Nullable AccessoryType DetailType);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setChecked(@Nullable Boolean Checked);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setHint(@Nullable String Hint);

  @Nullable
  public Boolean getDisable() {
    return mDisable;
  }

  public abstract void setDisable(@Nullable Boolean Disable);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setText(@Nullable String Text);

  @Nullable
  public CharSequence getDesc() {
    return mDesc;
  }

  public abstract void setDesc(@Nullable CharSequence Desc);

  /**
   * Uses the default binding component; root and attachToRoot pass straight through to the
   * inflation of this layout.
   */
  @NonNull
  public static SurfaceListSettingsText2IconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static SurfaceListSettingsText2IconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurfaceListSettingsText2IconBinding>inflateInternal(inflater, R.layout.surface_list_settings_text2_icon, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row view comes back unattached and without parent layout
   * params.
   */
  @NonNull
  public static SurfaceListSettingsText2IconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurfaceListSettingsText2IconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SurfaceListSettingsText2IconBinding>inflateInternal(inflater, R.layout.surface_list_settings_text2_icon, null, false, component);
  }

  /**
   * Wraps a view already inflated from the surface_list_settings_text2_icon layout, using the
   * default component.
   */
  public static SurfaceListSettingsText2IconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurfaceListSettingsText2IconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding by this layout's id and casts it to this binding type.
    return (SurfaceListSettingsText2IconBinding)bind(component, view, R.layout.surface_list_settings_text2_icon);
  }
}
