/*
 * Binds the streaming test screen: it keeps the list rows, nav bar, view cell and test button in
 * step with two variables, a StreamingTestViewModel and a ViewCellControl, and with the LiveData
 * fields read from them. Each change comes in through a variable setter, invalidateAll or
 * onFieldChange. These only set a bit in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the affected LiveData, pushes the
 * values into the included row bindings and then flushes each included binding. Clicks on the test
 * button come back through _internalCallbackOnClick and call test() on the view model.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.BR;

/**
 * Also acts as the click target for the test button: the callback OnClickListener built in the
 * constructor forwards clicks here, tagged with source id 1.
 */
public class ActivityStreamingTestBindingImpl extends ActivityStreamingTestBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    /**
     * Per-class layout maps that mapBindings uses to put each view or included binding into a
     * fixed slot of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The root view, slot 0, includes the nav bar into slot 3 and the view cell into slot 4;
        // the name, slot and layout arrays are read position by position, so they must stay the
        // same length and order.
        sIncludes.setIncludes(0, 
            new String[] {"nav_bar_05", "layout_view_cell"},
            new int[] {3, 4},
            new int[] {com.telvelia.vortex.R.layout.nav_bar_05,
                com.telvelia.vortex.R.layout.layout_view_cell});
        // The content LinearLayout, slot 1, includes eight copies of the same row layout into
        // slots 5 to 12; each slot is tied to one row field by the constructor casts, so the order
        // here and those casts must agree.
        sIncludes.setIncludes(1, 
            new String[] {"surface_list_settings_text2_icon", "surface_list_settings_text2_icon", "surface_list_settings_text2_icon", "surface_list_settings_text2_icon", "surface_list_settings_text2_icon", "surface_list_settings_text2_icon", "surface_list_settings_text2_icon", "surface_list_settings_text2_icon"},
            new int[] {5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {com.telvelia.vortex.R.layout.surface_list_settings_text2_icon,
                com.telvelia.vortex.R.layout.surface_list_settings_text2_icon,
                com.telvelia.vortex.R.layout.surface_list_settings_text2_icon,
                com.telvelia.vortex.R.layout.surface_list_settings_text2_icon,
                com.telvelia.vortex.R.layout.surface_list_settings_text2_icon,
                com.telvelia.vortex.R.layout.surface_list_settings_text2_icon,
                com.telvelia.vortex.R.layout.surface_list_settings_text2_icon,
                com.telvelia.vortex.R.layout.surface_list_settings_text2_icon});
        // Views found by id get the last two slots, content at 13 and testLayout at 14, giving 15
        // slots in all (0 to 14).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.content, 13);
        sViewsWithIds.put(com.telvelia.vortex.R.id.testLayout, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * The six row bindings kept here use slots 6 to 9, 11 and 12; the other two row slots, 5 and
     * 10, are handed to the superclass.
     */
    @Nullable
    private final com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding preOfferItem;
    @Nullable
    private final com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding signalingItem;
    @Nullable
    private final com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding fetchEndpointsItem;
    @Nullable
    private final com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding connectionModeItem;
    @Nullable
    private final com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding p2pConnectionItem;
    @Nullable
    private final com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding fetchFirstFrameItem;
    /**
     * Built once in the constructor and installed on the test button during the first full bind;
     * it wraps this binding with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener testClickListener;

    /**
     * mapBindings walks the view tree once and fills a 15-entry array by slot using the two static
     * maps; the private constructor then unpacks that array.
     */
    public ActivityStreamingTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityStreamingTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observed local fields, matching onFieldChange cases 0 to 13; the
        // superclass takes slots 5, 10, 13, 3, 2, 14 and 4, that is two rows, the scroll view, nav
        // bar, button, test layout and view cell.
        super(bindingComponent, root, 14
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[5]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[10]
            , (android.widget.ScrollView) bindings[13]
            , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[3]
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.telvelia.vortex.databinding.LayoutViewCellBinding) bindings[4]
            );
        // Registering each included binding as contained links it to this one, so a rebind request
        // from the child is routed through this binding.
        setContainedBinding(this.connectDevice);
        setContainedBinding(this.connectStreaming);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; contentLayout and the test
        // button get the same treatment.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.preOfferItem = (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[6];
        setContainedBinding(this.preOfferItem);
        this.signalingItem = (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[7];
        setContainedBinding(this.signalingItem);
        this.fetchEndpointsItem = (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[8];
        setContainedBinding(this.fetchEndpointsItem);
        this.connectionModeItem = (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[9];
        setContainedBinding(this.connectionModeItem);
        this.p2pConnectionItem = (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[11];
        setContainedBinding(this.p2pConnectionItem);
        this.fetchFirstFrameItem = (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[12];
        setContainedBinding(this.fetchFirstFrameItem);
        setContainedBinding(this.navBar);
        this.test.setTag(null);
        setContainedBinding(this.viewCellLayout);
        // Attaches this binding to the root view so it can be looked up later from that view.
        setRootTag(root);
        // listeners
        this.testClickListener = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the single full-rebind bit 0x10000
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the bit rather than ORing it: 0x10000 alone is enough because every mask
                // tested in executeBindings includes it, so any bits already pending are covered.
                mDirtyFlags = 0x10000L;
        }
        // Children are invalidated after the lock is released and before requestRebind, so the
        // single rebind pass that follows finds them dirty too.
        navBar.invalidateAll();
        viewCellLayout.invalidateAll();
        connectDevice.invalidateAll();
        preOfferItem.invalidateAll();
        signalingItem.invalidateAll();
        fetchEndpointsItem.invalidateAll();
        connectionModeItem.invalidateAll();
        connectStreaming.invalidateAll();
        p2pConnectionItem.invalidateAll();
        fetchFirstFrameItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, under the lock; then each included
            // binding is checked, stopping at the first one that has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        if (viewCellLayout.hasPendingBindings()) {
            return true;
        }
        if (connectDevice.hasPendingBindings()) {
            return true;
        }
        if (preOfferItem.hasPendingBindings()) {
            return true;
        }
        if (signalingItem.hasPendingBindings()) {
            return true;
        }
        if (fetchEndpointsItem.hasPendingBindings()) {
            return true;
        }
        if (connectionModeItem.hasPendingBindings()) {
            return true;
        }
        if (connectStreaming.hasPendingBindings()) {
            return true;
        }
        if (p2pConnectionItem.hasPendingBindings()) {
            return true;
        }
        if (fetchFirstFrameItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 83 and 84 are the same ids the setters pass to notifyPropertyChanged; the cast throws
        // ClassCastException if the object is of the wrong type.
        if (83 == variableId) {
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.debug.StreamingTestViewModel) variable);
        }
        else {
            // An unknown id leaves everything unchanged and returns false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            // Only bit 0x4000 is set; in executeBindings it re-reads streamRatio (mask 0x14008)
            // and passes the control itself to the view cell (mask 0x14000), but touches no view
            // model row.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.debug.StreamingTestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000 is part of all nine view model masks, so a new view model makes the next
            // pass re-fetch every LiveData, move each observer to the new instance and refresh
            // every row and the button status.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down to all ten included bindings so that each observes LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
        viewCellLayout.setLifecycleOwner(lifecycleOwner);
        connectDevice.setLifecycleOwner(lifecycleOwner);
        preOfferItem.setLifecycleOwner(lifecycleOwner);
        signalingItem.setLifecycleOwner(lifecycleOwner);
        fetchEndpointsItem.setLifecycleOwner(lifecycleOwner);
        connectionModeItem.setLifecycleOwner(lifecycleOwner);
        connectStreaming.setLifecycleOwner(lifecycleOwner);
        p2pConnectionItem.setLifecycleOwner(lifecycleOwner);
        fetchFirstFrameItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, for
        // example 12 for connectionMode; each handler maps its slot to the dirty bit 1 << id, so
        // slot 12 sets 0x1000.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelP2pConnection((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConnectDevice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewCellLayout((com.telvelia.vortex.databinding.LayoutViewCellBinding) object, fieldId);
            case 3 :
                return onChangeViewCellControlStreamRatio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelConnectStreaming((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSignaling((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPreOffer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFetchFirstFrame((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelButtonStatus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.ButtonStatus>) object, fieldId);
            case 9 :
                return onChangeViewModelFetchEndpoints((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeConnectStreaming((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
            case 11 :
                return onChangeNavBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
            case 12 :
                return onChangeViewModelConnectionMode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeConnectDevice((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelP2pConnection(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelP2pConnection, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty, and returning true tells the
        // caller a rebind is needed; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectDevice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConnectDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 2, 10, 11 and 13 are included bindings rather than LiveData; their bits 0x4, 0x400,
     * 0x800 and 0x2000 are tested by no mask in executeBindings, and they make hasPendingBindings
     * report true until the next pass clears them.
     */
    private boolean onChangeViewCellLayout(com.telvelia.vortex.databinding.LayoutViewCellBinding ViewCellLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlStreamRatio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewCellControlStreamRatio, int fieldId) {
        // Bit 0x8 is the streamRatio LiveData of the view cell control; together with 0x4000 and
        // 0x10000 it forms mask 0x14008.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectStreaming(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConnectStreaming, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignaling(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignaling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreOffer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPreOffer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFetchFirstFrame(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFetchFirstFrame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonStatus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.ButtonStatus> ViewModelButtonStatus, int fieldId) {
        // Bit 0x100 drives only the test button status, through mask 0x18100.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFetchEndpoints(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFetchEndpoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectStreaming(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding ConnectStreaming, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavBar(com.telvelia.vortex.databinding.NavBar05Binding NavBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectionMode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConnectionMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectDevice(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding ConnectDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewCellControlStreamRatioGet = null;
        // Both variables are read once into locals, so a setter running mid-pass cannot swap
        // objects between a null check and the reads that follow it.
        com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl = mViewCellControl;
        java.lang.String viewModelP2pConnectionGet = null;
        com.telvelia.vortex.debug.StreamingTestViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewCellControlStreamRatio = null;
        java.lang.String viewModelConnectDeviceGet = null;
        java.lang.String viewModelFetchFirstFrameGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelP2pConnection = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFetchFirstFrame = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelConnectionMode = null;
        java.lang.String viewModelSignalingGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPreOffer = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSignaling = null;
        java.lang.String viewModelConnectionModeGet = null;
        androidx.lifecycle.LiveData<com.telvelia.vortex.common.ButtonStatus> viewModelButtonStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelConnectStreaming = null;
        java.lang.String viewModelPreOfferGet = null;
        java.lang.String viewCellControlStreamRatioGet1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFetchEndpoints = null;
        java.lang.String viewModelConnectStreamingGet = null;
        com.telvelia.vortex.common.ButtonStatus viewModelButtonStatusGet = null;
        java.lang.String viewModelFetchEndpointsGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelConnectDevice = null;

        // 0x14008 combines a full rebind, a new view cell control and a streamRatio change.
        if ((dirtyFlags & 0x14008L) != 0) {



                if (viewCellControl != null) {
                    // read viewCellControl.streamRatio
                    viewCellControlStreamRatio = viewCellControl.getStreamRatio();
                }
                // With a null control, slot 3 is registered with null, which drops any previous
                // observer, and setRatio later receives null.
                updateLiveDataRegistration(3, viewCellControlStreamRatio);


                if (viewCellControlStreamRatio != null) {
                    // read viewCellControl.streamRatio.getValue()
                    viewCellControlStreamRatioGet = viewCellControlStreamRatio.getValue();
                }
                // read viewCellControl.streamRatio.getValue()
                viewCellControlStreamRatioGet1 = viewCellControlStreamRatioGet;
        }
        // 0x193f3 is the OR of all nine view model masks below, so a pass with only view cell
        // changes skips this whole block.
        if ((dirtyFlags & 0x193f3L) != 0) {


            // Each inner block follows one pattern: fetch the LiveData, re-register it at its slot
            // so later value changes reach onFieldChange, then read the current value, which stays
            // null when the view model or the LiveData is null.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.p2pConnection
                        viewModelP2pConnection = viewModel.getP2pConnection();
                    }
                    updateLiveDataRegistration(0, viewModelP2pConnection);


                    if (viewModelP2pConnection != null) {
                        // read viewModel.p2pConnection.getValue()
                        viewModelP2pConnectionGet = viewModelP2pConnection.getValue();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectDevice
                        viewModelConnectDevice = viewModel.getConnectDevice();
                    }
                    updateLiveDataRegistration(1, viewModelConnectDevice);


                    if (viewModelConnectDevice != null) {
                        // read viewModel.connectDevice.getValue()
                        viewModelConnectDeviceGet = viewModelConnectDevice.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectStreaming
                        viewModelConnectStreaming = viewModel.getConnectStreaming();
                    }
                    updateLiveDataRegistration(4, viewModelConnectStreaming);


                    if (viewModelConnectStreaming != null) {
                        // read viewModel.connectStreaming.getValue()
                        viewModelConnectStreamingGet = viewModelConnectStreaming.getValue();
                    }
            }
            // Example: a new signaling value calls onFieldChange with slot 5, which sets 0x20; on
            // the next pass 0x20 passes 0x193f3 and 0x18020 but no other row mask, so only
            // signalingItem gets a new description.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signaling
                        viewModelSignaling = viewModel.getSignaling();
                    }
                    updateLiveDataRegistration(5, viewModelSignaling);


                    if (viewModelSignaling != null) {
                        // read viewModel.signaling.getValue()
                        viewModelSignalingGet = viewModelSignaling.getValue();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preOffer
                        viewModelPreOffer = viewModel.getPreOffer();
                    }
                    updateLiveDataRegistration(6, viewModelPreOffer);


                    if (viewModelPreOffer != null) {
                        // read viewModel.preOffer.getValue()
                        viewModelPreOfferGet = viewModelPreOffer.getValue();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fetchFirstFrame
                        viewModelFetchFirstFrame = viewModel.getFetchFirstFrame();
                    }
                    updateLiveDataRegistration(7, viewModelFetchFirstFrame);


                    if (viewModelFetchFirstFrame != null) {
                        // read viewModel.fetchFirstFrame.getValue()
                        viewModelFetchFirstFrameGet = viewModelFetchFirstFrame.getValue();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonStatus
                        viewModelButtonStatus = viewModel.getButtonStatus();
                    }
                    updateLiveDataRegistration(8, viewModelButtonStatus);


                    if (viewModelButtonStatus != null) {
                        // read viewModel.buttonStatus.getValue()
                        viewModelButtonStatusGet = viewModelButtonStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fetchEndpoints
                        viewModelFetchEndpoints = viewModel.getFetchEndpoints();
                    }
                    updateLiveDataRegistration(9, viewModelFetchEndpoints);


                    if (viewModelFetchEndpoints != null) {
                        // read viewModel.fetchEndpoints.getValue()
                        viewModelFetchEndpointsGet = viewModelFetchEndpoints.getValue();
                    }
            }
            // Connection mode observes slot 12, so its bit is 0x1000 and its mask is 0x19000, out
            // of step with the other rows.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectionMode
                        viewModelConnectionMode = viewModel.getConnectionMode();
                    }
                    updateLiveDataRegistration(12, viewModelConnectionMode);


                    if (viewModelConnectionMode != null) {
                        // read viewModel.connectionMode.getValue()
                        viewModelConnectionModeGet = viewModelConnectionMode.getValue();
                    }
            }
        }
        // Each row setter runs under the same mask as the read that produced its value, so a value
        // is never pushed before it has been read; with no view model the description is set to
        // null.
        if ((dirtyFlags & 0x18002L) != 0) {

            this.connectDevice.setDesc(viewModelConnectDeviceGet);
        }
        // Fixed labels, accessory types, nav bar setup and the click listener are applied only on
        // a full rebind, that is the first pass or a pass after invalidateAll, since nothing else
        // sets 0x10000.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.connectDevice.setDetailType(com.telvelia.vortex.widget.AccessoryType.None);
            this.connectDevice.setText("Connect device");
            this.connectStreaming.setDetailType(com.telvelia.vortex.widget.AccessoryType.None);
            this.connectStreaming.setText("Connect streaming");
            this.preOfferItem.setDetailType(com.telvelia.vortex.widget.AccessoryType.None);
            this.preOfferItem.setText("Pre-offer");
            this.signalingItem.setDetailType(com.telvelia.vortex.widget.AccessoryType.None);
            this.signalingItem.setText("Signaling");
            this.fetchEndpointsItem.setDetailType(com.telvelia.vortex.widget.AccessoryType.None);
            this.fetchEndpointsItem.setText("Fetch endpoints");
            this.connectionModeItem.setDetailType(com.telvelia.vortex.widget.AccessoryType.None);
            this.connectionModeItem.setText("Connection mode");
            this.p2pConnectionItem.setDetailType(com.telvelia.vortex.widget.AccessoryType.None);
            this.p2pConnectionItem.setText("p2p connection");
            this.fetchFirstFrameItem.setDetailType(com.telvelia.vortex.widget.AccessoryType.None);
            this.fetchFirstFrameItem.setText("Fetch first frame");
            this.navBar.setActionEnable(true);
            this.navBar.setActionText("Clear");
            this.navBar.setArrowIcon(false);
            // Installs the listener built in the constructor; its clicks reach
            // _internalCallbackOnClick.
            this.test.setOnDebounceClick(this.testClickListener);
            this.viewCellLayout.setTransposeRatio(false);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.connectStreaming.setDesc(viewModelConnectStreamingGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            this.preOfferItem.setDesc(viewModelPreOfferGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            this.signalingItem.setDesc(viewModelSignalingGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            this.fetchEndpointsItem.setDesc(viewModelFetchEndpointsGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            this.connectionModeItem.setDesc(viewModelConnectionModeGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.p2pConnectionItem.setDesc(viewModelP2pConnectionGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            this.fetchFirstFrameItem.setDesc(viewModelFetchFirstFrameGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // The button status comes from viewModel.buttonStatus and is null when there is no
            // view model.
            this.test.setStatus(viewModelButtonStatusGet);
        }
        if ((dirtyFlags & 0x14008L) != 0) {

            // Receives the ratio string read above, or null when the control or its streamRatio is
            // null.
            this.viewCellLayout.setRatio(viewCellControlStreamRatioGet1);
        }
        if ((dirtyFlags & 0x14000L) != 0) {

            // Runs only when the control object itself changes or on a full rebind; a streamRatio
            // change alone updates just the ratio.
            this.viewCellLayout.setViewCellControl(viewCellControl);
        }
        // Each included binding then runs its own pending bindings in this same pass, so the
        // values set above reach its views now.
        executeBindingsOn(navBar);
        executeBindingsOn(viewCellLayout);
        executeBindingsOn(connectDevice);
        executeBindingsOn(preOfferItem);
        executeBindingsOn(signalingItem);
        executeBindingsOn(fetchEndpointsItem);
        executeBindingsOn(connectionModeItem);
        executeBindingsOn(connectStreaming);
        executeBindingsOn(p2pConnectionItem);
        executeBindingsOn(fetchFirstFrameItem);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.telvelia.vortex.debug.StreamingTestViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            viewModel.test();
        }
    }
    /**
     * Bit map: bits 0 to 13 follow the observed slots (bit = 1 << slot), 0x4000 is the view cell
     * control, 0x8000 the view model and 0x10000 a full rebind; the constructor's invalidateAll
     * replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
