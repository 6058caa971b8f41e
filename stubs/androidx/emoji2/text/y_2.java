// Stands in for Firebase Remote Config's settings builder, under the short name the app uses:
// a is the fetch timeout, b the minimum fetch interval, both in seconds.
package androidx.emoji2.text;

public final class y_2 {
    public long a;
    public long b;
}
