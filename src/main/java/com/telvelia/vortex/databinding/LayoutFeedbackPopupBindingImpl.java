/*
 * Keeps the feedback popup's views in step with a MessageDetailViewModel. Four LiveData values
 * from the view model decide whether the cover view and the resolved and false-event options are
 * shown, and which state the menu sheet gets. Setting the view model, or a change in any observed
 * LiveData, sets a bit in mDirtyFlags. executeBindings then takes and clears those bits under the
 * lock, reads and re-registers only the LiveData the bits call for, and updates just the views
 * that depend on them. The false-event option needs both canReport and isReportFalseEvent, and
 * isReportFalseEvent is read only while canReport is true.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public class LayoutFeedbackPopupBindingImpl extends LayoutFeedbackPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps a view id to a binding slot for a view that is found by id rather than by its
        // binding tag; only the title view, slot 5, is found this way.
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's six views into a slot array, slots 0 to 5, and passes it
     * to the private constructor.
     */
    public LayoutFeedbackPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFeedbackPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the count of local observable slots, matching the four LiveData slots handled in
        // onFieldChange; slots 1 to 5 become the base class's public view fields and slot 0 is the
        // root CoordinatorLayout.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag each bound view carried for the lookup in mapBindings.
        this.bottomSheetCover.setTag(null);
        this.eventResolved.setTag(null);
        this.falseEvent.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menu.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the whole-refresh bit and is part of every mask tested in
                // executeBindings (0x31, 0x32, 0x3c), so each view is rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial all-ones value of -1L, means a rebind is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.messagedetail.MessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.telvelia.vortex.messagedetail.MessageDetailViewModel ViewModel) {
        // Bit 0x10 is in every mask, so a new view model makes executeBindings re-read all four
        // LiveData. A null view model leaves every LiveData null, and the views then show the
        // unboxed defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is canResolved, 1 is
        // feedbackPopupState, 2 is canReport and 3 is isReportFalseEvent. Returning true reports
        // that a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanResolved((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedbackPopupState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCanReport((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsReportFalseEvent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanResolved(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanResolved, int fieldId) {
        // Only fieldId 0 sets the bit and reports a change; the other three handlers follow the
        // same pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackPopupState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFeedbackPopupState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanReport(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanReport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReportFalseEvent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsReportFalseEvent, int fieldId) {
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
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCanResolvedGetValue = null;
        int eventResolvedVISIBLEEventResolvedGONE = 0;
        java.lang.Boolean viewModelCanReportGetValue = null;
        int falseEventVISIBLEFalseEventGONE = 0;
        boolean viewModelCanReportGetValueBoolBox = false;
        int bottomSheetCoverGONEVISIBLEInteger5 = 0;
        int viewModelFeedbackPopupStateGetValueIntegerUnbox = 0;
        java.lang.Integer viewModelFeedbackPopupStateGetValue = null;
        boolean viewModelIsReportFalseEventGetValueBoolNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanResolved = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanReport = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFeedbackPopupState = null;
        java.lang.Boolean viewModelIsReportFalseEventGetValue = null;
        com.telvelia.vortex.messagedetail.MessageDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsReportFalseEvent = null;

        // 0x3f covers all six request bits. The higher bits set below (0x40 to 0x2000) only record
        // which branch of each condition was taken in this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getCanResolved()
                        viewModelCanResolved = viewModel.getCanResolved();
                    }
                    // Points slot 0 at the current LiveData, or at nothing when it is null, so a
                    // later change reaches onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelCanResolved);


                    if (viewModelCanResolved != null) {
                        // read viewModel.getCanResolved().getValue()
                        viewModelCanResolvedGetValue = viewModelCanResolved.getValue();
                    }

                    // safeUnbox turns a null value into false, so an unset LiveData hides the
                    // resolved view.
                    boolean viewModelCanResolvedGetValueBoolBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanResolvedGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelCanResolvedGetValueBoolBox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.getCanResolved().getValue() ? View.VISIBLE : View.GONE
                    eventResolvedVISIBLEEventResolvedGONE = ((viewModelCanResolvedGetValueBoolBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs when canReport, isReportFalseEvent, the view model or everything is dirty,
            // because the false-event visibility depends on both values.
            if ((dirtyFlags & 0x3cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getCanReport()
                        viewModelCanReport = viewModel.getCanReport();
                    }
                    updateLiveDataRegistration(2, viewModelCanReport);


                    if (viewModelCanReport != null) {
                        // read viewModel.getCanReport().getValue()
                        viewModelCanReportGetValue = viewModelCanReport.getValue();
                    }

                    viewModelCanReportGetValueBoolBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanReportGetValue);
                if((dirtyFlags & 0x3cL) != 0) {
                    if(viewModelCanReportGetValueBoolBox) {
                            // 0x200 records that canReport is true. Only then is
                            // isReportFalseEvent read and its slot 3 re-registered below.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getFeedbackPopupState()
                        viewModelFeedbackPopupState = viewModel.getFeedbackPopupState();
                    }
                    updateLiveDataRegistration(1, viewModelFeedbackPopupState);


                    if (viewModelFeedbackPopupState != null) {
                        // read viewModel.getFeedbackPopupState().getValue()
                        viewModelFeedbackPopupStateGetValue = viewModelFeedbackPopupState.getValue();
                    }

                    // A null state unboxes to 0, which is not 5, so the cover is shown and 0 is
                    // passed on as the menu's sheet state.
                    viewModelFeedbackPopupStateGetValueIntegerUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedbackPopupStateGetValue);
                    // 5 is the hidden bottom sheet state
                    boolean viewModelFeedbackPopupStateIsHidden = (viewModelFeedbackPopupStateGetValueIntegerUnbox) == (5);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelFeedbackPopupStateIsHidden) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (viewModel.getFeedbackPopupState().getValue()) == (5) ? View.GONE : View.VISIBLE
                    bottomSheetCoverGONEVISIBLEInteger5 = ((viewModelFeedbackPopupStateIsHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isReportFalseEvent()
                    viewModelIsReportFalseEvent = viewModel.isReportFalseEvent();
                }
                updateLiveDataRegistration(3, viewModelIsReportFalseEvent);


                if (viewModelIsReportFalseEvent != null) {
                    // read viewModel.isReportFalseEvent().getValue()
                    viewModelIsReportFalseEventGetValue = viewModelIsReportFalseEvent.getValue();
                }

                // A null value counts as false, so the negation gives true and the outcome rests
                // on canReport alone.
                viewModelIsReportFalseEventGetValueBoolNot = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReportFalseEventGetValue));
        }
        if ((dirtyFlags & 0x3cL) != 0) {


                // read viewModel.getCanReport().getValue() && !viewModel.isReportFalseEvent().getValue()
                boolean viewModelCanReportAndNotReportFalseEvent = viewModelCanReportGetValueBoolBox && viewModelIsReportFalseEventGetValueBoolNot;
            if((dirtyFlags & 0x3cL) != 0) {
                if(viewModelCanReportAndNotReportFalseEvent) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // Example: canReport true and isReportFalseEvent false give true && true, so
                // falseEvent is VISIBLE. With canReport false, the negated value keeps its default
                // false and the view is GONE without isReportFalseEvent being read.
                falseEventVISIBLEFalseEventGONE = ((viewModelCanReportAndNotReportFalseEvent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The cover and the menu sheet share the 0x32 mask, so both follow the same popup
            // state value in one pass; the raw state number goes unchanged to the menu's adapter.
            this.bottomSheetCover.setVisibility(bottomSheetCoverGONEVISIBLEInteger5);
            com.telvelia.vortex.common.BindingAdaptersKt.setBottomSheetBehaviorState(this.menu, viewModelFeedbackPopupStateGetValueIntegerUnbox);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.eventResolved.setVisibility(eventResolvedVISIBLEEventResolvedGONE);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            this.falseEvent.setVisibility(falseEventVISIBLEFalseEventGONE);
        }
    }
}
