/*
 * Removes whitespace and listed symbols from text entered into an organization name field.
 */
package com.telvelia.vortex.login

import android.text.InputFilter
import android.text.Spanned

class OrganizationNameInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val str = source?.subSequence(start, end)?.toString()
        val regex = "[\\s*'&\$@=;/:+,?\\\\{^}%`\\]\">\\[~<#|]+".toRegex()

        // Example: "Acme & Co." becomes "AcmeCo."; a null source gives "", so nothing is inserted.
        return str?.replace(regex, "") ?: ""
    }
}
