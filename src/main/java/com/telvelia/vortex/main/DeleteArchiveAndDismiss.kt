/*
 * Suspending helper that deletes the archive file and reports any exception through
 * ExceptionHandler with a failed-to-delete message.
 */
package com.telvelia.vortex.main

import androidx.appcompat.app.AlertDialog
import com.telvelia.vortex.R
import com.telvelia.vortex.common.ExceptionHandler

suspend fun deleteArchiveAndDismiss(activity: MainActivity, dialog: AlertDialog) =
  try {
    activity.archiveViewModel.deleteArchiveFile()
  } catch (e: Exception) {
    ExceptionHandler.backendHandle(activity, e, activity.getString(R.string.failed_to_delete))
  } finally {
    // This is in finally, so the dialog closes whether the deletion succeeds or throws.
    dialog.dismiss()
  }
