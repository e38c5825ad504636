/*
 * Strips a fixed set of punctuation from inserted text and rejects the whole insertion when the
 * edited text would exceed 64 bytes in the platform default encoding.
 */
package com.telvelia.vortex.camerasetting

import android.text.InputFilter
import android.text.Spanned

class CameraNameInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var newSource = source?.subSequence(start, end) ?: return null
        if (newSource.isEmpty()) return null

        // unwanted chars
        newSource = Regex("[:\"'<>=&;`|$()]").replace(newSource, "")

        if (dest == null) return null
        val newFullSource = dest.replaceRange(dstart, dend, newSource).toString()
        if (newFullSource.toByteArray().size > 64) {
            // An empty result drops the insertion, whereas the earlier null returns accept the
            // source unchanged.
            return ""
        }

        return newSource
    }
}
