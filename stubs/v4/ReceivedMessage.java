// Stands in for Firebase Cloud Messaging's RemoteMessage: the received extras and, once built,
// their data map.
package v4;

import android.os.Bundle;

import collection.DataMap;

public final class ReceivedMessage {
    public final Bundle bundle;
    public DataMap data;

    public ReceivedMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
