/*
 * Drives the door status views from a SingleChannelViewModel, whose access remote control exposes
 * five LiveData values. Together they set the arrow's visibility, the arrow tint and door name
 * color, the door name text and the lock status label. Each LiveData is observed under a local
 * field id from 0 to 4, and a change sets one bit in mDirtyFlags; setting the view model sets
 * 0x20, and invalidateAll sets 0x40. executeBindings takes and clears these bits under the object
 * lock, re-reads only the values whose masks match, and writes only the views those values feed.
 */
package com.telvelia.vortex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.telvelia.vortex.R;
import com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus;
import com.telvelia.vortex.accessremotecontrol.AccessRemoteControl;
import com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus;
import com.telvelia.vortex.common.BindingAdaptersKt;
import com.telvelia.vortex.main.message.DoorItem;
import com.telvelia.vortex.singlechannel.SingleChannelViewModel;

public class LayoutDoorStatusBindingImpl extends LayoutDoorStatusBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The arrow layout is found by id and placed in slot 4, while the root and the three bound
		// views fill slots 0 to 3, matching the casts in the constructor.
		sViewsWithIds.put(R.id.doorArrowLayout, 4);
	}
	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Starts as all ones, so the object reads as dirty before the constructor's invalidateAll
	 * narrows the flags to 0x40.
	 */
	private long mDirtyFlags = -1L;

	public LayoutDoorStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 5 is numBindings.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private LayoutDoorStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 here is the number of observed LiveData fields, which matches local ids 0 to 4 in
		// onFieldChange.
		super(bindingComponent, root, 5
				, (android.widget.ImageView) bindings[2]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[1]
		);
		this.arrowDown.setTag(null);
		this.doorLockStatus.setTag(null);
		this.doorName.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x40 is part of every mask tested in executeBindings, so this single bit makes the
			// next pass recompute every value; it replaces any bits already set, but those bits
			// are covered by the full pass anyway.
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 84 is the id of the viewModel variable
		if (84 == variableId) {
			setViewModel((com.telvelia.vortex.singlechannel.SingleChannelViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable com.telvelia.vortex.singlechannel.SingleChannelViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// Bit 0x20 is in every mask as well, so setting a new view model refreshes all of the
			// views on the next pass.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(84);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the id that executeBindings passed to updateLiveDataRegistration. Each
		// case sets one bit from 0x1 to 0x10 and returns true so that a rebind follows; an unknown
		// id returns false and leaves the flags unchanged.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelAccessRemoteControlIsShowDoorArrowDown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 1 :
				return onChangeViewModelAccessRemoteControlSelectedDoorStatus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus>) object, fieldId);
			case 2 :
				return onChangeViewModelAccessRemoteControlRemoteButtonStatus((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus>) object, fieldId);
			case 3 :
				return onChangeViewModelAccessRemoteControlSelectedDoor((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.main.message.DoorItem>) object, fieldId);
			case 4 :
				return onChangeViewModelAccessRemoteControlSelectedDoorStatusDisplay((androidx.lifecycle.MutableLiveData<com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelAccessRemoteControlIsShowDoorArrowDown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAccessRemoteControlIsShowDoorArrowDown, int fieldId) {
		// LiveData changes arrive with fieldId 0, and the handler ignores any other id.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelAccessRemoteControlSelectedDoorStatus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus> ViewModelAccessRemoteControlSelectedDoorStatus, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelAccessRemoteControlRemoteButtonStatus(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus> ViewModelAccessRemoteControlRemoteButtonStatus, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelAccessRemoteControlSelectedDoor(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.main.message.DoorItem> ViewModelAccessRemoteControlSelectedDoor, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelAccessRemoteControlSelectedDoorStatusDisplay(androidx.lifecycle.MutableLiveData<com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus> ViewModelAccessRemoteControlSelectedDoorStatusDisplay, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Copying and zeroing the flags inside the lock means a change that arrives during this
		// pass sets fresh bits for another rebind instead of being wiped at the end.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelAccessRemoteControlIsShowDoorArrowDownViewGONEViewVISIBLE = 0;
		AccessDeviceStatus viewModelAccessRemoteControlSelectedDoorStatusDisplay = null;
		LiveData<AccessDeviceStatus> viewModelAccessRemoteControlSelectedDoorStatus = null;
		AccessDeviceStatus viewModelAccessRemoteControlSelectedDoorStatusGetValue = null;
		LiveData<AccessDeviceStatus> viewModelAccessRemoteControlSelectedDoorStatusDisplayViewModelAccessRemoteControl = null;
		java.lang.String viewModelAccessRemoteControlSelectedDoorDoorName = null;
		DoorItem viewModelAccessRemoteControlSelectedDoorGetValue = null;
		boolean viewModelAccessRemoteControlSelectedDoorStatusNotConnecting = false;
		LiveData<Boolean> viewModelAccessRemoteControlIsShowDoorArrowDown = null;
		java.lang.Boolean viewModelAccessRemoteControlIsShowDoorArrowDownGetValue = null;
		AccessRemoteControl viewModelAccessRemoteControl = null;
		LiveData<RemoteControlButtonStatus> viewModelAccessRemoteControlRemoteButtonStatus = null;
		RemoteControlButtonStatus viewModelAccessRemoteControlRemoteButtonStatusGetValue = null;
		boolean viewModelAccessRemoteControlRemoteButtonStatusNotActiveLoading = false;
		LiveData<DoorItem> viewModelAccessRemoteControlSelectedDoor = null;
		int rootViewColorText09ViewColorText20 = 0;
		int arrowDownViewColorText09ViewColorText20 = 0;
		com.telvelia.vortex.singlechannel.SingleChannelViewModel viewModel = mViewModel;

		// 0x7f covers the seven change bits. The bits from 0x80 to 0x4000 are added only to the
		// local copy below, to record which side of each condition was taken.
		if ((dirtyFlags & 0x7fL) != 0) {

			if (viewModel != null) {
				// read viewModel.accessRemoteControl
				viewModelAccessRemoteControl = viewModel.getAccessRemoteControl();
			}

			// 0x61 combines the view-model and full-refresh bits with a change to
			// isShowDoorArrowDown (0x1).
			if ((dirtyFlags & 0x61L) != 0) {

				if (viewModelAccessRemoteControl != null) {
					// read viewModel.accessRemoteControl.isShowDoorArrowDown
					viewModelAccessRemoteControlIsShowDoorArrowDown = viewModelAccessRemoteControl.isShowDoorArrowDown();
				}
				// Re-registering on each pass moves the observer in slot 0 onto the current
				// LiveData, or clears it when the accessor chain yields null.
				updateLiveDataRegistration(0, viewModelAccessRemoteControlIsShowDoorArrowDown);

				if (viewModelAccessRemoteControlIsShowDoorArrowDown != null) {
					// read viewModel.accessRemoteControl.isShowDoorArrowDown.getValue()
					viewModelAccessRemoteControlIsShowDoorArrowDownGetValue = viewModelAccessRemoteControlIsShowDoorArrowDown.getValue();
				}

				// read safeUnbox(viewModel.accessRemoteControl.isShowDoorArrowDown.getValue())
				boolean viewModelAccessRemoteControlIsShowDoorArrowDownGetValueBoolean = ViewDataBinding.safeUnbox(viewModelAccessRemoteControlIsShowDoorArrowDownGetValue);
				if((dirtyFlags & 0x61L) != 0) {
					if(viewModelAccessRemoteControlIsShowDoorArrowDownGetValueBoolean) {
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x800L;
					}
				}
				// A null value unboxes to false, so a missing LiveData or an unset value hides the
				// arrow with GONE.
				if(viewModelAccessRemoteControlIsShowDoorArrowDownGetValueBoolean) {
						viewModelAccessRemoteControlIsShowDoorArrowDownViewGONEViewVISIBLE = android.view.View.VISIBLE;
				}
				else {
						viewModelAccessRemoteControlIsShowDoorArrowDownViewGONEViewVISIBLE = android.view.View.GONE;
				}
			}
			// 0x66 adds the door status bit 0x2 and the remote button bit 0x4 to 0x60, because
			// both values decide whether the door is shown as enabled.
			if ((dirtyFlags & 0x66L) != 0) {

				if (viewModelAccessRemoteControl != null) {
					// read viewModel.accessRemoteControl.selectedDoorStatus
					viewModelAccessRemoteControlSelectedDoorStatus = viewModelAccessRemoteControl.getSelectedDoorStatus();
				}
				updateLiveDataRegistration(1, viewModelAccessRemoteControlSelectedDoorStatus);

				if (viewModelAccessRemoteControlSelectedDoorStatus != null) {
					// read viewModel.accessRemoteControl.selectedDoorStatus.getValue()
					viewModelAccessRemoteControlSelectedDoorStatusGetValue = viewModelAccessRemoteControlSelectedDoorStatus.getValue();
				}

				// read (viewModel.accessRemoteControl.selectedDoorStatus.getValue()) != (AccessDeviceStatus.Connecting)
				viewModelAccessRemoteControlSelectedDoorStatusNotConnecting = viewModelAccessRemoteControlSelectedDoorStatusGetValue != AccessDeviceStatus.Connecting;
				if((dirtyFlags & 0x66L) != 0) {
					// A null status also counts as not connecting, so an unset status takes the
					// 0x4000 branch and goes on to read the remote button status.
					if(viewModelAccessRemoteControlSelectedDoorStatusNotConnecting) {
							dirtyFlags |= 0x4000L;
					}
					else {
							dirtyFlags |= 0x2000L;
					}
				}
			}
			// 0x68 refreshes the door name when the selected door changes (0x8) or on a full
			// refresh.
			if ((dirtyFlags & 0x68L) != 0) {

				if (viewModelAccessRemoteControl != null) {
					// read viewModel.accessRemoteControl.selectedDoor
					viewModelAccessRemoteControlSelectedDoor = viewModelAccessRemoteControl.getSelectedDoor();
				}
				updateLiveDataRegistration(3, viewModelAccessRemoteControlSelectedDoor);


				if (viewModelAccessRemoteControlSelectedDoor != null) {
					// read viewModel.accessRemoteControl.selectedDoor.getValue()
					viewModelAccessRemoteControlSelectedDoorGetValue = viewModelAccessRemoteControlSelectedDoor.getValue();
				}


				// When there is no selected door, or its value is null, the name stays null and
				// the door name view is given null text below.
				if (viewModelAccessRemoteControlSelectedDoorGetValue != null) {
					// read viewModel.accessRemoteControl.selectedDoor.getValue().getDoorName()
					viewModelAccessRemoteControlSelectedDoorDoorName = viewModelAccessRemoteControlSelectedDoorGetValue.getDoorName();
				}
			}
			// 0x70 covers a status-display change (0x10); the value is passed unchanged to the
			// lock status adapter below.
			if ((dirtyFlags & 0x70L) != 0) {

				if (viewModelAccessRemoteControl != null) {
					// read viewModel.accessRemoteControl.selectedDoorStatusDisplay
					viewModelAccessRemoteControlSelectedDoorStatusDisplayViewModelAccessRemoteControl = viewModelAccessRemoteControl.getSelectedDoorStatusDisplay();
				}
				updateLiveDataRegistration(4, viewModelAccessRemoteControlSelectedDoorStatusDisplayViewModelAccessRemoteControl);


				if (viewModelAccessRemoteControlSelectedDoorStatusDisplayViewModelAccessRemoteControl != null) {
					// read viewModel.accessRemoteControl.selectedDoorStatusDisplay.getValue()
					viewModelAccessRemoteControlSelectedDoorStatusDisplay = viewModelAccessRemoteControlSelectedDoorStatusDisplayViewModelAccessRemoteControl.getValue();
				}
			}
		}


		// The remote button status is read only when the door status is not Connecting. While
		// connecting, the flag below stays false, doorEnabled is false, and this pass does not
		// update the registration in slot 2.
		if ((dirtyFlags & 0x4000L) != 0) {

			if (viewModelAccessRemoteControl != null) {
				// read viewModel.accessRemoteControl.remoteButtonStatus
				viewModelAccessRemoteControlRemoteButtonStatus = viewModelAccessRemoteControl.getRemoteButtonStatus();
			}
			updateLiveDataRegistration(2, viewModelAccessRemoteControlRemoteButtonStatus);


			if (viewModelAccessRemoteControlRemoteButtonStatus != null) {
				// read viewModel.accessRemoteControl.remoteButtonStatus.getValue()
				viewModelAccessRemoteControlRemoteButtonStatusGetValue = viewModelAccessRemoteControlRemoteButtonStatus.getValue();
			}

			// A null button status also differs from ActiveLoading, so it counts as not loading.
			viewModelAccessRemoteControlRemoteButtonStatusNotActiveLoading = viewModelAccessRemoteControlRemoteButtonStatusGetValue != RemoteControlButtonStatus.ActiveLoading;
		}

		// For example, a Connecting status makes notConnecting false, so doorEnabled is false
		// whatever the button says and both colors come from text20. A non-Connecting status with
		// the button at ActiveLoading also gives text20. Only a non-Connecting status with a
		// non-loading button gives text09.
		if ((dirtyFlags & 0x66L) != 0) {

			// the door is shown as enabled only while it is not connecting and the remote button is not loading
			boolean doorEnabled = viewModelAccessRemoteControlSelectedDoorStatusNotConnecting && viewModelAccessRemoteControlRemoteButtonStatusNotActiveLoading;
					if((dirtyFlags & 0x66L) != 0) {
							dirtyFlags |= doorEnabled
									? 0x500L : 0x280L;
					}

				// Each color is resolved through the view it is applied to: doorName here and
				// arrowDown on the next line.
				rootViewColorText09ViewColorText20 = (doorEnabled ? (ViewDataBinding.getColorFromResource(doorName, R.color.text09)) : (ViewDataBinding.getColorFromResource(doorName, R.color.text20)));
				arrowDownViewColorText09ViewColorText20 = (doorEnabled ? (ViewDataBinding.getColorFromResource(arrowDown, R.color.text09)) : (ViewDataBinding.getColorFromResource(arrowDown, R.color.text20)));
		}
		if ((dirtyFlags & 0x61L) != 0) {

			// This write uses the same 0x61 mask that computed the visibility, so on other passes
			// the arrow keeps its last visibility instead of taking the local default of 0.
			this.arrowDown.setVisibility(viewModelAccessRemoteControlIsShowDoorArrowDownViewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x66L) != 0) {

			// setBackgroundTintList exists only from API level 21, so older devices keep the
			// arrow's existing background tint.
			if(getBuildSdkInt() >= 21) {
				this.arrowDown.setBackgroundTintList(Converters.convertColorToColorStateList(arrowDownViewColorText09ViewColorText20));
			}
			this.doorName.setTextColor(rootViewColorText09ViewColorText20);
		}
		if ((dirtyFlags & 0x70L) != 0) {

			// Formatting of the status text is left to BindingAdaptersKt.setDoorLockStatus, which
			// receives null when no value is set.
			BindingAdaptersKt.setDoorLockStatus(this.doorLockStatus, viewModelAccessRemoteControlSelectedDoorStatusDisplay);
		}
		if ((dirtyFlags & 0x68L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doorName, viewModelAccessRemoteControlSelectedDoorDoorName);
		}
	}
}
