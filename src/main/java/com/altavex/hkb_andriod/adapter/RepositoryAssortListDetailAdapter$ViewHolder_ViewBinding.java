/*
 * Connects a RepositoryAssortListDetailAdapter.ViewHolder to its title, visitor-count and divider
 * views, found by id inside source, and clears them in unbind. The ids match those of the
 * RepositoryAssortDetailAdapter binding, because both adapters inflate item_repositoryasortdetail.
 * unbind works only once; a second call throws.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class RepositoryAssortListDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RepositoryAssortListDetailAdapter.ViewHolder target;

    @UiThread
    public RepositoryAssortListDetailAdapter$ViewHolder_ViewBinding(RepositoryAssortListDetailAdapter.ViewHolder target, View source) {
        this.target = target;
        target.content = Utils.findRequiredViewAsType(source, R.id.item_repositoryassortdetail_content, "field 'content'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.item_repositoryassortdetail_num, "field 'num'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.item_repositoryassortdetail_view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RepositoryAssortListDetailAdapter.ViewHolder target = this.target;
        // Throwing here turns a repeated unbind into an immediate error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.num = null;
        target.view = null;
    }
}
