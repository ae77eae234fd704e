package com.altavex.hkb_andriod.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a 1 dp gap under every row, so the list background shows as a divider.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = Math.round(view.getResources().getDisplayMetrics().density);
    }
}
