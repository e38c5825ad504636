/*
 * Maps access-control event strings to MessageType values and converts MessageContent into a
 * datastore MessageItem or into S3Model values for loading thumbnails with Glide. The event
 * mapping picks a lookup list by the provider string from AccessControlManager and falls back to
 * MessageType.NoAnyType. Both thumbnail properties use device credentials and the
 * CloudStorageConfig device storage and region, differing only in the key, path and device key
 * they read.
 */
package com.telvelia.vortex.main.message

import com.amplifyframework.datastore.generated.model.DeviceCompositeType
import com.amplifyframework.datastore.generated.model.MessageItem
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model

fun accessEventTypeMapping(eventType: String): MessageType {
    val accessType = AccessControlManager.shared().provider

    // Only the provider strings PDK and KISI have a lookup list; any other provider yields
    // NoAnyType for every event.
    return when (accessType) {
        "PDK" -> {
            // Returns the first type whose key equals eventType exactly, or NoAnyType when none
            // matches.
            MessageType.allAccessTypePDK.firstNotNullOfOrNull { type ->
                type.takeIf { eventType == it.key }
            } ?: MessageType.NoAnyType
        }
        "KISI" -> {
            MessageType.allAccessTypeKISI.firstNotNullOfOrNull { type ->
                type.takeIf { eventType == it.key }
            } ?: MessageType.NoAnyType
        }
        else -> {
            MessageType.NoAnyType
        }
    }
}

fun MessageContent.Companion.createMessageItem(
    source: DeviceCompositeType,
    eventId: String,
    time: Double,
    type: String,
    messageTypeId: String,
    name: String,
    localTime: Double,
    startTime: Double?,
    thumbnails3Key: String
): MessageItem = MessageItem.Builder()
    .source(source)
    .eventId(eventId)
    .time(time)
    .type(type)
    .messageTypeId(messageTypeId)
    .name(name)
    .localtime(localTime)
    .starttime(startTime)
    .thumbnails3key(thumbnails3Key)
    .build()

val MessageContent.thumbnailGlideModel: S3Model?
    get() {
        // Both the full key and the path directory are required; if either is null there is
        // nothing to load and the property returns null.
        val fullKey = thumbnailFullKey ?: return null
        val pathDirectory = pathName ?: return null

        return S3Model(
            CredentialType.Device,
            CloudStorageConfig.deviceStorageRegion,
            CloudStorageConfig.deviceStorage,
            fullKey,
            pathDirectory,
            false,
            device?.key2,
            null
        )
    }
val MessageContent.accessControlThumbnailGlideModel: S3Model?
    get() {
        val fullKey = accessControlThumbnailFullKey ?: return null
        val pathDirectory = accessControlPathName ?: return null

        // The device key is built from the first binding device's thingName and derivant; when
        // bindingDevices is null both parts fall back to empty strings.
        return S3Model(
            CredentialType.Device,
            CloudStorageConfig.deviceStorageRegion,
            CloudStorageConfig.deviceStorage,
            fullKey,
            pathDirectory,
            false,
            DevicePrimaryKey2(bindingDevices?.get(0)?.thingName ?: "", bindingDevices?.get(0)?.derivant ?: ""),
            null
        )
    }
