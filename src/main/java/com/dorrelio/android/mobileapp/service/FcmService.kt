/*
 * Receives Firebase Cloud Messaging pushes, turns each data payload into a local notification, and
 * stores refreshed tokens through FcmServiceManager. onCreate must run first: it fills the
 * lateinit fields and, on API 26+, creates the one general channel that every notification posts
 * to. Each message goes to buildNotification, which reads type, title and body from the data map.
 * Depending on the type, it picks the tap intent, may hide the notification, and for conversations
 * sends a local broadcast and adds a group summary.
 */
package com.dorrelio.android.mobileapp.service

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.BookTipFragment
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.chat.ChatFragment
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.dialog.NotificationDialogFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get

class FcmService : FirebaseMessagingService() {

    /**
     * Resolved from Koin on first use, which is normally onCreate; SYNCHRONIZED makes sure that
     * concurrent first access creates only one instance.
     */
    private val serviceManager: FcmServiceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FcmServiceManager>()
    }

    /**
     * These three are assigned in onCreate, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var broadcaster: LocalBroadcastManager
    private lateinit var notificationManager: NotificationManager
    private lateinit var defaultSoundUri: Uri

    override fun onCreate() {
        super.onCreate()

        broadcaster = LocalBroadcastManager.getInstance(this)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Must be set before setupNotificationChannels, because the channel reads it as well as
        // every builder.
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Read the stored fcm token
        serviceManager.getFcmToken()

        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannels()
        }

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        debugLog(FCM_TAG, "Got message: $remoteMessage")
        debugLog(FCM_TAG, "From: ${remoteMessage.from}")
        debugLog(FCM_TAG, "Data: ${remoteMessage.data}")

        buildNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        debugLog(FCM_TAG, "Refreshed token: $token")

        // Save the new token
        serviceManager.saveFcmToken(token)
    }

    private fun buildNotification(message: RemoteMessage) {
        // A random id in 0 until 60000000 lets each message get its own notification instead of
        // replacing the previous one.
        val notificationId = Random().nextInt(60000000)
        // Default tap target, which relaunches AppActivity; the branches below may replace it.
        var contentIntent: PendingIntent = getContentIntent(Intent(this, AppActivity::class.java))
        var showNotification = true
        var groupNotification: Notification? = null

        val builder = NotificationCompat.Builder(this, GENERAL_CHANNEL_ID)

        // Missing keys become empty strings, so an absent or unknown type matches no branch and
        // shows with the default intent.
        val type = message.data["type"] ?: ""
        val title = message.data["title"] ?: ""
        val body = message.data["body"] ?: ""

        when (type) {
            TIP_TYPE -> {
                // Skip the notification while the user is on the running tour screen
                showNotification = serviceManager.getCurrentDestinationId() != R.id.runningTourFragment
                // Without a ref, the tip notification keeps the AppActivity intent.
                message.data["ref"]?.let {
                    contentIntent = BookTipFragment.createPendingIntent(this, it)
                }
            }
            CONVERSATION_TYPE -> {
                val refNumber = message.data["ref"]

                // convert receive messageId to Long Type
                val messageId = message.data["messageId"]?.toLong()

                // A non-numeric messageId makes toLong above throw NumberFormatException. If ref
                // or messageId is missing, the notification gets no group, broadcast or summary,
                // and it opens AppActivity.
                if (refNumber != null && messageId != null) {
                    // Group conversation notifications by ref number
                    builder.setGroup(refNumber)

                    // Don't show the notification if the chat is open
                    showNotification = !serviceManager.isChatActivated(refNumber)
                    contentIntent = ChatFragment.createPendingIntent(this, refNumber)

                    // Update message on chat fragment
                    val messageIntent = Intent(MESSAGE_ACTION)
                    messageIntent.putExtra(REF_NUMBER, refNumber)
                    messageIntent.putExtra(MESSAGE_ID, messageId)
                    // Sent even when the notification is hidden, so a receiver of MESSAGE_ACTION
                    // still gets REF_NUMBER and MESSAGE_ID.
                    broadcaster.sendBroadcast(messageIntent)

                    // Create conversation grouped summary notification
                    groupNotification = prepareGroupNotification(
                        groupKey = refNumber,
                        contentIntent = contentIntent
                    )
                }
            }
            // bid must parse as a Long. The type is passed on as received, either "review" or
            // "no_show".
            REVIEW_TYPE, NO_SHOW_TYPE -> {
                message.data["bid"]?.let {
                    contentIntent = NotificationDialogFragment.createPendingIntent(
                        this,
                        it.toLong(),
                        type
                    )
                }
            }
        }

        // Finally create the notification and show to the user
        builder
            .setContentIntent(contentIntent)
            .setSmallIcon(R.drawable.ic_logo)
            .setSound(defaultSoundUri)
            .setColor(ContextCompat.getColor(this, R.color.colorAccent))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(100, 200))

        // When this is false, nothing is posted, not even the summary, but the conversation
        // broadcast has already been sent.
        if (showNotification) {
            notificationManager.notify(notificationId, builder.build())
            // Show group summary notification if is not null
            groupNotification?.let {
                // The summary always uses id 0, so each new summary replaces the last one posted,
                // whatever its group.
                notificationManager.notify(0, it)
            }
        }
    }

    /**
     * On API 26+, sound, vibration and importance come from this channel rather than from the
     * builder calls. Creating an existing channel id again leaves those settings unchanged.
     */
    @TargetApi(26)
    private fun setupNotificationChannels() {
        val genChannelName = getString(R.string.app_general_channel_name)
        val genChannelDescription = getString(R.string.app_general_channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH

        val genChannel = NotificationChannel(
            GENERAL_CHANNEL_ID,
            genChannelName,
            importance
        ).apply {
            description = genChannelDescription
            enableLights(true)
            lightColor = Color.RED
            enableVibration(true)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .build()

            setSound(defaultSoundUri, audioAttributes)
        }

        notificationManager.createNotificationChannel(genChannel)
    }

    /** Prepare the group summary notification. */
    private fun prepareGroupNotification(
        groupKey: String,
        contentIntent: PendingIntent
    ): Notification {
        // Has no title or text. setGroupSummary makes it the collapsed header for notifications
        // that share groupKey.
        val downloadedGroup = NotificationCompat.Builder(this, GENERAL_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentIntent(contentIntent)
            .setGroup(groupKey)
            .setAutoCancel(true)
            .setGroupSummary(true)
            .build()

        return downloadedGroup
    }

    /** Create intent that is called to the user when opens the notification.*/
    private fun Context.getContentIntent(intent: Intent): PendingIntent {
        with(intent) {
            // NEW_TASK is needed because the activity is started from a service context, and
            // CLEAR_TASK discards the existing back stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this intent and
        // updates its extras. A mutability flag such as FLAG_IMMUTABLE is mandatory when targeting
        // API 31+.
        return PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        const val FCM_TAG = "FCM"
        // notification types
        private const val TIP_TYPE = "tips"
        /**
         * These strings are compared against the payload's "type" value; review and no_show share
         * one branch.
         */
        private const val NO_SHOW_TYPE = "no_show"
        private const val REVIEW_TYPE = "review"
        private const val CONVERSATION_TYPE = "conversation"

        const val GENERAL_CHANNEL_ID = "GenChannel1"

        const val MESSAGE_ACTION = "message_action"
        const val NOTIFICATION_ACTION = "notification_action"
        const val REF_NUMBER = "ref_number"
        const val MESSAGE_ID = "message_id"
    }
}
