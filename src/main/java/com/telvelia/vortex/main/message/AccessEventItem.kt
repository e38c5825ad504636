/*
 * Pairs a message type with an attribute, which defaults to an empty Attribute().
 */
package com.telvelia.vortex.main.message

data class AccessEventItem(
    val type: MessageType,
    val attribute: Attribute = Attribute()
)
