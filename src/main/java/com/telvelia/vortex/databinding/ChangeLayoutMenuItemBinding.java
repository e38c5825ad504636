/*
 * Abstract binding for the change_layout_menu_item layout. It holds two ImageViews and a TextView
 * from the inflated tree and three bindable values (a nullable Boolean, a Drawable and a String),
 * each read back through a plain getter. The setters are abstract, so a subclass decides how the
 * values reach layoutActive, layoutIcon and layoutText. The inflate and bind overloads that lack a
 * component fill in DataBindingUtil's default one and delegate to those that take it, all
 * resolving through ViewDataBinding with this layout id.
 */
package com.telvelia.vortex.databinding;

import android.graphics.drawable.Drawable;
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

import com.telvelia.vortex.R;

public abstract class ChangeLayoutMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView layoutActive;

  @NonNull
  public final ImageView layoutIcon;

  @NonNull
  public final TextView layoutText;

  /**
   * A boxed Boolean, so null is a third state apart from true and false; the getter returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mLayoutActive;

  /**
   * May be null; how a null icon is shown is decided by the subclass setter.
   */
  @Bindable
  protected Drawable mLayoutIcon;

  @Bindable
  protected String mLayoutText;

  /**
   * The three views are stored in parameter order, and swapping them in a subclass call would bind
   * values to the wrong views.
   */
  public ChangeLayoutMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView layoutActive, ImageView layoutIcon, TextView layoutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActive = layoutActive;
    this.layoutIcon = layoutIcon;
    this.layoutText = layoutText;
  }

  public abstract void setLayoutActive(@Nullable Boolean layoutActive);

  @Nullable
  public Boolean getLayoutActive() {
    return mLayoutActive;
  }

  public abstract void setLayoutIcon(@Nullable Drawable layoutIcon);

  @Nullable
  public Drawable getLayoutIcon() {
    return mLayoutIcon;
  }

  public abstract void setLayoutText(@Nullable String layoutText);

  @Nullable
  public String getLayoutText() {
    return mLayoutText;
  }

  @NonNull
  public static ChangeLayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attachToRoot choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangeLayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeLayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with no parent and attachToRoot false.
    return ViewDataBinding.<ChangeLayoutMenuItemBinding>inflateInternal(inflater, R.layout.change_layout_menu_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ChangeLayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; the binding is returned either way.
    return ViewDataBinding.<ChangeLayoutMenuItemBinding>inflateInternal(inflater, R.layout.change_layout_menu_item, root, attachToRoot, component);
  }

  public static ChangeLayoutMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeLayoutMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from this layout, since bind looks up the binding class
    // by layout id.
    return (ChangeLayoutMenuItemBinding)bind(component, view, R.layout.change_layout_menu_item);
  }
}
