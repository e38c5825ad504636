/*
 * Runs a suspend block on the main thread and routes any exception to
 * ExceptionHandler.backendHandle. After that handling it finishes the activity, unless the device
 * is an NVR.
 */
package com.telvelia.vortex.camerasetting

import android.app.Activity
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.ExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Activity?.runDeviceCatching(
    device: DeviceItem, block: suspend () -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        try {
            block()
        } catch (e: Exception) {
            // With a null receiver the block still runs, but its exceptions are caught and dropped
            // without any handling.
            this@runDeviceCatching?.let { activity ->
                ExceptionHandler.backendHandle(
                    activity, e, true, ""
                ) {
                    if (device.thingType == DeviceType.nvr)
                        return@backendHandle
                    else
                        activity.finish()
                }
            }
        }
    }
}
