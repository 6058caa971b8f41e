/*
 * Handles Firebase Cloud Messaging callbacks. An incoming message has its data map filled from its
 * bundle once and is then logged, and a refreshed token is only logged.
 */
package com.quick.simple.calculator;

import android.os.BaseBundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import collection.DataMap;

import v4.ReceivedMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(ReceivedMessage remoteMessage) {

        // Build the data map once from the non-reserved string extras.
        if (remoteMessage.data == null) {
            DataMap data = new DataMap();
            BaseBundle bundle = remoteMessage.bundle;
            // Only String values are kept, and reserved keys are skipped, so {title=Hi, from=x}
            // yields {title=Hi}.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, stringValue);
                    }
                }
            }
            // The map is stored on the message, so a later read reuses it instead of rebuilding
            // it.
            remoteMessage.data = data;
        }
        Log.e("FirstActivity", "on msg recieved: " + remoteMessage.data);

    }

    @Override
    public final void onNewToken(String refreshedToken) {

        Log.e("FirstActivity", "Refreshed token received");

    }

}
