// Stand-in for Tencent X5's WebViewClient (com.tencent.smtt.sdk), which no registry serves: the
// callbacks that WebView.setWebViewClient hands on from android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** Returns true when the app has handled the url itself; false lets the web view load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
