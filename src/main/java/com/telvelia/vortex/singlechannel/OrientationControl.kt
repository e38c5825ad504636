/*
 * A view model that turns device tilt into a requested screen orientation and a fullscreen flag,
 * both published as LiveData. The sensor listener is enabled on construction and disabled in
 * onCleared. A manual change through toggleOrientation or changeOrientationToPortrait sets
 * lockScreen. While locked, sensor readings are ignored until the device physically reaches the
 * requested orientation, and then automatic following resumes.
 */
package com.telvelia.vortex.singlechannel

import android.app.Application
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.SensorManager
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class OrientationControl(application: Application) :
    AndroidViewModel(application) {

    /**
     * Starts as fullscreen when the app is already in landscape.
     */
    var fullscreen = MutableLiveData(
        application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    )

    /**
     * NOSENSOR until the first usable sensor reading replaces it.
     */
    var orientationInfo = MutableLiveData(
        ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
    )

    /**
     * True after a manual orientation change, until a sensor reading agrees with it.
     */
    private var lockScreen = false

    val orientationListener = OrientationListener(
        application, SensorManager.SENSOR_DELAY_NORMAL
    ) {
        // Map sensor degrees to a screen orientation; portrait is forced while system auto-rotate is off.
        val newOrientation = when (it) {
            in 0..10, in 350..360 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            in 80..100 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            in 260..280 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> null
        }

        // With auto-rotate off, every reading yields portrait, even one in a dead zone such as
        // 45°, so portrait is reasserted on each callback.
        val correctOrientation = if (isSystemAutoRotateOff()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else newOrientation

        // Readings between the bands (for example 30° or 120°) produce null and change nothing.
        // The same goes for -1, which is reported when the device lies flat.
        if (correctOrientation != null) {
            // Example: after toggling to landscape, tilts are ignored until a reading of 260–280°
            // arrives. That reading clears the lock, and later tilts apply again.
            if (!lockScreen) {
                orientationInfo.value = correctOrientation
                fullscreen.value =
                    correctOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else if (orientationInfo.value == correctOrientation) lockScreen = false
        }
    }.apply { enable() }

    /**
     * Any failure to read the setting is treated as auto-rotate on, so the sensor keeps control.
     */
    private fun isSystemAutoRotateOff() : Boolean {
        var result = false
        try {
            // Retrieve the auto rotate setting from system.
            result = Settings.System.getInt(
                getApplication<Application>().contentResolver,
                Settings.System.ACCELEROMETER_ROTATION
            ) == 0

        } catch (e: Exception) {
            //do nothing
        }
        return result
    }

    /**
     * Locks as well, so the sensor cannot immediately rotate back to landscape.
     */
    open fun changeOrientationToPortrait() {
        fullscreen.value = false
        lockScreen = true
        orientationInfo.value =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Stops sensor callbacks once the view model is gone.
     */
    public override fun onCleared() {
        super.onCleared()
        orientationListener.disable()
    }

    /**
     * Flips fullscreen and requests the matching orientation, then locks against the sensor.
     */
    fun toggleOrientation() {
        fullscreen.value = !fullscreen.value!!
        lockScreen = true
        orientationInfo.value =
            if (fullscreen.value!!) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
