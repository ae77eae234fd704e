// Stand-in for Tencent X5's WebChromeClient (com.tencent.smtt.sdk), which no registry serves: the
// callback that WebView.setWebChromeClient hands on from android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
