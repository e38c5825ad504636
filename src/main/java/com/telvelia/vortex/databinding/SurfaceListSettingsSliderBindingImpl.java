/*
 * Implements the slider row binding with a bitmask of dirty flags. Each setter stores its value,
 * sets one bit, notifies observers and requests a rebind. executeBindings later reads and clears
 * the mask under a lock and pushes only the changed values into the views. The constructor maps
 * six views, creates two click listeners with ids 1 and 2, and invalidates everything so the first
 * pass attaches the listeners and applies every property. Icon taps return through
 * _internalCallbackOnClick, which reads the current callback field at tap time.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SurfaceListSettingsSliderBindingImpl extends SurfaceListSettingsSliderBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public SurfaceListSettingsSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's six views into an array: index 0 is the root, 1 the slider, 2
        // decrease, 3 increase, 4 the min label text and 5 the max label. The private constructor
        // reads them by these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SurfaceListSettingsSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.slider.Slider) bindings[1]
            );
        this.decrease.setTag(null);
        this.increase.setTag(null);
        this.maxLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.slider.setTag(null);
        // Attaches this binding to the root view so a later binding lookup on that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback47 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Field initialisers have already set every dirty bit. This narrows the mask to 0x80,
        // which every update mask in executeBindings includes, so the first pass still applies all
        // properties and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a property id to its setter. An unknown id returns false and changes nothing. The
        // float cases unbox a Float, so a null or non-Float variable throws instead of returning
        // false.
        if (37 == variableId) {
            setMaxLabel((java.lang.CharSequence) variable);
        }
        else if (78 == variableId) {
            setValue((float) variable);
        }
        else if (36 == variableId) {
            setMax((float) variable);
        }
        else if (41 == variableId) {
            setMin((float) variable);
        }
        else if (45 == variableId) {
            setOnIncreaseClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (44 == variableId) {
            setOnDecreaseClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (42 == variableId) {
            setMinLabel((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMaxLabel(@Nullable java.lang.CharSequence MaxLabel) {
        this.mMaxLabel = MaxLabel;
        // The bit is set under the same lock executeBindings uses to read and clear the mask, so a
        // change made during a binding pass survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setValue(float Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setMax(float Max) {
        this.mMax = Max;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setMin(float Min) {
        this.mMin = Min;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setOnIncreaseClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnIncreaseClick) {
        this.mOnIncreaseClick = OnIncreaseClick;
        synchronized(this) {
            // Only marks the bit, since executeBindings has no branch for 0x10. The click listener
            // reads mOnIncreaseClick at tap time, so a new callback takes effect without touching
            // the view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setOnDecreaseClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnDecreaseClick) {
        this.mOnDecreaseClick = OnDecreaseClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setMinLabel(@Nullable java.lang.CharSequence MinLabel) {
        this.mMinLabel = MinLabel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask as one step. Fields are then read without the lock, and a
        // setter that runs afterwards sets its bit again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence maxLabel = mMaxLabel;
        float value = mValue;
        float max = mMax;
        float min = mMin;
        java.lang.CharSequence minLabel = mMinLabel;

        // Each mask joins a property bit with 0x80 so that a full invalidate refreshes everything.
        // 0x81 covers the max label, 0x8e covers value, max or min (0x2, 0x4, 0x8 and 0x80), and
        // 0xc0 covers the min label.
        long andResult = dirtyFlags & 0x81L;
        long andResult2 = dirtyFlags & 0x8eL;
        java.lang.String CsliderDescriptionModelcontentDescriptionjava = null;
        // The int casts drop the fraction toward zero. For example, min 0.0, value 42.7 and max
        // 100.0 give "0-42-100", and a min of -3.9 starts the string with "-3".
        if (andResult2 != 0) {
            // "min-value-max", each truncated to an int
            java.lang.String CsliderDescriptionModelcontentDescription = null;
                    CsliderDescriptionModelcontentDescription = "" + (int)min;
                
                    CsliderDescriptionModelcontentDescription = "" + CsliderDescriptionModelcontentDescription +"-";

                    CsliderDescriptionModelcontentDescription = "" + CsliderDescriptionModelcontentDescription + (int)value;
                
                    CsliderDescriptionModelcontentDescription = "" + CsliderDescriptionModelcontentDescription +"-";

                    CsliderDescriptionModelcontentDescription = "" + CsliderDescriptionModelcontentDescription + (int)max;
                
                    CsliderDescriptionModelcontentDescriptionjava = CsliderDescriptionModelcontentDescription;
        }
        long andResult3 = dirtyFlags & 0xc0L;

        // The two listeners are fixed objects, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1
            this.decrease.setOnClickListener(mCallback46);
            this.increase.setOnClickListener(mCallback47);
        }
        if (andResult != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxLabel, maxLabel);
        }
        // The min label goes to the unnamed TextView at index 4; only the max label view is
        // exposed as a field.
        if (andResult3 != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, minLabel);
        }
        if ((dirtyFlags & 0x8eL) != 0) {
            // setContentDescription needs SDK 4. On older builds the string is built but never
            // applied.
            if(getBuildSdkInt() >= 4) {
                // api target 4
                this.slider.setContentDescription(CsliderDescriptionModelcontentDescriptionjava);
            }
        }
        // Each slider property is pushed only when its own bit or the full-invalidate bit is set:
        // 0x82 for value, 0x88 for min and 0x84 for max.
        if ((dirtyFlags & 0x82L) != 0) {
            // api target 1
            this.slider.setValue(value);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // api target 1
            this.slider.setValueFrom(min);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // api target 1
            this.slider.setValueTo(max);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0<kotlin.Unit> onDecreaseClick = mOnDecreaseClick;
        // onDecreaseClick != null
        boolean onDecreaseClickJavaLangObjectNull = false;
        // Both callbacks are read into locals before the switch, so the null check and the invoke
        // see the same object even if a setter runs in between.
        kotlin.jvm.functions.Function0<kotlin.Unit> onIncreaseClick = mOnIncreaseClick;
        // onIncreaseClick != null
        boolean onIncreaseClickJavaLangObjectNull = false;

        // sourceId 2 is the increase icon and 1 the decrease icon; any other id does nothing, and
        // a null callback makes the tap a no-op.
        switch(sourceId) {
            case 2: {
                onIncreaseClickJavaLangObjectNull = (onIncreaseClick) != (null);
                if (onIncreaseClickJavaLangObjectNull) {
                    onIncreaseClick.invoke();
                }
                break;
            }
            case 1: {
                onDecreaseClickJavaLangObjectNull = (onDecreaseClick) != (null);
                if (onDecreaseClickJavaLangObjectNull) {
                    onDecreaseClick.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maxLabel
        flag 1 (0x2L): value
        flag 2 (0x4L): max
        flag 3 (0x8L): min
        flag 4 (0x10L): onIncreaseClick
        flag 5 (0x20L): onDecreaseClick
        flag 6 (0x40L): minLabel
        flag 7 (0x80L): null
    flag mapping end*/
}
