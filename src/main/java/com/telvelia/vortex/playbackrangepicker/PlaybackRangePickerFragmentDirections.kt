/*
 * Provides the action to the filename destination as argument-free NavDirections through
 * to_filename.
 */
package com.telvelia.vortex.playbackrangepicker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class PlaybackRangePickerFragmentDirections private constructor() {
    companion object {
        fun toFilename(): NavDirections = ActionOnlyNavDirections(R.id.to_filename)
    }
}
