/*
 * Binds a bottom-sheet popup that offers two video quality choices. It holds the popup's views,
 * two included quality-item bindings and seven variables, and turns changes to them into view
 * updates. Setters and change callbacks only record bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, recomputes only the outputs whose inputs
 * changed, then runs the two child bindings. Clicks on the cover and on each item come back
 * through _internalCallbackOnClick, which forwards them to the view model.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class LayoutVideoQualityPopupBindingImpl extends LayoutVideoQualityPopupBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    /**
     * There are seven binding slots. Slot 2, the popup container, includes two video_quality_item
     * layouts whose bindings are placed in slots 3 and 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"video_quality_item", "video_quality_item"},
            new int[] {3, 4},
            new int[] {R.layout.video_quality_item,
                R.layout.video_quality_item});
        // The title and divider have ids but no expressions, so they get slots 5 and 6 only so
        // that mapBindings can hand them to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoQualityTitle, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 7-slot array as described by
     * sIncludes and sViewsWithIds. The private constructor then hands those slots to the fields.
     */
    public LayoutVideoQualityPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutVideoQualityPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching onFieldChange cases 0 (first
        // item), 1 (quality LiveData) and 2 (second item).
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (com.telvelia.vortex.databinding.VideoQualityItemBinding) bindings[3]
            , (com.telvelia.vortex.databinding.VideoQualityItemBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The tags that mapBindings used to find these views are cleared once the views are
        // captured.
        this.cover.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the two item bindings as children of this binding, which is what lets
        // onFieldChange receive their notifications as local fields 0 and 2.
        setContainedBinding(this.videoQualityItem1);
        setContainedBinding(this.videoQualityItem2);
        this.videoQualityPopup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 stand for clicks on the cover, the first item and the second item.
        // They are the values _internalCallbackOnClick switches on, and executeBindings attaches
        // the listeners to those views in the same order.
        mCallback118 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        mCallback119 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 3);
        // Sets the 0x400 full-bind bit, so the first executeBindings attaches the listeners and
        // computes every output.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x400, so this single bit forces all
                // outputs to be recomputed. Assigning it also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x400L;
        }
        // The children are invalidated too, because executeBindings runs them at the end of each
        // pass.
        videoQualityItem1.invalidateAll();
        videoQualityItem2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then each child's pending state.
        // The method is true if any of the three has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoQualityItem1.hasPendingBindings()) {
            return true;
        }
        if (videoQualityItem2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its typed setter. An unlisted id returns false so the caller
        // knows the variable does not belong to this layout. A value of the wrong type for a known
        // id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (79 == variableId) {
            setVideoQualityItemText1((String) variable);
        }
        else if (83 == variableId) {
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (81 == variableId) {
            setVideoQualityType1((com.telvelia.vortex.singlechannel.VideoQualityType) variable);
        }
        else if (49 == variableId) {
            setPopupState((java.lang.Integer) variable);
        }
        else if (82 == variableId) {
            setVideoQualityType2((com.telvelia.vortex.singlechannel.VideoQualityType) variable);
        }
        else if (80 == variableId) {
            setVideoQualityItemText2((String) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.singlechannel.SingleChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same pattern: it stores the value, sets its own dirty bit (0x8 here,
     * then 0x10, 0x20, 0x40, 0x80, 0x100 and 0x200 for the setters below), notifies observers of
     * its variable id and requests a rebind. No view changes until executeBindings runs.
     */
    @Override
    public void setVideoQualityItemText1(@Nullable String VideoQualityItemText1) {
        this.mVideoQualityItemText1 = VideoQualityItemText1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setVideoQualityType1(@Nullable com.telvelia.vortex.singlechannel.VideoQualityType VideoQualityType1) {
        this.mVideoQualityType1 = VideoQualityType1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setPopupState(@Nullable java.lang.Integer PopupState) {
        this.mPopupState = PopupState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setVideoQualityType2(@Nullable com.telvelia.vortex.singlechannel.VideoQualityType VideoQualityType2) {
        this.mVideoQualityType2 = VideoQualityType2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setVideoQualityItemText2(@Nullable String VideoQualityItemText2) {
        this.mVideoQualityItemText2 = VideoQualityItemText2;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change notifications from the three observed objects to handlers that set bits
        // 0x1, 0x2 and 0x4. Returning true tells the caller that a rebind is needed, and an
        // unknown localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoQualityItem1((com.telvelia.vortex.databinding.VideoQualityItemBinding) object, fieldId);
            case 1 :
                return onChangeViewCellControlVideoQuality((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.singlechannel.VideoQualityType>) object, fieldId);
            case 2 :
                return onChangeVideoQualityItem2((com.telvelia.vortex.databinding.VideoQualityItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoQualityItem1(com.telvelia.vortex.databinding.VideoQualityItemBinding VideoQualityItem1, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlVideoQuality(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.singlechannel.VideoQualityType> ViewCellControlVideoQuality, int fieldId) {
        // This bit is set when the selected-quality LiveData emits a value. 0x2 is part of both
        // items' active-state masks, so both highlights get recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoQualityItem2(com.telvelia.vortex.databinding.VideoQualityItemBinding VideoQualityItem2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner, so their own LiveData observation follows
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        videoQualityItem1.setLifecycleOwner(lifecycleOwner);
        videoQualityItem2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A setter that runs during
            // this pass therefore sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoQualityItemText1 = mVideoQualityItemText1;
        androidx.lifecycle.LiveData<com.telvelia.vortex.singlechannel.VideoQualityType> viewCellControlVideoQuality = null;
        com.telvelia.vortex.singlechannel.VideoQualityType videoQualityType1 = mVideoQualityType1;
        com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl = mViewCellControl;
        java.lang.Integer popupState = mPopupState;
        com.telvelia.vortex.singlechannel.VideoQualityType videoQualityType2 = mVideoQualityType2;
        com.telvelia.vortex.singlechannel.VideoQualityType viewCellControlVideoQualityGetValue = null;
        java.lang.String videoQualityItemText2 = mVideoQualityItemText2;

        boolean androidxDatabindingViewDataBindingSafeUnboxPopupStateVideoQualityPopupBottomSheetBehaviorStateHIDDEN = false;
        boolean videoQualityType1EqualsViewCellControlVideoQualityGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxPopupStateVideoQualityPopupBottomSheetBehaviorStateHIDDENViewGONEViewVISIBLE = 0;
        boolean videoQualityType2EqualsViewCellControlVideoQualityGetValue = false;
        int popupStateInt = 0;

        // 0x4b2 combines the full-bind bit, the LiveData change (0x2), viewCellControl (0x10),
        // videoQualityType1 (0x20) and videoQualityType2 (0x80), which are the inputs of either
        // item's active-state comparison.
        if ((dirtyFlags & 0x4b2L) != 0) {

                if (viewCellControl != null) {
                    // read viewCellControl.getVideoQuality()
                    viewCellControlVideoQuality = viewCellControl.getVideoQuality();
                }
                // Registers local field 1 on the current LiveData, or drops the observer when
                // viewCellControl or its LiveData is null. A replaced ViewCellControl therefore
                // stops driving the items.
                updateLiveDataRegistration(1, viewCellControlVideoQuality);

                if (viewCellControlVideoQuality != null) {
                    // read viewCellControl.getVideoQuality().getValue()
                    viewCellControlVideoQualityGetValue = viewCellControlVideoQuality.getValue();
                }
        }
        // The types are compared by reference with ==, not with equals. With no ViewCellControl
        // the current value stays null, so the first item is active only when videoQualityType1 is
        // null as well.
        if ((dirtyFlags & 0x432L) != 0) {

                // read videoQualityType1 == viewCellControl.getVideoQuality().getValue()
                videoQualityType1EqualsViewCellControlVideoQualityGetValue = (videoQualityType1) == (viewCellControlVideoQualityGetValue);
            if ((dirtyFlags & 0x432L) != 0) {
                dirtyFlags |= videoQualityType1EqualsViewCellControlVideoQualityGetValue ? 0x1000L : 0x800L;
            }
        }
        // For example, a null popupState unboxes to 0, which is not 5, so the cover is VISIBLE. A
        // popupState of 5 makes the cover GONE.
        if ((dirtyFlags & 0x440L) != 0) {

                // read safeUnbox(popupState)
                popupStateInt = androidx.databinding.ViewDataBinding.safeUnbox(popupState);
                // read safeUnbox(popupState) == BottomSheetBehavior.STATE_HIDDEN (5)
                androidxDatabindingViewDataBindingSafeUnboxPopupStateVideoQualityPopupBottomSheetBehaviorStateHIDDEN = popupStateInt == 5;
            if((dirtyFlags & 0x440L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPopupStateVideoQualityPopupBottomSheetBehaviorStateHIDDEN) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // the cover is hidden while the popup is hidden
                androidxDatabindingViewDataBindingSafeUnboxPopupStateVideoQualityPopupBottomSheetBehaviorStateHIDDENViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxPopupStateVideoQualityPopupBottomSheetBehaviorStateHIDDEN) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Uses the same reference comparison as the first item, with mask 0x492 (full bind,
        // LiveData, viewCellControl and videoQualityType2).
        if ((dirtyFlags & 0x492L) != 0) {

                // read videoQualityType2 == viewCellControl.getVideoQuality().getValue()
                videoQualityType2EqualsViewCellControlVideoQualityGetValue = (videoQualityType2) == (viewCellControlVideoQualityGetValue);
            if ((dirtyFlags & 0x492L) != 0) {
                dirtyFlags |= videoQualityType2EqualsViewCellControlVideoQualityGetValue ? 0x10000L : 0x8000L;
            }
        }
        // The listeners are attached only on a full bind, because the three listener objects are
        // final and never change.
        if ((dirtyFlags & 0x400L) != 0) {

            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.cover, mCallback117);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.videoQualityItem1.getRoot(), mCallback118);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.videoQualityItem2.getRoot(), mCallback119);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.cover.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPopupStateVideoQualityPopupBottomSheetBehaviorStateHIDDENViewGONEViewVISIBLE);
            // The same unboxed int that decides the cover's visibility is passed to the
            // bottom-sheet adapter. Null therefore reaches it as 0.
            com.telvelia.vortex.common.BindingAdaptersKt.setBottomSheetBehaviorState(this.videoQualityPopup, popupStateInt);
        }
        if ((dirtyFlags & 0x432L) != 0) {

            this.videoQualityItem1.setQualityActive(videoQualityType1EqualsViewCellControlVideoQualityGetValue);
        }
        // The text and the active state of each item update independently. Changing only the label
        // (0x8 or 0x100) leaves the comparison results untouched.
        if ((dirtyFlags & 0x408L) != 0) {

            this.videoQualityItem1.setQualityText(videoQualityItemText1);
        }
        if ((dirtyFlags & 0x492L) != 0) {

            this.videoQualityItem2.setQualityActive(videoQualityType2EqualsViewCellControlVideoQualityGetValue);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.videoQualityItem2.setQualityText(videoQualityItemText2);
        }
        // The children run after their variables were set above, so they render the values from
        // this pass within the same frame of work.
        androidx.databinding.ViewDataBinding.executeBindingsOn(videoQualityItem1);
        androidx.databinding.ViewDataBinding.executeBindingsOn(videoQualityItem2);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel
        com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
        // videoQualityType2
        com.telvelia.vortex.singlechannel.VideoQualityType videoQualityType2 = mVideoQualityType2;
        // videoQualityType1
        com.telvelia.vortex.singlechannel.VideoQualityType videoQualityType1 = mVideoQualityType1;



        // The variables are read from the fields when the click happens, not captured when the
        // listeners were attached. Every case does nothing while no view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel.hideVideoQualityMenu()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.hideVideoQualityMenu();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.changeVideoQualityTo(videoQualityType2)
                if (viewModelJavaLangObjectNull) {



                    // Sends whatever videoQualityType2 holds at click time, which may be null.
                    viewModel.changeVideoQualityTo(videoQualityType2);
                }
                break;
            }
            case 2: {
                // viewModel.changeVideoQualityTo(videoQualityType1)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The first item's click sends videoQualityType1 in the same way.
                    viewModel.changeVideoQualityTo(videoQualityType1);
                }
                break;
            }
        }
    }
}
