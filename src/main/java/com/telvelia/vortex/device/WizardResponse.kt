/*
 * Base wizard reply that pairs a request id with a nullable error message.
 */
package com.telvelia.vortex.device

open class WizardResponse(val requestId: String, val errorMessage: String?) {

}
