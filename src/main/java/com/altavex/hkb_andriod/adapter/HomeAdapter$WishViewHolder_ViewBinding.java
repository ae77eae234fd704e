/*
 * Attaches the views of one wish row in the home list to the fields of its holder, and detaches
 * them again. The constructor fills six typed fields plus one plain view from the row layout.
 * unbind drops the holder reference and then nulls each of those fields.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

import net.wujingchao.android.view.SimpleTagImageView;

public class HomeAdapter$WishViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.WishViewHolder target;

  @UiThread
  public HomeAdapter$WishViewHolder_ViewBinding(HomeAdapter.WishViewHolder target, View source) {
    this.target = target;

    target.itemWelfareImage = Utils.findRequiredViewAsType(source, R.id.item_welfare_image, "field 'itemWelfareImage'", SimpleTagImageView.class);
    target.itemWelfareTitle = Utils.findRequiredViewAsType(source, R.id.item_welfare_title, "field 'itemWelfareTitle'", TextView.class);
    // The field itemWelfareInfo is filled from the item_welfare_goal id, and HomeAdapter writes
    // the goal amount into it. Renaming either side must keep this pair matched, or the lookup
    // fails.
    target.itemWelfareInfo = Utils.findRequiredViewAsType(source, R.id.item_welfare_goal, "field 'itemWelfareInfo'", TextView.class);
    target.itemWelfareCoin = Utils.findRequiredViewAsType(source, R.id.item_welfare_coin, "field 'itemWelfareCoin'", TextView.class);
    target.itemWelfareComplete = Utils.findRequiredViewAsType(source, R.id.item_welfare_complete, "field 'itemWelfareComplete'", TextView.class);
    target.itemWelfareTime = Utils.findRequiredViewAsType(source, R.id.item_welfare_time, "field 'itemWelfareTime'", TextView.class);
    // Here the id and field names differ as well: item_welfare_list_view becomes the untyped field
    // view.
    target.view = Utils.findRequiredView(source, R.id.item_welfare_list_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.WishViewHolder target = this.target;
    // A repeated unbind throws, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemWelfareImage = null;
    target.itemWelfareTitle = null;
    target.itemWelfareInfo = null;
    target.itemWelfareCoin = null;
    target.itemWelfareComplete = null;
    target.itemWelfareTime = null;
    target.view = null;
  }
}
