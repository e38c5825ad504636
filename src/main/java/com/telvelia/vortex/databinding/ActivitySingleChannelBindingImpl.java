/*
 * Keeps the single-channel screen's views in step with a SingleChannelViewModel, a FeatureToggle
 * and two ViewCellControl objects. Setters and LiveData change callbacks do not touch views. They
 * only record which inputs changed, as bits in mDirtyFlags, and request a rebind. executeBindings
 * then takes those bits, recomputes only the values whose masks they hit, and writes them to the
 * views. It also forwards inputs to the six included popup and hint bindings and runs their
 * bindings in the same pass. Clicks on the cancel, action and more buttons come back through
 * _internalCallbackOnClick and are passed to the view model.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.amplifyframework.datastore.generated.model.DeviceType;
import com.telvelia.vortex.R;
import com.telvelia.vortex.common.BindingAdaptersKt;
import com.telvelia.vortex.common.DeviceItem;
import com.telvelia.vortex.common.Event;
import com.telvelia.vortex.common.FeatureToggle;
import com.telvelia.vortex.common.OrganizationInfo;
import com.telvelia.vortex.singlechannel.OrientationControl;
import com.telvelia.vortex.singlechannel.SingleChannelStatus;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;
import com.telvelia.vortex.singlechannel.VideoQualityType;
import com.telvelia.vortex.singlechannel.ViewCellControl;

/**
 * Also acts as the click target for the three button listeners, which report a numeric source id
 * so one method can serve all of them.
 */
