/*
 * Binds the message center layout to its two variables. The view model's organization name sets
 * the toolbar button text, and the outdated firmware manager's shared flag sets the update bar.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes a snapshot of the bits, clears them, and refreshes only the toolbar
 * properties whose inputs changed before running the toolbar's own bindings. Bit 0x20 means a full
 * refresh and makes every branch run once. The included toolbar follows this binding for
 * invalidation, pending checks and lifecycle owner.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.telvelia.vortex.R;
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager;
import com.telvelia.vortex.main.MainViewModel;

public class FragmentMessageCenterBindingImpl extends FragmentMessageCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, owns one include: the toolbar layout, stored at index 1 of a three-slot
    // bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_collapsing_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_collapsing_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The pager is found by id and stored at index 2, which matches the cast in the private
    // constructor.
    sViewsWithIds.put(R.id.pager, 2);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  public FragmentMessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills the three slots using the include and id
    // tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (LayoutCollapsingToolbarBinding) bindings[1]
        , (ViewPager2) bindings[2]
        );
    // Clears the root's binding tag before setRootTag records this binding on it.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar binding to this one as its container.
    setContainedBinding(this.messageCollapsingToolbar);
    setRootTag(root);
    // Starts with a full refresh, so the first executeBindings pass sets the title, tab layout,
    // button text and update bar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because 0x20 alone passes every mask in executeBindings. It
        // also replaces the all-ones starting value.
        mDirtyFlags = 0x20L;
    }
    // The toolbar is invalidated as well, so its own bindings rerun on the same pass.
    messageCollapsingToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is still outstanding, including one from a LiveData change
        // that has not been executed yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work still pending in the toolbar counts as pending here too.
    if (messageCollapsingToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false, which tells the caller that this layout has no such variable.
    boolean variableSet = true;
    // 35: mainViewModel, 47: outdatedFirmwareManager
    if (35 == variableId) {
      setMainViewModel((MainViewModel) variable);
    }
    else if (47 == variableId) {
      setOutdatedFirmwareManager((OutdatedFirmwareManager.Companion) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
    this.mMainViewModel = mainViewModel;
    synchronized(this) {
      // 0x8 is inside the 0x29 mask, so a new view model recomputes the button text and moves the
      // observer to its organizationName LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setOutdatedFirmwareManager(@Nullable OutdatedFirmwareManager.Companion outdatedFirmwareManager) {
    this.mOutdatedFirmwareManager = outdatedFirmwareManager;
    synchronized(this) {
      // 0x10 is inside the 0x32 mask, so a new manager recomputes the update bar and moves the
      // observer to its shared flag.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the toolbar's own LiveData bindings observe with the same
    // lifecycle.
    messageCollapsingToolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Marks the dirty flag belonging to the changed local field.
   * @param localFieldId The index of the observed local field
   * @param observable The observed LiveData or included binding
   * @param fieldId The id of the changed property; 0 means all properties
   * @return {@code true} if a rebind is needed
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings. Slot
    // 2 is the toolbar binding.
    switch (localFieldId) {
      case 0 :
        return onChangeMainViewModelOrganizationName((MutableLiveData<String>) observable, fieldId);
      case 1 :
        return onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi((MutableLiveData<Boolean>) observable, fieldId);
      case 2 :
        return onChangeMessageCollapsingToolbar((LayoutCollapsingToolbarBinding) observable, fieldId);
      default :
        return false;
    }
  }
  private boolean onChangeMainViewModelOrganizationName(MutableLiveData<String> mainViewModelOrganizationName, int fieldId) {
    // Only fieldId 0, the all-properties case, sets the bit. A single named property is ignored
    // and reported as needing no rebind.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi(MutableLiveData<Boolean> outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    return true;
  }
  /**
   * The toolbar's change sets 0x4, which keeps hasPendingBindings true until the next pass runs
   * executeBindingsOn on the toolbar.
   */
  private boolean onChangeMessageCollapsingToolbar(LayoutCollapsingToolbarBinding messageCollapsingToolbar, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    // The snapshot is taken and cleared under the lock, so bits set while this pass runs are kept
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel mainViewModel = mMainViewModel;
    String mainViewModelOrganizationNameValue = null;
    OutdatedFirmwareManager.Companion outdatedFirmwareManager = mOutdatedFirmwareManager;
    String mainViewModelOrganizationNameValueSubstring01 = null;
    String messageCollapsingToolbarButtonText = null;
    LiveData<String> mainViewModelOrganizationName = null;
    boolean mainViewModelOrganizationNameValueIsEmpty = false;
    OutdatedFirmwareManager outdatedFirmwareManagerShared = null;
    Boolean outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi = null;
    LiveData<Boolean> outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi1 = null;

    // 0x29 combines 0x20 (full refresh), 0x8 (view model) and 0x1 (name LiveData). Any of the
    // three recomputes the button text.
    if ((dirtyFlags & 0x29L) != 0) {

            if (mainViewModel != null) {
                // read mainViewModel.organizationName
                mainViewModelOrganizationName = mainViewModel.getOrganizationName();
            }
            // Observes the current LiveData in slot 0 and replaces any older one. With no view
            // model, null is passed and nothing is observed.
            updateLiveDataRegistration(0, mainViewModelOrganizationName);

            if (mainViewModelOrganizationName != null) {
                // read mainViewModel.organizationName.getValue()
                mainViewModelOrganizationNameValue = mainViewModelOrganizationName.getValue();
            }
            // read mainViewModel.organizationName.getValue().isEmpty()
            mainViewModelOrganizationNameValueIsEmpty = mainViewModelOrganizationNameValue != null ? mainViewModelOrganizationNameValue.isEmpty() : false;
        // Records 0x80 for an empty name or 0x40 otherwise, only in the local copy, to pick the
        // text branch below. A null value counts as not empty and takes 0x40.
        if((dirtyFlags & 0x29L) != 0) {
            if(mainViewModelOrganizationNameValueIsEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    // 0x32 combines 0x20 (full refresh), 0x10 (manager) and 0x2 (flag LiveData).
    if ((dirtyFlags & 0x32L) != 0) {

            if (outdatedFirmwareManager != null) {
                // read outdatedFirmwareManager.shared
                outdatedFirmwareManagerShared = outdatedFirmwareManager.shared();
            }

            if (outdatedFirmwareManagerShared != null) {
                // read outdatedFirmwareManager.shared.getShouldShowForceUpdateFirmwareUi()
                outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi1 = outdatedFirmwareManagerShared.getShouldShowForceUpdateFirmwareUi();
            }
            // Slot 1 follows the shared flag LiveData. It gets null when the manager or its shared
            // instance is missing.
            updateLiveDataRegistration(1, outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi1);

            if (outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi1 != null) {
                // read outdatedFirmwareManager.shared.getShouldShowForceUpdateFirmwareUi().getValue()
                outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi = outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi1.getValue();
            }
    }

        // Only the non-empty branch takes a first letter. For example, "Home" gives "H", while a
        // null value leaves the result null.
        if ((dirtyFlags & 0x40L) != 0) {

                if (mainViewModelOrganizationNameValue != null) {
                    // read mainViewModel.organizationName.getValue().substring(0,1)
                    mainViewModelOrganizationNameValueSubstring01 = mainViewModelOrganizationNameValue.substring(0, 1);
                }
        }

        if ((dirtyFlags & 0x29L) != 0) {

                // An empty name "" gives the empty_string resource. A non-empty name gives its
                // first letter, and a null name gives null.
                if(mainViewModelOrganizationNameValueIsEmpty) {
                        messageCollapsingToolbarButtonText = getRoot().getResources().getString(R.string.empty_string);
                }
                else if(!mainViewModelOrganizationNameValueIsEmpty) {
                        messageCollapsingToolbarButtonText = mainViewModelOrganizationNameValueSubstring01;
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.messageCollapsingToolbar.setButtonText(messageCollapsingToolbarButtonText);
        }
        // Title and tab layout depend on no variable, so they are set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.messageCollapsingToolbar.setTitleText(getRoot().getResources().getString(R.string.Message));
            this.messageCollapsingToolbar.setTabLayout(true);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes the Boolean as read. It is null when the manager, the shared instance or the
            // LiveData value is absent.
            this.messageCollapsingToolbar.setShowUpdateFirmwareBar(outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi);
        }
        // Runs the toolbar's bindings right after its variables were set, so it shows the new
        // values in this same pass.
        executeBindingsOn(messageCollapsingToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mainViewModel.organizationName
      flag 1 (0x2L): outdatedFirmwareManager.shared.shouldShowForceUpdateFirmwareUi
      flag 2 (0x4L): messageCollapsingToolbar
      flag 3 (0x8L): mainViewModel
      flag 4 (0x10L): outdatedFirmwareManager
      flag 5 (0x20L): null
      flag 6 (0x40L): !mainViewModel.organizationName.getValue().isEmpty()
      flag 7 (0x80L): mainViewModel.organizationName.getValue().isEmpty()
    flag mapping end*/
}
