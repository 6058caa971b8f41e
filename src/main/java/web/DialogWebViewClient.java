/*
 * A WebViewClient that loads every navigation URL in the same WebView and returns true to mark it
 * handled. kind and owner are stored but never read.
 */
package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a web page dialog inside the dialog's WebView. Kind 2 belongs to SplashTwo,
 * kind 3 to the settings screen; both behave the same.
 */
public final class DialogWebViewClient extends WebViewClient {
    public final int kind;
    public final Object owner;

    public DialogWebViewClient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true stops the WebView's default handling, so the URL is not handed to another
        // app.
        return true;
    }
}
