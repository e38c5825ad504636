/*
 * Declares the three accessory kinds, whose declaration order fixes each constant's ordinal.
 */
package com.telvelia.vortex.widget

/**
 * What a settings row shows at its end: nothing, a switch, or a disclosure arrow.
 */
enum class AccessoryType {
    None,
    Switch,
    Disclosure
}
