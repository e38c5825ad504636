/*
 * Binds a password-setting screen's views to two view models. It reads LiveData values from a
 * ForceSetPasswordViewModel (two password texts, four rule flags, two show-password toggles and a
 * button status) and an auto-sign-in flag from a LoginViewModel, and pushes them into views. It
 * also writes typed text back and forwards two button clicks. Each trigger (setting a view model,
 * a LiveData change reported through onFieldChange, or invalidateAll) sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the object lock,
 * re-reads and re-observes only the flagged sources, and updates only the matching views.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.BindingAdaptersKt;

/**
 * Implements OnClickListener.Listener so the two click wrappers built in the constructor can route
 * clicks back to _internalCallbackOnClick, each carrying its own source id.
 */
public class FragmentForceSetPasswordBindingImpl extends FragmentForceSetPasswordBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout: the root in slot 0 includes nav_bar_05, whose binding
     * is stored in slot 16 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but take no binding expressions; mapBindings stores them in slots 17 to
     * 24 so the base class can hold the scroll view, labels, layouts, underlines and hint.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the size of the bindings array and must equal the count passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"nav_bar_05"},
            new int[] {16},
            new int[] {com.telvelia.vortex.R.layout.nav_bar_05});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.forSoftInputAdjustResize, 17);
        sViewsWithIds.put(com.telvelia.vortex.R.id.passwordLayout, 18);
        sViewsWithIds.put(com.telvelia.vortex.R.id.passwordLabel, 19);
        sViewsWithIds.put(com.telvelia.vortex.R.id.passwordUnderline, 20);
        sViewsWithIds.put(com.telvelia.vortex.R.id.passwordRuleHint, 21);
        sViewsWithIds.put(com.telvelia.vortex.R.id.confirmPasswordLayout, 22);
        sViewsWithIds.put(com.telvelia.vortex.R.id.confirmPasswordLabel, 23);
        sViewsWithIds.put(com.telvelia.vortex.R.id.confirmPasswordUnderline, 24);
    }

    // Pending binding bits; all set until the first invalidateAll()
    private long mDirtyFlags = -1L;
    /**
     * Views with bound attributes but no public field: mboundView0 is the root, 4 to 11 are four
     * pairs of rule indicators, and 14 and 15 follow the auto-sign-in flag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.ProgressBar mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Click wrappers built with source id 2 (this one) and id 1 (mCallback43); each one calls
     * _internalCallbackOnClick with its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public FragmentForceSetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 25-slot array from the view tags,
        // sIncludes and sViewsWithIds; the private constructor then picks its views out by slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentForceSetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable slots, matching localFieldIds 0 to 10 in
        // onFieldChange; each cast below must match the slot that the layout and the static tables
        // assign to that view.
        super(bindingComponent, root, 11
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ScrollView) bindings[17]
            , (com.telvelia.vortex.databinding.NavBar05Binding) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[20]
            , (android.widget.ImageButton) bindings[3]
            );
        // Each bound view's tag is reset to null once it is taken from the array, so the layout's
        // binding tags do not stay on the views.
        this.changePassword.setTag(null);
        this.confirmPassword.setTag(null);
        this.confirmShowPasswordButton.setTag(null);
        // The casts here must agree with the view types in the layout; a mismatch fails with
        // ClassCastException at construction.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the included nav bar binding to this one as its containing binding.
        setContainedBinding(this.navBar);
        this.password.setTag(null);
        this.showPasswordButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback44 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        mCallback43 = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; no view shows a view-model value until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x2000 instead of ORing them. Every section mask in
     * executeBindings contains 0x2000, so the next pass re-reads every source and also runs the
     * 0x2000-only setup block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The nav bar is invalidated too, because its bindings are run from this binding's
        // executeBindings.
        navBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit of this binding is set, or when the included nav bar has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the nav bar keeps its own flags.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by its generated id; 84 and 34 are the same ids the two setters pass to
     * notifyPropertyChanged. A wrong object type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.login.ForceSetPasswordViewModel) variable);
        }
        else if (34 == variableId) {
            setLoginViewModel((com.telvelia.vortex.login.LoginViewModel) variable);
        }
        else {
            // Any other id is not handled, and false tells the caller the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 is part of every ForceSetPasswordViewModel section mask, so a new view model makes
     * the next pass re-read and re-observe all of its LiveData. Passing null leaves those values
     * null; they then unbox to false and the observers are removed.
     */
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.login.ForceSetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies property listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 appears only in mask 0x3400, so a new LoginViewModel refreshes just the
     * auto-sign-in views and leaves the password section untouched.
     */
    @Override
    public void setLoginViewModel(@Nullable com.telvelia.vortex.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * The LiveData observers registered through updateLiveDataRegistration need a lifecycle owner;
     * forwarding it lets the nav bar's own LiveData bindings observe under the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes. localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings, and each case ORs that source's bit into
     * mDirtyFlags; returning true tells the base class that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n: for example slot 6, the password LiveData, sets 0x40, and
        // slot 10, the auto-sign-in flag, sets 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRule2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRule4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonStatus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.ButtonStatus>) object, fieldId);
            case 4 :
                return onChangeNavBar((com.telvelia.vortex.databinding.NavBar05Binding) object, fieldId);
            case 5 :
                return onChangeViewModelConfirmShowPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRule1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelRule3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeLoginViewModelIsAutoSignIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot marks nothing and asks for no rebind.
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole value, counts as a change; any other field id marks
     * nothing and returns false. The handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelRule2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRule2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRule4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRule4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonStatus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.ButtonStatus> ViewModelButtonStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for changes reported by the nav bar binding; no section mask in executeBindings
     * contains 0x10, so this bit only keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeNavBar(com.telvelia.vortex.databinding.NavBar05Binding NavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmShowPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConfirmShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRule1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRule1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRule3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRule3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 belongs to the LoginViewModel section (mask 0x3400), not to the 0x2bef group.
     */
    private boolean onChangeLoginViewModelIsAutoSignIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelIsAutoSignIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a rebind pass: it copies and clears the pending bits, reads each source whose mask
     * matches, writes only the views tied to those bits, then runs the nav bar's bindings. For
     * example, typing changes the password LiveData and sets 0x40; 0x40 & 0x2bef is nonzero, only
     * the 0x2840 section reads the password, and only password.setText runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change that arrives while views are
        // updating sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every computed value starts as null, 0 or false. Each write block uses the same mask as
        // the section that computes its values, so a default is never written in place of a value
        // that was not read.
        java.lang.String viewModelPasswordGetValue = null;
        int viewModelRule2ViewVISIBLEViewGONE = 0;
        int viewModelRule1ViewGONEViewVISIBLE = 0;
        int viewModelRule1ViewVISIBLEViewGONE = 0;
        // The view models are read once into locals, so one pass works on a single reference even
        // if a setter runs meanwhile.
        com.telvelia.vortex.login.ForceSetPasswordViewModel viewModel = mViewModel;
        int viewModelRule3ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelConfirmPasswordGetValue = null;
        com.telvelia.vortex.common.ButtonStatus viewModelButtonStatusGetValue = null;
        android.graphics.drawable.Drawable drawableShowPasswordButton = null;
        android.graphics.drawable.Drawable drawableConfirmShowPasswordButton = null;
        int viewModelRule4ViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelRule1GetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRule1GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRule4GetValue = false;
        java.lang.Boolean viewModelRule2GetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRule3GetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordGetValue = false;
        java.lang.Boolean viewModelShowPasswordGetValue = null;
        java.lang.Boolean viewModelRule4GetValue = null;
        int loginViewModelIsAutoSignInViewVISIBLEViewGONE = 0;
        com.telvelia.vortex.login.LoginViewModel loginViewModel = mLoginViewModel;
        int viewModelRule3ViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsAutoSignInGetValue = false;
        java.lang.Boolean viewModelConfirmShowPasswordGetValue = null;
        java.lang.Boolean viewModelRule3GetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmShowPasswordGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRule2GetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRule3 = null;
        int viewModelRule2ViewGONEViewVISIBLE = 0;
        int viewModelRule4ViewVISIBLEViewGONE = 0;
        java.lang.Boolean loginViewModelIsAutoSignInGetValue = null;
        androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.ButtonStatus> viewModelButtonStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRule1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelIsAutoSignIn = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConfirmShowPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRule2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRule4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPassword = null;

        // 0x2bef combines 0x2000, 0x800 and each ForceSetPasswordViewModel LiveData bit, but not
        // 0x10 (nav bar) or 0x400 (auto-sign-in). A pass triggered only by those bits skips this
        // whole group.
        if ((dirtyFlags & 0x2befL) != 0) {


            // Mask 0x2801 matches a full refresh, a new view model or a rule2 change.
            if ((dirtyFlags & 0x2801L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.rule2
                        viewModelRule2 = viewModel.getRule2();
                    }
                    // Re-registers local slot 0 on the current LiveData and drops the observer on
                    // any previous one; with a null view model the registration is removed.
                    updateLiveDataRegistration(0, viewModelRule2);


                    if (viewModelRule2 != null) {
                        // read ViewModel.rule2.getValue()
                        viewModelRule2GetValue = viewModelRule2.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset value takes the false branch.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRule2GetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRule2GetValue);
                if((dirtyFlags & 0x2801L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRule2GetValue) {
                            dirtyFlags |= 0x800020000L;
                    }
                    else {
                            dirtyFlags |= 0x400010000L;
                    }
                }


                    // read ViewModel.rule2.getValue() ? View.VISIBLE : View.GONE
                    viewModelRule2ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRule2GetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.rule2.getValue() ? View.GONE : View.VISIBLE
                    viewModelRule2ViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRule2GetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same pattern for rule4 on slot 1; its two visibilities later drive mboundView10 and
            // mboundView11.
            if ((dirtyFlags & 0x2802L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.rule4
                        viewModelRule4 = viewModel.getRule4();
                    }
                    updateLiveDataRegistration(1, viewModelRule4);


                    if (viewModelRule4 != null) {
                        // read ViewModel.rule4.getValue()
                        viewModelRule4GetValue = viewModelRule4.getValue();
                    }


                    // A null rule4 value unboxes to false, which makes mboundView10 GONE and
                    // mboundView11 VISIBLE.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRule4GetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRule4GetValue);
                if((dirtyFlags & 0x2802L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRule4GetValue) {
                            dirtyFlags |= 0xa000000L;
                    }
                    else {
                            dirtyFlags |= 0x5000000L;
                    }
                }


                    // read ViewModel.rule4.getValue() ? View.GONE : View.VISIBLE
                    viewModelRule4ViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRule4GetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.rule4.getValue() ? View.VISIBLE : View.GONE
                    viewModelRule4ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRule4GetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showPassword on slot 2 selects icon_general_show_line when true and
            // icon_general_hide_line otherwise; the drawable is loaded with the button's own
            // context.
            if ((dirtyFlags & 0x2804L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showPassword
                        viewModelShowPassword = viewModel.getShowPassword();
                    }
                    updateLiveDataRegistration(2, viewModelShowPassword);


                    if (viewModelShowPassword != null) {
                        // read ViewModel.showPassword.getValue()
                        viewModelShowPasswordGetValue = viewModelShowPassword.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPasswordGetValue);
                if((dirtyFlags & 0x2804L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read ViewModel.showPassword.getValue() ? @drawable/icon_general_show_line : @drawable/icon_general_hide_line
                    drawableShowPasswordButton = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(showPasswordButton.getContext(), R.drawable.icon_general_show_line)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(showPasswordButton.getContext(), R.drawable.icon_general_hide_line)));
            }
            // buttonStatus on slot 3 needs no unboxing; its value, null included, goes straight to
            // the button's setStatus.
            if ((dirtyFlags & 0x2808L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.buttonStatus
                        viewModelButtonStatus = viewModel.getButtonStatus();
                    }
                    updateLiveDataRegistration(3, viewModelButtonStatus);


                    if (viewModelButtonStatus != null) {
                        // read ViewModel.buttonStatus.getValue()
                        viewModelButtonStatusGetValue = viewModelButtonStatus.getValue();
                    }
            }
            // confirmShowPassword on slot 5 chooses the confirm button's icon the same way
            // showPassword does for the first field.
            if ((dirtyFlags & 0x2820L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.confirmShowPassword
                        viewModelConfirmShowPassword = viewModel.getConfirmShowPassword();
                    }
                    updateLiveDataRegistration(5, viewModelConfirmShowPassword);


                    if (viewModelConfirmShowPassword != null) {
                        // read ViewModel.confirmShowPassword.getValue()
                        viewModelConfirmShowPasswordGetValue = viewModelConfirmShowPassword.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmShowPasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmShowPasswordGetValue);
                if((dirtyFlags & 0x2820L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmShowPasswordGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ViewModel.confirmShowPassword.getValue() ? @drawable/icon_general_show_line : @drawable/icon_general_hide_line
                    drawableConfirmShowPasswordButton = ((androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmShowPasswordGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(confirmShowPasswordButton.getContext(), R.drawable.icon_general_show_line)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(confirmShowPasswordButton.getContext(), R.drawable.icon_general_hide_line)));
            }
            // The password on slot 6 is read as a plain String; a null value is passed to setText
            // unchanged.
            if ((dirtyFlags & 0x2840L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(6, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read ViewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // The confirm password on slot 7 follows the same rule as the password above.
            if ((dirtyFlags & 0x2880L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateLiveDataRegistration(7, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read ViewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                    }
            }
            // rule1 on slot 8 drives the pair mboundView4 and mboundView5.
            if ((dirtyFlags & 0x2900L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.rule1
                        viewModelRule1 = viewModel.getRule1();
                    }
                    updateLiveDataRegistration(8, viewModelRule1);


                    if (viewModelRule1 != null) {
                        // read ViewModel.rule1.getValue()
                        viewModelRule1GetValue = viewModelRule1.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxViewModelRule1GetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRule1GetValue);
                if((dirtyFlags & 0x2900L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRule1GetValue) {
                            dirtyFlags |= 0x20800000L;
                    }
                    else {
                            dirtyFlags |= 0x10400000L;
                    }
                }


                    // read ViewModel.rule1.getValue() ? View.GONE : View.VISIBLE
                    viewModelRule1ViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRule1GetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.rule1.getValue() ? View.VISIBLE : View.GONE
                    viewModelRule1ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRule1GetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // rule3 on slot 9 drives the pair mboundView8 and mboundView9.
            if ((dirtyFlags & 0x2a00L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.rule3
                        viewModelRule3 = viewModel.getRule3();
                    }
                    updateLiveDataRegistration(9, viewModelRule3);


                    if (viewModelRule3 != null) {
                        // read ViewModel.rule3.getValue()
                        viewModelRule3GetValue = viewModelRule3.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxViewModelRule3GetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRule3GetValue);
                if((dirtyFlags & 0x2a00L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRule3GetValue) {
                            dirtyFlags |= 0x200008000L;
                    }
                    else {
                            dirtyFlags |= 0x100004000L;
                    }
                }


                    // read ViewModel.rule3.getValue() ? View.GONE : View.VISIBLE
                    viewModelRule3ViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRule3GetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.rule3.getValue() ? View.VISIBLE : View.GONE
                    viewModelRule3ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRule3GetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The LoginViewModel section has its own mask 0x3400 (full refresh, a new LoginViewModel,
        // or an auto-sign-in change), so it runs even when the 0x2bef group is skipped; slot 10
        // holds its observer.
        if ((dirtyFlags & 0x3400L) != 0) {


                if (loginViewModel != null) {
                    // read loginViewModel.isAutoSignIn
                    loginViewModelIsAutoSignIn = loginViewModel.isAutoSignIn();
                }
                updateLiveDataRegistration(10, loginViewModelIsAutoSignIn);


                if (loginViewModelIsAutoSignIn != null) {
                    // read loginViewModel.isAutoSignIn.getValue()
                    loginViewModelIsAutoSignInGetValue = loginViewModelIsAutoSignIn.getValue();
                }


                // A null LoginViewModel or an unset flag unboxes to false, which hides both views
                // bound to it.
                androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsAutoSignInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelIsAutoSignInGetValue);
            if((dirtyFlags & 0x3400L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsAutoSignInGetValue) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.isAutoSignIn.getValue()) ? View.VISIBLE : View.GONE
                loginViewModelIsAutoSignInViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoginViewModelIsAutoSignInGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Write phase: each block repeats the mask of the section that computed its values, so a
        // view changes only when its source was re-read in this pass.
        if ((dirtyFlags & 0x2808L) != 0) {

            this.changePassword.setStatus(viewModelButtonStatusGetValue);
        }
        // The confirm field's text visibility and its toggle icon come from the same unboxed flag,
        // so they always show the same state.
        if ((dirtyFlags & 0x2820L) != 0) {

            BindingAdaptersKt.setPasswordVisibility(this.confirmPassword, androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmShowPasswordGetValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.confirmShowPasswordButton, drawableConfirmShowPasswordButton);
        }
        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
        // writing back the value that was just typed does not reset the field or loop through the
        // inverse listener.
        if ((dirtyFlags & 0x2880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPassword, viewModelConfirmPasswordGetValue);
        }
        // Only invalidateAll sets 0x2000, so this setup runs on the first pass and after any later
        // invalidateAll, never on ordinary value changes. It installs text watchers that call the
        // inverse listeners, debounced clicks on both toggle buttons, and the nav bar's arrow and
        // title.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordandroidTextAttrChanged);
            BindingAdaptersKt.setDebounceClick(this.confirmShowPasswordButton, mCallback44);
            this.navBar.setArrowIcon(java.lang.Boolean.FALSE);
            this.navBar.setTitle(getRoot().getResources().getString(R.string.set_password));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            BindingAdaptersKt.setDebounceClick(this.showPasswordButton, mCallback43);
        }
        // For each rule, the two views of a pair get opposite visibilities, so only one of them
        // shows: with rule4 true mboundView10 is VISIBLE and mboundView11 GONE, and with false or
        // null it is the reverse.
        if ((dirtyFlags & 0x2802L) != 0) {

            this.mboundView10.setVisibility(viewModelRule4ViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(viewModelRule4ViewGONEViewVISIBLE);
        }
        // The view and the progress bar share one value: both are VISIBLE while auto sign-in is
        // true and GONE otherwise.
        if ((dirtyFlags & 0x3400L) != 0) {

            this.mboundView14.setVisibility(loginViewModelIsAutoSignInViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(loginViewModelIsAutoSignInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            this.mboundView4.setVisibility(viewModelRule1ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelRule1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            this.mboundView6.setVisibility(viewModelRule2ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelRule2ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            this.mboundView8.setVisibility(viewModelRule3ViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelRule3ViewGONEViewVISIBLE);
        }
        // The first password field's visibility and icon follow showPassword together, just as the
        // confirm field's do.
        if ((dirtyFlags & 0x2804L) != 0) {

            BindingAdaptersKt.setPasswordVisibility(this.password, androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordGetValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.showPasswordButton, drawableShowPasswordButton);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGetValue);
        }
        // Runs the included nav bar's pending bindings in the same pass, after its arrow and title
        // may have been set above.
        executeBindingsOn(navBar);
    }

    /**
     * Receives clicks from the two wrappers: id 1 comes from mCallback43 on showPasswordButton,
     * and id 2 from mCallback44 on confirmShowPasswordButton. Each id calls the matching toggle on
     * the view model; when no view model is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ForceSetPasswordViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ForceSetPasswordViewModel
        com.telvelia.vortex.login.ForceSetPasswordViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // ForceSetPasswordViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ForceSetPasswordViewModel != null
                if (viewModelJavaLangObjectNull) {
                    // ForceSetPasswordViewModel.togglePasswordVisibility()
                    viewModel.togglePasswordVisibility();
                }
                break;
            }
            case 2: {
                // ForceSetPasswordViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ForceSetPasswordViewModel != null
                if (viewModelJavaLangObjectNull) {
                    // ForceSetPasswordViewModel.toggleConfirmPasswordVisibility()
                    viewModel.toggleConfirmPasswordVisibility();
                }
                break;
            }
        }
    }

    /**
     * Inverse binding for confirmPassword: the text watcher installed in the 0x2000 block calls
     * it, and it copies the field's current text into the view model's confirmPassword LiveData.
     * Nothing is written when the view model or that LiveData is null.
     */
    private androidx.databinding.InverseBindingListener confirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.getValue()
            //         is viewModel.confirmPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPassword);
            // localize variables for thread safety
            // ForceSetPasswordViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ForceSetPasswordViewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // ForceSetPasswordViewModel.confirmPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
            // ForceSetPasswordViewModel
            com.telvelia.vortex.login.ForceSetPasswordViewModel viewModel = mViewModel;



            // ForceSetPasswordViewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // ForceSetPasswordViewModel != null
            if (viewModelJavaLangObjectNull) {


                // If slot 7 observes this LiveData, setValue marks 0x80, and the next pass calls
                // setText with the same text, which the adapter ignores.
                viewModelConfirmPassword = viewModel.getConfirmPassword();
                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {
                    // ForceSetPasswordViewModel.confirmPassword.setValue((java.lang.String) callbackArg_0)
                    viewModelConfirmPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse binding for the password field, following the same steps as
     * confirmPasswordandroidTextAttrChanged but with the password LiveData.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // ForceSetPasswordViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ForceSetPasswordViewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // ForceSetPasswordViewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // ForceSetPasswordViewModel
            com.telvelia.vortex.login.ForceSetPasswordViewModel viewModel = mViewModel;



            // ForceSetPasswordViewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // ForceSetPasswordViewModel != null
            if (viewModelJavaLangObjectNull) {


                // A write observed on slot 6 marks 0x40, and the resulting pass sets the same text
                // back, which changes nothing.
                viewModelPassword = viewModel.getPassword();
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // ForceSetPasswordViewModel.password.setValue((java.lang.String) callbackArg_0)
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };

}
