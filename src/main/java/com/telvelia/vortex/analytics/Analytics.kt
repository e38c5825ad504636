package com.telvelia.vortex.analytics

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.telvelia.vortex.common.BaseManager

/**
 * The app's usage events. The analytics service is not reached here: this is a plain stand-in
 * that records the events in memory and logs them; flush() logs and clears what is queued.
 */
object Analytics : BaseManager {
    private const val TAG = "Analytics"

    data class Event(val name: String, val properties: Map<String, String>)

    private val starts = mutableMapOf<String, Long>()
    val events = mutableListOf<Event>()
    private var userID: String? = null

    fun init(context: Context) {
        Log.d(TAG, "init ${context.packageName}")
    }

    fun track(name: String, properties: Map<String, String> = emptyMap()) {
        val event = Event(name, properties + (userID?.let { mapOf("user" to it) } ?: emptyMap()))
        synchronized(events) { events.add(event) }
        Log.d(TAG, "track $event")
    }

    // Marks the start of a timed event; trackEnd adds the seconds in between.
    fun trackStart(name: String) {
        starts[name] = SystemClock.elapsedRealtime()
    }

    fun trackEnd(name: String, properties: Map<String, String> = emptyMap()) {
        val start = starts.remove(name)
        val duration = start?.let { mapOf("duration" to "${(SystemClock.elapsedRealtime() - it) / 1000.0}") }
        track(name, properties + (duration ?: emptyMap()))
    }

    fun flush() {
        synchronized(events) {
            Log.d(TAG, "flush ${events.size} events")
            events.clear()
        }
    }

    override fun onSignIn(signInType: String) {
        userID = signInType
    }

    override fun onSignOut() {
        userID = null
        flush()
    }

    override fun onRestart() {
        flush()
    }
}
