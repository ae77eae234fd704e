/*
 * Fills itself with the view_state layout, centred in a horizontal LinearLayout, showing the same
 * error content that StateView inflates.
 */
package com.altavex.hkb_andriod.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.altavex.hkb_andriod.R;

/**
 * Error state of the ranking list.
 */
public class ErrorView extends LinearLayout {

    public ErrorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_state, this);
    }
}
