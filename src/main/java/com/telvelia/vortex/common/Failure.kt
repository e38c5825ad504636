package com.telvelia.vortex.common

/**
 * Because it extends Result<Nothing, T>, a Failure carries no success value, only a reason of any
 * type.
 */
data class Failure <out T>(val reason: T) : Result<Nothing, T>()
