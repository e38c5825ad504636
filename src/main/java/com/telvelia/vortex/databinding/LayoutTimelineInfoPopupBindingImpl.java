/*
 * Binds the timeline info popup. It shows or hides a cover view and sets the bottom sheet state
 * from the view model's timelineInfoPopupState LiveData, and it sends cover clicks to
 * hideTimelineInfoMenu. Changes come in through setViewModel or the LiveData observer. Both set
 * bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits
 * under the lock and pushes the values to the views. The click listener is created once in the
 * constructor and is attached only when the full-rebind bit is set.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.generated.callback.OnClickListener;

public class LayoutTimelineInfoPopupBindingImpl extends LayoutTimelineInfoPopupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array built by mapBindings. Slots 0 to 2 are not listed
        // here: they are the root, bottomSheetCover and timelineInfoPopup, whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.generalRecordedColor, 4);
        sViewsWithIds.put(R.id.generalRecordedTitle, 5);
        sViewsWithIds.put(R.id.generalRecordingColor, 6);
        sViewsWithIds.put(R.id.generalRecordingTitle, 7);
        sViewsWithIds.put(R.id.vcaRecordingColor, 8);
        sViewsWithIds.put(R.id.vcaRecordingTitle, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Created once and reused. It forwards clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public LayoutTimelineInfoPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, matching slots 0 through 9 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTimelineInfoPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 is the timelineInfoPopupState LiveData, which executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.bottomSheetCover.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timelineInfoPopup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings reads the model and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not ORed. 0x4 is the bit for bindings that never
                // change, and it also falls inside the 0x7 mask, so the popup state is recomputed
                // too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the viewModel variable id
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel) variable);
        }
        else {
            // Any other id reports false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind that the flag triggers sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...). Other
                // slots return false, so no rebind is requested for them.
                return onChangeViewModelTimelineInfoPopupState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimelineInfoPopupState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTimelineInfoPopupState, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-value change (fieldId 0) marks the state dirty. Returning true
                    // asks the base class to rebind.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTimelineInfoPopupStateHidden = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTimelineInfoPopupState = null;
        com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel viewModel = mViewModel;
        java.lang.Integer viewModelTimelineInfoPopupStateGetValue = null;
        int viewModelTimelineInfoPopupStateHiddenViewGONEViewVISIBLE = 0;
        int viewModelTimelineInfoPopupStateInt = 0;

        // A set state bit, model bit or full-rebind bit recomputes both the visibility and the
        // sheet state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.timelineInfoPopupState
                    viewModelTimelineInfoPopupState = viewModel.getTimelineInfoPopupState();
                }
                // Registers slot 0 again on every pass, so switching to another model, or to null,
                // stops observing the old LiveData.
                updateLiveDataRegistration(0, viewModelTimelineInfoPopupState);


                if (viewModelTimelineInfoPopupState != null) {
                    // read viewModel.timelineInfoPopupState.getValue()
                    viewModelTimelineInfoPopupStateGetValue = viewModelTimelineInfoPopupState.getValue();
                }
            // safeUnbox turns null into 0. With no model or no value, the state is 0, which is not
            // 5, so the cover is shown.
            viewModelTimelineInfoPopupStateInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimelineInfoPopupStateGetValue);
            // 5 is BottomSheetBehavior.STATE_HIDDEN
            viewModelTimelineInfoPopupStateHidden = viewModelTimelineInfoPopupStateInt == 5;
            // Bits 0x8 and 0x10 only record which branch was taken. Nothing later in this method
            // reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTimelineInfoPopupStateHidden) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (viewModel.timelineInfoPopupState.getValue() == 5) ? GONE : VISIBLE
                viewModelTimelineInfoPopupStateHiddenViewGONEViewVISIBLE = ((viewModelTimelineInfoPopupStateHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a value of 5 makes the cover GONE, while 3 or null makes it VISIBLE. Either
            // way, the raw integer goes to setBottomSheetBehaviorState.
            this.bottomSheetCover.setVisibility(viewModelTimelineInfoPopupStateHiddenViewGONEViewVISIBLE);
            com.telvelia.vortex.common.BindingAdaptersKt.setBottomSheetBehaviorState(this.timelineInfoPopup, viewModelTimelineInfoPopupStateInt);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind, because mCallback42 never changes.
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.bottomSheetCover, mCallback42);
        }
    }
    /**
     * sourceId is not checked, since this layout has a single callback with id 1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.hideTimelineInfoMenu();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timelineInfoPopupState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.timelineInfoPopupState.getValue() == 5 ? GONE : VISIBLE
        flag 4 (0x10L): viewModel.timelineInfoPopupState.getValue() == 5 ? GONE : VISIBLE
    flag mapping end*/
}
