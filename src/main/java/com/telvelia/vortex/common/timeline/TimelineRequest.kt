/*
 * Builds the data for a device's timeline over a time window: recording intervals and event
 * messages. queryTimelineInfo fetches messages and recording intervals concurrently. It picks
 * camera recordings through VortexCamera, cloud backup segments through Backend, or both, based on
 * the plan, whether the device is online, and a cutoff a number of days in the past set by the
 * device's recording capacity. When the window spans that cutoff, mergeRecordingInterval trims
 * camera results and appends older cloud segments. The setters replace the collaborators and
 * dispatchers that the query methods read on each call.
 */
package com.telvelia.vortex.common.timeline

import android.content.Context
import com.amplifyframework.datastore.generated.model.DeviceCompositeType
import com.amplifyframework.datastore.generated.model.Timeline
import com.telvelia.vortex.common.DateTimeUtility
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.main.message.MessageContent
import com.telvelia.vortex.main.message.MessageFilter
import com.telvelia.vortex.main.message.MessageType
import com.telvelia.vortex.odysseysdk.VortexCamera
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

open class TimelineRequest {
    private var mainDispatcher : CoroutineDispatcher = Dispatchers.Main
    private var ioDispatcher : CoroutineDispatcher = Dispatchers.IO
    private var backend: Backend = Backend()
    internal var vortexCamera: VortexCamera = VortexCamera()
    internal var dateTimeUtility = DateTimeUtility()

    /**
     * Returns a number of days, not an instant: a capacity of 7 gives 7, and a zero or negative
     * capacity falls back to 30.
     */
    internal fun getSourceThreshold(device: DeviceItem): Long {
        return if (device.recordingCapacityDays.toInt() <= 0)
            30L
        else
            return device.recordingCapacityDays.toLong()
    }

    // get rid of overlapping part
    // cameraRecordings[i].start.isBefore(sourceThreshold) -> cameraRecordings[i].start = sourceThreshold
    // cloudRecordings[j].start.isBefore(sourceThreshold) && cloudRecordings[j].end.isAfter(sourceThreshold) -> cloudRecordings[j].end = sourceThreshold
    // cloudRecordings[j].start.isBefore(sourceThreshold) -> cameraRecordings.add(cloudRecordings[j])
    internal fun mergeRecordingInterval(cloudRecordings: MutableList<RecordingData>,
                                        cameraRecordings: MutableList<RecordingData>,
                                        sourceThreshold: Instant
    ): MutableList<RecordingData> {
        // Mutates the camera entries in place, so a camera interval from 08:00 to 12:00 with a
        // threshold of 10:00 becomes 10:00 to 12:00.
        cameraRecordings.filter { it.start.isBefore(sourceThreshold) }.forEach { it.start = sourceThreshold }
        // Only cloud segments that start before the threshold are kept, with their end capped at
        // it, so 08:00 to 11:00 becomes 08:00 to 10:00. Cloud segments starting at or after the
        // threshold are dropped. The returned list is cameraRecordings itself: camera entries
        // first, then cloud, unsorted.
        cloudRecordings.filter { it.start.isBefore(sourceThreshold) }.forEach {
                if (it.end.isAfter(sourceThreshold))
                    it.end = sourceThreshold
                cameraRecordings.add(it)
            }
        return cameraRecordings
    }

    /**
     * Instant.parse expects ISO-8601 instants; one malformed segment throws and the caller
     * discards that whole day's list.
     */
    private fun parseCloudBackupRecodingInterval( timeline : Timeline ) : MutableList<RecordingData> {
        val recordingList = mutableListOf<RecordingData>()
        timeline.segments.forEach {
            val start = Instant.parse(it.startAt)
            val end = Instant.parse(it.endAt)
            recordingList.add(RecordingData(start, end))
        }
        return recordingList
    }

    internal suspend fun queryCloudBackupRecordingInterval(thingName: String, start: Instant): MutableList<RecordingData> {
        val recordingList = mutableListOf<RecordingData>()
        // Only the UTC calendar day of start is used; end is ignored, so segments more than a day
        // after start's day are never fetched.
        val startDay = start.atOffset(ZoneOffset.UTC).toLocalDate()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Three sequential backend calls for the previous, same and next day. Each failure is
        // swallowed so the other days still count, and the result may be empty. Segments are
        // concatenated without clipping to the window or removing duplicates.
        listOf(startDay.minusDays(1), startDay, startDay.plusDays(1)).forEach { day ->
            try {
                val data = backend.getTimelineAuth(thingName, day.format(formatter))
                try {
                    recordingList.addAll(parseCloudBackupRecodingInterval(data))
                } catch (_: Exception) {

                }
            } catch (_: Exception) {

            }
        }
        return recordingList
    }

