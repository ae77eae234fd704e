/*
 * Connects a RepositoryAssortDatabaseAdapter.ViewHolder to the views of one category row. The
 * constructor looks each view up by id inside source and stores it in the holder's fields, and
 * unbind clears those fields again. The holder is kept in target until unbind, so unbind works
 * only once.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class RepositoryAssortDatabaseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RepositoryAssortDatabaseAdapter.ViewHolder target;

    @UiThread
    public RepositoryAssortDatabaseAdapter$ViewHolder_ViewBinding(RepositoryAssortDatabaseAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing or the view has another type, so the row
        // layout must contain all four ids.
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_repositoryassort_tv, "field 'itemTitle'", TextView.class);
        target.itemXrecycler = Utils.findRequiredViewAsType(source, R.id.item_repositoryassort_xrecycler, "field 'itemXrecycler'", XRecyclerView.class);
        target.morelayout = Utils.findRequiredViewAsType(source, R.id.item_repositoryassort_more, "field 'morelayout'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.item_repositoryassort_view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RepositoryAssortDatabaseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind fail the check above.
        this.target = null;

        target.itemTitle = null;
        target.itemXrecycler = null;
        target.morelayout = null;
        target.view = null;
    }
}
