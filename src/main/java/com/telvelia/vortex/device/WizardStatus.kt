/*
 * Wizard states, listed as password pending, volume pending and finished.
 */
package com.telvelia.vortex.device

enum class WizardStatus {
    PasswordToDo,
    VolumeToDo,
    WizardFinished,
}
