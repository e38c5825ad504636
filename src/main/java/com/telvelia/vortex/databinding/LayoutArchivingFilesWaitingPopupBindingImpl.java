/*
 * Keeps the archiving-waiting popup in step with a MainViewModel. It works like a dirty-flag
 * engine. Changes to the popup state LiveData, the title LiveData or the view model set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * lock and updates only the affected views. The state value sets the sheet's behaviour state and
 * shows or hides the cover, and the title fills bottomSheetTitle.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class LayoutArchivingFilesWaitingPopupBindingImpl extends LayoutArchivingFilesWaitingPopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only fileInformation (slot 4) and cancelArchiving (slot 5) are found by id; slots 0 to 3 are
     * the root, cover, sheet and title.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fileInformation, 4);
        sViewsWithIds.put(R.id.cancelArchiving, 5);
    }
    /**
     * Only the root needs a private field; bottomSheetTitle, which receives the title, is already
     * exposed by the superclass.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public LayoutArchivingFilesWaitingPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutArchivingFilesWaitingPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed LiveData slots, 0 for the state and 1 for the title.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.archivingFilesWaitingPopup.setTag(null);
        this.bottomSheetCover.setTag(null);
        this.bottomSheetTitle.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass is forced by resetting mDirtyFlags from all ones to 0x8, a bit that both
        // read masks include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x8 by itself selects every update path.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 84 returns false with no change; a wrong object type under 84 throws
        // on the cast.
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telvelia.vortex.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so swapping the view model re-reads and
            // re-registers both LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its id-84 property changed, before the rebind is
        // requested.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateLiveDataRegistration; unknown slots are ignored
        // with false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArchivingFilesWaitingPopupState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelArchivingFilesWaitingPopupTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArchivingFilesWaitingPopupState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelArchivingFilesWaitingPopupState, int fieldId) {
        // Only fieldId 0 is treated as a change of the state value and sets 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArchivingFilesWaitingPopupTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArchivingFilesWaitingPopupTitle, int fieldId) {
        // Likewise for the title, setting 0x2; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelArchivingFilesWaitingPopupTitleGetValue = null;
        com.telvelia.vortex.main.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelArchivingFilesWaitingPopupState = null;
        java.lang.Integer viewModelArchivingFilesWaitingPopupStateInt4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelArchivingFilesWaitingPopupTitle = null;
        int bottomSheetBehaviorStateArchivingFilesWaitingPopupStateINT3 = 0;
        int viewModelArchivingFilesWaitingPopupTitleVisibleAndBottomSheetCoverGoneAndArchivingFilesWaitingPopupStateROSViewHidden = 0;
        boolean viewModelArchivingFilesWaitingPopupStateROSViewHiddenArchivingFilesWaitingPopupStateParentStateViewHiddenViewViewVISIBLEViewVISIBLELiveDataIntegerViewViewVISIBLEEtcViewGONE = false;

        synchronized(this) {
            // Copy then clear under the lock, so a change raised mid-pass leaves its bit for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd = 0x1 (state) | 0x4 (view model) | 0x8 (all); a title-only change leaves
            // the sheet and cover untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.archivingFilesWaitingPopupState
                    viewModelArchivingFilesWaitingPopupState = viewModel.getArchivingFilesWaitingPopupState();
                }
                // Slot 0 observes the state LiveData, or drops observation when it is null.
                updateLiveDataRegistration(0, viewModelArchivingFilesWaitingPopupState);


                // With no view model or no value, safeUnbox yields 0, so the sheet is set to 0 and
                // the cover stays VISIBLE.
                if (viewModelArchivingFilesWaitingPopupState != null) {
                    // read viewModel.archivingFilesWaitingPopupState.getValue()
                    viewModelArchivingFilesWaitingPopupStateInt4 = viewModelArchivingFilesWaitingPopupState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.archivingFilesWaitingPopupState.getValue())
                bottomSheetBehaviorStateArchivingFilesWaitingPopupStateINT3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArchivingFilesWaitingPopupStateInt4);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.archivingFilesWaitingPopupState.getValue())) == (5)
                viewModelArchivingFilesWaitingPopupStateROSViewHiddenArchivingFilesWaitingPopupStateParentStateViewHiddenViewViewVISIBLEViewVISIBLELiveDataIntegerViewViewVISIBLEEtcViewGONE = ((bottomSheetBehaviorStateArchivingFilesWaitingPopupStateINT3) == (5));
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelArchivingFilesWaitingPopupStateROSViewHiddenArchivingFilesWaitingPopupStateParentStateViewHiddenViewViewVISIBLEViewVISIBLELiveDataIntegerViewViewVISIBLEEtcViewGONE) {
                        // The 0x20 or 0x10 bit records the chosen branch in the local copy only.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModelArchivingFilesWaitingPopupState == (5) ? View.GONE : View.VISIBLE
                viewModelArchivingFilesWaitingPopupTitleVisibleAndBottomSheetCoverGoneAndArchivingFilesWaitingPopupStateROSViewHidden = ((viewModelArchivingFilesWaitingPopupStateROSViewHiddenArchivingFilesWaitingPopupStateParentStateViewHiddenViewViewVISIBLEViewVISIBLELiveDataIntegerViewViewVISIBLEEtcViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Mask 0xe = 0x2 (title) | 0x4 | 0x8; a state-only change (0x1) skips the title read.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.archivingFilesWaitingPopupTitle
                    viewModelArchivingFilesWaitingPopupTitle = viewModel.getArchivingFilesWaitingPopupTitle();
                }
                updateLiveDataRegistration(1, viewModelArchivingFilesWaitingPopupTitle);


                if (viewModelArchivingFilesWaitingPopupTitle != null) {
                    // read viewModel.archivingFilesWaitingPopupTitle.getValue()
                    viewModelArchivingFilesWaitingPopupTitleGetValue = viewModelArchivingFilesWaitingPopupTitle.getValue();
                }
        }
        // Example: state value 5 sends 5 to setBottomSheetBehaviorState and sets the cover GONE;
        // any other value, such as 4, leaves it VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            com.telvelia.vortex.common.BindingAdaptersKt.setBottomSheetBehaviorState(this.archivingFilesWaitingPopup, bottomSheetBehaviorStateArchivingFilesWaitingPopupStateINT3);
            this.bottomSheetCover.setVisibility(viewModelArchivingFilesWaitingPopupTitleVisibleAndBottomSheetCoverGoneAndArchivingFilesWaitingPopupStateROSViewHidden);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null title is handed to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, viewModelArchivingFilesWaitingPopupTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.archivingFilesWaitingPopupState
        flag 1 (0x2L): viewModel.archivingFilesWaitingPopupTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): archivingFilesWaitingPopupState == 5 is false
        flag 5 (0x20L): archivingFilesWaitingPopupState == 5 is true
    flag mapping end*/
}
