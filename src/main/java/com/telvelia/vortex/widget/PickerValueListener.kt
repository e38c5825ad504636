/*
 * Adapts NumberPicker value changes to DurationPickerFragment's OK-button update handlers, passing
 * along the stored ref and picker.
 */
package com.telvelia.vortex.widget

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

class PickerValueListener(
    private val ref: Ref.ObjectRef<*>,
    private val picker: NumberPicker,
    private val kind: Int,
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(numberPicker: NumberPicker, oldVal: Int, newVal: Int) {
        // A kind of 0 selects the hour handler; every other value, not only 1, goes to the minute
        // handler.
        if (kind == 0) DurationPickerFragment.updateOkButtonOnHourChange(ref, picker, numberPicker, oldVal, newVal)
        else DurationPickerFragment.updateOkButtonOnMinuteChange(ref, picker, numberPicker, oldVal, newVal)
    }
}