public class ActivitySingleChannelBindingImpl extends ActivitySingleChannelBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    /**
     * Records, for each parent slot in the bindings array, which included layouts it holds and in
     * which slots their bindings land.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the total number of binding slots, the same count passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Slot 0, cast in the constructor as singleChannelLayout, holds the snapshot hint include,
        // whose binding lands in slot 17.
        sIncludes.setIncludes(0, 
            new String[] {"layout_single_channel_snapshot_hint"},
            new int[] {17},
            new int[] {com.telvelia.vortex.R.layout.layout_single_channel_snapshot_hint});
        // Slot 11, the popupLayout, holds five includes in slots 12 to 16. The video quality popup
        // layout is listed twice: the constructor casts slot 13 as the live menu and slot 14 as
        // the playback menu.
        sIncludes.setIncludes(11, 
            new String[] {"layout_single_channel_more_popup", "layout_video_quality_popup", "layout_video_quality_popup", "layout_playback_speed_popup", "bottom_sheet_archive_or_export"},
            new int[] {12, 13, 14, 15, 16},
            new int[] {com.telvelia.vortex.R.layout.layout_single_channel_more_popup,
                com.telvelia.vortex.R.layout.layout_video_quality_popup,
                com.telvelia.vortex.R.layout.layout_video_quality_popup,
                com.telvelia.vortex.R.layout.layout_playback_speed_popup,
                com.telvelia.vortex.R.layout.bottom_sheet_archive_or_export});
        // No extra views are mapped by id, so the bindings array holds only the layout's bound
        // views and the included bindings listed above.
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x1000 equal 1 << localFieldId from onFieldChange. 0x2000 is the feature toggle,
     * 0x4000 the playback cell control, 0x8000 the live cell control, 0x10000 the view model and
     * 0x40000 a full invalidation. It is read and written only under synchronized(this). The
     * constructor's invalidateAll replaces the initial -1 with 0x40000.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Listener for the more button; it reports source id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Listener for the cancel button; it reports source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    /**
     * mapBindings walks the inflated root, using sIncludes, and fills an 18-slot array. The
     * private constructor then casts its entries into typed fields.
     */
    public ActivitySingleChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySingleChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable slots, matching the ids 0 to 12 handled in
        // onFieldChange. The order of the casted slots must match the parameter order of the base
        // class constructor, or fields receive the wrong views and the casts fail.
        super(bindingComponent, root, 13
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[10]
            , (android.view.View) bindings[9]
            , (com.telvelia.vortex.databinding.BottomSheetArchiveOrExportBinding) bindings[16]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.telvelia.vortex.databinding.LayoutVideoQualityPopupBinding) bindings[13]
            , (android.widget.ImageButton) bindings[6]
            , (com.telvelia.vortex.databinding.LayoutPlaybackSpeedPopupBinding) bindings[15]
            , (com.telvelia.vortex.databinding.LayoutVideoQualityPopupBinding) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.telvelia.vortex.databinding.LayoutSingleChannelMorePopupBinding) bindings[12]
            , (com.telvelia.vortex.databinding.LayoutSingleChannelSnapshotHintBinding) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Once mapBindings has located the bound views, their layout tags are no longer needed, so
        // each is cleared.
        this.actionButton.setTag(null);
        this.archivingHint.setTag(null);
        this.bottomNavigationView.setTag(null);
        this.bottomNavigationViewDivider.setTag(null);
        // Included bindings are attached as children instead of having tags cleared, so their own
        // dirty state and lifecycle can be driven from this binding.
        setContainedBinding(this.bottomSheetArchiveOrExport);
        this.cancelButton.setTag(null);
        this.hostFrameLayout.setTag(null);
        setContainedBinding(this.liveVideoQualityPopupMenu);
        this.moreButton.setTag(null);
        setContainedBinding(this.playbackSpeedPopupMenu);
        setContainedBinding(this.playbackVideoQualityPopupMenu);
        this.popupLayout.setTag(null);
        this.singleChannelLayout.setTag(null);
        setContainedBinding(this.singleChannelMorePopupMenu);
        setContainedBinding(this.snapshotHintLayout);
        this.titleLayout.setTag(null);
        this.titleLayoutDivider.setTag(null);
        this.titleTextView.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback37 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and listener exists, so the first executeBindings pass
        // computes and writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40000 is part of every mask tested in executeBindings, so this single bit
                // makes the next pass recompute and rewrite everything. It replaces rather than
                // ORs the old flags because any earlier bits are covered by the full pass.
                mDirtyFlags = 0x40000L;
        }
        // The included bindings are invalidated too, because executeBindings runs them through
        // executeBindingsOn and they must also redraw fully.
        singleChannelMorePopupMenu.invalidateAll();
        liveVideoQualityPopupMenu.invalidateAll();
        playbackVideoQualityPopupMenu.invalidateAll();
        playbackSpeedPopupMenu.invalidateAll();
        bottomSheetArchiveOrExport.invalidateAll();
        snapshotHintLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; only when they are clear are the six
            // included bindings asked in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (singleChannelMorePopupMenu.hasPendingBindings()) {
            return true;
        }
        if (liveVideoQualityPopupMenu.hasPendingBindings()) {
            return true;
        }
        if (playbackVideoQualityPopupMenu.hasPendingBindings()) {
            return true;
        }
        if (playbackSpeedPopupMenu.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetArchiveOrExport.hasPendingBindings()) {
            return true;
        }
        if (snapshotHintLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same values the setters pass to notifyPropertyChanged: 23 feature
        // toggle, 48 playback cell control, 33 live cell control and 84 view model. A variable of
        // the wrong type fails with ClassCastException at the cast. Unknown ids return false so
        // the caller knows the variable was not taken.
        if (23 == variableId) {
            setFeatureToggle((com.telvelia.vortex.common.FeatureToggle) variable);
        }
        else if (48 == variableId) {
            setPlaybackViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (33 == variableId) {
            setLiveViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.singlechannel.SingleChannelViewModel) variable);
        }
        else if (46 == variableId) {
            // 46 maps to organization info, whose setter stores the value and does nothing more.
            setOrganizationInfo((com.telvelia.vortex.common.OrganizationInfo.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureToggle(@Nullable com.telvelia.vortex.common.FeatureToggle FeatureToggle) {
        this.mFeatureToggle = FeatureToggle;
        synchronized(this) {
            // The field is assigned before the bit is set, so a pass that sees 0x2000 reads the
            // new toggle. The bit feeds mask 0x52000, which drives archive/export and action
            // button visibility, and mask 0x42000, which forwards the toggle to the more popup and
            // the archive/export sheet.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setPlaybackViewCellControl(@Nullable ViewCellControl PlaybackViewCellControl) {
        this.mPlaybackViewCellControl = PlaybackViewCellControl;
        synchronized(this) {
            // 0x4000 is matched only by mask 0x44000, which forwards this control to the playback
            // speed and playback video quality popups.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLiveViewCellControl(@Nullable ViewCellControl LiveViewCellControl) {
        this.mLiveViewCellControl = LiveViewCellControl;
        synchronized(this) {
            // 0x8000 is matched only by mask 0x48000, which forwards this control to the live
            // video quality popup.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SingleChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10000 is in almost every mask in executeBindings. A new view model therefore
            // rereads all its state, re-registers every LiveData slot and is forwarded to the
            // included bindings.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setOrganizationInfo(@Nullable OrganizationInfo.Companion OrganizationInfo) {
        // Unlike the other setters, this one sets no dirty bit, sends no property notification and
        // requests no rebind, so setting it alone schedules no view update.
        this.mOrganizationInfo = OrganizationInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so their LiveData observation starts and
        // stops with this screen's.
        super.setLifecycleOwner(lifecycleOwner);
        singleChannelMorePopupMenu.setLifecycleOwner(lifecycleOwner);
        liveVideoQualityPopupMenu.setLifecycleOwner(lifecycleOwner);
        playbackVideoQualityPopupMenu.setLifecycleOwner(lifecycleOwner);
        playbackSpeedPopupMenu.setLifecycleOwner(lifecycleOwner);
        bottomSheetArchiveOrExport.setLifecycleOwner(lifecycleOwner);
        snapshotHintLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 2 live
        // popup state, 3 archiving, 4 status, 6 snapshot success, 9 fullscreen, 10 playback popup
        // state and 12 operation button. The remaining slots belong to included bindings. Each
        // handler sets bit 1 << localFieldId; for example, slot 9 sets 0x200. A true result means
        // a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveVideoQualityPopupMenu((com.telvelia.vortex.databinding.LayoutVideoQualityPopupBinding) object, fieldId);
            case 1 :
                return onChangeSingleChannelMorePopupMenu((com.telvelia.vortex.databinding.LayoutSingleChannelMorePopupBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLiveVideoQualityPopupState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsArchiving((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangePlaybackSpeedPopupMenu((com.telvelia.vortex.databinding.LayoutPlaybackSpeedPopupBinding) object, fieldId);
            case 6 :
                return onChangeViewModelShowSaveSnapshotSuccess((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeSnapshotHintLayout((com.telvelia.vortex.databinding.LayoutSingleChannelSnapshotHintBinding) object, fieldId);
            case 8 :
                return onChangeBottomSheetArchiveOrExport((com.telvelia.vortex.databinding.BottomSheetArchiveOrExportBinding) object, fieldId);
            case 9 :
                return onChangeViewModelOrientationControlFullscreen((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelPlaybackVideoQualityPopupState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangePlaybackVideoQualityPopupMenu((com.telvelia.vortex.databinding.LayoutVideoQualityPopupBinding) object, fieldId);
            case 12 :
                return onChangeViewModelShowOperationButton((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveVideoQualityPopupMenu(com.telvelia.vortex.databinding.LayoutVideoQualityPopupBinding LiveVideoQualityPopupMenu, int fieldId) {
        // Only fieldId 0 counts as a change; any other field id leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleChannelMorePopupMenu(com.telvelia.vortex.databinding.LayoutSingleChannelMorePopupBinding SingleChannelMorePopupMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveVideoQualityPopupState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLiveVideoQualityPopupState, int fieldId) {
        // The same pattern is used for every LiveData slot. The value itself is not read here;
        // executeBindings reads it later.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsArchiving(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsArchiving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.Event<com.telvelia.vortex.singlechannel.SingleChannelStatus>> ViewModelStatus, int fieldId) {
        // Status (0x10) and snapshot success (0x40) share mask 0x50050 because both feed the
        // snapshot hint's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackSpeedPopupMenu(com.telvelia.vortex.databinding.LayoutPlaybackSpeedPopupBinding PlaybackSpeedPopupMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSaveSnapshotSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSaveSnapshotSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnapshotHintLayout(com.telvelia.vortex.databinding.LayoutSingleChannelSnapshotHintBinding SnapshotHintLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheetArchiveOrExport(com.telvelia.vortex.databinding.BottomSheetArchiveOrExportBinding BottomSheetArchiveOrExport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrientationControlFullscreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOrientationControlFullscreen, int fieldId) {
        // 0x200 drives the title and button colors, both dividers, bottom navigation visibility
        // and the host frame's fullscreen state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaybackVideoQualityPopupState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlaybackVideoQualityPopupState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackVideoQualityPopupMenu(com.telvelia.vortex.databinding.LayoutVideoQualityPopupBinding PlaybackVideoQualityPopupMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOperationButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowOperationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A setter or change callback that runs
        // during this pass sets fresh bits, which the next pass picks up instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works on one consistent set of
        // inputs.
        FeatureToggle featureToggle = mFeatureToggle;
        ViewCellControl playbackViewCellControl = mPlaybackViewCellControl;
        ViewCellControl liveViewCellControl = mLiveViewCellControl;
        SingleChannelViewModel viewModel = mViewModel;
        // 0x52000 is full invalidation, view model and feature toggle combined. These are the only
        // inputs the device, name and archive values depend on.
        long deviceOrToggleDirty = dirtyFlags & 0x52000L;
        boolean isProcessing;
        int titleLayoutBackgroundColor;
        boolean notFullscreen;
        VideoQualityType playbackQualityType1;
        VideoQualityType playbackQualityType2;
        String playbackQualityText1;
        String playbackQualityText2;
        String deviceName;
        Integer playbackPopupState;
        Integer livePopupState;
        int moreButtonTint;
        int cancelButtonTint;
        int actionButtonTint;
        int titleTextColor;
        boolean fullscreen;
        boolean archiveEnabled;
        int archivingHintVisibility;
        boolean playbackPermission;
        int fullscreenHiddenVisibility;
        DeviceItem device;

        // 0x5365c is the union of every first-phase mask: 0x40000, 0x10000, 0x2000, 0x1000, 0x400,
        // 0x200, 0x40, 0x10, 0x8 and 0x4. When none of these bits is set, everything falls to the
        // defaults in the final else branch.
        if ((dirtyFlags & 0x5365cL) != 0) {
            if (deviceOrToggleDirty != 0) {
                // read viewModel.getDevice()
                if (viewModel != null) {
                    // getDevice is a plain getter, not LiveData. A new device therefore shows only
                    // after a pass with the view model, toggle or full-invalidation bit.
                    device = viewModel.getDevice();
                } else {
                    device = null;
                }
                // Name and playback quality options depend only on the view model, so a
                // toggle-only change (0x2000) skips this and leaves them null. They are written
                // only under mask 0x50000, so the nulls are never applied.
                if ((dirtyFlags & 0x50000L) != 0) {
                    DeviceType thingType;
                    if (device != null) {
                        deviceName = device.getName();
                        thingType = device.getThingType();
                    } else {
                        thingType = null;
                        deviceName = null;
                    }
                    // With no device, thingType is null, the comparison is false, and the
                    // Hybrid/SD_only options are used.
                    boolean isNvrChannel = thingType == DeviceType.nvrchannel;
                    dirtyFlags |= isNvrChannel ? 72058762336141312L : 36029381168070656L;
                    // NVR channels offer SD/HD playback, other devices Hybrid/SD only
                    if (isNvrChannel) {
                        playbackQualityType1 = VideoQualityType.SD;
                        playbackQualityType2 = VideoQualityType.HD;
                        playbackQualityText1 = getRoot().getResources().getString(R.string.SD);
                        playbackQualityText2 = getRoot().getResources().getString(R.string.HD);
                    } else {
                        playbackQualityType1 = VideoQualityType.Fusion;
                        playbackQualityType2 = VideoQualityType.SD;
                        playbackQualityText1 = getRoot().getResources().getString(R.string.Hybrid);
                        playbackQualityText2 = getRoot().getResources().getString(R.string.SD_only);
                    }
                } else {
                    playbackQualityText1 = null;
                    playbackQualityType2 = null;
                    playbackQualityType1 = null;
                    playbackQualityText2 = null;
                    deviceName = null;
                }
                // read featureToggle.archive(viewModel.getDevice())
                if (featureToggle != null) {
                    // A null toggle leaves archive disabled.
                    archiveEnabled = featureToggle.archive(device);
                } else {
                    archiveEnabled = false;
                }
                // 0x200000000000 is set only when archive is off, and it is the sole gate for the
                // export query. Export is therefore asked only when archive alone cannot show the
                // action button.
                if (archiveEnabled) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            } else {
                playbackQualityText1 = null;
                playbackQualityType2 = null;
                device = null;
                playbackQualityType1 = null;
                playbackQualityText2 = null;
                deviceName = null;
                archiveEnabled = false;
            }

            // The slot is re-registered even with a null LiveData, so the observer tracks the
            // current view model's LiveData and not an old one.
            if ((dirtyFlags & 0x50004L) != 0) {
                // read viewModel.liveVideoQualityPopupState
                LiveData<Integer> liveVideoQualityPopupState = null;
                if (viewModel != null) {
                    liveVideoQualityPopupState = viewModel.getLiveVideoQualityPopupState();
                }
                updateLiveDataRegistration(2, liveVideoQualityPopupState);
                if (liveVideoQualityPopupState != null) {
                    livePopupState = liveVideoQualityPopupState.getValue();
                } else {
                    livePopupState = null;
                }
            } else {
                livePopupState = null;
            }

            // Permission is used only together with fullscreen for bottom navigation, so it is
            // computed under the same 0x50200 mask as fullscreen.
            if ((dirtyFlags & 0x50200L) != 0) {
                // read viewModel.getPlaybackPermission()
                if (viewModel != null) {
                    playbackPermission = viewModel.getPlaybackPermission();
                } else {
                    playbackPermission = false;
                }
                dirtyFlags |= playbackPermission ? 4294967296L : 2147483648L;
            } else {
                playbackPermission = false;
            }

            if ((dirtyFlags & 0x50008L) != 0) {
                // read viewModel.isArchiving()
                LiveData<Boolean> archiving = null;
                if (viewModel != null) {
                    archiving = viewModel.isArchiving();
                }
                updateLiveDataRegistration(3, archiving);
                // safeUnbox turns a null or unset value into false, so the archiving hint shows
                // only when the value is exactly true.
                boolean isArchiving = ViewDataBinding.safeUnbox(archiving != null ? archiving.getValue() : null);
                dirtyFlags |= isArchiving ? 4194304L : 2097152L;
                archivingHintVisibility = isArchiving ? View.VISIBLE : View.GONE;
            } else {
                // The archivingHint write uses this same mask, so this default is never applied.
                archivingHintVisibility = 0;
            }

            // 0x40 is in this mask because the processing result decides whether the
            // snapshot-success LiveData is read at all.
            if ((dirtyFlags & 0x50050L) != 0) {
                // read viewModel.status.getValue().peekContent()
                LiveData<Event<SingleChannelStatus>> status = null;
                if (viewModel != null) {
                    status = viewModel.getStatus();
                }
                updateLiveDataRegistration(4, status);
                Event<SingleChannelStatus> statusEvent = null;
                if (status != null) {
                    statusEvent = status.getValue();
                }
                // A null LiveData, null event or null content all count as not processing.
                isProcessing = (statusEvent != null ? statusEvent.peekContent() : null) == SingleChannelStatus.Processing;
                // 0x8000000 is set only when not processing, and it gates the snapshot-success
                // read. This short-circuits isProcessing || showSaveSnapshotSuccess: while
                // processing, the hint shows without reading success.
                if (isProcessing) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            } else {
                isProcessing = false;
            }

            if ((dirtyFlags & 0x50400L) != 0) {
                // read viewModel.playbackVideoQualityPopupState
                LiveData<Integer> playbackVideoQualityPopupState = null;
                if (viewModel != null) {
                    playbackVideoQualityPopupState = viewModel.getPlaybackVideoQualityPopupState();
                }
                updateLiveDataRegistration(10, playbackVideoQualityPopupState);
                if (playbackVideoQualityPopupState != null) {
                    playbackPopupState = playbackVideoQualityPopupState.getValue();
                } else {
                    playbackPopupState = null;
                }
            } else {
                playbackPopupState = null;
            }

            // 0x1000 is in this mask because notFullscreen decides whether the operation-button
            // LiveData is read.
            if ((dirtyFlags & 0x51200L) != 0) {
                // read viewModel.orientationControl.fullscreen
                OrientationControl orientationControl = null;
                if (viewModel != null) {
                    orientationControl = viewModel.getOrientationControl();
                }
                LiveData<Boolean> fullscreenState = null;
                if (orientationControl != null) {
                    fullscreenState = orientationControl.getFullscreen();
                }
                updateLiveDataRegistration(9, fullscreenState);
                fullscreen = ViewDataBinding.safeUnbox(fullscreenState != null ? fullscreenState.getValue() : null);
                // Colors and divider visibility are computed only for the fullscreen, view model
                // or full bits. If only 0x1000 changed, they stay 0, and the write block using
                // 0x50200 does not run.
                if ((dirtyFlags & 0x50200L) != 0) {
                    dirtyFlags |= fullscreen ? 299359238356992L : 149679619178496L;
                }
                if ((dirtyFlags & 0x50200L) != 0) {
                    // Fullscreen uses the landscape bar background, white title text and icon05
                    // tints; otherwise surface03, text01 and icon03 are used.
                    if (fullscreen) {
                        titleTextColor = ViewDataBinding.getColorFromResource(titleTextView, R.color.white);
                        cancelButtonTint = ViewDataBinding.getColorFromResource(cancelButton, R.color.icon05);
                        titleLayoutBackgroundColor = ViewDataBinding.getColorFromResource(titleLayout, R.color.bars_navbar_landscape_h6);
                        moreButtonTint = ViewDataBinding.getColorFromResource(moreButton, R.color.icon05);
                        actionButtonTint = ViewDataBinding.getColorFromResource(actionButton, R.color.icon05);
                    } else {
                        titleTextColor = ViewDataBinding.getColorFromResource(titleTextView, R.color.text01);
                        cancelButtonTint = ViewDataBinding.getColorFromResource(cancelButton, R.color.icon03);
                        titleLayoutBackgroundColor = ViewDataBinding.getColorFromResource(titleLayout, R.color.surface03);
                        moreButtonTint = ViewDataBinding.getColorFromResource(moreButton, R.color.icon03);
                        actionButtonTint = ViewDataBinding.getColorFromResource(actionButton, R.color.icon03);
                    }
                    // One value serves both dividers: they are hidden in fullscreen and shown
                    // otherwise.
                    fullscreenHiddenVisibility = fullscreen ? View.GONE : View.VISIBLE;
                } else {
                    titleTextColor = 0;
                    actionButtonTint = 0;
                    fullscreenHiddenVisibility = 0;
                    moreButtonTint = 0;
                    cancelButtonTint = 0;
                    titleLayoutBackgroundColor = 0;
                }
                notFullscreen = !fullscreen;
                // 0x20000000 is set only in fullscreen, and it gates the operation-button read.
                // Outside fullscreen the title layout shows anyway, so that value is not needed.
                if (notFullscreen) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            } else {
                fullscreen = false;
                moreButtonTint = 0;
                notFullscreen = false;
                titleLayoutBackgroundColor = 0;
                cancelButtonTint = 0;
                titleTextColor = 0;
                fullscreenHiddenVisibility = 0;
                actionButtonTint = 0;
            }
        } else {
            // No relevant input changed, so every value takes a default. Each write below is
            // guarded by a mask that is also unset here, so none of these defaults reaches a view.
            device = null;
            playbackQualityText1 = null;
            playbackQualityText2 = null;
            playbackPopupState = null;
            livePopupState = null;
            playbackQualityType2 = null;
            playbackQualityType1 = null;
            deviceName = null;
            isProcessing = false;
            fullscreen = false;
            cancelButtonTint = 0;
            archivingHintVisibility = 0;
            titleTextColor = 0;
            moreButtonTint = 0;
            fullscreenHiddenVisibility = 0;
            actionButtonTint = 0;
            playbackPermission = false;
            archiveEnabled = false;
            notFullscreen = false;
            titleLayoutBackgroundColor = 0;
        }

        // read featureToggle.export(viewModel.getDevice())
        boolean exportEnabled;
        // Example: with archive enabled, bit 0x200000000000 is absent, export stays false without
        // calling the toggle, and the action button still shows because archive is true.
        if ((dirtyFlags & 0x200000000000L) != 0 && featureToggle != null) {
            exportEnabled = featureToggle.export(device);
        } else {
            exportEnabled = false;
        }

        int bottomNavigationVisibility;
        if ((dirtyFlags & 0x50200L) != 0) {
            // Example: permission true and not fullscreen gives VISIBLE. Entering fullscreen, or
            // having no permission or no view model, gives GONE.
            boolean showBottomNavigation = playbackPermission && notFullscreen;
            dirtyFlags |= showBottomNavigation ? 4398046511104L : 2199023255552L;
            bottomNavigationVisibility = showBottomNavigation ? View.VISIBLE : View.GONE;
        } else {
            bottomNavigationVisibility = 0;
        }

        boolean showSaveSnapshotSuccess;
        // Read only when status is not Processing, as set by bit 0x8000000 above.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // read viewModel.showSaveSnapshotSuccess
            LiveData<Boolean> saveSnapshotSuccess = null;
            if (viewModel != null) {
                saveSnapshotSuccess = viewModel.getShowSaveSnapshotSuccess();
            }
            // Slot 6 is registered only on this path, so it is refreshed only in passes where the
            // content is not Processing.
            updateLiveDataRegistration(6, saveSnapshotSuccess);
            showSaveSnapshotSuccess = ViewDataBinding.safeUnbox(saveSnapshotSuccess != null ? saveSnapshotSuccess.getValue() : null);
        } else {
            showSaveSnapshotSuccess = false;
        }

        boolean showOperationButton;
        // Read only in fullscreen, as set by bit 0x20000000 above.
        if ((dirtyFlags & 0x20000000L) != 0) {
            // read viewModel.showOperationButton
            LiveData<Boolean> operationButton = null;
            if (viewModel != null) {
                operationButton = viewModel.getShowOperationButton();
            }
            updateLiveDataRegistration(12, operationButton);
            showOperationButton = ViewDataBinding.safeUnbox(operationButton != null ? operationButton.getValue() : null);
        } else {
            showOperationButton = false;
        }

        int snapshotHintVisibility;
        if ((dirtyFlags & 0x50050L) != 0) {
            // Example: a Processing status shows the hint even when success is false, and a true
            // success shows it when not processing.
            boolean showSnapshotHint = isProcessing || showSaveSnapshotSuccess;
            dirtyFlags |= showSnapshotHint ? 4503599627370496L : 2251799813685248L;
            snapshotHintVisibility = showSnapshotHint ? View.VISIBLE : View.GONE;
        } else {
            snapshotHintVisibility = 0;
        }

        int titleLayoutVisibility;
        if ((dirtyFlags & 0x51200L) != 0) {
            // Example: outside fullscreen the title is always VISIBLE. In fullscreen it is VISIBLE
            // only when showOperationButton is true.
            boolean showTitleLayout = notFullscreen || showOperationButton;
            dirtyFlags |= showTitleLayout ? 1125899906842624L : 562949953421312L;
            titleLayoutVisibility = showTitleLayout ? View.VISIBLE : View.GONE;
        } else {
            titleLayoutVisibility = 0;
        }

        int actionButtonVisibility;
        if ((dirtyFlags & 0x52000L) != 0) {
            // The action button shows when either archive or export is allowed for the current
            // device; with a null toggle both are false, so it is GONE.
            boolean showActionButton = archiveEnabled || exportEnabled;
            dirtyFlags |= showActionButton ? 18014398509481984L : 9007199254740992L;
            actionButtonVisibility = showActionButton ? View.VISIBLE : View.GONE;
        } else {
            actionButtonVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x50200L) != 0) {
            // Every value written in this block was computed under the same 0x50200 mask, so they
            // are always written together.
            BindingAdaptersKt.setTint(this.actionButton, actionButtonTint);
            this.bottomNavigationView.setVisibility(bottomNavigationVisibility);
            this.bottomNavigationViewDivider.setVisibility(fullscreenHiddenVisibility);
            BindingAdaptersKt.setTint(this.cancelButton, cancelButtonTint);
            // The host frame receives the raw fullscreen flag, not a derived visibility.
            BindingAdaptersKt.setFullscreen(this.hostFrameLayout, fullscreen);
            BindingAdaptersKt.setTint(this.moreButton, moreButtonTint);
            // The background color int is wrapped as a drawable before it is set on the title
            // layout.
            ViewBindingAdapter.setBackground(this.titleLayout, Converters.convertColorToDrawable(titleLayoutBackgroundColor));
            this.titleLayoutDivider.setVisibility(fullscreenHiddenVisibility);
            this.titleTextView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x52000L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // Runs only on full invalidation. Listeners and the live popup's fixed options are set
            // once per full pass and not on ordinary changes.
            BindingAdaptersKt.setDebounceClick(this.actionButton, mCallback37);
            BindingAdaptersKt.setDebounceClick(this.cancelButton, mCallback36);
            // The live quality popup always offers SD and HD, while the playback popup's options
            // depend on the device type.
            this.liveVideoQualityPopupMenu.setVideoQualityItemText1(getRoot().getResources().getString(R.string.SD));
            this.liveVideoQualityPopupMenu.setVideoQualityItemText2(getRoot().getResources().getString(R.string.HD));
            this.liveVideoQualityPopupMenu.setVideoQualityType1(VideoQualityType.SD);
            this.liveVideoQualityPopupMenu.setVideoQualityType2(VideoQualityType.HD);
            BindingAdaptersKt.setDebounceClick(this.moreButton, mCallback38);
        }
        if ((dirtyFlags & 0x50008L) != 0) {
            this.archivingHint.setVisibility(archivingHintVisibility);
        }
        if ((dirtyFlags & 0x42000L) != 0) {
            // Both included bindings receive the same toggle instance whenever the toggle or
            // full-invalidation bit is set.
            this.bottomSheetArchiveOrExport.setFeatureToggle(featureToggle);
            this.singleChannelMorePopupMenu.setFeatureToggle(featureToggle);
        }
        if ((dirtyFlags & 0x50000L) != 0) {
            // Everything forwarded here depends only on the view model, including the
            // device-derived playback options and the title text.
            this.bottomSheetArchiveOrExport.setViewModel(viewModel);
            this.liveVideoQualityPopupMenu.setViewModel(viewModel);
            this.playbackSpeedPopupMenu.setViewModel(viewModel);
            this.playbackVideoQualityPopupMenu.setVideoQualityItemText1(playbackQualityText1);
            this.playbackVideoQualityPopupMenu.setVideoQualityItemText2(playbackQualityText2);
            this.playbackVideoQualityPopupMenu.setVideoQualityType1(playbackQualityType1);
            this.playbackVideoQualityPopupMenu.setVideoQualityType2(playbackQualityType2);
            this.playbackVideoQualityPopupMenu.setViewModel(viewModel);
            this.singleChannelMorePopupMenu.setViewModel(viewModel);
            this.snapshotHintLayout.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.titleTextView, deviceName);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            // The value may be null when there is no view model or no value yet; it is passed
            // through unchanged.
            this.liveVideoQualityPopupMenu.setPopupState(livePopupState);
        }
        if ((dirtyFlags & 0x48000L) != 0) {
            this.liveVideoQualityPopupMenu.setViewCellControl(liveViewCellControl);
        }
        if ((dirtyFlags & 0x44000L) != 0) {
            this.playbackSpeedPopupMenu.setViewCellControl(playbackViewCellControl);
            // Both playback popups share one cell control, while the live popup has its own.
            this.playbackVideoQualityPopupMenu.setViewCellControl(playbackViewCellControl);
        }
        if ((dirtyFlags & 0x50400L) != 0) {
            this.playbackVideoQualityPopupMenu.setPopupState(playbackPopupState);
        }
        if ((dirtyFlags & 0x50050L) != 0) {
            // Visibility goes on the included layout's root view, because the include itself has
            // no view of its own in the fields.
            this.snapshotHintLayout.getRoot().setVisibility(snapshotHintVisibility);
        }
        if ((dirtyFlags & 0x51200L) != 0) {
            this.titleLayout.setVisibility(titleLayoutVisibility);
        }
        // Included bindings run after all their inputs are forwarded above, so they draw this
        // pass's values instead of waiting for another frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(singleChannelMorePopupMenu);
        androidx.databinding.ViewDataBinding.executeBindingsOn(liveVideoQualityPopupMenu);
        androidx.databinding.ViewDataBinding.executeBindingsOn(playbackVideoQualityPopupMenu);
        androidx.databinding.ViewDataBinding.executeBindingsOn(playbackSpeedPopupMenu);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomSheetArchiveOrExport);
        androidx.databinding.ViewDataBinding.executeBindingsOn(snapshotHintLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;

        // sourceId is the id given to each listener in the constructor. The view model is read
        // once into a local, and when it is null the click does nothing.
        switch(sourceId) {
            // Source 2 is the action button; it opens the archive or export choice.
            case 2: {
                // viewModel.showArchiveOrExport()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showArchiveOrExport();
                }
                break;
            }
            // Source 3 is the more button; it opens the more menu.
            case 3: {
                // viewModel.showMoreMenu()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showMoreMenu();
                }
                break;
            }
            // Source 1 is the cancel button; it closes the single-channel view.
            case 1: {
                // viewModel.closeSingleChannelView()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeSingleChannelView();
                }
                break;
            }
        }
    }
}
