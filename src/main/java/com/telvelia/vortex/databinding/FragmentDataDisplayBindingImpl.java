/*
 * Binds the data-display fragment layout to five variables (an empty-state icon id, a subtitle, an
 * empty text, a title and a DataSelectViewModel) and to three included layouts. Each setter stores
 * its value, ORs one bit into mDirtyFlags and requests a rebind, and LiveData changes reach
 * onFieldChange and set bits the same way. executeBindings takes and clears the bits under the
 * lock, recomputes only the values whose bits are set and writes them into the views, then runs
 * the included bindings. invalidateAll sets the one bit that every mask in executeBindings
 * contains, so a full pass updates every view.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDataDisplayBindingImpl extends FragmentDataDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) holds two included layouts whose bindings land in slots 7 and 8, and
        // slot 1 holds one that lands in slot 9; the size 12 matches the slot count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"nav_bar_05", "bars_searchbar_modal"},
            new int[] {7, 8},
            new int[] {com.telvelia.vortex.R.layout.nav_bar_05, com.telvelia.vortex.R.layout.bars_searchbar_modal});
        sIncludes.setIncludes(1, 
            new String[] {"layout_create_new_group"},
            new int[] {9},
            new int[] {com.telvelia.vortex.R.layout.layout_create_new_group});
        // Views found only by id, not by a binding tag, take the last two slots, 10 and 11, after
        // the included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.dataDisplayRecyclerView, 10);
        sViewsWithIds.put(com.telvelia.vortex.R.id.emptyHint, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 4 view with no public field; executeBindings writes emptyText into it. Slot 1 above is
     * the container of the included new-group layout.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the inflated tree once and fills a 12-slot array, and the private
     * constructor then casts each slot to its view or binding type.
     */
    public FragmentDataDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDataDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, matching ids 0 to 4 in onFieldChange. Slot
        // indices must line up with the parent constructor's parameter order, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, 5
            , (com.telvelia.vortex.databinding.LayoutCreateNewGroupBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.telvelia.vortex.databinding.BarsSearchbarModalBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Ties each included binding to this one; their pending work is then checked in
        // hasPendingBindings and run by executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.createNewGroupButton);
        setContainedBinding(this.dataSelectNavBar);
        // Clears the tags that located these views during mapping, now that the views are held in
        // fields.
        this.emptyIcon.setTag(null);
        this.fullScreenBlock.setTag(null);
        this.fullScreenLoading.setTag(null);
        this.layout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.searchLayout);
        this.subtitleTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound value, including
        // null or default ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the single bit that
                // every mask in executeBindings contains; for example 0x400 & 0x420 and 0x400 &
                // 0x608 are both non-zero.
                mDirtyFlags = 0x400L;
        }
        // The included layouts are invalidated too, so the next pass refreshes them as well.
        dataSelectNavBar.invalidateAll();
        searchLayout.invalidateAll();
        createNewGroupButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first, then each included binding; any one
            // pending makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataSelectNavBar.hasPendingBindings()) {
            return true;
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        if (createNewGroupButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match the ones each setter passes to notifyPropertyChanged, e.g. 26 for
        // setIcEmpty. Unknown ids return false so a caller can tell this layout has no such
        // variable, and a value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (26 == variableId) {
            setIcEmpty((java.lang.Integer) variable);
        }
        else if (66 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setEmptyText((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.dataselect.DataSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcEmpty(@Nullable java.lang.Integer IcEmpty) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // value; bit 0x20 selects only the emptyIcon update.
        this.mIcEmpty = IcEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setEmptyText(@Nullable java.lang.String EmptyText) {
        this.mEmptyText = EmptyText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.dataselect.DataSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the three included bindings, so the LiveData they observe
        // follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        dataSelectNavBar.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
        createNewGroupButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the included bindings and ids 3 and 4 are the two LiveData registered in
        // executeBindings. Unknown ids return false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSelectNavBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
            case 1 :
                return onChangeCreateNewGroupButton((com.telvelia.vortex.databinding.LayoutCreateNewGroupBinding) object, fieldId);
            case 2 :
                return onChangeSearchLayout((com.telvelia.vortex.databinding.BarsSearchbarModalBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowCreateNewGroup((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSelectNavBar(com.telvelia.vortex.databinding.NavBar05Binding object, int fieldId) {
        // Only fieldId 0, the whole object changing, sets the bit and returns true. Other property
        // ids of the child are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateNewGroupButton(com.telvelia.vortex.databinding.LayoutCreateNewGroupBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.telvelia.vortex.databinding.BarsSearchbarModalBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        // Bit 0x8 is part of the 0x608 mask, so the next pass rereads isProcessing and updates the
        // blocking overlay and the spinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCreateNewGroup(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCreateNewGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock, so a change that arrives during the
            // pass sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once; the rest of the pass uses only these locals.
        java.lang.Integer icEmpty = mIcEmpty;
        java.lang.String subTitle = mSubTitle;
        java.lang.Boolean viewModelIsProcessingGetValue = null;
        int viewModelIsProcessingViewVISIBLEViewGONE = 0;
        int viewModelShowCreateNewGroupViewVISIBLEViewGONE = 0;
        int safeUnboxIcEmpty = 0;
        java.lang.String emptyText = mEmptyText;
        java.lang.String title = mTitle;
        com.telvelia.vortex.dataselect.DataSelectViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowCreateNewGroupGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsProcessing = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowCreateNewGroup = null;

        if ((dirtyFlags & 0x420L) != 0) {
            // safeUnbox turns a null Integer into 0, so setting icEmpty to null passes 0 to
            // setImageResource.
            safeUnboxIcEmpty = ViewDataBinding.safeUnbox(icEmpty);
        }
        // 0x618 is the union of the two LiveData masks below. The block runs only when the view
        // model was replaced, one of its LiveData changed, or everything was invalidated.
        if ((dirtyFlags & 0x618L) != 0) {
                if ((dirtyFlags & 0x608L) != 0) {
                        if (viewModel != null) {
                            viewModelIsProcessing = viewModel.isProcessing();
                        }
                        // Re-registering on every pass moves the observer to whatever LiveData the
                        // current view model returns. With a null view model the registration gets
                        // null.
                        updateLiveDataRegistration(3, viewModelIsProcessing);


                        if (viewModelIsProcessing != null) {
                            viewModelIsProcessingGetValue = viewModelIsProcessing.getValue();
                        }

                        // A null view model, a null LiveData and a null value all unbox to false,
                        // which makes the overlay GONE; a value of TRUE gives VISIBLE.
                        boolean viewModelIsProcessingViewModelIsProcessingGetValue = ViewDataBinding.safeUnbox(viewModelIsProcessingGetValue);
                    if((dirtyFlags & 0x608L) != 0) {
                        if(viewModelIsProcessingViewModelIsProcessingGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    viewModelIsProcessingViewVISIBLEViewGONE = viewModelIsProcessingViewModelIsProcessingGetValue ? View.VISIBLE : View.GONE;
            }
                if ((dirtyFlags & 0x610L) != 0) {
                        if (viewModel != null) {
                            viewModelShowCreateNewGroup = viewModel.getShowCreateNewGroup();
                        }
                        // Does the same for showCreateNewGroup on slot 4; a false or missing value
                        // hides the included new-group layout with GONE.
                        updateLiveDataRegistration(4, viewModelShowCreateNewGroup);


                        if (viewModelShowCreateNewGroup != null) {
                            viewModelShowCreateNewGroupGetValue = viewModelShowCreateNewGroup.getValue();
                        }

                        boolean viewModelShowCreateNewGroupViewModelShowCreateNewGroupGetValue = ViewDataBinding.safeUnbox(viewModelShowCreateNewGroupGetValue);
                    if((dirtyFlags & 0x610L) != 0) {
                        if(viewModelShowCreateNewGroupViewModelShowCreateNewGroupGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    viewModelShowCreateNewGroupViewVISIBLEViewGONE = viewModelShowCreateNewGroupViewModelShowCreateNewGroupGetValue ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x610L) != 0) {

            // Visibility is set on the included layout's root view, because the field holds that
            // layout's binding rather than a view.
            this.createNewGroupButton.getRoot().setVisibility(viewModelShowCreateNewGroupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The 0x400 mask holds only invalidateAll's bit, so the arrow flag is written once per
            // full invalidation and not on later changes.
            this.dataSelectNavBar.setArrowIcon(false);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // 0x500 is title's bit 0x100 plus the invalidate bit. The title is handed to the nav
            // bar binding, which writes it during its own pass.
            this.dataSelectNavBar.setTitle(title);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.emptyIcon.setImageResource(safeUnboxIcEmpty);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Both views take one value, so the block and the spinner show and hide together.
            this.fullScreenBlock.setVisibility(viewModelIsProcessingViewVISIBLEViewGONE);
            this.fullScreenLoading.setVisibility(viewModelIsProcessingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, emptyText);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, subTitle);
        }
        // Children run after this binding's own updates, so values just handed to them, such as
        // the title, are bound in the same pass.
        executeBindingsOn(dataSelectNavBar);
        executeBindingsOn(searchLayout);
        executeBindingsOn(createNewGroupButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataSelectNavBar
        flag 1 (0x2L): createNewGroupButton
        flag 2 (0x4L): searchLayout
        flag 3 (0x8L): viewModel.isProcessing
        flag 4 (0x10L): viewModel.showCreateNewGroup
        flag 5 (0x20L): icEmpty
        flag 6 (0x40L): subTitle
        flag 7 (0x80L): emptyText
        flag 8 (0x100L): title
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.isProcessing == false
        flag 12 (0x1000L): viewModel.isProcessing == true
        flag 13 (0x2000L): viewModel.showCreateNewGroup == false
        flag 14 (0x4000L): viewModel.showCreateNewGroup == true
    flag mapping end*/
}
