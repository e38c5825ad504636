/*
 * Membership tests of a receiver against listed values or an Iterable, comparing with equals.
 */
package com.telvelia.vortex.common.extension

fun <T>T.isAnyOf(vararg items: T) = items.contains(this)

fun <T>T.isNot(vararg items: T) = !items.contains(this)

fun <T>T.isNotIn(items: Iterable<T>) = !items.contains(this)
