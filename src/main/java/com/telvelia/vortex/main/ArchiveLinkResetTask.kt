/*
 * Posts false to archiveLinkCopied from a timer thread, hence postValue rather than setValue.
 */
package com.telvelia.vortex.main

import java.util.TimerTask

class ArchiveLinkResetTask(private val activity: MainActivity) : TimerTask() {
  override fun run() {
    activity.archiveViewModel.archiveLinkCopied.postValue(false)
  }
}
