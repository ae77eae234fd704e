/*
 * Contract for a view that receives the image list and the starting position, and supplies its
 * Context and an Intent.
 */
package com.altavex.hkb_andriod.inter;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * 图片浏览时底部控制视图
 */

public interface ImageBrowseView {
    //应该把初始点击的下标带过去
    public abstract void setImageBrowse(List<String> images, int currentPosition);

    public abstract Context getMyContext();

    public abstract Intent getDataIntent();
}
