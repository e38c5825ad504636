/*
 * Declares the binding surface for the fullscreen control layout: two buttons, audioButton and
 * fullscreenButton, plus four bindable variables (the live flag, StandardControl, ViewCellControl
 * and SingleChannelViewModel) whose setters a concrete subclass must supply. The static inflate
 * and bind methods create or attach an instance for layout_standard_control_fullscreen. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LayoutStandardControlFullscreenBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageButton audioButton;
    @NonNull
    public final android.widget.ImageButton fullscreenButton;
    // variables
    @Bindable
    protected java.lang.Boolean mIsLive;
    @Bindable
    protected com.telvelia.vortex.singlechannel.StandardControl mStandardControl;
    @Bindable
    protected com.telvelia.vortex.singlechannel.ViewCellControl mViewCellControl;
    @Bindable
    protected com.telvelia.vortex.singlechannel.SingleChannelViewModel mViewModel;

    /**
     * _localFieldCount is handed to the base binding unchanged; it sets how many observable fields
     * the subclass may register.
     */
    public LayoutStandardControlFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton audioButton
        , android.widget.ImageButton fullscreenButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioButton = audioButton;
        this.fullscreenButton = fullscreenButton;
    }
    //getters
    @Nullable
    public java.lang.Boolean getIsLive() {
        // The getters only return the stored field. Changing a value and refreshing the views is
        // left to the abstract setters.
        return mIsLive;
    }
    @Nullable
    public com.telvelia.vortex.singlechannel.StandardControl getStandardControl() {
        return mStandardControl;
    }
    @Nullable
    public com.telvelia.vortex.singlechannel.ViewCellControl getViewCellControl() {
        return mViewCellControl;
    }
    @Nullable
    public com.telvelia.vortex.singlechannel.SingleChannelViewModel getViewModel() {
        return mViewModel;
    }
    //setters
    public abstract void setIsLive(@Nullable java.lang.Boolean IsLive);
    public abstract void setStandardControl(@Nullable com.telvelia.vortex.singlechannel.StandardControl StandardControl);
    public abstract void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl);
    public abstract void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel);

    @NonNull
    public static LayoutStandardControlFullscreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutStandardControlFullscreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutStandardControlFullscreenBinding>inflateInternal(inflater, com.telvelia.vortex.R.layout.layout_standard_control_fullscreen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutStandardControlFullscreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutStandardControlFullscreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<LayoutStandardControlFullscreenBinding>inflateInternal(inflater, com.telvelia.vortex.R.layout.layout_standard_control_fullscreen, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutStandardControlFullscreenBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutStandardControlFullscreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view. The cast assumes the view came from the fullscreen
        // control layout.
        return (LayoutStandardControlFullscreenBinding)bind(bindingComponent, view, com.telvelia.vortex.R.layout.layout_standard_control_fullscreen);
    }
}
