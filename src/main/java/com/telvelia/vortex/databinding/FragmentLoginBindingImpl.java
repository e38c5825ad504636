/*
 * Keeps the login screen's views in step with a LoginViewModel and a RemoteConfig.Companion, in
 * both directions. Setters and LiveData change callbacks record what changed as bits in
 * mDirtyFlags, under the instance lock, and ask for a rebind. executeBindings later takes and
 * clears those bits, re-reads only the affected values and pushes them into the views. Text typed
 * into the email and password fields flows back into the view model through two inverse listeners.
 * Clicks on the clear, show-password and sign-in buttons reach the view model through
 * _internalCallbackOnClick, which dispatches on a small id fixed per button.
 */
package com.telvelia.vortex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvelia.vortex.R;

/**
 * Binding for the login layout; it is also the Listener for its own click callbacks. Dirty bits
 * used throughout: 0x1 to 0x80 for the eight observed LiveData fields, in local-field order 0 to
 * 7; 0x100 for remoteConfig; 0x200 for viewModel; 0x400 for a full invalidation.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views listed here fixed slots 14 to 22 in the array mapBindings fills. The
        // private constructor casts those same slot numbers, so any change here must match the
        // casts there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 14);
        sViewsWithIds.put(R.id.accountLayout, 15);
        sViewsWithIds.put(R.id.emailImage, 16);
        sViewsWithIds.put(R.id.passwordLayout, 17);
        sViewsWithIds.put(R.id.passwordImage, 18);
        sViewsWithIds.put(R.id.forgotPassword, 19);
        sViewsWithIds.put(R.id.policyTextView, 20);
        sViewsWithIds.put(R.id.createAccountButton, 21);
        sViewsWithIds.put(R.id.companyImageView, 22);
    }
    // views
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.ProgressBar mboundView13;
    /**
     * Email side of the two-way text binding: on each text change it reads the field's text and
     * writes it into viewModel.email. Once that LiveData is observed, the write comes back as
     * local field 2 (bit 0x4), and executeBindings then sets that text on the field again.
     */
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.value.text
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // viewModel
            com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;

            // With no view model, or a null email LiveData, the typed text is simply not stored
            // anywhere.
            if (viewModel != null) {
                // viewModel.email
                viewModelEmail = viewModel.getEmail();

                if (viewModelEmail != null) {
                    // viewModel.email.setValue((java.lang.String) callbackArg_0)
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Password counterpart of the email listener: writes the field's text into viewModel.password,
     * which returns as local field 4 (bit 0x10). The edit is dropped when the view model or its
     * password LiveData is null.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value.text
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel
            com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;

            if (viewModel != null) {
                // viewModel.password
                viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    // viewModel.password.setValue((java.lang.String) callbackArg_0)
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Pending-change bits. All bits start set, and the constructor's invalidateAll then replaces
     * them with 0x400 alone. Apart from this initializer, the field is read and written only
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * The three click listeners are built once in the constructor, with ids 2, 3 and 1. They are
     * attached to their buttons only when executeBindings sees the 0x400 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the inflated view tree into a 23-slot array (indices 0 to 22) and hands it
     * to the private constructor. Slots 14 to 22 are placed by sViewsWithIds.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
            // The 8 is the number of observed local fields, matching ids 0 to 7 in onFieldChange
            // and in the updateLiveDataRegistration calls.
            super(bindingComponent, root, 8
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageButton) bindings[6]
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[9]
            , (android.widget.Button) bindings[11]
            );
        // Clears the tags left on the bound views, which mapBindings used to locate them. The root
        // instead gets this binding through setRootTag below.
        this.accountFocusUnderline.setTag(null);
        this.accountUnderline.setTag(null);
        this.clearButton.setTag(null);
        this.divider.setTag(null);
        this.email.setTag(null);
        this.loginView.setTag(null);
        // Slots 12 and 13 have no field in the superclass call, so they are held here. Both take
        // their visibility from viewModel.isAutoSignIn.
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.password.setTag(null);
        this.passwordFocusUnderline.setTag(null);
        this.passwordUnderline.setTag(null);
        this.showPasswordButton.setTag(null);
        this.signInButton.setTag(null);
        this.signInSSOButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until executeBindings runs, no LiveData is observed and
        // no listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x400 is inside every mask in executeBindings,
                // this one bit makes every section run, including the listener setup that no other
                // bit triggers.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True from any setter or field change until the next executeBindings clears the bits.
     */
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
     * 54 and 84 are the same ids the two setters pass to notifyPropertyChanged. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // remoteConfig
        if (54 == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException.
            setRemoteConfig((com.telvelia.vortex.RemoteConfig.Companion) variable);
        }
        // viewModel
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemoteConfig(@Nullable com.telvelia.vortex.RemoteConfig.Companion RemoteConfig) {
        // Sets bit 0x100, which only the SSO visibility section tests; it is not in the 0x6ff
        // view-model mask. A null remoteConfig ends with the divider and the SSO button GONE.
        this.mRemoteConfig = RemoteConfig;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.login.LoginViewModel ViewModel) {
        // Sets bit 0x200, which is part of every view-model mask. The next bind therefore fetches
        // all eight LiveData again and moves each observer registration to the new view model's
        // instance. A null view model removes the registrations and leaves every value at its null
        // or false default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Receives the local field id each LiveData was registered under in executeBindings. Ids 0 to
     * 7 each map to one handler that sets bit 1 shifted left by that id. Returning true asks for a
     * rebind; an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartInputEmail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStartInputPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowClearEmailButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsAutoSignIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit; any other fieldId is ignored. The handlers below follow the
     * same pattern with bits 0x2 through 0x80.
     */
    private boolean onChangeViewModelStartInputEmail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStartInputEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartInputPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStartInputPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowClearEmailButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowClearEmailButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAutoSignIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAutoSignIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every block below runs only if its mask meets the taken bits. Example: if only the email
     * LiveData changed, dirtyFlags is 0x4. Then 0x500 misses while 0x6ff and 0x604 hit, so
     * viewModel.email is the only value read and the email text is the only view written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change that arrives mid-bind sets
        // fresh bits and triggers another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field remoteConfig
        com.telvelia.vortex.RemoteConfig.Companion remoteConfig = mRemoteConfig;
        // localize variables for thread safety
        // viewModel
        com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
        // remoteConfig.featureSignInWithSSO
        boolean remoteConfigFeatureSignInWithSSO = false;
        // (remoteConfigFeatureSignInWithSSO) ? View.VISIBLE : View.GONE
        int remoteConfigFeatureSignInWithSSOViewVISIBLEViewGONE = 0;
        // viewModel.startInputEmail
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStartInputEmail = null;
        // viewModel.startInputEmail.value
        java.lang.Boolean viewModelStartInputEmailValue = null;
        // safeUnbox(viewModel.startInputEmail.value)
        boolean viewModelStartInputEmailValue1 = false;
        // !safeUnbox(viewModel.startInputEmail.value)
        boolean viewModelStartInputEmailValueNot1 = false;
        // (viewModelStartInputEmailValue1) ? View.VISIBLE : View.GONE
        int viewModelStartInputEmailValueViewVISIBLEViewGONE = 0;
        // (viewModelStartInputEmailValueNot1) ? View.VISIBLE : View.GONE
        int viewModelStartInputEmailValueNot1ViewVISIBLEViewGONE = 0;
        // viewModel.showPassword
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPassword = null;
        // viewModel.showPassword.value
        java.lang.Boolean viewModelShowPasswordValue1 = null;
        // safeUnbox(viewModel.showPassword.value)
        boolean viewModelShowPasswordValue2 = false;
        // safeUnbox(viewModel.showPassword.value) ? @drawable/icon_general_show_line : @drawable/icon_general_hide_line
        android.graphics.drawable.Drawable viewModelShowPasswordIcon_icon_general_show_line_iconShowpline_icon_general_hide_line = null;
        // viewModel.email
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        // viewModel.email.value
        java.lang.String viewModelEmailValue = null;
        // viewModel.isLoading
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        // viewModel.isLoading.value
        java.lang.Boolean viewModelIsLoadingValue = null;
        // safeUnbox(viewModel.isLoading.value)
        boolean viewModelIsLoadingValue1 = false;
        // safeUnbox(viewModel.isLoading.value) ? ButtonStatus.Loading : ButtonStatus.Normal
        com.telvelia.vortex.common.ButtonStatus buttonStatus = null;
        // viewModel.password
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        // viewModel.password.value
        java.lang.String viewModelPasswordValue = null;
        // viewModel.startInputPassword
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStartInputPassword = null;
        // viewModel.startInputPassword.value
        java.lang.Boolean viewModelStartInputPasswordValue = null;
        // safeUnbox(viewModel.startInputPassword.value)
        boolean viewModelStartInputPasswordValue1 = false;
        // !safeUnbox(viewModel.startInputPassword.value)
        boolean viewModelStartInputPasswordValueNot1 = false;
        // (viewModelStartInputPasswordValue1) ? View.VISIBLE : View.GONE
        int viewModelStartInputPasswordValue1ViewVISIBLEViewGONE = 0;
        // (viewModelStartInputPasswordValueNot1) ? View.VISIBLE : View.GONE
        int viewModelStartInputPasswordValueViewVISIBLEViewGONE = 0;
        // viewModel.showClearEmailButton
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowClearEmailButton = null;
        // viewModel.showClearEmailButton.value
        java.lang.Boolean viewModelShowClearEmailButtonValue1 = null;
        // safeUnbox(viewModel.showClearEmailButton.value)
        boolean viewModelShowClearEmailButtonValue = false;
        // (viewModelShowClearEmailButtonValue) ? View.VISIBLE : View.GONE
        int viewModelShowClearEmailButtonValueViewVISIBLEViewGONE = 0;
        // viewModel.isAutoSignIn
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAutoSignIn = null;
        // viewModel.isAutoSignIn.value
        java.lang.Boolean viewModelIsAutoSignInValue = null;
        // safeUnbox(viewModel.isAutoSignIn.value)
        boolean viewModelIsAutoSignInValue2 = false;
        // (viewModelIsAutoSignInValue2) ? View.VISIBLE : View.GONE
        int viewModelIsAutoSignInValueViewVISIBLEViewGONE1 = 0;

        // Runs for a new remoteConfig (0x100) or a full invalidation (0x400). A null remoteConfig
        // keeps the flag false, giving View.GONE.
        if ((dirtyFlags & 0x500L) != 0) {

                if (remoteConfig != null) {
                    // read remoteConfig.featureSignInWithSSO
                    remoteConfigFeatureSignInWithSSO = remoteConfig.getFeatureSignInWithSSO();
                }
            // The higher bits set here, and in the sections below, record which branch each
            // condition took. They go only into the local copy, never back into mDirtyFlags, and
            // the view writes at the end test only the low masks.
            if((dirtyFlags & 0x500L) != 0) {
                if(remoteConfigFeatureSignInWithSSO) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read (remoteConfigFeatureSignInWithSSO) ? View.VISIBLE : View.GONE
                remoteConfigFeatureSignInWithSSOViewVISIBLEViewGONE = ((remoteConfigFeatureSignInWithSSO) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x6ff is viewModel (0x200), full invalidation (0x400) and the eight LiveData bits
        // together. Each inner block tests 0x600 plus its own single bit.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Exactly one of the two email underlines is shown. True makes accountFocusUnderline
            // VISIBLE and accountUnderline GONE. False, or a null view model or value (safeUnbox
            // gives false), does the reverse.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startInputEmail
                        viewModelStartInputEmail = viewModel.getStartInputEmail();
                    }
                    // Re-registering under id 0 moves the observer to whatever startInputEmail the
                    // current view model returns. Passing null removes the observer.
                    updateLiveDataRegistration(0, viewModelStartInputEmail);


                    if (viewModelStartInputEmail != null) {
                        // read viewModel.startInputEmail.value
                        viewModelStartInputEmailValue = viewModelStartInputEmail.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.startInputEmail.value)
                    viewModelStartInputEmailValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartInputEmailValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.startInputEmail.value)
                    viewModelStartInputEmailValueNot1 = !viewModelStartInputEmailValue1;
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelStartInputEmailValueNot1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelStartInputEmailValue1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read (viewModelStartInputEmailValueNot1) ? View.VISIBLE : View.GONE
                    viewModelStartInputEmailValueNot1ViewVISIBLEViewGONE = ((viewModelStartInputEmailValueNot1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewModelStartInputEmailValue1) ? View.VISIBLE : View.GONE
                    viewModelStartInputEmailValueViewVISIBLEViewGONE = ((viewModelStartInputEmailValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // safeUnbox turns a null showPassword into false. True selects icon_general_show_line,
            // false selects icon_general_hide_line, loaded through AppCompatResources with the
            // button's own context.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPassword
                        viewModelShowPassword = viewModel.getShowPassword();
                    }
                    updateLiveDataRegistration(1, viewModelShowPassword);


                    if (viewModelShowPassword != null) {
                        // read viewModel.showPassword.value
                        viewModelShowPasswordValue1 = viewModelShowPassword.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showPassword.value)
                    viewModelShowPasswordValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPasswordValue1);
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelShowPasswordValue2) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showPassword.value) ? @drawable/icon_general_show_line : @drawable/icon_general_hide_line
                    viewModelShowPasswordIcon_icon_general_show_line_iconShowpline_icon_general_hide_line = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.showPasswordButton.getContext(), ((viewModelShowPasswordValue2) ? (R.drawable.icon_general_show_line) : (R.drawable.icon_general_hide_line)));
            }
            // Only the value is read here; it is written into the email field by the 0x604 update
            // further down.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(2, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.value
                        viewModelEmailValue = viewModelEmail.getValue();
                    }
            }
            // isLoading true gives ButtonStatus.Loading. False, or a null view model or value,
            // gives ButtonStatus.Normal.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(3, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.value
                        viewModelIsLoadingValue = viewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.value)
                    viewModelIsLoadingValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelIsLoadingValue1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.value) ? ButtonStatus.Loading : ButtonStatus.Normal
                    buttonStatus = ((viewModelIsLoadingValue1) ? (com.telvelia.vortex.common.ButtonStatus.Loading) : (com.telvelia.vortex.common.ButtonStatus.Normal));
            }
            // Only the value is read here; it is written into the password field by the 0x610
            // update further down.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.value
                        viewModelPasswordValue = viewModelPassword.getValue();
                    }
            }
            // Same scheme as the email underlines: true shows passwordFocusUnderline and hides
            // passwordUnderline, and false or null does the reverse.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startInputPassword
                        viewModelStartInputPassword = viewModel.getStartInputPassword();
                    }
                    updateLiveDataRegistration(5, viewModelStartInputPassword);


                    if (viewModelStartInputPassword != null) {
                        // read viewModel.startInputPassword.value
                        viewModelStartInputPasswordValue = viewModelStartInputPassword.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.startInputPassword.value)
                    viewModelStartInputPasswordValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartInputPasswordValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.startInputPassword.value)
                    viewModelStartInputPasswordValueNot1 = !viewModelStartInputPasswordValue1;
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelStartInputPasswordValue1) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelStartInputPasswordValueNot1) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                    // read (viewModelStartInputPasswordValue1) ? View.VISIBLE : View.GONE
                    viewModelStartInputPasswordValue1ViewVISIBLEViewGONE = ((viewModelStartInputPasswordValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewModelStartInputPasswordValueNot1) ? View.VISIBLE : View.GONE
                    viewModelStartInputPasswordValueViewVISIBLEViewGONE = ((viewModelStartInputPasswordValueNot1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The clear button is VISIBLE only when showClearEmailButton is true, and GONE for
            // false or null.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showClearEmailButton
                        viewModelShowClearEmailButton = viewModel.getShowClearEmailButton();
                    }
                    updateLiveDataRegistration(6, viewModelShowClearEmailButton);


                    if (viewModelShowClearEmailButton != null) {
                        // read viewModel.showClearEmailButton.value
                        viewModelShowClearEmailButtonValue1 = viewModelShowClearEmailButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowClearEmailButtonValue1)
                    viewModelShowClearEmailButtonValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowClearEmailButtonValue1);
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelShowClearEmailButtonValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowClearEmailButtonValue1) ? View.VISIBLE : View.GONE
                    viewModelShowClearEmailButtonValueViewVISIBLEViewGONE = ((viewModelShowClearEmailButtonValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isAutoSignIn true makes both mboundView12 and the ProgressBar mboundView13 VISIBLE;
            // false or null makes both GONE.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAutoSignIn
                        viewModelIsAutoSignIn = viewModel.isAutoSignIn();
                    }
                    updateLiveDataRegistration(7, viewModelIsAutoSignIn);


                    if (viewModelIsAutoSignIn != null) {
                        // read viewModel.isAutoSignIn.value
                        viewModelIsAutoSignInValue = viewModelIsAutoSignIn.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAutoSignInValue)
                    viewModelIsAutoSignInValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAutoSignInValue);
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelIsAutoSignInValue2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAutoSignInValue) ? View.VISIBLE : View.GONE
                    viewModelIsAutoSignInValueViewVISIBLEViewGONE1 = ((viewModelIsAutoSignInValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Views are written only after all values are computed, and each write uses the same mask
        // as its computation. A local is therefore used only when the block that set it has run.
        if ((dirtyFlags & 0x601L) != 0) {

            this.accountFocusUnderline.setVisibility(viewModelStartInputEmailValueViewVISIBLEViewGONE);
            this.accountUnderline.setVisibility(viewModelStartInputEmailValueNot1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.clearButton.setVisibility(viewModelShowClearEmailButtonValueViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation, not on every change. The inverse
        // listeners send typed text back to the view model, and the debounce adapters attach the
        // click callbacks.
        if ((dirtyFlags & 0x400L) != 0) {

            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.clearButton, mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.showPasswordButton, mCallback11);
            this.signInButton.setOnDebounceClick(mCallback12);
        }
        // The divider and the SSO button share one visibility value, so they always appear or
        // disappear together.
        if ((dirtyFlags & 0x500L) != 0) {

            this.divider.setVisibility(remoteConfigFeatureSignInWithSSOViewVISIBLEViewGONE);
            this.signInSSOButton.setVisibility(remoteConfigFeatureSignInWithSSOViewVISIBLEViewGONE);
        }
        // Pushes the view model's email into the field. This is also where text the user typed
        // returns after its round trip through the LiveData.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView12.setVisibility(viewModelIsAutoSignInValueViewVISIBLEViewGONE1);
            this.mboundView13.setVisibility(viewModelIsAutoSignInValueViewVISIBLEViewGONE1);
        }
        // The field's password visibility and the button icon both follow the same unboxed
        // showPassword value, so they cannot disagree.
        if ((dirtyFlags & 0x602L) != 0) {

            com.telvelia.vortex.common.BindingAdaptersKt.setPasswordVisibility(this.password, viewModelShowPasswordValue2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.showPasswordButton, viewModelShowPasswordIcon_icon_general_show_line_iconShowpline_icon_general_hide_line);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.passwordFocusUnderline.setVisibility(viewModelStartInputPasswordValue1ViewVISIBLEViewGONE);
            this.passwordUnderline.setVisibility(viewModelStartInputPasswordValueViewVISIBLEViewGONE);
        }
        // The sign-in button shows a loading or normal state following isLoading.
        if ((dirtyFlags & 0x608L) != 0) {

            this.signInButton.setStatus(buttonStatus);
        }
    }
    /**
     * Dispatches on the id given to each listener in the constructor. mViewModel is read once per
     * click; when it is null the click does nothing, and an id outside 1 to 3 falls through
     * without effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Show-password button (mCallback11).
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    // viewModel.togglePasswordVisibility()
                    viewModel.togglePasswordVisibility();
                }
                break;
            }
            // Sign-in button (mCallback12).
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    // viewModel.signIn()
                    viewModel.signIn();
                }
                break;
            }
            // Clear-email button (mCallback10).
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    // viewModel.clearEmail()
                    viewModel.clearEmail();
                }
                break;
            }
        }
    }
}
