/*
 * Builds time windows around messages and steps a playback position through them. mergeMessage
 * turns each message into a padded window and folds overlapping windows together, widening only
 * backwards, which suits messages given newest first, so index 0 holds the newest range.
 * currentIndex marks the range in use: findAvailableDateTime sets it, nextMessageRange moves it
 * toward index 0, previousMessageRange moves it away, and mergeMessage remaps it. updateState
 * refreshes the Compose flags.
 */
package com.telvelia.vortex.common.timeline

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.telvelia.vortex.main.message.MessageContent
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

open class MessageRangeControlV2 : ViewModel() {
    @Suppress("PropertyName")
    companion object {
        val PRE_PEND_DURATION = Duration.ofSeconds(4)
        private val POST_PEND_DURATION = Duration.ofSeconds(8)
        private val BOUNDARY_HEAD_OFFSET = Duration.ofSeconds(10)
        private val STREAMING_START_GAP = Duration.ofSeconds(4)
        private val JUMP_PREVIOUS_OFFSET = Duration.ofSeconds(4)
    }

    var messageRanges = mutableStateListOf<MessageRange>()
    var hasPreviousMessageRange = mutableStateOf(false)
    var hasNextMessageRange = mutableStateOf(false)
    var haveMessages = mutableStateOf(false)
    var eventOnlyMode = mutableStateOf(false)
    /**
     * Index of the range in use, or null; it is a plain field, so changes to it are not observed
     * by Compose.
     */
    var currentIndex: Int? = null

    /**
     * Returns the first range from index 0 that starts more than JUMP_PREVIOUS_OFFSET before
     * dateTime, with its index; e.g. for 10:00:10, a start of 10:00:07 is skipped and one of
     * 10:00:05 is taken.
     */
    private fun findPreviousMessageRange(dateTime: Instant): Pair<Int?, MessageRange?> {
        var consumerIndex = 0
        for (range in messageRanges) {
            if (dateTime > range.startDateTime.plusSeconds(JUMP_PREVIOUS_OFFSET.seconds)) {
                return Pair(Integer.valueOf(consumerIndex), range)
            }
            consumerIndex++
        }
        return Pair(null, null)
    }

    open fun findClosestNextEventStartTime(timestamp: Instant): Instant? {
        // Scans a reversed copy and returns the first start more than STREAMING_START_GAP after
        // timestamp, so a start 3 s later is passed over.
        val nextRanges = messageRanges.toMutableList().apply { reverse() }
        for (range in nextRanges) {
            if (timestamp < range.startDateTime.minusSeconds(STREAMING_START_GAP.seconds)) {
                return range.startDateTime
            }
        }
        return null
    }

    open fun findClosestPrevEventStartTime(timestamp: Instant): Instant? {
        return findPreviousMessageRange(timestamp).second?.startDateTime
    }

    open fun getCurrentEventEndTime(): Instant? {
        return currentIndex?.let { messageRanges[it].endDateTime }
    }

    open fun getCurrentEventStartTime(): Instant? {
        return currentIndex?.let { messageRanges[it].startDateTime }
    }

    open fun findAvailableDateTime(dateTime: Instant): Instant {
        // Outside event-only mode, or with no ranges, the time passes through and currentIndex
        // stays; otherwise it snaps to a range start.
        if (eventOnlyMode.value && haveMessages.value) {
            var (index, messageRange) = findPreviousMessageRange(dateTime)
            if (messageRange == null) {
                messageRange = messageRanges.last()
                index = messageRanges.size - 1
            }
            currentIndex = index
            return messageRange.startDateTime
        }
        return dateTime
    }

    open fun isMessageRangeReachToEnd(queryDateTime: Instant): Boolean {
        // True once queryDateTime reaches the current range's end; false when nothing is selected.
        return currentIndex?.let { !queryDateTime.isBefore(messageRanges[it].endDateTime) } ?: false
    }

