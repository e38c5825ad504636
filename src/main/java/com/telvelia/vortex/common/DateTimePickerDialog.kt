/*
 * Shows a dialog for choosing a date and time, starting from a given instant, and reports the
 * choice as an Instant in the system time zone. The time picker's changes are kept in
 * mSelectedPlaybackDateTime. The calendar's date is read only when Apply is pressed, then joined
 * with that hour and minute, with seconds set to zero. The dialog cannot be cancelled, so only its
 * two buttons close it.
 */
package com.telvelia.vortex.common

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.DialogDateTimePickerBinding
import java.time.Instant
import java.time.LocalDateTime

class DateTimePickerDialog(activity: Activity, currentDateTime: Instant, listener: ((Instant) -> Unit)?) : Dialog(activity, R.style.GeneralDialog) {

    private var mSelectedPlaybackDateTime = LocalDateTime.now()

    init {
        val binding = DialogDateTimePickerBinding.inflate(activity.layoutInflater, null, false)
        setContentView(binding.root)

        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCancelable(false)

        mSelectedPlaybackDateTime = currentDateTime.toLocalDateTime()
        // CalendarView months start at zero, so March, monthValue 3, is passed as 2.
        binding.calendarView.init(mSelectedPlaybackDateTime.year, mSelectedPlaybackDateTime.monthValue  - 1, mSelectedPlaybackDateTime.dayOfMonth, null)
        binding.timePicker.hour = mSelectedPlaybackDateTime.hour
        binding.timePicker.minute = mSelectedPlaybackDateTime.minute

        // This keeps the date of the earlier value, because the calendar's date is applied only on
        // Apply.
        binding.timePicker.setOnTimeChangedListener { _, hour, minute ->
            mSelectedPlaybackDateTime = LocalDateTime.of(mSelectedPlaybackDateTime.year, mSelectedPlaybackDateTime.monthValue , mSelectedPlaybackDateTime.dayOfMonth, hour, minute, 0)
        }

        // The calendar month is zero-based, so it gets one added back; a calendar month of 2
        // becomes March.
        binding.applyButton.setOnDebounceClick { view ->
            mSelectedPlaybackDateTime = LocalDateTime.of(binding.calendarView.year, binding.calendarView.month + 1, binding.calendarView.dayOfMonth, mSelectedPlaybackDateTime.hour, mSelectedPlaybackDateTime.minute, 0)
            listener?.invoke(mSelectedPlaybackDateTime.toInstant())
            dismiss()
        }

        binding.cancelButton.setOnDebounceClick { dismiss() }
    }

}
