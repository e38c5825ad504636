package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.Location

data class CloudStorageConfigItem(val location: Location, val deviceStorage: String, val deviceStorageRegion: String) {
    /**
     * The empty companion lets extension functions be declared on
     * CloudStorageConfigItem.Companion.
     */
    companion object
}
