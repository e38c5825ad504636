/*
 * Keeps the timeline control strip in step with five bound objects: a TimelineControl, a
 * MessageRangeControl, a ViewCellControl, a SingleChannelViewModel and an
 * OrganizationInfo.Companion. Each setter and each observed LiveData change ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, reads only
 * the values whose bits are set, re-registers the LiveData observers in slots 0 to 10, and pushes
 * tints, visibility, clickability, text and drawables to the views. Clicks on ten views reach
 * _internalCallbackOnClick with a fixed source id and are routed to the view model or the timeline
 * control. The event-only checkbox also writes its checked state back into
 * messageRangeControl.eventOnlyMode.
 */
package com.telvelia.vortex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amplifyframework.datastore.generated.model.DeviceType;
import com.telvelia.vortex.R;
import com.telvelia.vortex.StreamStatus;
import com.telvelia.vortex.common.BindingAdaptersKt;
import com.telvelia.vortex.common.DeviceItem;
import com.telvelia.vortex.common.OrganizationInfo;
import com.telvelia.vortex.common.timeline.MessageRangeControl;
import com.telvelia.vortex.common.timeline.TimelineControl;
import com.telvelia.vortex.common.timeline.TimelineSurfaceView;
import com.telvelia.vortex.generated.callback.OnClickListener;
import com.telvelia.vortex.singlechannel.BottomNavigation;
import com.telvelia.vortex.singlechannel.OrientationControl;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;
import com.telvelia.vortex.singlechannel.ViewCellControl;

import java.time.Instant;

/**
 * Implements OnClickListener.Listener so the ten OnClickListener objects built in the constructor
 * can call back into _internalCallbackOnClick, each with its own source id.
 */
public class LayoutTimelineControlBindingImpl extends LayoutTimelineControlBinding implements OnClickListener.Listener {

