/*
 * Holds the two views of the create-new-group layout, an image and a text button, and offers
 * static ways to get a binding for it. inflate builds a new view tree from
 * R.layout.layout_create_new_group, while bind wraps a view that already exists. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which do the work. No bindable variables are declared.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public abstract class LayoutCreateNewGroupBinding extends ViewDataBinding {

    @NonNull
    public final ImageView createGroupImageView;
    @NonNull
    public final TextView createNewGroupButton;

    /**
     * _localFieldCount goes to the superclass unchanged; the two views are stored as given.
     */
    public LayoutCreateNewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView createGroupImageView, TextView createNewGroupButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createGroupImageView = createGroupImageView;
        this.createNewGroupButton = createNewGroupButton;
    }

    @NonNull
    public static LayoutCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCreateNewGroupBinding>inflateInternal(inflater, R.layout.layout_create_new_group, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller has to place the returned root
        // view itself.
        return ViewDataBinding.<LayoutCreateNewGroupBinding>inflateInternal(inflater, R.layout.layout_create_new_group, null, false, component);
    }

    public static LayoutCreateNewGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCreateNewGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that bind finds for this layout id to this type.
        return (LayoutCreateNewGroupBinding)bind(component, view, R.layout.layout_create_new_group);
    }
}
