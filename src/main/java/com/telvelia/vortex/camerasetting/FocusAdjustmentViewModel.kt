/*
 * Drives a remote camera's focus and zoom from the UI. It keeps the last focus/zoom reading in
 * LiveData and sends focus, zoom, autofocus, full scan and stop commands through VortexCamera on
 * viewModelScope. After an autofocus or zoom command, a poll loop reads the camera once a second
 * until both zoom and focus report Stop. setRemoteFocus is where autoFocusing and the button
 * status are derived from a reading, and each polled reading goes back through it.
 */
package com.telvelia.vortex.camerasetting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvelia.vortex.common.ButtonStatus
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.odysseysdk.VortexCamera
import com.telvelia.vortex.singlechannel.ViewCellControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class FocusAdjustmentViewModel(
    private val appContext: Application,
    private val device: DeviceItem,
    val viewCellControl: ViewCellControl
) :
    AndroidViewModel(appContext) {
    /**
     * Stays null until setRemoteFocus runs; the step and slider handlers dereference it with !!,
     * so they need a reading first.
     */
    var remoteFocus = MutableLiveData<RemoteFocus?>(null)
    var support = MutableLiveData(false)

    val autoFocusing = MutableLiveData(false)
    var autoFocusButtonStatus = MutableLiveData(ButtonStatus.Normal)

    val autoMode = MutableLiveData(false)

    val fullRangeScan = MutableLiveData(false)

    val iris = MutableLiveData(true)

    private var vortexCamera = VortexCamera()

    fun setVortexCamera(vortexCamera: VortexCamera) {
        this.vortexCamera = vortexCamera
    }

    open fun setRemoteFocus(remoteFocus: RemoteFocus) {
        this.remoteFocus.value = remoteFocus
        // A reading without focus throws here; inside the poll loop that exception is caught and
        // the poll is retried.
        val focus = remoteFocus.focus!!
        // Only the AutoFocus and FocusScan states count as focusing, so a Stop reading puts the
        // button back to Normal.
        autoFocusing.value = focus.state == FocusState.AutoFocus || focus.state == FocusState.FocusScan
        autoFocusButtonStatus.value = if (autoFocusing.value!!) ButtonStatus.Loading else ButtonStatus.Normal

        if (autoFocusing.value!!) {
            startObserveFocusState(0)
        }
    }

    open fun onAutoFocusClick() {
        // Normal starts autofocus and Loading stops it; any other status does nothing.
        if (autoFocusButtonStatus.value!! == ButtonStatus.Normal) autoFocus() else if (autoFocusButtonStatus.value!! == ButtonStatus.Loading) stopFocus()
    }

    private fun autoFocus() {
        autoFocusing.value = true
        autoFocusButtonStatus.value = if (autoFocusing.value!!) ButtonStatus.Loading else ButtonStatus.Normal
        viewModelScope.launch {
            try {
                // fullRangeScan selects scanFocus instead of autoFocus.
                if (fullRangeScan.value!!) {
                    vortexCamera.scanFocus(appContext, device)
                } else {
                    vortexCamera.autoFocus(appContext, device)
                }
                startObserveFocusState(0)
            } catch (e: Exception) {
                autoFocusing.value = false
            }
        }
    }

    /**
     * Keeps a second poll loop from starting while one runs; viewModelScope runs on the main
     * thread, so reads and writes are not concurrent.
     */
    private var isStateObserving = false

    // Polls the camera until both zoom and focus have stopped moving.
    private fun startObserveFocusState(delayMs: Long) =
        viewModelScope.launch {
            // While focusing, setRemoteFocus calls this from inside the loop, and those nested
            // launches end here because the flag is already set.
            if (isStateObserving) return@launch
            isStateObserving = true
            delay(delayMs)
            while (isActive) {
                var isFinish = false
                try {
                    val response = vortexCamera.getRemoteFocus(appContext, device)
                    val remoteFocus = response.info!!
                    setRemoteFocus(remoteFocus)
                    // The loop ends only when both zoom and focus are Stop; a reading missing
                    // either one throws and is polled again.
                    if (remoteFocus.zoom!!.state == FocusState.Stop &&
                        remoteFocus.focus!!.state == FocusState.Stop
                    )
                        isFinish = true
                } catch (ex: Exception) {
                    // Failed polls are retried after the delay below.
                }
                if (isFinish) {
                    break
                }
                delay(1000)
            }
            // Cleared so a later command can start a new loop.
            isStateObserving = false
        }

    private fun stopFocus() {
        tryLaunch {
            // The button goes back to Normal before the stop request, so the UI changes even if
            // the request fails.
            autoFocusing.value = false
            autoFocusButtonStatus.value = if (autoFocusing.value!!) ButtonStatus.Loading else ButtonStatus.Normal
            vortexCamera.stopFocus(appContext, device)
        }
    }

    // Launches the block and ignores any exception it throws.
    private fun tryLaunch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (_: Exception) {
            }
        }
    }

    open fun startLiveStreaming() {
        viewCellControl.startLiveStreaming()
    }

    open fun stopStreaming() {
        viewCellControl.stopStreaming()
    }

    override fun onCleared() {
        // Closes the HTTP tunnel for this device key when the view model is destroyed.
        vortexCamera.closeHttpTunnel(device.key)
        super.onCleared()
    }

    open fun onFocusDecreaseClick() {
        // Steps one unit through the slider path, e.g. focus 50 sends 49.
        onFocusSliderTouchUp((remoteFocus.value!!.focus!!.value - 1).toFloat())
    }

    open fun onFocusIncreaseClick() {
        onFocusSliderTouchUp((remoteFocus.value!!.focus!!.value + 1).toFloat())
    }

    open fun onFocusSliderTouchUp(value: Float) {
        tryLaunch {
            // Changes the held reading in place, which does not notify LiveData observers because
            // no new value is set.
            remoteFocus.value!!.focus!!.value = value.toInt()
            // toInt truncates, so a slider value of 12.7 sends 12.
            vortexCamera.focus(appContext, device, value.toInt())
        }
    }

    open fun onZoomDecreaseClick() {
        onZoomSliderTouchUp((remoteFocus.value!!.zoom!!.value - 1).toFloat())
    }

    open fun onZoomIncreaseClick() {
        onZoomSliderTouchUp((remoteFocus.value!!.zoom!!.value + 1).toFloat())
    }

    open fun onZoomSliderTouchUp(value: Float) {
        tryLaunch {
            remoteFocus.value!!.zoom!!.value = value.toInt()
            vortexCamera.zoom(appContext, device, value.toInt())
            // The first poll comes 2 s after the zoom request, then once a second until both stop.
            startObserveFocusState(2000)
        }
    }
}
