/*
 * Holds a named, typed group of notification endpoints, initially empty.
 */
package com.telvelia.vortex.odysseysdk

class NotificationEndpointList {

    var name: String? = null

    var type: String? = null

    var endpoints: List<NotificationEndpoint> = ArrayList()
}
