/*
 * Pairs an event ID with a thing name. Equality compares both fields.
 */
package com.telvelia.vortex.ai

data class UserFeedback(val eventID : String, val thingName: String)
