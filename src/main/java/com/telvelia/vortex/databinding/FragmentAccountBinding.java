/*
 * Declares the view handles and bindable variables of the account-screen layout, and leaves the
 * setters for its four variables to a concrete subclass. The layout's views arrive through the
 * constructor and are kept in final public fields. The variables live in protected fields, and the
 * getters return those fields directly. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_account.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvelia.vortex.R;
import com.telvelia.vortex.RemoteConfig;
import com.telvelia.vortex.settings.AccountViewModel;
import com.telvelia.vortex.settings.SetupMFAViewModel;
import com.telvelia.vortex.settings.SnoozeNotificationViewModel;

public abstract class FragmentAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextView account;
    @NonNull
    public final ConstraintLayout accountContent;
    @NonNull
    public final ConstraintLayout accountView;
    @NonNull
    public final ImageButton cancel;
    @NonNull
    public final Button deleteAccountButton;
    @NonNull
    public final TextView description;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView email;
    @NonNull
    public final TextView headShot;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LinearLayout mfaSettings;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final LinearLayout setUpMFAContainer;
    @NonNull
    public final LinearLayout setupSnoozeUntil;
    @NonNull
    public final Button signOutButton;
    @NonNull
    public final LinearLayout snoozeNotificationSettings;
    @NonNull
    public final TextView snoozeUntil;
    @NonNull
    public final SwitchMaterial switcher;
    @NonNull
    public final LinearLayout warning;
    /**
     * These fields start as null, and each getter below returns its field directly.
     */
    @Bindable
    protected AccountViewModel mAccountViewModel;
    /**
     * Holds the RemoteConfig companion object itself rather than a view-model instance.
     */
    @Bindable
    protected RemoteConfig.Companion mRemoteConfig;
    @Bindable
    protected SetupMFAViewModel mSetupMFAViewModel;
    @Bindable
    protected SnoozeNotificationViewModel mSnoozeViewModel;

    /**
     * _localFieldCount goes straight to the base class, and each later argument is stored
     * one-to-one in the public field of the same name. A subclass must therefore pass the views in
     * exactly this parameter order.
     */
    public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView account, ConstraintLayout accountContent, ConstraintLayout accountView,
            ImageButton cancel, Button deleteAccountButton, TextView description, View divider,
            TextView email, TextView headShot, ConstraintLayout headerLayout,
            LinearLayout mfaSettings, TextView nickName, LinearLayout setUpMFAContainer,
            LinearLayout setupSnoozeUntil, Button signOutButton,
            LinearLayout snoozeNotificationSettings, TextView snoozeUntil, SwitchMaterial switcher,
            LinearLayout warning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.accountContent = accountContent;
        this.accountView = accountView;
        this.cancel = cancel;
        this.deleteAccountButton = deleteAccountButton;
        this.description = description;
        this.divider = divider;
        this.email = email;
        this.headShot = headShot;
        this.headerLayout = headerLayout;
        this.mfaSettings = mfaSettings;
        this.nickName = nickName;
        this.setUpMFAContainer = setUpMFAContainer;
        this.setupSnoozeUntil = setupSnoozeUntil;
        this.signOutButton = signOutButton;
        this.snoozeNotificationSettings = snoozeNotificationSettings;
        this.snoozeUntil = snoozeUntil;
        this.switcher = switcher;
        this.warning = warning;
    }

    /**
     * The concrete binding decides how each variable is stored and rebound; null is accepted, as
     * the annotations allow.
     */
    public abstract void setAccountViewModel(@Nullable AccountViewModel viewModel);

    public abstract void setRemoteConfig(@Nullable RemoteConfig.Companion viewModel);

    public abstract void setSetupMFAViewModel(@Nullable SetupMFAViewModel viewModel);

    public abstract void setSnoozeViewModel(@Nullable SnoozeNotificationViewModel viewModel);

    @Nullable
    public AccountViewModel getAccountViewModel() {
        return mAccountViewModel;
    }

    @Nullable
    public RemoteConfig.Companion getRemoteConfig() {
        return mRemoteConfig;
    }

    @Nullable
    public SetupMFAViewModel getSetupMFAViewModel() {
        return mSetupMFAViewModel;
    }

    @Nullable
    public SnoozeNotificationViewModel getSnoozeViewModel() {
        return mSnoozeViewModel;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through: with true the inflated layout is added to root, and with
        // false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountBinding bind(@NonNull View view) {
        // The view is looked up against R.layout.fragment_account, so it should come from that
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_account and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
    }

    @Deprecated
    public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with the layout id and casts the result to
        // this type.
        return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
    }
}
