/*
 * Kinds of group header; each value picks GroupItem's icon and title source.
 */
package com.telvelia.vortex.compose

enum class GroupType { DeviceGroup, DefaultDeviceGroup, NVR, AccessControlPoint }
