/*
 * Single-method interface for passing a CodecInfo to a listener.
 */
package app.consent;

public interface CodecListener {
    void onCodecReady(CodecInfo codecInfo);
}
