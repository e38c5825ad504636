/*
 * Wizard response with a nullable status; it always passes an empty string as its second base
 * argument.
 */
package com.telvelia.vortex.device

class GetWizardStatusRes(requestId: String, val status: WizardStatus?) : WizardResponse(requestId, "")
