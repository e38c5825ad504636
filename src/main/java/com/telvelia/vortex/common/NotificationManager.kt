/*
 * Posts Android notifications for Firebase push messages and for an NVR setup prompt. Every public
 * method first calls setup, which creates the single channel and caches the system manager, so the
 * channel exists before any notify. For a push, buildNotification turns the data map into either a
 * MessageDetail or an AccessControlDetail and looks up the MessageType by key. It wraps them in a
 * PushMessageInfo inside an Intent for WelcomeActivity, and an unmatched type posts nothing. Each
 * notification gets a random Int id, which also serves as its PendingIntent request code.
 */
package com.telvelia.vortex.common

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.amplifyframework.datastore.generated.model.AccessControlWebhookEvent
import com.amplifyframework.datastore.generated.model.DeviceCompositeType
import com.amplifyframework.datastore.generated.model.MessageItem
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.telvelia.vortex.R
import com.telvelia.vortex.WelcomeActivity
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.main.message.AccessControlDetail
import com.telvelia.vortex.main.message.MessageContent
import com.telvelia.vortex.main.message.MessageDetail
import com.telvelia.vortex.main.message.MessageType
import com.telvelia.vortex.main.message.PushMessageInfo
import java.util.UUID

class NotificationManager {
    companion object {
        /**
         * Used both when creating the channel and in every builder, so the two must match.
         */
        private const val NOTIFICATION_CHANNEL_ID = "0"

        /**
         * Stays null until the first setup call, then holds the same instance for all later calls.
         */
        private var mNotificationManager: android.app.NotificationManager? = null

        /**
         * Parses the "source" JSON with Gson and copies the other data entries into builder
         * fields. A missing messageTypeId becomes "", and a missing localtime or starttime becomes
         * null.
         */
        private fun toMessageItem(message: RemoteMessage): MessageItem {
            val source =
                Gson().fromJson(
                    message.data["source"],
                    DeviceCompositeType::class.java
                )

            return MessageItem
                .builder()
                .source(source)
                .eventId(message.data["eventID"])
                .time(message.data["time"]!!.toDouble())
                .type(message.data["type"])
                .messageTypeId(message.data["messageTypeId"] ?: "")
                .name(message.data["name"])
                .localtime(message.data["localtime"]?.toDouble())
                .starttime(message.data["starttime"]?.toDouble())
                .thumbnails3key(message.data["thumbnailS3Key"])
                .build()
        }

        /**
         * Returns null when the message type matches no MessageType key; event_id becomes the
         * PendingIntent request code.
         */
        private fun buildNotification(
            context: Context,
            message: RemoteMessage,
            event_id: Int
        ): Notification? {
            val title = message.data["title"]
            val accessControlMessage = message.data["accessControlMessage"]
            var messageType = ""
            var messageDetail: MessageDetail? = null
            var accessControlDetails = emptyList<AccessControlDetail>()

            // A regular push, with no accessControlMessage, takes its type from the "type" entry
            // and fills messageDetail.
            if (accessControlMessage == null) {
                val messageItem = toMessageItem(message)
                messageType = messageItem.type
                val messageContent = MessageContent(context, messageItem)
                messageDetail = MessageDetail(messageContent)
            }
            // An access-control push takes its type from the parsed event's eventType name; here
            // messageDetail stays null and one AccessControlDetail is sent.
            if (accessControlMessage != null) {
                val gson = Gson()
                val message =
                    gson.fromJson(accessControlMessage, AccessControlWebhookEvent::class.java)
                val detail = AccessControlDetail(MessageContent(context, message))
                messageType = message.eventType.name
                accessControlDetails = listOf(detail)
            }

            val intent = Intent(context, WelcomeActivity::class.java)
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // drops the existing task so the app reopens at WelcomeActivity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val bundle = Bundle()
            // If no MessageType key equals messageType, the method returns null before any
            // PendingIntent is made, and notify posts nothing.
            val type = MessageType.values().find { messageType == it.key } ?: return null
            bundle.putParcelable(
                IntentParam.pushNotificationInfo,
                PushMessageInfo(
                    type,
                    messageDetail,
                    accessControlDetails
                )
            )
            intent.putExtras(bundle)

            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(context, event_id, intent, PendingIntent.FLAG_IMMUTABLE)

            return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setColorized(true)
                .setSmallIcon(R.drawable.notification)
                .setColor(context.getColor(R.color.notification))
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .build()
        }

        /**
         * Creates the channel with IMPORTANCE_HIGH and no badge, only on the first call; later
         * calls return the cached manager.
         */
        fun setup(context: Context): android.app.NotificationManager {
            if (mNotificationManager == null) {
                val manager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                val channel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "Notification",
                    android.app.NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = "Notification description"
                channel.setShowBadge(false)
                manager.createNotificationChannel(channel)
                mNotificationManager = manager
            }
            // Safe to unwrap, because the branch above sets the field whenever it was null.
            return mNotificationManager!!
        }

        fun cancelAll(context: Context) {
            val manager = setup(context)
            manager.cancelAll()
        }

        fun notify(context: Context, message: RemoteMessage) {
            val manager = setup(context)

            // The hash of a random UUID serves as both the notification id and the request code;
            // distinct ids make each push a separate notification rather than replacing the last
            // one.
            val event_id = UUID.randomUUID().hashCode()
            val notification = buildNotification(context, message, event_id) ?: return
            manager.notify(event_id, notification)
        }

        /**
         * Posts a prompt that opens NVR management through DataSelectActivity.StartNVRManagement's
         * intent.
         */
        fun notifyNVRNeedWizard(context: Context) {
            val manager = setup(context)
            val event_id = UUID.randomUUID().hashCode()

            fun buildNVRWizardNotification(): Notification {
                val notificationTitle = context.getString(R.string.nvr_setup_notify)
                var intent =
                    DataSelectActivity.StartNVRManagement().createIntent(context, Unit)
                // Only NEW_TASK is set here, without CLEAR_TASK, so an existing task is kept
                // rather than cleared.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                val pendingIntent: PendingIntent =
                    PendingIntent.getActivity(
                        context,
                        event_id,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

                return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setColorized(true)
                    .setSmallIcon(R.drawable.notification)
                    .setColor(context.getColor(R.color.notification))
                    .setContentTitle(notificationTitle)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .build()
            }

            val notification: Notification = buildNVRWizardNotification()
            manager.notify(event_id, notification)
        }
    }
}
