/*
 * Collects a course comment and submits it through the presenter, together with the stored token
 * and the repository id and availability flag from the launching intent. The commentCount extra
 * sets the minimum trimmed length checked before submitting. On success the screen shows a toast
 * and closes. Error code 4 forces the user back to login through a dialog that can't be cancelled.
 */
package com.altavex.hkb_andriod.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.present.home.CourseCommsAddP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;

public class CourseCommentActivity extends XSwipeActivity<CourseCommsAddP> {

    @BindView(R.id.toolbar_bottom_line)
    View toolbarBottomLine;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coursecomms_content_edit)
    EditText content_edit;
    private String accessToken;
    private int repositoryId;
    private int isAvaiableTime = 0;
    /**
     * Minimum trimmed comment length. initData overwrites the "0" default with the intent extra,
     * so a missing extra leaves null and the length check throws NumberFormatException.
     */
    private String commentCount = "0";

    @Override
    public void initData(Bundle savedInstanceState) {
        accessToken = SharedPref.getInstance(this).getString("token","");
        // Both extras must be numeric strings, otherwise Integer.valueOf throws and initData
        // fails.
        repositoryId = Integer.valueOf(getIntent().getStringExtra("repositoryId"));
        isAvaiableTime = Integer.valueOf(getIntent().getStringExtra("isAvaiableTime"));
        commentCount = getIntent().getStringExtra("commentCount");

        toolbar.setTitle(R.string.comment);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar arrow closes the screen directly, so onOptionsItemSelected only handles
        // items inflated from menu_submit.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_comment;
    }

    @Override
    public CourseCommsAddP newP() {
        return new CourseCommsAddP();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected menu item runs this check against the trimmed length. For example, with
        // commentCount "5", the input "  abcd " trims to 4 characters, so 4 < 5 shows the toast
        // and nothing is sent.
        if(Integer.valueOf(content_edit.getText().toString().trim().length())<Integer.valueOf(commentCount)){
            ToastUtil.makeText(CourseCommentActivity.this, "评论内容不得少于5个字",Toast.LENGTH_SHORT).show();
        }else{
            // The text is submitted untrimmed; trimming is used only for the length check.
            getP().addCourseComms(accessToken,repositoryId,content_edit.getText().toString(),isAvaiableTime);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null message is ignored rather than shown as an empty toast.
     */
    public void showError(String error) {
        if(error != null){
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    public void showError(int errorValue, String error) {
        // Code 4 opens a dialog the user can't cancel; confirming it clears the task and opens
        // LoginActivity.
        if(errorValue == 4){
            LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                    Router.newIntent(CourseCommentActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class)
                            .launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        }else {
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the message it is given as a short toast.
     */
    public void showEmptyData(String data) {
        ToastUtil.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    public void showData(Httpresults data) {
        ToastUtil.makeText(this, "评论提交成功", Toast.LENGTH_SHORT).show();
        // The caller receives RESULT_CANCELED before this screen closes.
        setResult(RESULT_CANCELED);
        finish();
    }

}