    internal suspend fun suspendQueryMessageList(context: Context, item: DeviceItem, start: Instant, end: Instant): List<MessageContent> {
        try {
            val type = DeviceCompositeType.Builder()
                .thingName(item.thingName)
                .derivant(item.derivant)
                .build()
            // Restricts the fetch to this one device, the allVCATypeWithNVR types and the start to
            // end range.
            val messageFilter = MessageFilter(MessageType.allVCATypeWithNVR, start, end, arrayListOf(type))
            val messages = backend.fetchMessageListForTimeline(OrganizationInfo.organizationId, messageFilter)
            // Drops messages whose type matches no MessageType key, then orders newest first.
            return messages
                .filter { message -> MessageType.values().any { messageType -> messageType.key == message.type } }
                .map { MessageContent(context, it) }
                .sortedByDescending { it.time }
                .toMutableList()
        }
        catch (_: Exception) {
            // Any failure yields an empty list, so the timeline can still show recordings without
            // messages.
            return arrayListOf()
        }
    }

    open suspend fun queryTimelineInfo(context: Context, device: DeviceItem, start: Instant, end: Instant, channelStreamIndex: Int): Pair<List<RecordingData>, List<MessageContent>> {
        // Both async blocks are children of this scope. An exception from the recording branch
        // cancels the scope and propagates out of this call.
        return withContext(mainDispatcher) {
            val asyncMessageList = async {
                suspendQueryMessageList(context, device, start, end)
            }
            val asyncRecordingInterval = async {
                // Free plan always reads from the camera, even when the device is offline.
                if (OrganizationInfo.isFreePlan()) {
                    vortexCamera.queryRecordingInterval(context, device, start, end, channelStreamIndex)
                } else if (!device.online) {
                    queryCloudBackupRecordingInterval(device.thingName, start)
                } else {
                    // With a capacity of 7 days, the threshold is now minus 7 days. The camera is
                    // assumed to hold only recordings newer than that.
                    val sourceThreshold = dateTimeUtility.now().minus(getSourceThreshold(device), ChronoUnit.DAYS)
                    when {
                        // An end or start exactly equal to the threshold matches neither of the
                        // first two cases and falls through to the merge.
                        end.isBefore(sourceThreshold) -> {
                            queryCloudBackupRecordingInterval(device.thingName, start)
                        }
                        start.isAfter(sourceThreshold) -> {
                            vortexCamera.queryRecordingInterval(context, device, start, end, channelStreamIndex)
                        }
                        else -> {
                            // The camera is queried only from the threshold onward, while cloud
                            // data is fetched around start, and then the two are merged.
                            val cameraRecordings = vortexCamera.queryRecordingInterval(context, device, sourceThreshold, end, channelStreamIndex).toMutableList()
                            val cloudRecordings = queryCloudBackupRecordingInterval(device.thingName, start)
                            mergeRecordingInterval(cloudRecordings, cameraRecordings, sourceThreshold)
                        }
                    }
                }
            }
            // Both tasks are already running, so awaiting messages first does not serialize them.
            val messageList = asyncMessageList.await()
            val intervalList = asyncRecordingInterval.await()
            Pair(intervalList, messageList)
        }
    }

    open fun release(deviceKey: DevicePrimaryKey) {
        vortexCamera.closeHttpTunnel(deviceKey)
    }

    /**
     * Takes effect on the next cloud or message query.
     */
    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    fun setDateTimeUtility(dateTimeUtility: DateTimeUtility) {
        this.dateTimeUtility = dateTimeUtility
    }

    fun setIoDispatcher(dispatcher: CoroutineDispatcher) {
        ioDispatcher = dispatcher
    }

    /**
     * queryTimelineInfo runs both of its concurrent tasks in this dispatcher.
     */
    fun setMainDispatcher(dispatcher: CoroutineDispatcher) {
        mainDispatcher = dispatcher
    }

    fun setVortexCamera(vortexCamera: VortexCamera) {
        this.vortexCamera = vortexCamera
    }
}
