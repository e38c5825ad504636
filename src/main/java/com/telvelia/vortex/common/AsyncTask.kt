/*
 * Runs delayed tasks on the main thread's Handler and tags every message with one private token,
 * so cancel drops all of this instance's pending tasks at once.
 */
package com.telvelia.vortex.common

import android.os.Handler
import android.os.Looper
import android.os.Message

open class AsyncTask : AsyncTaskProvider {

    private val handler = Handler(Looper.getMainLooper())
    private val token = Any()

    override fun cancel() {
        handler.removeCallbacksAndMessages(token)
    }

    override fun execute(delayMillis: Long, task: () -> Unit) {
        val msg = Message.obtain(handler, Runnable { task() })
        msg.obj = token
        handler.sendMessageDelayed(msg, delayMillis)
    }

}
