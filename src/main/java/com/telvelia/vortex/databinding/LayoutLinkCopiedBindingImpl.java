/*
 * Shows or hides the whole link-copied overlay according to the view model's archiveLinkCopied
 * LiveData<Boolean>. Changes arrive through setViewModel (bit 0x2), the LiveData observer (bit
 * 0x1) or invalidateAll (bit 0x4). executeBindings takes those bits and recomputes one visibility
 * value. The three id-only child views are exposed as fields but have no bindings of their own.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class LayoutLinkCopiedBindingImpl extends LayoutLinkCopiedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three child views only have ids and take slots 1 to 3; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetCover, 1);
        sViewsWithIds.put(R.id.successImage, 2);
        sViewsWithIds.put(R.id.linkCopiedText, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutLinkCopiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLinkCopiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local slot: slot 0, the archiveLinkCopied LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it falls inside mask 0x7, so the first pass
                // always computes visibility.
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
        // 84 is the id setViewModel passes to notifyPropertyChanged; any other id returns false.
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.main.archive.ArchiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.main.archive.ArchiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so a new view model re-reads its LiveData and resets
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArchiveLinkCopied((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArchiveLinkCopied(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelArchiveLinkCopied, int fieldId) {
        // Only a change to the LiveData as a whole (fieldId 0) marks bit 0x1 and asks the base
        // class for a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvelia.vortex.main.archive.ArchiveViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelArchiveLinkCopied = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveLinkCopied = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveLinkCopiedInt0x10Int0x8 = 0;

        // 0x7 covers all three bits, so any of them leads to the same recomputation of visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.archiveLinkCopied
                    viewModelArchiveLinkCopied = viewModel.getArchiveLinkCopied();
                }
                // Points observer slot 0 at the current view model's LiveData, or at none when
                // there is no view model, matching case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelArchiveLinkCopied);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.archiveLinkCopied)
                androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveLinkCopied = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArchiveLinkCopied != null ? viewModelArchiveLinkCopied.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveLinkCopied) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.archiveLinkCopied) ? (View.VISIBLE) : (View.GONE)
                androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveLinkCopiedInt0x10Int0x8 = (androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveLinkCopied) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is set on the root container, so the cover, image and text appear or
            // vanish together.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelArchiveLinkCopiedInt0x10Int0x8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
