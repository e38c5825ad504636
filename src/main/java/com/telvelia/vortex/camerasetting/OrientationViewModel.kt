/*
 * Loads a camera's video orientation setting, lets the user rotate, flip and mirror a live
 * preview, and saves the choice back to the camera. getVideoSetting fetches the setting, and
 * assigning videoSetting fills the support flags, rotationOptions and videoOrientation.
 * setRotation changes videoOrientation and an accumulated GlOrientationDegree, and the latter goes
 * to viewCellControl to transform the preview. saveVideoSetting writes videoOrientation into the
 * fetched setting, so getVideoSetting must have succeeded first.
 */
package com.telvelia.vortex.camerasetting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.odysseysdk.VortexCamera
import com.telvelia.vortex.singlechannel.ViewCellControl
import kotlin.properties.Delegates

open class OrientationViewModel(
    private val appContext: Application,
    private val device: DeviceItem,
    val viewCellControl: ViewCellControl
) :
    AndroidViewModel(appContext) {
    /**
     * True when exactly one of flip and mirror is set; it is recomputed only when videoSetting is
     * assigned, not by the Flip and Mirror toggles in setRotation.
     */
    var rotationCalibration = false
    /**
     * True while the accumulated preview rotation is not a multiple of 180 degrees, e.g. 90 or
     * -270.
     */
    val transposeRatio = MutableLiveData(false)

    var isProcessing: MutableLiveData<Boolean> = MutableLiveData(false)

    val rotationSupport = MutableLiveData(false)
    val flipSupport = MutableLiveData(false)
    val mirrorSupport = MutableLiveData(false)

    var videoOrientation: VideoOrientation = VideoOrientation()
    var rotationOptions = ArrayList<Int>()
    /**
     * Accumulates the degree changes made in setRotation; rotation is never wrapped, so it can
     * pass 360 or go negative.
     */
    private var glOrientationDegree: GlOrientationDegree = GlOrientationDegree()
    /**
     * Each assignment refreshes all derived state; rotationIndex becomes -1 when the current value
     * is null or missing from the option list.
     */
    private var videoSetting: VideoSetting? by Delegates.observable(null) { _, _, vs ->
        rotationSupport.postValue(vs?.rotation?.support == 1)
        flipSupport.postValue(vs?.flip?.support == 1)
        mirrorSupport.postValue(vs?.mirror?.support == 1)

        rotationOptions = vs?.rotation?.option ?: ArrayList()
        videoOrientation.rotationIndex = rotationOptions.indexOf(vs?.rotation?.value ?: -1)
        videoOrientation.flip = vs?.flip?.value ?: 0
        videoOrientation.mirror = vs?.mirror?.value ?: 0
        // With exactly one of flip/mirror applied, the rotation direction is reversed
        rotationCalibration = videoOrientation.flip != videoOrientation.mirror
    }

    private var vortexCamera = VortexCamera()

    private fun getNextVideoRotationIndex(): Int {
        // Wraps forward: with four options, index 3 gives 0.
        return (videoOrientation.rotationIndex + 1) % rotationOptions.size
    }

    private fun getPreviousVideoRotationIndex(): Int {
        // Wraps backward: with four options, index 0 gives 3.
        return when {
            videoOrientation.rotationIndex - 1 < 0 -> rotationOptions.size
            else -> videoOrientation.rotationIndex
        } - 1
    }

    open suspend fun getVideoSetting() {
        isProcessing.value = true
        try {
            val response = vortexCamera.getVideoInGeneral(appContext, device)

            // A null info becomes an error and leaves videoSetting unchanged; finally still resets
            // isProcessing.
            videoSetting = response.info ?: throw Backend.UndefinedError("response.info == null")
        } finally {
            isProcessing.value = false
        }
    }

    open suspend fun saveVideoSetting() {
        Analytics.track("dev:settings:video_orientation_save")

        isProcessing.value = true
        try {
            // Mutates the fetched setting in place and overwrites only the fields the camera
            // reports as supported; videoSetting itself is not reassigned, so its observer does
            // not run again.
            val setting = videoSetting!!.apply {
                if (videoSetting!!.rotation.support == 1) {
                    rotation.value = rotationOptions[videoOrientation.rotationIndex]
                }

                if (videoSetting!!.flip.support == 1) {
                    flip.value = videoOrientation.flip
                }

                if (videoSetting!!.mirror.support == 1) {
                    mirror.value = videoOrientation.mirror
                }
            }
            vortexCamera.setVideoInGeneral(appContext, device, setting)
        } finally {
            isProcessing.value = false
        }
    }

    public override fun onCleared() {
        vortexCamera.closeHttpTunnel(device.key)
        viewCellControl.stopStreaming()
        super.onCleared()
    }

    open fun setRotation(type: OrientationType) {
        // Nothing changes unless the stream is Connected, so videoOrientation and the preview are
        // both left as they were.
        if (viewCellControl.streamingStatus.value != StreamStatus.Connected) return
        when (type) {
            OrientationType.Clockwise -> {
                val rotationIndex = videoOrientation.rotationIndex

                // With calibration, Clockwise steps backward through the options but adds old
                // minus new, e.g. with [0, 90, 180, 270] going from index 1 to 0 adds +90.
                if (rotationCalibration) {
                    videoOrientation.rotationIndex = getPreviousVideoRotationIndex()
                    glOrientationDegree.rotation += rotationOptions[rotationIndex] - rotationOptions[videoOrientation.rotationIndex]
                } else {
                    videoOrientation.rotationIndex = getNextVideoRotationIndex()
                    // E.g. going from index 3 to 0 adds 0 - 270 = -270, which gives the same view
                    // as +90.
                    glOrientationDegree.rotation += rotationOptions[videoOrientation.rotationIndex] - rotationOptions[rotationIndex]
                }
                transposeRatio.value = glOrientationDegree.rotation % 180 != 0f
            }
            OrientationType.AntiClockwise -> {
                val rotationIndex = videoOrientation.rotationIndex

                if (rotationCalibration) {
                    videoOrientation.rotationIndex = getNextVideoRotationIndex()

                    glOrientationDegree.rotation += rotationOptions[rotationIndex] - rotationOptions[videoOrientation.rotationIndex]
                } else {
                    videoOrientation.rotationIndex = getPreviousVideoRotationIndex()
                    glOrientationDegree.rotation += rotationOptions[videoOrientation.rotationIndex] - rotationOptions[rotationIndex]
                }
                transposeRatio.value = glOrientationDegree.rotation % 180 != 0f
            }
            OrientationType.Flip -> {
                videoOrientation.flip = if (videoOrientation.flip == 0) 1 else 0
                // The GL flip angle alternates by 180 degrees modulo 360 while the camera flag
                // alternates between 0 and 1.
                glOrientationDegree.flip = (glOrientationDegree.flip + 180) % 360
            }
            OrientationType.Mirror -> {
                videoOrientation.mirror = if (videoOrientation.mirror == 0) 1 else 0
                glOrientationDegree.mirror = (glOrientationDegree.mirror + 180) % 360
            }
        }
        // Sends the whole accumulated transform each time, not just this change.
        viewCellControl.setRotation(
            glOrientationDegree.flip,
            glOrientationDegree.mirror,
            glOrientationDegree.rotation
        )
    }

    fun setVortexCamera(vortexCamera: VortexCamera) {
        this.vortexCamera = vortexCamera
    }

    open fun startLiveStreaming() {
        viewCellControl.startLiveStreaming()
    }
}
