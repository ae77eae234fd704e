package com.altavex.hkb_andriod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altavex.hkb_andriod.R;

/**
 * Error state of the lists: a centred message. Callers set a click listener to retry.
 */
public class StateView extends LinearLayout {
    @BindView(R.id.net_error_tv)
    TextView tvMsg;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_state, this);
        ButterKnife.bind(this);
    }
}
