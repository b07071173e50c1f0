/*
 * Sends incoming FCM messages and token refreshes through Pinpoint. Each message is logged and
 * counted as an analytics event. It is then handed to Pinpoint's notification client with an added
 * icon key. When Pinpoint reports that the app is in the foreground, the message data is
 * rebroadcast within the app without the icon key. Both injected fields must be set before either
 * callback runs.
 */
package greg.io.care_app_android

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationClient
import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationDetails
import com.google.firebase.messaging.RemoteMessage
import app.async.BaseMessagingService
import java.util.HashMap
import javax.inject.Inject
import timber.log.Timber

class PushListenerService : BaseMessagingService() {

    @Inject
    lateinit var pinpointManager: PinpointManager
    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.d("Received message: ${remoteMessage.data}")
        // Use the app's own icon for Pinpoint notifications
        val bundle = mutableMapOf<String, String>().apply {
            // The message data is copied first, so the icon entry overwrites any value the message
            // sent under that key.
            putAll(remoteMessage.data).also {
                this["pinpoint.notification.icon"] = "ic_greg_logo_white"
            }
        }
        analytics.logEventWithoutProperties(AnalyticsEvent.PUSH_NOTIFICATION_RECEIVED)
        // If notificationClient is null, result is null and matches neither branch below, so
        // nothing is broadcast.
        val result = pinpointManager.notificationClient?.handleNotificationReceived(
            NotificationDetails.builder()
                .from(remoteMessage.from)
                .mapData(bundle)
                .intentAction("com.amazonaws.intent.fcm.NOTIFICATION_OPEN")
                .build()
        )

        // Only APP_IN_FOREGROUND leads to any action; NOT_HANDLED and every other result end the
        // method.
        if (result == NotificationClient.PushResult.NOT_HANDLED) {
        } else if (result == NotificationClient.PushResult.APP_IN_FOREGROUND) {
            // The data is copied into a HashMap so it can go into the intent as a Serializable
            // extra.
            val cppData = HashMap(remoteMessage.data)
            val from = remoteMessage.from

            val intent = Intent("push-notification").apply {
                putExtra("from", from)
                putExtra("data", cppData)
            }
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(intent)
        }
    }

    // Register device to be handled by Pinpoint
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("Registering push notifications token: $token")
        pinpointManager.notificationClient.registerDeviceToken(token)
    }

}
