package com.altavex.hkb_andriod.inter;

/**
 * 新闻详情点击监听接口
 */

public interface MyRecyclerItemClickListener {
    /**
     * 点击子item的回调接口
     */
    public abstract void onActivityClickItem(int position);
}
