/*
 * Holds one message's details as a Parcelable, built from a MessageContent, so it can be passed
 * between Android components. Each read of description looks up the message's device through
 * DeviceManager and assembles label/value rows for display, choosing rows by message type and
 * device type. Times are kept both as Instant and as raw Double values, and the raw values are
 * used only to compute the offset shown next to the local time.
 */
package com.telvelia.vortex.main.message

import android.os.Parcelable
import androidx.annotation.StringRes
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.toString
import kotlinx.parcelize.Parcelize
import java.time.Instant
import java.time.ZoneOffset

@Parcelize
data class MessageDetail(
        var playbackTime: Instant,
        var type: MessageType,
        var thumbnailPathName: String?,
        @StringRes var hint: Int,
        var eventId: String?,
        var mac: String,
        var derivant: String,
        val ruleName: String,
        var time: Instant,
        private var localTime: Instant?,
        private var _localtime: Double?,
        private var _time: Double?,
        var deviceKey: DevicePrimaryKey2?,
        var messageTypeID: String

) : Parcelable {
    // constructor
    constructor(messageContent: MessageContent) : this(
            messageContent.time, messageContent.type, messageContent.pathName, messageContent.hint, messageContent.eventId, messageContent.mac,
            messageContent.derivant, messageContent.ruleName, messageContent.time, messageContent.localTime, messageContent.message.getLocaltime(),
            messageContent.message.getTime(), messageContent.deviceKey, messageContent.messageTypeID
    )

    val description: ArrayList<DescriptionInfo>
        get() {
            val deviceManager = DeviceManager.shared()
            // Returns null when no device matches mac and derivant, and the later name rows then
            // show empty strings.
            val deviceItem = deviceManager.findDeviceByKey(DevicePrimaryKey(mac, derivant))

            return ArrayList<DescriptionInfo>().apply {
                // Rows are added in display order: rule name, device, NVR, site, client time,
                // local time.
                if (MessageType.allDeviceTypeWithNVR.contains(type)) {
                    add(DescriptionInfo(R.string.rule_name, ruleName))
                }
                add(DescriptionInfo(R.string.Device, deviceItem?.name?: ""))
                if (deviceItem?.thingType == DeviceType.nvrchannel) {
                    val nvrItem = deviceManager.findNVR(deviceItem)
                    add(DescriptionInfo(R.string.NVR, nvrItem?.name?: ""))
                }
                // This is also true when deviceItem is null, so a site row with an empty name is
                // still added.
                if (deviceItem?.thingType != DeviceType.nvr) {
                    add(DescriptionInfo(R.string.message_detail_site, deviceManager.findGroupItemByGroupId(deviceItem?.groupId?: "")?.name?: ""))
                }

                val timeStr = time.toString("yyyy/MM/dd HH:mm:ss")
                add(DescriptionInfo(R.string.client_time, timeStr))
                // The local time row appears only for the NVR-related types and the two SD card
                // types.
                if ((MessageType.allDeviceTypeWithNVR + MessageType.SDCardError + MessageType.SDCardLifeExpectancy).contains(type)) {
                    var localtimeStr: String? = null
                    // localTime is formatted at ZoneOffset.UTC, unlike the client time above.
                    localTime?.let{ localTime ->
                        localtimeStr = localTime.toString("yyyy/MM/dd HH:mm:ss", ZoneOffset.UTC)
                    }
                    // Hour offset between the local and the reported time
                    val utcDiff = ((_localtime?.toLong() ?: 0) - (_time?.toLong() ?: 0)) / (1000 * 60 * 60)
                    // The raw values are milliseconds, and integer division truncates toward zero.
                    // For example, 1_700_003_600_000 minus 1_700_000_000_000 gives 3_600_000, so
                    // utcDiff is 1 and the text is +1, while a difference of -5_400_000 gives -1.
                    // A missing raw value counts as 0.
                    val offsetStr = if (utcDiff >= 0) "+" + utcDiff.toString() else utcDiff.toString()
                    val localTimeZone = " (GMT${offsetStr})"
                    add(DescriptionInfo(R.string.local_time, "$localtimeStr$localTimeZone"))
                }
            }
        }
}
