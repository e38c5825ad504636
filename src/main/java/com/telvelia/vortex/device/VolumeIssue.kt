/*
 * Volume states that a status reply can report, including wizard completion.
 */
package com.telvelia.vortex.device

enum class VolumeIssue {
    VolumeNoDisk,
    VolumeFailed,
    WizardFinished,
}
