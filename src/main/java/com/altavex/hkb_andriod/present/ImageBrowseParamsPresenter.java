package com.altavex.hkb_andriod.present;

import android.content.Intent;

import com.altavex.hkb_andriod.inter.ImageBrowseParamsView;

import java.util.List;

/**
 * Reads the image list ("map") and start index ("position") that ImageBrowseParamsActivity's
 * startActivity put in the intent, and keeps the current index.
 */
public class ImageBrowseParamsPresenter {
    private final ImageBrowseParamsView view;
    private List<String> images;
    private int position;

    public ImageBrowseParamsPresenter(ImageBrowseParamsView view) {
        this.view = view;
    }

    public void loadImage() {
        Intent intent = view.getDataIntent();
        images = intent.getStringArrayListExtra("map");
        position = intent.getIntExtra("position", 0);
        view.setImageBrowseParams(images, position);
    }

    public List<String> getImages() {
        return images;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
