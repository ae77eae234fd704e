/*
 * Presents three RankingFragment pages under tabs, each created with its tab index, inside a
 * swipeable activity whose toolbar back arrow closes it. All setup happens in initData, with no
 * presenter.
 */
package com.altavex.hkb_andriod.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.fragment.RankingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The red coin ranking in three tabs: 0 overall, 1 by month, 2 by year.
 */
public class RankingActivity extends XSwipeActivity {
    @BindView(R.id.commen_toolbar)
    Toolbar toolbar;
    @BindView(R.id.commen_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.commen_viewPager)
    ViewPager viewPager;
    /**
     * Filled in initData in title order, so fragment i belongs to the tab titled titles[i].
     */
    List<Fragment> fragmentList = new ArrayList<>();
    String[] titles = {"总榜", "月榜", "年榜"};
    XFragmentAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setTitle("红币排行");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clearing avoids doubling the pages if initData is called again on the same instance.
        fragmentList.clear();
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(RankingFragment.newInstance(i));
        }
        // An existing adapter is reused and keeps this same fragmentList object.
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        }
        viewPager.setAdapter(adapter);
        // With the limit at 3 and only three pages, no ranking fragment is dropped while the user
        // changes tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commen_tab;
    }

    @Override
    public Object newP() {
        return null;
    }
}
