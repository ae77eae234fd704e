/*
 * Shows a toolbar whose back arrow closes the screen, and fills a text view with the version name
 * of the installed package. initData relies on the toolbar and version fields already being bound.
 */
package com.altavex.hkb_andriod.activity.my;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;

/**
 * About screen: the app name and its installed version.
 */
public class AboutActivity extends XSwipeActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.about_version)
    TextView about_version;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setTitle("关于");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the package manager cannot find this app's own package, the exception is swallowed
        // and the version text keeps whatever the layout gave it.
        try {
            about_version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * This screen makes no requests, so it has no presenter and newP returns null.
     */
    @Override
    public Object newP() {
        return null;
    }
}
