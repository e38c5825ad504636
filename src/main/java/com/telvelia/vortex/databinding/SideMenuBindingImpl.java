/*
 * Implements the side menu binding. It locates the views and included child bindings of the
 * side_menu layout and tracks changed inputs in a bit mask. On executeBindings it pushes static
 * labels and icons into the child rows and the user's initial letter into the account header.
 * Setters and change callbacks only set bits and request a rebind; executeBindings later reads and
 * clears the mask under the object lock and runs just the blocks whose bits are set. The user's
 * details come through a LiveData taken from the UserManager, which is observed so later updates
 * mark the binding dirty again.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;

public class SideMenuBindingImpl extends SideMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in total. Slot 1, the inner LinearLayout, includes four layouts
        // placed in slots 3 to 6, and slot 2, the upgrade layout, includes the upgrade button in
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"side_menu_bottom_item", "side_menu_my_account", "side_menu_bottom_item", "side_menu_bottom_item"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.side_menu_bottom_item,
                R.layout.side_menu_my_account,
                R.layout.side_menu_bottom_item,
                R.layout.side_menu_bottom_item});
        sIncludes.setIncludes(2, 
            new String[] {"layout_upgrade_button"},
            new int[] {7},
            new int[] {R.layout.layout_upgrade_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SideMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an eight-entry array indexed by the slots
        // above; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SideMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields, matching the six cases of onFieldChange.
        // Slot 3 goes to themeTextView, 4 to account, 5 to debug and 6 to help, following the
        // include order registered in the static block.
        super(bindingComponent, root, 6
            , (com.telvelia.vortex.databinding.SideMenuMyAccountBinding) bindings[4]
            , (com.telvelia.vortex.databinding.SideMenuBottomItemBinding) bindings[5]
            , (com.telvelia.vortex.databinding.SideMenuBottomItemBinding) bindings[6]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (com.telvelia.vortex.databinding.SideMenuBottomItemBinding) bindings[3]
            , (com.telvelia.vortex.databinding.LayoutUpgradeButtonBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            );
        setContainedBinding(this.account);
        setContainedBinding(this.debug);
        setContainedBinding(this.help);
        // After mapping, the tags that were used to locate these bound views are cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sideMenu.setTag(null);
        setContainedBinding(this.themeTextView);
        setContainedBinding(this.upgrade);
        this.upgradeLayout.setTag(null);
        setRootTag(root);
        // Leaves only the 0x80 bit, so the first executeBindings sets the static labels and icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the full-refresh bit, which both tests
                // in executeBindings include, so every block runs on the next pass. The children
                // are invalidated as well so their own views refresh.
                mDirtyFlags = 0x80L;
        }
        themeTextView.invalidateAll();
        account.invalidateAll();
        debug.invalidateAll();
        help.invalidateAll();
        upgrade.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own mask first, then each included binding, so a pending change in any child row keeps
        // this binding reported as pending.
        if (themeTextView.hasPendingBindings()) {
            return true;
        }
        if (account.hasPendingBindings()) {
            return true;
        }
        if (debug.hasPendingBindings()) {
            return true;
        }
        if (help.hasPendingBindings()) {
            return true;
        }
        if (upgrade.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the UserManager variable id is accepted; any other id returns false so the caller
        // knows it was not applied here.
        if (74 == variableId) {
            setUserManager((com.telvelia.vortex.common.UserManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserManager(@Nullable com.telvelia.vortex.common.UserManager UserManager) {
        // The field is written before the bit is set, so executeBindings, which reads mUserManager
        // after taking the mask, sees the new manager. Example: mask 0 becomes 0x40, which matches
        // 0xc2 but not 0x80, so only the initial letter is recomputed and the static labels stay
        // as they are.
        this.mUserManager = UserManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        themeTextView.setLifecycleOwner(lifecycleOwner);
        account.setLifecycleOwner(lifecycleOwner);
        debug.setLifecycleOwner(lifecycleOwner);
        help.setLifecycleOwner(lifecycleOwner);
        upgrade.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given when an observable was registered: slot 1 is the me
        // LiveData registered in executeBindings, and the others are the child bindings. An
        // unknown slot returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDebug((com.telvelia.vortex.databinding.SideMenuBottomItemBinding) object, fieldId);
            case 1 :
                return onChangeUserManagerMe((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.UserInfo>) object, fieldId);
            case 2 :
                return onChangeAccount((com.telvelia.vortex.databinding.SideMenuMyAccountBinding) object, fieldId);
            case 3 :
                return onChangeUpgrade((com.telvelia.vortex.databinding.LayoutUpgradeButtonBinding) object, fieldId);
            case 4 :
                return onChangeThemeTextView((com.telvelia.vortex.databinding.SideMenuBottomItemBinding) object, fieldId);
            case 5 :
                return onChangeHelp((com.telvelia.vortex.databinding.SideMenuBottomItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDebug(com.telvelia.vortex.databinding.SideMenuBottomItemBinding Debug, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserManagerMe(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.UserInfo> UserManagerMe, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and leaves the
        // mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(com.telvelia.vortex.databinding.SideMenuMyAccountBinding Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpgrade(com.telvelia.vortex.databinding.LayoutUpgradeButtonBinding Upgrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeTextView(com.telvelia.vortex.databinding.SideMenuBottomItemBinding ThemeTextView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelp(com.telvelia.vortex.databinding.SideMenuBottomItemBinding Help, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userManagerMeInitialLetter = null;
        androidx.lifecycle.MutableLiveData<com.telvelia.vortex.common.UserInfo> userManagerMe = null;
        com.telvelia.vortex.common.UserInfo userManagerMeValue = null;
        com.telvelia.vortex.common.UserManager userManager = mUserManager;

        // 0xc2 joins a full refresh, a new UserManager and a LiveData update; each of these
        // requires re-reading the user's initial letter.
        if ((dirtyFlags & 0xc2L) != 0) {


                if (userManager != null) {
                    // read userManager.me
                    userManagerMe = userManager.getMe();
                }
            // Called even when userManagerMe is null, so the observer in slot 1 follows the
            // LiveData of whichever manager is current; its updates reach onChangeUserManagerMe
            // and set bit 0x2.
            updateLiveDataRegistration(1, userManagerMe);


                // Each step of the chain is null-guarded: a missing manager, LiveData or value
                // leaves the letter null, and that null title is then passed to the account
                // header.
                if (userManagerMe != null) {
                    // read userManager.me.getValue()
                    userManagerMeValue = userManagerMe.getValue();
                }


                if (userManagerMeValue != null) {
                    // read userManager.me.getValue().getInitialLetter()
                    userManagerMeInitialLetter = userManagerMeValue.getInitialLetter();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // These resource strings and icons are set only on a full refresh, since nothing else
            // in this binding changes them.
            this.account.setText(getRoot().getResources().getString(R.string.account));
            this.debug.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_general_debug_line));
            this.debug.setText(getRoot().getResources().getString(R.string.debug));
            this.help.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_general_help_line));
            this.help.setText(getRoot().getResources().getString(R.string.help));
            this.themeTextView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_general_theme_line));
            this.themeTextView.setText(getRoot().getResources().getString(R.string.theme));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.account.setTitle(userManagerMeInitialLetter);
        }
        // Flushes each child binding within this pass so the icons, texts and title set above are
        // applied to the child views.
        executeBindingsOn(themeTextView);
        executeBindingsOn(account);
        executeBindingsOn(debug);
        executeBindingsOn(help);
        executeBindingsOn(upgrade);
    }
}
