/*
 * Binds one live-view cell to a position, a MultiChannelViewModel and a ViewCellControl, and
 * drives an included view-cell binding from the same state. Setters and LiveData callbacks only
 * record work: each sets a bit in mDirtyFlags under synchronized(this) and asks for a rebind.
 * executeBindings then takes and clears those bits, recomputes just the expressions whose inputs
 * changed, moves LiveData observers to the current sources and writes the results to the views.
 * The included binding is invalidated, handed its ratio and control, and executed in the same
 * pass, so both layouts stay in step.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.DeviceItem;
import com.telvelia.vortex.multichannel.MultiChannelViewModel;
import com.telvelia.vortex.singlechannel.ViewCellControl;

import java.util.List;

public class FragmentLiveViewBindingImpl extends FragmentLiveViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight view slots are tracked; the ConstraintLayout in slot 3 includes layout_view_cell,
        // and that include's binding is placed in slot 5, which the constructor passes on as
        // viewCellLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"layout_view_cell"},
            new int[] {5},
            new int[] {com.telvelia.vortex.R.layout.layout_view_cell});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions get fixed slots after slots 0 to 5: device in 6 and
        // focus in 7.
        sViewsWithIds.put(R.id.device, 6);
        sViewsWithIds.put(R.id.focus, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLiveViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLiveViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields are reserved, matching the three cases in onFieldChange:
        // the devices LiveData, the included binding and the stream ratio LiveData.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.telvelia.vortex.databinding.LayoutViewCellBinding) bindings[5]
            );
        this.liveLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.placeholder.setTag(null);
        this.status.setTag(null);
        // Registering the include as a contained binding routes its change callbacks to
        // onFieldChange as local field 1.
        setContainedBinding(this.viewCellLayout);
        setRootTag(root);
        // Starting invalidated makes the first pass write every view, not only later changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so a full invalidation
                // reruns every block; plain assignment also drops any partial bits already set.
                mDirtyFlags = 0x40L;
        }
        viewCellLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because this binding executes the
        // include within its own pass.
        if (viewCellLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged by the setters below; an unknown id
        // returns false, and a value of the wrong type fails with ClassCastException at the cast.
        if (50 == variableId) {
            setPosition((Integer) variable);
        }
        else if (83 == variableId) {
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.multichannel.MultiChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x8, which feeds masks 0x69 and 0x68, so name, visibility and status are all
     * recomputed; a null position is read as 0.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Marks 0x10, which selects the ratio block (mask 0x54) and the handoff of the control to the
     * include (mask 0x50).
     */
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Marks 0x20, reaching the same lookup, name and visibility blocks as a position change and
     * re-registering the devices observer on the new model.
     */
    public void setViewModel(@Nullable com.telvelia.vortex.multichannel.MultiChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        viewCellLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration or setContainedBinding;
        // true requests a rebind, false ignores the callback.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevices((androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.common.DeviceItem>>) object, fieldId);
            case 1 :
                return onChangeViewCellLayout((com.telvelia.vortex.databinding.LayoutViewCellBinding) object, fieldId);
            case 2 :
                return onChangeViewCellControlStreamRatio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevices(androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.common.DeviceItem>> ViewModelDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The devices bit is in mask 0x69 but not 0x68, so a new list only refreshes
                    // the status icon, not name or visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellLayout(com.telvelia.vortex.databinding.LayoutViewCellBinding ViewCellLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x2; returning true still triggers a pass,
                    // whose closing executeBindingsOn call refreshes the include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlStreamRatio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewCellControlStreamRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new ratio value reruns the 0x54 block, which reads the current value and
                    // forwards it to the include.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared in one locked step, so a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.String viewModelDisplayName = null;
        LiveData<List<DeviceItem>> viewModelDevices = null;
        DeviceItem viewModelDevice = null;
        DeviceItem viewModelDevicesPosition = null;
        int positionUnboxed = 0;
        ViewCellControl viewCellControl = mViewCellControl;
        LiveData<String> viewCellControlStreamRatio = null;
        MultiChannelViewModel viewModel = mViewModel;
        String viewCellControlStreamRatioGetValue = null;
        String viewCellControlNullStreamRatio = null;
        boolean viewCellControlNull = false;
        boolean viewModelDeviceNull = false;
        int viewModelDeviceNullViewGONEViewVISIBLE = 0;
        int viewModelDeviceNullViewVISIBLEViewGONE = 0;
        List<DeviceItem> viewModelDevicesGetValue = null;

        if ((dirtyFlags & 0x69L) != 0) {

                if (position != null) {
                    // read position
                    positionUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(position);
                }

                if (viewModel != null) {
                    // read viewModel.devices
                    viewModelDevices = viewModel.getDevices();
                }
                // Registration runs even when viewModel is null, so a null source drops the
                // observer on the previous devices LiveData.
                updateLiveDataRegistration(0, viewModelDevices);

                // 0x68 omits the devices bit, so displayName and getDevice are queried only when
                // position, viewModel or invalidateAll changed.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.displayName(position)
                        viewModelDisplayName = viewModel.displayName(positionUnboxed);
                        // read viewModel.getDevice(position)
                        viewModelDevice = viewModel.getDevice(positionUnboxed);
                    }

                    // read viewModel.getDevice(position) == null
                    viewModelDeviceNull = viewModelDevice == null;
                    // Example: with no device at the position, liveLayout gets GONE and
                    // placeholder VISIBLE; with a device, the reverse, so only one of the two
                    // shows.
                    if (viewModelDeviceNull) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                    // read viewModel.getDevice(position) == null ? View.GONE : View.VISIBLE
                    viewModelDeviceNullViewGONEViewVISIBLE = viewModelDeviceNull ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read viewModel.getDevice(position) == null ? View.VISIBLE : View.GONE
                    viewModelDeviceNullViewVISIBLEViewGONE = viewModelDeviceNull ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                if (viewModelDevices != null) {
                    // read viewModel.devices.getValue()
                    viewModelDevicesGetValue = viewModelDevices.getValue();
                }

                // Example: with a list of four devices and position 4 the lookup yields null, and
                // the status adapter receives null; a null list also leaves it null.
                if (viewModelDevicesGetValue != null) {
                    // read viewModel.devices.getValue()[position], null when out of range
                    viewModelDevicesPosition = getFromList(viewModelDevicesGetValue, positionUnboxed);
                }
        }

        // 0x54 combines viewCellControl, streamRatio and invalidateAll; the null test adds 0x80
        // for a present control or 0x100 for a missing one, choosing the branch below.
        if ((dirtyFlags & 0x54L) != 0) {
                // read viewCellControl == null
                viewCellControlNull = viewCellControl == null;
                if (viewCellControlNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        // Runs only when the control is present in this pass; registration index 2 moves the
        // observer to this control's streamRatio.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewCellControl != null) {
                    // read viewCellControl.streamRatio
                    viewCellControlStreamRatio = viewCellControl.getStreamRatio();
                }
                updateLiveDataRegistration(2, viewCellControlStreamRatio);

                if (viewCellControlStreamRatio != null) {
                    // read viewCellControl.streamRatio.getValue()
                    viewCellControlStreamRatioGetValue = viewCellControlStreamRatio.getValue();
                }
        }
        // A missing control yields an empty ratio; a present one yields the LiveData's current
        // value, which may itself be null.
        if ((dirtyFlags & 0x54L) != 0) {
                // read viewCellControl == null ? "" : viewCellControl.streamRatio.getValue()
                viewCellControlNullStreamRatio = viewCellControlNull ? "" : viewCellControlStreamRatioGetValue;
        }

        if ((dirtyFlags & 0x54L) != 0) {
            this.viewCellLayout.setRatio(viewCellControlNullStreamRatio);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.liveLayout.setVisibility(viewModelDeviceNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelDisplayName);
            this.placeholder.setVisibility(viewModelDeviceNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // Status comes from the devices list entry, not from getDevice, and is rewritten
            // whenever the list itself changes.
            com.telvelia.vortex.common.BindingAdaptersKt.setCameraStatus(this.status, viewModelDevicesPosition);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The include's transposeRatio is fixed to false and written only on a full
            // invalidation.
            this.viewCellLayout.setTransposeRatio(Boolean.FALSE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The control reaches the include only when it or invalidateAll changed, not on ratio
            // updates.
            this.viewCellLayout.setViewCellControl(viewCellControl);
        }
        // Runs after all values above are handed to the include, so it binds with this pass's
        // values.
        executeBindingsOn(viewCellLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40, and bits
     * above 0x40 are only ever added to the local copy inside a pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.devices
        flag 1 (0x2L): viewCellLayout
        flag 2 (0x4L): viewCellControl.streamRatio
        flag 3 (0x8L): position
        flag 4 (0x10L): viewCellControl
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): viewCellControl == null ? "" : viewCellControl.streamRatio.getValue()
        flag 8 (0x100L): viewCellControl == null ? "" : viewCellControl.streamRatio.getValue()
        flags 9-12 (0x200L-0x1000L): viewModel.getDevice(position) == null
    flag mapping end*/
}
