/*
 * Binds the message detail screen's views to a FeatureToggle, a MessageDetail and a
 * MessageDetailViewModel, and passes the view model on to the included feedback popup binding.
 * Each setter stores its input, sets one bit in mDirtyFlags and asks for a rebind. A change to one
 * of the view model's LiveData values arrives through onFieldChange, which sets the bit for that
 * slot. executeBindings takes and clears the bits under the lock, reruns only the branches whose
 * masks meet them, and re-registers each LiveData slot as it reads it. The popup is invalidated,
 * given the lifecycle owner and the view model together with this binding, and executed at the end
 * of each pass.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.BindingAdaptersKt;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.common.FeatureToggle;
import com.telvelia.vortex.main.message.MessageDetail;
import com.telvelia.vortex.messagedetail.MessageDetailViewModel;

/**
 * Binds fragment_message_detail to the message, its MessageDetailViewModel and the FeatureToggle.
 * The live and playback buttons follow the toggle's messageLive and messagePlayback answers for the
 * message's device and type; the report button, the feedback hint and the snooze button follow the
 * view model's LiveData. Bit meanings are listed at the end of the class.
 */
public class FragmentMessageDetailBindingImpl extends FragmentMessageDetailBinding {

    /**
     * mapBindings reads this table to build the feedback popup's child binding while it walks the
     * inflated tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 1-8 hold views with expressions (found by tag), 9 the feedback popup included
        // under the root, and 10-21 views reached only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 0, the root CoordinatorLayout, is the parent of the include, and the included
        // layout's binding is put at slot 9 of the array that mapBindings returns.
        sIncludes.setIncludes(0,
            new String[] {"layout_feedback_popup"},
            new int[] {9},
            new int[] {R.layout.layout_feedback_popup});
        // Each slot number here must match the cast in the private constructor; for example,
        // closeButton at 11 becomes the ImageButton argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 10);
        sViewsWithIds.put(R.id.closeButton, 11);
        sViewsWithIds.put(R.id.thumbnailImageView, 12);
        sViewsWithIds.put(R.id.illustrationImageView, 13);
        sViewsWithIds.put(R.id.detailDescriptionLayout, 14);
        sViewsWithIds.put(R.id.dragHandle, 15);
        sViewsWithIds.put(R.id.descriptionTitleTextView, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.hintIcon, 18);
        sViewsWithIds.put(R.id.reportHintIcon, 19);
        sViewsWithIds.put(R.id.descriptionInfoListView, 20);
        sViewsWithIds.put(R.id.liveAndPlaybackButtonLayout, 21);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * The TextView at slot 3 has no public field, and executeBindings writes the message time into
     * it through setDateTimeString.
     */
    @NonNull
    private final TextView mboundView3;

