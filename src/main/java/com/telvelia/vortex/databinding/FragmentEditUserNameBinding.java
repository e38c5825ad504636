/*
 * Declares typed handles to the views of the username editing layout, including the binding of an
 * included nav_bar_05 layout, and a slot for its EditUserNameViewModel. The concrete subclass
 * passes the views to the constructor and implements setViewModel, which stores mViewModel and
 * schedules a rebind; getViewModel reads the field back. The static inflate methods inflate
 * R.layout.fragment_edit_user_name through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.settings.EditUserNameViewModel;

public abstract class FragmentEditUserNameBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final ConstraintLayout editLayout;

    @NonNull
    public final ProgressBar fullScreenLoading;

    /**
     * The included layout's own binding rather than a plain view, so its variables such as title
     * and action text can be set directly.
     */
    @NonNull
    public final NavBar05Binding navBar;

    @NonNull
    public final EditText userName;

    /**
     * Read by the subclass's bindings and two-way text listener; it stays null until setViewModel
     * runs.
     */
    @Bindable
    protected EditUserNameViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the views are kept
     * as passed.
     */
    public FragmentEditUserNameBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton clearButton, TextView description,
            ConstraintLayout editLayout, ProgressBar fullScreenLoading, NavBar05Binding navBar,
            EditText userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.description = description;
        this.editLayout = editLayout;
        this.fullScreenLoading = fullScreenLoading;
        this.navBar = navBar;
        this.userName = userName;
    }

    public abstract void setViewModel(@Nullable EditUserNameViewModel viewModel);

    @Nullable
    public EditUserNameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEditUserNameBinding>inflateInternal(inflater, R.layout.fragment_edit_user_name, null, false, component);
    }

    @NonNull
    public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditUserNameBinding>inflateInternal(inflater, R.layout.fragment_edit_user_name, root, attachToRoot, component);
    }

    /**
     * Wraps a view that already holds the fragment_edit_user_name layout, using the default
     * binding component.
     */
    public static FragmentEditUserNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditUserNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditUserNameBinding)bind(component, view, R.layout.fragment_edit_user_name);
    }
}
