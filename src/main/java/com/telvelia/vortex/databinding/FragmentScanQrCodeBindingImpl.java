/*
 * Binds the QR-scanning screen to an AddDeviceViewModel, showing the inner ConstraintLayout
 * mboundView1 only while the model's isProcessing LiveData holds true. The constructor maps views
 * into slots, clears their tags and marks the binding fully dirty. setViewModel and the LiveData
 * change callback OR bits into mDirtyFlags under the object's lock and then request a rebind.
 * executeBindings takes those bits, re-registers the LiveData observer, reads its current value
 * and sets the visibility. Bits: 0x1 means isProcessing changed, 0x2 means a new view model was
 * set, 0x4 means a full invalidate.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class FragmentScanQrCodeBindingImpl extends FragmentScanQrCodeBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are absent here
        // because the root and mboundView1 carry no id and are found another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scannerView, 2);
        sViewsWithIds.put(R.id.decorated_barcode_view, 3);
        sViewsWithIds.put(R.id.cancelButton, 4);
        sViewsWithIds.put(R.id.scanQrCodeText, 5);
        sViewsWithIds.put(R.id.barcode_operation_layout, 6);
        sViewsWithIds.put(R.id.scanQrCodeDescriptionText1, 7);
        sViewsWithIds.put(R.id.scanQrCodeDescriptionText2, 8);
        sViewsWithIds.put(R.id.helpMeFindTheCode, 9);
        sViewsWithIds.put(R.id.enterDeviceIdButton, 10);
        sViewsWithIds.put(R.id.fullScreenBlock, 11);
        sViewsWithIds.put(R.id.fullScreenLoading, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentScanQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 through 12, and must cover the highest
        // index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentScanQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields (only isProcessing, slot 0), and the argument
        // casts must follow the superclass constructor's parameter order exactly.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // addDeviceByQRcodeView is bindings[0], the root passed first to super; its tag is cleared
        // once the views are mapped.
        this.addDeviceByQRcodeView.setTag(null);
        // mboundView1 is the only view that executeBindings writes to.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings pass evaluates the visibility even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone lies inside the 0x7 mask, so the whole
                // binding block reruns anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all bits set, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 84 is the only variable routed here, and it is the same id setViewModel announces
        // through notifyPropertyChanged; any other id returns false so the caller knows the
        // variable was not taken.
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.adddevice.AddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.adddevice.AddDeviceViewModel ViewModel) {
        // The field is written before the dirty bit is set so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData that executeBindings registers through
                // updateLiveDataRegistration(0, ...).
                return onChangeViewModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        // Only fieldId 0 marks a change; any other id is ignored and returns false.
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
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingGetValueBooleanTrueViewVISIBLEViewGONE = 0;
        com.telvelia.vortex.adddevice.AddDeviceViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProcessing = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingGetValue = false;
        java.lang.Boolean viewModelIsProcessingGetValue = null;

        // 0x7 covers all three input bits, so any change to the model, its LiveData or a full
        // invalidate recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isProcessing
                    viewModelIsProcessing = viewModel.isProcessing();
                }
                // Re-points slot 0 at the current LiveData, or at none when the view model is
                // null, so a replaced view model stops feeding this binding.
                updateLiveDataRegistration(0, viewModelIsProcessing);


                if (viewModelIsProcessing != null) {
                    // read viewModel.isProcessing.getValue()
                    viewModelIsProcessingGetValue = viewModelIsProcessing.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingGetValueBooleanTrueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: with no view model the value is null, safeUnbox gives false and the view
        // becomes GONE; with isProcessing holding true it becomes VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingGetValueBooleanTrueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
