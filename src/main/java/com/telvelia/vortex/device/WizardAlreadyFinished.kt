/*
 * Exception with a fixed message stating that the wizard is already finished.
 */
package com.telvelia.vortex.device

class WizardAlreadyFinished : Exception("wizard already finished") {
}
