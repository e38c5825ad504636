/*
 * Binds the account settings screen to four variables: a snooze view model, an account view model,
 * an MFA setup view model and a remote config companion. Setters and LiveData change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, recomputes each value group whose mask is hit and re-registers observers on the current
 * LiveData objects. It then pushes text, visibility, enabled and checked state onto the views. All
 * shared state is mDirtyFlags, which is read and written under synchronized(this).
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvelia.vortex.R;
import com.telvelia.vortex.common.UserInfo;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and stored at fixed
        // indexes 12 to 21 of the bindings array; the bound views take indexes 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 12);
        sViewsWithIds.put(R.id.cancel, 13);
        sViewsWithIds.put(R.id.account, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.accountContent, 16);
        sViewsWithIds.put(R.id.setupSnoozeUntil, 17);
        sViewsWithIds.put(R.id.setUpMFAContainer, 18);
        sViewsWithIds.put(R.id.description, 19);
        sViewsWithIds.put(R.id.signOutButton, 20);
        sViewsWithIds.put(R.id.deleteAccountButton, 21);
    }
    // views
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ProgressBar mboundView11;
    @NonNull
    private final View mboundView10;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the root's view tree into a 22-slot array (indexes 0 to 21) before handing it
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData fields this binding can observe, matching local field
        // ids 0 to 4 used by onFieldChange and updateLiveDataRegistration; each cast must agree
        // with the view type at its index or construction throws ClassCastException.
        super(bindingComponent, root, 5
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[13]
            , (Button) bindings[21]
            , (TextView) bindings[19]
            , (View) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[17]
            , (Button) bindings[20]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (SwitchMaterial) bindings[8]
            , (LinearLayout) bindings[9]
            );
        // The three views held only here (indexes 7, 10 and 11) have no field in the base class
        // but still receive values in executeBindings.
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.accountView.setTag(null);
        this.email.setTag(null);
        this.headShot.setTag(null);
        this.mfaSettings.setTag(null);
        this.nickName.setTag(null);
        this.snoozeNotificationSettings.setTag(null);
        this.snoozeUntil.setTag(null);
        this.switcher.setTag(null);
        this.warning.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x200 is in every top-level mask tested by
                // executeBindings, so it forces each group to recompute, and it also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the all-ones initial value, counts as pending; only
            // executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id; an unknown id returns false and changes nothing, while a
     * value of the wrong type for a known id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setSnoozeViewModel((com.telvelia.vortex.settings.SnoozeNotificationViewModel) variable);
        }
        else if (3 == variableId) {
            setAccountViewModel((com.telvelia.vortex.settings.AccountViewModel) variable);
        }
        else if (56 == variableId) {
            setSetupMFAViewModel((com.telvelia.vortex.settings.SetupMFAViewModel) variable);
        }
        else if (54 == variableId) {
            setRemoteConfig((com.telvelia.vortex.RemoteConfig.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference, sets its variable bit 0x20 (part of the snooze mask 0x221), notifies
     * listeners of the property id and schedules a rebind; the value is read only later in
     * executeBindings.
     */
    public void setSnoozeViewModel(@Nullable com.telvelia.vortex.settings.SnoozeNotificationViewModel SnoozeViewModel) {
        this.mSnoozeViewModel = SnoozeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in both the processing mask 0x244 and the user mask 0x248, so a new account view
     * model refreshes both groups.
     */
    public void setAccountViewModel(@Nullable com.telvelia.vortex.settings.AccountViewModel AccountViewModel) {
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in both 0x292 and 0x290, so the switch's checked and enabled states and the
     * warning visibility all recompute.
     */
    public void setSetupMFAViewModel(@Nullable com.telvelia.vortex.settings.SetupMFAViewModel SetupMFAViewModel) {
        this.mSetupMFAViewModel = SetupMFAViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x100 falls only within 0x300, the group that sets the visibility of the MFA and snooze
     * settings sections.
     */
    public void setRemoteConfig(@Nullable com.telvelia.vortex.RemoteConfig.Companion RemoteConfig) {
        this.mRemoteConfig = RemoteConfig;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed LiveData by the local field id it was registered under in
     * executeBindings; each handler sets one bit and returns true so a rebind follows, and unknown
     * ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSnoozeViewModelSnoozeUntil((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSetupMFAViewModelIsMFAEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAccountViewModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAccountViewModelUser((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.UserInfo>) object, fieldId);
            case 4 :
                return onChangeSetupMFAViewModelIsOrgRequireMFA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeSnoozeViewModelSnoozeUntil(androidx.lifecycle.MutableLiveData<java.lang.String> SnoozeViewModelSnoozeUntil, int fieldId) {
        // Only field id 0 is handled; any other id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetupMFAViewModelIsMFAEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SetupMFAViewModelIsMFAEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AccountViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelUser(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.UserInfo> AccountViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetupMFAViewModelIsOrgRequireMFA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SetupMFAViewModelIsOrgRequireMFA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a change arriving mid-pass sets fresh
     * bits and schedules another pass instead of being lost. Each group reads its inputs only when
     * its mask meets the snapshot, and the view writes at the end reuse those masks, so views
     * whose inputs did not change are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String snoozeUntilSnoozedUntil = null;
        // Variables are copied to locals once so the whole pass works on one consistent set of
        // view models even if a setter runs meanwhile.
        com.telvelia.vortex.settings.SnoozeNotificationViewModel snoozeViewModel = mSnoozeViewModel;
        boolean snoozeViewModelSnoozeUntilEmpty = false;
        java.lang.String stringValueOfSnoozeUntilResourcesGetStringRSt = null;
        com.telvelia.vortex.settings.AccountViewModel accountViewModel = mAccountViewModel;
        LiveData<java.lang.Boolean> accountViewModelIsProcessingLiveData = null;
        com.telvelia.vortex.settings.SetupMFAViewModel setupMFAViewModel = mSetupMFAViewModel;
        boolean accountViewModelIsProcessing = false;
        int accountViewModelProcessIndicatorVisibility = 0;
        LiveData<java.lang.Boolean> setupMFAViewModelIsOrgRequireMFALiveData = null;
        java.lang.String accountViewModelUserInitialLetter = null;
        boolean setupMFAViewModelEnableSwitcher = false;
        int setupMFAViewModelWarningVisibility = 0;
        java.lang.String stringUtilToSnoozeUntilText = null;
        UserInfo accountViewModelUserValue = null;
        int mfaSettingsVisibility = 0;
        int snoozeNotificationSettingsVisibility = 0;
        boolean setupMFAViewModelEnableSwitcherSetupMFAViewModelIsMFAEnabledValueBooleanUnboxSetupMFAViewModelIsOrgRequireMFAValueBooleanUnbox = false;
        java.lang.String stringUtilToSnoozeUntilTextStringValueOfSnoozeUntilResourcesGetStringRSt = null;
        LiveData<java.lang.Boolean> setupMFAViewModelIsMFAEnabledLiveData = null;
        java.lang.Boolean setupMFAViewModelIsMFAEnabledValue = null;
        LiveData<java.lang.String> snoozeViewModelSnoozeUntilLiveData = null;
        java.lang.Boolean accountViewModelIsProcessingValue = null;
        LiveData<UserInfo> accountViewModelUserLiveData = null;
        java.lang.String accountViewModelUserNickName = null;
        com.telvelia.vortex.RemoteConfig.Companion remoteConfig = mRemoteConfig;
        java.lang.Boolean setupMFAViewModelIsOrgRequireMFAValue1 = null;
        boolean remoteConfigFeatureMFA = false;
        java.lang.String accountViewModelUserEmail = null;
        boolean remoteConfigFeatureSnoozeAll = false;
        boolean setupMFAViewModelIsOrgRequireMFAValueBooleanUnbox = false;
        boolean setupMFAViewModelIsMFAEnabledValueBooleanUnbox = false;

        // Recomputes the snooze label when the snoozeUntil value, the snooze view model or the
        // whole binding is dirty (bits 0x1, 0x20, 0x200).
        if ((dirtyFlags & 0x221L) != 0) {


                if (snoozeViewModel != null) {
                    // read snoozeViewModel.snoozeUntil
                    snoozeViewModelSnoozeUntilLiveData = snoozeViewModel.getSnoozeUntil();
                }
                // Re-registering slot 0 on every pass moves the observer to the current view
                // model's LiveData, and drops it when the view model or LiveData is null.
                updateLiveDataRegistration(0, snoozeViewModelSnoozeUntilLiveData);


                if (snoozeViewModelSnoozeUntilLiveData != null) {
                    // read snoozeViewModel.snoozeUntil.getValue()
                    snoozeUntilSnoozedUntil = snoozeViewModelSnoozeUntilLiveData.getValue();
                }


                // read TextUtils.isEmpty(snoozeViewModel.snoozeUntil.getValue())
                snoozeViewModelSnoozeUntilEmpty = android.text.TextUtils.isEmpty(snoozeUntilSnoozedUntil);
            // Records which branch the label takes; a null view model, a null LiveData, or a null
            // or empty value all count as empty.
            if((dirtyFlags & 0x221L) != 0) {
                if(snoozeViewModelSnoozeUntilEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // toSnoozeUntilText is called and formatted into R.string.snoozed_until only for a
            // non-empty value; an empty value sets 0x2000 instead, this call is skipped, and the
            // label falls back to R.string.choose_duration.
            if((dirtyFlags & 0x1000L) != 0) {

                    if (snoozeViewModel != null) {
                        // read snoozeViewModel.toSnoozeUntilText()
                        stringUtilToSnoozeUntilText = snoozeViewModel.toSnoozeUntilText();
                    }


                    // read snoozeUntil.getResources().getString(R.string.snoozed_until, snoozeViewModel.toSnoozeUntilText())
                    stringUtilToSnoozeUntilTextStringValueOfSnoozeUntilResourcesGetStringRSt = snoozeUntil.getResources().getString(R.string.snoozed_until, stringUtilToSnoozeUntilText);
            }


                // read TextUtils.isEmpty(snoozeViewModel.snoozeUntil.getValue()) ? @string/choose_duration : snoozeUntil.getResources().getString(R.string.snoozed_until, snoozeViewModel.toSnoozeUntilText())
                stringValueOfSnoozeUntilResourcesGetStringRSt = ((snoozeViewModelSnoozeUntilEmpty) ? (snoozeUntil.getResources().getString(R.string.choose_duration)) : (stringUtilToSnoozeUntilTextStringValueOfSnoozeUntilResourcesGetStringRSt));
        }
        // Processing group for bits 0x4, 0x40 or 0x200; a null or unset isProcessing value unboxes
        // to false, which gives GONE.
        if ((dirtyFlags & 0x244L) != 0) {


                if (accountViewModel != null) {
                    // read accountViewModel.isProcessing
                    accountViewModelIsProcessingLiveData = accountViewModel.isProcessing();
                }
                updateLiveDataRegistration(2, accountViewModelIsProcessingLiveData);


                if (accountViewModelIsProcessingLiveData != null) {
                    // read accountViewModel.isProcessing.getValue()
                    accountViewModelIsProcessingValue = accountViewModelIsProcessingLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(accountViewModel.isProcessing.getValue())
                accountViewModelIsProcessing = androidx.databinding.ViewDataBinding.safeUnbox(accountViewModelIsProcessingValue);
            if((dirtyFlags & 0x244L) != 0) {
                if(accountViewModelIsProcessing) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read ViewDataBinding.safeUnbox(accountViewModel.isProcessing.getValue()) ? View.VISIBLE : View.GONE
                accountViewModelProcessIndicatorVisibility = ((accountViewModelIsProcessing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // MFA switch group for bits 0x2, 0x10, 0x80 or 0x200; it always reads isMFAEnabled, and
        // the nested 0x290 block also reads isOrgRequireMFA when that value, the view model or the
        // whole binding is dirty.
        if ((dirtyFlags & 0x292L) != 0) {


                if (setupMFAViewModel != null) {
                    // read setupMFAViewModel.isMFAEnabled
                    setupMFAViewModelIsMFAEnabledLiveData = setupMFAViewModel.isMFAEnabled();
                }
                updateLiveDataRegistration(1, setupMFAViewModelIsMFAEnabledLiveData);


                if (setupMFAViewModelIsMFAEnabledLiveData != null) {
                    // read setupMFAViewModel.isMFAEnabled.getValue()
                    setupMFAViewModelIsMFAEnabledValue = setupMFAViewModelIsMFAEnabledLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(setupMFAViewModel.isMFAEnabled.getValue())
                setupMFAViewModelIsMFAEnabledValueBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(setupMFAViewModelIsMFAEnabledValue);
            if((dirtyFlags & 0x292L) != 0) {
                // 0x400 marks MFA as off; a later block uses it to read isOrgRequireMFA even when
                // only isMFAEnabled changed.
                if(setupMFAViewModelIsMFAEnabledValueBooleanUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // Nested, so it runs only inside an outer 0x292 pass; its mask leaves out 0x2, so a
            // change to isMFAEnabled alone does not reach it.
            if((dirtyFlags & 0x290L) != 0) {

                    if (setupMFAViewModel != null) {
                        // read setupMFAViewModel.isOrgRequireMFA
                        setupMFAViewModelIsOrgRequireMFALiveData = setupMFAViewModel.isOrgRequireMFA();
                    }
                    // Slot 4 may be registered here and again in the 0x400 block within one pass;
                    // both calls pass the same view model's LiveData.
                    updateLiveDataRegistration(4, setupMFAViewModelIsOrgRequireMFALiveData);


                    if (setupMFAViewModelIsOrgRequireMFALiveData != null) {
                        // read setupMFAViewModel.isOrgRequireMFA.getValue()
                        setupMFAViewModelIsOrgRequireMFAValue1 = setupMFAViewModelIsOrgRequireMFALiveData.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(setupMFAViewModel.isOrgRequireMFA.getValue())
                    setupMFAViewModelIsOrgRequireMFAValueBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(setupMFAViewModelIsOrgRequireMFAValue1);
                // The switch is enabled only when the organization does not require MFA, and the
                // warning views show only when it does; a null value counts as not required.
                if((dirtyFlags & 0x290L) != 0) {
                    if(setupMFAViewModelIsOrgRequireMFAValueBooleanUnbox) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read !ViewDataBinding.safeUnbox(setupMFAViewModel.isOrgRequireMFA.getValue())
                    setupMFAViewModelEnableSwitcher = ViewDataBinding.safeUnbox(setupMFAViewModelIsOrgRequireMFAValueBooleanUnbox?false:true);
                    // read ViewDataBinding.safeUnbox(setupMFAViewModel.isOrgRequireMFA.getValue()) ? View.VISIBLE : View.GONE
                    setupMFAViewModelWarningVisibility = ((setupMFAViewModelIsOrgRequireMFAValueBooleanUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // User group for bits 0x8, 0x40 or 0x200; with no user value, the nickname, initial and
        // email stay null and are written to the views as null.
        if ((dirtyFlags & 0x248L) != 0) {


                if (accountViewModel != null) {
                    // read accountViewModel.user
                    accountViewModelUserLiveData = accountViewModel.getUser();
                }
                updateLiveDataRegistration(3, accountViewModelUserLiveData);


                if (accountViewModelUserLiveData != null) {
                    // read accountViewModel.user.getValue()
                    accountViewModelUserValue = accountViewModelUserLiveData.getValue();
                }
                if (accountViewModelUserValue != null) {
                    // read accountViewModel.user.getValue().getUserNameEx()
                    accountViewModelUserNickName = accountViewModelUserValue.getUserNameEx();
                    // read accountViewModel.user.getValue().getInitialLetter()
                    accountViewModelUserInitialLetter = accountViewModelUserValue.getInitialLetter();
                    // read accountViewModel.user.getValue().getEmail()
                    accountViewModelUserEmail = accountViewModelUserValue.getEmail();
                }
        }
        // Feature group for bits 0x100 or 0x200 only, since the remote config is not observed; a
        // null config leaves both features false, which hides the MFA and snooze sections.
        if ((dirtyFlags & 0x300L) != 0) {

                if (remoteConfig != null) {
                    // read remoteConfig.getFeatureMFA()
                    remoteConfigFeatureMFA = remoteConfig.getFeatureMFA();
                    // read remoteConfig.getFeatureSnoozeAll()
                    remoteConfigFeatureSnoozeAll = remoteConfig.getFeatureSnoozeAll();
                }


                if((dirtyFlags & 0x300L) != 0) {
                    if(remoteConfigFeatureMFA) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x300L) != 0) {
                    if(remoteConfigFeatureSnoozeAll) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read remoteConfig.getFeatureMFA() ? View.VISIBLE : View.GONE
                mfaSettingsVisibility = ((remoteConfigFeatureMFA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read remoteConfig.getFeatureSnoozeAll() ? View.VISIBLE : View.GONE
                snoozeNotificationSettingsVisibility = ((remoteConfigFeatureSnoozeAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Covers the case the nested 0x290 block skips. Example: only isMFAEnabled changed, to
        // false (snapshot 0x2). 0x292 matches, 0x400 is set, 0x290 does not match, so this block
        // reads isOrgRequireMFA and the checked value below uses its current state instead of the
        // default false.
        if ((dirtyFlags & 0x400L) != 0) {

                // MFA is off: the switch still shows as checked when the organization requires MFA
                if (setupMFAViewModel != null) {
                    // read setupMFAViewModel.isOrgRequireMFA
                    setupMFAViewModelIsOrgRequireMFALiveData = setupMFAViewModel.isOrgRequireMFA();
                }
                updateLiveDataRegistration(4, setupMFAViewModelIsOrgRequireMFALiveData);


                if (setupMFAViewModelIsOrgRequireMFALiveData != null) {
                    // read setupMFAViewModel.isOrgRequireMFA.getValue()
                    setupMFAViewModelIsOrgRequireMFAValue1 = setupMFAViewModelIsOrgRequireMFALiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(setupMFAViewModel.isOrgRequireMFA.getValue())
                setupMFAViewModelIsOrgRequireMFAValueBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(setupMFAViewModelIsOrgRequireMFAValue1);
            if((dirtyFlags & 0x290L) != 0) {
                if(setupMFAViewModelIsOrgRequireMFAValueBooleanUnbox) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Checked state is isMFAEnabled OR isOrgRequireMFA; when MFA is enabled the organization
        // value is not consulted and may still hold its default false.
        if ((dirtyFlags & 0x292L) != 0) {


                // read ViewDataBinding.safeUnbox(setupMFAViewModel.isMFAEnabled.getValue()) || ViewDataBinding.safeUnbox(setupMFAViewModel.isOrgRequireMFA.getValue())
                setupMFAViewModelEnableSwitcherSetupMFAViewModelIsMFAEnabledValueBooleanUnboxSetupMFAViewModelIsOrgRequireMFAValueBooleanUnbox = (((setupMFAViewModelIsMFAEnabledValueBooleanUnbox) ? (true) : (setupMFAViewModelIsOrgRequireMFAValueBooleanUnbox)));
        }

        // View writes happen only after all values are computed, and each is guarded by the same
        // mask as its computation.
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snoozeUntil, stringValueOfSnoozeUntilResourcesGetStringRSt);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, accountViewModelUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headShot, accountViewModelUserInitialLetter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, accountViewModelUserNickName);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.mfaSettings.setVisibility(mfaSettingsVisibility);
            this.snoozeNotificationSettings.setVisibility(snoozeNotificationSettingsVisibility);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            // The same visibility goes to both the plain view at index 10 and the progress bar at
            // index 11.
            this.mboundView10.setVisibility(accountViewModelProcessIndicatorVisibility);
            this.mboundView11.setVisibility(accountViewModelProcessIndicatorVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // The text view at index 7 shares the warning's visibility.
            this.mboundView7.setVisibility(setupMFAViewModelWarningVisibility);
            this.switcher.setEnabled(setupMFAViewModelEnableSwitcher);
            this.warning.setVisibility(setupMFAViewModelWarningVisibility);
        }
        if ((dirtyFlags & 0x292L) != 0) {

            // Guarded by the wider 0x292 mask, so the checked state is rewritten even in passes
            // where the enabled state above is not, for example when only isMFAEnabled changed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switcher, setupMFAViewModelEnableSwitcherSetupMFAViewModelIsMFAEnabledValueBooleanUnboxSetupMFAViewModelIsOrgRequireMFAValueBooleanUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): snoozeViewModel.snoozeUntil
        flag 1 (0x2L): setupMFAViewModel.isMFAEnabled
        flag 2 (0x4L): accountViewModel.isProcessing
        flag 3 (0x8L): accountViewModel.user
        flag 4 (0x10L): setupMFAViewModel.isOrgRequireMFA
        flag 5 (0x20L): snoozeViewModel
        flag 6 (0x40L): accountViewModel
        flag 7 (0x80L): setupMFAViewModel
        flag 8 (0x100L): remoteConfig
        flag 9 (0x200L): null
        flag 10 (0x400L): ViewDataBinding.safeUnbox(setupMFAViewModel.isMFAEnabled.getValue()) is false
        flag 11 (0x800L): ViewDataBinding.safeUnbox(setupMFAViewModel.isMFAEnabled.getValue()) is true
        flag 12 (0x1000L): TextUtils.isEmpty(snoozeViewModel.snoozeUntil.getValue()) is false
        flag 13 (0x2000L): TextUtils.isEmpty(snoozeViewModel.snoozeUntil.getValue()) is true
        flag 14 (0x4000L): ViewDataBinding.safeUnbox(setupMFAViewModel.isOrgRequireMFA.getValue()) is false
        flag 15 (0x8000L): ViewDataBinding.safeUnbox(setupMFAViewModel.isOrgRequireMFA.getValue()) is true
        flag 16 (0x10000L): remoteConfig.getFeatureMFA() is false
        flag 17 (0x20000L): remoteConfig.getFeatureMFA() is true
        flag 18 (0x40000L): ViewDataBinding.safeUnbox(accountViewModel.isProcessing.getValue()) is false
        flag 19 (0x80000L): ViewDataBinding.safeUnbox(accountViewModel.isProcessing.getValue()) is true
        flag 20 (0x100000L): remoteConfig.getFeatureSnoozeAll() is false
        flag 21 (0x200000L): remoteConfig.getFeatureSnoozeAll() is true
    flag mapping end*/
}
