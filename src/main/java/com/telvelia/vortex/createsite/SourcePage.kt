/*
 * Two source pages, each paired with a short type string.
 */
package com.telvelia.vortex.createsite

enum class SourcePage(val type: String) {
    FromAddDevicePage("add"),
    FromMoveDevicePage("move")
}
