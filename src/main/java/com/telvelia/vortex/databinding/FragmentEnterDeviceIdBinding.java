/*
 * Typed holder for the enter-device-id screen. It keeps final references to the layout's views and
 * included sub-bindings, plus the bindable view model, and offers static inflate and bind entry
 * points. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * fragment_enter_device_id layout, and both bind overloads end in ViewDataBinding.bind with that
 * layout, so the data binding library picks the concrete object from that layout id. The subclass
 * supplies setViewModel and the logic that moves values between model and views.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.adddevice.AddDeviceViewModel;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;

public abstract class FragmentEnterDeviceIdBinding extends ViewDataBinding {
    @NonNull
    public final ButtonSolidLargePrimary addButton;

    @NonNull
    public final ConstraintLayout addDeviceLayout;

    @NonNull
    public final ImageButton clearDeviceIdButton;

    @NonNull
    public final EditText deviceIdEditText;

    /**
     * The four list rows are bindings of the same included row layout, so callers reach each one's
     * own setters and its getRoot() rather than a plain View.
     */
    @NonNull
    public final SurfaceListSettingsText2IconBinding deviceNameLayout;

    @NonNull
    public final SurfaceListSettingsText2IconBinding groupNameLayout;

    @NonNull
    public final NavBar05Binding navBar;

    @NonNull
    public final SurfaceListSettingsText2IconBinding retainDeviceOriginalSettingsLayout;

    @NonNull
    public final SurfaceListSettingsText2IconBinding timeZoneLayout;

    /**
     * Written by the subclass's setViewModel, which also schedules a rebind; null means no model
     * is bound.
     */
    @Bindable
    protected AddDeviceViewModel mViewModel;

    /**
     * Takes views already resolved by the subclass and stores them as given. _localFieldCount
     * sizes the base class's table of observed fields, one slot per observable the subclass
     * tracks.
     */
    public FragmentEnterDeviceIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonSolidLargePrimary addButton, ConstraintLayout addDeviceLayout,
            ImageButton clearDeviceIdButton, EditText deviceIdEditText,
            SurfaceListSettingsText2IconBinding deviceNameLayout,
            SurfaceListSettingsText2IconBinding groupNameLayout, NavBar05Binding navBar,
            SurfaceListSettingsText2IconBinding retainDeviceOriginalSettingsLayout,
            SurfaceListSettingsText2IconBinding timeZoneLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.addDeviceLayout = addDeviceLayout;
        this.clearDeviceIdButton = clearDeviceIdButton;
        this.deviceIdEditText = deviceIdEditText;
        this.deviceNameLayout = deviceNameLayout;
        this.groupNameLayout = groupNameLayout;
        this.navBar = navBar;
        this.retainDeviceOriginalSettingsLayout = retainDeviceOriginalSettingsLayout;
        this.timeZoneLayout = timeZoneLayout;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; null is accepted,
     * and every model-driven view then gets its empty default.
     */
    public abstract void setViewModel(@Nullable AddDeviceViewModel viewModel);

    @Nullable
    public AddDeviceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEnterDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEnterDeviceIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnterDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller has to add the returned
        // root view to a container itself.
        return ViewDataBinding.<FragmentEnterDeviceIdBinding>inflateInternal(inflater, R.layout.fragment_enter_device_id, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentEnterDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEnterDeviceIdBinding>inflateInternal(inflater, R.layout.fragment_enter_device_id, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentEnterDeviceIdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from fragment_enter_device_id; the layout id
        // tells ViewDataBinding.bind which binding to create.
        return (FragmentEnterDeviceIdBinding)bind(component, view, R.layout.fragment_enter_device_id);
    }

    public static FragmentEnterDeviceIdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
