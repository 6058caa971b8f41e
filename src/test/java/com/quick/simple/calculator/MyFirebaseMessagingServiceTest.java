/*
 * Checks, under Robolectric, that the messaging service keeps only plain string extras as the
 * message's data map. Keys prefixed "google." or "gcm.", the routing keys from, collapse_key and
 * message_type, and the int extra are all dropped. A new token must then leave a fixed log message
 * under the "FirstActivity" tag.
 */
package com.quick.simple.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import v4.ReceivedMessage;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void onlyPlainStringExtrasBecomeTheDataMapAndTokensAreLogged() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle extras = new Bundle();
        extras.putString("google.x", "1");
        extras.putString("gcm.n.e", "1");
        extras.putString("from", "sender");
        extras.putString("collapse_key", "key");
        extras.putString("message_type", "gcm");
        extras.putInt("count", 3);
        extras.putString("title", "Hello");
        extras.putString("body", "World");
        ReceivedMessage message = new ReceivedMessage(extras);
        service.onMessageReceived(message);
        Map<String, String> expected = new HashMap<>();
        expected.put("title", "Hello");
        expected.put("body", "World");
        // Copying into a HashMap makes equality independent of the map type message.data holds;
        // the map must hold exactly title and body, so any extra that gets through fails the
        // check.
        assertEquals(expected, new HashMap<>(message.data));

        service.onNewToken("secret-token");
        boolean logged = false;
        // The OR across all entries passes if any log item under the tag has exactly this text;
        // only the fixed message is checked, never the token.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirstActivity")) {
            logged |= item.msg.equals("Refreshed token received");
        }
        assertTrue(logged);
    }
}
