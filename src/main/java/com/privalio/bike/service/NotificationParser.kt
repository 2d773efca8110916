/*
 * Turns a cloud-messaging message's data into a Notification, and registers a device token for
 * such messages. parseNotification copies the string data map into a JSONObject and reads the
 * text, type tag and arguments, id, event and bike id from it. It emits the result once, or emits
 * nothing when the message has no data or a field is malformed.
 */
package com.privalio.bike.service

import com.privalio.api.config.KitConfig
import com.privalio.ctkit.sdk.data.Device
import com.privalio.ctkit.sdk.data.Notification
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject

class NotificationParser {

    /**
     * Removes every double quote, not only the outer ones, so a value sent as "42" with its quotes
     * becomes 42.
     */
    private fun stripQuotes(input: String): String {
        return input.replace("\"", "")
    }


    fun parseNotification(remoteMessage: RemoteMessage): Observable<Notification> {
        if (remoteMessage.data.isNotEmpty()) {
            try {
                val notification = Notification()

                var message: JSONObject
                val json = remoteMessage.data
                message = JSONObject(json)

                // Only the first of default, message and body_loc_key that is present is used.
                // With body_loc_key the text stays null, and the notification gets a type tag and
                // arguments instead.
                var text: String? = null
                if (message.has("default")) {
                    text = stripQuotes(message.getString("default"))
                } else if (message.has("message")) {
                    text = stripQuotes(message.getString("message"))
                } else if (message.has("body_loc_key")) {
                    val type = object : TypeToken<Array<String>>() {}.type
                    val tag = stripQuotes(message.getString("body_loc_key"))
                    // A missing or malformed body_loc_args only prints a stack trace; the type tag
                    // is still set, without arguments.
                    try {
                        notification.setArguments(Gson().fromJson<Array<Any>>(message.getString("body_loc_args"), type))
                    } catch (ex: JsonSyntaxException) {
                        ex.printStackTrace()
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }

                    notification.setType(tag)
                }

                if (message.has("id")) {
                    notification.setId(stripQuotes(message.getString("id")).toLong())
                }

                if (message.has("event")) {
                    notification.setEvent(stripQuotes(message.getString("event")))
                }

                if (message.has("bike_id")) {
                    // getInt also accepts a numeric string such as "7", which is how values arrive
                    // from the string map.
                    notification.setBikeId(message.getInt("bike_id"))
                }

                notification.setMessage(text)

                return Observable.just(notification)
            } catch (e: JSONException) {
            }

        }

        // Reached when there is no data or after a JSONException, so callers see no emission
        // rather than an error.
        return Observable.empty()
    }

    fun registerDevice(deviceToken: String): Observable<Device> {
        val device = Device(deviceToken)
        return KitConfig.getRestCalls().registerDeviceForCloudMessaging(device)
    }
}
