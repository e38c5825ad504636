/*
 * Declares the binding type for the inputbox_outline_text_focus_clear layout. It holds that
 * layout's clear button and text field and the PlaybackRangePickerViewModel bound to it. Its
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with that
 * one layout id, while setViewModel is left for a subclass to supply.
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
import com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel;

public abstract class InputboxOutlineTextFocusClearBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final EditText filNameEditText;

    /**
     * Read through getViewModel. Only a subclass's setViewModel writes it, and it may be null
     * until one is set.
     */
    @Bindable
    protected PlaybackRangePickerViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed slots the subclass uses. The two
     * views arrive already mapped from the layout.
     */
    public InputboxOutlineTextFocusClearBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton clearButton, EditText filNameEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.filNameEditText = filNameEditText;
    }

    public abstract void setViewModel(@Nullable PlaybackRangePickerViewModel viewModel);

    @Nullable
    public PlaybackRangePickerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static InputboxOutlineTextFocusClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InputboxOutlineTextFocusClearBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below, but with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static InputboxOutlineTextFocusClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with a null parent and attachToRoot false, so the layout's root is not
        // given a parent's layout params.
        return ViewDataBinding.<InputboxOutlineTextFocusClearBinding>inflateInternal(inflater, R.layout.inputbox_outline_text_focus_clear, null, false, component);
    }
    @Deprecated
    @NonNull
    public static InputboxOutlineTextFocusClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot follow LayoutInflater's usual meaning. The binding is returned
        // either way.
        return ViewDataBinding.<InputboxOutlineTextFocusClearBinding>inflateInternal(inflater, R.layout.inputbox_outline_text_focus_clear, root, attachToRoot, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static InputboxOutlineTextFocusClearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InputboxOutlineTextFocusClearBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from inputbox_outline_text_focus_clear.
        return (InputboxOutlineTextFocusClearBinding)bind(component, view, R.layout.inputbox_outline_text_focus_clear);
    }
}
