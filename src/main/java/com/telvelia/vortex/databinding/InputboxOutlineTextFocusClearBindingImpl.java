/*
 * Keeps a text field and a PlaybackRangePickerViewModel's fileName LiveData in step both ways, and
 * shows a clear button only while that name is non-empty. Edits in the field flow through the
 * inverse listener into fileName.setValue. Changes to fileName arrive through the LiveData
 * registered in executeBindings, set bit 0x1 in onFieldChange and cause a rebind that rewrites
 * text and button visibility. A click on the clear button comes back as _internalCallbackOnClick
 * and calls the view model's clear. All bookkeeping shares mDirtyFlags, guarded by the object
 * lock.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.common.BindingAdaptersKt;

public class InputboxOutlineTextFocusClearBindingImpl extends InputboxOutlineTextFocusClearBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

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
    /**
     * This is built once in the constructor with source id 1 and installed on the clear button
     * only on a full-invalidate pass. Its clicks return through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener filNameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fileName.getValue()
            //         is viewModel.fileName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(filNameEditText);
            // viewModel
            com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null ? viewModel.fileName : null
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFileName = null;
            // viewModel.fileName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFileName1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFileName = viewModel.getFileName();
                viewModelFileName1 = viewModelFileName;

                if (viewModelFileName1 != null) {
                    // read viewModel.fileName.setValue(callbackArg_0)
                    viewModelFileName1.setValue(callbackArg_0);
                }
            }
        }
    };

    public InputboxOutlineTextFocusClearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root layout, slot 1 the text field and slot 2 the clear
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InputboxOutlineTextFocusClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the fileName LiveData watched through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // The tags are cleared once the views have been mapped. setRootTag then ties the root to
        // this binding.
        this.clearButton.setTag(null);
        this.filNameEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // This must come after mCallback33 is built, because the pass it schedules installs that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes both the 0x4 mask, which installs the listeners, and the
                // 0x7 mask, which writes text and visibility.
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

    /**
     * Only id 84 is accepted. Any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x2 makes the next pass read the new view model's fileName and move the LiveData
     * registration to it.
     */
    public void setViewModel(@Nullable com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only ever registered with fileName's
                // MutableLiveData.
                return onChangeViewModelFileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFileName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFileName, int fieldId) {
        // fieldId 0 marks the fileName bit and returns true, which lets the base class schedule a
        // rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock keeps a concurrent setter's bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel viewModel = mViewModel;
        java.lang.String viewModelFileNameGetValue = null;
        int viewModelFileNameGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelFileNameGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFileName = null;
        boolean viewModelFileNameEmptyStringViewModelFileNameGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves viewModelFileName null.
                if (viewModel != null) {
                    // read viewModel.fileName
                    viewModelFileName = viewModel.getFileName();
                }
            // This is called even when the LiveData is null, so swapping or removing the view
            // model also moves or drops the observer in slot 0.
            updateLiveDataRegistration(0, viewModelFileName);


            // A null view model, LiveData or value leaves the string null and the empty test
            // false.
            if (viewModelFileName != null) {
                // read viewModel.fileName.getValue()
                viewModelFileNameGetValue = viewModelFileName.getValue();
            }


            // read viewModel.fileName.getValue().equals("")
            if (viewModelFileNameGetValue != null) {
                viewModelFileNameEmptyStringViewModelFileNameGetValue = viewModelFileNameGetValue.equals("");
            }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelFileNameEmptyStringViewModelFileNameGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.fileName.getValue().equals("") ? View.GONE : View.VISIBLE
                viewModelFileNameGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelFileNameGetValue = ((viewModelFileNameEmptyStringViewModelFileNameGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only full invalidation reaches this, so the click listener and text watcher are
        // installed once per invalidateAll, not on every text change.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdaptersKt.setDebounceClick(this.clearButton, mCallback33);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.filNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            filNameEditTextandroidTextAttrChanged);
        }
        // Worked values: a fileName of "" gives GONE, "clip" gives VISIBLE, and null also gives
        // VISIBLE because equals is never called and the flag stays false.
        if ((dirtyFlags & 0x7L) != 0) {

            this.clearButton.setVisibility(viewModelFileNameGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelFileNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filNameEditText, viewModelFileNameGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

            // callback: com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick
            com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel viewModel = mViewModel;
            // callback: com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick
        if ((viewModel != null)) {
            // sourceId is not checked, since this binding creates a single click callback. Nothing
            // happens when no view model is set.
            viewModel.clear();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fileName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.fileName.getValue().equals("") ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.fileName.getValue().equals("") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
