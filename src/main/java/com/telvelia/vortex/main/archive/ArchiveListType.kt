/*
 * Lists the kinds of archive file list that are passed as a navigation argument.
 */
package com.telvelia.vortex.main.archive

enum class ArchiveListType {
    AllFiles,
    DeviceFiles,
    DeviceFilesAndBackToArchiveMainPage
}
