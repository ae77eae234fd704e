/*
 * Shows the user's profile header (avatar, display name, user-type label, red-coin count) above a
 * five-entry menu, and loads it through MyP.getUser with the token read from SharedPref. Success
 * arrives in toMain, which copies the profile into fields, redraws through setData and stores it
 * through saveData; failures arrive in showError or showErrorData, and all three stop the
 * swipe-refresh spinner. The share entry depends on hkbewm, which only toMain fills, so sharing
 * works only after a profile load has succeeded.
 */
package com.altavex.hkb_andriod.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XSLazyFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.my.InformationActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.activity.my.MyOrganizeActivity;
import com.altavex.hkb_andriod.activity.my.MyStudy;
import com.altavex.hkb_andriod.activity.my.MyWelareActivity;
import com.altavex.hkb_andriod.activity.my.SetUpActivity;
import com.altavex.hkb_andriod.adapter.MyAdapter;
import com.altavex.hkb_andriod.inter.MyRecyclerItemClickListener;
import com.altavex.hkb_andriod.model.Information;
import com.altavex.hkb_andriod.present.my.MyP;
import com.altavex.hkb_andriod.util.Utils;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.SpacesItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MyFragment extends XSLazyFragment<MyP> implements View.OnClickListener
{
    @BindView(R.id.avatarImage)
    ImageView avatarImage;
    @BindView(R.id.name)
    TextView name_tv;
    @BindView(R.id.userType)
    TextView userType_tv;
    @BindView(R.id.redCoin)
    TextView redCoin_tv;
    @BindView(R.id.my_recycler_view)
    XRecyclerView myRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.myfragment_container)
    CoordinatorLayout container;

    MyAdapter myAdapter;
    /**
     * Menu labels for MyAdapter; the click listener below handles positions 0 to 4 in this array's
     * order, so the two must change together.
     */
    String list[] = {"我的学习", "我的公益", "我的组织生活", "设置", "分享"};
    private String avatar;
    private String name;
    private String phone;
    private String idcardnum;
    private String nickname;
    private int redcoin;
    private int type;
    private String staffid;
    /**
     * initData overwrites this with the stored "sex" value, whose default there is "" rather than
     * "0", and setData treats anything but "0" as female for the fallback avatar.
     */
    private String sex = "0";
    /**
     * Share link taken from the profile in toMain; it stays null until the first successful load,
     * and while it is null the share entry does nothing.
     */
    private String hkbewm = null;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * Routes menu taps by position: 0 opens MyStudy with the red-coin count as a string extra, 1
     * MyWelareActivity, 2 MyOrganizeActivity, 3 SetUpActivity, 4 the share board.
     */
    private MyRecyclerItemClickListener click = new MyRecyclerItemClickListener()
    {

        @Override
        public void onActivityClickItem(int postion)
        {
            if (postion == 3)
                Router.newIntent(getActivity()).to(SetUpActivity.class).launch();
            else if (postion == 0)
                Router.newIntent(getActivity()).putString("redcoin", String.valueOf(redcoin)).to(MyStudy.class).launch();
            else if (postion == 1)
                Router.newIntent(getActivity()).to(MyWelareActivity.class).launch();
            else if (postion == 2)
                Router.newIntent(getActivity()).to(MyOrganizeActivity.class).launch();
            else if (postion == 4)
            {
                if (hkbewm != null)
                {
                    // Both board targets are WeChat, so when Utils.isWeixinAvilible returns false
                    // a snackbar is shown and the board is not opened.
                    if (!Utils.isWeixinAvilible(getActivity()))
                    {
                        Snackbar.make(container, "请安装微信客户端", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    } else
                    {
                        ShareBoardConfig config = new ShareBoardConfig();
                        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                        mShareAction.open(config);
                    }
                }
            }
        }
    };
    /**
     * Read once in initData and reused by every getUser call; a token stored later is not seen
     * until initData runs again.
     */
    private String accessToken = "";

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_my;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        SharedPref sp = SharedPref.getInstance(getActivity());
        accessToken = sp.getString("token", "");
        sex = sp.getString("sex", "");
        // Seeds type from the last saved profile; toMain replaces it when a load succeeds.
        type = sp.getInt("type", 0);
        myRecyclerView.verticalLayoutManager(getActivity()).setAdapter(myAdapter = new MyAdapter(getActivity(), list));
        myAdapter.setMyItemClickListener(click);
        myRecyclerView.addItemDecoration(new SpacesItemDecoration());
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Pull-to-refresh re-requests the profile; the spinner is stopped in toMain, showError and
        // showErrorData.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                getP().getUser(accessToken);
            }
        });
        mShareListener = new CustomShareListener(this);
        // The board lists only WeChat chat and Moments; picking one runs the callback, which
        // builds the link and starts a separate ShareAction whose results go to mShareListener.
        mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener()
                {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media)
                    {
                        // hkbewm is read at click time, so the shared link is the one from the
                        // latest profile load.
                        UMWeb web = new UMWeb(hkbewm);
                        web.setTitle("江北红客榜，做红客，攒红币！");//标题
                        web.setDescription("参与学习、答题闯关、红色众筹、组织生活、红币排行、主题活动，共享掌上红色“生态圈”！");//描述
                        web.setThumb(new UMImage(getActivity(), R.mipmap.hong_weixin));  //缩略图

                        new ShareAction(getActivity()).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });
    }

    @Override
    protected void onResumeLazy()
    {
        super.onResumeLazy();
        // Reloads the profile whenever the lazy fragment becomes visible; onResume also requests
        // it, so one resume can send two requests.
        getP().getUser(accessToken);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the Umeng SDK, which needs them to complete a share and call
        // its listener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mShareAction.close();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.avatarImage:
                // Sends the cached profile fields to InformationActivity with request code 0. This
                // listener is attached only in setData, so the avatar does nothing before the
                // first successful load.
                Router.newIntent(getActivity()).putString("image", avatar).putString("tel", phone).
                        putString("sfz", idcardnum).putString("nn", nickname).putString("n", name).putInt("type", type).
                        requestCode(0).to(InformationActivity.class).launch();
                break;
        }
    }

    @Override
    public MyP newP()
    {
        return new MyP();
    }

    public void showError(NetError error)
    {
        // A null error only stops the spinner. Type 1 gets a network-check message; every other
        // type gets a generic failure message.
        if (error != null)
        {
            switch (error.getType())
            {
                case 1:
                    Snackbar.make(container, "请检查网络！", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    break;
                default:
                    Snackbar.make(container, "连接失败，请稍后再试！", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    break;
            }
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    public void showErrorData(int errorValue, String error)
    {
        // Value 4 opens a non-cancelable dialog whose button leads to re-login; any other value
        // shows the server's message in a snackbar.
        if (errorValue == 4)
        {
            final LoginDialog loginDialog = new LoginDialog(getActivity());
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    loginDialog.dismiss();
                    // NEW_TASK with CLEAR_TASK empties the activity stack, so Back from
                    // LoginActivity cannot return here.
                    Router.newIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else
            Snackbar.make(container, error, Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
        swipeRefreshLayout.setRefreshing(false);
    }


    public void toMain(Information data)
    {
        swipeRefreshLayout.setRefreshing(false);
        // A null result keeps the previous profile on screen; data.getData() is expected to be
        // non-null.
        if (data != null)
        {
            avatar = data.getData().getAvatarImage();
            name = data.getData().getName();
            phone = data.getData().getPhone();
            idcardnum = data.getData().getIdCard();
            nickname = data.getData().getNickName();
            redcoin = data.getData().getRedCoin();
            type = data.getData().getUserType();
            hkbewm = data.getData().getHkbewm();
            staffid = data.getData().getStaffId();
            setData();
            // hkbewm and sex are not stored here, so hkbewm has to come from a fresh load each
            // time.
            saveData();
        }
    }

    private void saveData()
    {
        SharedPref sp = SharedPref.getInstance(getActivity());
        sp.putString("avatar", avatar);
        sp.putString("name", name);
        sp.putString("phone", phone);
        sp.putString("idcardnum", idcardnum);
        sp.putString("nickname", nickname);
        sp.putInt("redcoin", redcoin);
        sp.putInt("type", type);
        sp.putString("staffid", staffid);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getP().getUser(accessToken);
    }

    private void setData()
    {
        // Chooses the image shown when the avatar fails to load: types 0 and 1 use the tourist
        // image; other types use male when sex is "0", female otherwise. Example: with no stored
        // sex, sex is "", so a type-2 user with a broken avatar URL gets the female image. Each
        // load is sized to 100×100 and cropped to a circle.
        if (type == 0 || type == 1)
            Glide.with(getActivity()).load(avatar).placeholder(R.drawable.dialog_loading).override(100, 100).error(R.mipmap.tourist).bitmapTransform(new CropCircleTransformation(getActivity())).into(avatarImage);
        else
        {
            if (sex.equals("0"))
                Glide.with(getActivity()).load(avatar).placeholder(R.drawable.dialog_loading).override(100, 100).error(R.mipmap.male).bitmapTransform(new CropCircleTransformation(getActivity())).into(avatarImage);
            else
                Glide.with(getActivity()).load(avatar).placeholder(R.drawable.dialog_loading).override(100, 100).error(R.mipmap.female).bitmapTransform(new CropCircleTransformation(getActivity())).into(avatarImage);
        }
        // Only an exact empty string falls back to the phone number; a null nickname goes to
        // setText unchanged.
        if ("".equals(nickname))
            name_tv.setText(phone);
        else
            name_tv.setText(nickname);
        // Types 0, 1 and 2 each get their own label; any other value, such as 3, gets the last
        // one.
        if (type == 0)
            userType_tv.setText("未实名");
        else if (type == 1)
            userType_tv.setText("游客");
        else if (type == 2)
            userType_tv.setText("党员");
        else
            userType_tv.setText("未认证");
        redCoin_tv.setText(redcoin + "枚");
        // Attached here so the avatar opens InformationActivity only after profile fields have
        // been filled.
        avatarImage.setOnClickListener(this);
        swipeRefreshLayout.setRefreshing(false);
    }

    private class CustomShareListener implements UMShareListener
    {

        private WeakReference<MyFragment> mFragment;

        private CustomShareListener(MyFragment fragment)
        {
            mFragment = new WeakReference(fragment);
        }

        @Override
        public void onStart(SHARE_MEDIA platform)
        {

        }

        @Override
        public void onResult(SHARE_MEDIA platform)
        {
            // The success message is skipped only for the listed platforms; the board offers just
            // the two WeChat targets, neither of which is listed.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE)
            {
                Snackbar.make(container, " 分享成功啦", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            // Same exclusions as onResult, applied to the failure message; the Throwable is not
            // shown.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE)
            {
                Snackbar.make(container, " 分享失败啦", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform)
        {
            // Cancellation is reported for every platform, with no exclusion list.
            Snackbar.make(container, " 分享取消了", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
        }
    }
}
