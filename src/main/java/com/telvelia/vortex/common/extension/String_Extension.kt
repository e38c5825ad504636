/*
 * Version comparison and a check that a string is present.
 */
package com.telvelia.vortex.common.extension

/**
 * Compares dotted version names number by number ("1.40.0" is higher than "1.39.0"); a missing or
 * non-numeric part counts as 0.
 */
fun String.isHigherVersionThan(other: String): Boolean {
    val mine = split(".").map { it.trim().toIntOrNull() ?: 0 }
    val theirs = other.split(".").map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(mine.size, theirs.size)) {
        val a = mine.getOrElse(i) { 0 }
        val b = theirs.getOrElse(i) { 0 }
        // The first differing part decides: "1.4" against "1.3.9" stops at 4 > 3, and "1.0"
        // against "1" pads with 0 and ties.
        if (a != b) return a > b
    }
    // Equal versions are not higher.
    return false
}

fun hasValue(value: String?): Boolean = !value.isNullOrEmpty()
