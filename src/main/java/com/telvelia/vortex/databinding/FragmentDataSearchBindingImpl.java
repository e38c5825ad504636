/*
 * Binds the data-search fragment layout to one variable, a DataSelectViewModel, and to three of
 * its LiveData: the processing, search-failed and searching flags. setViewModel and the LiveData
 * callbacks in onFieldChange OR bits into mDirtyFlags and request a rebind. executeBindings swaps
 * the bits out under the lock, rereads only the flags whose bits are set and turns each Boolean
 * into a visibility. The overlay and the spinner follow isProcessing, the failure layout follows
 * isSearchFail, and a plain view is hidden while isSearching is true.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDataSearchBindingImpl extends FragmentDataSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts, so mapBindings gets null here. Slots 5 to 10 are
        // views found only by id, and slots 0 to 4 are tagged in the layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.searchLayout, 5);
        sViewsWithIds.put(com.telvelia.vortex.R.id.backButton, 6);
        sViewsWithIds.put(com.telvelia.vortex.R.id.searchView, 7);
        sViewsWithIds.put(com.telvelia.vortex.R.id.searchLayoutDivider, 8);
        sViewsWithIds.put(com.telvelia.vortex.R.id.dataSearchRecyclerView, 9);
        sViewsWithIds.put(com.telvelia.vortex.R.id.searchFailedImage, 10);
    }
    // views
    @NonNull
    private final View mboundView2;

    public FragmentDataSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: tagged views in 0 to 4 and id-only views in 5 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDataSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields match ids 0 to 2 in onFieldChange. Slot 2 has no public field and is kept
        // as mboundView2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            );
        // Only tagged views have their tags cleared; id-only views are left as found.
        this.fullScreenBlock.setTag(null);
        this.fullScreenLoading.setTag(null);
        this.layout.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.searchFailedLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask tested in executeBindings (0x1f, 0x1a, 0x19 and 0x1c),
                // so one full pass rereads all three LiveData.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this binding's own bits decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 matches the id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.dataselect.DataSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.dataselect.DataSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model makes the next pass re-register
            // and reread all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the slots passed to updateLiveDataRegistration: 0 is search fail, 1 is
        // processing and 2 is searching.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearchFail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSearching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchFail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearchFail, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Bit 0x1 feeds only the 0x19 mask, which
        // covers the failure layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearching, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared together, so changes made during the pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsSearchFailGetValue = null;
        java.lang.Boolean viewModelIsProcessingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsProcessing = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearching = null;
        int viewModelIsSearchingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearchFail = null;
        com.telvelia.vortex.dataselect.DataSelectViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsSearchingGetValue = null;

        int viewModelIsSearchFailViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsProcessingViewVISIBLEViewGONE = 0;
        boolean viewModelIsSearchingViewModelIsSearchingGetValue = false;

        // 0x1f is the union of the three masks below; nothing runs when no bits are set.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            viewModelIsProcessing = viewModel.isProcessing();
                        }
                        // Registers the current view model's LiveData on slot 1, so later changes
                        // arrive at onChangeViewModelIsProcessing.
                        updateLiveDataRegistration(1, viewModelIsProcessing);


                        if (viewModelIsProcessing != null) {
                            viewModelIsProcessingGetValue = viewModelIsProcessing.getValue();
                        }

                        // A null view model, a null LiveData and a null value all unbox to false,
                        // which leaves the overlay and the spinner GONE.
                        boolean viewModelIsProcessingViewModelIsProcessingGetValue = ViewDataBinding.safeUnbox(viewModelIsProcessingGetValue);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelIsProcessingViewModelIsProcessingGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    viewModelIsProcessingViewVISIBLEViewGONE = viewModelIsProcessingViewModelIsProcessingGetValue ? View.VISIBLE : View.GONE;
            }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            viewModelIsSearchFail = viewModel.isSearchFail();
                        }
                        updateLiveDataRegistration(0, viewModelIsSearchFail);


                        if (viewModelIsSearchFail != null) {
                            viewModelIsSearchFailGetValue = viewModelIsSearchFail.getValue();
                        }

                        boolean viewModelIsSearchFailViewModelIsSearchFailGetValue = ViewDataBinding.safeUnbox(viewModelIsSearchFailGetValue);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIsSearchFailViewModelIsSearchFailGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // Uses INVISIBLE rather than GONE, so the failure layout keeps its space while
                    // hidden; a false or null value gives INVISIBLE.
                    viewModelIsSearchFailViewVISIBLEViewINVISIBLE = viewModelIsSearchFailViewModelIsSearchFailGetValue ? View.VISIBLE : View.INVISIBLE;
            }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            viewModelIsSearching = viewModel.isSearching();
                        }
                        updateLiveDataRegistration(2, viewModelIsSearching);


                        if (viewModelIsSearching != null) {
                            viewModelIsSearchingGetValue = viewModelIsSearching.getValue();
                        }

                        viewModelIsSearchingViewModelIsSearchingGetValue = ViewDataBinding.safeUnbox(viewModelIsSearchingGetValue);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelIsSearchingViewModelIsSearchingGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // The mapping is inverted: true hides mboundView2 with GONE, while false or
                    // null shows it.
                    viewModelIsSearchingViewGONEViewVISIBLE = viewModelIsSearchingViewModelIsSearchingGetValue ? View.GONE : View.VISIBLE;
            }
        }

        // Each view is written only when its own mask matched, so a change to one flag leaves the
        // other views untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.fullScreenBlock.setVisibility(viewModelIsProcessingViewVISIBLEViewGONE);
            this.fullScreenLoading.setVisibility(viewModelIsProcessingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(viewModelIsSearchingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.searchFailedLayout.setVisibility(viewModelIsSearchFailViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearchFail
        flag 1 (0x2L): viewModel.isProcessing
        flag 2 (0x4L): viewModel.isSearching
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isProcessing == false
        flag 6 (0x40L): viewModel.isProcessing == true
        flag 7 (0x80L): viewModel.isSearching == false
        flag 8 (0x100L): viewModel.isSearching == true
        flag 9 (0x200L): viewModel.isSearchFail == false
        flag 10 (0x400L): viewModel.isSearchFail == true
    flag mapping end*/
}
