/*
 * Pages through a list of image strings and labels the current page as "n/total". startActivity
 * stores the list under "map" and the start index under "position". initData creates an
 * ImageBrowseParamsPresenter with this activity as its view and calls loadImage. The launching
 * intent is available to the presenter through getDataIntent. setImageBrowseParams fills the pager
 * a single time, and onPageSelected keeps the presenter's position current.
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
import com.altavex.hkb_andriod.adapter.ImageBrowseParamsAdapter;
import com.altavex.hkb_andriod.inter.ImageBrowseParamsView;
import com.altavex.hkb_andriod.present.ImageBrowseParamsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：预览图片
 */

public class ImageBrowseParamsActivity extends XSwipeActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ImageBrowseParamsView {
    @BindView(R.id.imageBrowseViewpager)
    ViewPager viewPager;
    @BindView(R.id.imageBrowseHint)
    TextView hintTv;
    private ImageBrowseParamsPresenter presenter;
    private ImageBrowseParamsAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // initPresenter must run first, because loadImage is called on the field it assigns.
        initPresenter();
        presenter.loadImage();
    }

    public void initPresenter() {
        presenter = new ImageBrowseParamsPresenter(this);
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The total comes from the presenter's list, not from the adapter: with 4 images,
        // selecting index 0 shows "1/4".
        presenter.setPosition(position);
        hintTv.setText((position + 1) + "/" + presenter.getImages().size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Intent getDataIntent() {
        return getIntent();
    }

    @Override
    public void setImageBrowseParams(List<String> images, int position) {
        // The adapter == null check means the pager is configured at most once. A null or empty
        // list skips everything, so the hint keeps its layout text.
        if (adapter == null && images != null && images.size() != 0) {
            adapter = new ImageBrowseParamsAdapter(this, images);
            viewPager.setAdapter(adapter);
            // Moving to the start page happens before the listener is added, so the counter for
            // that page is set by hand two lines below.
            viewPager.setCurrentItem(position);
            viewPager.addOnPageChangeListener(this);
            // The hint is 1-based: position 3 of 7 images gives "4/7".
            hintTv.setText((position + 1) + "/" + images.size());
        }
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    public static void startActivity(Context context, ArrayList<String> params, int position) {
        Intent intent = new Intent(context, ImageBrowseParamsActivity.class);
        // "map" holds the list and "position" holds the start index; both are read back through
        // the intent exposed by getDataIntent.
        intent.putStringArrayListExtra("map", params);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
