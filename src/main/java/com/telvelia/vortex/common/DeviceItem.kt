/*
 * Holds one device as a mutable, parcelable record built from the backend's DeviceInfo. create
 * gives every nullable backend field a fixed fallback, so only the fields typed nullable can hold
 * null. set later overwrites an existing instance in place, so every holder of that object sees
 * the update. The two keys and the thumbnail paths are computed from the current fields on each
 * read and are never stored.
 */
package com.telvelia.vortex.common

import android.os.Parcelable
import com.amplifyframework.datastore.generated.model.DeviceCity
import com.amplifyframework.datastore.generated.model.DeviceInfo
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.RecordingType
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A device of the organization as the screens use it: the backend's DeviceInfo made mutable, so
 * subscription events and edits update it in place. A device is known by mac + derivant ("none"
 * for the device itself, the channel for an NVR channel).
 */
@Parcelize
data class DeviceItem(
    var mac: String,
    var derivant: String,
    var thingName: String,
    var thingType: DeviceType,
    var groupId: String,
    var name: String,
    var city: DeviceCity?,
    var online: Boolean,
    var recording: Boolean,
    var firmwareUpgrading: Boolean,
    var cameraType: CameraType,
    var wizardFinished: Boolean,
    var ip: String,
    var recordingCapacityDays: Int,
    var recordingType: RecordingType?,
    var firmwareVersion: String,
    var model: String,
    var modelType: String,
    var derivantMac: String,
    var storageCapacity: Int,
    var licenseType: String,
    var backupLicenseExpire: Int?,
    var vcaCapability: List<String>?,
    var support: List<String>?,
) : Parcelable {

    /** When the list last showed a new thumbnail of this device (epoch ms). */
    @IgnoredOnParcel
    var lastThumbnailUpdateTime: Long = 0

    /**
     * Built anew on every read, so it follows edits and set(). key uses mac where key2 uses
     * thingName; when DeviceInfo had no thingName, create copied the mac into it, so both keys
     * carry the same string.
     */
    val key: DevicePrimaryKey
        get() = DevicePrimaryKey(mac, derivant)

    /**
     * The S3 thumbnail model carries this key to find the device's credential.
     */
    val key2: DevicePrimaryKey2
        get() = DevicePrimaryKey2(thingName, derivant)

    /** An NVR channel's number is its derivant. */
    val channel: String
        get() = derivant

    /** The device's folder, both in the S3 bucket and under filesDir. */
    val thumbnailKey: String
        get() = "$thingName/$derivant"

    /** An NVR, and each of its channels, needs the setup wizard until the NVR has finished it. */
    fun isNeedWizard(): Boolean = com.telvelia.vortex.common.isNeedWizard(this)

    /** The device type as the analytics events name it ("camera", "nvr", "nvrchannel"). */
    fun deviceType(): String = thingType.name

    /** Takes over every field of another copy of the same device. */
    fun set(other: DeviceItem) {
        // Copies every constructor field, and the two lists are shared by reference, not copied.
        // lastThumbnailUpdateTime is left as it was, so the list's thumbnail timing survives an
        // update.
        mac = other.mac
        derivant = other.derivant
        thingName = other.thingName
        thingType = other.thingType
        groupId = other.groupId
        name = other.name
        city = other.city
        online = other.online
        recording = other.recording
        firmwareUpgrading = other.firmwareUpgrading
        cameraType = other.cameraType
        wizardFinished = other.wizardFinished
        ip = other.ip
        recordingCapacityDays = other.recordingCapacityDays
        recordingType = other.recordingType
        firmwareVersion = other.firmwareVersion
        model = other.model
        modelType = other.modelType
        derivantMac = other.derivantMac
        storageCapacity = other.storageCapacity
        licenseType = other.licenseType
        backupLicenseExpire = other.backupLicenseExpire
        vcaCapability = other.vcaCapability
        support = other.support
    }

    /** The device's newest live thumbnail in the device storage. */
    fun getLatestThumbnailGlideModel(): S3Model = S3Model(
        CredentialType.Device,
        CloudStorageConfig.deviceStorageRegion,
        CloudStorageConfig.deviceStorage,
        "$thumbnailKey/thumbnail/latest.jpg",
        "$thumbnailKey/latest.jpg",
        false,
        key2,
        null
    )

    companion object {
        // fwUpgradeState values that mean the firmware is being replaced (CarotaOTAState order).
        private val upgradingStates = setOf(
            CarotaOTAState.Upgrading.ordinal,
            CarotaOTAState.Downloading.ordinal,
            CarotaOTAState.DownloadSuccess.ordinal
        )

        // A missing thingName becomes the mac, a missing type becomes unknownDevice, and a missing
        // wizardFinished counts as finished. firmwareUpgrading is true only for the listed
        // ordinals: fwUpgradeState 1 (Downloading), 2 (DownloadSuccess) or 4 (Upgrading) gives
        // true, while 3 (DownloadFailed), 5 or any other value gives false.
        fun create(info: DeviceInfo): DeviceItem = DeviceItem(
            mac = info.mac,
            derivant = info.derivant ?: "none",
            thingName = info.thingName ?: info.mac,
            thingType = info.type ?: DeviceType.unknownDevice,
            groupId = info.deviceGroupId ?: "",
            name = info.name ?: "",
            city = info.city,
            online = info.online ?: false,
            recording = info.recording ?: false,
            firmwareUpgrading = info.fwUpgradeState in upgradingStates,
            cameraType = when {
                // Fisheye is checked first, so a device reporting both fisheye and ptz counts as
                // Fisheye; a null flag counts as not set.
                info.fisheye == true -> CameraType.Fisheye
                info.ptz == true -> CameraType.PTZ
                else -> CameraType.Normal
            },
            wizardFinished = info.wizardFinished ?: true,
            ip = info.ip ?: "",
            recordingCapacityDays = info.recordingCapacityDays ?: 0,
            recordingType = info.recordingType,
            firmwareVersion = info.firmware ?: "",
            model = info.model ?: "",
            modelType = info.modelType ?: "",
            derivantMac = info.derivantMac ?: "",
            storageCapacity = info.storageCapacity ?: 0,
            licenseType = info.licenseType ?: "",
            backupLicenseExpire = info.backupLicenseExpire,
            vcaCapability = info.vca?.capability,
            support = info.support,
        )

        // A fixed sample: an online, recording camera with 30 days of recording capacity and no
        // city. Its mac and thingName are equal, so key and key2 carry the same string.
        fun uiPreview(): DeviceItem = DeviceItem(
            "000000000000", "none", "000000000000", DeviceType.camera, "", "Camera", null,
            true, true, false, CameraType.Normal, true, "", 30, null, "", "", "", "", 0, "", null, null, null
        )
    }
}
