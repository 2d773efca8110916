package com.privalio.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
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

import g.a.d0.g_2

import n.a.a

class FirebaseMessageService : FirebaseMessagingService() {

    private fun saveSelectedBikeId(bikeId: Int) {
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putInt("selected_bike_id", bikeId)
                .apply()
    }

    /**
     * Unknown types give null, so the caller shows notification.message as sent.
     */
    private fun getNotificationStringRes(notification: Notification): Int? {
        return when (notification.type) {
            NotificationTypes.powerCut -> R.string.powercut
            NotificationTypes.lowBattery -> R.string.lowbattery
            NotificationTypes.displacement -> R.string.displacement
            NotificationTypes.drop -> R.string.drop
            NotificationTypes.highSpeed -> R.string.highspeed
            NotificationTypes.noConnection -> R.string.noconnection
            NotificationTypes.service -> R.string.service
            NotificationTypes.isCharging -> R.string.ischarging
            NotificationTypes.notCharging -> R.string.notcharging
            NotificationTypes.geofenceIn -> R.string.geofence_in
            NotificationTypes.geofenceOut -> R.string.geofence_out
            NotificationTypes.freeFall -> R.string.freefall
            NotificationTypes.batteryDegraded -> R.string.batterydegraded
            NotificationTypes.batteryWarning -> R.string.batterywarning
            NotificationTypes.moving -> R.string.moving
            NotificationTypes.motion -> R.string.motion
            NotificationTypes.inviteRequested -> R.string.inviterequested
            NotificationTypes.inviteAccepted -> R.string.inviteaccepted
            NotificationTypes.addedAsEmergencyContact -> R.string.added_as_emergency_contact
            NotificationTypes.crescentSolidUpsellReminder -> R.string.crescent_solid_upsell_reminder
            NotificationTypes.qwicUpsellReminder -> R.string.qwic_upsell_reminder
            NotificationTypes.crescentInsuranceOffer -> R.string.crescent_insurance_offer
            NotificationTypes.dutchIdUpsellReminder -> R.string.dutchid_upsell_reminder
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
        val disposable = notificationParser.parseNotification(remoteMessage).subscribe(
            g_2<Notification> {
                // Silent messages post their event and are still shown, as showNotification runs
                // in both branches.
                if (it.type.contains("silent")) {
                    it.event?.let { event ->
                        EventKeyPoster.postEventForKey(event)
                    }
                } else {
                    a.a("📧, FirebaseMessageService: sending Notification")
                }

                showNotification(this, it)
            }, ThrowableLogger
        )
        // The subscription is kept in the shared store so it can be disposed with the others;
        // parse errors go to ThrowableLogger only.
        AppStore.disposables.b(disposable)
    }

    private fun postNotification(notification: Notification) {
        // Listeners for "notification_receiver" are told before anything is shown.
        val sendIntent = Intent("notification_receiver")
        sendIntent.putExtra("notification_receiver_action", true)
        this.sendBroadcast(sendIntent)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("notificationId", notification.id)
        if (notification.type == NotificationTypes.inviteRequested) {
            intent.putExtra("move_to_action", "friends_view")
            // A bikeId of 0 means there is no bike; otherwise the bike is also saved as the
            // selected one.
            if (notification.bikeId != 0) {
                intent.putExtra("bike_id", notification.bikeId)
                saveSelectedBikeId(notification.bikeId)
            }
        } else {
            when {
                // Only "eculockedmotion" opens the digital lock view; every other event opens the
                // activity view.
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

        val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)

        val channelId = getString(R.string.default_notification_channel_id)

        a.a("📧, FirebaseMessageService: ${getNotificationStringRes(notification)}")

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.k(getString(R.string.app_full_name))
        // With a known type, arguments are formatted into the string; empty arguments give the
        // plain string, and null arguments fall back to the message.
        notificationBuilder.j(
            getNotificationStringRes(notification)?.let { stringRes ->
                notification.arguments?.let {
                    if (it.isNotEmpty()) {
                        a.a("📧, FirebaseMessageService: has arguments")
                        String.format(getString(stringRes), *it)
                    } else {
                        getString(stringRes)
                    }
                }
            } ?: notification.message
        )
        notificationBuilder.f(true)
            .p(true)
            .o("Bikes")
            .setStyle(NotificationCompat.BigTextStyle().g(getNotificationStringRes(notification)?.let { stringRes ->
                notification.arguments?.let {
                    if (it.isNotEmpty()) {
                        a.a("📧, FirebaseMessageService: has arguments")
                        String.format(getString(stringRes), *it)
                    } else {
                        getString(stringRes)
                    }
                } } ?: notification.message ))
            .h(d.i.e.a.d(this, R.color.notificationIcon))
            .w(R.drawable.icon_notification)
            .i(pendingIntent)

        // A second notification is built with the same text, icon, colour and tap action.
        val publicNotificationBuilder = NotificationCompat.Builder(this, channelId)
        publicNotificationBuilder.k(getString(R.string.app_full_name))
        publicNotificationBuilder.setStyle(
            NotificationCompat.BigTextStyle()
                .g(
                    getNotificationStringRes(notification)?.let { stringRes ->
                        notification.arguments?.let {
                            if (it.isNotEmpty()) {
                                a.a("📧, FirebaseMessageService: has arguments")
                                String.format(getString(stringRes), *it)
                            } else {
                                getString(stringRes)
                            }
                        }
                    } ?: notification.message
                )
        )
        publicNotificationBuilder.l(3)
        publicNotificationBuilder.j(
            getNotificationStringRes(notification)?.let { stringRes ->
                notification.arguments?.let {
                    if (it.isNotEmpty()) {
                        a.a("📧, FirebaseMessageService: has arguments")
                        String.format(getString(stringRes), *it)
                    } else {
                        getString(stringRes)
                    }
                }
            } ?: notification.message
        )
            .f(true)
            .o("Bikes")
            .h(d.i.e.a.d(this, R.color.notificationIcon))
            .w(R.drawable.icon_notification)
            .i(pendingIntent)

        // Channels only exist from Android O on; the channel is created before either notification
        // is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val priority = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, "default channel", priority)
            notificationManager.createNotificationChannel(channel)
            publicNotificationBuilder.g(channelId)
        }

        try {
            // The first notification always uses id 0, so each one replaces the last; the second
            // uses the notification's own id.
            notificationManager.notify(0, notificationBuilder.b())
            notificationManager.notify(notification.id.toInt(), publicNotificationBuilder.b())
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the current messaging token and stores it in the preferences.
     */
    override fun q(refreshedToken: String) {
        super.q(refreshedToken)
        val firebaseMessaging = FirebaseMessaging.getInstance()
        // The value stored is the token given to the success listener, not refreshedToken; if that
        // call fails, nothing is stored.
        firebaseMessaging.i().g(OnSuccessListener<String> { token ->
            PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putString("fcmtoken", token).apply()
        })
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        a.a("📧, FirebaseMessageService : Message received")
        // A missing "user_found" flag counts as signed out, and the message is dropped after
        // logging.
        val isUserSignedIn = PreferenceManager.getDefaultSharedPreferences(baseContext).getBoolean("user_found", false)

        if (isUserSignedIn) {
            handleRemoteMessage(remoteMessage)
        } else {
        // User is offline
            a.a("📧, FirebaseMessageService : Message not sent due to offline user")
        }
    }

    companion object {

        /**
         * Posts the notification in the notification center of the device.
         * @param service the service that posts it
         * @param notification the notification to show
         */
        fun showNotification(service: FirebaseMessageService, notification: Notification) {
            // Lets code outside the service post through its private method.
            service.postNotification(notification)
        }
    }
}
