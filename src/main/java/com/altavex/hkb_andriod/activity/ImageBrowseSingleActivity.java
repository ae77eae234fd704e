/*
 * Shows a single image string in a ViewPager with a hint that always ends in "/1". startActivity
 * puts the string under "images" and an index under "position". initData builds an
 * ImageBrowseSinglePresenter over this activity and calls loadImage. The launching intent is
 * exposed through getDataIntent. setImageBrowseSingle installs the adapter once and attaches this
 * activity as the page listener.
 */
package com.altavex.hkb_andriod.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.adapter.ImageBrowseSingleAdapter;
import com.altavex.hkb_andriod.inter.ImageBrowseSingleView;
import com.altavex.hkb_andriod.present.ImageBrowseSinglePresenter;

/**
 * 类描述：预览单张图片
 */

public class ImageBrowseSingleActivity extends XSwipeActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ImageBrowseSingleView {
    @BindView(R.id.imageBrowsesingleViewpager)
    ViewPager viewPager;
    @BindView(R.id.imageBrowsesingleHint)
    TextView hintTv;
    private ImageBrowseSinglePresenter presenter;
    private ImageBrowseSingleAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // loadImage needs the presenter field that initPresenter assigns, so the order here
        // matters.
        initPresenter();
        presenter.loadImage();
    }

    public void initPresenter() {
        presenter = new ImageBrowseSinglePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_browsesingle;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public Intent getDataIntent() {
        return getIntent();
    }

    @Override
    public void setImageBrowseSingle(String image, int position) {
        // Setup happens only on the first call that brings a non-null, non-empty string. A null or
        // empty string leaves the pager without an adapter.
        if (adapter == null && image != null && image.length() != 0) {
            adapter = new ImageBrowseSingleAdapter(this, image);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
            // The listener is added after setCurrentItem, so the start page's label comes from the
            // next line, not from onPageSelected.
            viewPager.addOnPageChangeListener(this);
            // The total is fixed at 1: position 0 yields "1/1".
            hintTv.setText((position + 1) + "/1");
        }
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Passes the selected index to the presenter and rewrites the label with the same fixed
        // "/1" total.
        presenter.setPosition(position);
        hintTv.setText((position + 1) + "/1");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

    }


    public static void startActivity(Context context, String params, int position) {
        Intent intent = new Intent(context, ImageBrowseSingleActivity.class);
        // This string extra goes under "images", and the index under "position".
        intent.putExtra("images", params);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

}
