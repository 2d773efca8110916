/*
 * Receives Firebase Cloud Messaging messages and, only while the "user_found" preference is true,
 * parses each one into a Notification through NotificationParser and shows it as a system
 * notification. Messages whose type contains "silent" also have their event posted through
 * EventKeyPoster before they are shown. postNotification sends a "notification_receiver"
 * broadcast, builds a MainActivity intent whose "move_to_action" extra depends on the type and
 * event, and posts two notifications in the "Bikes" group: a summary under id 0 and one under the
 * notification's own id. The text comes from a string resource chosen by type, formatted with the
 * arguments, or else from the raw message. onNewToken stores the current token under "fcmtoken".
 */
package com.privalio.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.privalio.activity.MainActivity
import com.privalio.axa.R
import com.privalio.bike.service.NotificationParser
import com.privalio.ctkit.sdk.data.Notification
import com.privalio.notification.types.NotificationTypes
import com.privalio.store.AppStore
import com.privalio.util.EventKeyPoster
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.functions.Consumer

import timber.log.Timber

class FirebaseMessageService : FirebaseMessagingService() {

    /**
     * Writes under "selected_bike_id" in the default shared preferences; apply() saves in the
     * background, so the caller does not wait for the disk write.
     */
    private fun saveSelectedBikeId(bikeId: Int) {
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putInt("selected_bike_id", bikeId)
                .apply()
    }

    /**
     * Unknown or null types give null, and every text builder in postNotification then falls back
     * to notification.message.
     */
    private fun getNotificationStringRes(notification: Notification): Int? {
        return when (notification.type) {
            NotificationTypes.INSTANCE.powerCut -> R.string.powercut
            NotificationTypes.INSTANCE.lowBattery -> R.string.lowbattery
            NotificationTypes.INSTANCE.displacement -> R.string.displacement
            NotificationTypes.INSTANCE.drop -> R.string.drop
            NotificationTypes.INSTANCE.highSpeed -> R.string.highspeed
            NotificationTypes.INSTANCE.noConnection -> R.string.noconnection
            NotificationTypes.INSTANCE.service -> R.string.service
            NotificationTypes.INSTANCE.isCharging -> R.string.ischarging
            NotificationTypes.INSTANCE.notCharging -> R.string.notcharging
            NotificationTypes.INSTANCE.geofenceIn -> R.string.geofence_in
            NotificationTypes.INSTANCE.geofenceOut -> R.string.geofence_out
            NotificationTypes.INSTANCE.freeFall -> R.string.freefall
            NotificationTypes.INSTANCE.batteryDegraded -> R.string.batterydegraded
            NotificationTypes.INSTANCE.batteryWarning -> R.string.batterywarning
            NotificationTypes.INSTANCE.moving -> R.string.moving
            NotificationTypes.INSTANCE.motion -> R.string.motion
            NotificationTypes.INSTANCE.inviteRequested -> R.string.inviterequested
            NotificationTypes.INSTANCE.inviteAccepted -> R.string.inviteaccepted
            NotificationTypes.INSTANCE.addedAsEmergencyContact -> R.string.added_as_emergency_contact
            NotificationTypes.INSTANCE.solidUpsellReminder -> R.string.crescent_solid_upsell_reminder
            NotificationTypes.INSTANCE.brandUpsellReminder -> R.string.qwic_upsell_reminder
            NotificationTypes.INSTANCE.insuranceOffer -> R.string.crescent_insurance_offer
            NotificationTypes.INSTANCE.bikeIdUpsellReminder -> R.string.dutchid_upsell_reminder
            else -> null
        }
    }

