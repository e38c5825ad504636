/*
 * Binds the message search filter screen to a SearchMessageViewModel. The constructor maps 35 view
 * slots out of the inflated tree, including an included nav_bar_05 binding, and then invalidates
 * everything. Setting the view model marks a dirty bit and requests a rebind. LiveData read during
 * executeBindings is observed under local ids 0-8 (id 3 is the nav bar), and changes come back
 * through onFieldChange, which sets the matching bit in mDirtyFlags. executeBindings takes and
 * clears those bits, re-reads only the LiveData whose bits (or the view-model or invalidate bits)
 * are set, writes text, dates, colors, clickability and visibility, and finally flushes the nested
 * nav bar binding.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

/**
 * State is mViewModel and mMessageTab, both inherited from FragmentSearchMessageBinding, plus
 * mDirtyFlags, which is only read or written inside synchronized(this).
 */
public class FragmentSearchMessageBindingImpl extends FragmentSearchMessageBinding {

    /**
     * Describes the one included layout: slot 16 of the 35-entry bindings array, placed under the
     * root at slot 0, is filled with a NavBar05Binding for nav_bar_05.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17-34 of the bindings array so mapBindings can place those views;
     * slots 0-15 are not in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"nav_bar_05"},
            new int[] {16},
            new int[] {com.telvelia.vortex.R.layout.nav_bar_05});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.scrollView, 17);
        sViewsWithIds.put(com.telvelia.vortex.R.id.accessPointDetail, 18);
        sViewsWithIds.put(com.telvelia.vortex.R.id.eventTypeLabel, 19);
        sViewsWithIds.put(com.telvelia.vortex.R.id.eventType, 20);
        sViewsWithIds.put(com.telvelia.vortex.R.id.detail, 21);
        sViewsWithIds.put(com.telvelia.vortex.R.id.hintIcon, 22);
        sViewsWithIds.put(com.telvelia.vortex.R.id.hintText, 23);
        sViewsWithIds.put(com.telvelia.vortex.R.id.timeLayoutLabel, 24);
        sViewsWithIds.put(com.telvelia.vortex.R.id.timeLayout, 25);
        sViewsWithIds.put(com.telvelia.vortex.R.id.allTimeLayout, 26);
        sViewsWithIds.put(com.telvelia.vortex.R.id.allTimeText, 27);
        sViewsWithIds.put(com.telvelia.vortex.R.id.allTime, 28);
        sViewsWithIds.put(com.telvelia.vortex.R.id.divider, 29);
        sViewsWithIds.put(com.telvelia.vortex.R.id.timeFrame, 30);
        sViewsWithIds.put(com.telvelia.vortex.R.id.startDateTimeLayout, 31);
        sViewsWithIds.put(com.telvelia.vortex.R.id.tlideImageView, 32);
        sViewsWithIds.put(com.telvelia.vortex.R.id.endDateTimeLayout, 33);
        sViewsWithIds.put(com.telvelia.vortex.R.id.search, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns an array indexed by the slots described in sIncludes and
     * sViewsWithIds; the private constructor takes its views from that array.
     */
    public FragmentSearchMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentSearchMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable fields, matching ids 0-8 in onFieldChange; the casts
        // hand each slot to the base class in its parameter order, so a change to the slot numbers
        // must be mirrored in this list.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[16]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.Button) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[32]
            );
        // Each of the views in slots 1-15 that carries a binding tag has that tag reset to null
        // once it has been mapped.
        this.accessPoint.setTag(null);
        this.accessPointAll.setTag(null);
        this.accessPointLabel.setTag(null);
        this.endDate.setTag(null);
        this.endTimeTextView.setTag(null);
        this.eventTypeText.setTag(null);
        this.group.setTag(null);
        this.groupDetail.setTag(null);
        this.groupLabel.setTag(null);
        this.groupText.setTag(null);
        this.hintLayout.setTag(null);
        // Slot 0, the root layout, is not passed to the base constructor, so this class keeps it
        // in its own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startDate.setTag(null);
        this.startTimeTextView.setTag(null);
        this.timeDesc.setTag(null);
        this.timeFrameLayout.setTag(null);
        // Registers the included nav bar as a child binding; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below also forward to it explicitly.
        setContainedBinding(this.navBar);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Schedules the first full bind and replaces the all-ones initial value of mDirtyFlags
        // with only the invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 11 alone is enough because every mask in
                // executeBindings includes 0x800, so every property is re-read and the nav bar
                // title is set.
                mDirtyFlags = 0x800L;
        }
        // The nested binding keeps its own flags and has to be invalidated separately.
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even for a field whose value did not actually change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nav bar counts as well, since executeBindings flushes it.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 and 84 are the variable ids this layout declares; any other id changes nothing and
        // returns false so the caller can see the variable was not accepted.
        if (40 == variableId) {
            setMessageTab((com.telvelia.vortex.main.message.MessageTab) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.main.message.SearchMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageTab(@Nullable com.telvelia.vortex.main.message.MessageTab MessageTab) {
        this.mMessageTab = MessageTab;
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.main.message.SearchMessageViewModel ViewModel) {
        // Sets bit 10 (0x400), which every per-property mask includes, so the next pass re-reads
        // all LiveData from the new view model and moves each observer registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners on this binding that variable 84 changed, before the rebind is
        // requested.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nav bar is updated separately so the LiveData it observes follows the same lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration below, or 3 for the nav
        // bar; true tells the base class a rebind is needed, false that the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccessFilterPointName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAllTime((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStartDateTime((androidx.lifecycle.MutableLiveData<java.time.Instant>) object, fieldId);
            case 3 :
                return onChangeNavBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
            case 4 :
                return onChangeViewModelTimeFrameErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAccessFilterGroupName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEventTypeDisplay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEnableAccessGroup((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelEndDateTime((androidx.lifecycle.MutableLiveData<java.time.Instant>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccessFilterPointName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccessFilterPointName, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0; other field ids are ignored.
        // Each handler below follows this pattern with its own bit from the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllTime(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDateTime(androidx.lifecycle.MutableLiveData<java.time.Instant> ViewModelStartDateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavBar(com.telvelia.vortex.databinding.NavBar05Binding NavBar, int fieldId) {
        // A nav bar change sets bit 3, which lies outside mask 0xdf7 and every apply mask, so it
        // causes no view-model reads and only reaches executeBindingsOn(navBar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeFrameErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeFrameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccessFilterGroupName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccessFilterGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventTypeDisplay(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEventTypeDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableAccessGroup(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableAccessGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDateTime(androidx.lifecycle.MutableLiveData<java.time.Instant> ViewModelEndDateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step; a change arriving while the views are
        // being written sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccessFilterPointNameGetValue = null;
        int accessEnumMessageTabAccessViewVISIBLEViewGONE = 0;
        int timeFrameLayoutViewVISIBLEViewGONE = 0;
        java.time.Instant viewModelStartDateTimeGetValue = null;
        java.lang.String viewModelTimeFrameErrorMessageGetValue = null;
        // The view model is read once into a local so the whole pass uses the same instance.
        com.telvelia.vortex.main.message.SearchMessageViewModel viewModel = mViewModel;
        java.lang.String viewModelAccessFilterGroupNameGetValue = null;
        java.lang.String viewModelEventTypeDisplayGetValue = null;
        int viewModelEnableAccessGroupViewModelColorResColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableAccessGroup = null;
        int viewModelEnableAccessGroupViewModelEnableAccessGroupViewModelColorResDetailColor = 0;
        androidx.lifecycle.LiveData<java.time.Instant> viewModelEndDateTime = null;
        java.lang.Boolean viewModelEnableAccessGroupGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableAccessGroupGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAllTime = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAccessFilterPointName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeFrameErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAccessFilterGroupName = null;
        androidx.lifecycle.LiveData<java.time.Instant> viewModelStartDateTime = null;
        com.telvelia.vortex.main.message.MessageTab accessEnumMessageTabAccess = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAccessEnumMessageTabAccess = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEventTypeDisplay = null;
        java.time.Instant viewModelEndDateTimeGetValue = null;
        int viewModelEnableAccessGroupViewModelEnableAccessGroupViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelAllTimeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAllTimeGetValue = false;

        // 0xdf7 is every per-property bit plus bits 10 and 11; only bit 3 (nav bar) and bit 9,
        // which nothing sets, are left out, so dirtyFlags of 0x8 skips this whole block.
        if ((dirtyFlags & 0xdf7L) != 0) {


            // Each block tests its own bit together with bits 10 and 11: 0xc01 = 0x800 | 0x400 |
            // 0x1, so a full invalidation, a new view model or an accessFilterPointName change
            // re-reads this value.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accessFilterPointName
                        viewModelAccessFilterPointName = viewModel.getAccessFilterPointName();
                    }
                    // Observing under local id 0 routes later value changes to
                    // onChangeViewModelAccessFilterPointName; the call runs even without a view
                    // model, with a null argument.
                    updateLiveDataRegistration(0, viewModelAccessFilterPointName);


                    // A missing view model or LiveData leaves the text null.
                    if (viewModelAccessFilterPointName != null) {
                        // read viewModel.accessFilterPointName.getValue()
                        viewModelAccessFilterPointNameGetValue = viewModelAccessFilterPointName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allTime
                        viewModelAllTime = viewModel.getAllTime();
                    }
                    updateLiveDataRegistration(1, viewModelAllTime);


                    if (viewModelAllTime != null) {
                        // read viewModel.allTime.getValue()
                        viewModelAllTimeGetValue = viewModelAllTime.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allTime.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAllTimeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllTimeGetValue);
                // safeUnbox turns a null Boolean into false, so an unset allTime leaves the time
                // frame layout VISIBLE and true hides it. The branch bits 0x4000 and 0x8000 go
                // only into the local copy and are never written back to mDirtyFlags.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAllTimeGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allTime.getValue()) ? View.GONE : View.VISIBLE
                    timeFrameLayoutViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAllTimeGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Both the start date and the start time labels come from this single read of
            // startDateTime.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDateTime
                        viewModelStartDateTime = viewModel.getStartDateTime();
                    }
                    updateLiveDataRegistration(2, viewModelStartDateTime);


                    if (viewModelStartDateTime != null) {
                        // read viewModel.startDateTime.getValue()
                        viewModelStartDateTimeGetValue = viewModelStartDateTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeFrameErrorMessage
                        viewModelTimeFrameErrorMessage = viewModel.getTimeFrameErrorMessage();
                    }
                    updateLiveDataRegistration(4, viewModelTimeFrameErrorMessage);


                    if (viewModelTimeFrameErrorMessage != null) {
                        // read viewModel.timeFrameErrorMessage.getValue()
                        viewModelTimeFrameErrorMessageGetValue = viewModelTimeFrameErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accessFilterGroupName
                        viewModelAccessFilterGroupName = viewModel.getAccessFilterGroupName();
                    }
                    updateLiveDataRegistration(5, viewModelAccessFilterGroupName);


                    if (viewModelAccessFilterGroupName != null) {
                        // read viewModel.accessFilterGroupName.getValue()
                        viewModelAccessFilterGroupNameGetValue = viewModelAccessFilterGroupName.getValue();
                    }
            }
            // The tab is not LiveData, so it is re-read only when the view model is replaced or
            // everything is invalidated (0xc00).
            if ((dirtyFlags & 0xc00L) != 0) {


                    // read viewModel.tab
                    accessEnumMessageTabAccess = ((viewModel != null) ? (viewModel.getTab()) : (null));


                    // read viewModel.tab == MessageTab.Access
                    androidxDatabindingViewDataBindingSafeUnboxAccessEnumMessageTabAccess = (accessEnumMessageTabAccess) == (com.telvelia.vortex.main.message.MessageTab.Access);
                // With no view model the tab is null, the comparison is false, and the access
                // point and group rows become GONE.
                if((dirtyFlags & 0xc00L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAccessEnumMessageTabAccess) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.tab == MessageTab.Access ? View.VISIBLE : View.GONE
                    accessEnumMessageTabAccessViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAccessEnumMessageTabAccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventTypeDisplay
                        viewModelEventTypeDisplay = viewModel.getEventTypeDisplay();
                    }
                    updateLiveDataRegistration(6, viewModelEventTypeDisplay);


                    if (viewModelEventTypeDisplay != null) {
                        // read viewModel.eventTypeDisplay.getValue()
                        viewModelEventTypeDisplayGetValue = viewModelEventTypeDisplay.getValue();
                    }
            }
            // 0xc80 = 0x800 | 0x400 | 0x80 for enableAccessGroup.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableAccessGroup
                        viewModelEnableAccessGroup = viewModel.getEnableAccessGroup();
                    }
                    updateLiveDataRegistration(7, viewModelEnableAccessGroup);


                    if (viewModelEnableAccessGroup != null) {
                        // read viewModel.enableAccessGroup.getValue()
                        viewModelEnableAccessGroupGetValue = viewModelEnableAccessGroup.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableAccessGroup.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableAccessGroupGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableAccessGroupGetValue);
                // One unboxed flag drives four outputs: true makes the group row clickable, colors
                // its text and detail icon with text02 and hides the hint; false or null gives
                // text06, no click and a visible hint. Each color is resolved through the view it
                // is applied to.
                if((dirtyFlags & 0xc80L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableAccessGroupGetValue) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.enableAccessGroup ? @color/text02 : @color/text06 (group text)
                    viewModelEnableAccessGroupViewModelColorResColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnableAccessGroupGetValue) ? (getColorFromResource(this.groupText, R.color.text02)) : (getColorFromResource(this.groupText, R.color.text06)));


                    // read viewModel.enableAccessGroup ? @color/text02 : @color/text06 (group detail)
                    viewModelEnableAccessGroupViewModelEnableAccessGroupViewModelColorResDetailColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnableAccessGroupGetValue) ? (getColorFromResource(this.groupDetail, R.color.text02)) : (getColorFromResource(this.groupDetail, R.color.text06)));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableAccessGroup.getValue()) ? View.GONE : View.VISIBLE
                    viewModelEnableAccessGroupViewModelEnableAccessGroupViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnableAccessGroupGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xd00 = 0x800 | 0x400 | 0x100; the end date and end time share this one read of
            // endDateTime.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDateTime
                        viewModelEndDateTime = viewModel.getEndDateTime();
                    }
                    updateLiveDataRegistration(8, viewModelEndDateTime);


                    if (viewModelEndDateTime != null) {
                        // read viewModel.endDateTime.getValue()
                        viewModelEndDateTimeGetValue = viewModelEndDateTime.getValue();
                    }
            }
        }
        // The apply phase reuses each block's mask, so a view is written only when its value was
        // computed above; otherwise the locals still hold their defaults, which must not reach the
        // views.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.accessPoint.setVisibility(accessEnumMessageTabAccessViewVISIBLEViewGONE);
            this.accessPointLabel.setVisibility(accessEnumMessageTabAccessViewVISIBLEViewGONE);
            this.group.setVisibility(accessEnumMessageTabAccessViewVISIBLEViewGONE);
            this.groupLabel.setVisibility(accessEnumMessageTabAccessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessPointAll, viewModelAccessFilterPointNameGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // endDateTime can be null here when it is unset or there is no view model; the same
            // Instant goes to both the date and time formatting adapters.
            com.telvelia.vortex.common.BindingAdaptersKt.setDateString(this.endDate, viewModelEndDateTimeGetValue);
            com.telvelia.vortex.common.BindingAdaptersKt.setTimeString(this.endTimeTextView, viewModelEndDateTimeGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTypeText, viewModelEventTypeDisplayGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // A null enableAccessGroup unboxes to false, so the group row is then not clickable.
            this.group.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableAccessGroupGetValue);
            com.telvelia.vortex.common.BindingAdaptersKt.setTint(this.groupDetail, viewModelEnableAccessGroupViewModelEnableAccessGroupViewModelColorResDetailColor);
            this.groupText.setTextColor(viewModelEnableAccessGroupViewModelColorResColor);
            this.hintLayout.setVisibility(viewModelEnableAccessGroupViewModelEnableAccessGroupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupText, viewModelAccessFilterGroupNameGetValue);
        }
        // Only bit 11 reaches here, so the nav bar arrow and Filter title are written on the first
        // pass and after invalidateAll, not on view-model changes.
        if ((dirtyFlags & 0x800L) != 0) {

            this.navBar.setArrowIcon(false);
            this.navBar.setTitle(getRoot().getResources().getString(R.string.Filter));
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.telvelia.vortex.common.BindingAdaptersKt.setDateString(this.startDate, viewModelStartDateTimeGetValue);
            com.telvelia.vortex.common.BindingAdaptersKt.setTimeString(this.startTimeTextView, viewModelStartDateTimeGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeDesc, viewModelTimeFrameErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Hidden when allTime is true, so the start and end pickers disappear while the
            // all-time switch is on.
            this.timeFrameLayout.setVisibility(timeFrameLayoutViewVISIBLEViewGONE);
        }
        // Flushes the nav bar's own bindings last, after its title and arrow were set above, so
        // they take effect in the same pass.
        executeBindingsOn(navBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accessFilterPointName
        flag 1 (0x2L): viewModel.allTime
        flag 2 (0x4L): viewModel.startDateTime
        flag 3 (0x8L): navBar
        flag 4 (0x10L): viewModel.timeFrameErrorMessage
        flag 5 (0x20L): viewModel.accessFilterGroupName
        flag 6 (0x40L): viewModel.eventTypeDisplay
        flag 7 (0x80L): viewModel.enableAccessGroup
        flag 8 (0x100L): viewModel.endDateTime
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
