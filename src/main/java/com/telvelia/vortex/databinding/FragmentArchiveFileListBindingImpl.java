/*
 * Implements the archive file list binding by keeping a long of pending-change bits and turning
 * them into view updates in executeBindings. Four events each set a bit and lead to a rebind:
 * setting the view model, a change in its title LiveData, a change in the shared successFiles
 * LiveData, or invalidateAll. executeBindings takes and clears those bits, then re-reads only the
 * sources they name. The list sets the visibility of the unnamed RelativeLayout, and the title
 * LiveData sets the text of the unnamed TextView. Both LiveData objects are observed through
 * registration slots 0 and 1, which onFieldChange maps back to bits.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.archive.ArchiveFileProvider;
import com.telvelia.vortex.main.archive.ArchiveViewModel;

public class FragmentArchiveFileListBindingImpl extends FragmentArchiveFileListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 2 hold the
        // root, the title TextView and the RelativeLayout, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.archiveFileListTitleLayout, 3);
        sViewsWithIds.put(R.id.archiveFileListBack, 4);
        sViewsWithIds.put(R.id.archiveFileListDivider, 5);
        sViewsWithIds.put(R.id.emptyIcon, 6);
        sViewsWithIds.put(R.id.emptyText, 7);
        sViewsWithIds.put(R.id.archiveFileListRecyclerView, 8);
        sViewsWithIds.put(R.id.archiveProgressBar, 9);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final RelativeLayout mboundView2;

    /**
     * Pending-change bits: 0x1 means successFiles changed, 0x2 the title LiveData changed, 0x8 a
     * new view model and 0x10 a full invalidation. In executeBindings the masks 0x11 and 0x1a
     * select which bindings to recompute.
     */
    private long mDirtyFlags;

    public FragmentArchiveFileListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-slot array indexed as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentArchiveFileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, matching the registration ids 0 and 1 used
        // in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // All bits are set first, then invalidateAll below narrows this to 0x10, which lies in
        // both masks, so the first executeBindings fills every bound view.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag marks the root with this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 is in both 0x11 and 0x1a, so this bit alone forces
                // the list visibility and the title to be recomputed.
                mDirtyFlags = 0x10L;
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
        // 6 and 84 are variable ids; an id matching neither returns false, which tells the caller
        // this layout has no such variable.
        if (6 == variableId) {
            setArchiveFileProvider((ArchiveFileProvider) variable);
        }
        else if (84 == variableId) {
            setViewModel((ArchiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit and no rebind, since executeBindings reads successFiles
     * from ArchiveFileProvider.Companion rather than from this instance.
     */
    public void setArchiveFileProvider(@Nullable ArchiveFileProvider ArchiveFileProvider) {
        this.mArchiveFileProvider = ArchiveFileProvider;
    }

    public void setViewModel(@Nullable ArchiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the 0x1a mask, so the next pass re-reads the title from the new model;
            // notifyPropertyChanged then tells listeners of variable 84 before the rebind is
            // requested.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; a slot other than 0 or 1
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeArchiveFileProviderCompanionSuccessFiles((androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>>) object, fieldId);
            case 1 :
                return onChangeViewModelArchiveFileListTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArchiveFileProviderCompanionSuccessFiles(androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>> ArchiveFileProviderCompanionSuccessFiles, int fieldId) {
        // Only fieldId 0 counts as a change and sets the list bit; returning true tells the base
        // class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArchiveFileListTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArchiveFileListTitle, int fieldId) {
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
        synchronized(this) {
            // The bits are copied and cleared under the same lock the setters use, so a change
            // that lands while views are being updated sets a fresh bit and is handled on the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewVISIBLEViewGONE = 0;
        java.lang.String viewModelArchiveFileListTitleJavaLangObjectNull = null;
        java.util.List<com.telvelia.vortex.archive.ArchiveFile> archiveFileProviderCompanionSuccessFilesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelArchiveFileListTitle = null;
        boolean archiveFileProviderCompanionSuccessFilesGetValueJavaUtilListEmpty = false;
        com.telvelia.vortex.main.archive.ArchiveViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>> archiveFileProviderCompanionSuccessFiles = null;

        // Runs when the list changed or on full invalidation; slot 0 is re-registered each time so
        // the observer follows whatever LiveData the companion returns now.
        if ((dirtyFlags & 0x11L) != 0) {

                // read ArchiveFileProvider.Companion.successFiles
                archiveFileProviderCompanionSuccessFiles = ArchiveFileProvider.Companion.getSuccessFiles();
                updateLiveDataRegistration(0, archiveFileProviderCompanionSuccessFiles);


                if (archiveFileProviderCompanionSuccessFiles != null) {
                    // read ArchiveFileProvider.Companion.successFiles.getValue()
                    archiveFileProviderCompanionSuccessFilesGetValue = archiveFileProviderCompanionSuccessFiles.getValue();
                }


                // A null LiveData or a null value leaves the empty flag false, so the view below
                // becomes GONE, and only a non-null empty list makes it VISIBLE. For example, an
                // empty list gives isEmpty true and VISIBLE, while a list of three files gives
                // GONE.
                if (archiveFileProviderCompanionSuccessFilesGetValue != null) {
                    // read ArchiveFileProvider.Companion.successFiles.getValue().isEmpty()
                    archiveFileProviderCompanionSuccessFilesGetValueJavaUtilListEmpty = archiveFileProviderCompanionSuccessFilesGetValue.isEmpty();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(archiveFileProviderCompanionSuccessFilesGetValueJavaUtilListEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ArchiveFileProvider.Companion.successFiles.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((archiveFileProviderCompanionSuccessFilesGetValueJavaUtilListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1a covers a title change (0x2), a new view model (0x8) and full invalidation (0x10).
        // With a null view model the LiveData stays null, registering null in slot 1 drops any
        // earlier observer, and the title text is set to null.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.archiveFileListTitle
                    viewModelArchiveFileListTitle = viewModel.getArchiveFileListTitle();
                }
                updateLiveDataRegistration(1, viewModelArchiveFileListTitle);


                if (viewModelArchiveFileListTitle != null) {
                    // read viewModel.archiveFileListTitle.getValue()
                    viewModelArchiveFileListTitleJavaLangObjectNull = viewModelArchiveFileListTitle.getValue();
                }
        }
        // View writes come after all reads, and each is guarded by the same mask as its read, so a
        // source that has not changed leaves its view as it was.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelArchiveFileListTitleJavaLangObjectNull);
        }
    }
}
