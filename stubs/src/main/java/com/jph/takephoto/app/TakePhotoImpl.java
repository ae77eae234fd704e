// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto), which no registry serves: picks from the
// gallery (ACTION_GET_CONTENT, copied into the app's cache), photographs with ACTION_IMAGE_CAPTURE,
// crops through the platform's crop screen when one exists (otherwise, or withOwnCrop, it cuts the
// middle to the aspect here), compresses on a worker thread and reports on the main thread.
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Keeps one take's state across activity results. Picked or photographed paths wait in pending and
 * finished pictures gather in taken. onActivityResult routes each result by request code, then
 * cropNext works through pending and finish hands taken to the listener. Unlike TakePhoto, which
 * opens its own album screen for multiple picks, this uses the platform picker. With a Luban
 * config it scales the picture and lowers the JPEG quality itself instead of running Luban.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int PICK = 0x7a01;
    private static final int CAPTURE = 0x7a02;
    private static final int CROP = 0x7a03;
    /** Pictures are decoded for cropping no larger than about this, so a camera photo fits in memory. */
    private static final int CROP_DECODE_MAX = 2048;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean showDialog;
    private CropOptions cropOptions;
    private int limit;
    private Uri outPutUri;
    private ArrayList<String> pending = new ArrayList<>();
    private ArrayList<TImage> taken = new ArrayList<>();
    private String cropOut;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey("takephoto.pending")) {
            return;
        }
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto.compress");
        showDialog = savedInstanceState.getBoolean("takephoto.dialog");
        cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto.crop");
        limit = savedInstanceState.getInt("takephoto.limit");
        outPutUri = savedInstanceState.getParcelable("takephoto.uri");
        pending = savedInstanceState.getStringArrayList("takephoto.pending");
        taken = (ArrayList<TImage>) savedInstanceState.getSerializable("takephoto.taken");
        cropOut = savedInstanceState.getString("takephoto.cropOut");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("takephoto.compress", compressConfig);
        outState.putBoolean("takephoto.dialog", showDialog);
        outState.putSerializable("takephoto.crop", cropOptions);
        outState.putInt("takephoto.limit", limit);
        outState.putParcelable("takephoto.uri", outPutUri);
        outState.putStringArrayList("takephoto.pending", pending);
        outState.putSerializable("takephoto.taken", taken);
        outState.putString("takephoto.cropOut", cropOut);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showDialog) {
        compressConfig = config;
        this.showDialog = showDialog;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), CAPTURE);
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(limit, null);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        pick(limit, options);
    }

    private void pick(int limit, CropOptions options) {
        this.limit = limit;
        cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, PICK);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            fail("No app for " + intent.getAction());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK && requestCode != CAPTURE && requestCode != CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            pending.clear();
            taken.clear();
            listener.takeCancel();
            return;
        }
        try {
            if (requestCode == PICK) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && i < limit; i++) {
                        pending.add(copy(clip.getItemAt(i).getUri()).getPath());
                    }
                } else if (data.getData() != null) {
                    pending.add(copy(data.getData()).getPath());
                }
            } else if (requestCode == CAPTURE) {
                pending.add(outPutUri.getPath());
            } else {
                taken.add(new TImage(cropOut));
            }
            if (cropOptions == null) {
                for (String path : pending) {
                    taken.add(new TImage(path));
                }
                pending.clear();
            }
            cropNext();
        } catch (IOException e) {
            fail(e.toString());
        }
    }

    private void cropNext() throws IOException {
        while (!pending.isEmpty()) {
            File source = new File(pending.remove(0));
            File out = newFile("crop");
            cropOut = out.getPath();
            Intent intent = new Intent("com.android.camera.action.CROP")
                    .setDataAndType(Uri.fromFile(source), "image/*")
                    .putExtra("crop", "true")
                    .putExtra("aspectX", cropOptions.getAspectX())
                    .putExtra("aspectY", cropOptions.getAspectY())
                    .putExtra("scale", true)
                    .putExtra("return-data", false)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out))
                    .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (!cropOptions.isWithOwnCrop() && intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, CROP);
                return;
            }
            // With withOwnCrop, TakePhoto opens its own crop screen where the user moves the
            // frame; here the middle is cut to the aspect with no screen at all, and the same
            // happens when no app handles the platform crop intent.
            cropToAspect(source, out);
            taken.add(new TImage(cropOut));
        }
        finish();
    }

    /** Cuts the middle of source to aspectX:aspectY into out. */
    private void cropToAspect(File source, File out) throws IOException {
        Bitmap bitmap = decode(source, CROP_DECODE_MAX, CROP_DECODE_MAX);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int ax = cropOptions.getAspectX();
        int ay = cropOptions.getAspectY();
        if (ax > 0 && ay > 0) {
            if ((long) w * ay > (long) h * ax) {
                w = (int) ((long) h * ax / ay);
            } else {
                h = (int) ((long) w * ay / ax);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        cropped.compress(Bitmap.CompressFormat.JPEG, 95, bytes);
        save(bytes, out);
    }

    private void finish() {
        final ArrayList<TImage> images = taken;
        taken = new ArrayList<>();
        if (compressConfig == null) {
            listener.takeSuccess(new TResult(images));
            return;
        }
        final ProgressDialog dialog = showDialog ? ProgressDialog.show(activity, null, "压缩中...") : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    for (TImage image : images) {
                        compress(image);
                    }
                } catch (IOException e) {
                    error = e.toString();
                }
                final String msg = error;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (msg == null) {
                            listener.takeSuccess(new TResult(images));
                        } else {
                            listener.takeFail(new TResult(images), msg);
                        }
                    }
                });
            }
        }).start();
    }

    /** Scales the picture into the bounds and lowers the JPEG quality until it fits the size. */
    private void compress(TImage image) throws IOException {
        LubanOptions options = compressConfig.getLubanOptions();
        int maxWidth = options.getMaxWidth() > 0 ? options.getMaxWidth() : Integer.MAX_VALUE;
        int maxHeight = options.getMaxHeight() > 0 ? options.getMaxHeight() : Integer.MAX_VALUE;
        Bitmap bitmap = decode(new File(image.getOriginalPath()), maxWidth, maxHeight);
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (options.getMaxSize() > 0 && bytes.size() > options.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = newFile("compress");
        save(bytes, out);
        image.setCompressPath(out.getPath());
    }

    /** Decodes file with the largest power-of-two subsampling that keeps it at least maxWidth x maxHeight. */
    private static Bitmap decode(File file, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not a picture: " + file);
        }
        return bitmap;
    }

    private File copy(Uri uri) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        File out = newFile("pick");
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } finally {
            in.close();
            os.close();
        }
        return out;
    }

    private static void save(ByteArrayOutputStream bytes, File out) throws IOException {
        OutputStream os = new FileOutputStream(out);
        try {
            bytes.writeTo(os);
        } finally {
            os.close();
        }
    }

    private File newFile(String prefix) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        dir = new File(dir, "takephoto");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.nanoTime() + ".jpg");
    }

    private void fail(String msg) {
        pending.clear();
        taken.clear();
        listener.takeFail(new TResult(new ArrayList<TImage>()), msg);
    }
}