    /**
     * Stays null because no included sub-bindings are handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives mapBindings array slots 20 to 23 for four views found by resource id. The
        // constructor casts those slots to the RelativeLayout, ImageView, LinearLayout and
        // ImageView passed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainExpand, 20);
        sViewsWithIds.put(R.id.calendar_image_button, 21);
        sViewsWithIds.put(R.id.controlGroup, 22);
        sViewsWithIds.put(R.id.head_indicator, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Private slot-19 TextView. Its only update is the recording-legend visibility, set together
     * with the three legend views.
     */
    @NonNull
    private final TextView mboundView19;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback55;
    /**
     * Each mCallbackNN is built once in the constructor with a fixed source id, from mCallback48
     * as id 1 up to mCallback57 as id 10. This one is id 9 and ends in timelineControl.zoomOut().
     */
    @Nullable
    private final View.OnClickListener mCallback56;
    /**
     * Source id 2, attached as the checkbox's plain click listener; it ends in
     * viewModel.toggleEventOnlyMode().
     */
    @Nullable
    private final View.OnClickListener mCallback49;
    /**
     * Source id 5, attached to the play/pause button through setDebounceClick; it ends in
     * viewModel.clickPlayPauseButton().
     */
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback53;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback51;
    @Nullable
    private final View.OnClickListener mCallback57;
    /**
     * Inverse listener for the checked state of the event-only checkbox. It is attached only on
     * the invalidate-all pass, through CompoundButtonBindingAdapter.setListeners, with no plain
     * checked-change listener beside it.
     */
    private InverseBindingListener eventOnlyModeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the checkbox state back into messageRangeControl.eventOnlyMode
            boolean checked = eventOnlyMode.isChecked();
            // Reads the field at the moment of the change, so a control swapped in later receives
            // the write. With no control, or a control whose LiveData is null, the checked state
            // is dropped and nothing is stored.
            MessageRangeControl messageRangeControl = mMessageRangeControl;
            if (messageRangeControl != null) {
                MutableLiveData<Boolean> eventOnlyModeData = messageRangeControl.getEventOnlyMode();
                if (eventOnlyModeData != null) {
                    // When the binding observes this LiveData, the write comes back as bit 0x80
                    // and a rebind that sets the checkbox to the value just written.
                    eventOnlyModeData.setValue(checked);
                }
            }
        }
    };

    /* dirty flag mapping
        flag 0 (0x1L): viewCellControl.showPlayButton
        flag 1 (0x2L): viewModel.bottomNavigationTarget
        flag 2 (0x4L): viewCellControl.streamingStatus
        flag 3 (0x8L): messageRangeControl.hasPreviousMessageRange
        flag 4 (0x10L): messageRangeControl.hasNextMessageRange
        flag 5 (0x20L): timelineControl.indicatorDateTime
        flag 6 (0x40L): timelineControl.enableZoomOut
        flag 7 (0x80L): messageRangeControl.eventOnlyMode
        flag 8 (0x100L): viewModel.orientationControl.fullscreen
        flag 9 (0x200L): timelineControl.enableZoomIn
        flag 10 (0x400L): timelineControl.showThumbnail
        flag 11 (0x800L): timelineControl
        flag 12 (0x1000L): messageRangeControl
        flag 13 (0x2000L): viewCellControl
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): organizationInfo
        flag 16 (0x10000L): invalidate all
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point. mapBindings walks the root and fills a 24-slot array with the layout's
     * views before the private constructor casts them.
     */
    public LayoutTimelineControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutTimelineControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable local fields, matching LiveData slots 0 to 10 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 11
            , (ImageButton) bindings[6]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[17]
            , (ImageButton) bindings[5]
            , (CheckBox) bindings[4]
            , (ImageButton) bindings[10]
            , (ImageView) bindings[23]
            , (View) bindings[16]
            , (View) bindings[18]
            , (RelativeLayout) bindings[20]
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[8]
            , (TextView) bindings[3]
            , (ImageButton) bindings[11]
            , (TextView) bindings[2]
            , (ImageButton) bindings[7]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[1]
            , (TimelineSurfaceView) bindings[13]
            , (ImageButton) bindings[15]
            , (ImageButton) bindings[14]
            );
        // Clears the tags mapBindings used to locate each bound view, now that this binding holds
        // direct references.
        this.backward.setTag(null);
        this.descriptionRecording.setTag(null);
        this.dummy.setTag(null);
        this.eventOnlyMode.setTag(null);
        this.forward.setTag(null);
        this.legendRecording.setTag(null);
        this.legendSmartVCA.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.nextEvent.setTag(null);
        this.playPauseButton.setTag(null);
        this.playbackDateTextView.setTag(null);
        this.playbackSpeedButton.setTag(null);
        this.playbackTimeTextView.setTag(null);
        this.previousEvent.setTag(null);
        this.snapshotImageView.setTag(null);
        this.timeGroup.setTag(null);
        this.timeline.setTag(null);
        this.timelineZoomInButton.setTag(null);
        this.timelineZoomOutButton.setTag(null);
        // Tags the root with this binding so it can later be looked up from its view.
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 8);
        mCallback56 = new OnClickListener(this, 9);
        mCallback49 = new OnClickListener(this, 2);
        mCallback52 = new OnClickListener(this, 5);
        mCallback54 = new OnClickListener(this, 7);
        mCallback53 = new OnClickListener(this, 6);
        mCallback50 = new OnClickListener(this, 3);
        mCallback48 = new OnClickListener(this, 1);
        mCallback51 = new OnClickListener(this, 4);
        mCallback57 = new OnClickListener(this, 10);
        // Replaces the all-ones starting flags with the invalidate-all bit alone and schedules the
        // first pass. 0x10000 is in every mask tested by executeBindings, so the first pass binds
        // every view and attaches all click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR drops any pending single bits, which is harmless because
        // 0x10000 alone already selects every block.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, a LiveData change or
            // invalidateAll. This includes the state right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same variable ids each setter passes to notifyPropertyChanged. An id
        // not listed returns false and changes nothing. A listed id with a value of the wrong type
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        if (70 == variableId) {
            setTimelineControl((TimelineControl) variable);
        }
        else if (39 == variableId) {
            setMessageRangeControl((MessageRangeControl) variable);
        }
        else if (83 == variableId) {
            setViewCellControl((ViewCellControl) variable);
        }
        else if (84 == variableId) {
            setViewModel((SingleChannelViewModel) variable);
        }
        else if (46 == variableId) {
            // The bound value is the Companion object of OrganizationInfo; executeBindings reads
            // isFreePlan from it.
            setOrganizationInfo((OrganizationInfo.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimelineControl(@Nullable TimelineControl timelineControl) {
        // Stores the reference before marking bit 0x800, so the pass scheduled below reads the new
        // control. Bit 0x800 reruns all four timeline blocks and moves the observers in slots 5,
        // 6, 9 and 10 to the new control's LiveData. Null is accepted: both zoom buttons then turn
        // unclickable with the icon01 tint, the thumbnail goes, and the date and time adapters get
        // a null Instant.
        this.mTimelineControl = timelineControl;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies property observers of this binding that variable 70 changed. requestRebind then
        // schedules executeBindings rather than running it here; the other four setters follow the
        // same order.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setMessageRangeControl(@Nullable MessageRangeControl messageRangeControl) {
        // Bit 0x1000 reruns the previous-range, next-range and event-only blocks, moving slots 3,
        // 4 and 7 to the new control's LiveData.
        this.mMessageRangeControl = messageRangeControl;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setViewCellControl(@Nullable ViewCellControl viewCellControl) {
        // Bit 0x2000 reruns the play/pause drawable and the speed-button blocks, moving slots 0
        // and 2.
        this.mViewCellControl = viewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SingleChannelViewModel viewModel) {
        // Bit 0x4000 sits in both masks 0x14102 and 0x1c000. A new view model therefore rereads
        // fullscreen and bottom navigation for the timeline visibility, and the device type for
        // the recording legend.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setOrganizationInfo(@Nullable OrganizationInfo.Companion organizationInfo) {
        // Bit 0x8000 reruns the free-plan checks, which decide the visibility of the speed button,
        // the dummy view and the recording legend.
        this.mOrganizationInfo = organizationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData in one of the 11 slots changes, and the slot number
        // picks the handler. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCellControlShowPlayButton((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBottomNavigationTarget((MutableLiveData<BottomNavigation>) object, fieldId);
            case 2 :
                return onChangeViewCellControlStreamingStatus((MutableLiveData<StreamStatus>) object, fieldId);
            case 3 :
                return onChangeMessageRangeControlHasPreviousMessageRange((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeMessageRangeControlHasNextMessageRange((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeTimelineControlIndicatorDateTime((MutableLiveData<Instant>) object, fieldId);
            case 6 :
                return onChangeTimelineControlEnableZoomOut((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeMessageRangeControlEventOnlyMode((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelOrientationControlFullscreen((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeTimelineControlEnableZoomIn((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeTimelineControlShowThumbnail((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCellControlShowPlayButton(MutableLiveData<Boolean> viewCellControlShowPlayButton, int fieldId) {
        // LiveData changes arrive with field id 0, and any other id is ignored. Bit 0x1 reruns
        // only the play/pause drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomNavigationTarget(MutableLiveData<BottomNavigation> viewModelBottomNavigationTarget, int fieldId) {
        // Bit 0x2 enters the timeline visibility block. The bottom-navigation value is only reread
        // there in a pass where fullscreen is false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlStreamingStatus(MutableLiveData<StreamStatus> viewCellControlStreamingStatus, int fieldId) {
        // Bit 0x4 reruns the speed button's tint and clickability from the streaming status.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageRangeControlHasPreviousMessageRange(MutableLiveData<Boolean> messageRangeControlHasPreviousMessageRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageRangeControlHasNextMessageRange(MutableLiveData<Boolean> messageRangeControlHasNextMessageRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimelineControlIndicatorDateTime(MutableLiveData<Instant> timelineControlIndicatorDateTime, int fieldId) {
        // Example: a new Instant sets 0x20. That passes the 0x10e60 and 0x10820 checks but fails
        // 0x10840, 0x10a00 and 0x10c00, so only the date and time text views are updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimelineControlEnableZoomOut(MutableLiveData<Boolean> timelineControlEnableZoomOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageRangeControlEventOnlyMode(MutableLiveData<Boolean> messageRangeControlEventOnlyMode, int fieldId) {
        // Bit 0x80 reruns the checkbox state and the visibility swap between the seek buttons and
        // the event-navigation buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrientationControlFullscreen(MutableLiveData<Boolean> viewModelOrientationControlFullscreen, int fieldId) {
        // Bit 0x100 reruns the timeline visibility block, which needs fullscreen and bottom
        // navigation together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimelineControlEnableZoomIn(MutableLiveData<Boolean> timelineControlEnableZoomIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimelineControlShowThumbnail(MutableLiveData<Boolean> timelineControlShowThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step. Changes arriving while this
            // pass runs set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the five fields to locals once, so every block in this pass works on the same
        // objects even if a setter runs meanwhile.
        TimelineControl timelineControl = mTimelineControl;
        MessageRangeControl messageRangeControl = mMessageRangeControl;
        ViewCellControl viewCellControl = mViewCellControl;
        SingleChannelViewModel viewModel = mViewModel;
        OrganizationInfo.Companion organizationInfo = mOrganizationInfo;
        Instant timelineControlIndicatorDateTime = null;
        boolean timelineControlEnableZoomOut = false;
        int timelineZoomOutTint = 0;
        boolean timelineControlEnableZoomIn = false;
        int timelineZoomInTint = 0;
        // The defaults are never shown on screen by a skipped block: each view update at the end
        // tests the same mask as the block that computed its value.
        int snapshotVisibility = 0;

        // Outer mask: invalidate-all, timelineControl, and its four LiveData bits 0x20, 0x40,
        // 0x200 and 0x400. Each inner block then checks its own property bit plus those two.
        if ((dirtyFlags & 0x10e60L) != 0) {

            if ((dirtyFlags & 0x10820L) != 0) {
                LiveData<Instant> indicatorDateTime = null;
                if (timelineControl != null) {
                    // read timelineControl.indicatorDateTime
                    indicatorDateTime = timelineControl.getIndicatorDateTime();
                }
                // Points slot 5 at the current LiveData, or clears it when there is none, so a
                // later date change sets bit 0x20.
                updateLiveDataRegistration(5, indicatorDateTime);

                if (indicatorDateTime != null) {
                    // read timelineControl.indicatorDateTime.getValue()
                    timelineControlIndicatorDateTime = indicatorDateTime.getValue();
                }
            }
            if ((dirtyFlags & 0x10840L) != 0) {
                LiveData<Boolean> enableZoomOut = null;
                if (timelineControl != null) {
                    // read timelineControl.enableZoomOut
                    enableZoomOut = timelineControl.getEnableZoomOut();
                }
                updateLiveDataRegistration(6, enableZoomOut);

                // safeUnbox turns a missing LiveData or a null value into false. That disables the
                // zoom-out button and picks the icon01 tint.
                timelineControlEnableZoomOut = safeUnbox(enableZoomOut != null ? enableZoomOut.getValue() : null);
                // Bits above 0x10000 record which branch a value took. In this method only
                // 0x80000000 and 0x100000000000 are tested again, to gate reads that depend on an
                // earlier value.
                if(timelineControlEnableZoomOut) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }

                    // read timelineControl.enableZoomOut ? icon15 : icon01
                    timelineZoomOutTint = timelineControlEnableZoomOut ? getColorFromResource(timelineZoomOutButton, R.color.icon15) : getColorFromResource(timelineZoomOutButton, R.color.icon01);
            }
            if ((dirtyFlags & 0x10a00L) != 0) {
                LiveData<Boolean> enableZoomIn = null;
                if (timelineControl != null) {
                    // read timelineControl.enableZoomIn
                    enableZoomIn = timelineControl.getEnableZoomIn();
                }
                updateLiveDataRegistration(9, enableZoomIn);

                // Same rule as zoom-out. True gives the icon15 tint and makes the button clickable
                // through setOnClick at the end; false or null gives icon01 and leaves it
                // unclickable.
                timelineControlEnableZoomIn = safeUnbox(enableZoomIn != null ? enableZoomIn.getValue() : null);
                if(timelineControlEnableZoomIn) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }

                    // read timelineControl.enableZoomIn ? icon15 : icon01
                    timelineZoomInTint = timelineControlEnableZoomIn ? getColorFromResource(timelineZoomInButton, R.color.icon15) : getColorFromResource(timelineZoomInButton, R.color.icon01);
            }
            if ((dirtyFlags & 0x10c00L) != 0) {
                LiveData<Boolean> showThumbnail = null;
                if (timelineControl != null) {
                    // read timelineControl.showThumbnail
                    showThumbnail = timelineControl.getShowThumbnail();
                }
                updateLiveDataRegistration(10, showThumbnail);

                // When the value is false or null, the thumbnail view becomes GONE, not INVISIBLE,
                // and gives up its layout space.
                boolean timelineControlShowThumbnail = safeUnbox(showThumbnail != null ? showThumbnail.getValue() : null);
                if(timelineControlShowThumbnail) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }

                    // read timelineControl.showThumbnail ? View.VISIBLE : View.GONE
                    snapshotVisibility = timelineControlShowThumbnail ? View.VISIBLE : View.GONE;
            }
        }

        boolean messageRangeControlHasPreviousMessageRange = false;
        int previousEventTint = 0;
        boolean messageRangeControlHasNextMessageRange = false;
        int nextEventTint = 0;
        boolean messageRangeControlEventOnlyMode = false;
        int eventNavigationVisibility = 0;
        int seekVisibility = 0;

        // Outer mask: invalidate-all, messageRangeControl, and its three LiveData bits 0x8, 0x10
        // and 0x80.
        if ((dirtyFlags & 0x11098L) != 0) {

            if ((dirtyFlags & 0x11008L) != 0) {
                LiveData<Boolean> hasPreviousMessageRange = null;
                if (messageRangeControl != null) {
                    // read messageRangeControl.hasPreviousMessageRange
                    hasPreviousMessageRange = messageRangeControl.getHasPreviousMessageRange();
                }
                updateLiveDataRegistration(3, hasPreviousMessageRange);

                // True gives the previous-event button the icon03 tint and makes it clickable.
                // False or null gives icon01 and makes it unclickable.
                messageRangeControlHasPreviousMessageRange = safeUnbox(hasPreviousMessageRange != null ? hasPreviousMessageRange.getValue() : null);
                if(messageRangeControlHasPreviousMessageRange) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }

                    // read messageRangeControl.hasPreviousMessageRange ? icon03 : icon01
                    previousEventTint = getColorFromResource(previousEvent, messageRangeControlHasPreviousMessageRange ? R.color.icon03 : R.color.icon01);
            }
            if ((dirtyFlags & 0x11010L) != 0) {
                LiveData<Boolean> hasNextMessageRange = null;
                if (messageRangeControl != null) {
                    // read messageRangeControl.hasNextMessageRange
                    hasNextMessageRange = messageRangeControl.getHasNextMessageRange();
                }
                updateLiveDataRegistration(4, hasNextMessageRange);

                // Same rule for the next-event button: icon03 and clickable only when a next range
                // exists.
                messageRangeControlHasNextMessageRange = safeUnbox(hasNextMessageRange != null ? hasNextMessageRange.getValue() : null);
                if(messageRangeControlHasNextMessageRange) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }

                    // read messageRangeControl.hasNextMessageRange ? icon03 : icon01
                    nextEventTint = messageRangeControlHasNextMessageRange ? getColorFromResource(nextEvent, R.color.icon03) : getColorFromResource(nextEvent, R.color.icon01);
            }
            if ((dirtyFlags & 0x11080L) != 0) {
                LiveData<Boolean> eventOnlyModeData = null;
                if (messageRangeControl != null) {
                    // read messageRangeControl.eventOnlyMode
                    eventOnlyModeData = messageRangeControl.getEventOnlyMode();
                }
                updateLiveDataRegistration(7, eventOnlyModeData);

                // One value drives two opposite visibilities. True shows the previous and next
                // event buttons and hides backward and forward; false or null does the reverse.
                // This keeps exactly one pair visible.
                messageRangeControlEventOnlyMode = safeUnbox(eventOnlyModeData != null ? eventOnlyModeData.getValue() : null);
                if(messageRangeControlEventOnlyMode) {
                        dirtyFlags |= 0x11000000000L;
                }
                else {
                        dirtyFlags |= 0x8800000000L;
                }

                    // read messageRangeControl.eventOnlyMode ? View.VISIBLE : View.GONE
                    eventNavigationVisibility = messageRangeControlEventOnlyMode ? View.VISIBLE : View.GONE;
                    // read messageRangeControl.eventOnlyMode ? View.GONE : View.VISIBLE
                    seekVisibility = messageRangeControlEventOnlyMode ? View.GONE : View.VISIBLE;
            }
        }

        Drawable playPauseDrawable = null;
        boolean streamConnected = false;
        int playbackSpeedTint = 0;

        // Outer mask: invalidate-all, viewCellControl, and its bits 0x1 and 0x4.
        if ((dirtyFlags & 0x12005L) != 0) {

            if ((dirtyFlags & 0x12001L) != 0) {
                LiveData<Boolean> showPlayButton = null;
                if (viewCellControl != null) {
                    // read viewCellControl.showPlayButton
                    showPlayButton = viewCellControl.getShowPlayButton();
                }
                updateLiveDataRegistration(0, showPlayButton);

                // True shows the play icon, and false or null the pause icon. Both drawables are
                // loaded through AppCompatResources with the button's own context.
                boolean viewCellControlShowPlayButton = safeUnbox(showPlayButton != null ? showPlayButton.getValue() : null);
                if(viewCellControlShowPlayButton) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }

                    // read viewCellControl.showPlayButton ? play : pause
                    playPauseDrawable = viewCellControlShowPlayButton ? AppCompatResources.getDrawable(playPauseButton.getContext(), R.drawable.icon_general_play_1st_solid) : AppCompatResources.getDrawable(playPauseButton.getContext(), R.drawable.icon_general_pause_hint_solid);
            }
            if ((dirtyFlags & 0x12004L) != 0) {
                LiveData<StreamStatus> streamingStatus = null;
                if (viewCellControl != null) {
                    // read viewCellControl.streamingStatus
                    streamingStatus = viewCellControl.getStreamingStatus();
                }
                updateLiveDataRegistration(2, streamingStatus);

                    // read viewCellControl.streamingStatus instanceof StreamStatus.Connected
                    streamConnected = (streamingStatus != null ? streamingStatus.getValue() : null) instanceof StreamStatus.Connected;
                // Only a StreamStatus.Connected value enables the speed button, with the icon03
                // tint and clickable true. Any other status, a null value or a missing LiveData
                // gives icon01 and clickable false.
                if(streamConnected) {
                        dirtyFlags |= 0x400004000000L;
                }
                else {
                        dirtyFlags |= 0x200002000000L;
                }

                    // read viewCellControl.streamingStatus instanceof StreamStatus.Connected ? icon03 : icon01
                    playbackSpeedTint = getColorFromResource(playbackSpeedButton, streamConnected ? R.color.icon03 : R.color.icon01);
            }
        }

        boolean orientationControlFullscreen = false;
        // Runs for invalidate-all or the viewModel, fullscreen or bottomNavigationTarget bits. A
        // null view model or orientation control leaves fullscreen false.
        if ((dirtyFlags & 0x14102L) != 0) {
                OrientationControl orientationControl = null;
                if (viewModel != null) {
                    // read viewModel.orientationControl
                    orientationControl = viewModel.getOrientationControl();
                }
                LiveData<Boolean> fullscreen = null;
                if (orientationControl != null) {
                    // read viewModel.orientationControl.fullscreen
                    fullscreen = orientationControl.getFullscreen();
                }
                updateLiveDataRegistration(8, fullscreen);

                orientationControlFullscreen = safeUnbox(fullscreen != null ? fullscreen.getValue() : null);
                // bottomNavigationTarget is only read when not in fullscreen
                if(orientationControlFullscreen) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        // Bit 0x80000000 gates the bottomNavigationTarget block below. When
                        // fullscreen is true, both the read and the slot 1 re-registration are
                        // skipped for this pass, because the timeline is hidden either way.
                        dirtyFlags |= 0x80000000L;
                }
        }

        boolean notFreePlan = false;
        int playbackSpeedVisibility = 0;
        int dummyVisibility = 0;
        // Runs for invalidate-all or the viewModel or organizationInfo bits. A null
        // organizationInfo counts as a paid plan, since freePlan stays false.
        if ((dirtyFlags & 0x1c000L) != 0) {
                boolean freePlan = false;
                if (organizationInfo != null) {
                    // read organizationInfo.isFreePlan
                    freePlan = organizationInfo.isFreePlan();
                }
                if((dirtyFlags & 0x18000L) != 0) {
                    if(freePlan) {
                            dirtyFlags |= 0x4001000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000800000L;
                    }
                }
                // These two visibilities depend only on organizationInfo, so they are limited to
                // invalidate-all or bit 0x8000 and skipped when only the view model changed. A
                // free plan sets both views to GONE. Otherwise the speed button shows and the
                // dummy stays INVISIBLE, keeping its space.
                if((dirtyFlags & 0x18000L) != 0) {
                        // read organizationInfo.isFreePlan ? View.GONE : View.VISIBLE
                        playbackSpeedVisibility = freePlan ? View.GONE : View.VISIBLE;
                        // read organizationInfo.isFreePlan ? View.GONE : View.INVISIBLE
                        dummyVisibility = freePlan ? View.GONE : View.INVISIBLE;
                }
                notFreePlan = !freePlan;
                // device type is only read when the plan is not free
                if(notFreePlan) {
                        // Bit 0x100000000000 is the gate for the device read. On a free plan
                        // cameraDevice stays false, which also forces the recording legend to
                        // GONE.
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
        }

        boolean bottomNavigationLive = false;
        boolean cameraDevice = false;
        // Mask of the two gate bits set above: not fullscreen (0x80000000) and not free plan
        // (0x100000000000).
        if ((dirtyFlags & 0x100080000000L) != 0) {

            if ((dirtyFlags & 0x80000000L) != 0) {
                LiveData<BottomNavigation> bottomNavigationTarget = null;
                if (viewModel != null) {
                    // read viewModel.bottomNavigationTarget
                    bottomNavigationTarget = viewModel.getBottomNavigationTarget();
                }
                // Slot 1 is only re-registered on passes that reach this block, that is, when
                // fullscreen is false.
                updateLiveDataRegistration(1, bottomNavigationTarget);

                    // read viewModel.bottomNavigationTarget.getValue() == BottomNavigation.Live
                    bottomNavigationLive = (bottomNavigationTarget != null ? bottomNavigationTarget.getValue() : null) == BottomNavigation.Live;
            }
            // Taken only when the plan is not free. A null view model, a null device or a null
            // thing type all make cameraDevice false.
            if ((dirtyFlags & 0x100000000000L) != 0) {
                DeviceItem viewModelDevice = null;
                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                    // read viewModel.device.thingType == DeviceType.camera
                    cameraDevice = (viewModelDevice != null ? viewModelDevice.getThingType() : null) == DeviceType.camera;
            }
        }

        int timelineVisibility = 0;
        if ((dirtyFlags & 0x14102L) != 0) {
                // Example: fullscreen false with target Live gives true, so the timeline is GONE.
                // With fullscreen true the result is also GONE: the target is never read, and
                // bottomNavigationLive keeps its false default.
                boolean hideTimeline = orientationControlFullscreen || bottomNavigationLive;
                if(hideTimeline) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
                    // read (fullscreen || bottomNavigationTarget == Live) ? View.GONE : View.VISIBLE
                    timelineVisibility = hideTimeline ? View.GONE : View.VISIBLE;
        }

        int recordingLegendVisibility = 0;
        if ((dirtyFlags & 0x1c000L) != 0) {
                // Example: a paid plan on a camera device makes the three legend views and
                // mboundView19 VISIBLE, while a free plan or any other thing type makes them GONE.
                // A change to organizationInfo alone rereads the device too, because the
                // 0x100000000000 gate is set again in this pass.
                boolean showRecordingLegend = notFreePlan && cameraDevice;
                if(showRecordingLegend) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
                    // read (!isFreePlan && device is camera) ? View.VISIBLE : View.GONE
                    recordingLegendVisibility = showRecordingLegend ? View.VISIBLE : View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x10000L) != 0) {
            // Runs only on the invalidate-all pass. It sets fixed icon03 tints on backward and
            // forward and attaches click listeners to eight views, using the app's
            // setDebounceClick for seven of them. The zoom buttons are left to their own blocks,
            // because their listener is attached together with a clickable flag.
            BindingAdaptersKt.setTint(this.backward, getColorFromResource(this.backward, R.color.icon03));
            BindingAdaptersKt.setDebounceClick(this.backward, mCallback50);
            // The checkbox gets a plain click listener calling viewModel.toggleEventOnlyMode() as
            // well as the inverse checked listener that writes messageRangeControl.eventOnlyMode.
            this.eventOnlyMode.setOnClickListener(mCallback49);
            CompoundButtonBindingAdapter.setListeners(this.eventOnlyMode, null, eventOnlyModeandroidCheckedAttrChanged);
            BindingAdaptersKt.setTint(this.forward, getColorFromResource(this.forward, R.color.icon03));
            BindingAdaptersKt.setDebounceClick(this.forward, mCallback54);
            BindingAdaptersKt.setDebounceClick(this.nextEvent, mCallback53);
            BindingAdaptersKt.setDebounceClick(this.playPauseButton, mCallback52);
            BindingAdaptersKt.setDebounceClick(this.playbackSpeedButton, mCallback55);
            BindingAdaptersKt.setDebounceClick(this.previousEvent, mCallback51);
            BindingAdaptersKt.setDebounceClick(this.timeGroup, mCallback48);
        }
        // This block runs after the listener block in the same pass, so the visibility and
        // clickability set here and below are the state left on the views.
        if ((dirtyFlags & 0x11080L) != 0) {
            this.backward.setVisibility(seekVisibility);
            // The adapter only changes the box when the value differs, so writing back the value
            // the user just set does not fire the inverse listener again.
            CompoundButtonBindingAdapter.setChecked(this.eventOnlyMode, messageRangeControlEventOnlyMode);
            this.forward.setVisibility(seekVisibility);
            this.nextEvent.setVisibility(eventNavigationVisibility);
            this.previousEvent.setVisibility(eventNavigationVisibility);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // The three legend views and mboundView19 always share one visibility value.
            this.descriptionRecording.setVisibility(recordingLegendVisibility);
            this.legendRecording.setVisibility(recordingLegendVisibility);
            this.legendSmartVCA.setVisibility(recordingLegendVisibility);
            this.mboundView19.setVisibility(recordingLegendVisibility);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.dummy.setVisibility(dummyVisibility);
            this.playbackSpeedButton.setVisibility(playbackSpeedVisibility);
        }
        if ((dirtyFlags & 0x11010L) != 0) {
            BindingAdaptersKt.setTint(this.nextEvent, nextEventTint);
            // Clickability follows hasNextMessageRange. While there is no next range, touch clicks
            // do not reach the debounced listener.
            this.nextEvent.setClickable(messageRangeControlHasNextMessageRange);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playPauseButton, playPauseDrawable);
        }
        if ((dirtyFlags & 0x10820L) != 0) {
            // Both adapters receive the same Instant. It is null when there is no control, no
            // LiveData or no value.
            BindingAdaptersKt.setDateString(this.playbackDateTextView, timelineControlIndicatorDateTime);
            BindingAdaptersKt.setTimeString(this.playbackTimeTextView, timelineControlIndicatorDateTime);
        }
        if ((dirtyFlags & 0x12004L) != 0) {
            BindingAdaptersKt.setTint(this.playbackSpeedButton, playbackSpeedTint);
            // Clickability follows the Connected check computed with the tint, so the speed menu
            // opens only while the stream is connected.
            this.playbackSpeedButton.setClickable(streamConnected);
        }
        if ((dirtyFlags & 0x11008L) != 0) {
            BindingAdaptersKt.setTint(this.previousEvent, previousEventTint);
            // Clickability follows hasPreviousMessageRange, mirroring the next-event button.
            this.previousEvent.setClickable(messageRangeControlHasPreviousMessageRange);
        }
        if ((dirtyFlags & 0x10c00L) != 0) {
            this.snapshotImageView.setVisibility(snapshotVisibility);
        }
        if ((dirtyFlags & 0x14102L) != 0) {
            // The timeline view takes the single value derived from fullscreen and bottom
            // navigation.
            this.timeline.setVisibility(timelineVisibility);
        }
        if ((dirtyFlags & 0x10a00L) != 0) {
            BindingAdaptersKt.setTint(this.timelineZoomInButton, timelineZoomInTint);
            // ViewBindingAdapter.setOnClick attaches the listener and sets clickable from
            // enableZoomIn in one call, so the disabled state always comes with the icon01 tint.
            ViewBindingAdapter.setOnClick(this.timelineZoomInButton, mCallback57, timelineControlEnableZoomIn);
        }
        if ((dirtyFlags & 0x10840L) != 0) {
            BindingAdaptersKt.setTint(this.timelineZoomOutButton, timelineZoomOutTint);
            // Zoom-out uses the same pattern with enableZoomOut and source id 9.
            ViewBindingAdapter.setOnClick(this.timelineZoomOutButton, mCallback56, timelineControlEnableZoomOut);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Routes the source ids fixed in the constructor. Id 1 comes from timeGroup and 2 from the
        // checkbox; 3 and 7 are backward and forward, 4 and 6 previous and next range, and 5
        // play/pause. Id 8 opens the speed menu on the view model, and 9 and 10 zoom the timeline
        // control out and in. Each case reads its field at click time and does nothing while it is
        // null, and an unknown id is ignored.
        switch(sourceId) {
            case 8: {
                SingleChannelViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showPlaybackSpeedMenu();
                }
                break;
            }
            case 9: {
                TimelineControl timelineControl = mTimelineControl;
                if (timelineControl != null) {
                    timelineControl.zoomOut();
                }
                break;
            }
            case 2: {
                SingleChannelViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleEventOnlyMode();
                }
                break;
            }
            case 5: {
                SingleChannelViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickPlayPauseButton();
                }
                break;
            }
            case 6: {
                SingleChannelViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickNextMessageRange();
                }
                break;
            }
            case 3: {
                SingleChannelViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // False belongs to the backward button's listener, id 3; the forward button's
                    // listener, id 7, passes true.
                    viewModel.clickTowardButton(false);
                }
                break;
            }
            case 1: {
                SingleChannelViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickCalendarButton();
                }
                break;
            }
            case 4: {
                SingleChannelViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickPreviousMessageRange();
                }
                break;
            }
            case 7: {
                SingleChannelViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickTowardButton(true);
                }
                break;
            }
            case 10: {
                TimelineControl timelineControl = mTimelineControl;
                if (timelineControl != null) {
                    // Zoom-in is reached only while the button is clickable, which the binding
                    // ties to enableZoomIn being true.
                    timelineControl.zoomIn();
                }
                break;
            }
        }
    }
}
