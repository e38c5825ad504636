/*
 * Concrete binding for the archiving item: it shows archivingAnimation unless the shared
 * archiving-files list from ArchiveFileProvider.Companion is present and empty. A long dirty mask
 * records what changed: invalidateAll sets 0x4, and a LiveData change reported through
 * onFieldChange sets 0x1. executeBindings takes and clears the mask under the object lock,
 * re-reads the list and sets the visibility. The list comes from the companion object, not from
 * the archiveFileProvider variable.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomNavigationArchiveArchivingItemBindingImpl extends BottomNavigationArchiveArchivingItemBinding {

    /**
     * Both are null because the layout has no included layouts and no views mapped by id alone, so
     * mapBindings works only from tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomNavigationArchiveArchivingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 2-slot array, with index 0 the root
        // ConstraintLayout and index 1 the ImageView, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BottomNavigationArchiveArchivingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, matching the single LiveData that executeBindings observes
        // in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // Mapping tags are cleared once the views are captured, and setRootTag then records this
        // binding on the root view so it can be found from the view later.
        this.archivingAnimation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the full-refresh bit, and 0x4 & 0x5 is non-zero,
                // so the next pass runs the visibility branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits left over from the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false, telling the caller this
        // layout does not use that variable.
        if (6 == variableId) {
            setArchiveFileProvider((com.telvelia.vortex.archive.ArchiveFileProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the variable. It sets no dirty bit and requests no rebind, so the visibility
     * changes only through the companion LiveData or invalidateAll.
     */
    public void setArchiveFileProvider(@Nullable com.telvelia.vortex.archive.ArchiveFileProvider ArchiveFileProvider) {
        this.mArchiveFileProvider = ArchiveFileProvider;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the archiving-files LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeArchiveFileProviderCompanionArchivingFiles((androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArchiveFileProviderCompanionArchivingFiles(androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>> ArchiveFileProviderCompanionArchivingFiles, int fieldId) {
        // fieldId 0 is the change notice from the LiveData observer. Setting 0x1 makes the next
        // pass re-read the list, and returning true asks the base class to schedule that pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The long local names spell out the expression. The boolean holds the isEmpty result and
        // the int holds the chosen visibility.
        boolean androidxLifecycleLiveDataArchiveFileProviderCompanionArchivingFilesAndroidxDatabindingViewDataBindingSafeUnboxArchiveFileProviderCompanionArchivingFilesViewVISIBLEViewGONE = false;
        java.util.List<com.telvelia.vortex.archive.ArchiveFile> archiveFileProviderCompanionArchivingFilesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>> archiveFileProviderCompanionArchivingFiles = null;
        int archiveFileProviderCompanionArchivingFilesAndroidxDatabindingViewDataBindingSafeUnboxArchiveFileProviderCompanionArchivingFilesViewVISIBLEViewGONEViewGONEViewVISIBLE = 0;

        // 0x5 combines the LiveData change bit (0x1) with the full-refresh bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // read ArchiveFileProvider.Companion.getArchivingFiles()
                archiveFileProviderCompanionArchivingFiles = com.telvelia.vortex.archive.ArchiveFileProvider.Companion.getArchivingFiles();


                // The observer in slot 0 is registered again on each pass, so if the companion
                // returns a different LiveData, the new one replaces the old as the source of
                // changes.
                updateLiveDataRegistration(0, archiveFileProviderCompanionArchivingFiles);


                if (archiveFileProviderCompanionArchivingFiles != null) {
                    // read ArchiveFileProvider.Companion.getArchivingFiles().getValue()
                    archiveFileProviderCompanionArchivingFilesGetValue = archiveFileProviderCompanionArchivingFiles.getValue();
                }


                // read ArchiveFileProvider.Companion.getArchivingFiles().getValue().isEmpty()
                androidxLifecycleLiveDataArchiveFileProviderCompanionArchivingFilesAndroidxDatabindingViewDataBindingSafeUnboxArchiveFileProviderCompanionArchivingFilesViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(archiveFileProviderCompanionArchivingFilesGetValue != null ? archiveFileProviderCompanionArchivingFilesGetValue.isEmpty() : false);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxLifecycleLiveDataArchiveFileProviderCompanionArchivingFilesAndroidxDatabindingViewDataBindingSafeUnboxArchiveFileProviderCompanionArchivingFilesViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: a value of [] gives isEmpty true and so GONE. A list with one file
                // gives VISIBLE. A null value becomes false and is unboxed to false, so it is
                // VISIBLE as well.
                archiveFileProviderCompanionArchivingFilesAndroidxDatabindingViewDataBindingSafeUnboxArchiveFileProviderCompanionArchivingFilesViewVISIBLEViewGONEViewGONEViewVISIBLE = ((androidxLifecycleLiveDataArchiveFileProviderCompanionArchivingFilesAndroidxDatabindingViewDataBindingSafeUnboxArchiveFileProviderCompanionArchivingFilesViewVISIBLEViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The view is touched only when one of the two inputs in 0x5 changed, which avoids
            // repeated setVisibility calls on unrelated passes.
            this.archivingAnimation.setVisibility(archiveFileProviderCompanionArchivingFilesAndroidxDatabindingViewDataBindingSafeUnboxArchiveFileProviderCompanionArchivingFilesViewVISIBLEViewGONEViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ArchiveFileProvider.Companion.archivingFiles
        flag 1 (0x2L): archiveFileProvider
        flag 2 (0x4L): null
        flag 3 (0x8L): ArchiveFileProvider.Companion.getArchivingFiles().getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): ArchiveFileProvider.Companion.getArchivingFiles().getValue().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
