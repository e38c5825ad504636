/*
 * Concrete binding for the single-channel more popup: it copies view model state into the views
 * and routes their clicks and switch changes back to the view model. Setters and LiveData change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and reruns only the blocks whose masks they hit. Clicks reach
 * _internalCallbackOnClick through six OnClickListener objects that each carry a source id, and
 * the fit-screen switch writes back through an inverse-binding listener.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.FeatureToggle;

public class LayoutSingleChannelMorePopupBindingImpl extends LayoutSingleChannelMorePopupBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only fitScreenWithRatio is found by id, at bindings index 10; the views cleared with
        // setTag(null) in the constructor are found by their layout tags at indexes 0 to 9.
        sViewsWithIds.put(R.id.fitScreenWithRatio, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each callback forwards to _internalCallbackOnClick with the source id it was created with:
     * mCallback63 has 1, mCallback64 has 2, mCallback65 has 3, mCallback66 has 4, mCallback67 has
     * 5 and mCallback68 has 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fitScreenWithRatioSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes the switch's checked state into viewModel.fitScreenWithRatio and does nothing
        // while the view model or that LiveData is null. The resulting LiveData change sets bit
        // 0x2, and the next rebind calls setChecked with the same value, which the library adapter
        // skips when the state already matches, so the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.fitScreenWithRatio.getValue()
            //         is viewModel.fitScreenWithRatio.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = fitScreenWithRatioSwitch.isChecked();
            // viewModel.fitScreenWithRatio != null
            boolean viewModelFitScreenWithRatioJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fitScreenWithRatio
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFitScreenWithRatio = null;
            // viewModel
            com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFitScreenWithRatio = viewModel.getFitScreenWithRatio();

                viewModelFitScreenWithRatioJavaLangObjectNull = (viewModelFitScreenWithRatio) != (null);
                if (viewModelFitScreenWithRatioJavaLangObjectNull) {




                    viewModelFitScreenWithRatio.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutSingleChannelMorePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, the tagged views at 1 to 9 and fitScreenWithRatio at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSingleChannelMorePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two LiveData registrations: id 0 for the popup state and
        // id 1 for fitScreenWithRatio.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.bottomSheetCover.setTag(null);
        this.cameraInformation.setTag(null);
        this.cameraSettings.setTag(null);
        this.debug.setTag(null);
        this.deviceName.setTag(null);
        this.fitScreenWithRatioSwitch.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moveToGroup.setTag(null);
        this.singleChannelMorePopup.setTag(null);
        this.videoQuality.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 5);
        mCallback65 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 6);
        mCallback66 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the full refresh it requests installs them on
        // the views.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means the popup state LiveData changed, 0x2 the fitScreenWithRatio LiveData
     * changed, 0x4 a feature toggle was set, 0x8 a view model was set and 0x10 a full refresh; the
     * constructor's call replaces the starting value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x10 is in every mask in executeBindings, so the
                // next pass recomputes every view and reinstalls the listeners.
                mDirtyFlags = 0x10L;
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
        // 23 is the feature toggle and 84 the view model, the same ids the setters pass to
        // notifyPropertyChanged; other ids return false.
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

    public void setFeatureToggle(@Nullable FeatureToggle FeatureToggle) {
        this.mFeatureToggle = FeatureToggle;
        synchronized(this) {
            // 0x4 is only in the 0x1c mask, so a new toggle reruns just the cameraSettings
            // visibility check and leaves the device name and group id (mask 0x18) as they were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every data mask, so a new view model rereads all its values and moves both
            // LiveData registrations, but the block that only 0x10 enters is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration; a true result tells the
        // caller to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSingleChannelMorePopupState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFitScreenWithRatio((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSingleChannelMorePopupState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSingleChannelMorePopupState, int fieldId) {
        // Only fieldId 0 marks the state dirty; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFitScreenWithRatio(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFitScreenWithRatio, int fieldId) {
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
        // Bits are taken and cleared under the lock, so a change that arrives mid-pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvelia.vortex.common.FeatureToggle featureToggle = mFeatureToggle;
        com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSingleChannelMorePopupState1 = null;
        java.lang.Integer viewModelSingleChannelMorePopupStateGetValue = null;
        int viewModelSingleChannelMorePopupState = 0;
        boolean viewModelSingleChannelMorePopupStateInt5 = false;
        int viewModelSingleChannelMorePopupStateInt5ViewGONEViewVISIBLE = 0;
        com.telvelia.vortex.common.DeviceItem viewModelDevice = null;
        java.lang.String deviceName = null;
        java.lang.String deviceGroupId = null;
        boolean featureToggleDeviceSettingViewModelDevice = false;
        int featureToggleDeviceSettingViewModelDeviceViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFitScreenWithRatio1 = null;
        java.lang.Boolean viewModelFitScreenWithRatioGetValue = null;
        boolean viewModelFitScreenWithRatio = false;

        // 0x19 is popup state, view model or full refresh. A popup state change alone gives 0x1:
        // 0x1 & 0x19 is nonzero, so this block runs, while 0x1 & 0x1c and 0x1 & 0x1a are zero, so
        // the device and switch blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.singleChannelMorePopupState
                    viewModelSingleChannelMorePopupState1 = viewModel.getSingleChannelMorePopupState();
                }
            // Called even with null so that, after a view model swap, the old LiveData is no
            // longer observed under id 0.
            updateLiveDataRegistration(0, viewModelSingleChannelMorePopupState1);


                // If the view model or its LiveData is null the value stays null, and safeUnbox
                // turns it into 0, which is not 5, so the cover stays visible.
                if (viewModelSingleChannelMorePopupState1 != null) {
                    // read viewModel.singleChannelMorePopupState.getValue()
                    viewModelSingleChannelMorePopupStateGetValue = viewModelSingleChannelMorePopupState1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.singleChannelMorePopupState.getValue())
                viewModelSingleChannelMorePopupState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSingleChannelMorePopupStateGetValue);


                // 5 is BottomSheetBehavior.STATE_HIDDEN
                viewModelSingleChannelMorePopupStateInt5 = viewModelSingleChannelMorePopupState == 5;
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelSingleChannelMorePopupStateInt5) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // the cover is gone while the popup is hidden
                viewModelSingleChannelMorePopupStateInt5ViewGONEViewVISIBLE = ((viewModelSingleChannelMorePopupStateInt5) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1c is feature toggle, view model or full refresh; the device is read here because both
        // the toggle check and the name block need it.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
            // Name and group id depend only on the view model, so a toggle-only change (0x4) skips
            // them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModelDevice != null) {
                        // read viewModel.device.name
                        deviceName = viewModelDevice.getName();
                        // read viewModel.device.groupId
                        deviceGroupId = viewModelDevice.getGroupId();
                    }
            }

                // With no feature toggle the check stays false and cameraSettings is hidden.
                if (featureToggle != null) {
                    // read featureToggle.deviceSetting(viewModel.device)
                    featureToggleDeviceSettingViewModelDevice = featureToggle.deviceSetting(viewModelDevice);
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(featureToggleDeviceSettingViewModelDevice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read featureToggle.deviceSetting(viewModel.device) ? View.VISIBLE : View.GONE
                featureToggleDeviceSettingViewModelDeviceViewVISIBLEViewGONE = ((featureToggleDeviceSettingViewModelDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1a is fitScreenWithRatio change, view model or full refresh.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.fitScreenWithRatio
                    viewModelFitScreenWithRatio1 = viewModel.getFitScreenWithRatio();
                }
            // Same null handling as registration 0, for id 1.
            updateLiveDataRegistration(1, viewModelFitScreenWithRatio1);


                // A missing view model, LiveData or value leaves null, which safeUnbox turns into
                // false, so the switch is unchecked.
                if (viewModelFitScreenWithRatio1 != null) {
                    // read viewModel.fitScreenWithRatio.getValue()
                    viewModelFitScreenWithRatioGetValue = viewModelFitScreenWithRatio1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fitScreenWithRatio.getValue())
                viewModelFitScreenWithRatio = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFitScreenWithRatioGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                this.bottomSheetCover.setVisibility(viewModelSingleChannelMorePopupStateInt5ViewGONEViewVISIBLE);
                // Cover visibility and sheet state come from the same popup state value, so both
                // follow a single change together.
                com.telvelia.vortex.common.BindingAdaptersKt.setBottomSheetBehaviorState(this.singleChannelMorePopup, viewModelSingleChannelMorePopupState);
        }
        // The click handlers are fixed objects that read mViewModel at click time, so they are
        // installed once on a full refresh and still work after view model swaps.
        if ((dirtyFlags & 0x10L) != 0) {

                com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.bottomSheetCover, this.mCallback63);
                com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.cameraInformation, this.mCallback66);
                com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.cameraSettings, this.mCallback65);
                com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.debug, this.mCallback68);
                // No checked-change listener is passed; the inverse listener alone reports user
                // toggles back to the view model.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fitScreenWithRatioSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, fitScreenWithRatioSwitchandroidCheckedAttrChanged);
                com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.moveToGroup, this.mCallback67);
                com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.videoQuality, this.mCallback64);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                this.cameraSettings.setVisibility(featureToggleDeviceSettingViewModelDeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // deviceName and deviceGroupId are both null when the view model or its device is
                // null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceName);
                // moveToGroup is passed to applyPolicy with GroupDevice, Update and the device's
                // group id, and this is reapplied whenever the view model changes.
                com.telvelia.vortex.common.BindingAdaptersKt.applyPolicy(this.moveToGroup, com.telvelia.vortex.common.PrivilegeObject.GroupDevice, com.telvelia.vortex.common.PrivilegeAction.Update, deviceGroupId, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fitScreenWithRatioSwitch, viewModelFitScreenWithRatio);
        }
    }
    /**
     * sourceId is the id given to the OnClickListener that fired; every case does nothing while
     * the view model is null, and an id outside 1 to 6 matches no case.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Source 1 is bottomSheetCover, so tapping the cover hides the menu.
            case 1: {
                // viewModel.hideMoreMenu()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.hideMoreMenu();
                }
                break;
            }
            case 2: {
                // viewModel.showVideoQualityMenu()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showVideoQualityMenu();
                }
                break;
            }
            case 3: {
                // viewModel.showCameraSetting()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showCameraSetting();
                }
                break;
            }
            case 4: {
                // viewModel.showCameraInformation()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showCameraInformation();
                }
                break;
            }
            case 5: {
                // viewModel.showMoveToGroup()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showMoveToGroup();
                }
                break;
            }
            case 6: {
                // viewModel.showDebug()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showDebug();
                }
                break;
            }
        }
    }
}
