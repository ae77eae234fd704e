/*
 * Home screen fragment that loads home data through its presenter on every resume and on
 * pull-to-refresh. Results arrive through the public methods showData, showEmpty, showError,
 * showErrorD and toLogin, which either fill the list or switch it to a state view. showData fills
 * the adapter with publish and welfare items, adds a picture header, then asks for storage read
 * permission and, if granted, downloads launch images to disk. The host activity must implement
 * Listener, because onAttach casts it and the toolbar button calls Sign on it.
 */
package com.altavex.hkb_andriod.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.XSLazyFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.home.CourseActivity;
import com.altavex.hkb_andriod.activity.home.ExamActivity;
import com.altavex.hkb_andriod.activity.home.OrgnizeActivity;
import com.altavex.hkb_andriod.activity.home.OrgnizeDetailActivity;
import com.altavex.hkb_andriod.activity.home.RankingActivity;
import com.altavex.hkb_andriod.activity.home.WelfareActivity;
import com.altavex.hkb_andriod.activity.home.WelfareDetailActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.HomeAdapter;
import com.altavex.hkb_andriod.downloadlaunchimg.DownloadImgService;
import com.altavex.hkb_andriod.inter.HomeRecyclerItemClickListener;
import com.altavex.hkb_andriod.model.HomeData;
import com.altavex.hkb_andriod.present.HomeP;
import com.altavex.hkb_andriod.view.HomeNewsHeaderView;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends XSLazyFragment<HomeP> {
    @BindView(R.id.home_recycler_view)
    XRecyclerContentLayout homeRecyclerView;
    @BindView(R.id.homefragment_btn)
    Button toolbar_btn;
    private HomeAdapter homeAdapter;
    private HomeNewsHeaderView headerView;
    private StateView errorView;
    private String accessToken;
    /**
     * Set in onAttach from the host activity. It is used only by the toolbar button click.
     */
    private Listener mySign;
    /**
     * These lists are replaced wholesale by each showData call. launchImagesBeen keeps the latest
     * value for downloadimg, which runs later after the permission result.
     */
    List<HomeData.DataBean.PicturesBean> picList;
    List<HomeData.DataBean.PublishBean> publishList;
    List<HomeData.DataBean.WelfareBean> welfareList;
    List<HomeData.DataBean.LaunchImagesBean> launchImagesBeen;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The token is read once here, with an empty string if none is stored. onResume and
        // refresh reuse this copy, so a token saved afterwards is not seen until initData runs
        // again.
        accessToken = SharedPref.getInstance(getActivity()).getString("token", "");
        toolbar_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySign.Sign();
            }
        });
        initRecyclerView(homeRecyclerView.getRecyclerView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user returns from any activity
        // opened by this fragment.
        getP().loadHomeData(accessToken);
    }

    public void showError(NetError error) {
        homeRecyclerView.showError();
    }

    public void showEmpty(String error) {
        homeRecyclerView.showEmpty();
    }

    public void toLogin(String error) {
        LoginDialog loginDialog = new LoginDialog(getActivity());
        ((TextView)loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
        loginDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
                // NEW_TASK together with CLEAR_TASK drops the existing back stack, so pressing
                // back from the login screen cannot return to this fragment.
                Router.newIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).to(LoginActivity.class).launch();
            }
        });
        // The dialog cannot be cancelled, so the positive button is the only way to close it, and
        // that button always leads to login.
        loginDialog.setCancelable(false);
        loginDialog.show();

    }

    public void showData(HomeData data) {
        // Old items are cleared first so a refresh replaces the list instead of appending to it.
        // homeAdapter is null only before initRecyclerView has run.
        if (homeAdapter != null) homeAdapter.clearData();

        // Any exception here, such as a null getData(), is printed and shows the error view. Every
        // later step is skipped, including the image download.
        try {
            picList = data.getData().getPictures();
            publishList = data.getData().getPublish();
            welfareList = data.getData().getWelfare();
            launchImagesBeen = data.getData().getLaunchImages();
            // The adapter receives the new list objects. The empty lists created in
            // initRecyclerView are no longer the ones shown.
            homeAdapter.setList(publishList, welfareList);
            if (picList != null) {
                // The previous header is removed before the new one is added, so repeated loads
                // keep exactly one banner. The assignment inside the call keeps a reference for
                // the next removal.
                homeRecyclerView.getRecyclerView().removeHeaderView(headerView);
                homeRecyclerView.getRecyclerView().addHeaderView(headerView = new HomeNewsHeaderView(getActivity(), picList));
            }

            // The download starts only when permission is granted. A denial silently skips it and
            // leaves the list as shown.
            getRxPermissions().request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if(granted){
                                downloadimg();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            homeRecyclerView.showError();
        }
    }

    private void downloadimg() {
        if (getSDPath()!=null){
            // When storage is mounted at "/storage/emulated/0", images go to
            // "/storage/emulated/0/Download/lauchimg/". Both listener callbacks only log the
            // outcome.
            DownloadImgService downloadImgService = new DownloadImgService(getSDPath()+ "/Download/lauchimg/", launchImagesBeen, new DownloadImgService.DownloadStateListener() {
                @Override
                public void onFinish() {
                    XLog.e("TAG>>>>下载成功");
                }

                @Override
                public void onFailed() {
                    XLog.e("TAG>>>>下载失败");
                }
            });
            downloadImgService.startDownload();
        }
    }

    /**
     * Without mounted external storage this returns the system data directory. It returns null
     * only when an exception is thrown, and downloadimg then does nothing.
     */
    public String getSDPath(){
        String sdDir;
        try {
            boolean sdCardExist = (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
            if (sdCardExist) {
                sdDir = Environment.getExternalStorageDirectory().toString();
            } else {
                // No external storage mounted: fall back to the data directory
                sdDir = Environment.getDataDirectory().getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("TAG>>>>e" + e);
            sdDir = null;
        }
        return sdDir;
    }

    private void initRecyclerView(XRecyclerView recyclerView) {
        // The adapter and the publish and welfare fields start out sharing the same new empty
        // lists, so the list can render before any data has arrived.
        recyclerView.verticalLayoutManager(getActivity()).setAdapter(homeAdapter = new HomeAdapter(getActivity(), publishList = new ArrayList<>(), welfareList = new ArrayList<>()));
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh sends the same request as onResume, with the token cached in
                // initData.
                getP().loadHomeData(accessToken);
            }

            @Override
            public void onLoadMore(int page) {
            }

        });
        // The StateView is created only once, so it is reused if initRecyclerView runs again.
        if (errorView == null) {
            errorView = new StateView(getActivity());
        }
        homeRecyclerView.errorView(errorView);
        homeRecyclerView.loadingView(View.inflate(getActivity(), R.layout.view_loading, null));
        homeRecyclerView.emptyView(View.inflate(getActivity(), R.layout.view_empty, null));
        // clickListener is a field initializer, so it is already set when the fragment is
        // constructed, before this method runs.
        homeAdapter.setHomeItemClickListener(clickListener);
    }

    /**
     * Item ids are sent to detail activities as strings. The welfare detail also receives the
     * cached token.
     */
    private HomeRecyclerItemClickListener clickListener = new HomeRecyclerItemClickListener() {
        @Override
        public void onActivityClickItem(int id) {
            Router.newIntent(getActivity())
                    .putString("organizationId", String.valueOf(id))
                    .to(OrgnizeDetailActivity.class)
                    .launch();
        }

        @Override
        public void onWishClickItem(int id) {
            Router.newIntent(getActivity())
                    .putString("accessToken", accessToken)
                    .putString("welfareId", String.valueOf(id))
                    .to(WelfareDetailActivity.class)
                    .launch();
        }

        @Override
        public void onMenueClickItem(int postion) {
            // Menu positions 0 to 4 open the course, exam, welfare, organization and ranking
            // screens in that order. Any other position does nothing.
            switch (postion) {
                case 0:
                    Router.newIntent(getActivity())
                            .to(CourseActivity.class)
                            .launch();
                    break;
                case 1:
                    Router.newIntent(getActivity())
                            .to(ExamActivity.class)
                            .launch();
                    break;
                case 2:
                    Router.newIntent(getActivity())
                            .to(WelfareActivity.class)
                            .launch();
                    break;
                case 3:
                    Router.newIntent(getActivity())
                            .to(OrgnizeActivity.class)
                            .launch();
                    break;
                case 4:
                    Router.newIntent(getActivity())
                            .to(RankingActivity.class)
                            .launch();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomeP newP() {
        return new HomeP();
    }

    /**
     * This behaves the same as showError but takes a message string, which it ignores.
     */
    public void showErrorD(String error) {
        homeRecyclerView.showError();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException at attach time if the host activity does not
        // implement Listener.
        mySign = (Listener) activity;
    }

    public interface Listener {
        void Sign();
    }
}
