/*
 * Keeps a list of time windows built around messages and lets playback jump between them.
 * mergeMessage pads each message into a window and merges overlaps. findAvailableDateTime snaps a
 * time to a window and selects it. nextMessageRange and previousMessageRange step the selection.
 * The selected index is shared state, and every assignment republishes the previous/next
 * availability flags through LiveData.
 */
package com.telvelia.vortex.common.timeline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvelia.vortex.main.message.MessageContent
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.properties.Delegates

open class MessageRangeControl : ViewModel() {
    var messageRanges: MutableLiveData<List<MessageRange>> = MutableLiveData(mutableListOf())
    var eventOnlyMode: MutableLiveData<Boolean> = MutableLiveData(false)

    var hasPreviousMessageRange: MutableLiveData<Boolean> = MutableLiveData(false)
    var hasNextMessageRange: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Each assignment, even of the same value, rewrites both flags on the main thread; higher
     * indexes count as previous, so with 3 ranges index 0 gives previous true and next false.
     */
    open var currentIndex: Int? by Delegates.observable<Int?>(null) { _, _, index ->
            if (index == null) {
                hasPreviousMessageRange.value = false
                hasNextMessageRange.value = false
            } else {
                hasPreviousMessageRange.value = index < messageRanges.value!!.size - 1
                hasNextMessageRange.value = index > 0
            }
        }

    /**
     * Scans from index 0 and returns the first range whose start plus 3 s is strictly before the
     * instant, or a null pair.
     */
    private fun findPreviousMessageRange(instant: Instant): Pair<Int?, MessageRange?> {
        messageRanges.value!!.forEachIndexed { index, messageRange ->
            if (instant.isAfter(messageRange.startDateTime.plusSeconds(JUMP_PREVIOUS_OFFSET.seconds))
            ) return Pair(index, messageRange)
        }
        return Pair(null, null)
    }

    open fun findAvailableDateTime(dateTime: Instant): Instant {
        var availableDateTime = dateTime
        // Outside event-only mode, or with no ranges, the time passes through unchanged and the
        // selection is untouched. With starts [100 s, 50 s] and a query at 60 s, index 0 fails
        // because 60 is not after 103, index 1 passes, and 50 s is returned with index 1 selected.
        if (eventOnlyMode.value!! && messageRanges.value!!.isNotEmpty()) {
            var (index, range) = findPreviousMessageRange(availableDateTime)
            if (range == null) {
                range = messageRanges.value!!.last()
                index = messageRanges.value!!.size - 1
            }
            currentIndex = index
            availableDateTime = range.startDateTime
        }
        return availableDateTime
    }

    /**
     * True once the query reaches or passes the selected range's end; false when nothing is
     * selected.
     */
    open fun isMessageRangeReachToEnd(queryDateTime: Instant): Boolean {
        currentIndex?.let { index ->
            val range: MessageRange = messageRanges.value!![index]
            return !queryDateTime.isBefore(range.endDateTime)
        }
        return false
    }

    open fun mergeMessage(messageList: List<MessageContent>, latestRecordingDateTime: Instant = Instant.MAX) {
        val mergedMessageRanges = mutableListOf<MessageRange>()
        messageList.forEach { message ->
            val startDateTime = if (message.startTime == null) {
                // The window starts 4 s before startTime, or before time when startTime is absent,
                // and ends 8 s after time; both are cut to whole seconds.
                message.time.minusSeconds(PRE_PEND_DURATION.seconds).truncatedTo(ChronoUnit.SECONDS)
            } else {
                message.startTime!!.minusSeconds(PRE_PEND_DURATION.seconds).truncatedTo(ChronoUnit.SECONDS)
            }
            val endDateTime = message.time.plusSeconds(POST_PEND_DURATION.seconds).truncatedTo(ChronoUnit.SECONDS)
            if (endDateTime <= latestRecordingDateTime) {
                if (mergedMessageRanges.isEmpty()) {
                    mergedMessageRanges.add(MessageRange(startDateTime, endDateTime))
                } else {
                    val prevRange = mergedMessageRanges.last()
                    // Only the last range is checked, and an overlap moves its start back while
                    // its end stays. For example, time 20 s gives 16 to 28 s, then time 10 s gives
                    // 6 to 18 s; since 18 ≥ 16, the range becomes 6 to 28 s.
                    if (endDateTime >= prevRange.startDateTime) {
                        prevRange.startDateTime = startDateTime
                    } else {
                        mergedMessageRanges.add(MessageRange(startDateTime, endDateTime))
                    }
                }
            }
        }
        if (currentIndex != null) {
            // Must run before messageRanges is replaced, because currentIndex points into the old
            // list. The selection survives only if a merged range has an equal start and end;
            // otherwise it clears.
            val currentRange = messageRanges.value!![currentIndex!!]
            val findCurrentIndex: Int = mergedMessageRanges.indexOfFirst { range: MessageRange ->
                range == currentRange
            }
            currentIndex = if (findCurrentIndex == -1) null else findCurrentIndex
        }
        messageRanges.value = mergedMessageRanges
        // Recompute the navigation flags against the merged list size.
        currentIndex = currentIndex
    }

    open fun nextMessageRange(): MessageRange? {
        if (currentIndex != null) {
            // Moves toward index 0 and returns null at index 0 or with no selection.
            if (currentIndex!! - 1 >= 0) {
                val range: MessageRange = messageRanges.value!![currentIndex!! - 1]
                currentIndex = currentIndex!! - 1
                return range
            }
        }
        return null
    }

    open fun previousMessageRange(queryDateTime: Instant): MessageRange? {
        var range: MessageRange? = null
        if (currentIndex != null) {
            range = messageRanges.value!![currentIndex!!]
            // More than 3 s into the selected range, that same range is returned; otherwise the
            // selection steps to index + 1, or null comes back at the last index.
            if (queryDateTime.isAfter(range.startDateTime.plusSeconds(JUMP_PREVIOUS_OFFSET.seconds))) {
                return range
            } else {
                val previousIndex = currentIndex!! + 1
                if (previousIndex >= messageRanges.value!!.size) return null
                range = messageRanges.value!![previousIndex]
                currentIndex = previousIndex
            }
        }
        return range
    }

    companion object {
        private val JUMP_PREVIOUS_OFFSET: Duration = Duration.ofSeconds(3L)
        val PRE_PEND_DURATION: Duration = Duration.ofSeconds(4L)
        private val POST_PEND_DURATION: Duration = Duration.ofSeconds(8L)
    }
}
