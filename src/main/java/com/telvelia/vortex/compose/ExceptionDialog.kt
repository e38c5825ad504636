/*
 * Composable that passes a pending exception and its resolved title to
 * ExceptionHandler.backendHandle, then clears the state.
 */
package com.telvelia.vortex.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.telvelia.vortex.common.ExceptionHandler

@Composable
fun ExceptionDialog (exceptionState: MutableState<ExceptionState?>) {

    val context = LocalContext.current

    exceptionState.value?.let {
        ExceptionHandler.backendHandle(context, it.exception, context.getString(it.title))
        // Clearing it stops the same exception from being handled again on the next recomposition.
        exceptionState.value = null
    }
}
