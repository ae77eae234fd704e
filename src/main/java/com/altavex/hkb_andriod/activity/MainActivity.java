/*
 * Hosts the three bottom tabs, the update offer and a check-in by scanned code. Each tab is a
 * fragment created on first use, kept in fragments and shown or hidden inside fragment_content,
 * and the chosen tab is tinted red. Sign, from HomeFragment.Listener, launches an external
 * scanner. onActivityResult splits the scanned text, adds the device address and the stored token,
 * and sends the check-in through MainP; signSuccess and signError show the outcome. Results for
 * other request codes go to UMShareAPI.
 */
package com.altavex.hkb_andriod.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.fragment.ActivityFragment;
import com.altavex.hkb_andriod.fragment.HomeFragment;
import com.altavex.hkb_andriod.fragment.MyFragment;
import com.altavex.hkb_andriod.model.UpdateData;
import com.altavex.hkb_andriod.present.MainP;
import com.altavex.hkb_andriod.util.AddressUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.umeng.socialize.UMShareAPI;

/**
 * Main screen: three tabs (home, activities, my) in fragment_content, the update check, and the
 * check-in by a scanned code "organizationId[,organizationType]".
 */
public class MainActivity extends XActivity<MainP> implements HomeFragment.Listener {
    /**
     * Marks the scanner request so onActivityResult can tell its result from any other.
     */
    private static final int REQUEST_SCAN = 300;
    @BindView(R.id.fragment_content)
    FrameLayout frameLayout;
    @BindView(R.id.main_home)
    LinearLayout main_home;
    @BindView(R.id.main_home_img)
    ImageView main_home_img;
    @BindView(R.id.main_home_txt)
    TextView main_home_txt;
    @BindView(R.id.main_activity)
    LinearLayout main_activity;
    @BindView(R.id.main_activity_img)
    ImageView main_activity_img;
    @BindView(R.id.main_activity_txt)
    TextView main_activity_txt;
    @BindView(R.id.main_my)
    LinearLayout main_my;
    @BindView(R.id.main_my_img)
    ImageView main_my_img;
    @BindView(R.id.main_my_txt)
    TextView main_my_txt;
    @BindView(R.id.container)
    CoordinatorLayout container;
    /**
     * Index 0 is home, 1 activities and 2 my; an entry stays null until that tab is first shown.
     */
    private Fragment[] fragments = new Fragment[3];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        View.OnClickListener tabClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view other than the first two, which means main_my, opens tab 2.
                if (v == main_home) {
                    showTab(0);
                } else if (v == main_activity) {
                    showTab(1);
                } else {
                    showTab(2);
                }
            }
        };
        main_home.setOnClickListener(tabClick);
        main_activity.setOnClickListener(tabClick);
        main_my.setOnClickListener(tabClick);
        // Opens the home tab on start; the tabs are wired first so later clicks go through the
        // same path.
        showTab(0);
        getP().uploadApk();
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing, so its fragment is not added a second time.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A first visit creates and adds the fragment; later visits only show it, so a hidden
        // fragment keeps its state.
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new ActivityFragment() : new MyFragment();
            transaction.add(R.id.fragment_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        // current is updated after the commit so the next call knows which fragment to hide.
        current = index;
        ImageView[] imgs = {main_home_img, main_activity_img, main_my_img};
        TextView[] txts = {main_home_txt, main_activity_txt, main_my_txt};
        for (int i = 0; i < 3; i++) {
            // The chosen tab's text and icon turn red and the other two turn gray.
            txts[i].setTextColor(i == index ? Color.parseColor("#E02E24") : Color.GRAY);
            imgs[i].setColorFilter(i == index ? Color.parseColor("#E02E24") : Color.GRAY);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainP newP() {
        return new MainP();
    }

    @Override
    public void Sign() {
        try {
            // This is an implicit intent; if no installed app handles it, the exception is caught
            // and a snackbar says no scanner was found.
            startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(container, "未找到扫码程序", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code goes to UMShareAPI and returns before the scan handling.
        if (requestCode != REQUEST_SCAN) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A cancelled scan, or one with no result text, ends without a message.
        if (resultCode != RESULT_OK || data == null || data.getStringExtra("SCAN_RESULT") == null) {
            return;
        }
        // The trimmed text is split on commas: "123,2" sends organization id "123" with type "2",
        // while "123" alone sends type "0".
        String[] code = data.getStringExtra("SCAN_RESULT").trim().split(",");
        String address = AddressUtil.getAddress(this);
        // Without a current address nothing is sent; a snackbar asks the user to turn location on.
        if (address == null) {
            Snackbar.make(container, "无法获取当前位置，请打开定位", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The token is read from SharedPref and is empty when none was stored.
        getP().postOrganizeSign(SharedPref.getInstance(this).getString("token", ""), code[0],
                code.length > 1 ? code[1] : "0", address);
    }

    public void signSuccess(String msg) {
        Snackbar.make(container, "签到" + msg, Snackbar.LENGTH_SHORT).show();
    }

    public void signError(int errorValue, String error) {
        // Error value 4 opens a dialog the user cannot dismiss by back or outside tap; any other
        // value shows the server text in a snackbar.
        if (errorValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    // NEW_TASK together with CLEAR_TASK removes the existing activities of the
                    // task, so back does not return to this screen after login.
                    Router.newIntent(MainActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            Snackbar.make(container, error, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers the new version when the server's version code is above the installed one; the
     * download opens in the browser.
     */
    public void showUpdateData(final UpdateData data) {
        // Stays 0 if the package lookup fails, and then any server version above 0 is offered.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // With version 5 installed, a server version of 6 opens the dialog while 5 returns; a
        // response without data returns too.
        if (data.getData() == null || data.getData().getVersionCode() <= versionCode) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + data.getData().getVersionName())
                .setMessage(data.getData().getDescription())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // If no app can open the download address, a snackbar says so.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getData().getDownloadUrl())));
                        } catch (ActivityNotFoundException e) {
                            Snackbar.make(container, "无法打开下载地址", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
