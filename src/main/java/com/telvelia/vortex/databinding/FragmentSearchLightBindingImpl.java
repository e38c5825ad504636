/*
 * Binds the search-light layout to three variables: a main view model, a search-light view model
 * and the companion of an outdated-firmware manager. It pushes their LiveData into the views and
 * into an included collapsing-toolbar binding. Each setter, and each observed LiveData change,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and recomputes only the view groups whose masks overlap them. It derives the
 * toolbar button text, the block view and progress bar visibility, and the firmware-bar flag, then
 * executes the included binding last so its changes land in the same pass.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telvelia.vortex.R;

public class FragmentSearchLightBindingImpl extends FragmentSearchLightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root ConstraintLayout is 0, blockView 1, progressBar 2, the included
        // toolbar binding 3 and the web view 4, as unpacked by the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar layout is included inside the view at slot 0, and its binding is stored in
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_collapsing_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_collapsing_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view is found by its id and stored in slot 4, and unlike the other views it gets
        // no setTag(null) in the constructor.
        sViewsWithIds.put(R.id.searchLightWebView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSearchLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the five-slot array, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching the local ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.telvelia.vortex.databinding.LayoutCollapsingToolbarBinding) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.blockView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        // Making the toolbar a contained binding routes its changes back here as local field 2.
        setContainedBinding(this.searchLightCollapsingToolbar);
        setRootTag(root);
        // Invalidating at the end of construction schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the static-bindings bit. Assigning it replaces any pending bits, yet the
                // next pass still refreshes every group, because each group mask (0x92, 0xa8,
                // 0xc1, 0x80) includes 0x80.
                mDirtyFlags = 0x80L;
        }
        // The included toolbar is invalidated too, so its own views rebind in the same pass.
        searchLightCollapsingToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change either here or in the included toolbar counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLightCollapsingToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 35, 55 and 47 are the same ones the setters pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable is not part of this layout, and
        // a value of the wrong type throws ClassCastException on the cast.
        if (35 == variableId) {
            setMainViewModel((com.telvelia.vortex.main.MainViewModel) variable);
        }
        else if (55 == variableId) {
            setSearchLightViewModel((com.telvelia.vortex.searchlight.SearchLightViewModel) variable);
        }
        else if (47 == variableId) {
            setOutdatedFirmwareManager((com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.telvelia.vortex.main.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x92, so a new main view model recomputes just the
            // toolbar button text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setSearchLightViewModel(@Nullable com.telvelia.vortex.searchlight.SearchLightViewModel SearchLightViewModel) {
        this.mSearchLightViewModel = SearchLightViewModel;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0xa8, so only the loading visibility is recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setOutdatedFirmwareManager(@Nullable com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager.Companion OutdatedFirmwareManager) {
        this.mOutdatedFirmwareManager = OutdatedFirmwareManager;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0xc1, so only the firmware bar is recomputed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included toolbar observe its own LiveData under the same
        // lifecycle.
        searchLightCollapsingToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0
        // firmware flag, 1 organization name, 3 loading), or 2 for the contained toolbar.
        // Returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModelOrganizationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSearchLightCollapsingToolbar((com.telvelia.vortex.databinding.LayoutCollapsingToolbarBinding) object, fieldId);
            case 3 :
                return onChangeSearchLightViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the dirty bit; any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelOrganizationName(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelOrganizationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLightCollapsingToolbar(com.telvelia.vortex.databinding.LayoutCollapsingToolbarBinding SearchLightCollapsingToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLightViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchLightViewModelIsLoading, int fieldId) {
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
        // Copying and zeroing the bits under the lock means a setter called during this pass sets
        // fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvelia.vortex.main.MainViewModel mainViewModel = mMainViewModel;
        com.telvelia.vortex.searchlight.SearchLightViewModel searchLightViewModel = mSearchLightViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> searchLightViewModelIsLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi = null;
        com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager.Companion outdatedFirmwareManager = mOutdatedFirmwareManager;
        androidx.lifecycle.LiveData<java.lang.String> mainViewModelOrganizationName = null;
        com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager outdatedFirmwareManagerShared = null;
        java.lang.String mainViewModelOrganizationNameButtonText = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxSearchLightViewModelIsLoadingGetValue2 = null;
        boolean mainViewModelOrganizationNameIsEmpty = false;
        java.lang.String organizationStrSubstring0 = null;
        int viewModelIsLoadingGetValueVISIBLE = 0;
        java.lang.Boolean outdatedFirmwareManagerSharedAndroidxDatabindingViewDataBindingSafeUnboxShouldShowForceUpdateFirmwareUiGetValue = null;

        // 0x92 is static 0x80, mainViewModel 0x10 and organizationName 0x2.
        if ((dirtyFlags & 0x92L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.organizationName
                    mainViewModelOrganizationName = mainViewModel.getOrganizationName();
                }
                // Registering slot 1 on every pass moves the observer to the current LiveData, or
                // drops it when the view model or its LiveData is null.
                updateLiveDataRegistration(1, mainViewModelOrganizationName);


                if (mainViewModelOrganizationName != null) {
                    // read mainViewModel.organizationName.getValue()
                    organizationStrSubstring0 = mainViewModelOrganizationName.getValue();
                }


                // A null name leaves the empty flag false, so null takes the non-empty branch and
                // the button text ends up null.
                if (organizationStrSubstring0 != null) {
                    // read mainViewModel.organizationName.getValue().isEmpty()
                    mainViewModelOrganizationNameIsEmpty = organizationStrSubstring0.isEmpty();
                }
                // Bits 0x100 and 0x200 only record which branch was taken in this local copy; they
                // are never written back to mDirtyFlags.
                if((dirtyFlags & 0x92L) != 0) {
                    if(mainViewModelOrganizationNameIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example: "Harbor" is not empty, so bit 0x100 is set and the text becomes "H". An
                // empty string sets bit 0x200 and the empty_string resource is used instead, so
                // substring(0, 1) never runs on an empty value.
                if ((dirtyFlags & 0x100L) != 0 && organizationStrSubstring0 != null) {

                        // read mainViewModel.organizationName.getValue().substring(0, 1)
                        organizationStrSubstring0 = organizationStrSubstring0.substring(0, 1);
                }

                // an empty organization name shows the empty string, otherwise its first letter
                mainViewModelOrganizationNameButtonText = mainViewModelOrganizationNameIsEmpty ? this.getRoot().getResources().getString(R.string.empty_string) : organizationStrSubstring0;
        }
        // 0xa8 is static 0x80, searchLightViewModel 0x20 and isLoading 0x8.
        if ((dirtyFlags & 0xa8L) != 0) {
                if (searchLightViewModel != null) {
                    // read searchLightViewModel.isLoading
                    searchLightViewModelIsLoading = searchLightViewModel.isLoading();
                }
                updateLiveDataRegistration(3, searchLightViewModelIsLoading);


                if (searchLightViewModelIsLoading != null) {
                    // read searchLightViewModel.isLoading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxSearchLightViewModelIsLoadingGetValue2 = searchLightViewModelIsLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(searchLightViewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSearchLightViewModelIsLoadingGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxSearchLightViewModelIsLoadingGetValue2);
                if((dirtyFlags & 0xa8L) != 0) {
                    // safeUnbox turns a null value into false, so a missing view model or an unset
                    // value leaves both views GONE.
                    if(androidxDatabindingViewDataBindingSafeUnboxSearchLightViewModelIsLoadingGetValue2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(searchLightViewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsLoadingGetValueVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSearchLightViewModelIsLoadingGetValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc1 is static 0x80, outdatedFirmwareManager 0x40 and shouldShowForceUpdateFirmwareUi
        // 0x1.
        if ((dirtyFlags & 0xc1L) != 0) {

                // The companion's shared() supplies the instance whose LiveData is observed in
                // slot 0.
                if (outdatedFirmwareManager != null) {
                    // read OutdatedFirmwareManager.Companion.shared
                    outdatedFirmwareManagerShared = outdatedFirmwareManager.shared();
                }


                if (outdatedFirmwareManagerShared != null) {
                    // read OutdatedFirmwareManager.Companion.shared.getShouldShowForceUpdateFirmwareUi()
                    outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi = outdatedFirmwareManagerShared.getShouldShowForceUpdateFirmwareUi();
                }
                updateLiveDataRegistration(0, outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi);


                // Unlike the loading flag, this Boolean is not unboxed, so a null value is passed
                // to setShowUpdateFirmwareBar as null.
                if (outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi != null) {
                    // read OutdatedFirmwareManager.Companion.shared.getShouldShowForceUpdateFirmwareUi().getValue()
                    outdatedFirmwareManagerSharedAndroidxDatabindingViewDataBindingSafeUnboxShouldShowForceUpdateFirmwareUiGetValue = outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi.getValue();
                }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                // blockView and progressBar share one visibility, so both show while loading and
                // both are GONE otherwise.
                this.blockView.setVisibility(viewModelIsLoadingGetValueVISIBLE);
                this.progressBar.setVisibility(viewModelIsLoadingGetValueVISIBLE);
        }
        if ((dirtyFlags & 0x92L) != 0) {

                this.searchLightCollapsingToolbar.setButtonText(mainViewModelOrganizationNameButtonText);
        }
        // Static values are written only when 0x80 is set, which happens on invalidateAll or the
        // initial all-ones flags. They turn on the tab layout and set the title from resources.
        if ((dirtyFlags & 0x80L) != 0) {

                this.searchLightCollapsingToolbar.setTabLayout(true);
                this.searchLightCollapsingToolbar.setTitleText(this.getRoot().getResources().getString(R.string.search_light_title));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                this.searchLightCollapsingToolbar.setShowUpdateFirmwareBar(outdatedFirmwareManagerSharedAndroidxDatabindingViewDataBindingSafeUnboxShouldShowForceUpdateFirmwareUiGetValue);
        }
        // The included binding runs after its variables were set above, so it renders them in this
        // same pass.
        executeBindingsOn(searchLightCollapsingToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outdatedFirmwareManager.shared.shouldShowForceUpdateFirmwareUi
        flag 1 (0x2L): mainViewModel.organizationName
        flag 2 (0x4L): searchLightCollapsingToolbar
        flag 3 (0x8L): searchLightViewModel.isLoading
        flag 4 (0x10L): mainViewModel
        flag 5 (0x20L): searchLightViewModel
        flag 6 (0x40L): outdatedFirmwareManager
        flag 7 (0x80L): static bindings
        flag 8 (0x100L): organization name is not empty
        flag 9 (0x200L): organization name is empty
        flag 10 (0x400L): not loading
        flag 11 (0x800L): loading
    flag mapping end*/
}
