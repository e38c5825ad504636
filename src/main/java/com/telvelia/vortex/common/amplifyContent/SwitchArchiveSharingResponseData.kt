/*
 * Holds the archive sharing switch result as a nullable string rather than a model object.
 */
package com.telvelia.vortex.common.amplifyContent

data class SwitchArchiveSharingResponseData(
    val switchArchiveSharing: String?
)
