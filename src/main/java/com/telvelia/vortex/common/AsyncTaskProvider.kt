/*
 * Abstracts delayed task scheduling and cancellation so other implementations can be substituted.
 */
package com.telvelia.vortex.common

interface AsyncTaskProvider {

    fun cancel()
    fun execute(delayMillis: Long, task: () -> Unit)

}
