/*
 * Keeps the file-name screen in step with a PlaybackRangePickerViewModel. The action button's
 * status follows the view model's fileName and isLoading LiveData, the progress view mboundView2
 * shows only while loading, and the view model is passed down to the included text-input binding.
 * Each setter and each LiveData callback only sets a bit in mDirtyFlags under the instance lock
 * and asks for a rebind. executeBindings then takes and clears all the bits at once and updates
 * just the views whose inputs changed. Local slots 0 and 1 watch the two LiveData and slot 2
 * watches the included binding, while bits from 0x20 upward exist only in the local copy during
 * one pass.
 */
package com.telvelia.vortex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.telvelia.vortex.R;

public class FragmentPlaybackFilenameBindingImpl extends FragmentPlaybackFilenameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root at index 0 contains one include of
        // inputbox_outline_text_focus_clear, whose binding goes into slot 3 of the 7-slot bindings
        // array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"inputbox_outline_text_focus_clear"},
            new int[] {3},
            new int[] {com.telvelia.vortex.R.layout.inputbox_outline_text_focus_clear});
        // Views that have ids but no expressions get the fixed slots 4 to 6, so mapBindings can
        // put them in the array for the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.fileNameLatestThumbnailImageView, 6);
    }
    /**
     * The view held in bindings slot 2, whose visibility follows isLoading.
     */
    @NonNull
    private final android.view.View mboundView2;
    // bits 0-2: observed fields, bit 3: viewModel, bit 4: invalidateAll
    private long mDirtyFlags = -1L;

    public FragmentPlaybackFilenameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills 7 slots: 0 to 2 for bound views (root layout,
        // action button, progress view), 3 for the included binding and 4 to 6 for the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackFilenameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 local field slots: fileName LiveData, isLoading LiveData and the included
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.telvelia.vortex.common.ButtonSolidLargePrimary) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (com.telvelia.vortex.databinding.InputboxOutlineTextFocusClearBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // mapBindings has already used these tags to find the views, so they are cleared here.
        this.actionButton.setTag(null);
        // Makes this binding the parent of the included one, so its work is run from this
        // binding's executeBindings.
        setContainedBinding(this.fileNameEditText);
        this.fileNameLayout.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L with every bit set. invalidateAll narrows it to the
        // invalidate-all bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x10 alone is enough because every mask tested in
                // executeBindings (0x1b, 0x1a, 0x18) includes it.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        fileNameEditText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because it runs inside this binding's
        // executeBindings.
        if (fileNameEditText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout's LiveData is observed against the same
        // lifecycle.
        fileNameEditText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84: viewModel variable id
        if (84 == variableId) {
            setViewModel((com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel) variable);
        }
        else {
            // Any other id returns false and stores nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel ViewModel) {
        // Stores the model before flagging bit 0x8; the next pass reads it and re-registers slots
        // 0 and 1 with its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own viewModel property (id 84) before scheduling
        // the rebind.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from a registered slot to that slot's handler. A true result marks the
        // binding dirty so a rebind follows; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFileNameEditText((com.telvelia.vortex.databinding.InputboxOutlineTextFocusClearBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFileName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFileName, int fieldId) {
        // Only fieldId 0, the whole value, is handled; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileNameEditText(com.telvelia.vortex.databinding.InputboxOutlineTextFocusClearBinding FileNameEditText, int fieldId) {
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
            // Takes a snapshot of the flags and resets them in one locked step, so a change
            // arriving during the pass sets fresh bits and leads to another rebind instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFileNameGetValue = null;
        com.telvelia.vortex.common.ButtonStatus actionButtonStatus = null;
        com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFileName = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelFileNameGetValueEquals = false;
        boolean viewModelIsLoadingSafeUnbox = false;
        int mboundView2VISIBLEImplGONE = 0;
        com.telvelia.vortex.common.ButtonStatus actionButtonStatusLocalLoading = null;

        // 0x1b covers fileName, isLoading, viewModel and invalidate-all. Bit 0x4 from the included
        // binding is left out, so a change only inside the input box skips straight to
        // executeBindingsOn.
        if ((dirtyFlags & 0x1bL) != 0) {


                if (viewModel != null) {
                    // read viewModel.fileName
                    viewModelFileName = viewModel.getFileName();
                }
                // Re-registers slot 0 with whatever fileName LiveData the current model supplies,
                // which replaces the observer of an earlier model.
                updateLiveDataRegistration(0, viewModelFileName);


                if (viewModelFileName != null) {
                    // read viewModel.fileName.getValue()
                    viewModelFileNameGetValue = viewModelFileName.getValue();
                }


                // A null value is not treated as empty, so it leads to the loading-or-normal
                // branch and not to Disable.
                if (viewModelFileNameGetValue != null) {
                    // read viewModel.fileName.getValue().equals("")
                    viewModelFileNameGetValueEquals = viewModelFileNameGetValue.equals("");
                }
            if((dirtyFlags & 0x1bL) != 0) {
                // Local branch flags: 0x400 when the name is empty, 0x200 otherwise; only 0x200
                // triggers the isLoading read further down.
                if(viewModelFileNameGetValueEquals) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x1a leaves out bit 0x1 because visibility depends only on isLoading, the view model or
        // invalidate-all, and not on fileName.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // After registration, safeUnbox turns a null value into false, so with no value
                // yet the progress view is GONE.
                updateLiveDataRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingSafeUnbox = safeUnbox(viewModelIsLoadingGetValue);
                // read safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                mboundView2VISIBLEImplGONE = (viewModelIsLoadingSafeUnbox) ? (View.VISIBLE) : (View.GONE);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsLoadingSafeUnbox) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Runs for a non-empty or null name. isLoading is read again because this block can run
        // when the 0x1a block did not: a fileName change alone sets only 0x1, and "clip" then sets
        // 0x200 here.
        if ((dirtyFlags & 0x200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingSafeUnbox = safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0x200L) != 0) {
                if(viewModelIsLoadingSafeUnbox) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(viewModel.isLoading.getValue()) ? ButtonStatus.Loading : ButtonStatus.Normal
                actionButtonStatusLocalLoading = viewModelIsLoadingSafeUnbox ? (com.telvelia.vortex.common.ButtonStatus.Loading) : (com.telvelia.vortex.common.ButtonStatus.Normal);
        }

        // Example: a name of "" gives Disable whatever isLoading holds; "clip" with isLoading true
        // gives Loading, and with false or null gives Normal.
        if ((dirtyFlags & 0x1bL) != 0) {



                // read viewModel.fileName.getValue().equals("") ? ButtonStatus.Disable : ( safeUnbox(viewModel.isLoading.getValue()) ? ButtonStatus.Loading : ButtonStatus.Normal )
                actionButtonStatus = (viewModelFileNameGetValueEquals) ?
                        (com.telvelia.vortex.common.ButtonStatus.Disable) :
                        (actionButtonStatusLocalLoading);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.actionButton.setStatus(actionButtonStatus);
        }
        // Only replacing the model or invalidating everything pushes it into the included binding;
        // value changes in fileName or isLoading do not.
        if ((dirtyFlags & 0x18L) != 0) {

            this.fileNameEditText.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(mboundView2VISIBLEImplGONE);
        }
        // Runs the included binding's pending work last, after its view model may have been
        // updated above.
        executeBindingsOn(fileNameEditText);
    }
}
