/*
 * Builds a TimelineControl view model from the application, view cell control, message range
 * control and device given to the factory. It also sets the indicator's start time to the supplied
 * date, or three minutes before now.
 */
package com.telvelia.vortex.common.timeline

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.minusMinutes
import com.telvelia.vortex.singlechannel.ViewCellControl
import java.time.Instant

@Suppress("UNCHECKED_CAST")
class TimelineControlFactory(
    val application: Application,
    val viewCellControl: ViewCellControl,
    val messageRangeControl: MessageRangeControl,
    val device: DeviceItem,
    val date: Instant? = null,
) : ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * Always builds a TimelineControl whatever modelClass asks for, so callers must request a
     * class that TimelineControl can be cast to.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Without an explicit date the indicator starts three minutes before now
        val date = date ?: Instant.now().minusMinutes(3L)
        return TimelineControl(application, viewCellControl, messageRangeControl, device).also {
            // The date is set once, right after the control is built.
            it.indicatorDateTime.value = date
        } as T
    }
}
