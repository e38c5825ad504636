/*
 * Shows a modal dialog with an hour picker (0–23) and a minute picker (0–59), preset from the
 * constructor values, and passes the chosen pair to the listener when OK is pressed.
 * onCreateDialog builds the pickers and the dialog, and the fragment itself handles both buttons
 * through onClick, which reads the bound pickers. The OK button is captured once the dialog is
 * shown and stays disabled while both pickers read zero.
 */
package com.telvelia.vortex.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telvelia.vortex.R
import com.telvelia.vortex.databinding.DurationPickerBinding

class DurationPickerFragment(
    private val defaultHour: Int = 0,
    private val defaultMinute: Int = 0,
    val listener: OnTimeSetListener? = null,
) : DialogFragment(), DialogInterface.OnClickListener {

    private lateinit var binding: DurationPickerBinding

    interface OnTimeSetListener {
        fun onTimeSet(hour: Int, minute: Int)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Only the positive button reports a value; cancel reports nothing.
        if (which == DialogInterface.BUTTON_POSITIVE)
            with(binding) {
                listener?.onTimeSet(hour.value, minute.value)
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        // Rebuilt after recreation through the no-argument constructor, the dialog has no listener
        // to report to, so it closes.
        if (listener == null) dismiss()

        // binding must be assigned here because onClick reads it later, and a lateinit read before
        // assignment throws.
        binding = DurationPickerBinding.inflate(layoutInflater)
        val _hour = binding.hour
        val _minute = binding.minute

        val dialog = MaterialAlertDialogBuilder(ctx, R.style.AlertTwoPositiveTheme)
            .setTitle(R.string.Custom_time)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, this)
            .setNegativeButton(android.R.string.cancel, this)
            .setCancelable(false)
            .create()

        // Dialog 顯示時，根據當前值設置 okBtn 狀態
        var okBtn: Button? = null  // 提前宣告，於 OnShowListener 中初始化
        // Buttons can be looked up only after the dialog is shown, so okBtn stays null until then.
        // For example, with defaults 0 and 0, OK starts disabled.
        dialog.setOnShowListener {
            okBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            okBtn?.isEnabled = (_hour.value != 0 || _minute.value != 0)
        }

        _hour.apply {
            maxValue = 23
            minValue = 0
            value = defaultHour
            setFormatter { "%02d".format(it) }
            setOnValueChangedListener { picker, oldVal, newVal ->
                // 只有 hour 改變時，才更新 okBtn，使用當前 _minute 的值
                val currentMinute = _minute.value
                okBtn?.isEnabled = (newVal != 0 || currentMinute != 0)
            }
        }
        _minute.apply {
            maxValue = 59
            minValue = 0
            value = defaultMinute
            // Holding an arrow steps the minutes every 100 ms.
            setOnLongPressUpdateInterval(100)
            setFormatter { "%02d".format(it) }
            setOnValueChangedListener { picker, oldVal, newVal ->
                // 只有 minute 改變時，才更新 okBtn，使用當前 _hour 的值
                val currentHour = _hour.value
                okBtn?.isEnabled = (newVal != 0 || currentHour != 0)
            }
        }

        // Together with setCancelable(false), this stops back presses and outside taps from
        // closing the dialog, so only the buttons close it.
        isCancelable = false
        return dialog
    }
}
