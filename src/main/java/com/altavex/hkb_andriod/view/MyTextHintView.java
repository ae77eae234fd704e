package com.altavex.hkb_andriod.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.jude.rollviewpager.HintView;

/**
 * Page hint of the home carousels, "2/5" at the bottom right. The carousels end with one extra
 * "more" page, which is not counted and shows no hint.
 */
public class MyTextHintView extends TextView implements HintView {
    private int length;

    public MyTextHintView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setShadowLayer(2, 1, 1, Color.BLACK);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
    }

    @Override
    public void initView(int length, int gravity) {
        this.length = length - 1;
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void setCurrent(int current) {
        setText(current < length ? (current + 1) + "/" + length : "");
    }
}
