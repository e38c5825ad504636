/*
 * Maps each raw SD card status string reported for a device to a short display text and a flag
 * saying whether it needs an alert. Several raw strings share one display text; for example, three
 * different strings all show "Detached".
 */
package com.telvelia.vortex.camerainformation

enum class SdCardStatus(val value: String, val text: String, val isAlert: Boolean) {
    READY("ready", "Ready", false),
    NOT_DETECTED("not detected", "Detached", true),
    DETACHED("sd card has been detached", "Detached", true),
    UNMOUNTED("umounted", "Detached", true),
    UNKNOWN_DEVICE_NAME("unknown device name", "Incompatible", true),
    DEVICE_NOT_SUPPORT("device name not in support list", "Incompatible", true),
    CAPACITY_NOT_MATCHED(
        "camera resolution is abnormal, so we not found match SD capacity",
        "SD card error",
        true
    ),
    CAPACITY_TOO_SMALL("the capacity of the inserted SD card is too small", "SD card error", true),
    MOUNT_FAILED(
        "failed to mount sdcard, and telvelia ever formatted this sd card, so we will not automatically format it again",
        "SD card error",
        true
    ),
    /**
     * It shows "-" like UNKNOWN but, unlike it, raises an alert.
     */
    NOT_FORMAT("wait for format", "-", true),
    FORMAT_FAIL("format fail", "SD card error", true),
    /**
     * The view model falls back to this for unmatched strings, and it raises no alert.
     */
    UNKNOWN("", "-", false),
    READ_WRITE_ERROR("read write error", "SD card error", true),
    KEY_UNMATCHED("key unmatched", "Key unmatched", true)

}
