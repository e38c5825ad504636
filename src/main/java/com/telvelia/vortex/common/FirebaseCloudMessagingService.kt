/*
 * Receives Firebase Cloud Messaging pushes and hands each message, with this service as context,
 * to NotificationManager.notify; token refreshes are ignored.
 */
package com.telvelia.vortex.common

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseCloudMessagingService: FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        NotificationManager.notify(this, message)
    }

    override fun onNewToken(token: String) {
    }
}
