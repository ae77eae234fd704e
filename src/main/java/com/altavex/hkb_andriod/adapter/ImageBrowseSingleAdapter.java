/*
 * Feeds a ViewPager exactly one page: an ImageView that Glide fills with the given image, fitted
 * inside the page, with loading and failure pictures.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.altavex.hkb_andriod.R;
import com.bumptech.glide.Glide;

/**
 * A single full-screen page showing one image.
 */
public class ImageBrowseSingleAdapter extends PagerAdapter {
    private final Context context;
    private final String image;

    public ImageBrowseSingleAdapter(Context context, String image) {
        this.context = context;
        this.image = image;
    }

    @Override
    public int getCount() {
        // The count is fixed at 1, so instantiateItem never needs to read position.
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the views themselves, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        Glide.with(context).load(image)
                .placeholder(R.mipmap.load_700)
                .error(R.mipmap.loadfail_700)
                .fitCenter()
                .into(view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added.
        container.removeView((View) object);
    }
}
