/*
 * Implements the video quality row binding. The two setters store a value, OR a bit into
 * mDirtyFlags under the lock and request a rebind, and executeBindings applies only what changed.
 * The active flag drives both the check mark's visibility and the label color, while the text
 * value drives only the label text. The constructor maps three views from the root and queues a
 * full first bind.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

public class VideoQualityItemBindingImpl extends VideoQualityItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public VideoQualityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the root ConstraintLayout, 1 the label, 2 the check mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoQualityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.videoQualityCheck.setTag(null);
        this.videoQualityItem.setTag(null);
        this.videoQualityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh; both masks tested in executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a value of the wrong type fails at the
        // cast.
        if (51 == variableId) {
            setQualityActive((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setQualityText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQualityActive(@Nullable java.lang.Boolean QualityActive) {
        // The bit is ORed in under the lock so bits already pending are kept for the next pass.
        this.mQualityActive = QualityActive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setQualityText(@Nullable java.lang.String QualityText) {
        this.mQualityText = QualityText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits together so a setter called during this pass schedules the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean qualityActive = mQualityActive;
        java.lang.String qualityText = mQualityText;
        int qualityActiveViewVISIBLEViewINVISIBLE = 0;
        int qualityActiveTextPrimaryText01 = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            // read safeUnbox(qualityActive)
            boolean qualityActiveBoolean = androidx.databinding.ViewDataBinding.safeUnbox(qualityActive);
            if ((dirtyFlags & 0x5L) != 0) {
                if(qualityActiveBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // read safeUnbox(qualityActive) ? @color/text_primary : @color/text01
            qualityActiveTextPrimaryText01 = androidx.databinding.ViewDataBinding.getColorFromResource(videoQualityText, ((qualityActiveBoolean) ? (R.color.text_primary) : (R.color.text01)));
            // read safeUnbox(qualityActive) ? View.VISIBLE : View.INVISIBLE
            qualityActiveViewVISIBLEViewINVISIBLE = (qualityActiveBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.videoQualityCheck.setVisibility(qualityActiveViewVISIBLEViewINVISIBLE);
            this.videoQualityText.setTextColor(qualityActiveTextPrimaryText01);
        }
        // The label text is reset only on its own bit 0x2 or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoQualityText, qualityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qualityActive
        flag 1 (0x2L): qualityText
        flag 2 (0x4L): null
    flag mapping end*/
}
