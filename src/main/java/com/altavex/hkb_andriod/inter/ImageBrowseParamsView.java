/*
 * Contract for a view that takes a list of images and the index to show, and supplies its Context
 * and an Intent.
 */
package com.altavex.hkb_andriod.inter;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * 图片集合浏览时底部控制视图
 */

public interface ImageBrowseParamsView {
    public abstract void setImageBrowseParams(List<String> images,
                                                    int currentPosition);

    public abstract Context getMyContext();

    public abstract Intent getDataIntent();
}
