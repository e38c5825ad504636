/*
 * Always builds an S3 tool, using storage as the bucket name and storageRegion as the region.
 */
package com.telvelia.vortex.common.cloudStorage

class CloudStorageToolFactory {
    companion object {
        fun createCloudStorageTool(storage: String, storageRegion: String): CloudStorageTool {
            return AwsS3Tool(AwsS3Settings(storage, storageRegion))
        }
    }
}
