/*
 * Shows a modal spinner dialog with optional centered caption for as long as the given boolean
 * state is true; only the caller can hide it, by setting that state to false.
 */
package com.telvelia.vortex.compose.progress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telvelia.vortex.R

@Composable
fun ProgressDialog(visibleState: State<Boolean>, text: String = "") {
    // Reading the state here makes this composable recompose when it changes, so setting it to
    // true shows the dialog and setting it to false removes it.
    if (visibleState.value.not()) return
    val dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
    // The empty dismiss callback means the dialog cannot close itself.
    Dialog(
        onDismissRequest = {},
        properties = dialogProperties
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                color = colorResource(id = R.color.loading)
            )

            // With the default empty text, only the spinner is shown.
            if (text.isNotEmpty()) {
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(id = R.color.text09),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
