/*
 * Holds a rotation support flag, the list of allowed option values and a current value that may be
 * null.
 */
package com.telvelia.vortex.camerasetting

import java.util.ArrayList

data class RotationSupport(val support: Int, val option: ArrayList<Int>, var value: Int?) {

}
