/*
 * Shows a settings screen: a toolbar with an up arrow and a vertical list whose row clicks are
 * routed by position through one listener. Position 1 opens AlerPwdActivity, 2 opens
 * AboutActivity, and 3 asks for logout confirmation. On confirmation it starts LoginActivity in a
 * cleared task and empties the shared preferences. The listener is a field initialised at
 * construction, so it already exists when initData hands it to the adapter.
 */
package com.altavex.hkb_andriod.activity.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.adapter.SetupAdapter;
import com.altavex.hkb_andriod.inter.MyRecyclerItemClickListener;

public class SetUpActivity extends XSwipeActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_bottom_line)
    View toolbarBottomLine;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setTitle("设置");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The new adapter is stored in setupAdapter in the same expression, because the next line
        // attaches the click listener through that field.
        setupRecyclerView.verticalLayoutManager(this).setAdapter(setupAdapter = new SetupAdapter(this));
        setupAdapter.setupClickListener(click);

    }
    /**
     * Only positions 1, 2 and 3 are handled; any other position, including 0, does nothing. Which
     * row sits at which position is decided by SetupAdapter.
     */
    private MyRecyclerItemClickListener click= new MyRecyclerItemClickListener() {
        @Override
        public void onActivityClickItem(int postion) {
            if(postion==1){
                Router.newIntent(SetUpActivity.this).to(AlerPwdActivity.class).launch();
            }else if(postion==2){
                Router.newIntent(SetUpActivity.this).to(AboutActivity.class).launch();
            }else if(postion==3){
                showLogoutDialog();
            }
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public Object newP() {
        // No presenter is created for this screen.
        return null;
    }

    SetupAdapter setupAdapter;
    @BindView(R.id.setup_recycler_view)XRecyclerView setupRecyclerView;

    /**
     * 退出登录
     */
    private void showLogoutDialog(){
        new AlertDialog.Builder(SetUpActivity.this)
                .setTitle("提示")
                .setMessage("是否退出？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // NEW_TASK together with CLEAR_TASK removes every activity in the current
                        // task, so Back from the login screen cannot return here. The preferences
                        // are cleared afterwards in the same click callback.
                        Router.newIntent(SetUpActivity.this)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .to(LoginActivity.class)
                                .launch();
                        SharedPref sp=SharedPref.getInstance(SetUpActivity.this);
                        sp.clear();
                    }
                })
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    // The handler is empty; the AlertDialog dismisses itself when a button is
                    // pressed.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled, and it finishes the screen; every item is still
        // passed on to super afterwards.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
