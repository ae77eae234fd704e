/*
 * Shows a paged ranking list plus a pinned row for the current user, in one of three modes read
 * from the "state" argument. initData builds the month and year choices, wires both adapters and
 * asks the presenter for page 1. The presenter answers through getMain, showErrorData or
 * showError, which close the waiting dialog and then fill the list or switch it to its empty or
 * error view. The shared totalranks list is cleared before each fresh page-1 request, while mon,
 * selectedYear and Max_page carry the current filter and paging from one request to the next. In
 * month and year modes, a drawer list opened by the select button reissues the request for the
 * picked period.
 */
package com.altavex.hkb_andriod.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XSLazyFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.RankSelectAdapter;
import com.altavex.hkb_andriod.adapter.RankingAdapter;
import com.altavex.hkb_andriod.inter.RankListener;
import com.altavex.hkb_andriod.model.RankModel;
import com.altavex.hkb_andriod.present.home.RankingP;
import com.altavex.hkb_andriod.util.WaitingDialog;
import com.altavex.hkb_andriod.view.EmptyView;
import com.altavex.hkb_andriod.view.ErrorView;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * @Function 排名管理模块
 */
@SuppressLint("ValidFragment")
public class RankingFragment extends XSLazyFragment<RankingP> {
    @BindView(R.id.rank_drawerlayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rank_xrecycler)
    XRecyclerView recyclerView;
    @BindView(R.id.rank_rectckercontent)
    XRecyclerContentLayout recyclerContentLayout;
    @BindView(R.id.rank_select)
    Button btn_select;
    @BindView(R.id.rank_list_image)
    ImageView bottom_img;
    @BindView(R.id.rank_list_money)
    TextView bottom_redcoin;
    @BindView(R.id.rank_list_name)
    TextView bottom_name;
    @BindView(R.id.rank_list_order)
    TextView bottom_order;
    @BindView(R.id.rank_list)
    LinearLayout bottom_view;


