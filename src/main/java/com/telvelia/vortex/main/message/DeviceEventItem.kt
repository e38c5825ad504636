/*
 * Pairs a message type with its UI state, and each item created without an explicit Attribute gets
 * its own fresh one.
 */
package com.telvelia.vortex.main.message

data class DeviceEventItem (
    val type: MessageType,
    val attribute: Attribute = Attribute()
)
