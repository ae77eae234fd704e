// Plain stand-in for Umeng share (com.umeng.socialize), which no registry serves. There is no share
// service here and it is not rebuilt: a picture (here a drawable resource) to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
