/*
 * Binds the orientation settings screen to a ViewCellControl and an OrientationViewModel, and
 * drives two included layouts, a navigation bar and a view cell. Each variable setter and each
 * observed LiveData sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits and refreshes only the views whose inputs changed. The rotation,
 * flip and mirror support values each set a button's status and visibility. The processing flag
 * shows or hides a blocking view, and the stream ratio and transpose ratio are passed to the view
 * cell. Work on the two included bindings runs at the end of each pass, after this binding has set
 * their inputs.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class FragmentOrientationBindingImpl extends FragmentOrientationBinding  {

    /**
     * Records that the root view (slot 0) includes two layouts, whose bindings go into slots 6 and
     * 7 of the 10-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"nav_bar_05", "layout_view_cell"},
            new int[] {6, 7},
            new int[] {com.telvelia.vortex.R.layout.nav_bar_05,
                com.telvelia.vortex.R.layout.layout_view_cell});
        // Views found by resource id rather than by tag are mapped here: preview goes to slot 8
        // and orientation to slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.preview, 8);
        sViewsWithIds.put(com.telvelia.vortex.R.id.orientation, 9);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it gets no data, only its tag is cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns a 10-entry array indexed by the slots
     * in sIncludes and sViewsWithIds; the private constructor then casts each slot to its field.
     */
    public FragmentOrientationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The count 8 is the number of observable local fields, ids 0 to 7, which matches the cases in
     * onFieldChange. Slots 1 to 5 are the tagged buttons and the blocking view.
     */
    private FragmentOrientationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.telvelia.vortex.common.ButtonOrientation) bindings[3]
            , (android.view.View) bindings[5]
            , (com.telvelia.vortex.common.ButtonOrientation) bindings[2]
            , (com.telvelia.vortex.common.ButtonOrientation) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.telvelia.vortex.common.ButtonOrientation) bindings[1]
            , (com.telvelia.vortex.databinding.LayoutViewCellBinding) bindings[7]
            );
        // Each tagged view has its tag cleared once it is held in a field.
        this.flipButton.setTag(null);
        this.fullScreenBlock.setTag(null);
        this.leftButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mirrorButton.setTag(null);
        // Registers the included navigation bar as a child binding of this one.
        setContainedBinding(this.orientationNavigationBar);
        this.rightButton.setTag(null);
        setContainedBinding(this.viewCellLayout);
        setRootTag(root);
        // Schedules the first full pass, so that every view is set before any variable is
        // supplied.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x400, replacing any pending single bits. That is enough because
     * every mask tested in executeBindings includes 0x400, so one pass refreshes every view. Both
     * included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        orientationNavigationBar.invalidateAll();
        viewCellLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or if either included binding still has work;
     * the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orientationNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (viewCellLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the ids 83 and 84, the same ids that the two setters pass to
     * notifyPropertyChanged. Any other id leaves state unchanged and returns false, so the caller
     * can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.camerasetting.OrientationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is part of masks 0x502 and 0x500, so the next pass re-reads the stream ratio and
     * hands the new control to the view cell. Passing null clears the ratio, because the read in
     * executeBindings is skipped.
     */
    @Override
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in 0x6bc and in every per-property mask under it, so replacing the view model
     * re-reads and re-registers all five of its LiveData values.
     */
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.camerasetting.OrientationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both included bindings, so their observers follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orientationNavigationBar.setLifecycleOwner(lifecycleOwner);
        viewCellLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps local field id n to dirty bit 1 << n: for example, id 3 (isProcessing) sets 0x8. Ids 1,
     * 2, 3, 4, 5 and 7 are the slots passed to updateLiveDataRegistration in executeBindings. Ids
     * 0 and 6 are the included bindings; their bits 0x1 and 0x40 appear in no mask, so they only
     * mark the binding as pending. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewCellLayout((com.telvelia.vortex.databinding.LayoutViewCellBinding) object, fieldId);
            case 1 :
                return onChangeViewCellControlStreamRatio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRotationSupport((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFlipSupport((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMirrorSupport((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeOrientationNavigationBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
            case 7 :
                return onChangeViewModelTransposeRatio((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 counts as a change; any other id is ignored and reported as unhandled.
     * The five LiveData handlers and the navigation bar handler that follow use the same rule.
     */
    private boolean onChangeViewCellLayout(com.telvelia.vortex.databinding.LayoutViewCellBinding ViewCellLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which with 0x100 and 0x400 forms mask 0x502 for the stream ratio.
     */
    private boolean onChangeViewCellControlStreamRatio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewCellControlStreamRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, tested by mask 0x604 for the left and right buttons.
     */
    private boolean onChangeViewModelRotationSupport(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRotationSupport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, tested by mask 0x608 for the blocking view.
     */
    private boolean onChangeViewModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, tested by mask 0x610 for the flip button.
     */
    private boolean onChangeViewModelFlipSupport(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlipSupport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, tested by mask 0x620 for the mirror button.
     */
    private boolean onChangeViewModelMirrorSupport(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMirrorSupport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which no mask in executeBindings tests.
     */
    private boolean onChangeOrientationNavigationBar(com.telvelia.vortex.databinding.NavBar05Binding OrientationNavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, tested by mask 0x680 for the transpose ratio.
     */
    private boolean onChangeViewModelTransposeRatio(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTransposeRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads every needed value into locals and registers observers;
     * then it writes to the views under the same masks. Values not covered by a dirty bit keep
     * their defaults and are never written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the bits and clears them under the lock. A change that arrives during
        // the pass sets a fresh bit and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelFlipSupport = null;
        java.lang.Boolean viewModelIsProcessing = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewCellControlStreamRatio = null;
        com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl = mViewCellControl;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRotationSupport = null;
        java.lang.Boolean viewModelRotationSupport1 = null;
        java.lang.String viewCellControlStreamRatioGetValue = null;
        java.lang.Boolean viewModelMirrorSupport = null;
        java.lang.Boolean viewModelTransposeSupportLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTransposeRatio = null;
        int viewModelRotationSupportLiveDataValueViewVISIBLEViewGONE = 0;
        boolean viewModelIsProcessingLiveDataValue = false;
        boolean viewModelIsProcessingLiveDataValueNot = false;
        int viewModelIsProcessingLiveDataValueNotViewGONEViewVISIBLE = 0;
        com.telvelia.vortex.common.ButtonStatus mirrorButtonJavaLangObjectNullBooleanMirrorButtonNormalMirrorButtonDisable = null;
        com.telvelia.vortex.camerasetting.OrientationViewModel viewModel = mViewModel;
        int viewModelMirrorSupportLiveDataValueViewVISIBLEViewGONE = 0;
        com.telvelia.vortex.common.ButtonStatus rotationButtonJavaLangObjectNullBooleanRotationButtonNormalRotationButtonDisable = null;
        boolean viewModelMirrorSupportLiveDataValue = false;
        com.telvelia.vortex.common.ButtonStatus flipButtonJavaLangObjectNullBooleanFlipButtonNormalFlipButtonDisable = null;
        int viewModelFlipSupportLiveDataValueViewVISIBLEViewGONE = 0;
        boolean viewModelFlipSupportLiveDataValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsProcessing1 = null;
        boolean viewModelRotationSupportLiveDataValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMirrorSupport1 = null;
        java.lang.Boolean viewModelTransposeSupport = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFlipSupport1 = null;

        // Runs on a full refresh, a new control, or a changed stream ratio (0x400 | 0x100 | 0x2).
        if ((dirtyFlags & 0x502L) != 0) {



                if (viewCellControl != null) {
                    // read viewCellControl.streamRatio
                    viewCellControlStreamRatio = viewCellControl.getStreamRatio();
                }
                // Re-points observation slot 1 at the current control's LiveData, so a later value
                // change reaches onFieldChange with id 1.
                updateLiveDataRegistration(1, viewCellControlStreamRatio);


                // If either the control or its LiveData is null, the ratio stays null and null is
                // passed to setRatio.
                if (viewCellControlStreamRatio != null) {
                    // read viewCellControl.streamRatio.getValue()
                    viewCellControlStreamRatioGetValue = viewCellControlStreamRatio.getValue();
                }
        }
        // 0x6bc combines 0x400, 0x200 and the five view-model LiveData bits. It only gates the
        // reads below; each block checks its own mask.
        if ((dirtyFlags & 0x6bcL) != 0) {


            // safeUnbox turns a null view model, a null LiveData or a null value into false. So
            // rotationSupport holding true gives Normal and VISIBLE, while a missing value gives
            // Disable and GONE for both rotation buttons.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rotationSupport
                        viewModelRotationSupport = viewModel.getRotationSupport();
                    }
                    updateLiveDataRegistration(2, viewModelRotationSupport);


                    if (viewModelRotationSupport != null) {
                        // read viewModel.rotationSupport.getValue()
                        viewModelRotationSupport1 = viewModelRotationSupport.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rotationSupport.getValue())
                    viewModelRotationSupportLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRotationSupport1);
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelRotationSupportLiveDataValue) {
                            dirtyFlags |= 0x404000L;
                    }
                    else {
                            dirtyFlags |= 0x202000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rotationSupport.getValue()) ? com.telvelia.vortex.common.ButtonStatus.Normal : com.telvelia.vortex.common.ButtonStatus.Disable
                    rotationButtonJavaLangObjectNullBooleanRotationButtonNormalRotationButtonDisable = ((viewModelRotationSupportLiveDataValue) ? (com.telvelia.vortex.common.ButtonStatus.Normal) : (com.telvelia.vortex.common.ButtonStatus.Disable));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rotationSupport.getValue()) ? View.VISIBLE : View.GONE
                    viewModelRotationSupportLiveDataValueViewVISIBLEViewGONE = ((viewModelRotationSupportLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The blocking view's visibility follows the processing flag: false or null gives
            // GONE, true gives VISIBLE. This lets the view cover the screen only while processing.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProcessing
                        viewModelIsProcessing1 = viewModel.isProcessing();
                    }
                    updateLiveDataRegistration(3, viewModelIsProcessing1);


                    if (viewModelIsProcessing1 != null) {
                        // read viewModel.isProcessing.getValue()
                        viewModelIsProcessing = viewModelIsProcessing1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue())
                    viewModelIsProcessingLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessing);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue())
                    viewModelIsProcessingLiveDataValueNot = !viewModelIsProcessingLiveDataValue;
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelIsProcessingLiveDataValueNot) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsProcessingLiveDataValueNotViewGONEViewVISIBLE = ((viewModelIsProcessingLiveDataValueNot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same pattern as rotation: a true flipSupport gives the flip button Normal and
            // VISIBLE, otherwise Disable and GONE.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flipSupport
                        viewModelFlipSupport1 = viewModel.getFlipSupport();
                    }
                    updateLiveDataRegistration(4, viewModelFlipSupport1);


                    if (viewModelFlipSupport1 != null) {
                        // read viewModel.flipSupport.getValue()
                        viewModelFlipSupport = viewModelFlipSupport1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flipSupport.getValue())
                    viewModelFlipSupportLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlipSupport);
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelFlipSupportLiveDataValue) {
                            dirtyFlags |= 0x1010000L;
                    }
                    else {
                            dirtyFlags |= 0x808000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flipSupport.getValue()) ? com.telvelia.vortex.common.ButtonStatus.Normal : com.telvelia.vortex.common.ButtonStatus.Disable
                    flipButtonJavaLangObjectNullBooleanFlipButtonNormalFlipButtonDisable = ((viewModelFlipSupportLiveDataValue) ? (com.telvelia.vortex.common.ButtonStatus.Normal) : (com.telvelia.vortex.common.ButtonStatus.Disable));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flipSupport.getValue()) ? View.VISIBLE : View.GONE
                    viewModelFlipSupportLiveDataValueViewVISIBLEViewGONE = ((viewModelFlipSupportLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for mirrorSupport and the mirror button.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mirrorSupport
                        viewModelMirrorSupport1 = viewModel.getMirrorSupport();
                    }
                    updateLiveDataRegistration(5, viewModelMirrorSupport1);


                    if (viewModelMirrorSupport1 != null) {
                        // read viewModel.mirrorSupport.getValue()
                        viewModelMirrorSupport = viewModelMirrorSupport1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mirrorSupport.getValue())
                    viewModelMirrorSupportLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMirrorSupport);
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelMirrorSupportLiveDataValue) {
                            dirtyFlags |= 0x101000L;
                    }
                    else {
                            dirtyFlags |= 0x80800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mirrorSupport.getValue()) ? com.telvelia.vortex.common.ButtonStatus.Normal : com.telvelia.vortex.common.ButtonStatus.Disable
                    mirrorButtonJavaLangObjectNullBooleanMirrorButtonNormalMirrorButtonDisable = ((viewModelMirrorSupportLiveDataValue) ? (com.telvelia.vortex.common.ButtonStatus.Normal) : (com.telvelia.vortex.common.ButtonStatus.Disable));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mirrorSupport.getValue()) ? View.VISIBLE : View.GONE
                    viewModelMirrorSupportLiveDataValueViewVISIBLEViewGONE = ((viewModelMirrorSupportLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Unlike the other view-model values, transposeRatio is not unboxed, so a null here is
            // passed on as null rather than false.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transposeRatio
                        viewModelTransposeRatio = viewModel.getTransposeRatio();
                    }
                    updateLiveDataRegistration(7, viewModelTransposeRatio);


                    if (viewModelTransposeRatio != null) {
                        // read viewModel.transposeRatio.getValue()
                        viewModelTransposeSupport = viewModelTransposeRatio.getValue();
                    }


                    // read viewModel.transposeRatio.getValue()
                    viewModelTransposeSupportLiveDataValue = viewModelTransposeSupport;
            }
        }

        // The navigation bar's fixed action, arrow, title and button text depend on no variable
        // and are set only on a full refresh.
        if ((dirtyFlags & 0x400L) != 0) {

            this.orientationNavigationBar.setActionEnable(true);
            this.orientationNavigationBar.setActionText(getRoot().getResources().getString(R.string.save));
            this.orientationNavigationBar.setArrowIcon(true);
            this.orientationNavigationBar.setTitle(getRoot().getResources().getString(R.string.orientation));
        }
        // Applies the flip values computed above under the same mask, so stale defaults are never
        // written.
        if ((dirtyFlags & 0x610L) != 0) {

            com.telvelia.vortex.common.BindingAdaptersKt.setStatus(this.flipButton, flipButtonJavaLangObjectNullBooleanFlipButtonNormalFlipButtonDisable);
            this.flipButton.setVisibility(viewModelFlipSupportLiveDataValueViewVISIBLEViewGONE);
        }
        // Shows or hides the blocking view computed from isProcessing.
        if ((dirtyFlags & 0x608L) != 0) {

            this.fullScreenBlock.setVisibility(viewModelIsProcessingLiveDataValueNotViewGONEViewVISIBLE);
        }
        // The left and right buttons share one status and one visibility, both taken from
        // rotationSupport.
        if ((dirtyFlags & 0x604L) != 0) {

            com.telvelia.vortex.common.BindingAdaptersKt.setStatus(this.leftButton, rotationButtonJavaLangObjectNullBooleanRotationButtonNormalRotationButtonDisable);
            this.leftButton.setVisibility(viewModelRotationSupportLiveDataValueViewVISIBLEViewGONE);
            com.telvelia.vortex.common.BindingAdaptersKt.setStatus(this.rightButton, rotationButtonJavaLangObjectNullBooleanRotationButtonNormalRotationButtonDisable);
            this.rightButton.setVisibility(viewModelRotationSupportLiveDataValueViewVISIBLEViewGONE);
        }
        // Applies the mirror button status and visibility.
        if ((dirtyFlags & 0x620L) != 0) {

            com.telvelia.vortex.common.BindingAdaptersKt.setStatus(this.mirrorButton, mirrorButtonJavaLangObjectNullBooleanMirrorButtonNormalMirrorButtonDisable);
            this.mirrorButton.setVisibility(viewModelMirrorSupportLiveDataValueViewVISIBLEViewGONE);
        }
        // Passes the stream ratio to the view cell, including null when the control or its value
        // is missing.
        if ((dirtyFlags & 0x502L) != 0) {

            this.viewCellLayout.setRatio(viewCellControlStreamRatioGetValue);
        }
        // Passes the transpose ratio value, possibly null, to the view cell.
        if ((dirtyFlags & 0x680L) != 0) {

            this.viewCellLayout.setTransposeRatio(viewModelTransposeSupportLiveDataValue);
        }
        // Gives the view cell the control itself whenever it changes or on a full refresh.
        if ((dirtyFlags & 0x500L) != 0) {

            this.viewCellLayout.setViewCellControl(viewCellControl);
        }
        // Runs the included bindings last, so the values set on them above take effect in this
        // same pass.
        executeBindingsOn(orientationNavigationBar);
        executeBindingsOn(viewCellLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
