/*
 * Feeds a ViewPager one full-screen page per string in the list. Each page is an ImageView that
 * Glide fills, with loading and failure pictures, fitted inside the page. Pages are created on
 * demand and removed when the pager releases them.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.altavex.hkb_andriod.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One full-screen page per image; an image is a local path or an address.
 */
public class ImageBrowseParamsAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> images;

    public ImageBrowseParamsAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a page matches its key only
        // by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        Glide.with(context).load(images.get(position))
                .placeholder(R.mipmap.load_700)
                .error(R.mipmap.loadfail_700)
                .fitCenter()
                .into(image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
