/*
 * Default provider: returns a new AsyncTask on each call and posts main-thread work through the
 * AWS ThreadUtils helper.
 */
package com.telvelia.vortex.common

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils

open class CharmanderFactoryImp: CharmanderFactoryProvider {
    override fun createAsyncTask(): AsyncTaskProvider {
        return AsyncTask()
    }

    override fun createTaskAndExecuteOnMainThread(task: () -> Unit) {
        ThreadUtils.runOnUiThread { task() }
    }
}
