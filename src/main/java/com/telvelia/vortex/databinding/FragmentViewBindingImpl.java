/*
 * Binds the fragment layout's views to a MainViewModel and an OutdatedFirmwareManager.Companion,
 * and feeds values into an included collapsing-toolbar binding. Setters and LiveData change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits, reads only the values whose bits are set, registers LiveData observers in
 * slots 1 to 3, and pushes the results to mboundView1 and the toolbar. The toolbar binding is
 * contained, so invalidation, pending-binding checks and the lifecycle owner are forwarded to it,
 * and its own bindings run at the end of each pass.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentViewBindingImpl extends FragmentViewBinding {

    /**
     * Describes the single included layout: it sits inside the view at binding index 0, and its
     * binding is stored at index 2 of the five-slot array built by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expressions are mapped by id to slots 3 and 4; the constructor
     * casts those same slots to the swipe-refresh and recycler fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The three parallel arrays each hold one entry: the include name, its slot (2) and its
        // layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_collapsing_toolbar"},
            new int[] {2},
            new int[] {com.telvelia.vortex.R.layout.layout_collapsing_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.viewSwipeRefreshLayout, 3);
        sViewsWithIds.put(com.telvelia.vortex.R.id.viewRecyclerView, 4);
    }
    /**
     * Slot 0, the root; it is kept only so its mapping tag can be cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 1 carries the visibility expression but has no public field in the superclass, so it is
     * held privately here.
     */
    @NonNull
    private final android.view.View mboundView1;

    public FragmentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view hierarchy once and returns a five-element array whose indices
        // follow sIncludes and sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching onFieldChange cases 0 to 3; slots 2, 4
        // and 3 become the public toolbar, recycler and swipe-refresh fields.
        super(bindingComponent, root, 4
            , (com.telvelia.vortex.databinding.LayoutCollapsingToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        // Links the toolbar binding to this one as its container, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.viewCollapsingToolbar);
        // Associates the root view with this binding so DataBindingUtil can look it up from the
        // view.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll touches
        // viewCollapsingToolbar and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x5c, 0x54, 0x58, 0x62 and
                // 0x40 itself), so a full invalidation recomputes every binding. Assigning instead
                // of OR-ing replaces the all-ones starting value and any pending bits, which 0x40
                // already covers for all tested masks.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so its own values are recomputed when executeBindingsOn
        // runs it at the end of the pass.
        viewCollapsingToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, since it is executed as
        // part of this binding's pass.
        if (viewCollapsingToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one passed to notifyPropertyChanged by the matching setter; any other id
        // returns false, telling the caller this layout has no such variable.
        if (35 == variableId) {
            setMainViewModel((com.telvelia.vortex.main.MainViewModel) variable);
        }
        else if (47 == variableId) {
            setOutdatedFirmwareManager((com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.telvelia.vortex.main.MainViewModel MainViewModel) {
        // Bit 0x10 is in masks 0x54 and 0x58, so the next pass re-reads both isRefreshingViewList
        // and organizationName from the new model and moves their observers in slots 2 and 3.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOutdatedFirmwareManager(@Nullable com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager.Companion OutdatedFirmwareManager) {
        // Bit 0x20 is only in mask 0x62, so a new manager re-reads
        // shared().shouldShowForceUpdateFirmwareUi and moves the slot-1 observer.
        this.mOutdatedFirmwareManager = OutdatedFirmwareManager;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the toolbar's own LiveData observers follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        viewCollapsingToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (1, 2
        // or 3), or 0 for the toolbar; an unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCollapsingToolbar((com.telvelia.vortex.databinding.LayoutCollapsingToolbarBinding) object, fieldId);
            case 1 :
                return onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMainViewModelIsRefreshingViewList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMainViewModelOrganizationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCollapsingToolbar(com.telvelia.vortex.databinding.LayoutCollapsingToolbarBinding ViewCollapsingToolbar, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a bit; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi, int fieldId) {
        // Bit 0x2 feeds mask 0x62, so only the firmware bar flag is pushed to the toolbar again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsRefreshingViewList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsRefreshingViewList, int fieldId) {
        // Bit 0x4 feeds mask 0x54, so only the visibility of mboundView1 is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelOrganizationName(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelOrganizationName, int fieldId) {
        // Bit 0x8 feeds mask 0x58, so only the toolbar button text is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvelia.vortex.main.MainViewModel mainViewModel = mMainViewModel;
        com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager.Companion outdatedFirmwareManager = mOutdatedFirmwareManager;
        androidx.lifecycle.LiveData<java.lang.Boolean> mainViewModelIsRefreshingViewList = null;
        java.lang.Boolean mainViewModelIsRefreshingViewListValue = null;
        boolean isRefreshingViewList = false;
        int viewListVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> mainViewModelOrganizationName = null;
        java.lang.String organizationName = null;
        boolean empty = false;
        com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager outdatedFirmwareManagerShared = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi = null;
        java.lang.Boolean shouldShowForceUpdateFirmwareUi = null;
        java.lang.String substringMainViewModelOrganizationName = null;
        java.lang.String buttonText = null;

        // 0x5c is the union of the visibility mask 0x54 and the button-text mask 0x58; both
        // include 0x10 (model replaced) and 0x40 (full invalidation).
        if ((dirtyFlags & 0x5cL) != 0) {
            if ((dirtyFlags & 0x54L) != 0) {
                    if (mainViewModel != null) {
                        // read mainViewModel.isRefreshingViewList
                        mainViewModelIsRefreshingViewList = mainViewModel.isRefreshingViewList();
                    }
                    // Called even when the LiveData is null, so the slot-2 observer is moved off a
                    // previous model's LiveData; with a null model nothing is observed.
                    updateLiveDataRegistration(2, mainViewModelIsRefreshingViewList);

                    if (mainViewModelIsRefreshingViewList != null) {
                        // read mainViewModel.isRefreshingViewList.getValue()
                        mainViewModelIsRefreshingViewListValue = mainViewModelIsRefreshingViewList.getValue();
                    }

                    // safeUnbox turns a null Boolean (no model, no LiveData or no value yet) into
                    // false, which leaves mboundView1 GONE.
                    isRefreshingViewList = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsRefreshingViewListValue);
                if((dirtyFlags & 0x54L) != 0) {
                    if(isRefreshingViewList) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // mboundView1 is shown only while the view list is refreshing
                    viewListVisibility = ((isRefreshingViewList) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (mainViewModel != null) {
                        // read mainViewModel.organizationName
                        mainViewModelOrganizationName = mainViewModel.getOrganizationName();
                    }
                    // As with slot 2, a null LiveData here drops any earlier observer in slot 3.
                    updateLiveDataRegistration(3, mainViewModelOrganizationName);


                    if (mainViewModelOrganizationName != null) {
                        // read mainViewModel.organizationName.getValue()
                        organizationName = mainViewModelOrganizationName.getValue();
                    }


                    // A null name leaves empty false, so bit 0x200 is set; the substring step then
                    // skips because the name is null, and buttonText ends up null.
                    if (organizationName != null) {
                        // read mainViewModel.organizationName.getValue().empty
                        empty = organizationName.isEmpty();
                    }
                if((dirtyFlags & 0x58L) != 0) {
                    if(empty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // 0x62 covers a LiveData change (0x2), a new manager (0x20) and full invalidation (0x40).
        // The value stays a Boolean, so the toolbar receives null when the manager, shared() or
        // the LiveData value is missing.
        if ((dirtyFlags & 0x62L) != 0) {



                if (outdatedFirmwareManager != null) {
                    // read outdatedFirmwareManager.shared()
                    outdatedFirmwareManagerShared = outdatedFirmwareManager.shared();
                }


                if (outdatedFirmwareManagerShared != null) {
                    // read outdatedFirmwareManager.shared().shouldShowForceUpdateFirmwareUi
                    outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi = outdatedFirmwareManagerShared.getShouldShowForceUpdateFirmwareUi();
                }
                updateLiveDataRegistration(1, outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi);


                if (outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi != null) {
                    // read outdatedFirmwareManager.shared().shouldShowForceUpdateFirmwareUi.getValue()
                    shouldShowForceUpdateFirmwareUi = outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi.getValue();
                }
        }
        // Bit 0x200 is set in this same pass only by the non-empty branch above. For example, the
        // name "Harbor" gives isEmpty false, sets 0x200 and yields "H". An empty string never
        // reaches substring(0, 1), which would throw on it.
        if ((dirtyFlags & 0x200L) != 0) {

                if (organizationName != null) {
                    // read mainViewModel.organizationName.getValue().substring(0, 1)
                    substringMainViewModelOrganizationName = organizationName.substring(0, 1);
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {

                // An empty name shows the empty_string resource; otherwise the text is the first
                // character, or null when no name is available.
                buttonText = ((empty) ? (getRoot().getResources().getString(com.telvelia.vortex.R.string.empty_string)) : (substringMainViewModelOrganizationName));
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.mboundView1.setVisibility(viewListVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            viewCollapsingToolbar.setButtonText(buttonText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            viewCollapsingToolbar.setShowUpdateFirmwareBar(shouldShowForceUpdateFirmwareUi);
        }
        // The title comes from a fixed resource, so it is set only on full invalidation (bit
        // 0x40).
        if ((dirtyFlags & 0x40L) != 0) {

            viewCollapsingToolbar.setTitleText(getRoot().getResources().getString(com.telvelia.vortex.R.string.view));
        }
        // Runs the toolbar's pending bindings after the values above were handed to it, so its
        // views reflect them within this same pass.
        executeBindingsOn(viewCollapsingToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCollapsingToolbar
        flag 1 (0x2L): outdatedFirmwareManager.shared().shouldShowForceUpdateFirmwareUi
        flag 2 (0x4L): mainViewModel.isRefreshingViewList
        flag 3 (0x8L): mainViewModel.organizationName
        flag 4 (0x10L): mainViewModel
        flag 5 (0x20L): outdatedFirmwareManager
        flag 6 (0x40L): null
        flag 7 (0x80L): mainViewModel.isRefreshingViewList is false
        flag 8 (0x100L): mainViewModel.isRefreshingViewList is true
        flag 9 (0x200L): mainViewModel.organizationName is not empty
        flag 10 (0x400L): mainViewModel.organizationName is empty
    flag mapping end*/
}
