// Stands in for Play Core's AppUpdateInfo, under the short name the app uses: a is the update
// availability (2 = available), a(options) the intent starting that update flow (none here), h
// whether the flow was started.
package z3;

import android.app.PendingIntent;

public final class a_2 {
    public int a;
    public boolean h;

    public PendingIntent a(j_2 options) {
        return null;
    }
}
