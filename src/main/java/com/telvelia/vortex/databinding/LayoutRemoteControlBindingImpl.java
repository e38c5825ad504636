/*
 * Keeps the remote control layout in step with the view model's access remote control. Its
 * selected door status, button status and button text are LiveData observed in local slots 0, 1
 * and 3, and slot 2 follows the included door-status binding. A change sets a dirty bit and
 * requests a rebind. executeBindings takes the mask under the lock, re-reads only the values whose
 * bits are set, works out visibilities from the button status, and then updates the views, the
 * custom adapters and the nested binding. invalidateAll and hasPendingBindings also reach into the
 * nested binding.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class LayoutRemoteControlBindingImpl extends LayoutRemoteControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized 8 to match the bindings array, and it places the
        // layout_door_status binding in slot 6 under the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_door_status"},
            new int[] {6},
            new int[] {R.layout.layout_door_status});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is located by id, in slot 7. Slots 1 to 5 are the button, progress bar,
        // two images and text that the constructor reads by index.
        sViewsWithIds.put(R.id.icon, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public LayoutRemoteControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutRemoteControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the count of observed slots and must cover every case handled in
        // onFieldChange, which are 0 through 3.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[2]
            , (com.telvelia.vortex.databinding.LayoutDoorStatusBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.circleProgressBar.setTag(null);
        // Makes this binding the container of the included binding, which executeBindingsOn runs
        // at the end of each pass.
        setContainedBinding(this.doorStatusLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.remoteControlButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask that executeBindings tests (0x3b, 0x33, 0x32, 0x31,
                // 0x30, 0x38), so a single pass recomputes and reapplies every value.
                mDirtyFlags = 0x20L;
        }
        // The nested binding is invalidated as well, otherwise its own views could stay stale
        // after a full refresh.
        doorStatusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding counts as pending for this one.
        if (doorStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 84 is the viewModel variable, the same id that setViewModel notifies.
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.singlechannel.SingleChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like 0x20, bit 0x10 is in every tested mask. A new view model therefore re-reads all
            // three LiveData, re-registers observers and resets the nested binding's model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding needs the same owner so that its own LiveData observers follow the
        // same lifecycle.
        this.doorStatusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and returning true tells
        // the base class to schedule a rebind. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccessRemoteControlSelectedDoorStatus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelAccessRemoteControlRemoteButtonStatus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus>) object, fieldId);
            case 2 :
                return onChangeDoorStatusLayout((com.telvelia.vortex.databinding.LayoutDoorStatusBinding) object, fieldId);
            case 3 :
                return onChangeViewModelAccessRemoteControlRemoteButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccessRemoteControlSelectedDoorStatus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus> ViewModelAccessRemoteControlSelectedDoorStatus, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the door status dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccessRemoteControlRemoteButtonStatus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus> ViewModelAccessRemoteControlRemoteButtonStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDoorStatusLayout(com.telvelia.vortex.databinding.LayoutDoorStatusBinding DoorStatusLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask tested in executeBindings includes 0x4. A change in the nested
                    // binding only triggers a pass, and executeBindingsOn then handles it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccessRemoteControlRemoteButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccessRemoteControlRemoteButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is covered only by masks 0x3b and 0x38, so a new text re-reads and
                    // sets the text alone.
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model, the access remote control
        // or a LiveData is null. Text and statuses become null, and the status-based visibilities
        // are computed from a null status.
        java.lang.String viewModelAccessRemoteControlRemoteButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAccessRemoteControlRemoteButtonText = null;
        com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus viewModelAccessRemoteControlSelectedDoorStatusGetValue = null;
        androidx.lifecycle.LiveData<com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus> viewModelAccessRemoteControlSelectedDoorStatus = null;
        com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
        com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus viewModelAccessRemoteControlRemoteButtonStatusGetValue = null;
        com.telvelia.vortex.accessremotecontrol.AccessRemoteControl viewModelAccessRemoteControl = null;
        androidx.lifecycle.LiveData<com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus> viewModelAccessRemoteControlRemoteButtonStatus = null;
        int viewModelRemoteButtonStatusNoneViewModelRemoteButtonStatusViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusActiveSuccess = false;
        int viewModelRemoteButtonStatusActiveLoadingViewModelRemoteButtonStatusViewVISIBLEViewGONE = 0;
        int viewModelRemoteButtonStatusNormalViewModelRemoteButtonStatusViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusNormal = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusActiveLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusNone = false;
        int viewModelRemoteButtonStatusActiveSuccessViewModelRemoteButtonStatusViewVISIBLEViewGONE = 0;

        // Mask 0x3b includes every bit except the nested-binding bit 0x4, so reading is skipped
        // when only the child changed.
        if ((dirtyFlags & 0x3bL) != 0) {

            if (viewModel != null) {
                viewModelAccessRemoteControl = viewModel.getAccessRemoteControl();
            }

            // Mask 0x33 covers door status, button status, view model and full invalidation, which
            // are the changes that need both statuses re-read.
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModelAccessRemoteControl != null) {
                    viewModelAccessRemoteControlSelectedDoorStatus = viewModelAccessRemoteControl.getSelectedDoorStatus();
                    viewModelAccessRemoteControlRemoteButtonStatus = viewModelAccessRemoteControl.getRemoteButtonStatus();
                }
                // Registering on each pass through this branch swaps the observer in slots 0 and 1
                // over to whichever LiveData the current model returns, which may be null.
                updateLiveDataRegistration(0, viewModelAccessRemoteControlSelectedDoorStatus);
                updateLiveDataRegistration(1, viewModelAccessRemoteControlRemoteButtonStatus);

                if (viewModelAccessRemoteControlSelectedDoorStatus != null) {
                    viewModelAccessRemoteControlSelectedDoorStatusGetValue = viewModelAccessRemoteControlSelectedDoorStatus.getValue();
                }
                if (viewModelAccessRemoteControlRemoteButtonStatus != null) {
                    viewModelAccessRemoteControlRemoteButtonStatusGetValue = viewModelAccessRemoteControlRemoteButtonStatus.getValue();
                }

                // Visibilities depend only on the button status, a new view model or full
                // invalidation, which are bits 0x2, 0x10 and 0x20.
                if ((dirtyFlags & 0x32L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusActiveSuccess = viewModelAccessRemoteControlRemoteButtonStatusGetValue == com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus.ActiveSuccess;
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusActiveLoading = viewModelAccessRemoteControlRemoteButtonStatusGetValue == com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus.ActiveLoading;
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusNone = viewModelAccessRemoteControlRemoteButtonStatusGetValue != com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus.None;
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusNormal = viewModelAccessRemoteControlRemoteButtonStatusGetValue == com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus.Normal;

                    if ((dirtyFlags & 0x32L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusActiveSuccess) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusActiveLoading) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusNone) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusNormal) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // For example, if the status is ActiveLoading, the progress bar is VISIBLE,
                    // both images are GONE, and the button is VISIBLE because ActiveLoading is not
                    // None.
                    viewModelRemoteButtonStatusActiveSuccessViewModelRemoteButtonStatusViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusActiveSuccess) ? (View.VISIBLE) : (View.GONE));
                    viewModelRemoteButtonStatusActiveLoadingViewModelRemoteButtonStatusViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusActiveLoading) ? (View.VISIBLE) : (View.GONE));
                    viewModelRemoteButtonStatusNormalViewModelRemoteButtonStatusViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusNormal) ? (View.VISIBLE) : (View.GONE));
                    // The None test is negated, so the button stays visible for every other
                    // status, including a null value when no model is set.
                    viewModelRemoteButtonStatusNoneViewModelRemoteButtonStatusViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRemoteButtonStatusNone) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // Mask 0x38 covers the text bit 0x8 together with view model and invalidation, so text
            // is read independently of the statuses.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModelAccessRemoteControl != null) {
                    viewModelAccessRemoteControlRemoteButtonText = viewModelAccessRemoteControl.getRemoteButtonText();
                }
                updateLiveDataRegistration(3, viewModelAccessRemoteControlRemoteButtonText);

                if (viewModelAccessRemoteControlRemoteButtonText != null) {
                    viewModelAccessRemoteControlRemoteButtonTextGetValue = viewModelAccessRemoteControlRemoteButtonText.getValue();
                }
            }
        }
        // Views are written only after all values are read, so a pass applies one consistent set
        // of visibilities.
        if ((dirtyFlags & 0x32L) != 0) {
            this.circleProgressBar.setVisibility(viewModelRemoteButtonStatusActiveLoadingViewModelRemoteButtonStatusViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelRemoteButtonStatusNormalViewModelRemoteButtonStatusViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelRemoteButtonStatusActiveSuccessViewModelRemoteButtonStatusViewVISIBLEViewGONE);
            this.remoteControlButton.setVisibility(viewModelRemoteButtonStatusNoneViewModelRemoteButtonStatusViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The nested binding receives the same view model, and only when the model itself
            // changes or on full invalidation.
            this.doorStatusLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The icon adapter runs when the door status changes and receives null if no status is
            // available.
            com.telvelia.vortex.common.BindingAdaptersKt.setRemoteControlIcon(this.mboundView3, viewModelAccessRemoteControlSelectedDoorStatusGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAccessRemoteControlRemoteButtonTextGetValue);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // Styling the text needs both statuses, so a change to either one (bits 0x1 or 0x2)
            // runs this adapter with the latest values of both.
            com.telvelia.vortex.common.BindingAdaptersKt.setRemoteControlButtonStatus(this.mboundView5, viewModelAccessRemoteControlRemoteButtonStatusGetValue, viewModelAccessRemoteControlSelectedDoorStatusGetValue);
        }
        // The nested binding runs last, after it has received the current view model above.
        executeBindingsOn(doorStatusLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accessRemoteControl.selectedDoorStatus
        flag 1 (0x2L): viewModel.accessRemoteControl.remoteButtonStatus
        flag 2 (0x4L): doorStatusLayout
        flag 3 (0x8L): viewModel.accessRemoteControl.remoteButtonText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.accessRemoteControl.remoteButtonStatus==RemoteControlButtonStatus.Normal ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.accessRemoteControl.remoteButtonStatus==RemoteControlButtonStatus.Normal ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.accessRemoteControl.remoteButtonStatus!=RemoteControlButtonStatus.None ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.accessRemoteControl.remoteButtonStatus!=RemoteControlButtonStatus.None ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.accessRemoteControl.remoteButtonStatus==RemoteControlButtonStatus.ActiveLoading ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.accessRemoteControl.remoteButtonStatus==RemoteControlButtonStatus.ActiveLoading ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.accessRemoteControl.remoteButtonStatus==RemoteControlButtonStatus.ActiveSuccess ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.accessRemoteControl.remoteButtonStatus==RemoteControlButtonStatus.ActiveSuccess ? View.VISIBLE : View.GONE
    flag mapping end*/
}
