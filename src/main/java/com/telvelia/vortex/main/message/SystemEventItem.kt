/*
 * Pairs a message type with an attribute, which becomes a new Attribute() when omitted.
 */
package com.telvelia.vortex.main.message

data class SystemEventItem(val type: MessageType, val attribute: Attribute = Attribute())
