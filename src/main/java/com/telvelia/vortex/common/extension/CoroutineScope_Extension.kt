/*
 * Coroutine launch helpers that differ in what happens to a failure thrown by the block. Two of
 * them catch and discard any Exception inside the coroutine. tryLaunch instead sends failures to
 * callbacks and runs a cleanup callback once per outcome.
 */
package com.telvelia.vortex.common.extension

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches on a new scope built from Dispatchers.Main, not on the receiver scope, so the block
 * runs on the main thread.
 */
fun CoroutineScope.coroutineScopeIgnoreException(block: suspend CoroutineScope.() -> Unit) =
    CoroutineScope(Dispatchers.Main).launch {
        try {
            block()
        } catch (e: Exception) {
        }
    }

/**
 * Launches in the receiver scope; any Exception from the block, including a CancellationException,
 * ends the coroutine quietly.
 */
fun CoroutineScope.launchIgnoreException(block: suspend CoroutineScope.() -> Unit) =
    launch {
        try {
            block()
        } catch (e: Exception) {
        }
    }

/**
 * onFinally runs once on every path: after normal completion, on cancellation, or from the handler
 * on failure, after onCatch.
 */
fun CoroutineScope.tryLaunch(block: suspend CoroutineScope.() -> Unit,
                             onCatch: ((Throwable) -> Unit)? = null,
                             onFinally: (() -> Unit)? = null
) {
    // CoroutineExceptionHandler is a CoroutineContext.Element
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        onCatch?.invoke(e)
        onFinally?.invoke()
    }
    // The handler takes effect only when this launch is a root coroutine; as a child, the failure
    // goes to the parent job instead.
    launch(exceptionHandler) { // run in exception context
        try {
            block()
        } catch (e: CancellationException) {
            onFinally?.invoke()
            // Rethrowing keeps cancellation flowing to the parent; other exceptions skip this
            // catch and reach the handler.
            throw e
        }
        onFinally?.invoke()
    }
}
