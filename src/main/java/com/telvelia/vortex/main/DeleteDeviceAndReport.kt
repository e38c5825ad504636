/*
 * Suspending helper that deletes the device through the main view model and sends any exception to
 * ExceptionHandler with a failed-to-delete message.
 */
package com.telvelia.vortex.main

import com.telvelia.vortex.R
import com.telvelia.vortex.common.ExceptionHandler

suspend fun deleteDeviceAndReport(activity: MainActivity) =
  try {
    activity.viewModel.deleteDevice()
  } catch (e: Exception) {
    ExceptionHandler.backendHandle(
      activity,
      e,
      activity.getString(R.string.failed_to_delete)
    )
  }
