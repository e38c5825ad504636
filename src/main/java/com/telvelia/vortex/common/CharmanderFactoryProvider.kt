/*
 * Contract for creating async tasks and running work on the main thread.
 */
package com.telvelia.vortex.common

interface CharmanderFactoryProvider {
    fun createAsyncTask(): AsyncTaskProvider

    fun createTaskAndExecuteOnMainThread(task: () -> Unit)
}
