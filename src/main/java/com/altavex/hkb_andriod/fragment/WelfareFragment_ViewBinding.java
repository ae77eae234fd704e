/*
 * Butter Knife binder for WelfareFragment: the constructor finds the view with id
 * course_list_recycler and assigns it to the fragment's field, failing if it is missing or of the
 * wrong type. unbind clears the field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.altavex.hkb_andriod.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.altavex.hkb_andriod.R;

public class WelfareFragment_ViewBinding implements Unbinder {
    private WelfareFragment target;

    @UiThread
    public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
        this.target = target;

        target.fragmentWelfareRecyclerlayout = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'fragmentWelfareRecyclerlayout'", XRecyclerContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentWelfareRecyclerlayout = null;
    }
}
