/*
 * Implements the archiving files binding, which shows the unnamed ConstraintLayout at slot 1 only
 * when the shared archivingFiles list is present and empty. A change in that LiveData arrives
 * through onFieldChange on slot 0 and sets a bit, and invalidateAll sets another. executeBindings
 * takes and clears the bits and re-reads the list only when one of them is set. The provider
 * variable is stored but sets no bit, since the list is read from ArchiveFileProvider.Companion.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.archive.ArchiveFileProvider;

public class FragmentArchivingFilesBindingImpl extends FragmentArchivingFilesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array filled by mapBindings. Slot 0, the root, and slot 1,
        // the ConstraintLayout whose visibility is bound, have no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.archivingFilesTitleLayout, 2);
        sViewsWithIds.put(R.id.archivingFilesBack, 3);
        sViewsWithIds.put(R.id.archivingFilesDivider, 4);
        sViewsWithIds.put(R.id.archivingFilesRecyclerView, 5);
        sViewsWithIds.put(R.id.archivingFilesIcon, 6);
        sViewsWithIds.put(R.id.archivingFilesText, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Pending-change bits: 0x1 means archivingFiles changed and 0x4 a full invalidation; the mask
     * 0x5 selects either one.
     */
    private long mDirtyFlags;

    public FragmentArchivingFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, slots 0 to 7, indexed as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentArchivingFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed LiveData slots, matching the single registration id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Set to all bits, then invalidateAll narrows it to 0x4, which still passes the 0x5 mask,
        // so the first pass sets the visibility.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is within 0x5, so a full invalidation recomputes the visibility even when
                // the list itself hasn't changed.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (6 == variableId) {
            setArchiveFileProvider((ArchiveFileProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArchiveFileProvider(@Nullable ArchiveFileProvider ArchiveFileProvider) {
        // Sets no bit and requests no rebind, because executeBindings never reads this value, so
        // setting it changes no view.
        this.mArchiveFileProvider = ArchiveFileProvider;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the archivingFiles LiveData registered in executeBindings; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeArchiveFileProviderCompanionArchivingFiles((androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArchiveFileProviderCompanionArchivingFiles(androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>> ArchiveFileProviderCompanionArchivingFiles, int fieldId) {
        // Only fieldId 0 marks the list as changed; returning true lets the base class schedule
        // the rebind.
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
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // update sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.telvelia.vortex.archive.ArchiveFile> androidxLifecycleLiveDataGetValue = null;
        boolean archiveFileProviderCompanionArchivingFilesGetValueJavaUtilListEmpty = false;
        int viewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>> archiveFileProviderCompanionArchivingFiles = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // read ArchiveFileProvider.Companion.archivingFiles
                archiveFileProviderCompanionArchivingFiles = ArchiveFileProvider.Companion.getArchivingFiles();
                // Re-registering on each pass makes slot 0 follow the LiveData the companion
                // returns now; a null result drops the earlier observer.
                updateLiveDataRegistration(0, archiveFileProviderCompanionArchivingFiles);


                if (archiveFileProviderCompanionArchivingFiles != null) {
                    // read ArchiveFileProvider.Companion.archivingFiles.getValue()
                    androidxLifecycleLiveDataGetValue = archiveFileProviderCompanionArchivingFiles.getValue();
                }


                // A null LiveData or a null value keeps the flag false and the view GONE. With an
                // empty list isEmpty is true and the view is VISIBLE; with two files it is GONE.
                if (androidxLifecycleLiveDataGetValue != null) {
                    // read ArchiveFileProvider.Companion.archivingFiles.getValue().isEmpty()
                    archiveFileProviderCompanionArchivingFilesGetValueJavaUtilListEmpty = androidxLifecycleLiveDataGetValue.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(archiveFileProviderCompanionArchivingFilesGetValueJavaUtilListEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ArchiveFileProvider.Companion.archivingFiles.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((archiveFileProviderCompanionArchivingFilesGetValueJavaUtilListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The view write uses the same 0x5 mask as the read, so without a list change or an
        // invalidation the visibility stays as it was set before.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(viewVISIBLEViewGONE);
        }
    }
}
