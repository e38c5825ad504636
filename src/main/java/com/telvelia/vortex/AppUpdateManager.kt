package com.telvelia.vortex

import android.app.Activity
import android.util.Log

/**
 * The store's in-app update offer: which version code the store has for this app. Play in-app
 * updates can't be had here, so this is a plain stand-in that always answers "no update
 * available" (availableVersionCode stays null).
 */
object AppUpdateManager {
    var availableVersionCode: Int? = null
        private set

    fun fetch(activity: Activity) {
        Log.d("AppUpdateManager", "${activity.packageName}: no update available")
        availableVersionCode = null
    }
}
