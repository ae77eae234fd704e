/*
 * Pages through a list of image addresses passed in the intent, starting at a chosen index, with a
 * "current/total" hint that follows the pager. The static startActivity packs the list and index
 * into the extras "images" and "position". initData reads them back through getDataIntent and
 * hands them to setImageBrowse, which fills the ViewPager through ImageBrowseParamsAdapter and
 * keeps the hint in step. The screen uses no presenter, so newP returns null.
 */
package com.altavex.hkb_andriod.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.adapter.ImageBrowseParamsAdapter;
import com.altavex.hkb_andriod.inter.ImageBrowseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a list of image addresses (extras "images" and "position") with an "i/n" hint.
 */
public class ImageBrowseActivity extends XSwipeActivity implements ImageBrowseView {
    @BindView(R.id.imageBrowseViewpager)
    ViewPager viewPager;
    @BindView(R.id.imageBrowseHint)
    TextView hintTv;

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the "position" extra is absent, the pager starts at 0; a missing list is handled in
        // setImageBrowse.
        setImageBrowse(getDataIntent().getStringArrayListExtra("images"), getDataIntent().getIntExtra("position", 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_browse;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void setImageBrowse(final List<String> images, int currentPosition) {
        // With a null or empty list the pager gets no adapter and the hint stays unset.
        if (images == null || images.size() == 0) {
            return;
        }
        viewPager.setAdapter(new ImageBrowseParamsAdapter(this, images));
        viewPager.setCurrentItem(currentPosition);
        // The hint is 1-based, so index 2 of 5 images shows "3/5". It is set here because the
        // listener is added after setCurrentItem and only reacts to later page changes.
        hintTv.setText((currentPosition + 1) + "/" + images.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The hint is rebuilt from the pager index on every page change; the total is the
                // list size captured at setup.
                hintTv.setText((position + 1) + "/" + images.size());
            }
        });
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public Intent getDataIntent() {
        return getIntent();
    }

    public static void startActivity(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
