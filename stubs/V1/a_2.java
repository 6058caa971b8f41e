// Stands in for MPAndroidChart's ColorTemplate, under the short name the app uses: a is a set of
// slice colours.
package V1;

import android.graphics.Color;

public final class a_2 {
    public static final int[] a = {
            Color.rgb(46, 204, 113), Color.rgb(241, 196, 15), Color.rgb(231, 76, 60), Color.rgb(52, 152, 219)
    };
}
