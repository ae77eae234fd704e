/*
 * Connects a RepositoryAssortDetailAdapter.ViewHolder to the title, visitor-count and divider
 * views of one repository row, found by id inside source, and clears those fields again in unbind.
 * The holder is kept until unbind, which works only once; a second call throws.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class RepositoryAssortDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RepositoryAssortDetailAdapter.ViewHolder target;

    @UiThread
    public RepositoryAssortDetailAdapter$ViewHolder_ViewBinding(RepositoryAssortDetailAdapter.ViewHolder target, View source) {
        this.target = target;
        // A missing id or a view of another type throws here, so the layout must supply all three
        // ids.
        target.content = Utils.findRequiredViewAsType(source, R.id.item_repositoryassortdetail_content, "field 'content'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.item_repositoryassortdetail_num, "field 'num'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.item_repositoryassortdetail_view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RepositoryAssortDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.num = null;
        target.view = null;
    }
}
