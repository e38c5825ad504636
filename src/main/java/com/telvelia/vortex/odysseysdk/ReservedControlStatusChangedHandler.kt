package com.telvelia.vortex.odysseysdk

/**
 * Events ReservedControl raises: the endpoint list arrived, or an openSession succeeded or failed
 * for a label.
 */
internal interface ReservedControlStatusChangedHandler {
    fun endPointListRetrieved(endpoints:List<NotificationEndpoint>)
    fun sessionOpened(label: String)
    fun openSessionFailed(label: String)
}
