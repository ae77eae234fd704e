/*
 * Shows one activity item taken from the intent, followed by a paged list of follow-up posts
 * loaded through FollowsActivityP. initData reads the token, red-coin balance and user type from
 * SharedPref, picks the item at the "position" index of the serialized "list" extra, fills the
 * header views and requests page 1. The public methods showData, showError, showLikeData and
 * showLikeError take the results of those requests. A like tapped in the adapter first stores that
 * row's layout, counter view and coin cost in fields. showLikeData later reads those fields to
 * play a heart animation, update the count and save the new balance.
 */
package com.altavex.hkb_andriod.activity.themeactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.ImageBrowseSingleActivity;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.ActivityDetailAdapter;
import com.altavex.hkb_andriod.model.ActivityData;
import com.altavex.hkb_andriod.model.FollowsData;
import com.altavex.hkb_andriod.model.LoveFollowsData;
import com.altavex.hkb_andriod.present.FollowsActivityP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.ActivityRecyclerView;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.LoveAnimView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情页面
 */

public class ActivityDetailActivity extends XSwipeActivity<FollowsActivityP> {
    @BindView(R.id.activity_detail_recycler)ActivityRecyclerView activityDetailRecycler;
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.item_activity_title)TextView itemActivityTitle;
    @BindView(R.id.item_activity_time)TextView itemActivityTime;
    @BindView(R.id.item_activity_main_image) ImageView itemActivityMainImage;
    @BindView(R.id.item_activity_main_text)TextView itemActivityMainText;
    @BindView(R.id.activity_detail_tvfollow)LinearLayout tv_follow;
    @BindView(R.id.snackbar_activity)CoordinatorLayout snackbar_container;
    /**
     * Holds the last page number passed to onLoadMore, starting at 1. showData passes Max_page+1
     * to setPage as the page limit, so after onLoadMore(3) the limit is 4.
     */
    private int Max_page=1;
    /**
     * Page size for every follows request.
     */
    private   int per_page=50;
    private int activityId;
    private int status;
    private List<ActivityData.DataBean.ActiviesBean> list;
    private List<FollowsData.DataBean.FollowsBean> listfollows;
    private String isLikeActivity;
    private int isAvaiableFollow;
    private ActivityDetailAdapter adapter;
    private String accessToken;
    private int position;
    private int redcoin=0;
    private int usertype;
    private RelativeLayout relativeLayout;
    private TextView tv_redcount;
    private String redcount;
    private LoveAnimView loveAnimView;
   /**
    * Coin cost of the most recent like, kept only for the message in showLikeData.
    */
   private String likeCoins="0";
    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPref sp=SharedPref.getInstance(this);
        accessToken=sp.getString("token","");
        redcoin=sp.getInt("redcoin",0);
        usertype=sp.getInt("type",0);
        // Precondition: the intent must carry a serializable "list" and a "position" string
        // holding a decimal index into it. Integer.valueOf throws NumberFormatException on a
        // non-number, and get throws on an out-of-range index.
        list= (List<ActivityData.DataBean.ActiviesBean>) getIntent().getSerializableExtra("list");
        position=Integer.valueOf(getIntent().getStringExtra("position"));
        status=Integer.valueOf(list.get(position).getStatus());
        isAvaiableFollow=list.get(position).getIsAvaiableFollow();
        activityId=Integer.valueOf(list.get(position).getActivityId());
        toolbar.setTitle(R.string.activity_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityDetailRecycler.verticalLayoutManager(this);
        activityDetailRecycler.setNestedScrollingEnabled(false);
        // Glide shows load_700 while the image loads and loadfail_700 if loading fails. Tapping
        // the image opens it in ImageBrowseSingleActivity.
        Glide.with(context).load(list.get(position).getImage())
                .placeholder(R.mipmap.load_700).error(R.mipmap.loadfail_700).into(itemActivityMainImage);
        itemActivityMainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageBrowseSingleActivity.startActivity(ActivityDetailActivity.this,list.get(position).getImage(),0);
            }
        });
        itemActivityTitle.setText(list.get(position).getTitle());
        itemActivityTime.setText(list.get(position).getTime());
        itemActivityMainText.setText(list.get(position).getContent());
        // The follow button is shown and opens ActivityFeedbackActivity with the activity id only
        // when isAvaiableFollow is exactly 1. Any other value hides it.
        if (isAvaiableFollow == 1) {
            tv_follow.setVisibility(View.VISIBLE);
            tv_follow.setClickable(true);
            tv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityFeedbackActivity.startActivity(ActivityDetailActivity.this,String.valueOf(activityId));
                }
            });
        }else {
            tv_follow.setVisibility(View.GONE);
        }
        initRecyclerView();
        // Loads the first page; refresh issues the same request.
        getP().getactivityFollow(accessToken,activityId,1,per_page);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_activity;
    }

    @Override
    public FollowsActivityP newP() {
        return new FollowsActivityP();
    }

    @Override
    public void onEnterAnimationComplete() {

        super.onEnterAnimationComplete();
    }

    /**
     * A null error is ignored. A no-connection error shows a fixed network prompt, and every other
     * type shows the error's own message.
     */
    public void showError(NetError error) {
        if (error != null) {
            switch (error.getType()) {
                case NetError.NoConnectError:
                    Snackbar.make(snackbar_container, "请检查网络", Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
                    break;
                default:
                    Snackbar.make(snackbar_container,error.getMessage(),Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
                    break;
            }
        }
    }

    /**
     * errorValue 4 shows a dialog that cannot be cancelled, and its button opens LoginActivity in
     * a cleared task. errorValue 5 only updates the pager, and only when page is greater than 1.
     * Every other value shows the error text in a snackbar.
     */
    public void showError(int page,int errorValue,String error) {
        if(errorValue ==4){
            final LoginDialog loginDialog=new LoginDialog(this);
            ((TextView)loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(ActivityDetailActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class)
                            .launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        }else if(errorValue ==5){
            if(page>1){
                activityDetailRecycler.setPage(page,Max_page);
            }
        }else {
            Snackbar.make(snackbar_container,error,Snackbar.LENGTH_SHORT).show();
        }

    }

    private void initRecyclerView(){
        // The adapter starts with a new empty isLikeActivity string and a new empty listfollows
        // list, shared with these fields until showData replaces them.
        activityDetailRecycler.verticalLayoutManager(this)
                .setAdapter(adapter=new ActivityDetailAdapter(this,isAvaiableFollow,isLikeActivity=new String(),activityId,status,usertype,listfollows=new ArrayList<FollowsData.DataBean.FollowsBean>()));
      // After a 1 ms delay on the current thread's looper, the same adapter is set again and a
      // layout animation is scheduled for the next layout pass.
      new Handler().postDelayed(new Runnable() {
          @Override public void run() {
              activityDetailRecycler.setAdapter(adapter);
              activityDetailRecycler.scheduleLayoutAnimation();
          }
      }, 1);
        // toLove saves the tapped row's layout, counter view and coin cost before sending the
        // like. showLikeData relies on these fields, so it assumes a like was requested first.
        adapter.setOnActivitylListener(new ActivityDetailAdapter.ActivityListener() {
            @Override
            public void toLove(RelativeLayout relativeLayout, TextView tv_view, String likeCoin,String followId,String activityId) {
              ActivityDetailActivity.this.relativeLayout=relativeLayout;
               ActivityDetailActivity.this.tv_redcount=tv_view;
             ActivityDetailActivity.this.likeCoins=likeCoin;
                getP().activityFollowLike(redcoin,accessToken,likeCoin,activityId,followId);
            }
        });
        // Refresh always reloads page 1. Load-more requests the given page and then records that
        // page number in Max_page.
        activityDetailRecycler.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
              getP().getactivityFollow(accessToken,activityId,1,per_page);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getactivityFollow(accessToken,activityId,page,per_page);
                Max_page=page;
            }
        });
    }

    /**
     * Null data is ignored. A page above 1 appends the follows, while page 1 or lower replaces the
     * list; isLikeActivity is passed along both ways.
     */
    public void showData(int page,FollowsData data) {
        if (data != null) {
            listfollows= data.getData().getFollows();
            isLikeActivity=data.getData().getIsLikeActivity();
            if (page>1){
                adapter.addList(listfollows, isLikeActivity);
            }else {
                adapter.setList(listfollows, isLikeActivity);
            }
            activityDetailRecycler.setPage(page,Max_page+1);
        }
    }

    public void showLikeData(LoveFollowsData data) {
        // The heart starts 100 px left of the right edge and 300 px above the bottom of the stored
        // row layout. It ends a further 0–199 px left and 200–699 px higher. For a 1080×600
        // layout, it starts at (980,300) and ends with x in 781..980 and y in -399..100.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int startX=relativeLayout.getWidth();
        int startY=relativeLayout.getHeight();
        loveAnimView = new LoveAnimView(context);
         loveAnimView.setLayoutParams(params);
        loveAnimView.setStartPosition(new Point(startX - 100, startY - 300));
         loveAnimView.setEndPosition(new Point(startX - 100 - (int) (Math.random() * 200), startY - 300 - (int) (Math.random() * 500 + 200)));
        loveAnimView.startLoveAnimation();
         relativeLayout.addView(loveAnimView);

        // The count text is updated, and the returned balance is parsed as an int and saved under
        // "redcoin". A snackbar then reports the cost and the remaining coins.
        redcount=data.getLikes();
        tv_redcount.setText("赞("+redcount+")");
        SharedPref sp=SharedPref.getInstance(this);
        sp.putInt("redcoin",Integer.valueOf(data.getRedCoin()));
     Snackbar.make(snackbar_container,"本次跟帖扣除"+likeCoins+"个红币，您还剩余"+data.getRedCoin()+"个红币",Snackbar.LENGTH_SHORT).setActionTextColor(Color.RED).show();
    }
    /**
     * Returns the display width in pixels.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * A failed like shows its message as a short toast.
     */
    public void showLikeError(String message){
        ToastUtil.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
}
