/*
 * Tells whether a ViewItem row is a group header or a device.
 */
package com.telvelia.vortex.main.view

enum class ViewItemType {
    Group, Device
}
