/*
 * Pairs an hour and a minute as a value type, with no range checks.
 */
package com.telvelia.vortex.alarm

data class DurationOption(val hour: Int, val minute: Int)
