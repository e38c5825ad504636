/*
 * A successful Result carrying a possibly null value, with Nothing as its second type argument.
 */
package com.telvelia.vortex.common

data class Success<out T>(val value: T?) : Result<T, Nothing>()
