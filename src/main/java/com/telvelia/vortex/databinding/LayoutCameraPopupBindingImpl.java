/*
 * Keeps a camera popup's views in step with a MainViewModel and a FeatureToggle. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and writes just the affected views. The
 * selected device item drives the visibility of four action views through the feature toggle, the
 * popup title LiveData drives the header text, and the popup state LiveData drives both the
 * cover's visibility and the bottom-sheet state. Three LiveData slots, numbered 0 to 2, are
 * observed and reported back through onFieldChange.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

/**
 * Dirty bits used throughout: 0x1 selected device item, 0x2 popup title, 0x4 popup state, 0x8
 * feature toggle, 0x10 view model, 0x40 full invalidation; executeBindings tests combinations of
 * these.
 */
public class LayoutCameraPopupBindingImpl extends LayoutCameraPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view at index 8 of the bindings array is found by the debug id rather than by a
        // binding tag, so it is listed here for mapBindings.
        sViewsWithIds.put(R.id.debug, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x40, which
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public LayoutCameraPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-slot array, indices 0 to 8, which
        // the private constructor then casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCameraPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching localFieldId 0 to 2 in
        // onFieldChange; index 0 is the CoordinatorLayout root and index 3 the title TextView,
        // which only this class holds.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag on each view that was located by tag, now that a field holds the
        // reference.
        this.bottomSheetCover.setTag(null);
        this.cameraInformation.setTag(null);
        this.cameraPopup.setTag(null);
        this.cameraSettings.setTag(null);
        this.deleteThisDevice.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.moveTo.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full pass, so every view gets a value even before any setter is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so the next pass
                // recomputes and writes every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from a setter or LiveData change since
            // the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id goes to one setter with a cast to its type, so a wrong type for a known id
        // throws ClassCastException; an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (23 == variableId) {
            setFeatureToggle((com.telvelia.vortex.common.FeatureToggle) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.main.MainViewModel) variable);
        }
        else if (46 == variableId) {
            setOrganizationInfo((com.telvelia.vortex.common.OrganizationInfo.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureToggle(@Nullable com.telvelia.vortex.common.FeatureToggle FeatureToggle) {
        // Bit 0x8 falls only in mask 0x59 among the view masks, so a new toggle recomputes only
        // the four action visibilities, not the title or popup state.
        this.mFeatureToggle = FeatureToggle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setOrganizationInfo(@Nullable com.telvelia.vortex.common.OrganizationInfo.Companion OrganizationInfo) {
        // Only stores the value: no dirty bit, property notification or rebind follows, and
        // executeBindings does not read it.
        this.mOrganizationInfo = OrganizationInfo;
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.main.MainViewModel ViewModel) {
        // Bit 0x10 is in masks 0x59, 0x52 and 0x54, so a new view model makes every block re-read
        // its LiveData and re-register the observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // selected device item, 1 title, 2 popup state. Returning true tells the caller a rebind
        // is needed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedDeviceItem((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.DeviceItem>) object, fieldId);
            case 1 :
                return onChangeViewModelCameraPopupTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCameraPopupState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDeviceItem(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.DeviceItem> ViewModelSelectedDeviceItem, int fieldId) {
        // Only fieldId 0 marks the item dirty; bit 0x1 reaches only mask 0x59, so just the four
        // action visibilities are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraPopupTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCameraPopupTitle, int fieldId) {
        // Bit 0x2 reaches only mask 0x52, so a title change touches only the header text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraPopupState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCameraPopupState, int fieldId) {
        // Bit 0x4 reaches only mask 0x54, so a state change updates the cover visibility and the
        // bottom-sheet state together.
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
        // Copying and zeroing the flags under the lock means a change arriving while the views are
        // written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvelia.vortex.common.FeatureToggle featureToggle = mFeatureToggle;
        com.telvelia.vortex.main.MainViewModel viewModel = mViewModel;
        // These defaults mean a null view model or toggle still yields defined output: action
        // views GONE, title null, state 0 and the cover VISIBLE.
        androidx.lifecycle.LiveData<com.telvelia.vortex.common.DeviceItem> viewModelSelectedDeviceItem = null;
        com.telvelia.vortex.common.DeviceItem viewModelSelectedDeviceItemGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCameraPopupTitle = null;
        java.lang.String viewModelCameraPopupTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCameraPopupState = null;
        int safeUnboxViewModelCameraPopupState = 0;
        boolean featureToggleDeviceInfo = false;
        boolean featureToggleDeviceMoveTo = false;
        boolean featureToggleDeviceSetting = false;
        boolean featureToggleDeviceDelete = false;
        boolean viewModelCameraPopupStateEquals5 = false;
        int cameraInformationVisibility = 0;
        int moveToVisibility = 0;
        int cameraSettingsVisibility = 0;
        int deleteThisDeviceVisibility = 0;
        int bottomSheetCoverVisibility = 0;

        // 0x5f is the union of every bit this pass reacts to; if none is set, no LiveData is read.
        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x59L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedDeviceItem
                    viewModelSelectedDeviceItem = viewModel.getSelectedDeviceItem();
                }
                // Registration runs even when the LiveData is null, replacing whatever slot 0
                // watched before, so changes to the current item reach onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelSelectedDeviceItem);

                if (viewModelSelectedDeviceItem != null) {
                    // read viewModel.selectedDeviceItem.getValue()
                    viewModelSelectedDeviceItemGetValue = viewModelSelectedDeviceItem.getValue();
                }
                // The toggle judges each action from the selected device value, which is null when
                // the view model, its LiveData or its value is null; without a toggle all four
                // stay false and the views GONE.
                if (featureToggle != null) {
                    featureToggleDeviceInfo = featureToggle.deviceInfo(viewModelSelectedDeviceItemGetValue);
                    featureToggleDeviceMoveTo = featureToggle.deviceMoveTo(viewModelSelectedDeviceItemGetValue);
                    featureToggleDeviceSetting = featureToggle.deviceSetting(viewModelSelectedDeviceItemGetValue);
                    featureToggleDeviceDelete = featureToggle.deviceDelete(viewModelSelectedDeviceItemGetValue);
                }
                if ((dirtyFlags & 0x59L) != 0) {
                    // These bits record the chosen branch only in the local copy; mDirtyFlags was
                    // already zeroed, so they do not carry into later passes.
                    dirtyFlags |= featureToggleDeviceInfo ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x59L) != 0) {
                    dirtyFlags |= featureToggleDeviceMoveTo ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x59L) != 0) {
                    dirtyFlags |= featureToggleDeviceSetting ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x59L) != 0) {
                    dirtyFlags |= featureToggleDeviceDelete ? 0x1000L : 0x800L;
                }
                cameraInformationVisibility = featureToggleDeviceInfo ? android.view.View.VISIBLE : android.view.View.GONE;
                moveToVisibility = featureToggleDeviceMoveTo ? android.view.View.VISIBLE : android.view.View.GONE;
                cameraSettingsVisibility = featureToggleDeviceSetting ? android.view.View.VISIBLE : android.view.View.GONE;
                deleteThisDeviceVisibility = featureToggleDeviceDelete ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cameraPopupTitle
                    viewModelCameraPopupTitle = viewModel.getCameraPopupTitle();
                }
                updateLiveDataRegistration(1, viewModelCameraPopupTitle);

                if (viewModelCameraPopupTitle != null) {
                    // read viewModel.cameraPopupTitle.getValue()
                    viewModelCameraPopupTitleGetValue = viewModelCameraPopupTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cameraPopupState
                    viewModelCameraPopupState = viewModel.getCameraPopupState();
                }
                // safeUnbox below turns a missing LiveData or null value into 0. For example, a
                // null state gives 0, which is not 5, so the cover stays VISIBLE and
                // setBottomSheetBehaviorState receives 0.
                updateLiveDataRegistration(2, viewModelCameraPopupState);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cameraPopupState.getValue())
                safeUnboxViewModelCameraPopupState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCameraPopupState != null ? viewModelCameraPopupState.getValue() : null);

                // the cover is gone while the bottom sheet state is 5 (hidden)
                viewModelCameraPopupStateEquals5 = safeUnboxViewModelCameraPopupState == 5;
                if ((dirtyFlags & 0x54L) != 0) {
                    dirtyFlags |= viewModelCameraPopupStateEquals5 ? 0x4000L : 0x2000L;
                }
                bottomSheetCoverVisibility = viewModelCameraPopupStateEquals5 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // The cover and the bottom-sheet state are written together under 0x54, so both come from
        // the same state value.
        if ((dirtyFlags & 0x54L) != 0) {
            this.bottomSheetCover.setVisibility(bottomSheetCoverVisibility);
            com.telvelia.vortex.common.BindingAdaptersKt.setBottomSheetBehaviorState(this.cameraPopup, safeUnboxViewModelCameraPopupState);
        }
        // All four action views are written together whenever any of 0x40, 0x10, 0x8 or 0x1 was
        // set.
        if ((dirtyFlags & 0x59L) != 0) {
            this.cameraInformation.setVisibility(cameraInformationVisibility);
            this.cameraSettings.setVisibility(cameraSettingsVisibility);
            this.deleteThisDevice.setVisibility(deleteThisDeviceVisibility);
            this.moveTo.setVisibility(moveToVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text matches the shown
            // one, so a pass that changes nothing does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCameraPopupTitleGetValue);
        }
    }
}
