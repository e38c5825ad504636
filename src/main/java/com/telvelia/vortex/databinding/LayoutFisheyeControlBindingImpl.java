/*
 * Binds a fisheye control panel to two objects, a StandardControl and a ViewCellControl. Three
 * included mode items (original, panoramic, regional) each get a fixed icon, label and click
 * callback, plus a checked state worked out from the ViewCellControl's dewarp-mode LiveData.
 * Clicks on those items and on toStandard all pass through numbered callbacks into
 * _internalCallbackOnClick, which calls dewarp(...) or switchStandardControl(). Setters and change
 * handlers OR bits into mDirtyFlags under the object's lock and ask for a rebind. executeBindings
 * takes and clears those bits, updates only the views they cover, then runs the three child
 * bindings.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class LayoutFisheyeControlBindingImpl extends LayoutFisheyeControlBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots in all; the view in slot 2 holds three copies of item_fisheye_mode,
        // which take slots 3, 4 and 5 (original, panoramic, regional in the super call).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"item_fisheye_mode", "item_fisheye_mode", "item_fisheye_mode"},
            new int[] {3, 4, 5},
            new int[] {R.layout.item_fisheye_mode,
                R.layout.item_fisheye_mode,
                R.layout.item_fisheye_mode});
        sViewsWithIds = new android.util.SparseIntArray();
        // standard_control_title only has an id and gets slot 6, so it is exposed as a field
        // without any expression bound to it.
        sViewsWithIds.put(R.id.standard_control_title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutFisheyeControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 7-element array by slot, using
        // sIncludes and sViewsWithIds to place included and id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFisheyeControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.telvelia.vortex.databinding.ItemFisheyeModeBinding) bindings[3]
            , (com.telvelia.vortex.databinding.ItemFisheyeModeBinding) bindings[4]
            , (com.telvelia.vortex.databinding.ItemFisheyeModeBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers each included binding as a child of this one.
        setContainedBinding(this.original);
        setContainedBinding(this.panoramic);
        setContainedBinding(this.regional);
        this.toStandard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit so the first executeBindings applies icons, labels, click
        // listeners and checked states.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x40 falls inside both masks in executeBindings (0x40 &
                // 0x64 = 0x40), so one full pass covers everything.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, so their own views rebind in the same cycle.
        original.invalidateAll();
        panoramic.invalidateAll();
        regional.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the three children still has
     * unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (original.hasPendingBindings()) {
            return true;
        }
        if (panoramic.hasPendingBindings()) {
            return true;
        }
        if (regional.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 and 83 are the ids this class passes to notifyPropertyChanged in the two setters; any
        // other id returns false to say the layout has no such variable.
        if (63 == variableId) {
            setStandardControl((com.telvelia.vortex.singlechannel.StandardControl) variable);
        }
        else if (83 == variableId) {
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStandardControl(@Nullable com.telvelia.vortex.singlechannel.StandardControl StandardControl) {
        this.mStandardControl = StandardControl;
        synchronized(this) {
            // Bit 0x10 is in neither mask of executeBindings, so a new StandardControl changes no
            // view; it is only read from mStandardControl when toStandard is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            // Bit 0x20 is inside mask 0x64, so a new ViewCellControl re-reads its dewarp LiveData
            // and recomputes all three checked states.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every child, so the LiveData each one observes follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        original.setLifecycleOwner(lifecycleOwner);
        panoramic.setLifecycleOwner(lifecycleOwner);
        regional.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot: 0 original, 1 regional, 2 the dewarp-mode LiveData
        // registered in executeBindings, 3 panoramic; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOriginal((com.telvelia.vortex.databinding.ItemFisheyeModeBinding) object, fieldId);
            case 1 :
                return onChangeRegional((com.telvelia.vortex.databinding.ItemFisheyeModeBinding) object, fieldId);
            case 2 :
                return onChangeViewCellControlDewarpMode((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.singlechannel.DewarpMode>) object, fieldId);
            case 3 :
                return onChangePanoramic((com.telvelia.vortex.databinding.ItemFisheyeModeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOriginal(com.telvelia.vortex.databinding.ItemFisheyeModeBinding OriginalItem, int fieldId) {
        // Only fieldId 0 (the observed object as a whole) counts; returning true tells the base
        // class to schedule a rebind, and other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegional(com.telvelia.vortex.databinding.ItemFisheyeModeBinding RegionalItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlDewarpMode(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.singlechannel.DewarpMode> ViewCellControlDewarpMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is inside mask 0x64, so a new dewarp-mode value re-derives which
                    // item is checked.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanoramic(com.telvelia.vortex.databinding.ItemFisheyeModeBinding PanoramicItem, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that lands during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.telvelia.vortex.singlechannel.DewarpMode> viewCellControlDewarpMode = null;
        boolean viewCellControlDewarpModePanoramic = false;
        boolean viewCellControlDewarpModeOriginal = false;
        boolean viewCellControlDewarpModeRegional = false;
        com.telvelia.vortex.singlechannel.DewarpMode viewCellControlDewarpModeGetValue = null;
        com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl = mViewCellControl;

        // 0x64 = 0x40 (full invalidate) | 0x20 (new ViewCellControl) | 0x4 (dewarp value changed).
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewCellControl != null) {
                    // read viewCellControl.dewarpMode
                    viewCellControlDewarpMode = viewCellControl.getDewarpMode();
                }
                // Runs even when the LiveData is null, so observer slot 2 always points at the
                // current control's LiveData, or at none.
                updateLiveDataRegistration(2, viewCellControlDewarpMode);

                // A missing control, a missing LiveData or a null value leaves all three booleans
                // false, so no item shows as checked.
                if (viewCellControlDewarpMode != null) {
                    // read viewCellControl.dewarpMode.getValue()
                    viewCellControlDewarpModeGetValue = viewCellControlDewarpMode.getValue();
                }

                // read viewCellControl.dewarpMode.getValue() == DewarpMode.Regional
                viewCellControlDewarpModeRegional = (viewCellControlDewarpModeGetValue) == (com.telvelia.vortex.singlechannel.DewarpMode.Regional);
                // read viewCellControl.dewarpMode.getValue() == DewarpMode.Original
                viewCellControlDewarpModeOriginal = (viewCellControlDewarpModeGetValue) == (com.telvelia.vortex.singlechannel.DewarpMode.Original);
                // read viewCellControl.dewarpMode.getValue() == DewarpMode.Panoramic
                viewCellControlDewarpModePanoramic = (viewCellControlDewarpModeGetValue) == (com.telvelia.vortex.singlechannel.DewarpMode.Panoramic);
        }
        // Only invalidateAll sets 0x40, so the fixed icons, labels and click listeners are
        // reapplied on a full invalidate, not on every mode change.
        if ((dirtyFlags & 0x40L) != 0) {

            // Each item's root view gets its callback through the project helper setDebounceClick:
            // mCallback2 for original, 3 for panoramic, 4 for regional.
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.original.getRoot(), this.mCallback2);
            this.original.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_general_1o_solid));
            this.original.setText(getRoot().getResources().getString(R.string.original));
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.panoramic.getRoot(), this.mCallback3);
            this.panoramic.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_general_1p_solid));
            this.panoramic.setText(getRoot().getResources().getString(R.string.panoramic));
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.regional.getRoot(), this.mCallback4);
            this.regional.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_general_1r_solid));
            this.regional.setText(getRoot().getResources().getString(R.string.regional));
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.toStandard, mCallback1);
        }
        // Same mask as the block above, so checked states are pushed only when they were just
        // computed; e.g. value Panoramic checks only the panoramic item.
        if ((dirtyFlags & 0x64L) != 0) {

            this.original.setChecked(viewCellControlDewarpModeOriginal);
            this.panoramic.setChecked(viewCellControlDewarpModePanoramic);
            this.regional.setChecked(viewCellControlDewarpModeRegional);
        }
        // Children run last so the icon, text and checked state set on them in this pass reach
        // their own views now.
        executeBindingsOn(original);
        executeBindingsOn(panoramic);
        executeBindingsOn(regional);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // standardControl
        com.telvelia.vortex.singlechannel.StandardControl standardControl = mStandardControl;
        // viewCellControl
        com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl = mViewCellControl;


        // sourceId is the number the callback was built with; ids outside 1 to 4 do nothing, and a
        // null control turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // is standardControl != null
                boolean standardControlJavaLangObjectNull = false;

                standardControlJavaLangObjectNull = (standardControl) != (null);
                if (standardControlJavaLangObjectNull) {




                    // Slot 1 is the toStandard view, so this is the only route from the panel back
                    // to the standard controls.
                    standardControl.switchStandardControl();
                }
                break;
            }
            case 2: {
                // is viewCellControl != null
                boolean viewCellControlJavaLangObjectNull = false;

                viewCellControlJavaLangObjectNull = (viewCellControl) != (null);
                if (viewCellControlJavaLangObjectNull) {




                    // Slots 2 to 4 each ask the ViewCellControl for one mode; the checked marks
                    // only move once its dewarp LiveData changes and bit 0x4 triggers a rebind.
                    viewCellControl.dewarp(com.telvelia.vortex.singlechannel.DewarpMode.Original);
                }
                break;
            }
            case 3: {
                // is viewCellControl != null
                boolean viewCellControlJavaLangObjectNull = false;

                viewCellControlJavaLangObjectNull = (viewCellControl) != (null);
                if (viewCellControlJavaLangObjectNull) {




                    viewCellControl.dewarp(com.telvelia.vortex.singlechannel.DewarpMode.Panoramic);
                }
                break;
            }
            case 4: {
                // is viewCellControl != null
                boolean viewCellControlJavaLangObjectNull = false;

                viewCellControlJavaLangObjectNull = (viewCellControl) != (null);
                if (viewCellControlJavaLangObjectNull) {




                    viewCellControl.dewarp(com.telvelia.vortex.singlechannel.DewarpMode.Regional);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