    open fun mergeMessage(messageList: List<MessageContent>, latestRecordingDateTime: Instant = Instant.MAX) {
        val tempRanges = mutableListOf<MessageRange>()

        // Each window runs from PRE_PEND_DURATION before startTime (or before time if startTime is
        // absent) to POST_PEND_DURATION after time; e.g. time 10:00:20 gives 10:00:16 to 10:00:28.
        messageList.forEach { messageContent ->
            val startDateTime = messageContent.startTime?.minusSeconds(PRE_PEND_DURATION.seconds)?.truncatedTo(ChronoUnit.SECONDS)
                ?: messageContent.time.minusSeconds(PRE_PEND_DURATION.seconds).truncatedTo(ChronoUnit.SECONDS)
            val endDateTime = messageContent.time.plusSeconds(POST_PEND_DURATION.seconds).truncatedTo(ChronoUnit.SECONDS)

            if (endDateTime <= latestRecordingDateTime) {
                if (tempRanges.isEmpty()) {
                    tempRanges.add(MessageRange(startDateTime = startDateTime, endDateTime = endDateTime))
                } else {
                    val lastMessageRange = tempRanges.last()
                    // An overlap moves the last range's start back: a next window of 10:00:11 to
                    // 10:00:23 turns 10:00:16 to 10:00:28 into 10:00:11 to 10:00:28.
                    if (endDateTime >= lastMessageRange.startDateTime) {
                        lastMessageRange.startDateTime = startDateTime
                    } else {
                        tempRanges.add(MessageRange(startDateTime = startDateTime, endDateTime = endDateTime))
                    }
                }
            }
        }
        // The selection follows its range by equality into the new list, or is cleared if the
        // range is gone.
        if (currentIndex != null) {
            val oldMessageRange = messageRanges[currentIndex!!]
            var newIndex: Int? = tempRanges.indexOfFirst { it == oldMessageRange }
            if (newIndex == -1) newIndex = null
            currentIndex = newIndex
        }
        messageRanges.apply {
            // Equal contents leave the state list untouched, so observers see no change.
            if (tempRanges == this) {
                // Don't need to notify
            } else if (this.isEmpty()) {
                addAll(tempRanges)
            } else {
                clear()
                addAll(tempRanges)
            }
        }
        haveMessages.value = messageRanges.isNotEmpty()
    }

    open fun nextMessageRange(): MessageRange? {
        return if (currentIndex != null && currentIndex!! - 1 >= 0) {
            val messageRange = messageRanges[currentIndex!! - 1]
            currentIndex = currentIndex!! - 1
            messageRange
        } else {
            null
        }
    }

    open fun previousMessageRange(queryDateTime: Instant): MessageRange? {
        return if (currentIndex != null) {
            val messageRange = messageRanges[currentIndex!!]
            // Past JUMP_PREVIOUS_OFFSET into the current range, it returns that range again;
            // otherwise it steps one index up, or returns null at the end.
            if (queryDateTime.isAfter(messageRange.startDateTime.plusSeconds(JUMP_PREVIOUS_OFFSET.seconds))) {
                messageRange
            } else {
                if (currentIndex!! + 1 >= messageRanges.size) {
                    return null
                }
                val index = currentIndex!! + 1
                currentIndex = index
                messageRanges[index]
            }
        } else {
            null
        }
    }

    fun reload() {
        messageRanges.clear()
        hasPreviousMessageRange.value = false
        hasNextMessageRange.value = false
        haveMessages.value = false
        currentIndex = null
    }

    fun updateState(timestamp: Instant) {
        if (haveMessages.value) {
            val latestStartDateTime = messageRanges[messageRanges.size - 1].startDateTime
            val oldestStartDateTime = messageRanges[0].startDateTime

            // Compares against the last element's start plus BOUNDARY_HEAD_OFFSET: with that start
            // at 10:00:00, 10:00:11 sets hasPreviousMessageRange but 10:00:10 does not.
            hasPreviousMessageRange.value = timestamp > latestStartDateTime.plusSeconds(BOUNDARY_HEAD_OFFSET.seconds)
            hasNextMessageRange.value = timestamp < oldestStartDateTime
        } else {
            hasPreviousMessageRange.value = false
            hasNextMessageRange.value = false
        }
    }
}
