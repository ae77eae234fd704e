package com.altavex.hkb_andriod.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.altavex.hkb_andriod.R;

/**
 * Empty state of the ranking list, the same view_empty the other lists inflate.
 */
public class EmptyView extends FrameLayout {

    public EmptyView(Context context) {
        super(context);
        inflate(context, R.layout.view_empty, this);
    }
}
