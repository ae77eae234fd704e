/*
 * Opens the hot-news page for one id in an embedded web view under a toolbar titled from the
 * extras. launch stores the two extras that initData later reads to set the title and build the
 * page address.
 */
package com.altavex.hkb_andriod.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.net.Api;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows one hot-news item (extras "id" and "title") from home/homeHotNews in a web view.
 */
public class WebActivity extends XSwipeActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // JavaScript is turned on and a default client is installed before loading, so the page's
        // scripts run and its navigation is handled inside this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Example: id "7" requests API_BASE_URL + API_HOMENEWS + "?id=7"; a missing id extra is
        // appended as the text "null".
        webView.loadUrl(Api.API_BASE_URL + Api.API_HOMENEWS + "?id=" + getIntent().getStringExtra("id"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public Object newP() {
        // No presenter is created; the page reaches the server only through the web view.
        return null;
    }

    public static void launch(Activity activity, String title, String id) {
        Router.newIntent(activity).putString("title", title).putString("id", id).to(WebActivity.class).launch();
    }
}
