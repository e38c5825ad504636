/*
 * Keeps the message page's views in step with a MessagePageControl and an empty-state string. The
 * progress bar shows while continuouslyFetching is true, the provider learn-more block shows while
 * isLearnMoreVisible is true, and emptyText shows the given text. Setters and the two LiveData
 * observers OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits, re-reads only the LiveData whose own bit or view-model bit changed, and writes only
 * the affected views. Setting a new view model moves both observers to that model's LiveData.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMessagePageBindingImpl extends FragmentMessagePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This page has no included layouts.
        sIncludes = null;
        // These views are located by id. Slots 1 to 3 are found by their binding tags instead, and
        // the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.messageFilterLayout, 4);
        sViewsWithIds.put(com.telvelia.vortex.R.id.filterImage, 5);
        sViewsWithIds.put(com.telvelia.vortex.R.id.filterText, 6);
        sViewsWithIds.put(com.telvelia.vortex.R.id.messageSwipeRefreshLayout, 7);
        sViewsWithIds.put(com.telvelia.vortex.R.id.messageRecyclerView, 8);
        sViewsWithIds.put(com.telvelia.vortex.R.id.block, 9);
        sViewsWithIds.put(com.telvelia.vortex.R.id.emptyLayout, 10);
        sViewsWithIds.put(com.telvelia.vortex.R.id.emptyImage, 11);
        sViewsWithIds.put(com.telvelia.vortex.R.id.emptyProvider, 12);
        sViewsWithIds.put(com.telvelia.vortex.R.id.emptyProviderText, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMessagePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root in slot 0, three tagged views in slots 1 to 3 and the ten
        // id-mapped views in slots 4 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMessagePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is continuouslyFetching and 1 is
        // isLearnMoreVisible.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        // Clears the tags used to locate the bound views, so their tags are free afterwards.
        this.emptyProviderLayout.setTag(null);
        this.emptyText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because each mask in executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this binding's own bits decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21 and 84 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id returns false, so the caller knows the variable does not belong to this binding.
        if (21 == variableId) {
            setEmptyEventText((java.lang.String) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.main.message.MessagePageControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyEventText(@Nullable java.lang.String EmptyEventText) {
        this.mEmptyEventText = EmptyEventText;
        synchronized(this) {
            // Example: 0x4 meets only the 0x14 mask, so the next pass rewrites emptyText and
            // leaves both visibility views alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.main.message.MessagePageControl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x8 meets both 0x19 and 0x1a, so both LiveData are re-read and
            // re-registered from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as needing a rebind. An unknown local id returns false
        // and nothing is redone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContinuouslyFetching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLearnMoreVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContinuouslyFetching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContinuouslyFetching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: 0x1 meets 0x19 but neither 0x1a nor 0x14, so only the progress
                    // bar's visibility is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLearnMoreVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLearnMoreVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit meets only 0x1a, so just emptyProviderLayout's visibility is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under the lock, so a change arriving while views are
            // being written sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once into locals, and every branch below uses these copies.
        java.lang.String emptyEventText = mEmptyEventText;
        com.telvelia.vortex.main.message.MessagePageControl viewModel = mViewModel;
        int viewModelContinuouslyFetchingViewGONEViewVISIBLE = 0;
        boolean viewModelContinuouslyFetching = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLearnMoreVisible = null;
        java.lang.Boolean viewModelContinuouslyFetchingGetValue = null;
        java.lang.Boolean viewModelIsLearnMoreVisibleGetValue = null;
        boolean learnMoreVisible = false;
        int viewModelIsLearnMoreVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContinuouslyFetching1 = null;

        // Runs on a continuouslyFetching change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.continuouslyFetching
                        viewModelContinuouslyFetching1 = viewModel.getContinuouslyFetching();
                    }
                    // Moves the observer for local field 0 to this LiveData. With a null model the
                    // LiveData is null and the previous observer is dropped.
                    updateLiveDataRegistration(0, viewModelContinuouslyFetching1);


                    if (viewModelContinuouslyFetching1 != null) {
                        // read viewModel.continuouslyFetching.getValue()
                        viewModelContinuouslyFetchingGetValue = viewModelContinuouslyFetching1.getValue();
                    }
                    // safeUnbox turns a null value into false, so with no model, or no value yet,
                    // the progress bar is hidden.
                    viewModelContinuouslyFetching = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContinuouslyFetchingGetValue);

                // branch flags are only recorded on the local copy
                if (viewModelContinuouslyFetching) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
                // read viewModel.continuouslyFetching ? View.VISIBLE : View.GONE
                viewModelContinuouslyFetchingViewGONEViewVISIBLE = viewModelContinuouslyFetching ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Mask 0x1a covers isLearnMoreVisible, the view model and a full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLearnMoreVisible
                        viewModelIsLearnMoreVisible = viewModel.isLearnMoreVisible();
                    }
                    // Same registration rule as for field 0, applied here to local field 1.
                    updateLiveDataRegistration(1, viewModelIsLearnMoreVisible);


                    if (viewModelIsLearnMoreVisible != null) {
                        // read viewModel.isLearnMoreVisible.getValue()
                        viewModelIsLearnMoreVisibleGetValue = viewModelIsLearnMoreVisible.getValue();
                    }
                    // Null becomes false, so the learn-more block stays hidden until the LiveData
                    // holds true.
                    learnMoreVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLearnMoreVisibleGetValue);

                if (learnMoreVisible) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                // read viewModel.isLearnMoreVisible ? View.VISIBLE : View.GONE
                viewModelIsLearnMoreVisibleViewGONEViewVISIBLE = learnMoreVisible ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Written only when its inputs changed, so other updates leave the current visibility
            // untouched.
            this.emptyProviderLayout.setVisibility(viewModelIsLearnMoreVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The text adapter compares against the current text and skips the write when nothing
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyEventText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the value computed under the 0x19 branch above. Both checks use the same mask,
            // so the value is always set whenever it is used here.
            this.messageProgressBar.setVisibility(viewModelContinuouslyFetchingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.continuouslyFetching
        0x2L: viewModel.isLearnMoreVisible
        0x4L: emptyEventText
        0x8L: viewModel
        0x10L: invalidateAll
        0x20L / 0x40L: viewModel.continuouslyFetching false / true
        0x80L / 0x100L: viewModel.isLearnMoreVisible false / true
    */
}
