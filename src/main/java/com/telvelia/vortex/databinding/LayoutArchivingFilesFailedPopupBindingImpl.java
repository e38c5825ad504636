/*
 * Keeps the archiving-failed popup layout in step with a MainViewModel. Two LiveData values drive
 * the views: a popup state integer sets the sheet state and the cover's visibility, and a title
 * string fills the TextView in slot 3. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, then
 * redoes only the views whose inputs changed. The constructor ends with invalidateAll, so the
 * first pass fills every view.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class LayoutArchivingFilesFailedPopupBindingImpl extends LayoutArchivingFilesFailedPopupBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array: fileInformation 4, archiveAgain 5,
        // cancelArchiving 6; slots 0 to 3 hold the root and the views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fileInformation, 4);
        sViewsWithIds.put(R.id.archiveAgain, 5);
        sViewsWithIds.put(R.id.cancelArchiving, 6);
    }
    /**
     * Root CoordinatorLayout is held here because the superclass exposes only the named views.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 3 TextView; it is the only view that receives the title value.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutArchivingFilesFailedPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each index 0 to 6 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutArchivingFilesFailedPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching LiveData slots 0 and 1 in
        // onFieldChange; each array slot is cast to the view type it is used as.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the bound views are cleared once the views are captured in fields.
        this.archivingFilesFailedPopup.setTag(null);
        this.bottomSheetCover.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x8, which lies inside both masks
        // 0xd and 0xe, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x8 alone already selects every path in
                // executeBindings, so any earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value held before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the only id accepted; any other id returns false and changes nothing. An object
        // that is not a MainViewModel under 84 fails the cast.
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
            // 0x4 falls in both masks, so a new view model makes both LiveData objects be fetched
            // and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the state, 1 for the
        // title; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArchivingFilesFailedPopupState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelArchivingFilesFailedPopupTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArchivingFilesFailedPopupState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelArchivingFilesFailedPopupState, int fieldId) {
        // Only fieldId 0 marks the state dirty (0x1); true tells the caller a rebind is due, false
        // means the change was ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArchivingFilesFailedPopupTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArchivingFilesFailedPopupTitle, int fieldId) {
        // Same rule for the title, which sets bit 0x2.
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
        java.lang.String viewModelArchivingFilesFailedPopupTitleGetValue = null;
        com.telvelia.vortex.main.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelArchivingFilesFailedPopupState = null;
        java.lang.Integer viewModelArchivingFilesFailedPopupStateInt4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelArchivingFilesFailedPopupTitle = null;
        int bottomSheetBehaviorStateArchivingFilesFailedPopupStateINT3 = 0;
        int viewModelArchivingFilesFailedPopupTitleVisibleAndBottomSheetCoverGoneAndArchivingFilesFailedPopupStateROSViewHidden = 0;
        boolean viewModelArchivingFilesFailedPopupStateROSViewHiddenArchivingFilesFailedPopupStateParentStateViewHiddenViewViewVISIBLEViewVISIBLELiveDataIntegerViewViewVISIBLEEtcViewGONE = false;

        synchronized(this) {
            // Snapshot and zero under the lock, so bits set by changes that arrive during this
            // pass stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf is the union of 0x1 state, 0x2 title, 0x4 view model and 0x8 full refresh.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8: the state is recomputed when its LiveData changed, the view
            // model was replaced or all was invalidated; a title-only change (0x2 & 0xd = 0) skips
            // it.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.archivingFilesFailedPopupState
                    viewModelArchivingFilesFailedPopupState = viewModel.getArchivingFilesFailedPopupState();
                }
                // Observes the state LiveData in slot 0 so its changes reach onFieldChange; the
                // call is made even when the LiveData is null.
                updateLiveDataRegistration(0, viewModelArchivingFilesFailedPopupState);


                // A null LiveData or value leaves the Integer null, which safeUnbox turns into 0;
                // so with no view model the sheet state is 0 and, since 0 is not 5, the cover is
                // VISIBLE.
                if (viewModelArchivingFilesFailedPopupState != null) {
                    // read viewModel.archivingFilesFailedPopupState.getValue()
                    viewModelArchivingFilesFailedPopupStateInt4 = viewModelArchivingFilesFailedPopupState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.archivingFilesFailedPopupState.getValue())
                bottomSheetBehaviorStateArchivingFilesFailedPopupStateINT3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArchivingFilesFailedPopupStateInt4);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.archivingFilesFailedPopupState.getValue())) == (5)
                viewModelArchivingFilesFailedPopupStateROSViewHiddenArchivingFilesFailedPopupStateParentStateViewHiddenViewViewVISIBLEViewVISIBLELiveDataIntegerViewViewVISIBLEEtcViewGONE = ((bottomSheetBehaviorStateArchivingFilesFailedPopupStateINT3) == (5));
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelArchivingFilesFailedPopupStateROSViewHiddenArchivingFilesFailedPopupStateParentStateViewHiddenViewViewVISIBLEViewVISIBLELiveDataIntegerViewViewVISIBLEEtcViewGONE) {
                        // The branch bits 0x20 and 0x10 go only into the local copy and are never
                        // written back to mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModelArchivingFilesFailedPopupState == (5) ? View.GONE : View.VISIBLE
                viewModelArchivingFilesFailedPopupTitleVisibleAndBottomSheetCoverGoneAndArchivingFilesFailedPopupStateROSViewHidden = ((viewModelArchivingFilesFailedPopupStateROSViewHiddenArchivingFilesFailedPopupStateParentStateViewHiddenViewViewVISIBLEViewVISIBLELiveDataIntegerViewViewVISIBLEEtcViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0xe is 0x2|0x4|0x8: the title is re-read on a title change, a new view model or a full
        // refresh; a state-only change (0x1 & 0xe = 0) leaves it alone.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.archivingFilesFailedPopupTitle
                    viewModelArchivingFilesFailedPopupTitle = viewModel.getArchivingFilesFailedPopupTitle();
                }
                updateLiveDataRegistration(1, viewModelArchivingFilesFailedPopupTitle);


                if (viewModelArchivingFilesFailedPopupTitle != null) {
                    // read viewModel.archivingFilesFailedPopupTitle.getValue()
                    viewModelArchivingFilesFailedPopupTitleGetValue = viewModelArchivingFilesFailedPopupTitle.getValue();
                }
        }
        // Uses the same mask as the computing block, so the views receive values computed in this
        // pass rather than the defaults.
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: state 5 gives the adapter 5 and hides the cover with GONE; state 3 gives
            // the adapter 3 and a VISIBLE cover.
            com.telvelia.vortex.common.BindingAdaptersKt.setBottomSheetBehaviorState(this.archivingFilesFailedPopup, bottomSheetBehaviorStateArchivingFilesFailedPopupStateINT3);
            this.bottomSheetCover.setVisibility(viewModelArchivingFilesFailedPopupTitleVisibleAndBottomSheetCoverGoneAndArchivingFilesFailedPopupStateROSViewHidden);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null title is passed on unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelArchivingFilesFailedPopupTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.archivingFilesFailedPopupState
        flag 1 (0x2L): viewModel.archivingFilesFailedPopupTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): archivingFilesFailedPopupState == 5 is false
        flag 5 (0x20L): archivingFilesFailedPopupState == 5 is true
    flag mapping end*/
}
