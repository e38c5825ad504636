/*
 * The four kinds of data the selection screen can pick from.
 */
package com.telvelia.vortex.dataselect

enum class DataSelectType{
    TimeZone,
    DeviceGroup,
    Location,
    Nvr
}
