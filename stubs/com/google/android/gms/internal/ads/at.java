// Stands in for the Google Mobile Ads SDK's internal parsable byte array, under the short name the
// app uses: j(n) skips n bytes, v() reads the next unsigned byte.
package com.google.android.gms.internal.ads;

public final class at {
    public final byte[] data;
    public int position;

    public at(byte[] data) {
        this.data = data;
    }

    public void j(int count) {
        position += count;
    }

    public int v() {
        return data[position++] & 0xFF;
    }
}
