package com.altavex.hkb_andriod;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Named in the manifest. Fresco has to be set up before the home headers build their
 * SimpleDraweeViews.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
