/*
 * Exposes the eleven views of the fragment_about layout as final fields: three TextViews, an
 * ImageButton, two ImageViews, two plain Views and three ConstraintLayouts. The constructor sets
 * each field once from the instances a subclass supplies. The static inflate overloads build the
 * layout, either under a parent or on its own, and bind wraps a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView about;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final ImageView companyImageView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View privacyPolicyDivider;

  @NonNull
  public final ConstraintLayout privacyPolicyRow;

  @NonNull
  public final TextView version;

  @NonNull
  public final ConstraintLayout versionRow;

  @NonNull
  public final TextView versionTitle;

  /**
   * Arguments are assigned to the fields of the same name in the order given, so a subclass must
   * pass each view in its matching position; swapping two views of the same type would compile but
   * bind the wrong view.
   */
  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView about, ImageButton cancel, ImageView companyImageView, View divider,
      ConstraintLayout headerLayout, ImageView logo, View privacyPolicyDivider,
      ConstraintLayout privacyPolicyRow, TextView version, ConstraintLayout versionRow,
      TextView versionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.cancel = cancel;
    this.companyImageView = companyImageView;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.logo = logo;
    this.privacyPolicyDivider = privacyPolicyDivider;
    this.privacyPolicyRow = privacyPolicyRow;
    this.version = version;
    this.versionRow = versionRow;
    this.versionTitle = versionTitle;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only to compute layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_about and returns the binding made for it, typed
    // as this class.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding created for R.layout.fragment_about; a view from another layout
    // yields another binding type and the cast fails.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
