/*
 * Shows a paged list of news items. initData reads the token and sets up the recycler; after that,
 * every resume, pull-to-refresh and load-more asks NewslistP for a page of per_page items.
 * showData appends or replaces rows and updates paging. showError and showErrorData switch the
 * content layout to its error or empty state, and one return value forces a new login instead.
 * Tapping an item opens WebActivity with the item's id and title.
 */
package com.altavex.hkb_andriod.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.NewslistAdapter;
import com.altavex.hkb_andriod.model.NewslistData;
import com.altavex.hkb_andriod.present.home.NewslistP;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

public class NewslistActivity extends XSwipeActivity<NewslistP> {
    private NewslistAdapter adapter;
    @BindView(R.id.newslist_xrecycler)
    XRecyclerContentLayout xRecyclerContentLayout;
    /**
     * Page size sent with every request.
     */
    private int per_page=20;
    /**
     * Last page requested by load-more; showData passes one more than this as the total page
     * count, so further loading stays possible.
     */
    private int MAX_page=1;
    private String accessToken;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Not bound from the layout; it is built once in initRecyclerView and handed to the content
     * layout as its error state.
     */
    StateView errorView;
    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPref sp= SharedPref.getInstance(this);
        accessToken=sp.getString("token","");
        toolbar.setTitle(R.string.homenews);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewslistActivity.this.finish();
            }
        });
        initRecyclerView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first. The list is therefore fetched right
        // after initData and again whenever the user returns to this screen.
        getP().loadnewlistData(accessToken,1,per_page);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_newslist;
    }

    @Override
    public NewslistP newP() {
        return new NewslistP();
    }
    private void initRecyclerView(){
        setLayoutManager(xRecyclerContentLayout.getRecyclerView());
        xRecyclerContentLayout.getRecyclerView().setAdapter(getAdapter());
        xRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().loadnewlistData(accessToken,1,per_page);

            }

            @Override
            public void onLoadMore(int page) {
                // MAX_page records the requested page, for example 3, and showData and
                // showErrorData then use it as the paging bound.
                getP().loadnewlistData(accessToken,page,per_page);
                MAX_page=page;
            }
        });
        if (errorView==null){
            errorView=new StateView(this);
        }
        xRecyclerContentLayout.errorView(errorView);
        xRecyclerContentLayout.loadingView(View.inflate(this, R.layout.view_loading,null));
        xRecyclerContentLayout.emptyView(View.inflate(this, R.layout.view_empty,null));
        xRecyclerContentLayout.getRecyclerView().useDefLoadMoreView();
    }

    private void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(this);

    }
    private SimpleRecAdapter getAdapter() {
        // Built once and reused, so the click callback is set a single time and showData always
        // updates the same adapter.
        if (adapter == null) {
            adapter = new NewslistAdapter(this);
            adapter.setRecItemClick(new RecyclerItemCallback<NewslistData.DataBean.PicturesBean, NewslistAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, NewslistData.DataBean.PicturesBean model, int tag, NewslistAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    Router.newIntent(NewslistActivity.this)
                            .putString("id",model.getId())
                            .putString("title",model.getTitle())
                            .to(WebActivity.class).launch();
                }
            });
        }

        return adapter;
    }

    public void showError(NetError error) {
        xRecyclerContentLayout.showError();
    }

    public void showData(int page, NewslistData data) {
        try {
        // Page 1 replaces the rows and later pages are appended. For example, page 2 adds its 20
        // items after the first 20.
        if (page>1){
            getAdapter().addData(data.getData().getPictures());
        }else {
            getAdapter().setData(data.getData().getPictures());
        }
        // After load-more fetched page 3, MAX_page is 3, so this passes page 3 with a total of 4.
        xRecyclerContentLayout.getRecyclerView().setPage(page,MAX_page+1);
        if (getAdapter().getItemCount()<1){
            xRecyclerContentLayout.showEmpty();
        }
        }catch (Exception e){
            // Any exception while reading the response or updating the adapter ends here and shows
            // the error view instead of a partial list.
            xRecyclerContentLayout.showError();
        }
    }

    public void showErrorData(int page, int returnValue, String error) {
        // For return value 5, page 1 shows the empty view. A later page passes MAX_page as the
        // total, so page 4 with MAX_page 4 is reported as 4 of 4.
        if (returnValue==5){
            if (page>1){
                xRecyclerContentLayout.getRecyclerView().setPage(page,MAX_page);
            }else {
                xRecyclerContentLayout.showEmpty();
            }
        }else if (returnValue==4){
            // Return value 4 shows a non-cancelable login dialog; its button dismisses the dialog
            // and restarts the app at LoginActivity.
            final LoginDialog loginDialog=new LoginDialog(this);
            ((TextView)loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                loginDialog.dismiss();
                    // NEW_TASK with CLEAR_TASK clears the current task, so LoginActivity becomes
                    // its only activity and Back cannot return to this list.
                    Router.newIntent(NewslistActivity.this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        }else {
            // Every other return value shows the error view.
            xRecyclerContentLayout.showError();
        }
    }
}
