/*
 * Lists privilege object paths, where entries containing %s take a device group ID through
 * objectString.
 */
package com.telvelia.vortex.common

enum class PrivilegeObject(val privilegeObject: String) {
    Org("/org"),
    OrgAll("/org/*"),
    OrgOwner("/org/owner"),
    OrgUser("/org/user"),
    OrgSI("/org/si"),
    OrgGroup("/org/group"),
    OrgGroupAll("/org/group/*"),
    Group("/org/group/%s"),
    GroupDevice("/org/group/%s/device"),
    GroupDeviceLive("/org/group/%s/device/live"),
    GroupDevicePlayback("/org/group/%s/device/playback"),
    GroupDeviceVca("/org/group/%s/device/vca"),
    GroupDeviceDeepsearch("/org/group/%s/device/deepsearch"),
    GroupDeviceMessage("/org/group/%s/device/message"),
    GroupDeviceSetting("/org/group/%s/device/setting"),
    GroupDeviceFirmware("/org/group/%s/device/firmware"),
    GroupDeviceSystem("/org/group/%s/device/system"),
    GroupDeviceArchive("/org/group/%s/device/archive"),
    GroupDeviceReportFalseAlarm("/org/group/%s/device/reportfalsealarm"),
    GroupDeviceSnoozeEveryone("/org/group/%s/device/snoozerule/everyone");

    /**
     * Every %s is replaced, so GroupDevice with "g1" gives "/org/group/g1/device", while paths
     * without %s come back unchanged.
     */
    fun objectString(deviceGroupId: String = "") = privilegeObject.replace("%s", deviceGroupId)
}
