/*
 * Optional service name, type and port, all defaulting to null.
 */
package com.telvelia.vortex.odysseysdk

data class NotificationEndpoint(val service: String? = null,
								val type: String? = null,
								val port: Int? = null)
