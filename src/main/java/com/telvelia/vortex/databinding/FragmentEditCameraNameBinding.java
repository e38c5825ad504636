/*
 * Declares typed handles to the views of the camera-name editing layout and a slot for its
 * EditCameraNameViewModel. The concrete subclass hands each view to the constructor and implements
 * setViewModel, which stores mViewModel and schedules a rebind; getViewModel only reads that field
 * back. Instances come from the static inflate methods, which inflate
 * R.layout.fragment_edit_camera_name through ViewDataBinding.inflateInternal. They can also come
 * from bind, which wraps a view already inflated from that layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.telvelia.vortex.camerasetting.EditCameraNameViewModel;

public abstract class FragmentEditCameraNameBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton back;

    @NonNull
    public final EditText cameraName;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView deviceNameTitle;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout editLayout;

    @NonNull
    public final ProgressBar fullScreenLoading;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Read by the subclass's bindings and by its two-way text listener; it stays null until
     * setViewModel runs, and getViewModel then returns null.
     */
    @Bindable
    protected EditCameraNameViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass tracks; each view argument is
     * kept as passed, in a final field.
     */
    public FragmentEditCameraNameBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton back, EditText cameraName, ImageButton clearButton,
            TextView description, TextView deviceNameTitle, View divider,
            ConstraintLayout editLayout, ProgressBar fullScreenLoading, Button saveButton,
            ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.cameraName = cameraName;
        this.clearButton = clearButton;
        this.description = description;
        this.deviceNameTitle = deviceNameTitle;
        this.divider = divider;
        this.editLayout = editLayout;
        this.fullScreenLoading = fullScreenLoading;
        this.saveButton = saveButton;
        this.titleLayout = titleLayout;
    }

    public abstract void setViewModel(@Nullable EditCameraNameViewModel viewModel);

    @Nullable
    public EditCameraNameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEditCameraNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditCameraNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEditCameraNameBinding>inflateInternal(inflater, R.layout.fragment_edit_camera_name, null, false, component);
    }

    @NonNull
    public static FragmentEditCameraNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditCameraNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditCameraNameBinding>inflateInternal(inflater, R.layout.fragment_edit_camera_name, root, attachToRoot, component);
    }

    /**
     * Wraps a view that already holds the fragment_edit_camera_name layout, using the default
     * binding component.
     */
    public static FragmentEditCameraNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditCameraNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditCameraNameBinding)bind(component, view, R.layout.fragment_edit_camera_name);
    }
}