    /**
     * mapBindings walks the inflated tree once and returns a 22-element array, which the private
     * constructor unpacks by slot.
     */
    public FragmentMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, matching onFieldChange: 0 canReportOrResolved, 1
        // isSnoozedMessage, 2 isReportFalseEvent, 3 the feedback popup binding.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[5]
            , (ImageButton) bindings[11]
            , (ListView) bindings[20]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[14]
            , (View) bindings[17]
            , (RelativeLayout) bindings[15]
            , (LayoutFeedbackPopupBinding) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[4]
            , (ImageView) bindings[18]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[21]
            , (ButtonSolidLargePrimary) bindings[7]
            , (ButtonSolidLargePrimary) bindings[8]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[19]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to find the views with expressions.
        this.alreadyFeedbackHint.setTag(null);
        // Registering the popup as a contained binding routes its own rebind requests through this
        // binding. Its expressions still run only through executeBindingsOn at the end of
        // executeBindings.
        setContainedBinding(this.feedbackPopupMenu);
        this.hint.setTag(null);
        this.liveButton.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.playbackButton.setTag(null);
        this.reportButton.setTag(null);
        this.setupSnoozeButton.setTag(null);
        this.wizardHint.setTag(null);
        // Tags the root view with this binding so that a later lookup on the same view returns it
        // instead of mapping the tree again.
        setRootTag(root);
        // Schedules the first full pass; until executeBindings runs, none of the bound views show
        // data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so one pass binds everything.
                mDirtyFlags = 0x80L;
        }
        // The popup is invalidated as well, so its own expressions rebind in the executeBindingsOn
        // call at the end of the next pass.
        feedbackPopupMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the popup counts too, so this returns true when this binding is clean
        // but the popup is dirty.
        if (feedbackPopupMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the variable id; an unknown id changes nothing and returns false, which tells
     * the caller that the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23: featureToggle, 38: messageDetail, 84: viewModel
        if (23 == variableId) {
            setFeatureToggle((FeatureToggle) variable);
        }
        else if (38 == variableId) {
            setMessageDetail((MessageDetail) variable);
        }
        else if (84 == variableId) {
            setViewModel((MessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 falls in masks 0x90 and 0xf0, so a new toggle reruns the snooze button's visibility
     * and the live and playback button states.
     */
    @Override
    public void setFeatureToggle(@Nullable FeatureToggle featureToggle) {
        this.mFeatureToggle = featureToggle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls in masks 0xa0 and 0xf0, so the time, the hint text and the live and playback
     * states are all recomputed.
     */
    @Override
    public void setMessageDetail(@Nullable MessageDetail messageDetail) {
        this.mMessageDetail = messageDetail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 0x40 falls in every view-model mask (0xc1, 0xc2, 0xc4, 0xf0, 0xc0), so all three
     * LiveData slots re-register against the new model and the popup receives it.
     */
    @Override
    public void setViewModel(@Nullable MessageDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The popup observes the same view model, so it follows the same lifecycle.
        feedbackPopupMenu.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * LiveData slot n maps to bit 1 << n. For example, an isSnoozedMessage change in slot 1 sets
     * 0x2, and only the 0xc2 branch reads that bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a whole-value change, marks a slot dirty.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
                synchronized(this) {
                        mDirtyFlags |= 1L << localFieldId;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read into locals once, so every branch in this pass works on the same
        // objects even if a setter runs meanwhile.
        FeatureToggle featureToggle = mFeatureToggle;
        MessageDetail messageDetail = mMessageDetail;
        MessageDetailViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelCanReportOrResolved = null;
        MutableLiveData<Boolean> viewModelIsSnoozedMessage = null;
        MutableLiveData<Boolean> viewModelIsReportFalseEvent = null;
        FeatureToggle.State liveState = null;
        FeatureToggle.State playbackState = null;

        // 0xc1 = canReportOrResolved, viewModel or a full invalidate
        if ((dirtyFlags & 0xc1L) != 0) {
                // With no view model, null is registered in slot 0, which drops the old
                // observation, and the report button is hidden because safeUnbox of null is false.
                if (viewModel != null) {
                    // read viewModel.canReportOrResolved
                    viewModelCanReportOrResolved = viewModel.getCanReportOrResolved();
                }
                // Registering links slot 0 to case 0 of onFieldChange, so each later value change
                // sets bit 0x1 and reruns only this branch.
                updateLiveDataRegistration(0, viewModelCanReportOrResolved);
                // read viewModel.canReportOrResolved.getValue() ? View.VISIBLE : View.GONE
                this.reportButton.setVisibility(ViewDataBinding.safeUnbox(viewModelCanReportOrResolved != null ? viewModelCanReportOrResolved.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        // 0xc2 = isSnoozedMessage, viewModel or a full invalidate
        if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSnoozedMessage
                    viewModelIsSnoozedMessage = viewModel.isSnoozedMessage();
                }
                // Slot 1 observes isSnoozedMessage. A null LiveData or a null value unboxes to
                // false, so the snooze button is shown as not selected.
                updateLiveDataRegistration(1, viewModelIsSnoozedMessage);
                // A snoozed message shows the snooze button selected.
                this.setupSnoozeButton.setSelected(ViewDataBinding.safeUnbox(viewModelIsSnoozedMessage != null ? viewModelIsSnoozedMessage.getValue() : null));
        }
        // 0xc4 = isReportFalseEvent, viewModel or a full invalidate
        if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isReportFalseEvent
                    viewModelIsReportFalseEvent = viewModel.isReportFalseEvent();
                }
                // Slot 2 observes isReportFalseEvent, and a null LiveData or a null value hides
                // the already-sent feedback hint.
                updateLiveDataRegistration(2, viewModelIsReportFalseEvent);
                // read viewModel.isReportFalseEvent.getValue() ? View.VISIBLE : View.GONE
                this.alreadyFeedbackHint.setVisibility(ViewDataBinding.safeUnbox(viewModelIsReportFalseEvent != null ? viewModelIsReportFalseEvent.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        // 0x90 = featureToggle or a full invalidate
        if ((dirtyFlags & 0x90L) != 0) {
                // read featureToggle.canSnoozeMessage() ? View.VISIBLE : View.GONE
                this.setupSnoozeButton.setVisibility(featureToggle != null && featureToggle.canSnoozeMessage() ? View.VISIBLE : View.GONE);
        }
        // 0xa0 = messageDetail or a full invalidate
        if ((dirtyFlags & 0xa0L) != 0) {
            // With a null message, the time view and the hint keep whatever they last showed.
            if (messageDetail != null) {
                BindingAdaptersKt.setDateTimeString(this.mboundView3, messageDetail.getTime());
                BindingAdaptersKt.setTextRes(this.hint, messageDetail.getHint());
            }
        }
        // 0xf0 = featureToggle, messageDetail, viewModel or a full invalidate
        if ((dirtyFlags & 0xf0L) != 0) {
            // If the toggle or the message is null, the live button, the playback button and the
            // wizard hint keep their previous state. A null view model still runs this branch and
            // passes a null device.
            if (featureToggle != null && messageDetail != null) {
                // read featureToggle.messageLive(viewModel.device, messageDetail.type)
                liveState = featureToggle.messageLive(viewModel != null ? viewModel.getDevice() : null, messageDetail.getType());
                // read featureToggle.messagePlayback(viewModel.device, messageDetail.type)
                playbackState = featureToggle.messagePlayback(viewModel != null ? viewModel.getDevice() : null, messageDetail.getType());
                BindingAdaptersKt.setToggle(this.liveButton, liveState);
                BindingAdaptersKt.setToggle(this.playbackButton, playbackState);
                // A device that still needs its setup wizard gets Disable for live, and the
                // wizard hint explains why.
                this.wizardHint.setVisibility(liveState == FeatureToggle.State.Disable ? View.VISIBLE : View.GONE);
            }
        }
        // 0xc0 = viewModel or a full invalidate
        if ((dirtyFlags & 0xc0L) != 0) {
            // Handing over the view model on every model change keeps this binding and the popup
            // on the same instance.
            this.feedbackPopupMenu.setViewModel(viewModel);
        }
        // The popup's pending bindings run after this pass, so they see the view model that was
        // set just above.
        executeBindingsOn(feedbackPopupMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canReportOrResolved
        flag 1 (0x2L): viewModel.isSnoozedMessage
        flag 2 (0x4L): viewModel.isReportFalseEvent
        flag 3 (0x8L): feedbackPopupMenu
        flag 4 (0x10L): featureToggle
        flag 5 (0x20L): messageDetail
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
