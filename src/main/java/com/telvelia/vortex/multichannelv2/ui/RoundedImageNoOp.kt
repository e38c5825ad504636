/*
 * A callback that does nothing when invoked and returns Unit.
 */
package com.telvelia.vortex.multichannelv2.ui

object RoundedImageNoOp : () -> Unit {
    override operator fun invoke() = Unit
}