    /*
     *
     * Parses the message and shows it; for silent messages the event is posted as well.
     *
     */
    private fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        val notificationParser = NotificationParser()
        // ThrowableLogger is the error consumer, so a parse failure is logged rather than left
        // unhandled. The subscription is added to AppStore.disposables so it can be disposed
        // elsewhere.
        val disposable = notificationParser.parseNotification(remoteMessage).subscribe(
            Consumer<Notification> {
                // A null type or a null event skips the post. Silent messages are still shown
                // below, the same as every other parsed message.
                if (it.type?.contains("silent") == true) {
                    it.event?.let { event ->
                        EventKeyPoster.postEventForKey(event)
                    }
                } else {
                    Timber.d("📧, FirebaseMessageService: sending Notification")
                }

                // Inside this lambda, this still refers to the service, which showNotification
                // needs in order to reach postNotification.
                showNotification(this, it)
            }, ThrowableLogger
        )
        AppStore.disposables.add(disposable)
    }

    private fun postNotification(notification: Notification) {
        // The broadcast goes out before anything is built, so receivers registered for
        // "notification_receiver" hear about every message that reaches this method.
        val sendIntent = Intent("notification_receiver")
        sendIntent.putExtra("notification_receiver_action", true)
        this.sendBroadcast(sendIntent)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("notificationId", notification.id)
        // Invite requests open "friends_view", the "eculockedmotion" event opens
        // "digital_lock_view", and everything else opens "activity_view". A bikeId of 0 counts as
        // no bike, so neither the extra nor the saved selection is written.
        if (notification.type == NotificationTypes.INSTANCE.inviteRequested) {
            intent.putExtra("move_to_action", "friends_view")
            if (notification.bikeId != 0) {
                intent.putExtra("bike_id", notification.bikeId)
                saveSelectedBikeId(notification.bikeId)
            }
        } else {
            when {
                notification.event != "eculockedmotion" -> {
                    intent.putExtra("move_to_action", "activity_view")
                }
                else -> {
                    intent.putExtra("move_to_action", "digital_lock_view")
                    if (notification.bikeId != 0) {
                        intent.putExtra("bike_id", notification.bikeId)
                        saveSelectedBikeId(notification.bikeId)
                    }
                }
            }
        }

        // The notification id is the request code because PendingIntent matching ignores extras.
        // With one fixed code, a later message would reuse the earlier intent and its
        // "notificationId" and "move_to_action" values.
        val pendingIntent = PendingIntent.getActivity(this, notification.id.toInt(), intent, 0)

        val channelId = getString(R.string.default_notification_channel_id)

        Timber.d("📧, FirebaseMessageService: ${getNotificationStringRes(notification)}")

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.setContentTitle(getString(R.string.app_full_name))
        // The same text expression is repeated for all four fields. With a known type and
        // non-empty arguments, for example lowBattery with ["20"], the result is
        // String.format(getString(R.string.lowbattery), "20"). With null arguments the inner let
        // yields null, so notification.message is shown even though a resource exists.
        notificationBuilder.setContentText(
            getNotificationStringRes(notification)?.let { stringRes ->
                notification.arguments?.let {
                    if (it.isNotEmpty()) {
                        Timber.d("📧, FirebaseMessageService: has arguments")
                        String.format(getString(stringRes), *it)
                    } else {
                        getString(stringRes)
                    }
                }
            } ?: notification.message
        )
        // This builder is the group summary and is posted under the fixed id 0, so each new
        // message replaces the previous summary instead of adding another.
        notificationBuilder.setAutoCancel(true)
            .setGroupSummary(true)
            .setGroup("Bikes")
            .setStyle(NotificationCompat.BigTextStyle().bigText(getNotificationStringRes(notification)?.let { stringRes ->
                notification.arguments?.let {
                    if (it.isNotEmpty()) {
                        Timber.d("📧, FirebaseMessageService: has arguments")
                        String.format(getString(stringRes), *it)
                    } else {
                        getString(stringRes)
                    }
                } } ?: notification.message ))
            .setColor(ContextCompat.getColor(this, R.color.notificationIcon))
            .setSmallIcon(R.drawable.icon_notification)
            .setContentIntent(pendingIntent)

        // This is the per-message notification in the same group. It is posted under the
        // notification's own id, so messages with different ids stack and a repeated id replaces
        // the earlier one.
        val publicNotificationBuilder = NotificationCompat.Builder(this, channelId)
        publicNotificationBuilder.setContentTitle(getString(R.string.app_full_name))
        publicNotificationBuilder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(
                    getNotificationStringRes(notification)?.let { stringRes ->
                        notification.arguments?.let {
                            if (it.isNotEmpty()) {
                                Timber.d("📧, FirebaseMessageService: has arguments")
                                String.format(getString(stringRes), *it)
                            } else {
                                getString(stringRes)
                            }
                        }
                    } ?: notification.message
                )
        )
        publicNotificationBuilder.setDefaults(3)
        publicNotificationBuilder.setContentText(
            getNotificationStringRes(notification)?.let { stringRes ->
                notification.arguments?.let {
                    if (it.isNotEmpty()) {
                        Timber.d("📧, FirebaseMessageService: has arguments")
                        String.format(getString(stringRes), *it)
                    } else {
                        getString(stringRes)
                    }
                }
            } ?: notification.message
        )
            .setAutoCancel(true)
            .setGroup("Bikes")
            .setColor(ContextCompat.getColor(this, R.color.notificationIcon))
            .setSmallIcon(R.drawable.icon_notification)
            .setContentIntent(pendingIntent)

        // From API 26 a notification is only shown on an existing channel. The summary builder
        // already names channelId in its constructor, and both builders share it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val priority = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, "default channel", priority)
            notificationManager.createNotificationChannel(channel)
            publicNotificationBuilder.setChannelId(channelId)
        }

        // A SecurityException from the notification manager is caught and printed, so a refused
        // post does not end the service.
        try {
            notificationManager.notify(0, notificationBuilder.build())
            notificationManager.notify(notification.id.toInt(), publicNotificationBuilder.build())
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the current messaging token and stores it in the preferences.
     */
    override fun onNewToken(refreshedToken: String) {
        // The refreshedToken parameter is not stored. The token is queried again and written only
        // when the task succeeds, and a failure is not handled.
        super.onNewToken(refreshedToken)
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.token.addOnSuccessListener(OnSuccessListener<String> { token ->
            PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putString("fcmtoken", token).apply()
        })
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("📧, FirebaseMessageService : Message received")
        // The flag defaults to false, so any message that arrives before it is set is only logged
        // and then dropped.
        val isUserSignedIn = PreferenceManager.getDefaultSharedPreferences(baseContext).getBoolean("user_found", false)

        if (isUserSignedIn) {
            handleRemoteMessage(remoteMessage)
        } else {
        // User is offline
            Timber.d("📧, FirebaseMessageService : Message not sent due to offline user")
        }
    }

    companion object {

        /**
         * Posts the notification in the notification center of the device.
         * @param service the service that posts it
         * @param notification the notification to show
         */
        fun showNotification(service: FirebaseMessageService, notification: Notification) {
            // Routes to the private postNotification of the given service instance.
            service.postNotification(notification)
        }
    }
}
