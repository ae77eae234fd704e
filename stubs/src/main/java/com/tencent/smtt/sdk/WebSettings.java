// Stand-in for Tencent X5's WebSettings (com.tencent.smtt.sdk), which no registry serves: hands each
// setting on to the platform's android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {

    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    /** The platform dropped its application cache in API 33; this keeps it on older ones. */
    public void setAppCacheEnabled(boolean flag) {
        try {
            android.webkit.WebSettings.class.getMethod("setAppCacheEnabled", boolean.class).invoke(settings, flag);
        } catch (Exception e) {
            // Gone from the platform: there is no application cache to switch.
        }
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setBlockNetworkImage(boolean flag) {
        settings.setBlockNetworkImage(flag);
    }
}
