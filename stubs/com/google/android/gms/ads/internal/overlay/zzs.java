// Stands in for the Google Mobile Ads SDK's ad overlay close button, under the short name the app
// uses: a view with its inner button in s.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class zzs extends FrameLayout {
    public final View s;

    public zzs(Context context) {
        super(context);
        s = new View(context);
        addView(s);
    }
}
