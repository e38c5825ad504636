/*
 * Binds the share-archive screen layout to a ShareArchiveViewModel. It shows or hides a section
 * and its divider, and sets a switch row's checked state, from the view model's archiveShared
 * LiveData. It also fills the included navigation bar and switch row with fixed text. Setters and
 * change callbacks only OR bits into mDirtyFlags under a lock and request a rebind, and
 * executeBindings later takes and clears those bits and applies just the updates they select. The
 * two included bindings are kept in step through invalidateAll, hasPendingBindings and
 * setLifecycleOwner, and through executeBindingsOn at the end of each pass.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.sharearchive.ShareArchiveViewModel;
import com.telvelia.vortex.widget.AccessoryType;

public class ActivityShareArchiveBindingImpl extends ActivityShareArchiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the size later passed to mapBindings. Each setIncludes call names the
        // parent slot holding an included layout (0 for the root, 1 for the first inner layout)
        // and the slot its binding lands in (4 and 5).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"nav_bar_05"},
            new int[] {4},
            new int[] {R.layout.nav_bar_05});
        sIncludes.setIncludes(1, 
            new String[] {"surface_list_settings_text2_icon"},
            new int[] {5},
            new int[] {R.layout.surface_list_settings_text2_icon});
        // Views found by id rather than by binding slot; the copy-link button is placed in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.copyLinkImage, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ActivityShareArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the seven-slot array read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShareArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the navigation bar binding, 1 is the archiveShared
        // LiveData and 2 is the switch row binding, matching the cases in onFieldChange. Slot 2 is
        // the divider and slot 6 is the copy-link button.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[6]
            , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[4]
            , (com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.shareArchiveNavigationBar);
        setContainedBinding(this.shareThisFile);
        this.shareThisFileDivider.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10, so the first
        // executeBindings runs both update blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but it is also inside mask 0x1a (0x10 & 0x1a = 0x10), so one
                // pass redoes the fixed text and the visibility and checked state together.
                mDirtyFlags = 0x10L;
        }
        shareArchiveNavigationBar.invalidateAll();
        shareThisFile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or if either included binding does; the lock
            // guards only the flag read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shareArchiveNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (shareThisFile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 84 is accepted; any other id leaves everything unchanged and returns
        // false.
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.sharearchive.ShareArchiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.sharearchive.ShareArchiveViewModel ViewModel) {
        // A null view model is allowed; executeBindings then reads archiveShared as false and
        // hides the section.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 lies inside mask 0x1a, so the next pass re-reads archiveShared from the new
            // view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both included bindings so that they use the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        shareArchiveNavigationBar.setLifecycleOwner(lifecycleOwner);
        shareThisFile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the indices passed to the constructor and to
        // updateLiveDataRegistration. An unknown id, or a fieldId other than 0, returns false and
        // sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeShareArchiveNavigationBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
            case 1 :
                return onChangeViewModelArchiveShared((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShareThisFile((com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareArchiveNavigationBar(com.telvelia.vortex.databinding.NavBar05Binding ShareArchiveNavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flags 0x1 here and 0x4 below are in neither mask tested by executeBindings,
                    // so such a change reaches the screen only through executeBindingsOn at the
                    // end of the pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArchiveShared(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelArchiveShared, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies inside mask 0x1a, so a new archiveShared value updates both
                    // visibilities and the switch.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareThisFile(com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBinding ShareThisFile, int fieldId) {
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
            // Copying and clearing the flags in one locked step means that changes arriving while
            // bindings run set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelArchiveSharedGetValue = null;
        com.telvelia.vortex.sharearchive.ShareArchiveViewModel viewModel = mViewModel;
        int viewModelArchiveSharedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelArchiveShared = null;

        // Mask 0x1a covers viewModel.archiveShared (0x2), viewModel (0x8) and a full invalidate
        // (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getArchiveShared()
                    viewModelArchiveShared = viewModel.getArchiveShared();
                }
                // Re-registers local field 1 on whichever LiveData the view model now returns,
                // passing null when there is no view model. Later value changes then arrive in
                // onChangeViewModelArchiveShared.
                updateLiveDataRegistration(1, viewModelArchiveShared);


                if (viewModelArchiveShared != null) {
                    // read viewModel.getArchiveShared().getValue()
                    viewModelArchiveSharedGetValue = viewModelArchiveShared.getValue();
                }


                // read safeUnbox(viewModel.getArchiveShared().getValue())
                boolean viewModelArchiveSharedJavaLangBooleanFalseViewModelArchiveShared = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArchiveSharedGetValue);
            // Flags 0x40 (true) and 0x20 (false) record which branch was taken; nothing later in
            // this method reads them.
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelArchiveSharedJavaLangBooleanFalseViewModelArchiveShared) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(viewModel.getArchiveShared().getValue()) ? View.VISIBLE : View.GONE
                viewModelArchiveSharedViewVISIBLEViewGONE = ((viewModelArchiveSharedJavaLangBooleanFalseViewModelArchiveShared) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: archiveShared holding true gives VISIBLE for the section and the divider and
        // checks the switch. Null or false gives GONE, while setChecked receives the raw Boolean,
        // which may be null.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setVisibility(viewModelArchiveSharedViewVISIBLEViewGONE);
            this.shareThisFile.setChecked(viewModelArchiveSharedGetValue);
            this.shareThisFileDivider.setVisibility(viewModelArchiveSharedViewVISIBLEViewGONE);
        }
        // Only a full invalidate sets 0x10, so the arrow, the title and the Switch accessory are
        // applied once per invalidateAll and not on every view model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.shareArchiveNavigationBar.setArrowIcon(false);
            // The bar title and the row text come from the same string resource.
            this.shareArchiveNavigationBar.setTitle(getRoot().getResources().getString(R.string.Share_this_file));
            this.shareThisFile.setDetailType(com.telvelia.vortex.widget.AccessoryType.Switch);
            this.shareThisFile.setText(getRoot().getResources().getString(R.string.Share_this_file));
        }
        // The included layouts run their pending bindings after this layout's own updates.
        executeBindingsOn(shareArchiveNavigationBar);
        executeBindingsOn(shareThisFile);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareArchiveNavigationBar
        flag 1 (0x2L): viewModel.archiveShared
        flag 2 (0x4L): shareThisFile
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.getArchiveShared().getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(viewModel.getArchiveShared().getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
