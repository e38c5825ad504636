/*
 * Keeps the device storage bucket and region as shared, process-wide values, filled from the
 * backend's list of cloud storage configs for a location.
 */
package com.telvelia.vortex.common.cloudStorage

import android.util.Log
import com.amplifyframework.datastore.generated.model.Location
import com.telvelia.vortex.common.amplifyContent.Backend

class CloudStorageConfig {
    companion object {
        private var backend: Backend = Backend()
        var deviceStorage = ""
        var deviceStorageRegion = ""
        fun setBackend(backend: Backend) {
            this.backend  = backend
        }
        fun clear() {
            deviceStorage = ""
            deviceStorageRegion = ""
        }
        suspend fun fetchCloudStorageConfig(location: Location){
            try {
                val cloudStorageConfigs = backend.listCloudStorageConfig()
                // Matches by reference identity (===), not by equality, and no match sets both
                // values to empty strings.
                val cloudStorageConfig = cloudStorageConfigs.firstOrNull { it.location === location }
                deviceStorage = cloudStorageConfig?.deviceStorage ?: ""
                deviceStorageRegion = cloudStorageConfig?.deviceStorageRegion ?: ""
            } catch (e: Exception) {
                Log.w("LoginViewModel", "fetchCloudStorageConfig failed: $e")
            }
        }
    }
}
