/*
 * Hosts two ActivityChildFragment pages, of types 0 and 1, in a ViewPager tied to a TabLayout that
 * labels them with titles in order. initData rebuilds the page list, creates the adapter once and
 * links the pager to the tabs. The fragment has no presenter of its own.
 */
package com.altavex.hkb_andriod.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XSLazyFragment;

import com.altavex.hkb_andriod.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends XSLazyFragment {


    List<Fragment> fragmentList = new ArrayList<>();
    String[] titles = new String[]{"进行中", "已完成"};
    XFragmentAdapter adapter;

    @BindView(R.id.fmactivity_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.fmactivity_viewPager)
    ViewPager viewPager;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clearing first keeps exactly two pages in the list when initData runs again.
        fragmentList.clear();
        fragmentList.add(ActivityChildFragment.newInstance(0));
        fragmentList.add(ActivityChildFragment.newInstance(1));


        if (adapter == null) {
            // Created only once and backed by this fragment's child manager, as its pages are
            // nested in it.
            adapter = new XFragmentAdapter(getChildFragmentManager(), fragmentList, titles);
        }

        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side alive, which covers both tabs, so neither page loses
        // its loaded list when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity;
    }

    /**
     * Returns null because this fragment makes no requests itself.
     */
    @Override
    public Object newP() {
        return null;
    }
}
