/*
 * Keeps the camera-name editing screen in step with an EditCameraNameViewModel in both directions.
 * The name and an isProcessing flag flow from two LiveData objects into the EditText, the clear
 * and save buttons, a loading bar and an overlay view. Text the user types flows back into the
 * name LiveData through an inverse listener. setViewModel, invalidateAll and LiveData callbacks
 * routed through onFieldChange record changes as bits in mDirtyFlags; executeBindings then takes
 * and clears those bits under the object lock and updates only the views whose inputs changed. Bit
 * 0x1 is the name, 0x2 processing, 0x4 the view model and 0x8 a full refresh.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public class FragmentEditCameraNameBindingImpl extends FragmentEditCameraNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take indexes 6 to 11 of the bindings array; indexes 0 to 5 are filled by
        // mapBindings from the tagged bound views.
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.device_name_title, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.edit_layout, 10);
        sViewsWithIds.put(R.id.description, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The overlay view at index 4, shown and hidden together with the loading bar.
     */
    @NonNull
    private final android.view.View mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener cameraNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getCurrentCameraName()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cameraName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCurrentCameraName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentCameraName = null;
            // viewModel.getCurrentCameraName() != null
            boolean viewModelCurrentCameraNameJavaLangObjectNull = false;
            // viewModel
            com.telvelia.vortex.camerasetting.EditCameraNameViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCurrentCameraName = viewModel.getCurrentCameraName();

                viewModelCurrentCameraNameJavaLangObjectNull = (viewModelCurrentCameraName) != (null);
                if (viewModelCurrentCameraNameJavaLangObjectNull) {

                    // setValue fires the LiveData observer, so onFieldChange slot 0 sets bit 0x1
                    // and the next pass writes the same text back. TextViewBindingAdapter.setText
                    // skips a write when the text already matches, so the field is not reset while
                    // typing.
                    viewModelCurrentCameraName.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentEditCameraNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, one entry for each index 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEditCameraNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: 0 for the current name and 1 for isProcessing,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clearing the layout's binding tags marks these views as taken over by this binding.
        this.cameraName.setTag(null);
        this.clearButton.setTag(null);
        this.fullScreenLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh, because every update block in
                // executeBindings tests a mask that includes it.
                mDirtyFlags = 0x8L;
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
        // 84 is the id this binding accepts for the viewModel variable; any other id returns false
        // and leaves the state unchanged.
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.camerasetting.EditCameraNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.camerasetting.EditCameraNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both masks 0xd and 0xe, so a new view model re-reads both LiveData
            // objects and moves their registrations to the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot passed to updateLiveDataRegistration; a changed
                // LiveData reports fieldId 0, and that is the only value that marks a bit.
                return onChangeViewModelCurrentCameraName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCameraName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentCameraName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed while holding the lock. A change that arrives while
            // views are being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsProcessing = null;
        java.lang.Boolean viewModelIsProcessingGetValue = null;
        int viewModelIsProcessingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentCameraName = null;
        boolean viewModelCurrentCameraNameJavaLangStringEmpty = false;
        java.lang.String viewModelCurrentCameraNameGetValue = null;
        int viewModelCurrentCameraNameJavaLangStringEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelCurrentCameraNameJavaLangStringEmptyViewModelIsProcessingGetValueBoxingBoxedTrue = false;
        boolean viewModelIsProcessingGetValueUnboxViewModelIsProcessingGetValue = false;
        com.telvelia.vortex.camerasetting.EditCameraNameViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 together: a name change, a new view model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCurrentCameraName()
                        viewModelCurrentCameraName = viewModel.getCurrentCameraName();
                    }
                // Passing null drops the observer held in slot 0, so a removed view model stops
                // driving this binding.
                updateLiveDataRegistration(0, viewModelCurrentCameraName);


                if (viewModelCurrentCameraName != null) {
                    // read viewModel.getCurrentCameraName().getValue()
                    viewModelCurrentCameraNameGetValue = viewModelCurrentCameraName.getValue();
                }
                // Only a non-null empty string counts as empty. A null name leaves this false, so
                // the clear button shows and save stays enabled.
                viewModelCurrentCameraNameJavaLangStringEmpty = false;
                if (viewModelCurrentCameraNameGetValue != null) {
                    // read viewModel.getCurrentCameraName().getValue().equals("")
                    viewModelCurrentCameraNameJavaLangStringEmpty = viewModelCurrentCameraNameGetValue.equals("");
                }
                // The 0x20 and 0x10 bits only mark which branch was taken; later blocks test only
                // 0xd, 0x8 and 0xe.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelCurrentCameraNameJavaLangStringEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read (viewModel.getCurrentCameraName().getValue().equals("")) ? (View.GONE) : (View.VISIBLE)
                viewModelCurrentCameraNameJavaLangStringEmptyViewGONEViewVISIBLE = ((viewModelCurrentCameraNameJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !(viewModel.getCurrentCameraName().getValue().equals(""))
                viewModelCurrentCameraNameJavaLangStringEmptyViewModelIsProcessingGetValueBoxingBoxedTrue = !(viewModelCurrentCameraNameJavaLangStringEmpty);
            }
            // 0xe is 0x2, 0x4 and 0x8 together: a processing change, a new view model or a full
            // refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isProcessing()
                        viewModelIsProcessing = viewModel.isProcessing();
                    }
                updateLiveDataRegistration(1, viewModelIsProcessing);


                if (viewModelIsProcessing != null) {
                    // read viewModel.isProcessing().getValue()
                    viewModelIsProcessingGetValue = viewModelIsProcessing.getValue();
                }
                // read viewModel.isProcessing().getValue().booleanValue()
                viewModelIsProcessingGetValueUnboxViewModelIsProcessingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingGetValue);
                // safeUnbox turns a null value into false, so a missing processing flag hides the
                // loading bar and overlay.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsProcessingGetValueUnboxViewModelIsProcessingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.isProcessing().getValue().booleanValue() ? View.VISIBLE : View.GONE
                viewModelIsProcessingViewVISIBLEViewGONE = ((viewModelIsProcessingGetValueUnboxViewModelIsProcessingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a name of "Lobby" sets that text, shows the clear button and enables save;
            // "" hides the button and disables save.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraName, viewModelCurrentCameraNameGetValue);
            this.clearButton.setVisibility(viewModelCurrentCameraNameJavaLangStringEmptyViewGONEViewVISIBLE);
            this.saveButton.setEnabled(viewModelCurrentCameraNameJavaLangStringEmptyViewModelIsProcessingGetValueBoxingBoxedTrue);
        }
        // The text watcher is attached only on a full refresh, which the constructor's
        // invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cameraName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cameraNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: isProcessing true makes both the loading bar and the overlay VISIBLE; false
            // or null makes both GONE.
            this.fullScreenLoading.setVisibility(viewModelIsProcessingViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelIsProcessingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
