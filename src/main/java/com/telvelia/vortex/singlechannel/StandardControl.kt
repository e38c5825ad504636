/*
 * Holds LiveData flags for a channel's control panel, which the UI observes. Each switch method
 * shows one of the standard, fisheye and PTZ panels and hides the other two; the standard panel
 * shows at first. Recording and talking are plain flags flipped by the toggle methods. Whether PTZ
 * can be offered is decided once, when the object is built.
 */
package com.telvelia.vortex.singlechannel

import androidx.lifecycle.MutableLiveData
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.PrivilegeAction
import com.telvelia.vortex.common.PrivilegeObject
import com.telvelia.vortex.common.PrivilegeProvider

class StandardControl(device: DeviceItem, allowPtzControl: Boolean) {


    // standard
    var showStandardControl = MutableLiveData(true)

    // fisheye
    var showFisheyeControl = MutableLiveData(false)

    // PTZ
    var showPTZControl = MutableLiveData(false)
    /**
     * Set only in init; later privilege or device changes are not picked up.
     */
    var canShowPTZControl = MutableLiveData<Boolean>(false)

    // recording
    var isRecording = MutableLiveData(false)

    // talking
    var isTalking = MutableLiveData(false)

    fun switchFisheyeControl() {
        showStandardControl.value = false
        showFisheyeControl.value = true
        showPTZControl.value = false
    }

    fun switchPTZControl() {
        showStandardControl.value = false
        showFisheyeControl.value = false
        showPTZControl.value = true
    }

    fun switchStandardControl() {
        showStandardControl.value = true
        showFisheyeControl.value = false
        showPTZControl.value = false
    }

    fun toggleRecord() {
        // The !! depends on the value never having been set to null; it starts as false.
        isRecording.value = !isRecording.value!!
    }

    fun toggleTalk() {
        isTalking.value = !isTalking.value!!
    }

    init {

        // PTZ needs a PTZ camera and allowPtzControl, and then Update privilege on the group's
        // device settings; any other camera type gives false without checking privileges.
        canShowPTZControl.value = if (device.cameraType == CameraType.PTZ && allowPtzControl) {
            PrivilegeProvider.canDo(PrivilegeObject.GroupDeviceSetting.objectString(device.groupId), PrivilegeAction.Update)
        } else {
            false
        }
    }
}
