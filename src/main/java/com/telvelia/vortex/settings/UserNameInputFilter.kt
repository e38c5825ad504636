/*
 * Strips quotes, angle brackets, equals, ampersand, semicolon, backtick, pipe, dollar and
 * parentheses from each insertion into a user name field, and limits the field's size in bytes.
 */
package com.telvelia.vortex.settings

import android.text.InputFilter
import android.text.Spanned

class UserNameInputFilter : InputFilter {

    override fun filter(text: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val source = text?.subSequence(start, end) ?: return null
        if (source.isEmpty()) {
            return null
        }
        val filtered = Regex("[:\"'<>=&;`|\$()]").replace(source, "")

        // Measures the field as it would read after the edit, in UTF-8 bytes; returning "" drops
        // the whole insertion once that exceeds 128.
        val destOriginal = dest?.replaceRange(dstart, dend, filtered)?.toString()?.toByteArray()?.size ?: return null
        if (destOriginal > 128) {
            return ""
        }

        return filtered
    }
}
