/*
 * Single-image counterpart: the view takes one image and its position, and supplies its Context
 * and an Intent.
 */
package com.altavex.hkb_andriod.inter;

import android.content.Context;
import android.content.Intent;

/**
 * 单张图片浏览时底部控制视图
 */

public interface ImageBrowseSingleView {
    public abstract void setImageBrowseSingle(String image,
                                                    int currentPosition);

    public abstract Context getMyContext();

    public abstract Intent getDataIntent();
}
