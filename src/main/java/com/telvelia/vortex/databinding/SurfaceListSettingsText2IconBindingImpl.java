/*
 * Binds a settings list row to ten nullable variables. The row is a root LinearLayout holding a
 * title, a description, a disclosure arrow and a switch. Each setter stores its value, ORs one bit
 * into mDirtyFlags under the object lock, notifies the property id and asks for a rebind.
 * executeBindings later takes and clears those bits in one locked step and updates only the views
 * whose bits were set. The accessory type picks whether the arrow or the switch is shown, the four
 * policy values go together to one adapter call on the root, and the constructor forces a first
 * full pass through invalidateAll.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SurfaceListSettingsText2IconBindingImpl extends SurfaceListSettingsText2IconBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id table for this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root row layout, kept here because the base class exposes only the four child views, and
     * applyPolicy acts on this one.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SurfaceListSettingsText2IconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views into an array, indexed as the private constructor reads
        // them: 0 root, 1 title text, 2 description, 3 arrow, 4 switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SurfaceListSettingsText2IconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is zero, so no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag removes the marker used to map the view; setRootTag then ties this
        // binding to root, and invalidateAll queues the first full bind.
        this.arrow.setTag(null);
        this.descTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switcher.setTag(null);
        this.textTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x400 stands for everything, and every mask tested in
        // executeBindings includes it, so one pass refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a setter or from invalidateAll, means a bind is pending; the
        // read happens under the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter with an unchecked cast, so a value of the wrong type
        // throws ClassCastException; an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (17 == variableId) {
            setDetailType((com.telvelia.vortex.widget.AccessoryType) variable);
        }
        else if (76 == variableId) {
            setUserPolicyArgs((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setDesc((java.lang.CharSequence) variable);
        }
        else if (77 == variableId) {
            setUserPolicyObject((com.telvelia.vortex.common.PrivilegeObject) variable);
        }
        else if (25 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (69 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (61 == variableId) {
            setSpecVisibility((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (75 == variableId) {
            setUserPolicyAction((com.telvelia.vortex.common.PrivilegeAction) variable);
        }
        else if (19 == variableId) {
            setDisable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailType(@Nullable com.telvelia.vortex.widget.AccessoryType DetailType) {
        // Same order in every setter below: the field is written first, then its own bit is ORed
        // in under the lock so bits already pending stay set; notifyPropertyChanged and
        // requestRebind follow outside the lock.
        this.mDetailType = DetailType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setUserPolicyArgs(@Nullable java.lang.String UserPolicyArgs) {
        this.mUserPolicyArgs = UserPolicyArgs;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setDesc(@Nullable java.lang.CharSequence Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setUserPolicyObject(@Nullable com.telvelia.vortex.common.PrivilegeObject UserPolicyObject) {
        this.mUserPolicyObject = UserPolicyObject;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setSpecVisibility(@Nullable java.lang.Boolean SpecVisibility) {
        this.mSpecVisibility = SpecVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setUserPolicyAction(@Nullable com.telvelia.vortex.common.PrivilegeAction UserPolicyAction) {
        this.mUserPolicyAction = UserPolicyAction;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setDisable(@Nullable java.lang.Boolean Disable) {
        this.mDisable = Disable;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so no field change
        // ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear in one locked step, so a setter called during this pass sets fresh
        // bits for the next pass instead of having them wiped; the fields are then read into
        // locals once.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvelia.vortex.widget.AccessoryType detailType = mDetailType;
        java.lang.String userPolicyArgs = mUserPolicyArgs;
        java.lang.CharSequence desc = mDesc;
        com.telvelia.vortex.common.PrivilegeObject userPolicyObject = mUserPolicyObject;
        java.lang.String hint = mHint;
        java.lang.String text = mText;
        java.lang.Boolean specVisibility = mSpecVisibility;
        java.lang.Boolean checked = mChecked;
        com.telvelia.vortex.common.PrivilegeAction userPolicyAction = mUserPolicyAction;
        java.lang.Boolean disable = mDisable;
        int switcherIsSwitchViewVISIBLEViewGONE = 0;
        boolean detailTypeNull1 = false;
        boolean checkedBoolean = false;
        boolean disableBoolean = false;
        boolean detailTypeDisclosure = false;
        boolean arrowIsDisclosureTrue = false;
        int arrowIsDisclosureTrueViewVISIBLEViewGONE = 0;

        // Mask 0x401 means the type changed or a full refresh was asked for; the 0x2000 bit set
        // below for a non-null type is what later gates the Disclosure comparison.
        if ((dirtyFlags & 0x401L) != 0) {

            // read detailType == AccessoryType.Switch
            boolean detailTypeSwitch = false;
            // read detailType == null
            boolean detailTypeNull = false;
            // read detailType == AccessoryType.Switch
            detailTypeSwitch = (detailType) == (com.telvelia.vortex.widget.AccessoryType.Switch);
            // read detailType == null
            detailTypeNull = (detailType) == (null);
            if ((dirtyFlags & 0x401L) != 0) {
                if(detailTypeSwitch) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x401L) != 0) {
                if(detailTypeNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read detailType == AccessoryType.Switch ? View.VISIBLE : View.GONE
            switcherIsSwitchViewVISIBLEViewGONE = (detailTypeSwitch) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read detailType == null
            detailTypeNull1 = detailTypeNull;
        }
        if ((dirtyFlags & 0x480L) != 0) {

                // read safeUnbox(checked)
                checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x600L) != 0) {

                // read !safeUnbox(disable)
                disableBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(disable);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                // read detailType == AccessoryType.Disclosure
                detailTypeDisclosure = (detailType) == (com.telvelia.vortex.widget.AccessoryType.Disclosure);
        }
        if ((dirtyFlags & 0x401L) != 0) {

                // read detailType == null ? true : detailType == AccessoryType.Disclosure
                arrowIsDisclosureTrue = ((detailTypeNull1) ? (true) : (detailTypeDisclosure));
            if ((dirtyFlags & 0x401L) != 0) {
                if(arrowIsDisclosureTrue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read arrowIsDisclosureTrue ? View.VISIBLE : View.GONE
                arrowIsDisclosureTrueViewVISIBLEViewGONE = (arrowIsDisclosureTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Both visibilities are set together because both are derived from the type alone.
        if ((dirtyFlags & 0x401L) != 0) {

            this.arrow.setVisibility(arrowIsDisclosureTrueViewVISIBLEViewGONE);
            this.switcher.setVisibility(switcherIsSwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTV, desc);
        }
        if ((dirtyFlags & 0x54aL) != 0) {

            // Mask 0x54a covers args, object, spec visibility, action and full refresh, so a
            // change to any one of the four resends all four to the root row.
            com.telvelia.vortex.common.BindingAdaptersKt.applyPolicy(this.mboundView0, userPolicyObject, userPolicyAction, userPolicyArgs, specVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switcher, checkedBoolean);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Receives the inverted value computed above, not disable itself.
            this.switcher.setEnabled(disableBoolean);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTV, text);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // The hint updates only on its own bit 0x10 or a full refresh, separately from the
            // text.
            this.textTV.setHint(hint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailType
        flag 1 (0x2L): userPolicyArgs
        flag 2 (0x4L): desc
        flag 3 (0x8L): userPolicyObject
        flag 4 (0x10L): hint
        flag 5 (0x20L): text
        flag 6 (0x40L): specVisibility
        flag 7 (0x80L): checked
        flag 8 (0x100L): userPolicyAction
        flag 9 (0x200L): disable
        flag 10 (0x400L): null
    flag mapping end*/
}
