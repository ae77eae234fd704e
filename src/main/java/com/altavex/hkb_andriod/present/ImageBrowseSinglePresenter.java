package com.altavex.hkb_andriod.present;

import android.content.Intent;

import com.altavex.hkb_andriod.inter.ImageBrowseSingleView;

/**
 * Reads the image ("images") and index ("position") that ImageBrowseSingleActivity's
 * startActivity put in the intent, and keeps the current index.
 */
public class ImageBrowseSinglePresenter {
    private final ImageBrowseSingleView view;
    private int position;

    public ImageBrowseSinglePresenter(ImageBrowseSingleView view) {
        this.view = view;
    }

    public void loadImage() {
        Intent intent = view.getDataIntent();
        position = intent.getIntExtra("position", 0);
        view.setImageBrowseSingle(intent.getStringExtra("images"), position);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
