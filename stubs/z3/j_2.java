// Stands in for Play Core's AppUpdateOptions, under the short name the app uses: a() gives the
// options of an immediate update.
package z3;

public final class j_2 {
    public static j_2 a() {
        return new j_2();
    }
}
