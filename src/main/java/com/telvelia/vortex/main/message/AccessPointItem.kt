/*
 * Pairs a trigger source with an attribute, which defaults to Attribute().
 */
package com.telvelia.vortex.main.message

data class AccessPointItem(
    val source: TriggerSource,
    val attribute: Attribute = Attribute()
)
