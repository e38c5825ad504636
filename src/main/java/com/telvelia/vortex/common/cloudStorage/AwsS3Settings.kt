/*
 * Bucket name and region name that an S3 storage tool works against.
 */
package com.telvelia.vortex.common.cloudStorage

data class AwsS3Settings(val bucketName: String, val bucketRegion: String)
