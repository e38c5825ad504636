package com.telvelia.vortex.accessremotecontrol

/**
 * Remote Control state
 */
enum class RemoteControlButtonStatus {
    /**
     * Do nothing means that button is not visible for user.
     */
    None,
    /**
     * Normal behavior just as a button.
     */
    Normal,
    /**
     * Request has been sent to the server, but does not get response yet.
     */
    ActiveLoading,
    /**
     * Response has come from server.
     */
    ActiveSuccess
}
