package com.altavex.hkb_andriod.util;

import android.view.View;

public class ViewUtils {

    /**
     * Height the view wants with no limit, usable before it is laid out.
     */
    public static int getViewMeasuredHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
