/*
 * Shows a list for category 0, loaded through an AlivideoAssortP presenter once the lazy fragment
 * resumes. initData reads the stored token and sets up the list. onResumeLazy and pull-to-refresh
 * request page 1, and showData, showErrorData and showError are where results land to fill the
 * adapter or switch to the empty or error view. An item's "more" action opens a list screen for a
 * category; its detail action opens the video player once READ_PHONE_STATE is granted.
 */
package com.altavex.hkb_andriod.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XSLazyFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.home.AliVideoListActivity;
import com.altavex.hkb_andriod.activity.home.CourseAlivideoActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.AliVideoAssortDatabaseAdapter;
import com.altavex.hkb_andriod.adapter.AliVideoAssortDetailAdapter;
import com.altavex.hkb_andriod.model.AliVideoData;
import com.altavex.hkb_andriod.present.home.AlivideoAssortP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

/**
 * @function： 课程列表显示fragment
 */
public class AliVideoFragment extends XSLazyFragment<AlivideoAssortP> {

    private String accessToken;
    private int per_page = 20;
    /**
     * Category sent with every request; it stays 0 because nothing here changes it.
     */
    private int category = 0;

    private AliVideoAssortDatabaseAdapter adapter;

    @BindView(R.id.course_list_recycler)
    XRecyclerContentLayout courseListRecycler;

    private StateView errorView;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once, with an empty string when no token is stored.
        accessToken = SharedPref.getInstance(getActivity()).getString("token", "");

        initRecycler();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

        // Reloads page 1 on every lazy resume, after initData has built the list.
        getP().loadalivideoData(accessToken, category, 1, per_page);
    }

    private void initRecycler() {
        courseListRecycler.getRecyclerView().verticalLayoutManager(getActivity());
        courseListRecycler.getRecyclerView().setAdapter(getAdapter());
        courseListRecycler.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1 of the current category.
                getP().loadalivideoData(accessToken, category, 1, per_page);
            }

            @Override
            public void onLoadMore(int page) {

            }
        });

        if (errorView == null) {
            errorView = new StateView(getActivity());
        }

        courseListRecycler.errorView(errorView);
        courseListRecycler.loadingView(View.inflate(getActivity(), R.layout.view_loading, null));
        courseListRecycler.emptyView(View.inflate(getActivity(), R.layout.view_empty, null));
        courseListRecycler.getRecyclerView().useDefLoadMoreView();
    }

    private SimpleRecAdapter getAdapter() {
        if (adapter == null) {
            adapter = new AliVideoAssortDatabaseAdapter(getActivity());
            // Built once; both callbacks leave this fragment for another screen.
            adapter.setOnRepositoryItemClickListener(new AliVideoAssortDatabaseAdapter.onRepositoryItemClickListener() {
                @Override
                public void toMoreList(int position, String categoryName, String categoryId) {
                    // Passes the category id and name as strings, plus the tapped position under
                    // "pos".
                    Router.newIntent(getActivity())
                            .putString("categoryId", categoryId)
                            .putString("categoryName", categoryName)
                            .putInt("pos", position)
                            .to(AliVideoListActivity.class).launch();
                }

                @Override
                public void toDetail(int position, AliVideoData.DataBean.VediosBean model, int tag, AliVideoAssortDetailAdapter.ViewHolder viewholder) {
                    // The permission is requested on each tap. The player starts only when it is
                    // granted, with the video ids, access keys and residence time taken from the
                    // tapped item; otherwise a short toast is shown.
                    getRxPermissions().request(Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                        if (granted) {
                            //授予权限
                            Intent intent = new Intent(getActivity(), CourseAlivideoActivity.class);
                            intent.putExtra("videosId", model.getVedioId());
                            intent.putExtra("yunVideoId", model.getYunVideoId());
                            intent.putExtra("accessKeyId", model.getAccessKeyId());
                            intent.putExtra("accessKeySecret", model.getAccessKeySecret());
                            intent.putExtra("residenceTime", model.getResidenceTime());
                            startActivity(intent);
                        } else {
                            //未授予权限
                            ToastUtil.makeText(getActivity(), "未获取权限", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            });
        }
        return adapter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public AlivideoAssortP newP() {
        return new AlivideoAssortP();
    }

    public void showErrorData(int page, int errorValue, String error) {

        // errorValue 5 always shows the empty view, even on later pages, which hides items that
        // were already loaded.
        if (errorValue == 5) {
            courseListRecycler.showEmpty();
        } else if (errorValue == 4) {
            // errorValue 4 forces a fresh login through a dialog that cannot be cancelled; its
            // button clears the task and starts LoginActivity.
            LoginDialog loginDialog = new LoginDialog(getActivity());
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            // Other errors show the error view for page 1 and only a toast for later pages.
            if (page == 1) {
                courseListRecycler.showError();
            } else {
                ToastUtil.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showData(int page, AliVideoData data) {
        try {
            // A null result leaves the list and its state unchanged. Page 1 replaces the items and
            // later pages append them.
            if (data != null) {
                if (page > 1) {
                    getAdapter().addData(data.getData());
                } else {
                    getAdapter().setData(data.getData());
                }

                // An empty first page, for example, leaves the adapter with no items and switches
                // to the empty view.
                if (getAdapter().getItemCount() < 1) {
                    courseListRecycler.showEmpty();
                }
            }
        } catch (Exception e) {
            // Any exception thrown while filling the adapter shows the error view.
            courseListRecycler.showError();
        }
    }

    /**
     * Takes no arguments, so every instance loads category 0.
     */
    public static AliVideoFragment newInstance() {
        return new AliVideoFragment();
    }

    public void showError(NetError error) {
        // A null error is ignored and leaves the current view as it is.
        if (error != null) {
            courseListRecycler.showError();
        }
    }

}
