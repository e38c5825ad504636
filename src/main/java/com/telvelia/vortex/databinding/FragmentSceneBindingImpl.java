/*
 * Implements the scene screen's binding by driving the included collapsing toolbar from two
 * sources: MainViewModel.getOrganizationName() and the shared OutdatedFirmwareManager's
 * shouldShowForceUpdateFirmwareUi. Setters and change callbacks OR bits into mDirtyFlags under the
 * object's lock, then executeBindings takes the bits and recomputes only the toolbar properties
 * whose inputs changed. Bits: 0x1 organization name changed, 0x2 toolbar changed, 0x4 firmware
 * flag changed, 0x8 main view model set, 0x10 firmware manager set, 0x20 full invalidate, and 0x40
 * or 0x80 chosen inside a pass for a non-empty or empty name. Each pass ends by running the
 * toolbar's own pending bindings.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager;
import com.telvelia.vortex.main.MainViewModel;

public class FragmentSceneBindingImpl extends FragmentSceneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots, with the toolbar include hung off the root (slot 0) and placed in bindings[1].
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_collapsing_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_collapsing_toolbar});
    sViewsWithIds = new SparseIntArray();
    // textView takes slot 2, the last of the three mapped slots.
    sViewsWithIds.put(R.id.textView, 2);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * All bits set, so hasPendingBindings reports true until the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentSceneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentSceneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 reserves observable slots 0 to 2: the organization name LiveData, the toolbar binding
    // and the firmware LiveData.
    super(bindingComponent, root, 3
        , (LayoutCollapsingToolbarBinding) bindings[1]
        , (TextView) bindings[2]
    );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar as this binding's child so it is bound as part of this one.
    setContainedBinding(this.sceneCollapsingToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 lies inside both masks 0x29 and 0x34 and also sets the toolbar title, so one full
        // pass refreshes everything.
        mDirtyFlags = 0x20L;
    }
    // The child is invalidated too, so its own views refresh on the next pass.
    sceneCollapsingToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, since executeBindings runs the toolbar's
    // bindings too.
    if (sceneCollapsingToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 35 and 47 are the ones the two setters announce with notifyPropertyChanged; any other id
    // returns false.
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
  public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
    this.mMainViewModel = MainViewModel;
    synchronized(this) {
      // 0x8 sits in mask 0x29, so only the organization-name work reruns.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setOutdatedFirmwareManager(@Nullable OutdatedFirmwareManager.Companion OutdatedFirmwareManager) {
    this.mOutdatedFirmwareManager = OutdatedFirmwareManager;
    synchronized(this) {
      // 0x10 sits in mask 0x34, so only the firmware-bar work reruns.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar receives the same lifecycle owner, so LiveData it binds is observed with the
    // same lifecycle.
    sceneCollapsingToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot numbers match the first arguments to updateLiveDataRegistration in executeBindings.
        return onChangeMainViewModelOrganizationName((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeSceneCollapsingToolbar((LayoutCollapsingToolbarBinding) object, fieldId);
      case 2 :
        return onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMainViewModelOrganizationName(
      MutableLiveData<String> MainViewModelOrganizationName, int fieldId) {
    // Only fieldId 0 marks a change; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSceneCollapsingToolbar(
      LayoutCollapsingToolbarBinding SceneCollapsingToolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi(
      MutableLiveData<Boolean> OutdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi,
      int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel mainViewModel = mMainViewModel;
    String organizationNameEmpty = null;
    String organizationNameSubstring = null;
    OutdatedFirmwareManager.Companion outdatedFirmwareManager = mOutdatedFirmwareManager;
    LiveData<java.lang.String> mainViewModelOrganizationName = null;
    OutdatedFirmwareManager outdatedFirmwareManagerShared = null;
    LiveData<java.lang.Boolean> outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi = null;
    java.lang.String organizationNameGetValue = null;
    boolean organizationNameGetValueIsEmpty = false;
    java.lang.Boolean outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUiGetValue = null;

    // 0x29 is 0x20 | 0x8 | 0x1: a full invalidate, a new MainViewModel or a changed organization
    // name.
    if ((dirtyFlags & 0x29L) != 0) {


        if (mainViewModel != null) {
          // read mainViewModel.organizationName
          mainViewModelOrganizationName = mainViewModel.getOrganizationName();
        }
        // Re-points slot 0 at the current LiveData, or at none when the view model is null.
        updateLiveDataRegistration(0, mainViewModelOrganizationName);


        if (mainViewModelOrganizationName != null) {
          // read mainViewModel.organizationName.getValue()
          organizationNameGetValue = mainViewModelOrganizationName.getValue();
        }


        // A null name leaves organizationNameGetValueIsEmpty false, so null is handled by the
        // non-empty branch below.
        if (organizationNameGetValue != null) {
          // read mainViewModel.organizationName.getValue().isEmpty()
          organizationNameGetValueIsEmpty = organizationNameGetValue.isEmpty();
        }
      // Records which branch of the later ternary is used: 0x80 for an empty name, 0x40 otherwise.
      if((dirtyFlags & 0x29L) != 0) {
        if(organizationNameGetValueIsEmpty) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
    }
    // 0x34 is 0x20 | 0x10 | 0x4: a full invalidate, a new firmware manager or a changed flag.
    if ((dirtyFlags & 0x34L) != 0) {


        if (outdatedFirmwareManager != null) {
          // read outdatedFirmwareManager.shared
          outdatedFirmwareManagerShared = outdatedFirmwareManager.shared();
        }


        if (outdatedFirmwareManagerShared != null) {
          // read outdatedFirmwareManager.shared.shouldShowForceUpdateFirmwareUi
          outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi = outdatedFirmwareManagerShared.getShouldShowForceUpdateFirmwareUi();
        }
        // Slot 2 follows whichever LiveData the current shared manager returns.
        updateLiveDataRegistration(2, outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi);


        if (outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi != null) {
          // read outdatedFirmwareManager.shared.shouldShowForceUpdateFirmwareUi.getValue()
          outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUiGetValue = outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUi.getValue();
        }
    }
    // Example: the name "Home" sets 0x40 and yields "H"; the null check covers a null name, which
    // also took the 0x40 branch and leaves the substring null.
    if ((dirtyFlags & 0x40L) != 0) {

        if (organizationNameGetValue != null) {
          // read mainViewModel.organizationName.getValue().substring(0, 1)
          organizationNameSubstring = organizationNameGetValue.substring(0, 1);
        }
    }
    // Example: "" gives R.string.empty_string, "Home" gives "H", and a null name gives null.
    if ((dirtyFlags & 0x29L) != 0) {

        // read mainViewModel.organizationName.getValue().isEmpty() ? @string/empty_string : mainViewModel.organizationName.getValue().substring(0, 1)
        organizationNameEmpty = ((organizationNameGetValueIsEmpty) ? (getRoot().getResources().getString(R.string.empty_string)) : (organizationNameSubstring));
    }
    // The title depends on no variable, so it is set only on a full invalidate.
    if ((dirtyFlags & 0x20L) != 0) {

      this.sceneCollapsingToolbar.setTitleText(getRoot().getResources().getString(R.string.scene));
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // Passes the boxed value as is, so the toolbar receives null when no manager or LiveData is
      // present.
      this.sceneCollapsingToolbar.setShowUpdateFirmwareBar(outdatedFirmwareManagerSharedShouldShowForceUpdateFirmwareUiGetValue);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      this.sceneCollapsingToolbar.setButtonText(organizationNameEmpty);
    }
    // Runs last so the toolbar applies the values set just above in the same pass.
    executeBindingsOn(sceneCollapsingToolbar);
  }
}
