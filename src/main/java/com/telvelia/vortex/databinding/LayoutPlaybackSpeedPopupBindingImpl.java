/*
 * Concrete binding for the playback speed popup: it wires six speed items and a cover view to a
 * SingleChannelViewModel and marks as active the item that matches ViewCellControl's playback
 * speed. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads the LiveData the bits cover, and
 * pushes the results into the views and the included item bindings. Clicks arrive through numbered
 * callback listeners at _internalCallbackOnClick, which maps each number to a view model call.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.telvelia.vortex.R;
import com.telvelia.vortex.common.BindingAdaptersKt;

public class LayoutPlaybackSpeedPopupBindingImpl extends LayoutPlaybackSpeedPopupBinding implements com.telvelia.vortex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven view slots in total; the six included item layouts sit inside slot 3 and fill
        // slots 4 to 9, in the order their bindings are passed to the superclass below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"video_quality_item", "video_quality_item", "video_quality_item", "video_quality_item", "video_quality_item", "video_quality_item"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {com.telvelia.vortex.R.layout.video_quality_item, com.telvelia.vortex.R.layout.video_quality_item, com.telvelia.vortex.R.layout.video_quality_item, com.telvelia.vortex.R.layout.video_quality_item, com.telvelia.vortex.R.layout.video_quality_item, com.telvelia.vortex.R.layout.video_quality_item});
        // The title is the only view listed by id and takes slot 10; the rest are placed in their
        // slots by mapBindings without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvelia.vortex.R.id.playbackSpeedTitle, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Slot 3, the parent of the six included items; slot 0 holds the CoordinatorLayout root.
     */
    @NonNull
    private final android.widget.LinearLayout bottomSheetContent;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener item3ClickListener;
    /**
     * Each click listener holds a fixed source number that _internalCallbackOnClick switches on: 1
     * for the cover, 2 to 7 for items one to six.
     */
    @Nullable
    private final android.view.View.OnClickListener coverClickListener;
    @Nullable
    private final android.view.View.OnClickListener item1ClickListener;
    @Nullable
    private final android.view.View.OnClickListener item5ClickListener;
    @Nullable
    private final android.view.View.OnClickListener item4ClickListener;
    @Nullable
    private final android.view.View.OnClickListener item6ClickListener;
    @Nullable
    private final android.view.View.OnClickListener item2ClickListener;

    /**
     * mapBindings fills an array of 11 views from the inflated tree, which the private constructor
     * then hands out by slot.
     */
    public LayoutPlaybackSpeedPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutPlaybackSpeedPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching ids 0 to 7 in onFieldChange; each
        // array slot passed here must match the slot plan in the static block, or the casts fail.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[1]
            , (com.telvelia.vortex.databinding.VideoQualityItemBinding) bindings[4]
            , (com.telvelia.vortex.databinding.VideoQualityItemBinding) bindings[5]
            , (com.telvelia.vortex.databinding.VideoQualityItemBinding) bindings[6]
            , (com.telvelia.vortex.databinding.VideoQualityItemBinding) bindings[7]
            , (com.telvelia.vortex.databinding.VideoQualityItemBinding) bindings[8]
            , (com.telvelia.vortex.databinding.VideoQualityItemBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Tags that served to locate these views are cleared once direct references are held.
        this.cover.setTag(null);
        // The root is kept only so its tag can be cleared here.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomSheetContent = (android.widget.LinearLayout) bindings[3];
        this.bottomSheetContent.setTag(null);
        // Registers each included item as a child binding, so its pending work is run from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.playbackSpeedItem1);
        setContainedBinding(this.playbackSpeedItem2);
        setContainedBinding(this.playbackSpeedItem3);
        setContainedBinding(this.playbackSpeedItem4);
        setContainedBinding(this.playbackSpeedItem5);
        setContainedBinding(this.playbackSpeedItem6);
        this.playbackSpeedPopup.setTag(null);
        // Tags the root view so the static bind lookups can find this binding from it.
        setRootTag(root);
        // listeners
        item3ClickListener = new com.telvelia.vortex.generated.callback.OnClickListener(this, 4);
        // Creation order here does not matter; only the source number given to each listener does.
        coverClickListener = new com.telvelia.vortex.generated.callback.OnClickListener(this, 1);
        item1ClickListener = new com.telvelia.vortex.generated.callback.OnClickListener(this, 2);
        item5ClickListener = new com.telvelia.vortex.generated.callback.OnClickListener(this, 6);
        item4ClickListener = new com.telvelia.vortex.generated.callback.OnClickListener(this, 5);
        item6ClickListener = new com.telvelia.vortex.generated.callback.OnClickListener(this, 7);
        item2ClickListener = new com.telvelia.vortex.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass, which also sets the labels and click handlers that no
        // later setter or change callback triggers again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x400; executeBindings includes that bit
                // in each of its masks, so one pass refreshes labels, clicks, popup state and
                // speed highlights.
                mDirtyFlags = 0x400L;
        }
        // Children keep their own dirty flags, so each one is invalidated separately.
        playbackSpeedItem1.invalidateAll();
        playbackSpeedItem2.invalidateAll();
        playbackSpeedItem3.invalidateAll();
        playbackSpeedItem4.invalidateAll();
        playbackSpeedItem5.invalidateAll();
        playbackSpeedItem6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, under the same lock the setters use; after that any
            // child with pending work also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playbackSpeedItem1.hasPendingBindings()) {
            return true;
        }
        if (playbackSpeedItem2.hasPendingBindings()) {
            return true;
        }
        if (playbackSpeedItem3.hasPendingBindings()) {
            return true;
        }
        if (playbackSpeedItem4.hasPendingBindings()) {
            return true;
        }
        if (playbackSpeedItem5.hasPendingBindings()) {
            return true;
        }
        if (playbackSpeedItem6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 83 and 84 are the ones this binding sends through notifyPropertyChanged; any other
        // id returns false, so callers can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (83 == variableId) {
            // A value of the wrong type throws ClassCastException here instead of being ignored.
            setViewCellControl((com.telvelia.vortex.singlechannel.ViewCellControl) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.telvelia.vortex.singlechannel.SingleChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewCellControl(@Nullable com.telvelia.vortex.singlechannel.ViewCellControl ViewCellControl) {
        // The field is written before the flag, so the next executeBindings, which reads
        // mViewCellControl after taking the flags, sees the new object.
        this.mViewCellControl = ViewCellControl;
        synchronized(this) {
            // 0x100 is inside the speed mask 0x540, so the next pass reads playbackSpeed from the
            // new control and moves the LiveData observation to it.
            mDirtyFlags |= 0x100L;
        }
        // Fires the change for id 83 on this observable binding before the rebind is requested.
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is inside the popup mask 0x602, so the next pass reads playbackSpeedPopupState
            // from the new view model; click callbacks read mViewModel directly and need no flag.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registered in executeBindings is observed only while a lifecycle owner is set,
        // so the owner is passed to all six children as well.
        super.setLifecycleOwner(lifecycleOwner);
        playbackSpeedItem1.setLifecycleOwner(lifecycleOwner);
        playbackSpeedItem2.setLifecycleOwner(lifecycleOwner);
        playbackSpeedItem3.setLifecycleOwner(lifecycleOwner);
        playbackSpeedItem4.setLifecycleOwner(lifecycleOwner);
        playbackSpeedItem5.setLifecycleOwner(lifecycleOwner);
        playbackSpeedItem6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 1 and 6 are the LiveData registered in
        // executeBindings, the rest are included item bindings. Each handler accepts only fieldId
        // 0, a change of the whole object, and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackSpeedItem3((com.telvelia.vortex.databinding.VideoQualityItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPlaybackSpeedPopupState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangePlaybackSpeedItem2((com.telvelia.vortex.databinding.VideoQualityItemBinding) object, fieldId);
            case 3 :
                return onChangePlaybackSpeedItem6((com.telvelia.vortex.databinding.VideoQualityItemBinding) object, fieldId);
            case 4 :
                return onChangePlaybackSpeedItem1((com.telvelia.vortex.databinding.VideoQualityItemBinding) object, fieldId);
            case 5 :
                return onChangePlaybackSpeedItem5((com.telvelia.vortex.databinding.VideoQualityItemBinding) object, fieldId);
            case 6 :
                return onChangeViewCellControlPlaybackSpeed((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangePlaybackSpeedItem4((com.telvelia.vortex.databinding.VideoQualityItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackSpeedItem3(com.telvelia.vortex.databinding.VideoQualityItemBinding PlaybackSpeedItem3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit lies outside the masks executeBindings tests, so the pass it
                    // triggers only runs the children's own bindings; the same holds for the other
                    // item handlers below.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaybackSpeedPopupState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlaybackSpeedPopupState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in the popup mask 0x602, so a new popup state value re-runs the cover
                    // visibility and bottom sheet state updates.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackSpeedItem2(com.telvelia.vortex.databinding.VideoQualityItemBinding PlaybackSpeedItem2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackSpeedItem6(com.telvelia.vortex.databinding.VideoQualityItemBinding PlaybackSpeedItem6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackSpeedItem1(com.telvelia.vortex.databinding.VideoQualityItemBinding PlaybackSpeedItem1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackSpeedItem5(com.telvelia.vortex.databinding.VideoQualityItemBinding PlaybackSpeedItem5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCellControlPlaybackSpeed(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewCellControlPlaybackSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 is in the speed mask 0x540, so a new speed value re-evaluates which
                    // item is active.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackSpeedItem4(com.telvelia.vortex.databinding.VideoQualityItemBinding PlaybackSpeedItem4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step; a change that lands during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Float> viewCellControlPlaybackSpeed = null;
        // Both variables are read once into locals, so a setter running at the same time cannot
        // swap them partway through the pass.
        com.telvelia.vortex.singlechannel.ViewCellControl viewCellControl = mViewCellControl;
        int viewModelPlaybackSpeedPopupStateInt5ViewGONEViewVISIBLE = 0;
        float viewCellControlPlaybackSpeedUnboxed = 0f;
        com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
        int viewModelPlaybackSpeedPopupStateUnboxed = 0;
        boolean viewModelPlaybackSpeedPopupStateInt5 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlaybackSpeedPopupState = null;
        boolean viewCellControlPlaybackSpeedUnboxedF2_0 = false;
        boolean viewCellControlPlaybackSpeedUnboxedF0_25 = false;
        boolean viewCellControlPlaybackSpeedUnboxedF4_0 = false;
        boolean viewCellControlPlaybackSpeedUnboxedF1_0 = false;
        boolean viewCellControlPlaybackSpeedUnboxedF0_5 = false;
        boolean viewCellControlPlaybackSpeedUnboxedF8_0 = false;

        // 0x540 is full refresh 0x400, control changed 0x100 and speed value changed 0x40.
        if ((dirtyFlags & 0x540L) != 0) {
            // read viewCellControl.playbackSpeed
            if (viewCellControl != null) {
                // A null control leaves the LiveData null, so the registration below drops any
                // earlier observation, and the speed unboxes to 0f, which matches none of the six
                // speeds.
                viewCellControlPlaybackSpeed = viewCellControl.getPlaybackSpeed();
            }
            // Registers the current LiveData under local id 6, replacing any earlier registration,
            // so onFieldChange case 6 hears about new values.
            updateLiveDataRegistration(6, viewCellControlPlaybackSpeed);

            // read viewCellControl.playbackSpeed.getValue()
            viewCellControlPlaybackSpeedUnboxed = safeUnbox(viewCellControlPlaybackSpeed != null ? viewCellControlPlaybackSpeed.getValue() : null);

            // read (viewCellControlPlaybackSpeedUnboxed) == (2.0f)
            viewCellControlPlaybackSpeedUnboxedF2_0 = (viewCellControlPlaybackSpeedUnboxed) == (2.0f);
            // read (viewCellControlPlaybackSpeedUnboxed) == (0.25f)
            viewCellControlPlaybackSpeedUnboxedF0_25 = (viewCellControlPlaybackSpeedUnboxed) == (0.25f);
            // read (viewCellControlPlaybackSpeedUnboxed) == (4.0f)
            viewCellControlPlaybackSpeedUnboxedF4_0 = (viewCellControlPlaybackSpeedUnboxed) == (4.0f);
            // read (viewCellControlPlaybackSpeedUnboxed) == (1.0f)
            viewCellControlPlaybackSpeedUnboxedF1_0 = (viewCellControlPlaybackSpeedUnboxed) == (1.0f);
            // read (viewCellControlPlaybackSpeedUnboxed) == (0.5f)
            viewCellControlPlaybackSpeedUnboxedF0_5 = (viewCellControlPlaybackSpeedUnboxed) == (0.5f);
            // read (viewCellControlPlaybackSpeedUnboxed) == (8.0f)
            viewCellControlPlaybackSpeedUnboxedF8_0 = (viewCellControlPlaybackSpeedUnboxed) == (8.0f);

            if ((dirtyFlags & 0x540L) != 0) {
                if(viewCellControlPlaybackSpeedUnboxedF2_0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {
                if(viewCellControlPlaybackSpeedUnboxedF0_25) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {
                if(viewCellControlPlaybackSpeedUnboxedF4_0) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {
                if(viewCellControlPlaybackSpeedUnboxedF1_0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {
                if(viewCellControlPlaybackSpeedUnboxedF0_5) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {
                if(viewCellControlPlaybackSpeedUnboxedF8_0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // 0x602 is full refresh 0x400, view model changed 0x200 and popup state value changed 0x2.
        if ((dirtyFlags & 0x602L) != 0) {
            // read viewModel.playbackSpeedPopupState
            if (viewModel != null) {
                viewModelPlaybackSpeedPopupState = viewModel.getPlaybackSpeedPopupState();
            }
            // Registers under local id 1, matching case 1 in onFieldChange; a missing value
            // unboxes to 0, and later a state of exactly 5 hides the cover while any other value,
            // 0 included, shows it.
            updateLiveDataRegistration(1, viewModelPlaybackSpeedPopupState);

            // read viewModel.playbackSpeedPopupState.getValue()
            viewModelPlaybackSpeedPopupStateUnboxed = safeUnbox(viewModelPlaybackSpeedPopupState != null ? viewModelPlaybackSpeedPopupState.getValue() : null);

            // read (viewModelPlaybackSpeedPopupStateUnboxed) == (5)
            viewModelPlaybackSpeedPopupStateInt5 = (viewModelPlaybackSpeedPopupStateUnboxed) == (5);
            if ((dirtyFlags & 0x602L) != 0) {
                if(viewModelPlaybackSpeedPopupStateInt5) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

            // read (viewModelPlaybackSpeedPopupStateUnboxed) == (5) ? View.GONE : View.VISIBLE
            viewModelPlaybackSpeedPopupStateInt5ViewGONEViewVISIBLE = ((viewModelPlaybackSpeedPopupStateInt5) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Labels and click handlers depend on no variable, so only the full-refresh bit sets them,
        // once on the first pass after construction.
        if ((dirtyFlags & 0x400L) != 0) {

            // The listeners are the fixed callback objects built in the constructor, so a new view
            // model needs no re-wiring; the callback reads mViewModel at click time.
            BindingAdaptersKt.setDebounceClick(this.cover, coverClickListener);
            BindingAdaptersKt.setDebounceClick(this.playbackSpeedItem1.getRoot(), item1ClickListener);
            // Label, source number and speed pair up by item: item 1 with source 2 and 0.25, item
            // 3 with source 4 and 1.0, item 6 with source 7 and 8.0.
            this.playbackSpeedItem1.setQualityText(getRoot().getResources().getString(R.string._025x));
            BindingAdaptersKt.setDebounceClick(this.playbackSpeedItem2.getRoot(), item2ClickListener);
            this.playbackSpeedItem2.setQualityText(getRoot().getResources().getString(R.string._05x));
            BindingAdaptersKt.setDebounceClick(this.playbackSpeedItem3.getRoot(), item3ClickListener);
            this.playbackSpeedItem3.setQualityText(getRoot().getResources().getString(R.string.Normal));
            BindingAdaptersKt.setDebounceClick(this.playbackSpeedItem4.getRoot(), item4ClickListener);
            this.playbackSpeedItem4.setQualityText(getRoot().getResources().getString(R.string._2x));
            BindingAdaptersKt.setDebounceClick(this.playbackSpeedItem5.getRoot(), item5ClickListener);
            this.playbackSpeedItem5.setQualityText(getRoot().getResources().getString(R.string._4x));
            BindingAdaptersKt.setDebounceClick(this.playbackSpeedItem6.getRoot(), item6ClickListener);
            this.playbackSpeedItem6.setQualityText(getRoot().getResources().getString(R.string._8x));
        }
        // Cover visibility and the sheet state both come from the same unboxed popup state in one
        // block, so they change together.
        if ((dirtyFlags & 0x602L) != 0) {

            this.cover.setVisibility(viewModelPlaybackSpeedPopupStateInt5ViewGONEViewVISIBLE);
            // The raw integer state goes to the adapter unchanged.
            com.telvelia.vortex.common.BindingAdaptersKt.setBottomSheetBehaviorState(this.playbackSpeedPopup, viewModelPlaybackSpeedPopupStateUnboxed);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            // Active only on exact float equality: speed 0.5f makes only item 2 active, while
            // 0.75f or the 0f from a missing value makes none active.
            this.playbackSpeedItem1.setQualityActive(viewCellControlPlaybackSpeedUnboxedF0_25);
            this.playbackSpeedItem2.setQualityActive(viewCellControlPlaybackSpeedUnboxedF0_5);
            this.playbackSpeedItem3.setQualityActive(viewCellControlPlaybackSpeedUnboxedF1_0);
            this.playbackSpeedItem4.setQualityActive(viewCellControlPlaybackSpeedUnboxedF2_0);
            this.playbackSpeedItem5.setQualityActive(viewCellControlPlaybackSpeedUnboxedF4_0);
            this.playbackSpeedItem6.setQualityActive(viewCellControlPlaybackSpeedUnboxedF8_0);
        }
        // Children run their pending bindings last, after receiving the labels and active flags
        // set above.
        executeBindingsOn(playbackSpeedItem1);
        executeBindingsOn(playbackSpeedItem2);
        executeBindingsOn(playbackSpeedItem3);
        executeBindingsOn(playbackSpeedItem4);
        executeBindingsOn(playbackSpeedItem5);
        executeBindingsOn(playbackSpeedItem6);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model turns every click, cover or item, into a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Source numbers come from the listeners built in the constructor: 1 hides the menu,
            // and 2 to 7 request 0.25, 0.5, 1.0, 2.0, 4.0 and 8.0 in item order. These literals
            // are exact in float, so they equal the values executeBindings compares against.
            switch(sourceId) {
                case 1: {
                    // Only the cover closes the menu from this binding; picking a speed does not
                    // call hidePlaybackSpeedMenu here.
                    viewModel.hidePlaybackSpeedMenu();
                    break;
                }
                case 2: {
                    viewModel.changePlaybackSpeedTo((float) 0.25);
                    break;
                }
                case 3: {
                    viewModel.changePlaybackSpeedTo((float) 0.5);
                    break;
                }
                case 4: {
                    viewModel.changePlaybackSpeedTo((float) 1.0);
                    break;
                }
                case 5: {
                    viewModel.changePlaybackSpeedTo((float) 2.0);
                    break;
                }
                case 6: {
                    viewModel.changePlaybackSpeedTo((float) 4.0);
                    break;
                }
                case 7: {
                    viewModel.changePlaybackSpeedTo((float) 8.0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
