package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.CloudStorageLocationConfig
import com.amplifyframework.datastore.generated.model.Location

data class CloudStorageConfigItem(val location: Location, val deviceStorage: String, val deviceStorageRegion: String) {
    /**
     * The empty companion lets extension functions be declared on
     * CloudStorageConfigItem.Companion.
     */
    companion object
}

/**
 * One entry of listCloudStorageConfig: the location and the bucket that holds its devices' files.
 */
fun CloudStorageConfigItem.Companion.create(config: CloudStorageLocationConfig) =
    CloudStorageConfigItem(config.location, config.storages.device.name, config.storages.device.region)
