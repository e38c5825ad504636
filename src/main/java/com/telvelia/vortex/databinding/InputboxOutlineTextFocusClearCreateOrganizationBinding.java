/*
 * Declares the binding type for the inputbox_outline_text_focus_clear_create_organization layout.
 * It holds a clear button, a name field and the LoginViewModel bound to them. Each static inflate
 * or bind overload ends in ViewDataBinding.inflateInternal or bind with this one layout id, and a
 * subclass supplies setViewModel.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.login.LoginViewModel;

public abstract class InputboxOutlineTextFocusClearCreateOrganizationBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final EditText nameEditText;

    /**
     * Returned by getViewModel. It stays null until a subclass's setViewModel stores a model.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The two views arrive already mapped from the layout. _localFieldCount is the number of
     * observed slots the subclass registers.
     */
    public InputboxOutlineTextFocusClearCreateOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton clearButton, EditText nameEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.nameEditText = nameEditText;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static InputboxOutlineTextFocusClearCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InputboxOutlineTextFocusClearCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, and ends in an inflate with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static InputboxOutlineTextFocusClearCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root has no parent and no layout
        // params taken from one.
        return ViewDataBinding.<InputboxOutlineTextFocusClearCreateOrganizationBinding>inflateInternal(inflater, R.layout.inputbox_outline_text_focus_clear_create_organization, null, false, component);
    }
    @Deprecated
    @NonNull
    public static InputboxOutlineTextFocusClearCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep LayoutInflater's meaning. The binding is returned whether or
        // not the view is attached.
        return ViewDataBinding.<InputboxOutlineTextFocusClearCreateOrganizationBinding>inflateInternal(inflater, R.layout.inputbox_outline_text_focus_clear_create_organization, root, attachToRoot, component);
    }
    /**
     * Binds an already inflated view with the default component.
     */
    public static InputboxOutlineTextFocusClearCreateOrganizationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InputboxOutlineTextFocusClearCreateOrganizationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from
        // inputbox_outline_text_focus_clear_create_organization.
        return (InputboxOutlineTextFocusClearCreateOrganizationBinding)bind(component, view, R.layout.inputbox_outline_text_focus_clear_create_organization);
    }
}
