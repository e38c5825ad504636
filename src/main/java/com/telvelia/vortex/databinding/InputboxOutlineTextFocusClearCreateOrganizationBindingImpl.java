/*
 * Ties a name field to a LoginViewModel's createdOrganizationName LiveData in both directions, and
 * shows a clear button only while that name is non-empty. Typing in the field reaches
 * createdOrganizationName.setValue through the inverse listener. A new LiveData value is reported
 * through slot 0, which is registered in executeBindings; it sets bit 0x1 and triggers a rebind
 * that rewrites the field text and the button visibility. Clicking the clear button lands in
 * _internalCallbackOnClick, which calls clearCreatedOrganizationName. Setters, observers and
 * executeBindings coordinate only through mDirtyFlags under the object lock.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.common.BindingAdaptersKt;

public class InputboxOutlineTextFocusClearCreateOrganizationBindingImpl extends InputboxOutlineTextFocusClearCreateOrganizationBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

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
     * This is made once in the constructor with source id 1 and attached to the clear button
     * during a full-invalidate pass. It reports back through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.createdOrganizationName.getValue()
            //         is viewModel.createdOrganizationName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // viewModel
            com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
            // viewModel.createdOrganizationName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreatedOrganizationName = null;
            // viewModel != null ? viewModel.createdOrganizationName : null
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreatedOrganizationName1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCreatedOrganizationName = viewModel.getCreatedOrganizationName();
                viewModelCreatedOrganizationName1 = viewModelCreatedOrganizationName;

                if (viewModelCreatedOrganizationName1 != null) {
                    // read viewModel.createdOrganizationName.setValue(callbackArg_0)
                    viewModelCreatedOrganizationName1.setValue(callbackArg_0);
                }
            }
        }
    };

    public InputboxOutlineTextFocusClearCreateOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: slot 0 is the root layout, slot 1 the name field and slot 2
        // the clear button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InputboxOutlineTextFocusClearCreateOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed slot is requested, used for createdOrganizationName.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Mapped views have their tags cleared, and setRootTag links the root to this binding.
        this.clearButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback15 exists, since the scheduled pass installs it on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone 0x4 bit satisfies both the listener mask 0x4 and the value mask 0x7, so
                // the first pass does everything.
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
     * Id 84 is the only one handled. Other ids return false so a caller can tell the variable was
     * not bound.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 forces the next pass to re-read createdOrganizationName from the new model and
     * re-point the observer.
     */
    public void setViewModel(@Nullable com.telvelia.vortex.login.LoginViewModel ViewModel) {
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
                // Slot 0 only ever holds createdOrganizationName's MutableLiveData, which makes
                // this cast hold.
                return onChangeViewModelCreatedOrganizationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCreatedOrganizationName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCreatedOrganizationName, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which tells the base class to schedule a
        // rebind. Other ids change nothing.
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
        // The bits are read and zeroed together under the lock, so no setter's bit is lost between
        // the two.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreatedOrganizationName = null;
        java.lang.String viewModelCreatedOrganizationNameGetValue = null;
        boolean viewModelCreatedOrganizationNameEmptyStringViewModelCreatedOrganizationNameGetValue = false;
        int viewModelCreatedOrganizationNameGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelCreatedOrganizationNameGetValue = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.createdOrganizationName
                    viewModelCreatedOrganizationName = viewModel.getCreatedOrganizationName();
                }
            // Runs even with a null LiveData, which unregisters any previous one when the view
            // model is cleared or replaced.
            updateLiveDataRegistration(0, viewModelCreatedOrganizationName);


            // If the view model, the LiveData or its value is null, the string stays null and the
            // empty test stays false.
            if (viewModelCreatedOrganizationName != null) {
                // read viewModel.createdOrganizationName.getValue()
                viewModelCreatedOrganizationNameGetValue = viewModelCreatedOrganizationName.getValue();
            }


            // read viewModel.createdOrganizationName.getValue().equals("")
            if (viewModelCreatedOrganizationNameGetValue != null) {
                viewModelCreatedOrganizationNameEmptyStringViewModelCreatedOrganizationNameGetValue = viewModelCreatedOrganizationNameGetValue.equals("");
            }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCreatedOrganizationNameEmptyStringViewModelCreatedOrganizationNameGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.createdOrganizationName.getValue().equals("") ? View.GONE : View.VISIBLE
                viewModelCreatedOrganizationNameGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelCreatedOrganizationNameGetValue = ((viewModelCreatedOrganizationNameEmptyStringViewModelCreatedOrganizationNameGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A value of "" hides the clear button, and "Acme" shows it. A null value also shows it,
        // because equals is skipped and the flag stays false.
        if ((dirtyFlags & 0x7L) != 0) {

            this.clearButton.setVisibility(viewModelCreatedOrganizationNameGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelCreatedOrganizationNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelCreatedOrganizationNameGetValue);
        }
        // Reached only on full invalidation. Here the listeners are installed after the text has
        // been written, so on the first pass setText runs before the watcher exists.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdaptersKt.setDebounceClick(this.clearButton, mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            nameEditTextandroidTextAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

            // callback: com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick
            com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
            // callback: com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick
        if ((viewModel != null)) {
            // sourceId is ignored because only one click callback exists here. A click with no
            // view model set does nothing.
            viewModel.clearCreatedOrganizationName();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.createdOrganizationName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.createdOrganizationName.getValue().equals("") ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.createdOrganizationName.getValue().equals("") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
