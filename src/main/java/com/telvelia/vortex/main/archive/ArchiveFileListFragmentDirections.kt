/*
 * Supplies navigation actions from the archive file list screen to two other destinations, neither
 * of which carries arguments.
 */
package com.telvelia.vortex.main.archive

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

/**
 * The private constructor leaves the companion factories as the only way in; each returns
 * ActionOnlyNavDirections, which carries an empty argument bundle.
 */
class ArchiveFileListFragmentDirections private constructor() {
  companion object {
    fun actionArchiveFileListFragmentToArchiveDeviceFilesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_archiveFileListFragment_to_archiveDeviceFilesFragment)

    fun actionArchiveFileListFragmentToArchiveFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_archiveFileListFragment_to_archiveFragment)
  }
}