    RankingAdapter rankAdapter;
    RankSelectAdapter selectAdapter;
    /**
     * Sent to the server as Type+1, so modes 0, 1 and 2 become request types 1, 2 and 3, the same
     * values the picker callbacks hard-code.
     */
    private int Type;       //  0：总排名，1：月排名，2：年排名
    private String accessToken;
    /**
     * Month and year labels for the picker; time points at whichever list the current mode uses,
     * and its entry is shown on the button after a spinner pick.
     */
    private List<String> month = new ArrayList<>();
    private List<String> year = new ArrayList<>();
    private List<String> time = new ArrayList<>();
    StateView errorView;
    /**
     * Highest page asked for by load-more; getMain reports Max_page+1 as the page total after a
     * non-empty page so loading can go on, and reports Max_page itself once a later page comes
     * back empty.
     */
    private int Max_page=1;
    private int per_page=20;
    /**
     * Current filter month (1-12) and year, sent with every request; both start at today's values
     * and change only through picks in the drawer.
     */
    private int mon=0,selectedYear=0;
    /**
     * Loading dialog created before each non-load-more request and closed by whichever result
     * callback runs first.
     */
    private Dialog waitingDialog;
    @Override
    public void initData(Bundle savedInstanceState) {
        // The saved login token is sent with every ranking request.
        accessToken = SharedPref.getInstance(getActivity()).getString("token", "");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments Type stays 0, the overall ranking.
            Type=bundle.getInt("state");
        }
        Calendar calendar =Calendar.getInstance();
        selectedYear=calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence +1; in the fifth month mon is 5 and the loop adds 1月
        // through 5月, so later months can't be picked.
        mon=calendar.get(Calendar.MONTH)+1;
        for (int i = 1; i < mon+1; i++) {
            month.add(i + "月");
        }
        // Years run from 2017 up to and including the current one; a current year three years past
        // 2017 gives four entries.
        for (int i = 2017; i <selectedYear+1; i++) {
            year.add(i+"");
        }
        if (Type==1) {
            btn_select.setText(String.valueOf(calendar.get(Calendar.MONTH)+1)+"月");
        } else if (Type==2) {
            btn_select.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        }
        if (errorView == null) {
            errorView = new StateView(getActivity());
        }
        recyclerContentLayout.errorView(errorView);
        recyclerContentLayout.emptyView(new EmptyView(getActivity()));
        recyclerContentLayout.errorView(new ErrorView(getActivity()));
        // The user's own row stays hidden until a non-empty page arrives.
        bottom_view.setVisibility(View.GONE);
        // initAdapter replaces totalranks with the list the ranking adapter shows, so running it
        // first hands the picker adapter that same list.
        initAdapter();
        initRecAdapter();
        waitingDialog = WaitingDialog.createLoadingDialog(getActivity(), "加载中......");
        // First request: page 1 of per_page entries for the current month and year, with Type+1 as
        // the ranking type.
        getP().getRankingInformation(accessToken,Type+1,mon,selectedYear,1,per_page);
    }

    public static RankingFragment newInstance(int type) {
        // Stores the mode under "state", which initData reads; 0, 1 and 2 are the values the
        // fragment handles.
        RankingFragment fragment = new RankingFragment();
        Bundle args = new Bundle();
        args.putInt("state", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public RankingP newP() {
        return new RankingP();
    }


    /**
     * @param error  网络请求信息
     */
    public void showError(NetError error) {
        // Closes the loading dialog before switching the list to its error view.
        if (waitingDialog!=null){
            WaitingDialog.closeDialog(waitingDialog);
        }
        recyclerContentLayout.showError();
    }

    /**
     * @param page   页码
     * @param errorValue 错误码
     * @param err   错误信息
     * @Function     接口调用失败
     */
    public void showErrorData(int page, int errorValue, String err) {
        if (waitingDialog!= null){
            WaitingDialog.closeDialog(waitingDialog);
        }
        // Code 5 on page 1 shows the empty view; on a later page setPage(page, Max_page) makes
        // that page the last, which ends load-more.
        if (errorValue == 5) {
            if (page>1) {
                recyclerContentLayout.getRecyclerView().setPage(page, Max_page);
            }else {
                recyclerContentLayout.showEmpty();
            }
        } else if (errorValue == 4) {
            // Code 4 opens a dialog that can't be cancelled; its confirm button starts
            // LoginActivity in a new task and clears the current one, so the user can't return
            // here.
            final LoginDialog loginDialog = new LoginDialog(getActivity());
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(getActivity())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class)
                            .launch();

                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            // Any other code shows the error view, whatever the page.
            recyclerContentLayout.showError();
        }
    }

    /**
     * @param page  页码
     * @param data  接口内容
     * @Function 接口调用成功
     */
    public void getMain(int page, RankModel data) {
        if (waitingDialog!=null){
            WaitingDialog.closeDialog(waitingDialog);
        }
        try {
            // Any exception from here on, such as a null data object or a null user field,
            // replaces the list with the error view.
            List<RankModel.DataBean.RanksBean> ranks = data.getData().getRanks();
            if (ranks.size() > 0) {
                // Copies the image, name, red-coin value and sex of each rank into new beans
                // appended to totalranks.
                for (int i =0;i<ranks.size();i++){
                    RankModel.DataBean.RanksBean ranksBean = new RankModel.DataBean.RanksBean();
                    ranksBean.setImageStr(ranks.get(i).getImageStr());
                    ranksBean.setName(ranks.get(i).getName());
                    ranksBean.setRedCoin(ranks.get(i).getRedCoin());
                    ranksBean.setSex(ranks.get(i).getSex());
                    totalranks.add(ranksBean);
                }
                bottom_view.setVisibility(View.VISIBLE);
                // A red-coin value of "0" for the user shows 暂无排名 and hides the position;
                // otherwise the value and mIndex are shown.
                if (data.getData().getMRedCoin().equals("0")) {
                    bottom_redcoin.setText("暂无排名");
                    bottom_order.setVisibility(View.GONE);
                } else {
                    bottom_redcoin.setText(data.getData().getMRedCoin());
                    bottom_order.setText(data.getData().getmIndex());
                    bottom_order.setVisibility(View.VISIBLE);
                }
                bottom_redcoin.setTextColor(Color.RED);
                bottom_name.setText("我");
                // Sex "0" uses the male placeholder when the avatar fails to load, and any other
                // value the female one; the avatar is cropped to a circle.
                if (data.getData().getMSex().equals("0")) {
                    Glide.with(context).load(data.getData().getMImageStr()).error(R.mipmap.male).bitmapTransform(new CropCircleTransformation(context)).into(bottom_img);
                } else {
                    Glide.with(context).load(data.getData().getMImageStr()).error(R.mipmap.female).bitmapTransform(new CropCircleTransformation(context)).into(bottom_img);
                }
                bottom_view.setVisibility(View.VISIBLE);

                // Page 1 replaces the adapter contents; later pages append.
                if (page > 1) {
                    rankAdapter.addData(totalranks);
                } else {
                    rankAdapter.setData(totalranks);
                }
                // Reporting Max_page+1 pages keeps load-more open: after onLoadMore(3) sets
                // Max_page to 3, a non-empty page 3 reports 4 pages in total.
                recyclerContentLayout.getRecyclerView().setPage(page, Max_page+1);
                if (totalranks.size()<1&&rankAdapter.getItemCount() < 1) {
                    recyclerContentLayout.showEmpty();
                }

            } else {
                // An empty later page ends paging at Max_page; an empty first page hides the
                // user's row and shows the empty view.
                if (page>1){
                    recyclerContentLayout.getRecyclerView().setPage(page, Max_page);
                }else {
                    bottom_view.setVisibility(View.GONE);
                    recyclerContentLayout.showEmpty();
                }
            }
        } catch (Exception e) {
            recyclerContentLayout.showError();
        }
    }

    /*
     *初始化选择器类型
     */
    private void initRecAdapter() {
        // Overall mode has no period to pick, so the button is hidden and no drawer list is set
        // up.
        if (Type==0){
            btn_select.setVisibility(View.GONE);
        }
        else if (Type==1){
            time=month;
            initSelect(Type,time);
        }
        else if (Type==2){
            time=year;
            initSelect(Type,time);
        }
    }

    /**
     * @param type 接口标志
     * @param time 时间参数
     * @Function 选择器
     */
    private void initSelect(final int type, final List<String> time) {
        // The drawer list uses a one-column grid; the picker adapter gets totalranks, the mode and
        // the labels.
        recyclerView.gridLayoutManager(getActivity(), 1).setAdapter(selectAdapter = new RankSelectAdapter(getActivity(), totalranks,type,time));
        selectAdapter.setRecItemClick(new RecyclerItemCallback<String, RankSelectAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, RankSelectAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // A tap in month mode reloads page 1 of request type 2 for that month in
                // selectedYear; positions start at 0, so position 0 is month 1.
                if (type==1){
                    totalranks.clear();
                    waitingDialog= WaitingDialog.createLoadingDialog(getActivity(),"加载中......");
                    getP().getRankingInformation(accessToken,2,position+1,selectedYear,1,per_page);
                    mon=position+1;
                }else if (type==2){
                    // In year mode a tap only reloads when the picked year differs from
                    // selectedYear, and the request keeps the current mon.
                    int pickedYear=Integer.parseInt(year.get(position));
                    if (pickedYear!=selectedYear){
                    totalranks.clear();
                    waitingDialog= WaitingDialog.createLoadingDialog(getActivity(),"加载中......");
                      getP().getRankingInformation(accessToken,3,mon,pickedYear,1,per_page);
                        selectedYear= pickedYear;
                    }
                }
            }
        });
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same recycler serves as the drawer's sliding view, so the button toggles it
                // open or closed.
                if (drawerLayout.isDrawerOpen(recyclerView)) {
                    drawerLayout.closeDrawer(recyclerView);
                } else {
                    drawerLayout.openDrawer(recyclerView);
                }
            }
        });
        selectAdapter.setRankListener(new RankListener() {
            @Override
            public void onSpinnerClickItem(int pos,int type) {
                // Unlike the item tap, a spinner pick always reloads, even for the same year; it
                // also sets the button label from time and closes the drawer.
                totalranks.clear();
                if (type==1){
                    waitingDialog= WaitingDialog.createLoadingDialog(getActivity(),"加载中......");
                    getP().getRankingInformation(accessToken,2,pos+1,selectedYear,1,per_page);
                    mon=pos+1;
                }else if (type==2){
                    // The year is read from the year list by index, so pos must be a position in
                    // it.
                    int pickedYear=Integer.parseInt(year.get(pos));
                    waitingDialog= WaitingDialog.createLoadingDialog(getActivity(),"加载中......");
                    getP().getRankingInformation(accessToken,3,mon,pickedYear,1,per_page);
                    selectedYear= pickedYear;
                }
                btn_select.setText(time.get(pos).toString());
                drawerLayout.closeDrawer(recyclerView);
            }
        });
    }

    /*
     *初始化排行榜适配器
     */
    List<RankModel.DataBean.RanksBean> totalranks = new ArrayList<>();

    private void initAdapter() {
        // Gives the ranking adapter a new totalranks list, the same one that getMain fills and the
        // reload paths clear.
        recyclerContentLayout.getRecyclerView().verticalLayoutManager(getActivity()).setAdapter(rankAdapter = new RankingAdapter(getActivity(), totalranks= new ArrayList<>()));
        recyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
               // Pull-to-refresh drops the headers and cached rows, then reloads page 1 with the
               // current filter under a new loading dialog.
               recyclerContentLayout.getRecyclerView().removeAllHeaderView();
                totalranks.clear();
                waitingDialog= WaitingDialog.createLoadingDialog(getActivity(),"加载中......");
                getP().getRankingInformation(accessToken,Type+1,mon,selectedYear,1,per_page);
            }

            @Override
            public void onLoadMore(int page) {
                // Load-more asks for the given page without a loading dialog and records it in
                // Max_page, which getMain and showErrorData use to set the page total.
                getP().getRankingInformation(accessToken,Type+1,mon,selectedYear,page,per_page);
                Max_page=page;
            }
        });
        recyclerContentLayout.getRecyclerView().useDefLoadMoreView();
    }
}
