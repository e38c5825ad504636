/*
 * Concrete binding for the archive-or-export bottom sheet. It shows the archive and export entries
 * according to FeatureToggle.archive and FeatureToggle.export for the view model's device, and
 * puts the device name in playbackSpeedTitle. The view model's archiveOrExportPopupState LiveData
 * drives the sheet's behaviour state and the cover's visibility. Setters and LiveData notices OR
 * bits into mDirtyFlags, and executeBindings takes and clears that mask under the lock,
 * recomputing only what the set bits need. Clicks reach _internalCallbackOnClick with a source id
 * and are forwarded to the current view model, if there is one.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetArchiveOrExportBindingImpl extends BottomSheetArchiveOrExportBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: 2 for
     * mCallback25, 3 for mCallback26 and 1 for mCallback24.
     */
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;

    public BottomSheetArchiveOrExportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: 0 is the CoordinatorLayout root, 1 cover, 2 archiveOrExport,
        // 3 playbackSpeedTitle, 4 export and 5 archive.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetArchiveOrExportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the popup-state LiveData that executeBindings observes
        // in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.archive.setTag(null);
        this.archiveOrExport.setTag(null);
        this.cover.setTag(null);
        this.export.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playbackSpeedTitle.setTag(null);
        // Mapping tags are cleared once the views are captured, then this binding is recorded on
        // the root view.
        setRootTag(root);
        // listeners
        mCallback25 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every mask in executeBindings contains it (0xf,
                // 0xe, 0xd and 0xc). The first pass therefore computes and applies everything,
                // including the click listeners, which are gated on 0x8 alone.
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
        // Only ids 23 and 84 are accepted, each routed to its typed setter; any other id returns
        // false.
        if (23 == variableId) {
            setFeatureToggle((com.telvelia.vortex.common.FeatureToggle) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.singlechannel.SingleChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeatureToggle(@Nullable com.telvelia.vortex.common.FeatureToggle FeatureToggle) {
        this.mFeatureToggle = FeatureToggle;
        synchronized(this) {
            // 0x2 marks featureToggle as changed. notifyPropertyChanged tells observers of this
            // binding about id 23, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of 0xe, 0xd and 0xc, so a new view model refreshes the device name, the
            // toggle results and the popup state together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the view model's popup-state LiveData and is the only observed slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArchiveOrExportPopupState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArchiveOrExportPopupState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelArchiveOrExportPopupState, int fieldId) {
        // fieldId 0 is the LiveData change notice. The 0x1 bit sits in 0xd but not in 0xe or 0xc,
        // so the next pass redoes only the popup-state branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change during the pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveOrExportPopupStateInt5 = 0;
        // Both variables are read into locals once, so the whole pass works from one pair even if
        // a setter runs meanwhile.
        com.telvelia.vortex.common.FeatureToggle featureToggle = mFeatureToggle;
        com.telvelia.vortex.common.DeviceItem viewModelDevice = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelArchiveOrExportPopupState = null;
        com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveOrExportPopupStateInt5CoverGONECoverVISIBLE = 0;
        java.lang.String viewModelDeviceName = null;
        java.lang.Integer viewModelArchiveOrExportPopupStateGetValue = null;
        boolean featureToggleExportViewModelDeviceViewVISIBLEViewGONE = false;
        boolean featureToggleArchiveViewModelDeviceViewVISIBLEViewGONE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveOrExportPopupStateInt5BottomSheetBehaviorStateExpandedBottomSheetBehaviorStateCollapsed = false;
        int featureToggleArchiveViewModelDeviceViewVISIBLEViewGONEArchiveVISIBLEArchiveGONE = 0;
        int featureToggleExportViewModelDeviceViewVISIBLEViewGONEExportVISIBLEExportGONE = 0;

        // 0xf covers all four input bits, and the inner blocks narrow it to what each result
        // depends on.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe means featureToggle, viewModel or a full refresh; the device, its name and the
            // toggle results depend on these, not on the popup state.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDevice()
                    viewModelDevice = viewModel.getDevice();
                }

                // 0xc leaves out the featureToggle bit because the name does not depend on it. A
                // null view model or device leaves the name null.
                if ((dirtyFlags & 0xcL) != 0) {
                    // read viewModel.device.name
                    viewModelDeviceName = ((viewModelDevice) != null) ? (viewModelDevice.getName()) : (null);
                }



                // With no featureToggle, both results stay false and both entries are hidden. With
                // a toggle but no view model, a null device is passed to export and archive.
                if (featureToggle != null) {
                    // read featureToggle.export(viewModel.device)
                    featureToggleExportViewModelDeviceViewVISIBLEViewGONE = featureToggle.export(viewModelDevice);
                    // read featureToggle.archive(viewModel.device)
                    featureToggleArchiveViewModelDeviceViewVISIBLEViewGONE = featureToggle.archive(viewModelDevice);
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(featureToggleExportViewModelDeviceViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(featureToggleArchiveViewModelDeviceViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Example: export(device) returning true gives VISIBLE, while false or a missing
                // toggle gives GONE; the archive entry follows the same rule.
                featureToggleExportViewModelDeviceViewVISIBLEViewGONEExportVISIBLEExportGONE = ((featureToggleExportViewModelDeviceViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                featureToggleArchiveViewModelDeviceViewVISIBLEViewGONEArchiveVISIBLEArchiveGONE = ((featureToggleArchiveViewModelDeviceViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd means a popup-state change, a viewModel change or a full refresh; a featureToggle
        // change on its own skips this branch.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getArchiveOrExportPopupState()
                    viewModelArchiveOrExportPopupState = viewModel.getArchiveOrExportPopupState();
                }


                // Slot 0 is registered again on each pass, so a new view model's LiveData takes
                // over from the old one. With no view model, null is passed here.
                updateLiveDataRegistration(0, viewModelArchiveOrExportPopupState);


                if (viewModelArchiveOrExportPopupState != null) {
                    // read viewModel.getArchiveOrExportPopupState().getValue()
                    viewModelArchiveOrExportPopupStateGetValue = viewModelArchiveOrExportPopupState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getArchiveOrExportPopupState().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveOrExportPopupStateInt5 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArchiveOrExportPopupStateGetValue);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getArchiveOrExportPopupState().getValue())) == (5)
                androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveOrExportPopupStateInt5BottomSheetBehaviorStateExpandedBottomSheetBehaviorStateCollapsed = (androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveOrExportPopupStateInt5) == (5);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveOrExportPopupStateInt5BottomSheetBehaviorStateExpandedBottomSheetBehaviorStateCollapsed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // Example: a state of 5 hides the cover (GONE). Any other value shows it,
                // including a null value, which safeUnbox turns into 0.
                androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveOrExportPopupStateInt5CoverGONECoverVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveOrExportPopupStateInt5BottomSheetBehaviorStateExpandedBottomSheetBehaviorStateCollapsed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Archive and export visibility are applied together whenever any input in 0xe
            // changed.
            this.archive.setVisibility(featureToggleArchiveViewModelDeviceViewVISIBLEViewGONEArchiveVISIBLEArchiveGONE);
            this.export.setVisibility(featureToggleExportViewModelDeviceViewVISIBLEViewGONEExportVISIBLEExportGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the full-refresh pass, since the listeners never change. Archive gets
            // source id 3, cover id 1 and export id 2.
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.archive, this.mCallback26);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.cover, this.mCallback24);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.export, this.mCallback25);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The sheet adapter receives the unboxed state as is, while the cover only tells 5
            // apart from every other value.
            com.telvelia.vortex.common.BindingAdaptersKt.setBottomSheetBehaviorState(this.archiveOrExport, androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveOrExportPopupStateInt5);
            this.cover.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveOrExportPopupStateInt5CoverGONECoverVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only when the view model changed or on a full refresh (0xc), the cases in which
            // the device name can differ.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playbackSpeedTitle, viewModelDeviceName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time rather than the value used in the last pass,
        // and does nothing while it is null.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2 is the export entry.
                    viewModel.showExportProcess();
                }
                break;
            }
            case 3: {
                // viewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3 is the archive entry.
                    viewModel.showArchiveProcess();
                }
                break;
            }
            case 1: {
                // viewModel
                com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 is the cover, so tapping outside the sheet content closes the menu.
                    viewModel.hideArchiveOrExportMenu();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.archiveOrExportPopupState
        flag 1 (0x2L): featureToggle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): featureToggle.archive(viewModel.device) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): featureToggle.archive(viewModel.device) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): featureToggle.export(viewModel.device) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): featureToggle.export(viewModel.device) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.archiveOrExportPopupState == 5 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.archiveOrExportPopupState == 5 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
