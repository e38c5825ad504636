/*
 * Groups an integer support value, option strings, and nullable zoom and focus range states.
 */
package com.telvelia.vortex.camerasetting

import java.util.ArrayList

data class RemoteFocus(
    val support: Int,
    val option: ArrayList<String>,
    val zoom:FocusRangeState?,
    val focus:FocusRangeState?)
