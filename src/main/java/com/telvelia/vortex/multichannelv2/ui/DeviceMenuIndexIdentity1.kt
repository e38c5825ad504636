/*
 * Returns each Int index unchanged, as an (Int) -> Int function object.
 */
package com.telvelia.vortex.multichannelv2.ui

object DeviceMenuIndexIdentity1 : (Int) -> Int {
    override operator fun invoke(index: Int): Int = index
}
