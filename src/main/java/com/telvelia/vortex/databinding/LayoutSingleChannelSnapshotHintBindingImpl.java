/*
 * Binds a snapshot-hint layout to a SingleChannelViewModel so that a progress bar and a success
 * message follow the model's LiveData. Setting a view model, a LiveData change reported through
 * onFieldChange, or invalidateAll each ORs a bit into mDirtyFlags under the object lock and asks
 * for a rebind. executeBindings then takes and clears those bits, reads only the LiveData whose
 * bits are set, and writes view visibilities. The progress bar shows only while the status event
 * holds Processing; the text and image show only while showSaveSnapshotSuccess holds true.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSingleChannelSnapshotHintBindingImpl extends LayoutSingleChannelSnapshotHintBinding  {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id-to-index table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutSingleChannelSnapshotHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots mapBindings fills, indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSingleChannelSnapshotHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, which are the status LiveData (slot 0) and
        // the showSaveSnapshotSuccess LiveData (slot 1); bindings[2] is handed to the parent as
        // savedImageView.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags left from view mapping are cleared on each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.savedImageView.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings can set all
        // three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x8 falls inside both the 0xd and 0xe masks, so
                // the next pass recomputes both visibilities.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after a pass began, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model's, so a caller can try other bindings; a
     * value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84: binding id of the viewModel variable
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.singlechannel.SingleChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model makes the next pass re-read and
            // re-register both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateLiveDataRegistration; a true return tells
        // the base class the change matters and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.Event<com.telvelia.vortex.singlechannel.SingleChannelStatus>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowSaveSnapshotSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.Event<com.telvelia.vortex.singlechannel.SingleChannelStatus>> ViewModelStatus, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the binding dirty; other ids
        // return false and change nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowSaveSnapshotSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSaveSnapshotSuccess, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowSaveSnapshotSuccessGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowSaveSnapshotSuccess = null;
        androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.Event<com.telvelia.vortex.singlechannel.SingleChannelStatus>> viewModelStatus = null;
        int viewModelShowSaveSnapshotSuccessViewGONEViewVISIBLE = 0;
        com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
        boolean viewModelShowSaveSnapshotSuccess_ = false;
        com.telvelia.vortex.common.Event<com.telvelia.vortex.singlechannel.SingleChannelStatus> viewModelStatusGetValue = null;
        int viewModelStatusIsProcessingViewVISIBLEViewGONE = 0;
        boolean viewModelStatusIsProcessing = false;
        com.telvelia.vortex.singlechannel.SingleChannelStatus viewModelStatusGetContentIfNotHandled = null;

        // 0xf covers status, showSaveSnapshotSuccess, viewModel and the invalidate bit; with none
        // of them set nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    // Re-points slot 0 at the current status LiveData, or at nothing when it is
                    // null, so later changes reach onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.getValue()
                        viewModelStatusGetValue = viewModelStatus.getValue();
                    }


                    // Any null link (no view model, no LiveData, no value) leaves the content
                    // null, which is not Processing, so the bar gets GONE.
                    if (viewModelStatusGetValue != null) {
                        // read viewModel.status.getValue().peekContent()
                        viewModelStatusGetContentIfNotHandled = viewModelStatusGetValue.peekContent();
                    }


                    // read viewModel.status.getValue().peekContent() == com.telvelia.vortex.singlechannel.SingleChannelStatus.Processing
                    viewModelStatusIsProcessing = (viewModelStatusGetContentIfNotHandled) == (com.telvelia.vortex.singlechannel.SingleChannelStatus.Processing);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelStatusIsProcessing) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.status.getValue().peekContent() == com.telvelia.vortex.singlechannel.SingleChannelStatus.Processing ? View.VISIBLE : View.GONE
                    viewModelStatusIsProcessingViewVISIBLEViewGONE = ((viewModelStatusIsProcessing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe = 0x2 | 0x4 | 0x8: a status-only change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSaveSnapshotSuccess
                        viewModelShowSaveSnapshotSuccess = viewModel.getShowSaveSnapshotSuccess();
                    }
                    updateLiveDataRegistration(1, viewModelShowSaveSnapshotSuccess);


                    if (viewModelShowSaveSnapshotSuccess != null) {
                        // read viewModel.showSaveSnapshotSuccess.getValue()
                        viewModelShowSaveSnapshotSuccessGetValue = viewModelShowSaveSnapshotSuccess.getValue();
                    }


                    // read viewModel.showSaveSnapshotSuccess.getValue()
                    viewModelShowSaveSnapshotSuccess_ = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSaveSnapshotSuccessGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowSaveSnapshotSuccess_) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.showSaveSnapshotSuccess.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowSaveSnapshotSuccessViewGONEViewVISIBLE = ((viewModelShowSaveSnapshotSuccess_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelStatusIsProcessingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The text and the saved image always share one visibility value.
            this.mboundView3.setVisibility(viewModelShowSaveSnapshotSuccessViewGONEViewVISIBLE);
            this.savedImageView.setVisibility(viewModelShowSaveSnapshotSuccessViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.showSaveSnapshotSuccess
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showSaveSnapshotSuccess.getValue() ? View.VISIBLE : View.GONE (false)
        flag 5 (0x20L): viewModel.showSaveSnapshotSuccess.getValue() ? View.VISIBLE : View.GONE (true)
        flag 6 (0x40L): viewModel.status.getValue().peekContent() == com.telvelia.vortex.singlechannel.SingleChannelStatus.Processing ? View.VISIBLE : View.GONE (false)
        flag 7 (0x80L): viewModel.status.getValue().peekContent() == com.telvelia.vortex.singlechannel.SingleChannelStatus.Processing ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
