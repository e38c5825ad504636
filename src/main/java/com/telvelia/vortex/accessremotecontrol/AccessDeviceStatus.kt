/*
 * Names the states a remote-controlled door device can be shown in.
 */
package com.telvelia.vortex.accessremotecontrol

enum class AccessDeviceStatus {
    Locked,
    Unlocked,
    Lockdown,
    Offline,
    Connecting,
    ConnectionFailed
}
