/*
 * Shows a paged list of videos for one category chosen on the previous screen, and loads each page
 * through the presenter into an XRecyclerContentLayout. initData reads the stored token and the
 * category extras, then sets up the recycler, and onResume reloads page 1 every time the screen
 * comes back to the front. showData and showErrorData receive the page number together with the
 * result. They decide whether to append, replace, or show the empty or error view, and they hand
 * XRecyclerView a page total built from Max_page. Tapping a video asks for the phone-state
 * permission before opening the player screen with that video's fields.
 */
package com.altavex.hkb_andriod.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.AliVideoAssortListDetailAdapter;
import com.altavex.hkb_andriod.fragment.RepositoryListFragment;
import com.altavex.hkb_andriod.model.AliVideoData;
import com.altavex.hkb_andriod.present.home.AlivideoAssortListP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

//视频列表
public class AliVideoListActivity extends XSwipeActivity<AlivideoAssortListP> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_bottom_line)
    View toolbarBottomLine;
    @BindView(R.id.newslist_xrecycler)
    XRecyclerContentLayout xRecyclerContentLayout;
    private AliVideoAssortListDetailAdapter adapter;
    /**
     * Parsed from the "categoryId" string extra and sent with every load request.
     */
    private int categoryId = 0;
    private String categoryName;
    private int per_page = 20;
    /**
     * Last page number requested through load-more; it starts at 1 and is only used to build the
     * page total given to setPage.
     */
    private int Max_page=1;
    private String accessToken;
    private StateView errorView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The token defaults to an empty string when none is stored, and it is passed unchanged to
        // every load.
        accessToken = SharedPref.getInstance(this).getString("token", "");
        // Integer.valueOf throws if the extra is missing or not numeric, so the launching screen
        // must put a numeric string here, as CourseActivity does with putString.
        categoryId = Integer.valueOf(getIntent().getStringExtra("categoryId"));
        categoryName = getIntent().getStringExtra("categoryName");
        toolbar.setTitle(categoryName);//获取上一级传下来的值
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {// 设置返回键的事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
            // Page 1 goes through setData in showData, so coming back from the player replaces the
            // list and starts paging again from the first page.
            loadData(1);
    }

    private void loadData(int pager) {
            getP().loadalivideoData(accessToken,categoryId,pager,per_page);
    }

    private void initRecycler() {
        setLayoutManager(xRecyclerContentLayout.getRecyclerView());
        xRecyclerContentLayout.getRecyclerView().setAdapter(getAdapter());
        xRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }

            @Override
            public void onLoadMore(int page) {
                // The page number comes from XRecyclerView, and Max_page is set to it only after
                // the request is issued.
                loadData(page);
                Max_page=page;
            }
        });
        // One StateView is created and kept in the field, so calling initRecycler again reuses it.
        if (errorView==null){
            errorView=new StateView(this);
        }
        xRecyclerContentLayout.errorView(errorView);
        xRecyclerContentLayout.loadingView(View.inflate(this,R.layout.view_loading,null));
        xRecyclerContentLayout.emptyView(View.inflate(this,R.layout.view_empty,null));
        xRecyclerContentLayout.getRecyclerView().useDefLoadMoreView();
    }

    private void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(this);
    }

    /**
     * The adapter is created lazily once, and every later call returns that same instance, which
     * is the one attached to the recycler, so showData's calls act on the visible list.
     */
    private SimpleRecAdapter getAdapter() {
        if (adapter == null) {
            adapter = new AliVideoAssortListDetailAdapter(this);
            adapter.setOnRepositoryItemClickListener(new AliVideoAssortListDetailAdapter.onRepositoryItemClickListener() {
                @Override
                public void toDetail(int position, AliVideoData.DataBean.VediosBean model) {
                    // The player opens only if the permission request emits true; a refusal just
                    // shows a toast, and the extras below are the only data the player screen gets
                    // from here.
                    getRxPermissions().request(Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                        if(granted) {
                            Intent intent = new Intent(AliVideoListActivity.this, CourseAlivideoActivity.class);
                            intent.putExtra("videosId",model.getVedioId());
                            intent.putExtra("yunVideoId",model.getYunVideoId());
                            intent.putExtra("accessKeyId",model.getAccessKeyId());
                            intent.putExtra("accessKeySecret",model.getAccessKeySecret());
                            intent.putExtra("residenceTime",model.getResidenceTime());
                            startActivity(intent);
                        }else{
                            ToastUtil.makeText(AliVideoListActivity.this,"未获取权限",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newslist;
    }

    @Override
    public AlivideoAssortListP newP() {
        return new AlivideoAssortListP();
    }

    public static RepositoryListFragment newInstance() {
        return new RepositoryListFragment();
    }

    /**
     * A null error does nothing. Code 5 on a later page ends paging with setPage(page, Max_page),
     * and on page 1 it shows the empty view. Code 4 opens the login dialog, and any other code
     * shows the error view on page 1 or only a toast on later pages, which keeps the items already
     * loaded.
     */
    public void showErrorData(int page,int errorValue, String error) {
        if (error != null) {
            if (errorValue==5) {
                if (page>1){
                    xRecyclerContentLayout.getRecyclerView().setPage(page,Max_page);
                }else{
                    xRecyclerContentLayout.showEmpty();
                }
            }else if (errorValue==4){
                final LoginDialog loginDialog = new LoginDialog(this);
                TextView textView = (TextView) loginDialog.getTextView();
                textView.setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
                loginDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginDialog.dismiss();
                        // 新任务
                        Router.newIntent(AliVideoListActivity.this)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .to(LoginActivity.class).launch();
                    }
                });
                loginDialog.setCancelable(false);
                loginDialog.show();

            }else{
                if (page ==1){
                    xRecyclerContentLayout.showError();
                }else{
                    ToastUtil.makeText(this,error, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Only the first element of the data list supplies videos. Page 1 replaces the adapter
     * contents and later pages append to them. Any exception while doing this, such as a null
     * video list, shows the error view instead of crashing.
     */
    public void showData(int page,AliVideoData data) {
        if (data.getData().size() > 0) {
            try {
                if (page>1){
                    getAdapter().addData(data.getData().get(0).getVedios());
                }else{
                    getAdapter().setData(data.getData().get(0).getVedios());
                }
                // The total is always one more than Max_page, so another load-more stays possible:
                // on a first load, Max_page is 1 and this calls setPage(1, 2).
                xRecyclerContentLayout.getRecyclerView().setPage(page,Max_page+1);
                //填坑: setPage必须填入总页数,从1开始
                if (getAdapter().getItemCount() < 1) {
                    xRecyclerContentLayout.showEmpty();
                }
            } catch (Exception e) {
                xRecyclerContentLayout.showError();
            }
        } else {
            // An empty data list on page 4, after a load-more of page 4, calls setPage(4, 4),
            // which reports the current page as the last.
            if (page>1){
                xRecyclerContentLayout.getRecyclerView().setPage(page,Max_page);
            }else{
                xRecyclerContentLayout.showEmpty();
            }

        }
    }

    /**
     * Every network failure shows the full error view, whichever page was requested.
     */
    public void showError(NetError error) {
       xRecyclerContentLayout.showError();
    }
}
