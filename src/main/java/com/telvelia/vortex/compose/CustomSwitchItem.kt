/*
 * Pairs an Int icon with label text, compared by value as a data class.
 */
package com.telvelia.vortex.compose

data class CustomSwitchItem(val icon: Int, val text: String)
