/*
 * Turns either a MessageItem or an AccessControlWebhookEvent into one display model; each
 * secondary constructor fills only the fields its source provides and leaves the rest at defaults.
 * The lazy properties build storage keys for thumbnails. Regular events use a device lookup by mac
 * and derivant, while access-control events use the first binding device and createdTime. Each
 * lazy value is computed once and cached, so the fields it reads must be set before its first
 * read, which the constructors do.
 */
package com.telvelia.vortex.main.message

import android.content.Context
import androidx.annotation.StringRes
import com.amplifyframework.datastore.generated.model.AccessControlEventType
import com.amplifyframework.datastore.generated.model.AccessControlObjectType
import com.amplifyframework.datastore.generated.model.MessageItem
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toString
import java.time.Instant
import java.time.ZoneOffset

data class MessageContent(val context: Context) {
        /**
         * Set only by the MessageItem constructor; reading it on an access-control instance throws
         * UninitializedPropertyAccessException.
         */
        lateinit var message: MessageItem
        lateinit var type: MessageType
        var ruleName: String = ""
        private var thumbnailS3Key: String = ""
        var mac: String = ""
        var derivant: String = ""
        var messageTypeID: String = ""

        // Access Control Event
        var id: String = ""
        var integrationId: String = ""
        var providerEventType: String = ""
        var actorId: String? = ""
        var actorName: String? = ""
        var actorEmail: String? = ""
        var objectId: String = ""
        var objectName: String = ""
        var createdTime: String = ""
        /**
         * Set only by the webhook constructor, so reading these on a MessageItem instance throws.
         */
        lateinit var eventType: AccessControlEventType
        lateinit var objectType: AccessControlObjectType
        lateinit var time: Instant
        /**
         * Resolved once from mac and derivant, so later changes to those fields do not refresh it.
         */
        val device by lazy {
            DeviceManager.shared().findDeviceByKey(DevicePrimaryKey(mac, derivant))
        }

        /**
         * Slashes become underscores, so a key "a/b.jpg" gives "<thumbnailKey>/a_b.jpg"; null when
         * there is no key or no device is found.
         */
        val pathName by lazy {
                if (thumbnailS3Key.isEmpty()) return@lazy null
                val name = thumbnailS3Key.replace("/", "_").trimIndent()
                device?.let { "${it.thumbnailKey}/$name" }
        }

        /**
         * Unlike pathName, the key keeps its slashes and sits under the event_thumbnail folder.
         */
        val thumbnailFullKey by lazy {
                if (thumbnailS3Key.isEmpty()) return@lazy null
                device?.let { "${it.thumbnailKey}/event_thumbnail/${thumbnailS3Key}" }
        }

        /**
         * Only the first binding device counts. A derivant of "none" is left out, so thingName "T"
         * gives "T/<yyyyMMdd-HHmmss>.jpg" and derivant "2" gives "T/2/<yyyyMMdd-HHmmss>.jpg".
         * createdTime must be ISO-8601 or Instant.parse throws.
         */
        val accessControlPathName by lazy {
                if (bindingDevices == null) return@lazy null
                if (bindingDevices!!.isEmpty()) return@lazy null
                val key = "${bindingDevices!![0].thingName}" +
                        if (bindingDevices!![0].derivant == "none") "" else "/${bindingDevices!![0].derivant}"
                "$key/${Instant.parse(createdTime).toString("yyyyMMdd-HHmmss", ZoneOffset.UTC)}.jpg"
        }

        /**
         * Same device prefix and UTC timestamp as accessControlPathName, placed under the
         * access_control_thumbnail folder.
         */
        val accessControlThumbnailFullKey by lazy {
                if (bindingDevices == null) return@lazy null
                if (bindingDevices!!.isEmpty()) return@lazy null
                val key = "${bindingDevices!![0].thingName}" +
                        if (bindingDevices!![0].derivant == "none") "" else "/${bindingDevices!![0].derivant}"
                key + "/" + "access_control_thumbnail/" +
                        "${Instant.parse(createdTime).toString("yyyyMMdd-HHmmss", ZoneOffset.UTC)}.jpg"
        }

    constructor(context: Context, message: com.amplifyframework.datastore.generated.model.MessageItem): this(context) {
        this.message = message
        // An unknown or null type key falls back to SmartMotion.
        type = MessageType.entries.firstOrNull {
            message.type == it.key
        } ?: MessageType.SmartMotion
        // These five types get a localized label, and every other type uses the message name or
        // "".
        ruleName = when (type) {
            MessageType.AudioDetection -> context.getString(R.string.event_audio_detection)
            MessageType.TamperingDetection -> context.getString(R.string.event_tampering_detection)
            MessageType.DigitalInput -> context.getString(R.string.event_digital_input)
            MessageType.DigitalOutput -> context.getString(R.string.event_digital_output)
            MessageType.PIR -> context.getString(R.string.event_pir)
            else -> message.name ?: ""
        }
        thumbnailS3Key = message.thumbnails3key ?: ""
        // Takes the first 12 characters; a shorter thingName makes subSequence throw, and a null
        // one yields the string "null".
        mac = message.source.thingName?.subSequence(0, 12).toString()
        derivant = message.source.derivant ?: ""
        time = message.time.toLong().toInstant()
        // Falls back to the event time when localtime is missing.
        localTime = Instant.ofEpochMilli((message.localtime ?: message.time).toLong())
        startTime = message.starttime?.let { Instant.ofEpochMilli(it.toLong()) }
        icon = type.placeholder
        eventId = message.eventId
        descriptionTitleRes = type.nameRes
        hint = type.hintInDetailPage
        // The key is built only when both parts are present, otherwise deviceKey stays null.
        if (message.source.thingName != null && message.source.derivant != null) {
                deviceKey = DevicePrimaryKey2(
                    message.source.thingName!!,
                    message.source.derivant!!
                )
        }
        messageTypeID = message.messageTypeId ?: ""
    }

    /**
     * Leaves thumbnailS3Key empty, so pathName and thumbnailFullKey return null for these events.
     */
    constructor(context: Context, message: com.amplifyframework.datastore.generated.model.AccessControlWebhookEvent): this(context) {
        id = message.id
        integrationId = message.integrationId
        eventId = message.eventId.toString()
        eventType = message.eventType
        type = accessEventTypeMapping(message.eventType.name)
        providerEventType = message.providerEventType
        actorId = message.actorId
        actorName = message.actorName
        actorEmail = message.actorEmail
        objectType = message.objectType
        objectId = message.objectId
        objectName = message.objectName
        bindingDevices = message.bindingDevices?.map {
            DevicePrimaryKey2(it.thingName, it.derivant)
        }
        descriptionTitleRes = type.nameRes
        createdTime = message.createdTime
        // createdTime is also kept as text because the access-control key lazies parse it again.
        time = Instant.parse(message.createdTime)
        offset = message.offset
        icon = type.placeholder
    }

    /**
     * These initializers run in the primary constructor, before either secondary constructor body,
     * so they never overwrite values set there.
     */
    var eventId: String? = null
    var bindingDevices: List<DevicePrimaryKey2>?=null
    /**
     * Stays 0 for access-control events, which never set it.
     */
    @StringRes var hint:Int = 0
    var descriptionTitleRes = 0
    /**
     * Filled only from webhook events.
     */
    var offset : Long? =null
    var icon = 0
    var localTime : Instant?=null
    var startTime : Instant?=null
    var deviceKey: DevicePrimaryKey2?=null

    companion object
}
