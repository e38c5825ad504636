/*
 * Binds a single view cell layout to a ViewCellControl, a ratio string and a transpose flag.
 * Setters and LiveData change callbacks each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads only the values whose bits are set, and
 * pushes visibilities, texts, content descriptions and the aspect ratio onto the mapped views.
 * Seven LiveData sources from the control are observed under local field ids 0 to 6, and
 * onFieldChange maps each id back to its own dirty bit. mDirtyFlags is only read or written inside
 * synchronized(this).
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.StreamStatus;
import com.telvelia.vortex.ViewCell;
import com.telvelia.vortex.common.BindingAdaptersKt;
import com.telvelia.vortex.singlechannel.DewarpMode;
import com.telvelia.vortex.singlechannel.ViewCellControl;

public class LayoutViewCellBindingImpl extends LayoutViewCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // viewCell is found by id and placed in slot 11; the other slots are filled by mapBindings
        // from the binding tags on those views.
        sViewsWithIds.put(R.id.viewCell, 11);
    }

    public LayoutViewCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11, with the root ConstraintLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutViewCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching the LiveData ids 0 to 6 passed to
        // updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 7
            , (View) bindings[9]
            , (LinearLayout) bindings[6]
            , (View) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ProgressBar) bindings[10]
            , (ImageView) bindings[8]
            , (ViewCell) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find these views, now that the
        // references are held in fields.
        this.blockView.setTag(null);
        this.codecErrorLayout.setTag(null);
        this.connectedHintForUAT.setTag(null);
        this.connectionLimitImageView.setTag(null);
        this.debugInfo.setTag(null);
        this.debugInfo2.setTag(null);
        this.disconnectedImageView.setTag(null);
        this.progressBar.setTag(null);
        this.thumbnailImageView.setTag(null);
        this.viewCellLayoutBoundary.setTag(null);
        this.viewCellOuterFrame.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first bind pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit, and every top-level mask in executeBindings
                // includes it, so this bit alone makes each update block run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits that onFieldChange set after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (53 == variableId) {
            setRatio((String) variable);
        }
        else if (83 == variableId) {
            setViewCellControl((ViewCellControl) variable);
        }
        else if (73 == variableId) {
            setTransposeRatio((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatio(@Nullable String Ratio) {
        // Each setter stores the value and sets its own dirty bit (ratio 0x80, control 0x100,
        // transpose 0x200). It then notifies listeners of that id and schedules a rebind instead
        // of touching the views directly.
        this.mRatio = Ratio;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setViewCellControl(@Nullable ViewCellControl ViewCellControl) {
        // 0x100 appears in every LiveData block's mask, so a new control reruns them all and moves
        // each observer registration to the new control's LiveData.
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setTransposeRatio(@Nullable Boolean TransposeRatio) {
        this.mTransposeRatio = TransposeRatio;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave the LiveData in
        // updateLiveDataRegistration. Any id outside 0 to 6 returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCellControlHideViewCell((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewCellControlDebugInfo2((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewCellControlDebugInfo((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewCellControlShowDisconnectedIcon((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewCellControlDewarpMode((MutableLiveData<DewarpMode>) object, fieldId);
            case 5 :
                return onChangeViewCellControlStreamingStatus((MutableLiveData<StreamStatus>) object, fieldId);
            case 6 :
                return onChangeViewCellControlShowThumbnail((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCellControlHideViewCell(MutableLiveData<Boolean> ViewCellControlHideViewCell, int fieldId) {
        // Only fieldId 0 sets the bit. The handlers below share this shape and differ only in
        // their bit, from 0x1 for id 0 up to 0x40 for id 6; returning true lets the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlDebugInfo2(MutableLiveData<String> ViewCellControlDebugInfo2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlDebugInfo(MutableLiveData<String> ViewCellControlDebugInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlShowDisconnectedIcon(MutableLiveData<Boolean> ViewCellControlShowDisconnectedIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlDewarpMode(MutableLiveData<DewarpMode> ViewCellControlDewarpMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlStreamingStatus(MutableLiveData<StreamStatus> ViewCellControlStreamingStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlShowThumbnail(MutableLiveData<Boolean> ViewCellControlShowThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass. Bits ORed into the local copy below
            // only steer this pass and are never written back.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ratio = mRatio;
        ViewCellControl viewCellControl = mViewCellControl;
        Boolean transposeRatio = mTransposeRatio;
        LiveData<String> viewCellControlDebugInfo2 = null;
        LiveData<String> viewCellControlDebugInfo = null;
        boolean hideViewCell = false;
        String debugInfo2Value = null;
        String debugInfoValue = null;
        int disconnectedIconVisibility = 0;
        String boundaryDescription = null;
        String streamingStatusName = null;
        int codecErrorVisibility = 0;
        int connectionLimitVisibility = 0;
        int loadingVisibility = 0;
        int thumbnailVisibility = 0;

        // 0x5ff covers the seven LiveData bits, ratio, control and full refresh, but not
        // transposeRatio, which only feeds the ratio adapter at the end.
        if ((dirtyFlags & 0x5ffL) != 0) {
            if ((dirtyFlags & 0x507L) != 0) {
                LiveData<Boolean> viewCellControlHideViewCell = null;
                if (viewCellControl != null) {
                    // With a null control the LiveData stays null. Registering null removes any
                    // earlier observer on id 0, and safeUnbox turns the missing value into false.
                    viewCellControlHideViewCell = viewCellControl.getHideViewCell();
                }
                updateLiveDataRegistration(0, viewCellControlHideViewCell);
                hideViewCell = safeUnbox(viewCellControlHideViewCell != null ? viewCellControlHideViewCell.getValue() : null);
                // the hidden/shown decision selects which debug text visibility is evaluated below
                if ((dirtyFlags & 0x505L) != 0) {
                    // 0x8000 (cell shown) leads to the debugInfo emptiness check further down;
                    // 0x10000 (cell hidden) skips it, because the text view is forced to GONE.
                    if (hideViewCell) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The same choice for debugInfo2: 0x20000 (shown) triggers its emptiness check and
                // 0x40000 (hidden) skips it.
                if ((dirtyFlags & 0x503L) != 0) {
                    if (hideViewCell) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x502L) != 0) {
                if (viewCellControl != null) {
                    viewCellControlDebugInfo2 = viewCellControl.getDebugInfo2();
                }
                updateLiveDataRegistration(1, viewCellControlDebugInfo2);
                if (viewCellControlDebugInfo2 != null) {
                    debugInfo2Value = viewCellControlDebugInfo2.getValue();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                if (viewCellControl != null) {
                    viewCellControlDebugInfo = viewCellControl.getDebugInfo();
                }
                updateLiveDataRegistration(2, viewCellControlDebugInfo);
                if (viewCellControlDebugInfo != null) {
                    debugInfoValue = viewCellControlDebugInfo.getValue();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {
                LiveData<Boolean> viewCellControlShowDisconnectedIcon = null;
                if (viewCellControl != null) {
                    viewCellControlShowDisconnectedIcon = viewCellControl.getShowDisconnectedIcon();
                }
                updateLiveDataRegistration(3, viewCellControlShowDisconnectedIcon);
                boolean showDisconnectedIcon = safeUnbox(viewCellControlShowDisconnectedIcon != null
                        ? viewCellControlShowDisconnectedIcon.getValue() : null);
                if (showDisconnectedIcon) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
                // A null LiveData or a null value counts as false, so the icon is GONE.
                disconnectedIconVisibility = showDisconnectedIcon ? View.VISIBLE : View.GONE;
            }
            // Runs on dewarp mode or ratio changes. String.valueOf and string concatenation turn a
            // null mode or ratio into the text null; for example, mode null with ratio 16:9 gives
            // null-16:9.
            if ((dirtyFlags & 0x590L) != 0) {
                LiveData<DewarpMode> viewCellControlDewarpMode = null;
                if (viewCellControl != null) {
                    viewCellControlDewarpMode = viewCellControl.getDewarpMode();
                }
                updateLiveDataRegistration(4, viewCellControlDewarpMode);
                // read (String.valueOf(viewCellControl.dewarpMode.getValue())) + ("-") + (ratio)
                boundaryDescription = String.valueOf(viewCellControlDewarpMode != null ? viewCellControlDewarpMode.getValue() : null) + "-" + ratio;
            }
            if ((dirtyFlags & 0x520L) != 0) {
                LiveData<StreamStatus> viewCellControlStreamingStatus = null;
                if (viewCellControl != null) {
                    viewCellControlStreamingStatus = viewCellControl.getStreamingStatus();
                }
                updateLiveDataRegistration(5, viewCellControlStreamingStatus);
                StreamStatus streamingStatus = null;
                if (viewCellControlStreamingStatus != null) {
                    streamingStatus = viewCellControlStreamingStatus.getValue();
                }
                // instanceof is false for null, so with no status all three views go GONE and the
                // content description set below becomes null.
                boolean codecError = streamingStatus instanceof StreamStatus.CodecError;
                boolean connectionLimit = streamingStatus instanceof StreamStatus.ConnectionLimit;
                boolean loading = streamingStatus instanceof StreamStatus.Loading;
                if (codecError) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
                if (connectionLimit) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
                if (loading) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
                streamingStatusName = streamingStatus != null ? streamingStatus.simpleName() : null;
                codecErrorVisibility = codecError ? View.VISIBLE : View.GONE;
                connectionLimitVisibility = connectionLimit ? View.VISIBLE : View.GONE;
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x540L) != 0) {
                LiveData<Boolean> viewCellControlShowThumbnail = null;
                if (viewCellControl != null) {
                    viewCellControlShowThumbnail = viewCellControl.getShowThumbnail();
                }
                updateLiveDataRegistration(6, viewCellControlShowThumbnail);
                boolean showThumbnail = safeUnbox(viewCellControlShowThumbnail != null
                        ? viewCellControlShowThumbnail.getValue() : null);
                if (showThumbnail) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
                thumbnailVisibility = showThumbnail ? View.VISIBLE : View.GONE;
            }
        }
        // null counts as false; the value is read only when ratio, transposeRatio or a full
        // refresh is pending.
        boolean transposeRatioValue = false;
        if ((dirtyFlags & 0x680L) != 0) {
                transposeRatioValue = safeUnbox(transposeRatio);
        }
        int debugInfo2EmptyVisibility = 0;
        // The LiveData is fetched and registered again here because the 0x502 block may not have
        // run. For example, if only hideViewCell changed, 0x1 matches 0x503 but not 0x502.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewCellControl != null) {
                viewCellControlDebugInfo2 = viewCellControl.getDebugInfo2();
            }
            updateLiveDataRegistration(1, viewCellControlDebugInfo2);
            if (viewCellControlDebugInfo2 != null) {
                debugInfo2Value = viewCellControlDebugInfo2.getValue();
            }
            // Only a non-null empty string hides the view: a value of "" gives GONE, while null
            // gives VISIBLE.
            boolean debugInfo2Empty = debugInfo2Value != null ? debugInfo2Value.isEmpty() : false;
            if (debugInfo2Empty) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            debugInfo2EmptyVisibility = debugInfo2Empty ? View.GONE : View.VISIBLE;
        }
        int debugInfoEmptyVisibility = 0;
        // Mirrors the debugInfo2 block, re-reading debugInfo for the case where only hideViewCell
        // changed.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewCellControl != null) {
                viewCellControlDebugInfo = viewCellControl.getDebugInfo();
            }
            updateLiveDataRegistration(2, viewCellControlDebugInfo);
            if (viewCellControlDebugInfo != null) {
                debugInfoValue = viewCellControlDebugInfo.getValue();
            }
            boolean debugInfoEmpty = debugInfoValue != null ? debugInfoValue.isEmpty() : false;
            if (debugInfoEmpty) {
                dirtyFlags |= 0x10000000L;
            }
            else {
                dirtyFlags |= 0x8000000L;
            }
            debugInfoEmptyVisibility = debugInfoEmpty ? View.GONE : View.VISIBLE;
        }
        int debugInfoVisibility = 0;
        if ((dirtyFlags & 0x505L) != 0) {
            // The 0x505 mask here and the 0x8000 bit come from the same check, so whenever the
            // cell is not hidden the emptiness result has been computed before this line uses it.
            debugInfoVisibility = hideViewCell ? View.GONE : debugInfoEmptyVisibility;
        }
        int debugInfo2Visibility = 0;
        if ((dirtyFlags & 0x503L) != 0) {
            debugInfo2Visibility = hideViewCell ? View.GONE : debugInfo2EmptyVisibility;
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // blockView and progressBar share the loading visibility, so they always appear and
            // disappear together.
            this.blockView.setVisibility(loadingVisibility);
            this.codecErrorLayout.setVisibility(codecErrorVisibility);
            this.connectionLimitImageView.setVisibility(connectionLimitVisibility);
            this.progressBar.setVisibility(loadingVisibility);
            // setContentDescription exists from API level 4 onward; the status name becomes the
            // description of this view.
            if (getBuildSdkInt() >= 4) {
                this.connectedHintForUAT.setContentDescription(streamingStatusName);
            }
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            TextViewBindingAdapter.setText(this.debugInfo, debugInfoValue);
        }
        if ((dirtyFlags & 0x505L) != 0) {
            // Text and visibility use separate masks, so toggling hideViewCell reapplies the
            // visibility without resetting the text.
            this.debugInfo.setVisibility(debugInfoVisibility);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            TextViewBindingAdapter.setText(this.debugInfo2, debugInfo2Value);
        }
        if ((dirtyFlags & 0x503L) != 0) {
            this.debugInfo2.setVisibility(debugInfo2Visibility);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            this.disconnectedImageView.setVisibility(disconnectedIconVisibility);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            this.thumbnailImageView.setVisibility(thumbnailVisibility);
        }
        if ((dirtyFlags & 0x590L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.viewCellLayoutBoundary.setContentDescription(boundaryDescription);
            }
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Runs on ratio, transposeRatio or a full refresh, but not on a control change; the
            // adapter receives the raw ratio string and the unboxed flag.
            BindingAdaptersKt.setRatio(this.viewCellLayoutBoundary, ratio, transposeRatioValue);
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x400.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
