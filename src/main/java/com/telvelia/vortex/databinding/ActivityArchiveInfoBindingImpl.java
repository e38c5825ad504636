/*
 * Fills the archive information screen from one ArchiveInfo object and keeps eight included row
 * bindings in step with it. One long of dirty bits records what must be redrawn: bits 0x1 to 0x80
 * mark changes in the eight rows, 0x100 marks a new ArchiveInfo, and 0x200 marks a full
 * invalidation. Setters and change callbacks only set bits and request a rebind. executeBindings
 * then takes and clears the bits under the object lock, rereads the ArchiveInfo, writes text and
 * visibility into the views and rows, and runs each row's own bindings. The constructor ends with
 * invalidateAll, so the first pass sets every row's title and divider as well as its content.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public class ActivityArchiveInfoBindingImpl extends ActivityArchiveInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the size of the bindings array that mapBindings fills; every included row is a
        // child of the view at index 1 and takes one of the indices 5 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
            new String[] {"archive_info_item_row", "archive_info_item_row", "archive_info_item_row", "archive_info_item_row", "archive_info_item_row", "archive_info_item_row", "archive_info_item_row", "archive_info_item_row"},
            new int[] {5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.archive_info_item_row, R.layout.archive_info_item_row, R.layout.archive_info_item_row,
                            R.layout.archive_info_item_row, R.layout.archive_info_item_row, R.layout.archive_info_item_row,
                            R.layout.archive_info_item_row, R.layout.archive_info_item_row});
        // Views found by resource id rather than by position in the layout get the indices 13 to
        // 18, which the private constructor reads back by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.informationTitleLayout, 13);
        sViewsWithIds.put(R.id.close, 14);
        sViewsWithIds.put(R.id.informationDivider, 15);
        sViewsWithIds.put(R.id.info, 16);
        sViewsWithIds.put(R.id.createdByTextview, 17);
        sViewsWithIds.put(R.id.creatorLayout, 18);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * full-invalidation bit 0x200 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityArchiveInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the Object array whose positions
        // the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityArchiveInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, one for each included row, and their ids 0 to
        // 7 are what onFieldChange switches on. Index 0 fills informationView, and index 1 fills
        // infoLayout, the parent of the rows according to sIncludes.
        super(bindingComponent, root, 8
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) bindings[9]
            , (com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) bindings[10]
            , (com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) bindings[5]
            , (com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) bindings[7]
            , (com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) bindings[11]
            , (com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) bindings[12]
            );
        // Each included row is registered as a contained binding of this one, while the plain
        // views have their tags cleared with setTag(null).
        setContainedBinding(this.dateOfArchivedLayout);
        setContainedBinding(this.dateOfFootageLayout);
        setContainedBinding(this.deviceNameLayout);
        this.email.setTag(null);
        setContainedBinding(this.fileNameLayout);
        setContainedBinding(this.groupLayout);
        this.headShot.setTag(null);
        this.infoLayout.setTag(null);
        this.informationView.setTag(null);
        this.nickName.setTag(null);
        setContainedBinding(this.nvrNameLayout);
        setContainedBinding(this.videoLengthLayout);
        setContainedBinding(this.videoSizeLayout);
        // Tags the root view with this binding so that DataBindingUtil can find the binding from
        // the view.
        setRootTag(root);
        // Schedules the first pass, and that pass is what sets all titles and dividers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag and drops any earlier bits, since 0x200 already
                // triggers both the content block and the title block.
                mDirtyFlags = 0x200L;
        }
        // Each row is invalidated too, so its own next pass redraws everything it shows.
        fileNameLayout.invalidateAll();
        deviceNameLayout.invalidateAll();
        nvrNameLayout.invalidateAll();
        groupLayout.invalidateAll();
        dateOfArchivedLayout.invalidateAll();
        dateOfFootageLayout.invalidateAll();
        videoLengthLayout.invalidateAll();
        videoSizeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first and then each row in turn, returning at the first one
        // with work pending; the result is false only when all nine are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fileNameLayout.hasPendingBindings()) {
            return true;
        }
        if (deviceNameLayout.hasPendingBindings()) {
            return true;
        }
        if (nvrNameLayout.hasPendingBindings()) {
            return true;
        }
        if (groupLayout.hasPendingBindings()) {
            return true;
        }
        if (dateOfArchivedLayout.hasPendingBindings()) {
            return true;
        }
        if (dateOfFootageLayout.hasPendingBindings()) {
            return true;
        }
        if (videoLengthLayout.hasPendingBindings()) {
            return true;
        }
        if (videoSizeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than archiveInfo's, which tells the caller this layout
        // has no such variable and leaves the flags unchanged.
        boolean variableSet = true;
        // 7 is the binding id of archiveInfo
        if (7 == variableId) {
            setArchiveInfo((com.telvelia.vortex.archive.ArchiveInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArchiveInfo(@Nullable com.telvelia.vortex.archive.ArchiveInfo ArchiveInfo) {
        // Only bit 0x100 is added, so the next pass redraws the row contents but not the titles
        // and dividers set under 0x200.
        this.mArchiveInfo = ArchiveInfo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies property observers of archiveInfo by its binding id, then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down to every included row so their observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        fileNameLayout.setLifecycleOwner(lifecycleOwner);
        deviceNameLayout.setLifecycleOwner(lifecycleOwner);
        nvrNameLayout.setLifecycleOwner(lifecycleOwner);
        groupLayout.setLifecycleOwner(lifecycleOwner);
        dateOfArchivedLayout.setLifecycleOwner(lifecycleOwner);
        dateOfFootageLayout.setLifecycleOwner(lifecycleOwner);
        videoLengthLayout.setLifecycleOwner(lifecycleOwner);
        videoSizeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the row: 0 nvrName, 1 group, 2 fileName, 3 dateOfArchived, 4
        // videoSize, 5 videoLength, 6 deviceName, 7 dateOfFootage. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNvrNameLayout((com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) object, fieldId);
            case 1 :
                return onChangeGroupLayout((com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) object, fieldId);
            case 2 :
                return onChangeFileNameLayout((com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) object, fieldId);
            case 3 :
                return onChangeDateOfArchivedLayout((com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) object, fieldId);
            case 4 :
                return onChangeVideoSizeLayout((com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) object, fieldId);
            case 5 :
                return onChangeVideoLengthLayout((com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) object, fieldId);
            case 6 :
                return onChangeDeviceNameLayout((com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) object, fieldId);
            case 7 :
                return onChangeDateOfFootageLayout((com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNvrNameLayout(com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding NvrNameLayout, int fieldId) {
        // Only fieldId 0 marks the row dirty; the row with local field id n sets bit 1 << n, which
        // is 0x1 here, and returning true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupLayout(com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding GroupLayout, int fieldId) {
        // Same pattern for local field 1 with bit 0x2: a group row change with fieldId 0 leaves
        // mDirtyFlags at 0x2 if nothing else was pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileNameLayout(com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding FileNameLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateOfArchivedLayout(com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding DateOfArchivedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoSizeLayout(com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding VideoSizeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoLengthLayout(com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding VideoLengthLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceNameLayout(com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding DeviceNameLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateOfFootageLayout(com.telvelia.vortex.databinding.ArchiveInfoItemRowBinding DateOfFootageLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = null;
        java.lang.String dateOfFootage = null;
        com.telvelia.vortex.archive.ArchiveInfo archiveInfo = mArchiveInfo;
        int videoLengthVisibility = 0;
        java.lang.String creatorUserNameEx = null;
        java.lang.String creatorInitialLetter = null;
        java.lang.String creatorEmail = null;
        int nvrNameVisibility = 0;
        java.lang.String nvrName = null;
        com.telvelia.vortex.common.UserInfo creator = null;
        java.lang.String group = null;
        java.lang.String dateOfArchived = null;
        java.lang.String duration = null;
        java.lang.String cloudSize = null;
        com.telvelia.vortex.main.archive.ArchiveAction status = null;
        java.lang.String fileName = null;

        // 0x300 covers the new-ArchiveInfo bit and the full-invalidation bit. For example, a pass
        // after setArchiveInfo sees 0x100 and enters this block, but it skips the title block
        // below because 0x100 & 0x200 is 0.
        if ((dirtyFlags & 0x300L) != 0) {

                // With a null ArchiveInfo every value stays null, so all rows are cleared rather
                // than left showing old text.
                if (archiveInfo != null) {
                    // read archiveInfo.deviceName
                    deviceName = archiveInfo.getDeviceName();
                    // read archiveInfo.dateOfFootage
                    dateOfFootage = archiveInfo.getDateOfFootage();
                    // read archiveInfo.creator
                    creator = archiveInfo.getCreator();
                    // read archiveInfo.group
                    group = archiveInfo.getGroup();
                    // read archiveInfo.nvrName
                    nvrName = archiveInfo.getNvrName();
                    // read archiveInfo.fileName
                    fileName = archiveInfo.getFileName();
                    // read archiveInfo.status
                    status = archiveInfo.getStatus();
                    // read archiveInfo.dateOfArchived
                    dateOfArchived = archiveInfo.getDateOfArchived();
                    // read archiveInfo.duration
                    duration = archiveInfo.getDuration();
                    // read archiveInfo.cloudSize
                    cloudSize = archiveInfo.getCloudSize();
                }

                // Creator fields are read only when a creator exists; otherwise email, initial and
                // nickname are set to null.
                if (creator != null) {
                    // read creator.getEmail()
                    creatorEmail = creator.getEmail();
                    // read creator.getInitialLetter()
                    creatorInitialLetter = creator.getInitialLetter();
                    // read creator.getUserNameEx()
                    creatorUserNameEx = creator.getUserNameEx();
                }
            // A null nvrName hides the source row with View.GONE, and a status of Waiting hides
            // the video length row. With a null ArchiveInfo, nvrName is null and status is not
            // Waiting, so the NVR row is gone and the length row stays visible.
            boolean nvrNameNull = (nvrName) == (null);
            boolean statusWaiting = (status) == (com.telvelia.vortex.main.archive.ArchiveAction.Waiting);
            if((dirtyFlags & 0x300L) != 0) {
                if(nvrNameNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x300L) != 0) {
                if(statusWaiting) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read status == Waiting ? View.GONE : View.VISIBLE
                videoLengthVisibility = ((statusWaiting) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read nvrName == null ? View.GONE : View.VISIBLE
                nvrNameVisibility = ((nvrNameNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Content and visibility are rewritten for every row on either trigger bit, even when only
        // one field of the ArchiveInfo changed.
        if ((dirtyFlags & 0x300L) != 0) {
            this.dateOfArchivedLayout.setContent(dateOfArchived);
            this.dateOfFootageLayout.setContent(dateOfFootage);
            this.deviceNameLayout.setContent(deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, creatorEmail);
            this.fileNameLayout.setContent(fileName);
            this.groupLayout.setContent(group);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headShot, creatorInitialLetter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, creatorUserNameEx);
            // Visibility is set on the row's root view, so the whole row, title included,
            // disappears.
            this.nvrNameLayout.getRoot().setVisibility(nvrNameVisibility);
            this.nvrNameLayout.setContent(nvrName);
            this.videoLengthLayout.getRoot().setVisibility(videoLengthVisibility);
            this.videoLengthLayout.setContent(duration);
            this.videoSizeLayout.setContent(cloudSize);
        }
        // Titles come from string resources, and every row except the video size row shows its
        // divider. This block runs only on a full invalidation, since neither titles nor dividers
        // change with the data.
        if ((dirtyFlags & 0x200L) != 0) {
            this.dateOfArchivedLayout.setDividerVisible((true));
            this.dateOfArchivedLayout.setTitle(getRoot().getResources().getString(R.string.date_of_archived));
            this.dateOfFootageLayout.setDividerVisible((true));
            this.dateOfFootageLayout.setTitle(getRoot().getResources().getString(R.string.date_of_footage));
            this.deviceNameLayout.setDividerVisible((true));
            this.deviceNameLayout.setTitle(getRoot().getResources().getString(R.string.device_name));
            this.fileNameLayout.setDividerVisible((true));
            this.fileNameLayout.setTitle(getRoot().getResources().getString(R.string.File_name));
            this.groupLayout.setDividerVisible((true));
            this.groupLayout.setTitle(getRoot().getResources().getString(R.string.site));
            this.nvrNameLayout.setDividerVisible((true));
            this.nvrNameLayout.setTitle(getRoot().getResources().getString(R.string.Source_NVR));
            this.videoLengthLayout.setDividerVisible((true));
            this.videoLengthLayout.setTitle(getRoot().getResources().getString(R.string.Video_length));
            this.videoSizeLayout.setDividerVisible((false));
            this.videoSizeLayout.setTitle(getRoot().getResources().getString(R.string.Video_size));
        }
        // The rows are bound last, after their content, titles and visibility were set above, so
        // they show the new values in this same pass.
        executeBindingsOn(fileNameLayout);
        executeBindingsOn(deviceNameLayout);
        executeBindingsOn(nvrNameLayout);
        executeBindingsOn(groupLayout);
        executeBindingsOn(dateOfArchivedLayout);
        executeBindingsOn(dateOfFootageLayout);
        executeBindingsOn(videoLengthLayout);
        executeBindingsOn(videoSizeLayout);
    }

}
