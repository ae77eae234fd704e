// Stand-in for RollViewPager's HintView (com.jude.rollviewpager), which no registry serves: the page
// hint that RollPagerView shows along its bottom edge. It must be a View.
package com.jude.rollviewpager;

public interface HintView {

    /** Called when the pager gets its pages: length is the page count, gravity an android.view.Gravity value. */
    void initView(int length, int gravity);

    /** Called whenever the page at current is selected. */
    void setCurrent(int current);
}
