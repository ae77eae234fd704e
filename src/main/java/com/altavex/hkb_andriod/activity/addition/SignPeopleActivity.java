/*
 * Shows the checked-in staff list passed in the "signpeople" intent extra, read-only, as a
 * four-column grid. It has no presenter (newP returns null), makes no network calls, and its
 * refresh and load-more callbacks do nothing. The toolbar's back arrow finishes the activity.
 */
package com.altavex.hkb_andriod.activity.addition;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.adapter.AdditionDetailSignAdapter;
import com.altavex.hkb_andriod.model.addition.AdditionDetailData;
import com.altavex.hkb_andriod.view.StateView;

import java.util.List;

public class SignPeopleActivity extends XSwipeActivity {
    @BindView(R.id.comen_xrecyclerview)
    XRecyclerContentLayout xRecyclerContentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private StateView errorView;
    private AdditionDetailSignAdapter adapter;
    private String accessToken;
    private List<AdditionDetailData.DataBean.CheckInstaffBean> list;
    @Override
    public void initData(Bundle savedInstanceState) {
        accessToken = SharedPref.getInstance(this).getString("additionToken","");
        // The Serializable extra is cast without a check and handed straight to the adapter in
        // initRecyclerView, so it is read before that call.
        list = (List<AdditionDetailData.DataBean.CheckInstaffBean>) getIntent().getSerializableExtra("signpeople");
        toolbar.setTitle("签到人员");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.commen_xrecyclerview;
    }

    @Override
    public Object newP() {
        return null;
    }


    private void initRecyclerView() {
        setLayoutManager(xRecyclerContentLayout.getRecyclerView());
        // The grid manager is set after the vertical one from setLayoutManager and replaces it;
        // the adapter is stored in the field inline, so getAdapter returns this same instance.
        xRecyclerContentLayout.getRecyclerView().gridLayoutManager(this,4)
                .setAdapter(adapter = new AdditionDetailSignAdapter(this,list));
                // Both callbacks are empty because the list comes only from the intent and there
                // is nothing to reload or page.
                xRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore(int page) {
            }

        });

        if (errorView == null) {
            errorView = new StateView(this);
        }

        xRecyclerContentLayout.errorView(errorView);
        xRecyclerContentLayout.loadingView(View.inflate(this, R.layout.view_loading, null));
        xRecyclerContentLayout.emptyView(View.inflate(this, R.layout.view_empty, null));
    }


    private void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(this);
    }

    /**
     * Returns the adapter created in initRecyclerView, and creates one from the same list only if
     * it is called before that.
     */
    private SimpleRecAdapter getAdapter() {
        if (adapter == null) {
            adapter = new AdditionDetailSignAdapter(this,list);
        }
        return adapter;
    }
}
