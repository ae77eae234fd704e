package com.altavex.hkb_andriod.inter;

/**
 * 首页点击监听接口
 */

public interface HomeRecyclerItemClickListener {
    /**
     * 点击子item的回调接口
     */
    public abstract void onMenueClickItem(int position);

    /**
     * 点击子item的回调接口
     */
    public abstract void onWishClickItem(int position);

    /**
     * 点击子item的回调接口
     */
    public abstract void onActivityClickItem(int position);
}
