/*
 * Saves each new messaging token under the key fcmtoken in the default shared preferences,
 * replacing the previous value.
 */
package com.privalio.fcm;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseIdService extends FirebaseMessagingService {
	@Override
	public void onNewToken(String s) {
		PreferenceManager
			.getDefaultSharedPreferences(
				getBaseContext())
			.edit()
			.putString("fcmtoken", s)
			.apply();
	}
}
