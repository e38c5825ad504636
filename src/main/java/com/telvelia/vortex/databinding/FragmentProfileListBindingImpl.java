/*
 * Binds the profile list screen's app bar to a MainViewModel and an
 * OutdatedFirmwareManager.Companion. The organisation name LiveData becomes the app bar's button
 * text, cut to its first letter, and the shouldShowForceUpdateFirmwareUi LiveData from the
 * manager's shared() object becomes the update bar flag. Setters and LiveData changes set bits in
 * mDirtyFlags. executeBindings takes and clears those bits, reruns the branches whose masks match,
 * re-registers LiveData slots 0 and 2, pushes the results into the app bar and then executes the
 * app bar. The app bar is invalidated and given the lifecycle owner together with this binding.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager;
import com.telvelia.vortex.main.MainViewModel;

public class FragmentProfileListBindingImpl extends FragmentProfileListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 3 slots: 0 is the root LinearLayout, 1 is the included app_bar binding, and 2
        // is composeView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root LinearLayout, is the parent of the included app_bar, and the app bar's
        // binding is put at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar"},
            new int[] {1},
            new int[] {R.layout.app_bar});
        // composeView has no expressions, so it is found by id and put into slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeView, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings returns three slots, which the private constructor unpacks by index.
     */
    public FragmentProfileListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProfileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed local fields, matching the onFieldChange switch: 0 is
        // organizationName, 1 is the app bar binding, and 2 is shouldShowForceUpdateFirmwareUi.
        super(bindingComponent, root, 3
            , (ComposeView) bindings[2]
            , (AppBarBinding) bindings[1]
            );
        // Registers the app bar as a child binding so its pending work is tracked along with this
        // one.
        setContainedBinding(this.profileSearchCollapsingToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of both masks, so the first pass binds the organization letter and
                // the firmware bar.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so the app bar rebinds its own expressions.
        profileSearchCollapsingToolbar.invalidateAll();
        // Requests one pass for this binding; the app bar's own pass runs inside it through
        // executeBindingsOn.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This still reports pending work when this binding is clean but the app bar is not.
        if (profileSearchCollapsingToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id that matches neither variable returns false and leaves both fields unchanged.
        boolean variableSet = true;
        // 47: outdatedFirmwareManager, 35: mainViewModel
        if (47 == variableId) {
            setOutdatedFirmwareManager((OutdatedFirmwareManager.Companion) variable);
        }
        else if (35 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutdatedFirmwareManager(@Nullable OutdatedFirmwareManager.Companion outdatedFirmwareManager) {
        this.mOutdatedFirmwareManager = outdatedFirmwareManager;
        synchronized(this) {
            // Sets 0x10, which falls in mask 0x34, so the firmware branch reruns.
            mDirtyFlags |= 0x10L;
        }
        // 47 must equal the id checked in setVariable.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
        synchronized(this) {
            // Sets 0x8, which falls in mask 0x29, so the button text reruns.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the app bar's own LiveData observers follow the same
        // lifecycle.
        profileSearchCollapsingToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 0 and 2 hold the LiveData registered in executeBindings, and the cast in each case
     * must match what was registered in that slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelOrganizationName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeProfileSearchCollapsingToolbar((AppBarBinding) object, fieldId);
            case 2 :
                return onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelOrganizationName(MutableLiveData<String> mainViewModelOrganizationName, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the field dirty; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileSearchCollapsingToolbar(AppBarBinding profileSearchCollapsingToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi(MutableLiveData<Boolean> outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi, int fieldId) {
        // Sets 0x4, which only the firmware mask 0x34 reads, so a new value updates the bar
        // without recomputing the button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read into locals once, so every branch in this pass sees the same
        // objects.
        MainViewModel mainViewModel = mMainViewModel;
        OutdatedFirmwareManager.Companion outdatedFirmwareManager = mOutdatedFirmwareManager;
        String mainViewModelOrganizationNameGetValue = null;
        LiveData<String> mainViewModelOrganizationName = null;
        String mainViewModelOrganizationNameGetValueSubstring0_1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelOrganizationNameGetValueIsEmpty = false;
        LiveData<Boolean> outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi = null;
        OutdatedFirmwareManager outdatedFirmwareManagerShared = null;
        Boolean outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUiGetValue = null;

        // 0x29 = 0x1 | 0x8 | 0x20, which covers an organizationName change, a new mainViewModel,
        // or a full invalidate.
        if ((dirtyFlags & 0x29L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.organizationName
                    mainViewModelOrganizationName = mainViewModel.getOrganizationName();
                }
                // When mainViewModel is null, null is registered in slot 0, so the previous
                // LiveData stops being observed.
                updateLiveDataRegistration(0, mainViewModelOrganizationName);


                if (mainViewModelOrganizationName != null) {
                    // read mainViewModel.organizationName.getValue()
                    mainViewModelOrganizationNameGetValue = mainViewModelOrganizationName.getValue();
                }


                // read mainViewModel.organizationName.getValue().isEmpty()
                androidxDatabindingViewDataBindingSafeUnboxMainViewModelOrganizationNameGetValueIsEmpty = ViewDataBinding.safeUnbox(mainViewModelOrganizationNameGetValue != null ? mainViewModelOrganizationNameGetValue.isEmpty() : null);
            // A null name unboxes to false and takes the not-empty branch (0x40).
            if((dirtyFlags & 0x29L) != 0) {
                // The empty or not-empty result is recorded only in the local copy as 0x80 or
                // 0x40, and it selects which expression the later branches use. These bits are
                // never written back to mDirtyFlags.
                if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelOrganizationNameGetValueIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // 0x34 = 0x4 | 0x10 | 0x20, which covers a LiveData change, a new manager, or a full
        // invalidate.
        if ((dirtyFlags & 0x34L) != 0) {

                // shared() is called again on every matching pass. If the manager or its shared()
                // result is null, slot 2 is registered with null and the value stays null.
                if (outdatedFirmwareManager != null) {
                    // read outdatedFirmwareManager.shared()
                    outdatedFirmwareManagerShared = outdatedFirmwareManager.shared();
                }


                if (outdatedFirmwareManagerShared != null) {
                    // read outdatedFirmwareManager.shared().shouldShowForceUpdateFirmwareUi
                    outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi = outdatedFirmwareManagerShared.getShouldShowForceUpdateFirmwareUi();
                }
                // Slot 2 is the same index that onFieldChange maps to the firmware handler.
                updateLiveDataRegistration(2, outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi);


                // The value is read right after registration, so the bar reflects the LiveData's
                // current value even before any change event arrives.
                if (outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi != null) {
                    // read outdatedFirmwareManager.shared().shouldShowForceUpdateFirmwareUi.getValue()
                    outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUiGetValue = outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi.getValue();
                }
        }
        // Guarded by 0x40 so that substring(0, 1) never sees "", which would throw
        // StringIndexOutOfBoundsException.
        if ((dirtyFlags & 0x40L) != 0) {

                // A null name also sets 0x40, so this null check is what keeps substring from
                // running on null.
                if (mainViewModelOrganizationNameGetValue != null) {
                    // read mainViewModel.organizationName.getValue().substring(0, 1)
                    mainViewModelOrganizationNameGetValueSubstring0_1 = mainViewModelOrganizationNameGetValue.substring(0, 1);
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // "" gives R.string.empty_string, "Acme" gives "A", and a null name leaves the
            // substring unset, so the text is null.
            this.profileSearchCollapsingToolbar.setButtonText(androidxDatabindingViewDataBindingSafeUnboxMainViewModelOrganizationNameGetValueIsEmpty ? getRoot().getResources().getString(R.string.empty_string) : mainViewModelOrganizationNameGetValueSubstring0_1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The Boolean is passed unboxed-free, so it is null whenever the manager, shared() or
            // the LiveData value is null.
            this.profileSearchCollapsingToolbar.setShowUpdateFirmwareBar(outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUiGetValue);
        }
        // The app bar's title is left as the app bar layout has it. Runs after the app bar's
        // inputs are set, so it binds the values from this pass.
        executeBindingsOn(profileSearchCollapsingToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.organizationName
        flag 1 (0x2L): profileSearchCollapsingToolbar
        flag 2 (0x4L): outdatedFirmwareManager.shared.shouldShowForceUpdateFirmwareUi
        flag 3 (0x8L): mainViewModel
        flag 4 (0x10L): outdatedFirmwareManager
        flag 5 (0x20L): null
        flag 6 (0x40L): mainViewModel.organizationName.getValue() is not empty
        flag 7 (0x80L): mainViewModel.organizationName.getValue() is empty
    flag mapping end*/
}
