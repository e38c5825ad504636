/*
 * Bottom sheet callback that copies only the sheet's resting states into the given LiveData.
 */
package com.telvelia.vortex.main

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val popupState: MutableLiveData<Int>) :
  BottomSheetBehavior.BottomSheetCallback() {
  override fun onSlide(bottomSheet: View, slideOffset: Float) {}

  override fun onStateChanged(bottomSheet: View, newState: Int) {
    // Dragging and settling are skipped, so observers see only states such as expanded or
    // collapsed, not every in-between step.
    if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) return
    popupState.value = newState
  }
}
