/*
 * Connects a ConstraintLayout screen, which holds two ComposeViews, a Space and an included
 * view-cell layout, to a ViewCellControl, and passes that control and its streamRatio text down to
 * the included binding. Setters and LiveData callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-registers the
 * streamRatio observer, pushes values into the child and then runs the child's own bindings. The
 * child's invalidation, pending state and lifecycle owner all follow this binding's, so the two
 * behave as one unit.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentMessageEventResolvedBindingImpl extends FragmentMessageEventResolvedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots matches the view count passed to mapBindings. The entry for slot 0, the root,
        // says it includes layout_view_cell, and that layout's binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_view_cell"},
            new int[] {1},
            new int[] {com.telvelia.vortex.R.layout.layout_view_cell});
        // These views are found by id rather than by binding tag, and each one maps to the slot
        // the constructor casts it from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.space, 2);
        sViewsWithIds.put(com.telvelia.vortex.R.id.composeResolvedMessageAndButton, 3);
        sViewsWithIds.put(com.telvelia.vortex.R.id.composeResolvedHint, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMessageEventResolvedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by these slot
        // numbers; slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMessageEventResolvedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the included layout and 1 is the streamRatio
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.Space) bindings[2]
            , (com.telvelia.vortex.databinding.LayoutViewCellBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the view's tag is free again.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one.
        setContainedBinding(this.viewCellLayout);
        // Stores this binding on the root, so later lookups on the same view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the other bits, but 0x10 alone is enough
                // because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, since the parent's rebind pushes values into it.
        viewCellLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change queued only inside the included layout still counts as pending here.
        if (viewCellLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 83 is the same id setViewCellControl passes to notifyPropertyChanged; any id other
        // than 83 or 84 is refused with false.
        if (83 == variableId) {
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.messagedetail.MessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            // Example: this bit meets both masks in executeBindings (0x4 & 0x16 and 0x4 & 0x14 are
            // both non-zero), so the next pass re-reads streamRatio and hands the new control to
            // the child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.messagedetail.MessageDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the owner too, or the LiveData it observes would not be tied to a
        // lifecycle.
        viewCellLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the number used for the contained layout or given to
        // updateLiveDataRegistration. Returning true tells the base class the change needs a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCellLayout((com.telvelia.vortex.databinding.LayoutViewCellBinding) object, fieldId);
            case 1 :
                return onChangeViewCellControlStreamRatio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCellLayout(com.telvelia.vortex.databinding.LayoutViewCellBinding ViewCellLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlStreamRatio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewCellControlStreamRatio, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData observer reports.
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
            // The copy and the reset happen together under the lock, so changes that arrive during
            // the pass set fresh bits and get their own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl = mViewCellControl;
        java.lang.String viewCellControlStreamRatio = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewCellControlStreamRatio1 = null;

        // Runs when the control, its streamRatio or everything has changed. A streamRatio change
        // (0x2) on its own lands here but not in the 0x14 branch, so the child keeps its current
        // control.
        if ((dirtyFlags & 0x16L) != 0) {

                    if (viewCellControl != null) {
                        // read viewCellControl.streamRatio
                        viewCellControlStreamRatio1 = viewCellControl.getStreamRatio();
                    }
                    // Registering with null drops the observer left from an earlier control, so a
                    // replaced control's LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(1, viewCellControlStreamRatio1);


                    if (viewCellControlStreamRatio1 != null) {
                        // read viewCellControl.streamRatio.getValue()
                        viewCellControlStreamRatio = viewCellControlStreamRatio1.getValue();
                    }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A null control or an unset LiveData value passes null as the ratio.
            this.viewCellLayout.setRatio(viewCellControlStreamRatio);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.viewCellLayout.setViewCellControl(viewCellControl);
        }
        // Runs the child's pending bindings in this same pass, so it shows the values just set.
        executeBindingsOn(viewCellLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewCellLayout
        0x2L: viewCellControl.streamRatio
        0x4L: viewCellControl
        0x10L: invalidateAll
    */
}
