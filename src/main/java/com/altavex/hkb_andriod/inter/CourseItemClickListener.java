/*
 * Callback that reports a tapped position as either a video tap or a course tap.
 */
package com.altavex.hkb_andriod.inter;

/**
 * 首页点击监听接口
 */

public interface CourseItemClickListener {
    /**
     * 点击子item的回调接口
     */
    public abstract void onVideoClickItem(int position);

    public abstract void onCourseClickItem(int position);

}
