/*
 * Observes two LiveData values on the view model, the popup state and the title, and pushes them
 * into the bottom sheet panel, the cover view and the title text. A change to either LiveData
 * arrives through onFieldChange, which sets a bit in mDirtyFlags and returns true so a rebind
 * follows. Replacing the view model sets bit 0x4 and requests a rebind directly. executeBindings
 * snapshots and clears the bits, re-reads and re-registers only the LiveData whose own bit, the
 * view model bit or the full-refresh bit is set, then updates the matching views. The four action
 * rows are held as fields but given no values here.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.BindingAdaptersKt;
import com.telvelia.vortex.main.MainViewModel;

public class LayoutArchivePopupBindingImpl extends LayoutArchivePopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag take slots 4 to 8, after the tagged views
        // in 0 to 3, which is why mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editFileName, 4);
        sViewsWithIds.put(R.id.fileInformation, 5);
        sViewsWithIds.put(R.id.shareThisFile, 6);
        sViewsWithIds.put(R.id.downloadThisFile, 7);
        sViewsWithIds.put(R.id.deleteThisFile, 8);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public LayoutArchivePopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutArchivePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per observed LiveData. The slots are reordered into the superclass
        // parameter order, so bindings[1] becomes the cover and bindings[8] the delete row.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[2], (TextView) bindings[3], (View) bindings[1], (TextView) bindings[8], (TextView) bindings[7]
            , (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]
            );
        // Only the tagged views have their tags cleared; the id-mapped rows were found without
        // one.
        this.archivePopup.setTag(null);
        this.archiveTitle.setTag(null);
        this.bottomSheetCover.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both 0xd and 0xe, so a full refresh re-reads both the state and
                // the title.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the id setViewModel also passes to notifyPropertyChanged; any other id returns
        // false and sets nothing.
        if (84 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the state and 1 for
        // the title. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArchivePopupState((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelArchivePopupTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArchivePopupState(MutableLiveData<Integer> ViewModelArchivePopupState, int fieldId) {
        // Only fieldId 0 marks the state dirty. Any other id returns false, and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArchivePopupTitle(MutableLiveData<String> ViewModelArchivePopupTitle, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock lets a LiveData change during this pass set fresh
            // bits and schedule another rebind.
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        Integer viewModelArchivePopupStateGetValue = null;
        boolean viewModelArchivePopupStateGetValueInt5 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelArchivePopupStateGetValue = 0;
        LiveData<Integer> viewModelArchivePopupState = null;
        String viewModelArchivePopupTitleGetValue = null;
        LiveData<String> viewModelArchivePopupTitle = null;

        // 0xf covers all four input bits; if none is set, nothing needs reading.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is state, view model or full refresh, so a new view model re-reads the state
            // even when its LiveData has not changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.archivePopupState
                        viewModelArchivePopupState = viewModel.getArchivePopupState();
                    }
                    // Registering in slot 0 replaces any observer on the previous view model's
                    // state LiveData. With a null view model, null is registered and the old
                    // LiveData is no longer observed.
                    updateLiveDataRegistration(0, viewModelArchivePopupState);


                    if (viewModelArchivePopupState != null) {
                        // read viewModel.archivePopupState.getValue()
                        viewModelArchivePopupStateGetValue = viewModelArchivePopupState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.archivePopupState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelArchivePopupStateGetValue = ViewDataBinding.safeUnbox(viewModelArchivePopupStateGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.archivePopupState.getValue()) == 5
                    viewModelArchivePopupStateGetValueInt5 = (androidxDatabindingViewDataBindingSafeUnboxViewModelArchivePopupStateGetValue) == (5);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelArchivePopupStateGetValueInt5) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xe is title, view model or full refresh; the title LiveData is re-read and
            // re-registered in slot 1 in the same way.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.archivePopupTitle
                        viewModelArchivePopupTitle = viewModel.getArchivePopupTitle();
                    }
                    updateLiveDataRegistration(1, viewModelArchivePopupTitle);


                    if (viewModelArchivePopupTitle != null) {
                        // read viewModel.archivePopupTitle.getValue()
                        viewModelArchivePopupTitleGetValue = viewModelArchivePopupTitle.getValue();
                    }
            }
        }

        // safeUnbox maps a missing state to 0. For example, state 5 passes 5 to
        // setBottomSheetBehaviorState and hides the cover, while a null value passes 0 and leaves
        // the cover visible.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setBottomSheetBehaviorState(this.archivePopup, androidxDatabindingViewDataBindingSafeUnboxViewModelArchivePopupStateGetValue);
            this.bottomSheetCover.setVisibility(viewModelArchivePopupStateGetValueInt5 ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model or no value in the LiveData, null is passed on as the title.
            TextViewBindingAdapter.setText(this.archiveTitle, viewModelArchivePopupTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.archivePopupState
        flag 1 (0x2L): viewModel.archivePopupTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.archivePopupState.getValue()) == 5 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.archivePopupState.getValue()) == 5 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
