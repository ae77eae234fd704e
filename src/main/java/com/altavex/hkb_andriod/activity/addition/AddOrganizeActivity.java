/*
 * Lets the user pick an organization from a tree list and returns the choice as this activity's
 * result. initData reads the stored token and asks the AddOrganizeP presenter for organizations.
 * SuccesToOrganizes maps each item it receives to a MyNodeBean keyed by organize code and parent
 * code, then builds the tree adapter. Tapping a leaf sets an OK result with its id and name and
 * finishes. FailTo and ErrorTo report network failures, server errors or a forced re-login.
 */
package com.altavex.hkb_andriod.activity.addition;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.MyTreeListViewAdapter;
import com.altavex.hkb_andriod.adapter.TreeListViewAdapter;
import com.altavex.hkb_andriod.model.addition.MyNodeBean;
import com.altavex.hkb_andriod.model.addition.Node;
import com.altavex.hkb_andriod.model.addition.TreeOrganizeData;
import com.altavex.hkb_andriod.present.group.AddOrganizeP;
import com.altavex.hkb_andriod.util.WaitingDialog;
import com.altavex.hkb_andriod.view.LoginDialog;

import java.util.ArrayList;
import java.util.List;

public class AddOrganizeActivity extends XSwipeActivity<AddOrganizeP> {
private String accessToken;
    @BindView(R.id.listview_tree)
    ListView treeLv;
    @BindView(R.id.container)
    CoordinatorLayout container;
    /**
     * Never assigned in this class, so it stays null and the close calls in FailTo and ErrorTo are
     * skipped.
     */
    private Dialog waitingDialog;
    private MyTreeListViewAdapter<MyNodeBean> adapter;
    /**
     * Grows on every SuccesToOrganizes call; nothing in this class clears it.
     */
    private List<MyNodeBean>  mDatas =new ArrayList();
    private List<TreeOrganizeData.DataBean.ListBean> list=new ArrayList();
    private boolean isHide=false;
    @Override
    public void initData(Bundle savedInstanceState) {
        // Gives an empty string when no "additionToken" entry is stored.
        accessToken= SharedPref.getInstance(this).getString("additionToken","");
        getP().getOrganizes(accessToken);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tree;
    }

    @Override
    public AddOrganizeP newP() {
        return new AddOrganizeP();
    }

    /**
     * Unlike the two numeric codes, the fourth MyNodeBean argument is the item's getId value, so
     * each node carries both its organize code and its record id.
     */
    public void SuccesToOrganizes(TreeOrganizeData data) {
        try{
            list=data.getData().getList();

            for (int i=0;i<list.size();i++){
                String id=list.get(i).getOrganizeCode();
                String pid=list.get(i).getParentCode();
                // Empty codes become 0. For example, code "" with parent "" yields node 0 under
                // parent 0, and code "105" with parent "10" yields node 105 under 10. A null or
                // non-numeric code makes Long.parseLong throw, and the catch turns that into the
                // "data error" Snackbar.
                if( "".equals(id)){
                    id="0";
                }
                if( "".equals(pid)){
                    pid="0";
                }

                mDatas.add(new MyNodeBean(Long.parseLong(id),Long.parseLong(pid),list.get(i).getName(), list.get(i).getId(), false));
            }
            jiazai(mDatas);
        }catch (Exception e){
            Snackbar.make(container, "数据出错咯，请稍后再试", Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.WHITE)
                    .show();
        }

    }
    public void FailTo(NetError error) {
        if (waitingDialog != null) {
            WaitingDialog.closeDialog(waitingDialog);
        }
        // NoConnectError gets the "check the network" message; all other error types share the
        // "connection failed" message.
        switch (error.getType()) {
            case NetError.NoConnectError:
                Snackbar.make(container, "请检查网络！", Snackbar.LENGTH_LONG)
                        .setActionTextColor(Color.WHITE)
                        .show();
                break;
            default:
                Snackbar.make(container, "连接失败，请稍后再试！", Snackbar.LENGTH_LONG)
                        .setActionTextColor(Color.WHITE)
                        .show();

                break;
        }
    }
    public void ErrorTo(int  returnValue,String error) {
        if (waitingDialog != null) {
            WaitingDialog.closeDialog(waitingDialog);
        }
        // A value of 4 shows the signed-in-elsewhere dialog; any other value shows the error text
        // in a Snackbar.
        if (returnValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            TextView textView = (TextView) loginDialog.getTextView();
            textView.setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(AddOrganizeActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class)
                            .launch();
                }
            });

            // With cancel disabled, only the button closes the dialog. The button also clears the
            // task and opens LoginActivity.
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            Snackbar.make(container, error, Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.WHITE)
                    .show();
        }
    }
    private void jiazai(List<MyNodeBean> mDatas) {
        try {
            // If this constructor throws one of the caught exceptions, the exception is only
            // printed. setAdapter still runs with the previous value, which is null on the first
            // call.
            adapter = new MyTreeListViewAdapter<>(treeLv, this, mDatas, 1, isHide);
            adapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node, int position) {
                    // Taps on nodes that have children produce no result here; only leaves finish
                    // the screen.
                    if (node.isLeaf()) {
                        Intent  intent = new Intent();
                        // The "id" extra holds getHasChild, not getId.
                        intent.putExtra("id", node.getHasChild());
                        intent.putExtra("name", node.getName());
                        setResult(RESULT_OK, intent);
                        finish();

                    }

                }
                @Override
                public void onCheckChange(Node node, int position, List<Node> checkedNodes, List<Node> mAllNodes) {
                    StringBuffer text = new StringBuffer();
                    for (Node n : checkedNodes) {

                    }

                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        //设置适配器
        treeLv.setAdapter(adapter);

    }

}
