/*
 * Base for wizard requests, pairing a client id with a request id.
 */
package com.telvelia.vortex.device

open class WizardRequest(val clientId: String, val requestId: String) {
}
