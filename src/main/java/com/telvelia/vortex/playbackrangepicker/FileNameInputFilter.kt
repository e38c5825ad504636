package com.telvelia.vortex.playbackrangepicker

import android.text.InputFilter
import android.text.Spanned

class FileNameInputFilter : InputFilter {
    // Strips characters that are not allowed in file names
    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int,
    ): CharSequence {
        // A null source gives empty text; spaces are stripped too, so "a b/c" becomes "abc".
        return source?.subSequence(start, end)?.toString()?.replace("[*'&\$@=;/:+,?\\\\{^}%`\\]\">\\[~<#| ]".toRegex(), "") ?: ""
    }
}
