/*
 * Declares the view references and bindable inputs of the collapsing toolbar layout, leaving each
 * setter abstract for the implementation class. The static inflate and bind methods create a
 * binding for R.layout.layout_collapsing_toolbar or attach one to an existing view. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts, which do the work. Getters return the last value stored by a setter.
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

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telvelia.vortex.R;
import com.telvelia.vortex.common.BadgeImageView;

public abstract class LayoutCollapsingToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton alarmSettingsButton;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageButton searchButton;
    @NonNull
    public final TextView sideMenuButton;
    @NonNull
    public final BadgeImageView snoozeRuleButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageButton viewModeButton;
    /**
     * All four bindable fields are nullable; the implementation unboxes a null Boolean as false.
     */
    @Bindable
    protected String mButtonText;
    @Bindable
    protected Boolean mShowUpdateFirmwareBar;
    @Bindable
    protected Boolean mTabLayout;
    @Bindable
    protected String mTitleText;

    /**
     * Only stores the views; the subclass decides which index of its bindings array goes to each
     * parameter.
     */
    public LayoutCollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton alarmSettingsButton, CollapsingToolbarLayout collapsingToolbarLayout, View divider, ImageButton searchButton, TextView sideMenuButton, BadgeImageView snoozeRuleButton, TabLayout tabLayout, ImageButton viewModeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmSettingsButton = alarmSettingsButton;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.divider = divider;
        this.searchButton = searchButton;
        this.sideMenuButton = sideMenuButton;
        this.snoozeRuleButton = snoozeRuleButton;
        this.tabLayout = tabLayout;
        this.viewModeButton = viewModeButton;
    }

    @NonNull
    public static LayoutCollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged, so with true the new root view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_collapsing_toolbar and returns its binding, typed as
        // this class.
        return ViewDataBinding.<LayoutCollapsingToolbarBinding>inflateInternal(inflater, R.layout.layout_collapsing_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must place the returned root
        // view in a hierarchy.
        return ViewDataBinding.<LayoutCollapsingToolbarBinding>inflateInternal(inflater, R.layout.layout_collapsing_toolbar, null, false, component);
    }

    public static LayoutCollapsingToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCollapsingToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the binding for this layout is looked up; the result is cast
        // to this type.
        return (LayoutCollapsingToolbarBinding)bind(component, view, R.layout.layout_collapsing_toolbar);
    }

    @Nullable
    public String getButtonText() {
        return mButtonText;
    }

    /**
     * The implementation stores the value, marks a dirty bit and requests a rebind, so the view
     * changes on the next binding pass rather than at once.
     */
    public abstract void setButtonText(@Nullable String buttonText);

    @Nullable
    public Boolean getShowUpdateFirmwareBar() {
        return mShowUpdateFirmwareBar;
    }

    public abstract void setShowUpdateFirmwareBar(@Nullable Boolean showUpdateFirmwareBar);

    @Nullable
    public Boolean getTabLayout() {
        return mTabLayout;
    }

    public abstract void setTabLayout(@Nullable Boolean tabLayout);

    @Nullable
    public String getTitleText() {
        return mTitleText;
    }

    public abstract void setTitleText(@Nullable String titleText);
}
