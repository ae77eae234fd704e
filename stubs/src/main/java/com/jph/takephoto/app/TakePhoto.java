// Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: takes pictures through the platform's gallery, camera and
// crop screens and reports them to a TakeResultListener. The hosting activity hands on its onCreate,
// onSaveInstanceState and onActivityResult.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** Compresses every later take to config; showDialog shows a progress dialog meanwhile. */
    void onEnableCompress(CompressConfig config, boolean showDialog);

    /** Photographs into outPutUri (a file Uri), then crops. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Picks up to limit pictures from the gallery. */
    void onPickMultiple(int limit);

    /** Picks up to limit pictures from the gallery, then crops each. */
    void onPickMultipleWithCrop(int limit, CropOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
