/*
 * Text-change handler that copies each edit's text into the shared MutableState.
 */
package com.telvelia.vortex.main.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SearchDeviceListPageSearchTextChange(private val searchText: MutableState<String>): (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // Only the text is kept, so selection and composition ranges are discarded.
        searchText.value = value.text
    }
}
