/*
 * Loads the document's comment pages through RepositoryWebP into a RepositoryDetailAdapter built
 * once in initData, and reacts to the adapter's callbacks. The page-load callback starts a
 * one-shot countdown, which on finishing sets isAvaiableTime and saves the reading time. Returning
 * from the comment screen or a deletion success reloads comment page 1, and onDestroy cancels the
 * countdown.
 */
package com.altavex.hkb_andriod.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.RepositoryDetailAdapter;
import com.altavex.hkb_andriod.model.CourseDetailCommsData;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.present.home.RepositoryWebP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one course document with its comments (extras "repositoryId", "time", "commentCount",
 * "availableComment", "title"). For party members (type 2) the reading time of "time" seconds,
 * counted from the page load, is saved once; a comment written after that counts as timed.
 */
public class RepositoryReadActivity extends XSwipeActivity<RepositoryWebP> {
    private static final int REQUEST_COMMENT = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.repository_read_recycler)
    XRecyclerView recyclerView;
    private int per_page = 10;
    private String accessToken;
    private String repositoryId;
    /**
     * Account type from SharedPref, defaulting to 0; only 2 enables the reading timer.
     */
    private int type;
    /**
     * 0 until the countdown finishes, then 1; passed as a string to the comment screen.
     */
    private int isAvaiableTime = 0;
    private RepositoryDetailAdapter adapter;
    /**
     * Stays non-null once started, even after finishing, which is what keeps the countdown from
     * ever starting twice.
     */
    private CountDownTimer timer;

    @Override
    public void initData(Bundle savedInstanceState) {
        accessToken = SharedPref.getInstance(this).getString("token", "");
        type = SharedPref.getInstance(this).getInt("type", 0);
        repositoryId = getIntent().getStringExtra("repositoryId");
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created before any data arrives, with no comments, so showCommentsData and showErrorData
        // can use it without a null check.
        adapter = new RepositoryDetailAdapter(this, repositoryId, type, getIntent().getStringExtra("availableComment"),
                new ArrayList<CourseDetailCommsData.DataBean.CommentsBean>());
        adapter.setOnCourseDetailListener(new RepositoryDetailAdapter.CourseListener() {
            @Override
            public void onWebViewLoadFinish() {
                startTimer();
            }

            @Override
            public void onEditClick() {
                // isAvaiableTime is read when the edit button is pressed, so a comment started
                // before the countdown ends carries 0.
                Router.newIntent(RepositoryReadActivity.this)
                        .putString("repositoryId", repositoryId)
                        .putString("isAvaiableTime", String.valueOf(isAvaiableTime))
                        .putString("commentCount", getIntent().getStringExtra("commentCount"))
                        .to(CourseCommentActivity.class).requestCode(REQUEST_COMMENT).launch();
            }

            @Override
            public void onDeleteClick(int position, String id, String comment_id) {
                // comment_id must parse as an int, otherwise NumberFormatException is thrown
                // before any request is made.
                getP().deletecourseComms(accessToken, id, Integer.valueOf(comment_id));
            }
        });
        recyclerView.verticalLayoutManager(this).setAdapter(adapter);
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().loadRepositoryDetailComments(accessToken, repositoryId, 1, per_page);
            }

            @Override
            public void onLoadMore(int page) {
                getP().loadRepositoryDetailComments(accessToken, repositoryId, page, per_page);
            }
        });
        // Only comments are fetched here; the timer waits for the adapter's page-load callback.
        getP().loadRepositoryDetailComments(accessToken, repositoryId, 1, per_page);
    }

    private void startTimer() {
        // Returns when a timer already exists or the user is not type 2, so repeated page loads
        // never restart or stack countdowns.
        if (timer != null || type != 2) {
            return;
        }
        // The "time" extra must be an integer string; null or other text throws
        // NumberFormatException. The long literal keeps seconds times 1000 from overflowing int,
        // e.g. "90" gives 90000 ms ticking each second.
        timer = new CountDownTimer(Integer.valueOf(getIntent().getStringExtra("time")) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 89400 ms left shows 89.
                toolbar.setSubtitle(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                toolbar.setSubtitle(null);
                isAvaiableTime = 1;
                // Can run at most once per activity, since the timer is never rebuilt.
                getP().saveRepositoryTime(accessToken, repositoryId, 1);
            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repository_read;
    }

    @Override
    public RepositoryWebP newP() {
        return new RepositoryWebP();
    }

    public void showCommentsData(int page, CourseDetailCommsData data) {
        List<CourseDetailCommsData.DataBean.CommentsBean> comments = data.getData().getComments();
        if (page > 1) {
            adapter.addList(comments);
        } else {
            adapter.setList(new ArrayList<>(comments));
        }
        // A page shorter than per_page marks the end: 10 comments on page 1 give setPage(1, 2), 4
        // give setPage(1, 1).
        recyclerView.setPage(page, comments.size() < per_page ? page : page + 1);
    }

    public void showsData(Httpresults data) {
        ToastUtil.makeText(this, "阅读达到一定时间，您已成功获取红币", Toast.LENGTH_SHORT).show();
    }

    public void showDelData(Httpresults data) {
        ToastUtil.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        // Restarts from page 1 so the deleted comment disappears and paging resets.
        getP().loadRepositoryDetailComments(accessToken, repositoryId, 1, per_page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes page 1 for any result code from the comment screen.
        if (requestCode == REQUEST_COMMENT) {
            getP().loadRepositoryDetailComments(accessToken, repositoryId, 1, per_page);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from saving time or touching the toolbar after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void showError(String error) {
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void showErrorData(int page, int errorValue, String error) {
        // Code 4 blocks with a non-cancellable dialog whose button clears the task and opens
        // LoginActivity.
        if (errorValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(RepositoryReadActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else if (errorValue == 5) {
            // Code 5 empties the list only on page 1, and setPage(page, page) stops further
            // load-more attempts.
            if (page == 1) {
                adapter.setList(new ArrayList<CourseDetailCommsData.DataBean.CommentsBean>());
            }
            recyclerView.setPage(page, page);
        } else {
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }
}
