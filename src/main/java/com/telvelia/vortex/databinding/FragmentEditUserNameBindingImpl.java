/*
 * Keeps the username editing screen in step with an EditUserNameViewModel in both directions. It
 * also drives an included nav bar binding whose action is enabled only while the name is
 * non-empty. Name and isProcessing LiveData values flow into the EditText, clear button, nav bar,
 * loading bar and an overlay view, and typed text flows back into the name LiveData through an
 * inverse listener. Changes are recorded as bits in mDirtyFlags and applied by executeBindings,
 * which ends by running the nav bar's own pending bindings. Bit 0x1 is processing, 0x2 the name,
 * 0x4 the nav bar, 0x8 the view model and 0x10 a full refresh.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telvelia.vortex.R;

public class FragmentEditUserNameBindingImpl extends FragmentEditUserNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 matches the bindings array length; the included nav_bar_05 layout sits inside the view
        // at index 0, and its binding is stored at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"nav_bar_05"}
            , new int[] {5}
            , new int[] {com.telvelia.vortex.R.layout.nav_bar_05});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_layout, 6);
        sViewsWithIds.put(R.id.description, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The overlay view at index 3, shown and hidden together with the loading bar.
     */
    @NonNull
    private final android.view.View mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener userNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getUserName()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUserName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
            // viewModel.getUserName() != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel
            com.telvelia.vortex.settings.EditUserNameViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserName = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {

                    // The LiveData observer then sets bit 0x2 and the text is written back, but
                    // TextViewBindingAdapter.setText skips it when the text is unchanged.
                    viewModelUserName.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentEditUserNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditUserNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 slots: 0 for isProcessing, 1 for the user name and 2 for the nav bar binding, matching
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        this.clearButton.setTag(null);
        this.fullScreenLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        // Registers navBar as a child binding, so it follows this binding's rebind scheduling.
        setContainedBinding(this.navBar);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full refresh also redraws the nav bar's own views.
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the nav bar counts as pending here, even when this binding's own flags
        // are zero.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the id for the viewModel variable; any other id returns false.
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.settings.EditUserNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.settings.EditUserNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both masks 0x19 and 0x1a, so a new view model re-reads both LiveData
            // objects and re-registers them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nav bar's LiveData bindings observe with the same lifecycle owner as
        // this one.
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is isProcessing here, unlike the camera-name binding where slot 0 is the
                // name.
                return onChangeViewModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNavBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4. No mask in executeBindings includes that bit, so it only affects
     * hasPendingBindings until the next pass clears it.
     */
    private boolean onChangeNavBar(com.telvelia.vortex.databinding.NavBar05Binding NavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so changes made during the view
            // updates wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsProcessing = null;
        java.lang.Boolean viewModelIsProcessingGetValue = null;
        int viewModelIsProcessingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGetValue = null;
        boolean viewModelUserNameJavaLangStringEmpty = false;
        boolean viewModelUserNameGetValueIsEmpty = false;
        int viewModelUserNameJavaLangStringEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelUserNameJavaLangStringEmptyNavBarGetIsActionEnable = false;
        boolean viewModelIsProcessingGetValueUnboxViewModelIsProcessingGetValue = false;
        com.telvelia.vortex.settings.EditUserNameViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 is 0x1, 0x8 and 0x10: a processing change, a new view model or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isProcessing()
                        viewModelIsProcessing = viewModel.isProcessing();
                    }
                // Passing null drops the slot-0 observer when no view model is set.
                updateLiveDataRegistration(0, viewModelIsProcessing);


                if (viewModelIsProcessing != null) {
                    // read viewModel.isProcessing().getValue()
                    viewModelIsProcessingGetValue = viewModelIsProcessing.getValue();
                }
                // read viewModel.isProcessing().getValue().booleanValue()
                viewModelIsProcessingGetValueUnboxViewModelIsProcessingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsProcessingGetValueUnboxViewModelIsProcessingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.isProcessing().getValue().booleanValue() ? View.VISIBLE : View.GONE
                viewModelIsProcessingViewGONEViewVISIBLE = ((viewModelIsProcessingGetValueUnboxViewModelIsProcessingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is 0x2, 0x8 and 0x10: a name change, a new view model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getUserName()
                        viewModelUserName = viewModel.getUserName();
                    }
                updateLiveDataRegistration(1, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.getUserName().getValue()
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }
                // A null name leaves both empty checks false, so the clear button shows and the
                // nav bar action stays enabled.
                if (viewModelUserNameGetValue != null) {
                    // read viewModel.getUserName().getValue().isEmpty()
                    viewModelUserNameGetValueIsEmpty = viewModelUserNameGetValue.isEmpty();
                    // read viewModel.getUserName().getValue().equals("")
                    viewModelUserNameJavaLangStringEmpty = viewModelUserNameGetValue.equals("");
                }
                // The 0x40 and 0x20 bits only record which branch was taken; no later block tests
                // them.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelUserNameJavaLangStringEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.getUserName().getValue().equals("") ? View.GONE : View.VISIBLE
                viewModelUserNameJavaLangStringEmptyViewGONEViewVISIBLE = ((viewModelUserNameJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !(viewModel.getUserName().getValue().isEmpty())
                viewModelUserNameJavaLangStringEmptyNavBarGetIsActionEnable = !(viewModelUserNameGetValueIsEmpty);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.clearButton.setVisibility(viewModelUserNameJavaLangStringEmptyViewGONEViewVISIBLE);
            // Example: "Ana" shows the clear button and enables the action; "" hides the button
            // and disables the action.
            this.navBar.setActionEnable(viewModelUserNameJavaLangStringEmptyNavBarGetIsActionEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserNameGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: isProcessing true shows both the loading bar and the overlay; false or null
            // hides both.
            this.fullScreenLoading.setVisibility(viewModelIsProcessingViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelIsProcessingViewGONEViewVISIBLE);
        }
        // The nav bar's title, save label and arrow icon never change, so they are set only on a
        // full refresh, together with the text watcher.
        if ((dirtyFlags & 0x10L) != 0) {

            this.navBar.setActionText(getRoot().getResources().getString(R.string.save));
            this.navBar.setArrowIcon(java.lang.Boolean.TRUE);
            this.navBar.setTitle(getRoot().getResources().getString(R.string.Edit_username));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
        }
        // Runs last so that the nav bar values set above are applied in this same pass.
        executeBindingsOn(navBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
