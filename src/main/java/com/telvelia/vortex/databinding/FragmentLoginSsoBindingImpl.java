/*
 * Keeps the SSO login views in step with two view models: LiveData from LoginViewModel drives the
 * email text, the underline and clear-button visibility and the auto-sign-in overlay, while
 * LoginSSOViewModel's loading flag drives the continue button status. Changes are recorded as bits
 * in one long mask; LiveData callbacks and the view-model setters set bits, and executeBindings
 * takes and clears the mask under the object's lock, then recomputes only the values whose bits
 * are set. Typed text flows back into the email LiveData, and the clear and continue buttons call
 * the view models through _internalCallbackOnClick.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvelia.vortex.BR;
import com.telvelia.vortex.R;
import com.telvelia.vortex.common.BindingAdaptersKt;
import com.telvelia.vortex.common.ButtonSolidLargePrimary;
import com.telvelia.vortex.common.ButtonStatus;
import com.telvelia.vortex.generated.callback.OnClickListener;
import com.telvelia.vortex.login.LoginSSOViewModel;
import com.telvelia.vortex.login.LoginViewModel;

public class FragmentLoginSsoBindingImpl extends FragmentLoginSsoBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no bound expression; 8 to 13 are their slots in the bindings array,
   * while slots 0 to 7 hold the root and the seven views this class writes to.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.logo, 8);
    sViewsWithIds.put(R.id.accountLayout, 9);
    sViewsWithIds.put(R.id.emailImage, 10);
    sViewsWithIds.put(R.id.policyTextView, 11);
    sViewsWithIds.put(R.id.backButton, 12);
    sViewsWithIds.put(R.id.companyImageView, 13);
  }

  /**
   * Has no id, so it is reachable only through this field; its visibility follows isAutoSignIn
   * together with the progress bar.
   */
  @NonNull
  private final View boundView6;

  @NonNull
  private final ProgressBar loadingProgressBar;

  /**
   * Source id 1 of the two click callbacks; it reaches _internalCallbackOnClick as case 1 and
   * calls clearEmail.
   */
  @Nullable
  private final View.OnClickListener mCallback20;

  @Nullable
  private final View.OnClickListener mCallback24;

  /**
   * Inverse half of the two-way email binding: on each text change it copies the field's text into
   * viewModel.getEmail(), and the text is simply not stored when the view model or its email
   * LiveData is null.
   */
  private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String emailandroidTextString = TextViewBindingAdapter.getTextString(email);
      LoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelEmail = viewModel.getEmail();
        if (viewModelEmail != null) {
          viewModelEmail.setValue(emailandroidTextString);
        }
      }
    }
  };

  /**
   * Bits 0x1 to 0x10 mark the five observed LiveData (local field ids 0 to 4), 0x20 a new
   * ssoViewModel, 0x40 a new viewModel and 0x80 a full rebind; -1 marks everything until the
   * constructor's invalidateAll narrows it to 0x80.
   */
  private long mDirtyFlags = -1L;

  public FragmentLoginSsoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the size of the bindings array, covering slots 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentLoginSsoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of LiveData local fields, matching cases 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.view.View) bindings[3]
        , (android.widget.Button) bindings[12]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageView) bindings[13]
        , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[5]
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        );
    // Clears the tags on the bound views; setRootTag then links the root view to this binding.
    this.accountFocusUnderline.setTag(null);
    this.accountUnderline.setTag(null);
    this.clearButton.setTag(null);
    this.continueButton.setTag(null);
    this.email.setTag(null);
    this.loginView.setTag(null);
    this.boundView6 = (android.view.View) bindings[6];
    this.boundView6.setTag(null);
    this.loadingProgressBar = (android.widget.ProgressBar) bindings[7];
    this.loadingProgressBar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback20 = new OnClickListener(this, 1);
    mCallback24 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask tested in executeBindings, so the next pass recomputes every
        // value and also attaches the listeners, which only this bit triggers.
        mDirtyFlags = 128L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the first argument given to updateLiveDataRegistration; an unknown id
    // returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelStartInputEmail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeSsoViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelShowClearEmailButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelIsAutoSignIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelStartInputEmail(MutableLiveData<Boolean> ViewModelStartInputEmail,
      int fieldId) {
    // Only a whole-value change (BR._all) sets the bit; returning true tells the base class to
    // schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern as above: bit 0x2 marks the email LiveData, which reruns the 0xc2 blocks.
   */
  private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSsoViewModelIsLoading(MutableLiveData<Boolean> SsoViewModelIsLoading,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowClearEmailButton(
      MutableLiveData<Boolean> ViewModelShowClearEmailButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsAutoSignIn(MutableLiveData<Boolean> ViewModelIsAutoSignIn,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setSsoViewModel(@Nullable LoginSSOViewModel SsoViewModel) {
    // Bit 0x20 is part of mask 0xa4, so the next pass rereads isLoading from the new object and
    // moves the observer onto its LiveData; 62 is the id setVariable maps to this setter.
    this.mSsoViewModel = SsoViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only ids 62 and 84 are accepted; any other id returns false and changes nothing.
    if (62 == variableId) {
      setSsoViewModel((com.telvelia.vortex.login.LoginSSOViewModel) variable);
    }
    else if (84 == variableId) {
      setViewModel((com.telvelia.vortex.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    // Bit 0x40 is part of masks 0xc1, 0xc2, 0xc8 and 0xd0, so all four LoginViewModel values are
    // reread and re-observed.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and zeroed under the lock, so a change that arrives during this pass sets
    // a new bit and is bound on the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelEmailGetValue = null;
    int viewModelShowClearEmailButtonViewVISIBLEViewGONE = 0;
    int viewModelStartInputEmailViewGONEViewVISIBLE = 0;
    int viewModelStartInputEmailViewVISIBLEViewGONE = 0;
    int viewModelIsAutoSignInViewVISIBLEViewGONE = 0;
    LiveData<java.lang.Boolean> viewModelStartInputEmail = null;
    LiveData<java.lang.Boolean> ssoViewModelIsLoading = null;
    com.telvelia.vortex.common.ButtonStatus status = null;
    LiveData<java.lang.String> viewModelEmail = null;
    com.telvelia.vortex.login.LoginSSOViewModel ssoViewModel = mSsoViewModel;
    LiveData<java.lang.Boolean> viewModelShowClearEmailButton = null;
    LiveData<java.lang.Boolean> viewModelIsAutoSignIn = null;
    com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;

    // 0xa4 is 0x80 | 0x20 | 0x4: a full rebind, a new ssoViewModel or a change in isLoading.
    if ((dirtyFlags & 0xa4L) != 0) {
        if (ssoViewModel != null) {
          // read SsoViewModel.isLoading()
          ssoViewModelIsLoading = ssoViewModel.isLoading();
        }
        // Called even with null, so the observer on a previous view model's LiveData is dropped
        // when the view model is cleared.
        updateLiveDataRegistration(2, ssoViewModelIsLoading);

        java.lang.Boolean ssoViewModelIsLoadingGetValue = null;
        if (ssoViewModelIsLoading != null) {
          // read SsoViewModel.isLoading().getValue()
          ssoViewModelIsLoadingGetValue = ssoViewModelIsLoading.getValue();
        }
        // safeUnbox turns null into false: with no ssoViewModel, or with isLoading unset, the
        // status is Normal.
        boolean ssoViewModelIsLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ssoViewModelIsLoadingGetValue);
        if((dirtyFlags & 0xa4L) != 0) {
          if(ssoViewModelIsLoadingSafeUnbox) {
                  dirtyFlags |= 0x20000L;
          }
          else {
                  dirtyFlags |= 0x10000L;
          }
        }

        // read SsoViewModel.isLoading().getValue() ? ButtonStatus.Loading : ButtonStatus.Normal
        status = ssoViewModelIsLoadingSafeUnbox ? com.telvelia.vortex.common.ButtonStatus.Loading : com.telvelia.vortex.common.ButtonStatus.Normal;
    }
    // 0xdb is the union of the four masks below, so this branch is skipped when only isLoading or
    // ssoViewModel changed.
    if ((dirtyFlags & 0xdbL) != 0) {

        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                // read ViewModel.startInputEmail()
                viewModelStartInputEmail = viewModel.getStartInputEmail();
            }
            updateLiveDataRegistration(0, viewModelStartInputEmail);

            java.lang.Boolean viewModelStartInputEmailGetValue = null;
            if (viewModelStartInputEmail != null) {
                // read ViewModel.startInputEmail().getValue()
                viewModelStartInputEmailGetValue = viewModelStartInputEmail.getValue();
            }
            // Example: true gives accountFocusUnderline VISIBLE and accountUnderline GONE; false
            // or null gives the reverse, so exactly one underline shows.
            boolean viewModelStartInputEmailSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartInputEmailGetValue);
            if((dirtyFlags & 0xc1L) != 0) {
              if(!viewModelStartInputEmailSafeUnbox) {
                      dirtyFlags |= 0x200L;
              }
              else {
                      dirtyFlags |= 0x100L;
              }
            }
            if((dirtyFlags & 0xc1L) != 0) {
              if(viewModelStartInputEmailSafeUnbox) {
                      dirtyFlags |= 0x800L;
              }
              else {
                      dirtyFlags |= 0x400L;
              }
            }

            // read ViewModel.startInputEmail().getValue() ? View.GONE : View.VISIBLE
            viewModelStartInputEmailViewGONEViewVISIBLE = viewModelStartInputEmailSafeUnbox ? View.GONE : View.VISIBLE;

            // read ViewModel.startInputEmail().getValue() ? View.VISIBLE : View.GONE
            viewModelStartInputEmailViewVISIBLEViewGONE = viewModelStartInputEmailSafeUnbox ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                // read ViewModel.email()
                viewModelEmail = viewModel.getEmail();
            }
            updateLiveDataRegistration(1, viewModelEmail);

            // A null email LiveData leaves the text value null, which is then written to the
            // field.
            if (viewModelEmail != null) {
                // read ViewModel.email().getValue()
                viewModelEmailGetValue = viewModelEmail.getValue();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if (viewModel != null) {
                // read ViewModel.showClearEmailButton()
                viewModelShowClearEmailButton = viewModel.getShowClearEmailButton();
            }
            updateLiveDataRegistration(3, viewModelShowClearEmailButton);

            java.lang.Boolean viewModelShowClearEmailButtonGetValue = null;
            if (viewModelShowClearEmailButton != null) {
                // read ViewModel.showClearEmailButton().getValue()
                viewModelShowClearEmailButtonGetValue = viewModelShowClearEmailButton.getValue();
            }
            // true shows the clear button; false, null or no view model hides it with GONE.
            boolean viewModelShowClearEmailButtonSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowClearEmailButtonGetValue);
            if((dirtyFlags & 0xc8L) != 0) {
              if(viewModelShowClearEmailButtonSafeUnbox) {
                      dirtyFlags |= 0x8000L;
              }
              else {
                      dirtyFlags |= 0x4000L;
              }
            }

            // read ViewModel.showClearEmailButton().getValue() ? View.VISIBLE : View.GONE
            viewModelShowClearEmailButtonViewVISIBLEViewGONE = viewModelShowClearEmailButtonSafeUnbox ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (viewModel != null) {
                // read ViewModel.isAutoSignIn()
                viewModelIsAutoSignIn = viewModel.isAutoSignIn();
            }
            updateLiveDataRegistration(4, viewModelIsAutoSignIn);

            java.lang.Boolean viewModelIsAutoSignInValue = null;
            if (viewModelIsAutoSignIn != null) {
                // read ViewModel.isAutoSignIn().getValue()
                viewModelIsAutoSignInValue = viewModelIsAutoSignIn.getValue();
            }
            // Drives the overlay view and the progress bar together: both VISIBLE only while
            // isAutoSignIn is true.
            boolean viewModelIsAutoSignInSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAutoSignInValue);
            if((dirtyFlags & 0xd0L) != 0) {
              if(viewModelIsAutoSignInSafeUnbox) {
                      dirtyFlags |= 0x2000L;
              }
              else {
                      dirtyFlags |= 0x1000L;
              }
            }

            // read ViewModel.isAutoSignIn().getValue() ? View.VISIBLE : View.GONE
            viewModelIsAutoSignInViewVISIBLEViewGONE = viewModelIsAutoSignInSafeUnbox ? View.VISIBLE : View.GONE;
        }
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        this.accountFocusUnderline.setVisibility(viewModelStartInputEmailViewVISIBLEViewGONE);
        this.accountUnderline.setVisibility(viewModelStartInputEmailViewGONEViewVISIBLE);
    }
    // Only a full rebind sets 0x80, so listeners are attached once per invalidateAll; because the
    // handlers read mViewModel and mSsoViewModel when they run, they still reach a view model set
    // later.
    if ((dirtyFlags & 0x80L) != 0) {
        com.telvelia.vortex.common.BindingAdaptersKt.setDebounceClick(this.clearButton, mCallback20);
        this.continueButton.setOnDebounceClick(mCallback24);
        // Only the inverse listener is installed; the three text-change hooks are null.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        this.clearButton.setVisibility(viewModelShowClearEmailButtonViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
        this.continueButton.setStatus(status);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
        // the copy back through emailandroidTextAttrChanged does not set the text again in a loop.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        this.boundView6.setVisibility(viewModelIsAutoSignInViewVISIBLEViewGONE);
        this.loadingProgressBar.setVisibility(viewModelIsAutoSignInViewVISIBLEViewGONE);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.telvelia.vortex.login.LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clearEmail();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.telvelia.vortex.login.LoginSSOViewModel ssoViewModel = mSsoViewModel;
        boolean ssoViewModelJavaLangObjectNull = (ssoViewModel) != (null);
        if (ssoViewModelJavaLangObjectNull) {
            ssoViewModel.fetchSSOProvider();
        }
        break;
      }
    }
  }
}
