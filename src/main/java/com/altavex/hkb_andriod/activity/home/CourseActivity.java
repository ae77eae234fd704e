/*
 * Hosts two tabs, a repository list at index 0 and a video list at index 1, and a toolbar button
 * that toggles a category grid popup for the current tab. Pressing the button asks the presenter
 * for the categories of that tab. The results land in showData or showVideoData, which open the
 * popup if it is closed, or animate it out and dismiss it if it is open. The popup's item click
 * uses the current tab to launch RepositoryListActivity or AliVideoListActivity with the chosen
 * category. isPopWindowShowing, mPopupWindow, categories and fromYDelta are shared by these
 * methods, the error handlers and the back key.
 */
package com.altavex.hkb_andriod.activity.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.CourseCategoryAdapter;
import com.altavex.hkb_andriod.fragment.AliVideoFragment;
import com.altavex.hkb_andriod.fragment.RepositoryListFragment;
import com.altavex.hkb_andriod.model.RepositorysCategoryData;
import com.altavex.hkb_andriod.present.home.RepositorysCategoryP;
import com.altavex.hkb_andriod.util.AnimationUtil;
import com.altavex.hkb_andriod.util.ViewUtils;
import com.altavex.hkb_andriod.view.LoginDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends XSwipeActivity<RepositorysCategoryP> {
    @BindView(R.id.activitycourse_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activitycourse_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.activitycourse_viewPager)
    ViewPager viewPager;
    /**
     * Set to true in showPopupWindow and back to false only in the popup's dismiss listener; it
     * guards every dismiss call and picks which way the toggle goes.
     */
    private boolean isPopWindowShowing = false;
    private PopupWindow mPopupWindow;
    private CourseCategoryAdapter categoryAdapter;
    /**
     * Item clicks index into this list by position, so it must hold the same list that was handed
     * to categoryAdapter; both are set from the same response.
     */
    private List<RepositorysCategoryData.DataBean.CategoryBean> categories;
    private String accessToken;
    /**
     * The start offset computed when the popup opens; the out-animation reuses it so the popup
     * leaves along the same path.
     */
    int fromYDelta;
    XFragmentAdapter adapter;
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles are matched to fragmentList by index.
     */
    String[] titles = {"知识库", "党课视频"};

    @Override
    public void initData(Bundle savedInstanceState) {
        accessToken = SharedPref.getInstance(this).getString("token", "");
        toolbar.setTitle(R.string.weiketang);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {// 设置返回键的事件
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // Clearing first keeps exactly two fragments in order: index 0 is the repository list and
        // index 1 is the video list, which are the indexes the switches below rely on.
        fragmentList.clear();
        fragmentList.add(RepositoryListFragment.newInstance());
        fragmentList.add(AliVideoFragment.newInstance());
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        }
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager. addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The options menu is rebuilt on each tab change.
                invalidateOptionsMenu();
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        // One adapter serves every popup: showData fills it before showPopupWindow binds it to the
        // new grid.
        categoryAdapter = new CourseCategoryAdapter(this);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Other methods change the icon through getItem(0), which relies on the more item being
        // the first item in this menu.
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_more) {
            // The button never opens or closes the popup directly; it only starts a category load
            // for the current tab, and the result does the toggling.
            switch (viewPager.getCurrentItem()){
                case 0:
                    getP().loadRepositoryCategory(accessToken);
                    break;
                case 1:
                    getP().loadVideoCategory(accessToken);
                    break;
            }

        }
        return super.onOptionsItemSelected(item);
    }
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_course, null);
        // The popup fills the screen with a transparent background, and it is focusable and
        // outside-touchable.
        mPopupWindow = new PopupWindow(contentView,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        XRecyclerView mCourseContentRecyclerView = (XRecyclerView) contentView.findViewById(R.id.iten_course_grid);
        // Categories are laid out in a three-column grid.
        mCourseContentRecyclerView.gridLayoutManager(this,3).setAdapter(categoryAdapter);
        //动画效果必须设定
        int contentHeight= ViewUtils.getViewMeasuredHeight(contentView);
        mPopupWindow.showAsDropDown(toolbar,0,0);
        // The offset is the measured content height plus 50, negated: 600 px of content gives
        // -650, and that same value feeds both the in and out animations.
        fromYDelta=-contentHeight-50;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(this,fromYDelta));
        // This listener resets the flag and icon whichever way the popup closes, including the
        // delayed dismiss in showData.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                isPopWindowShowing = false;
                toolbar.getMenu().getItem(0).setIcon(R.mipmap.menu_more);
            }
        });
        isPopWindowShowing = true;
        //设置RecyclerView的点击事件
        categoryAdapter.setRecItemClick(new RecyclerItemCallback<RepositorysCategoryData.DataBean.CategoryBean, RecyclerView.ViewHolder>() {
            @Override
            public void onItemClick(int position, RepositorysCategoryData.DataBean.CategoryBean model, int tag, RecyclerView.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                if (isPopWindowShowing) {
                    mPopupWindow.dismiss();
                    toolbar.getMenu().getItem(0).setIcon(R.mipmap.menu_more);
                }
                switch (viewPager.getCurrentItem()){
                    case 0:
                        Router.newIntent(CourseActivity.this)
                                .putString("categoryId", categories.get(position).getCategoryId())
                                .putString("categoryName", categories.get(position).getCategoryName())
                                .putInt("pos", position)
                                .to(RepositoryListActivity.class)
                                .launch();
                        break;
                    case 1:
                        Router.newIntent(CourseActivity.this)
                                .putString("categoryId", categories.get(position).getCategoryId())
                                .putString("categoryName", categories.get(position).getCategoryName())
                                .putInt("pos", position)
                                .to(AliVideoListActivity.class)
                                .launch();
                        break;
                }

            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public RepositorysCategoryP newP() {
        return new RepositorysCategoryP();
    }

    /**
     * A network failure only closes the popup if it is open; nothing else is shown.
     */
    public void showError(NetError error) {
        if (isPopWindowShowing) {
            mPopupWindow.dismiss();
            toolbar.getMenu().getItem(0).setIcon(R.mipmap.menu_more);
        }
    }

    /**
     * An empty category list still updates the adapter, but it leaves the popup and the icon
     * unchanged. With items, an open popup plays its out-animation and is dismissed 500 ms later,
     * so the animation is not cut off. A closed popup is opened and the icon switches to artboard.
     */
    public void showData(RepositorysCategoryData httpresults) {
        categories = httpresults.getData().getCategory();
        categoryAdapter.setData(httpresults.getData().getCategory());
        if (categories.size()>0){
            final MenuItem item = toolbar.getMenu().getItem(0);
            if (isPopWindowShowing) {
                mPopupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(this,fromYDelta));
                mPopupWindow.getContentView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                },500);
                item.setIcon(R.mipmap.menu_more);
            } else {
                showPopupWindow();
                item.setIcon(R.mipmap.artboard);
            }
        }
    }

    /**
     * Code 4 shows a dialog that cannot be cancelled, and confirming it clears the task and opens
     * LoginActivity; any other code only closes the popup, and the error text is not shown.
     */
    public void showErrorData(int returnValue,String error) {
        if (returnValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            TextView textView = (TextView) loginDialog.getTextView();
            textView.setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    // 新任务
                    Router.newIntent(CourseActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        }else{
            if (isPopWindowShowing) {
                mPopupWindow.dismiss();
                toolbar.getMenu().getItem(0).setIcon(R.mipmap.menu_more);
            }
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the activity, closing the popup first if it is open. Returning
        // false means no key, back included, is reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPopWindowShowing) {
                mPopupWindow.dismiss();
                toolbar.getMenu().getItem(0).setIcon(R.mipmap.menu_more);
            }
            finish();
        }
        return false;
    }

    /**
     * Handles video categories with the same toggle logic as showData, so the popup behaves the
     * same on either tab.
     */
    public void showVideoData(RepositorysCategoryData httpresults) {
        categories = httpresults.getData().getCategory();
        categoryAdapter.setData(httpresults.getData().getCategory());
        if (categories.size()>0){
            final MenuItem item = toolbar.getMenu().getItem(0);
            if (isPopWindowShowing) {
                mPopupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(this,fromYDelta));
                mPopupWindow.getContentView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                },500);
                item.setIcon(R.mipmap.menu_more);
            } else {
                showPopupWindow();
                item.setIcon(R.mipmap.artboard);
            }
        }
    }
}
