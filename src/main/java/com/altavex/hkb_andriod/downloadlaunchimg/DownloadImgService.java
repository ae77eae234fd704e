package com.altavex.hkb_andriod.downloadlaunchimg;

import com.altavex.hkb_andriod.model.HomeData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the launch-picture folder in step with the server's list: downloads the pictures it
 * lacks and deletes those no longer listed. SplashActivity shows one of them at random.
 * Works on its own thread; the listener is called from there.
 */
public class DownloadImgService {

    public interface DownloadStateListener {
        void onFinish();

        void onFailed();
    }

    private final String dirPath;
    private final List<HomeData.DataBean.LaunchImagesBean> images;
    private final DownloadStateListener listener;

    public DownloadImgService(String dirPath, List<HomeData.DataBean.LaunchImagesBean> images, DownloadStateListener listener) {
        this.dirPath = dirPath;
        this.images = images;
        this.listener = listener;
    }

    public void startDownload() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                    listener.onFinish();
                } catch (IOException | RuntimeException e) {
                    listener.onFailed();
                }
            }
        }).start();
    }

    private void download() throws IOException {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dirPath);
        }
        OkHttpClient client = new OkHttpClient();
        Set<String> names = new HashSet<>();
        if (images != null) {
            for (HomeData.DataBean.LaunchImagesBean image : images) {
                String url = image.getImageUrl();
                if (url == null || url.isEmpty()) {
                    continue;
                }
                // The file is named after the last part of the address, e.g. ".../a.jpg" gives a.jpg.
                String name = url.substring(url.lastIndexOf('/') + 1);
                names.add(name);
                File file = new File(dir, name);
                if (!file.exists()) {
                    save(client, url, file);
                }
            }
        }
        File[] old = dir.listFiles();
        if (old != null) {
            for (File file : old) {
                if (!names.contains(file.getName())) {
                    file.delete();
                }
            }
        }
    }

    private static void save(OkHttpClient client, String url, File file) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // Written under a temporary name first, so the splash never picks up half a file.
            File part = new File(file.getPath() + ".part");
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            response.close();
        }
    }
}
