/*
 * Keeps the archive screen's views in step with live data. The archiving list, the success list
 * and the fetching flag come from ArchiveFileProvider.Companion, the organization name from
 * MainViewModel, and the force-update flag from the OutdatedFirmwareManager companion. Each source
 * has a local field id. When a source changes, onFieldChange sets one bit in mDirtyFlags and a
 * rebind is scheduled. executeBindings then snapshots and clears the bits, recomputes only the
 * values whose bits are set, and pushes them into the views and the included toolbar binding. Bit
 * 0x200 means a full refresh and is part of every mask, so invalidateAll recomputes everything.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.archive.ArchiveFile;
import com.telvelia.vortex.archive.ArchiveFileProvider;
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager;
import com.telvelia.vortex.main.MainViewModel;

import java.util.List;

public class FragmentArchiveBindingImpl extends FragmentArchiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 16 slots. The toolbar included under the root in slot 0 fills
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_collapsing_toolbar"},
            new int[] {7},
            new int[] {R.layout.layout_collapsing_toolbar});
        // Views found by id fill slots 8 to 15. Slots 0 to 6 hold the root and the views that
        // receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.archivingFilesIcon, 8);
        sViewsWithIds.put(R.id.archivingFilesButton, 9);
        sViewsWithIds.put(R.id.allFilesLayout, 10);
        sViewsWithIds.put(R.id.allFilesText, 11);
        sViewsWithIds.put(R.id.listAllFiles, 12);
        sViewsWithIds.put(R.id.moreByDevicesLayout, 13);
        sViewsWithIds.put(R.id.moreByDevicesText, 14);
        sViewsWithIds.put(R.id.listDeviceFiles, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * An unnamed view in slot 4. Its visibility follows the empty state of the success list,
     * together with emptyIcon and emptyText.
     */
    @NonNull
    private final android.view.View mboundView4;

    public FragmentArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 16 slots, which the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields. It matches ids 0 to 5, which are used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.telvelia.vortex.databinding.LayoutCollapsingToolbarBinding) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Makes the toolbar binding a child of this one. It needs archiveCollapsingToolbar, so it
        // must run after super has assigned the fields.
        setContainedBinding(this.archiveCollapsingToolbar);
        // Clears the tags used to find these views, now that the fields hold direct references.
        this.archiveSwipeRefreshLayout.setTag(null);
        this.archivingFilesLayout.setTag(null);
        this.block.setTag(null);
        this.emptyIcon.setTag(null);
        this.emptyText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root view as belonging to this binding, so a later lookup on that view can
        // find this instance.
        setRootTag(root);
        // Runs last, so the first pass sees every field assigned and recomputes all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits, including the all-ones starting value of mDirtyFlags,
                // with the full-refresh bit. Every mask in executeBindings includes that bit.
                mDirtyFlags = 0x200L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        archiveCollapsingToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because executeBindings ends by running the
        // toolbar's bindings.
        if (archiveCollapsingToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setArchiveFileProvider((com.telvelia.vortex.archive.ArchiveFileProvider) variable);
        }
        else if (35 == variableId) {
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
    public void setArchiveFileProvider(@Nullable com.telvelia.vortex.archive.ArchiveFileProvider ArchiveFileProvider) {
        this.mArchiveFileProvider = ArchiveFileProvider;
    }
    @Override
    public void setMainViewModel(@Nullable com.telvelia.vortex.main.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOutdatedFirmwareManager(@Nullable com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager.Companion OutdatedFirmwareManager) {
        this.mOutdatedFirmwareManager = OutdatedFirmwareManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        archiveCollapsingToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArchiveFileProviderCompanionArchivingFiles((androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>>) object, fieldId);
            case 1 :
                return onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeArchiveFileProviderCompanionFetching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeArchiveFileProviderCompanionSuccessFiles((androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>>) object, fieldId);
            case 4 :
                return onChangeArchiveCollapsingToolbar((com.telvelia.vortex.databinding.LayoutCollapsingToolbarBinding) object, fieldId);
            case 5 :
                return onChangeMainViewModelOrganizationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown id reports no change, so nothing is redrawn.
        return false;
    }
    private boolean onChangeArchiveFileProviderCompanionArchivingFiles(androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>> ArchiveFileProviderCompanionArchivingFiles, int fieldId) {
        // Only a change reported with field id 0 sets the bit. Any other id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArchiveFileProviderCompanionFetching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ArchiveFileProviderCompanionFetching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArchiveFileProviderCompanionSuccessFiles(androidx.lifecycle.MutableLiveData<java.util.List<com.telvelia.vortex.archive.ArchiveFile>> ArchiveFileProviderCompanionSuccessFiles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArchiveCollapsingToolbar(com.telvelia.vortex.databinding.LayoutCollapsingToolbarBinding ArchiveCollapsingToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelOrganizationName(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelOrganizationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one pair even if
        // a setter runs meanwhile.
        MainViewModel mainViewModel = mMainViewModel;
        OutdatedFirmwareManager.Companion outdatedFirmwareManager = mOutdatedFirmwareManager;
        int archivingFilesListVisibility = 0;
        String organizationNameValue = null;
        boolean organizationNameValueIsEmpty = false;
        boolean fetchingValueBoolean = false;
        int isBlockVisibility = 0;
        int successFilesVisibility = 0;
        Boolean shouldShowForceUpdateFirmwareUiValue = null;
        String buttonText = null;

        // Mask 0x201 covers a full refresh or a change in the archiving list.
        if ((dirtyFlags & 0x201L) != 0) {
            // read ArchiveFileProvider.Companion.getArchivingFiles().value.isEmpty()
            LiveData<List<ArchiveFile>> archivingFiles = ArchiveFileProvider.Companion.getArchivingFiles();
            // Re-registers slot 0 with the current LiveData, so later changes reach case 0 of
            // onFieldChange.
            updateLiveDataRegistration(0, archivingFiles);
            List<ArchiveFile> archivingFilesValue = archivingFiles != null ? archivingFiles.getValue() : null;
            // A null list does not count as empty. The archiving layout stays VISIBLE until a
            // known list is empty: an empty list gives GONE, a list of two files gives VISIBLE.
            boolean archivingFilesValueIsEmpty = archivingFilesValue != null && archivingFilesValue.isEmpty();
            if ((dirtyFlags & 0x201L) != 0) {
                dirtyFlags |= archivingFilesValueIsEmpty ? 0x8000L : 0x4000L;
            }
            archivingFilesListVisibility = archivingFilesValueIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 0x2a0 covers a full refresh, a new view model (0x80) or a name change (0x20).
        if ((dirtyFlags & 0x2a0L) != 0) {
            // read MainViewModel.getOrganizationName().value.isEmpty()
            LiveData<String> mainViewModelOrganizationName = mainViewModel != null ? mainViewModel.getOrganizationName() : null;
            updateLiveDataRegistration(5, mainViewModelOrganizationName);
            organizationNameValue = mainViewModelOrganizationName != null ? mainViewModelOrganizationName.getValue() : null;
            // A null name counts as not empty. It takes the 0x1000 branch below, but the substring
            // stays null.
            organizationNameValueIsEmpty = organizationNameValue != null ? organizationNameValue.isEmpty() : false;
            if ((dirtyFlags & 0x2a0L) != 0) {
                // 0x2000 marks the branch for an empty name. 0x1000 marks the non-empty branch,
                // which enables the first-letter substring.
                if (organizationNameValueIsEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // read safeUnbox(ArchiveFileProvider.Companion.getFetching().value)
            LiveData<Boolean> fetching = ArchiveFileProvider.Companion.getFetching();
            updateLiveDataRegistration(2, fetching);
            // safeUnbox turns a null value into false, so an unset fetching flag hides the block
            // and stops the refresh indicator.
            fetchingValueBoolean = safeUnbox(fetching != null ? fetching.getValue() : null);
            if ((dirtyFlags & 0x204L) != 0) {
                dirtyFlags |= fetchingValueBoolean ? 0x800L : 0x400L;
            }
            isBlockVisibility = fetchingValueBoolean ? View.VISIBLE : View.GONE;
        }
        // Unlike the archiving list, the empty state appears only for a known empty list. An empty
        // list gives VISIBLE, while null or a non-empty list gives GONE.
        if ((dirtyFlags & 0x208L) != 0) {
            // read ArchiveFileProvider.Companion.getSuccessFiles().value.isEmpty()
            LiveData<List<ArchiveFile>> successFiles = ArchiveFileProvider.Companion.getSuccessFiles();
            updateLiveDataRegistration(3, successFiles);
            List<ArchiveFile> successFilesValue = successFiles != null ? successFiles.getValue() : null;
            boolean successFilesValueIsEmpty = successFilesValue != null && successFilesValue.isEmpty();
            if ((dirtyFlags & 0x208L) != 0) {
                dirtyFlags |= successFilesValueIsEmpty ? 0x20000L : 0x10000L;
            }
            successFilesVisibility = successFilesValueIsEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // read OutdatedFirmwareManager.Companion.shared().getShouldShowForceUpdateFirmwareUi().value
            OutdatedFirmwareManager outdatedFirmwareManagerShared = outdatedFirmwareManager != null ? outdatedFirmwareManager.shared() : null;
            LiveData<Boolean> shouldShowForceUpdateFirmwareUi = outdatedFirmwareManagerShared != null ? outdatedFirmwareManagerShared.getShouldShowForceUpdateFirmwareUi() : null;
            updateLiveDataRegistration(1, shouldShowForceUpdateFirmwareUi);
            shouldShowForceUpdateFirmwareUiValue = shouldShowForceUpdateFirmwareUi != null ? shouldShowForceUpdateFirmwareUi.getValue() : null;
        }

        // first letter of the organization name, or the empty string resource when the name is empty
        String organizationNameValueSubstring0 = (dirtyFlags & 0x1000L) != 0 && organizationNameValue != null ? organizationNameValue.substring(0, 1) : null;
        // The empty check is true only for a non-null empty name. For example, "" gives the
        // empty_string resource and "Delta" gives "D".
        if ((dirtyFlags & 0x2a0L) != 0) {
            buttonText = organizationNameValueIsEmpty ? getRoot().getResources().getString(R.string.empty_string) : organizationNameValueSubstring0;
        }

        // batch finished
        if ((dirtyFlags & 0x2a0L) != 0) {
            // Each view update repeats the mask of the value it uses, so only views whose inputs
            // changed are touched.
            this.archiveCollapsingToolbar.setButtonText(buttonText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.archiveCollapsingToolbar.setShowUpdateFirmwareBar(shouldShowForceUpdateFirmwareUiValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The title is a fixed resource, so it is set only on a full refresh.
            this.archiveCollapsingToolbar.setTitleText(getRoot().getResources().getString(R.string.Archive));
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The refresh indicator and the block follow the same fetching value: true shows both,
            // false hides both.
            this.archiveSwipeRefreshLayout.setRefreshing(fetchingValueBoolean);
            this.block.setVisibility(isBlockVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.archivingFilesLayout.setVisibility(archivingFilesListVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.emptyIcon.setVisibility(successFilesVisibility);
            this.emptyText.setVisibility(successFilesVisibility);
            this.mboundView4.setVisibility(successFilesVisibility);
        }
        // Runs the toolbar's pending bindings after its button text, flag and title were set
        // above, so it draws them in this same pass.
        executeBindingsOn(archiveCollapsingToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
