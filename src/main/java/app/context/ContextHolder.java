/*
 * Pairs a ContextHelper with a raw HashMap cache that starts empty; the Context argument is not
 * kept.
 */
package app.context;

import android.content.Context;

import java.util.HashMap;

import app.helper.ContextHelper;

public final class ContextHolder {
    public final HashMap cache = new HashMap();
    public final ContextHelper helper;

    public ContextHolder(Context context, ContextHelper helper) {
        this.helper = helper;
    }
}
