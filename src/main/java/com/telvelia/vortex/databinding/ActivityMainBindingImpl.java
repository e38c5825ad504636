/*
 * Binds the main activity's layout: a root ConstraintLayout with a drawer, a full-screen block
 * view, a progress bar, a fragment container and a bottom navigation view, plus six included
 * sub-layouts that each have their own binding. Each setter stores its variable, sets that
 * variable's bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under a lock, passes only the changed variables to the child bindings, and shows or
 * hides the block and progress bar from the main view model's full-screen-progressing LiveData.
 * The child bindings and that LiveData report changes through onFieldChange, which sets their own
 * bits, and invalidateAll and setLifecycleOwner pass down to every child.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in all: slot 0 is the root, 1 to 3 are tagged views, 4 to 9 are
        // included bindings and 10 to 11 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The five popup layouts are included directly under the root (slot 0) and fill slots 5 to
        // 9, in the same order as the names and layout ids.
        sIncludes.setIncludes(0, 
            new String[] {"layout_camera_popup", "layout_archive_popup", "layout_archiving_files_waiting_popup", "layout_archiving_files_failed_popup", "layout_link_copied"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {R.layout.layout_camera_popup, R.layout.layout_archive_popup, R.layout.layout_archiving_files_waiting_popup, R.layout.layout_archiving_files_failed_popup, R.layout.layout_link_copied});
        // The side menu is included inside the drawer (slot 1), so its binding lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"side_menu"},
            new int[] {4},
            new int[] {R.layout.side_menu});
        // These views have ids but no binding expressions, so mapBindings locates them by id and
        // puts them in slots 10 and 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainFragment, 10);
        sViewsWithIds.put(R.id.mainBottomNavigation, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an Object array of size 12, filled
        // using the slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding can register, matching
        // onFieldChange cases 0 to 6; the casts and argument order must match the slot numbers in
        // the static block.
        super(bindingComponent, root, 7
            , (com.telvelia.vortex.databinding.LayoutLinkCopiedBinding) bindings[9]
            , (com.telvelia.vortex.databinding.LayoutArchivePopupBinding) bindings[6]
            , (com.telvelia.vortex.databinding.LayoutArchivingFilesFailedPopupBinding) bindings[8]
            , (com.telvelia.vortex.databinding.LayoutArchivingFilesWaitingPopupBinding) bindings[7]
            , (com.telvelia.vortex.databinding.LayoutCameraPopupBinding) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (com.telvelia.vortex.databinding.SideMenuBinding) bindings[4]
            );
        // Each included binding is attached as a child of this one so its rebind work runs as part
        // of this binding's passes.
        setContainedBinding(this.archiveLinkCopied);
        setContainedBinding(this.archivePopupMenu);
        setContainedBinding(this.archivingFilesFailedPopupMenu);
        setContainedBinding(this.archivingFilesWaitingPopupMenu);
        setContainedBinding(this.cameraPopupMenu);
        // The tags on these views were only needed to find them during mapping; clearing them
        // leaves the view tags free again.
        this.drawerLayout.setTag(null);
        this.fullScreenBlock.setTag(null);
        this.fullScreenLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sideMenu);
        // Storing this binding on the root view lets later bind calls on the same view find it
        // instead of mapping again.
        setRootTag(root);
        // Schedules the first full pass, so every bound value is written at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 (flag 12) is part of every mask tested in executeBindings, so this
                // single bit forces every branch to run; it replaces the bits already set instead
                // of adding to them.
                mDirtyFlags = 0x1000L;
        }
        // Children are invalidated too, so the full pass also rebinds each included layout.
        sideMenu.invalidateAll();
        cameraPopupMenu.invalidateAll();
        archivePopupMenu.invalidateAll();
        archivingFilesWaitingPopupMenu.invalidateAll();
        archivingFilesFailedPopupMenu.invalidateAll();
        archiveLinkCopied.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of the six children still has bits set; the children are
        // checked in order and the first one found returns early.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sideMenu.hasPendingBindings()) {
            return true;
        }
        if (cameraPopupMenu.hasPendingBindings()) {
            return true;
        }
        if (archivePopupMenu.hasPendingBindings()) {
            return true;
        }
        if (archivingFilesWaitingPopupMenu.hasPendingBindings()) {
            return true;
        }
        if (archivingFilesFailedPopupMenu.hasPendingBindings()) {
            return true;
        }
        if (archiveLinkCopied.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter, e.g. id 84 calls setViewModel; an unknown id
        // changes nothing and returns false, so the caller can tell the layout has no such
        // variable.
        boolean variableSet = true;
        if (74 == variableId) {
            setUserManager((com.telvelia.vortex.common.UserManager) variable);
        }
        else if (8 == variableId) {
            setArchiveViewModel((com.telvelia.vortex.main.archive.ArchiveViewModel) variable);
        }
        else if (23 == variableId) {
            setFeatureToggle((com.telvelia.vortex.common.FeatureToggle) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.main.MainViewModel) variable);
        }
        else if (46 == variableId) {
            setOrganizationInfo((com.telvelia.vortex.common.OrganizationInfo.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserManager(@Nullable com.telvelia.vortex.common.UserManager UserManager) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new value; 0x80 is flag 7 in the mapping below.
        this.mUserManager = UserManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // The id sent to listeners is the same one setVariable uses for this variable.
        notifyPropertyChanged(74);
        // This only schedules executeBindings; the views change on the next pass, not inside this
        // call.
        super.requestRebind();
    }
    @Override
    public void setArchiveViewModel(@Nullable com.telvelia.vortex.main.archive.ArchiveViewModel ArchiveViewModel) {
        this.mArchiveViewModel = ArchiveViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setFeatureToggle(@Nullable com.telvelia.vortex.common.FeatureToggle FeatureToggle) {
        this.mFeatureToggle = FeatureToggle;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setOrganizationInfo(@Nullable com.telvelia.vortex.common.OrganizationInfo.Companion OrganizationInfo) {
        this.mOrganizationInfo = OrganizationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every child as well, so LiveData used inside the included layouts
        // is observed with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sideMenu.setLifecycleOwner(lifecycleOwner);
        cameraPopupMenu.setLifecycleOwner(lifecycleOwner);
        archivePopupMenu.setLifecycleOwner(lifecycleOwner);
        archivingFilesWaitingPopupMenu.setLifecycleOwner(lifecycleOwner);
        archivingFilesFailedPopupMenu.setLifecycleOwner(lifecycleOwner);
        archiveLinkCopied.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observed object was registered under: slot 1 is the LiveData
        // registered in executeBindings, and the other six are child bindings; each handler sets
        // bit 1 << localFieldId, e.g. slot 4 (side menu) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeArchivingFilesWaitingPopupMenu((com.telvelia.vortex.databinding.LayoutArchivingFilesWaitingPopupBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsFullScreenProgressing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCameraPopupMenu((com.telvelia.vortex.databinding.LayoutCameraPopupBinding) object, fieldId);
            case 3 :
                return onChangeArchivingFilesFailedPopupMenu((com.telvelia.vortex.databinding.LayoutArchivingFilesFailedPopupBinding) object, fieldId);
            case 4 :
                return onChangeSideMenu((com.telvelia.vortex.databinding.SideMenuBinding) object, fieldId);
            case 5 :
                return onChangeArchiveLinkCopied((com.telvelia.vortex.databinding.LayoutLinkCopiedBinding) object, fieldId);
            case 6 :
                return onChangeArchivePopupMenu((com.telvelia.vortex.databinding.LayoutArchivePopupBinding) object, fieldId);
        }
        // An unknown slot marks nothing and reports no change.
        return false;
    }
    private boolean onChangeArchivingFilesWaitingPopupMenu(com.telvelia.vortex.databinding.LayoutArchivingFilesWaitingPopupBinding ArchivingFilesWaitingPopupMenu, int fieldId) {
        // Only fieldId 0 counts as a change here; any other field id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFullScreenProgressing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFullScreenProgressing, int fieldId) {
        // A LiveData value change arrives with fieldId 0 and sets flag 1 (0x2), which is part of
        // the 0x1402 mask that recomputes the full-screen visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraPopupMenu(com.telvelia.vortex.databinding.LayoutCameraPopupBinding CameraPopupMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArchivingFilesFailedPopupMenu(com.telvelia.vortex.databinding.LayoutArchivingFilesFailedPopupBinding ArchivingFilesFailedPopupMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSideMenu(com.telvelia.vortex.databinding.SideMenuBinding SideMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArchiveLinkCopied(com.telvelia.vortex.databinding.LayoutLinkCopiedBinding ArchiveLinkCopied, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArchivePopupMenu(com.telvelia.vortex.databinding.LayoutArchivePopupBinding ArchivePopupMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        com.telvelia.vortex.common.UserManager userManager = mUserManager;
        com.telvelia.vortex.main.archive.ArchiveViewModel archiveViewModel = mArchiveViewModel;
        com.telvelia.vortex.common.FeatureToggle featureToggle = mFeatureToggle;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFullScreenProgressing = null;
        com.telvelia.vortex.main.MainViewModel viewModel = mViewModel;
        int viewModelGetIsFullScreenProgressingViewVISIBLEViewGONE = 0;
        com.telvelia.vortex.common.OrganizationInfo.Companion organizationInfo = mOrganizationInfo;
        boolean viewModelIsFullScreenProgressingGetValue = false;

        // 0x1402 is flag 12, flag 10 (viewModel) and flag 1 (the LiveData), so visibility is
        // recomputed when the view model is replaced or its LiveData value changes.
        if ((dirtyFlags & 0x1402L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isFullScreenProgressing
                    viewModelIsFullScreenProgressing = viewModel.isFullScreenProgressing();
                }
                // Observation in slot 1 is moved to the current LiveData; when viewModel is null
                // this passes null, which clears the slot.
                updateLiveDataRegistration(1, viewModelIsFullScreenProgressing);


                if (viewModelIsFullScreenProgressing != null) {
                    // read viewModel.isFullScreenProgressing.getValue()
                    viewModelIsFullScreenProgressingGetValue = safeUnbox(viewModelIsFullScreenProgressing.getValue());
                }
            if((dirtyFlags & 0x1402L) != 0) {
                if(viewModelIsFullScreenProgressingGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.isFullScreenProgressing.getValue() ? View.VISIBLE : View.GONE
                viewModelGetIsFullScreenProgressingViewVISIBLEViewGONE = ((viewModelIsFullScreenProgressingGetValue) ? (0x0) : (0x8));
        }
        // 0x1100 is flag 12 plus flag 8, so the archive view model goes only to the link-copied
        // child, and only when it changes.
        if ((dirtyFlags & 0x1100L) != 0) {

            this.archiveLinkCopied.setViewModel(archiveViewModel);
        }
        // The main view model goes to all four popup children whenever it is replaced.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.archivePopupMenu.setViewModel(viewModel);
            this.archivingFilesFailedPopupMenu.setViewModel(viewModel);
            this.archivingFilesWaitingPopupMenu.setViewModel(viewModel);
            this.cameraPopupMenu.setViewModel(viewModel);
        }
        // The feature toggle and organization info are passed only to the camera popup.
        if ((dirtyFlags & 0x1200L) != 0) {

            this.cameraPopupMenu.setFeatureToggle(featureToggle);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.cameraPopupMenu.setOrganizationInfo(organizationInfo);
        }
        // Same mask as the calculation above, so both views are updated together and only when
        // their visibility was recomputed.
        if ((dirtyFlags & 0x1402L) != 0) {

            this.fullScreenBlock.setVisibility(viewModelGetIsFullScreenProgressingViewVISIBLEViewGONE);
            this.fullScreenLoading.setVisibility(viewModelGetIsFullScreenProgressingViewVISIBLEViewGONE);
        }
        // 0x1080 is flag 12 plus flag 7 (userManager), which goes only to the side menu.
        if ((dirtyFlags & 0x1080L) != 0) {

            this.sideMenu.setUserManager(userManager);
        }
        // The children run their own pending bindings right after receiving new values, so the
        // whole screen updates in this one pass.
        executeBindingsOn(sideMenu);
        executeBindingsOn(cameraPopupMenu);
        executeBindingsOn(archivePopupMenu);
        executeBindingsOn(archivingFilesWaitingPopupMenu);
        executeBindingsOn(archivingFilesFailedPopupMenu);
        executeBindingsOn(archiveLinkCopied);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): archivingFilesWaitingPopupMenu
        flag 1 (0x2L): viewModel.isFullScreenProgressing
        flag 2 (0x4L): cameraPopupMenu
        flag 3 (0x8L): archivingFilesFailedPopupMenu
        flag 4 (0x10L): sideMenu
        flag 5 (0x20L): archiveLinkCopied
        flag 6 (0x40L): archivePopupMenu
        flag 7 (0x80L): userManager
        flag 8 (0x100L): archiveViewModel
        flag 9 (0x200L): featureToggle
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): organizationInfo
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.isFullScreenProgressing.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isFullScreenProgressing.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
