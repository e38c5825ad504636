/*
 * Wizard request carrying the new NVR password alongside the inherited client and request ids.
 */
package com.telvelia.vortex.device

class SetNVRPassword(clientId: String, requestId: String, val password: String) :
    WizardRequest(clientId, requestId) {
}
