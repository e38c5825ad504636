/*
 * Drives the firmware upgrade hint from a CameraSettingViewModel. The layout has more than one
 * root view, and the visibility of its views follows two Boolean LiveData, isProcessing and
 * showFirmwareUpToDate. The progress bar shows while processing, the text and upgradeImageView
 * show while the up-to-date flag is true, and the first root shows when either flag is true.
 * Setting the view model, or a LiveData change, sets a bit in mDirtyFlags; executeBindings takes
 * and clears the bits, reads and re-registers the LiveData each bit needs, and sets only the
 * affected views.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutFirmwareVersionUpgradeHintBindingImpl extends LayoutFirmwareVersionUpgradeHintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id map, mapBindings fills every slot from the views'
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots because the layout has several top-level views; mapBindings collects
     * four slots across them.
     */
    public LayoutFirmwareVersionUpgradeHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFirmwareVersionUpgradeHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root, 2 is the count of LiveData slots, and slot 2
        // is upgradeImageView.
        super(bindingComponent, roots[0]
            , 2
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.upgradeImageView.setTag(null);
        // Tags every root with this binding, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the whole-refresh bit and is part of each mask tested in executeBindings
                // (0xf, 0xd, 0xe).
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the only accepted variable id; other ids return false.
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.camerasetting.CameraSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.telvelia.vortex.camerasetting.CameraSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask, so a new view model re-reads both LiveData. A null one
            // leaves both flags false, so all four views end GONE.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isProcessing (bit 0x1) and slot 1 is showFirmwareUpToDate (bit 0x2); each
        // handler sets its bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowFirmwareUpToDate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFirmwareUpToDate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowFirmwareUpToDate, int fieldId) {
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
        // Snapshots and clears under the lock so that changes arriving during the update are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowFirmwareUpToDate = null;
        int viewModelShowFirmwareUpToDateBooleanVISIBLEViewModelShowFirmwareUpToDateBooleanGONE = 0;
        boolean viewModelIsProcessingBoolBox = false;
        int viewModelIsProcessingBooleanVISIBLEViewModelIsProcessingBooleanGONE = 0;
        int viewModelIsProcessingBooleanVISIBLEViewModelIsProcessingBooleanGONEViewModelShowFirmwareUpToDateBooleanVISIBLEViewModelShowFirmwareUpToDateBooleanGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsProcessing = null;
        com.telvelia.vortex.camerasetting.CameraSettingViewModel viewModel = mViewModel;
        boolean viewModelShowFirmwareUpToDateBooleanBoxViewModelShowFirmwareUpToDate = false;
        java.lang.Boolean viewModelIsProcessingGetValue1 = null;
        java.lang.Boolean viewModelShowFirmwareUpToDateGetValue = null;

        // isProcessing is read on any dirty bit, because the first root's visibility always needs
        // it, even when only showFirmwareUpToDate changed.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isProcessing()
                    viewModelIsProcessing = viewModel.isProcessing();
                }
                updateLiveDataRegistration(0, viewModelIsProcessing);


                if (viewModelIsProcessing != null) {
                    // read viewModel.isProcessing().getValue()
                    viewModelIsProcessingGetValue1 = viewModelIsProcessing.getValue();
                }

                viewModelIsProcessingBoolBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingGetValue1);
            // Two marker pairs are recorded: 0x40/0x80 for the progress bar's branch and
            // 0x100/0x200 for the root's. 0x100, meaning not processing, makes a later block read
            // showFirmwareUpToDate.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsProcessingBoolBox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelIsProcessingBoolBox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.isProcessing().getValue() ? View.VISIBLE : View.GONE
                viewModelIsProcessingBooleanVISIBLEViewModelIsProcessingBooleanGONE = ((viewModelIsProcessingBoolBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for the text and image views, which depend only on showFirmwareUpToDate.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getShowFirmwareUpToDate()
                    viewModelShowFirmwareUpToDate = viewModel.getShowFirmwareUpToDate();
                }
                updateLiveDataRegistration(1, viewModelShowFirmwareUpToDate);


                if (viewModelShowFirmwareUpToDate != null) {
                    // read viewModel.getShowFirmwareUpToDate().getValue()
                    viewModelShowFirmwareUpToDateGetValue = viewModelShowFirmwareUpToDate.getValue();
                }

                viewModelShowFirmwareUpToDateBooleanBoxViewModelShowFirmwareUpToDate = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFirmwareUpToDateGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelShowFirmwareUpToDateBooleanBoxViewModelShowFirmwareUpToDate) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.getShowFirmwareUpToDate().getValue() ? View.VISIBLE : View.GONE
                viewModelShowFirmwareUpToDateBooleanVISIBLEViewModelShowFirmwareUpToDateBooleanGONE = ((viewModelShowFirmwareUpToDateBooleanBoxViewModelShowFirmwareUpToDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isProcessing alone changes from true to false, so dirtyFlags is 0x1. The block
        // above is skipped, but 0x100 was set, so this block reads showFirmwareUpToDate and the OR
        // below sees its real value.
        if ((dirtyFlags & 0x100L) != 0) {


                // not processing: the root depends on viewModel.getShowFirmwareUpToDate()
                if (viewModel != null) {
                    // read viewModel.getShowFirmwareUpToDate()
                    viewModelShowFirmwareUpToDate = viewModel.getShowFirmwareUpToDate();
                }
                updateLiveDataRegistration(1, viewModelShowFirmwareUpToDate);


                if (viewModelShowFirmwareUpToDate != null) {
                    // read viewModel.getShowFirmwareUpToDate().getValue()
                    viewModelShowFirmwareUpToDateGetValue = viewModelShowFirmwareUpToDate.getValue();
                }

                viewModelShowFirmwareUpToDateBooleanBoxViewModelShowFirmwareUpToDate = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFirmwareUpToDateGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelShowFirmwareUpToDateBooleanBoxViewModelShowFirmwareUpToDate) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {


                // read viewModel.isProcessing().getValue() || viewModel.getShowFirmwareUpToDate().getValue()
                boolean viewModelIsProcessingOrShowFirmwareUpToDate = viewModelIsProcessingBoolBox || viewModelShowFirmwareUpToDateBooleanBoxViewModelShowFirmwareUpToDate;
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelIsProcessingOrShowFirmwareUpToDate) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // When processing is true the OR stops there and the root is VISIBLE without the
                // up-to-date value; with both flags false the root is GONE.
                viewModelIsProcessingBooleanVISIBLEViewModelIsProcessingBooleanGONEViewModelShowFirmwareUpToDateBooleanVISIBLEViewModelShowFirmwareUpToDateBooleanGONE = ((viewModelIsProcessingOrShowFirmwareUpToDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Each view is set only when its mask matches: the root on any bit, the progress bar
            // on 0xd, and the text and image on 0xe.
            this.mboundView0.setVisibility(viewModelIsProcessingBooleanVISIBLEViewModelIsProcessingBooleanGONEViewModelShowFirmwareUpToDateBooleanVISIBLEViewModelShowFirmwareUpToDateBooleanGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelIsProcessingBooleanVISIBLEViewModelIsProcessingBooleanGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(viewModelShowFirmwareUpToDateBooleanVISIBLEViewModelShowFirmwareUpToDateBooleanGONE);
            this.upgradeImageView.setVisibility(viewModelShowFirmwareUpToDateBooleanVISIBLEViewModelShowFirmwareUpToDateBooleanGONE);
        }
    }
}
