/*
 * Builds navigation directions from the archiving files screen.
 */
package com.telvelia.vortex.main.archive

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class ArchivingFilesFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, only the action id.
         */
        fun actionArchivingFilesFragmentToArchiveFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_archivingFilesFragment_to_archiveFragment)
    }
}
