/*
 * Declares a sealed result type, covariant in its success and failure types.
 */
package com.telvelia.vortex.common

sealed class Result<out Success, out Failure>
