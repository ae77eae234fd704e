/*
 * Base for screens that take pictures with TakePhoto. getTakePhoto builds one TakePhoto on first
 * use, a TakePhotoImpl wrapped in CameraCheckedTakePhoto, so a capture with crop first checks the
 * camera permission and otherwise waits in waitingForCamera. onRequestPermissionsResult then runs
 * the waiting capture or reports takeFail. onCreate, onSaveInstanceState and onActivityResult
 * forward to TakePhoto before calling super so it can restore its state and receive its results.
 * Subclasses override takeSuccess; takeFail shows a toast and takeCancel does nothing.
 */
package com.altavex.hkb_andriod.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.mvp.IPresent;

import com.altavex.hkb_andriod.util.ToastUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;

/**
 * An XSwipeActivity that takes pictures with TakePhoto. The screens start a take through
 * getTakePhoto() and get the pictures in takeSuccess. The camera permission is asked for before
 * a photo is taken.
 */
public abstract class XPhotoActivity<P extends IPresent> extends XSwipeActivity<P> implements TakePhoto.TakeResultListener {
    /**
     * Lets onRequestPermissionsResult recognise the camera request among others the activity
     * makes.
     */
    private static final int REQUEST_CAMERA = 0x7b01;

    private TakePhoto takePhoto;
    /** The photo that waits for the camera permission. */
    private Runnable waitingForCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores a take that was under way when the activity was destroyed.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles its result before super; it reports through this activity, its
        // listener.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one capture can wait; a second request before the answer replaces the first.
        if (requestCode == REQUEST_CAMERA && waitingForCamera != null) {
            Runnable take = waitingForCamera;
            // Cleared before running so a repeated permission result cannot start the same capture
            // twice.
            waitingForCamera = null;
            // An empty grantResults, as from an interrupted request, counts as denied and ends in
            // takeFail with an empty result.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                take.run();
            } else {
                takeFail(new TResult(new ArrayList<TImage>()), "未获取相机权限");
            }
        }
    }

    /**
     * Called first from onCreate, so the instance exists before super.onCreate; this activity
     * serves as both context and result listener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new CameraCheckedTakePhoto(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Does nothing here; subclasses override it to use the pictures.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Hands every call to TakePhoto, but holds a photo back until the camera permission is granted.
     */
    private class CameraCheckedTakePhoto implements TakePhoto {
        /**
         * The TakePhotoImpl every call is passed to.
         */
        private final TakePhoto impl;

        CameraCheckedTakePhoto(TakePhoto impl) {
            this.impl = impl;
        }

        @Override
        public void onPickFromCaptureWithCrop(final Uri outPutUri, final CropOptions options) {
            // The capture is wrapped so it can run now or later, after the permission answer.
            Runnable take = new Runnable() {
                @Override
                public void run() {
                    impl.onPickFromCaptureWithCrop(outPutUri, options);
                }
            };
            if (ActivityCompat.checkSelfPermission(XPhotoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                take.run();
            } else {
                // The capture waits here and the system dialog asks for the camera;
                // onRequestPermissionsResult picks it up.
                waitingForCamera = take;
                ActivityCompat.requestPermissions(XPhotoActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        }

        @Override
        public void onEnableCompress(CompressConfig config, boolean showDialog) {
            // Only capture is gated on the camera; this and the other calls pass straight through.
            impl.onEnableCompress(config, showDialog);
        }

        @Override
        public void onPickMultiple(int limit) {
            impl.onPickMultiple(limit);
        }

        @Override
        public void onPickMultipleWithCrop(int limit, CropOptions options) {
            impl.onPickMultipleWithCrop(limit, options);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            impl.onCreate(savedInstanceState);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            impl.onSaveInstanceState(outState);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            impl.onActivityResult(requestCode, resultCode, data);
        }
    }
}
