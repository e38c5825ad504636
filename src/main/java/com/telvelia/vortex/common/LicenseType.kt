/*
 * Three license states, each paired with a lowercase string key.
 */
package com.telvelia.vortex.common

enum class LicenseType(val key: String) {
    Std("std"),
    Pro("pro"),
    Unsubscribed("unsubscribed")
}
