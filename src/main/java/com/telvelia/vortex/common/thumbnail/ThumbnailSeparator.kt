/*
 * Cuts thumbnail images out of one source file by byte range and writes each one to its own file.
 * The metadata-driven separate turns consecutive offsets into ranges and names each output after
 * its timestamp. Both separate overloads use split for the copy and delete the source file
 * afterwards, even on failure.
 */
package com.telvelia.vortex.common.thumbnail

import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toString
import java.io.File
import java.io.RandomAccessFile
import java.time.ZoneOffset

internal open class ThumbnailSeparator {

    open fun separate(
            sourceFile: File,
            targetFile: File,
            startPosition: Long,
            length: Long
    ): FileInfo {
        return try {
            split(sourceFile, targetFile, startPosition, length)
        } catch (e: Exception) {
            // On any failure the caller gets a FileInfo built with no arguments instead of an
            // exception.
            FileInfo()
        } finally {
            // Delete temporary thumbnail file
            sourceFile.delete()
        }
    }

    open fun separate(sourceFile: File, targetFolder: File, metadata: ThumbnailMetadata): List<FileInfo> {
        if (metadata.totalImage == 0) return mutableListOf()
        val fileList = mutableListOf<FileInfo>()
        try {
            val timestamps = generateTargetFileName(metadata)
            val maxIndex = metadata.offset.size - 2  // Exclude metadata file length mark
            // Offsets [0, 500, 1200, 2000] give maxIndex 2 and three images of 500, 700 and 800
            // bytes.
            for (i in 0..maxIndex) {
                val startPosition = metadata.offset[i]
                val length = metadata.offset[i + 1] - metadata.offset[i]
                val targetFile = File(targetFolder, "${timestamps[i]}.jpg")
                val fileInfo = split(
                    sourceFile,
                    targetFile,
                    startPosition,
                    length
                )
                fileList.add(fileInfo)
            }
        } catch (e: Exception) {
            // A failure on any image drops the whole result to an empty list.
            return mutableListOf()
        } finally {
            // Delete temporary thumbnail file
            sourceFile.delete()
        }
        return fileList
    }

    private fun generateTargetFileName(metadata: ThumbnailMetadata): MutableList<String> {
        val version = metadata.timestamp
        val inputDatetimePattern = "yyyyMMdd-HHmmss"
        val outputDatetimePattern = "yyyyMMdd-HHmmss"
        // The metadata timestamp is read as UTC, and each image index adds interval seconds to it:
        // with interval 10, image 3 is named 30 seconds after the start.
        val startInstant = version.toInstant(inputDatetimePattern, ZoneOffset.UTC)
        val timestamps = mutableListOf<String>()
        for (i in 0 until metadata.totalImage) {
            val instantI = startInstant.plusSeconds(metadata.interval * i)
            val newVersion = instantI.toString(outputDatetimePattern, ZoneOffset.UTC)
            timestamps.add(newVersion)
        }
        return timestamps
    }

    private fun split(
        source: File,
        target: File,
        startPosition: Long,
        length: Long
    ): FileInfo {
        // Creates any missing parent folders so the target file can be opened.
        target.parentFile?.let { parentFile ->
            if (!parentFile.exists() || !parentFile.isDirectory) {
                parentFile.mkdirs()
            }
        }
        val sourceFile = RandomAccessFile(source, "r")
        val targetFile = RandomAccessFile(target, "rw")
        val sourceChannel = sourceFile.channel
        val targetChannel = targetFile.channel
        // Copies length bytes, starting at startPosition, directly between the two file channels.
        sourceChannel.transferTo(startPosition, length, targetChannel)
        // The returned length is read from the written file itself.
        val fileLength = target.length()
        sourceChannel.close()
        sourceFile.close()
        targetChannel.close()
        targetFile.close()
        return FileInfo(target.name, fileLength)
    }

}
