package com.telvelia.vortex.adddevice

import android.text.InputFilter
import android.text.Spanned

/**
 * Filter input data for deviceId EditText.
 */
class DeviceIdInputFilter : InputFilter {

    /**
     * Called to filter what you type in the deviceID EditText field.
     * Only hexadecimal characters are kept.
     */
    override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
    ): CharSequence {
        // The returned text replaces the insertion, so pasting "12-ab:G" keeps "12ab", and a null
        // source inserts nothing.
        return source?.subSequence(start, end)?.toString()?.replace("[^a-fA-F0-9]".toRegex(), "") ?: ""
    }

}
