/*
 * Binds the nine views RankingFragment uses: the drawer, the period picker list, the ranking
 * content layout, the select button and the parts of the user's own row. Each lookup requires a
 * view with that id to exist and have the stated type, otherwise binding fails with an exception.
 * unbind nulls every field and may run only once; a second call throws because target is already
 * cleared.
 */
package com.altavex.hkb_andriod.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  @UiThread
  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.rank_drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    // This picker list is also the drawer's sliding view, which the fragment opens and closes by
    // passing this reference.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rank_xrecycler, "field 'recyclerView'", XRecyclerView.class);
    target.recyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.rank_rectckercontent, "field 'recyclerContentLayout'", XRecyclerContentLayout.class);
    target.btn_select = Utils.findRequiredViewAsType(source, R.id.rank_select, "field 'btn_select'", Button.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'bottom_view'", LinearLayout.class);
    target.bottom_img = Utils.findRequiredViewAsType(source, R.id.rank_list_image, "field 'bottom_img'", ImageView.class);
    target.bottom_redcoin = Utils.findRequiredViewAsType(source, R.id.rank_list_money, "field 'bottom_redcoin'", TextView.class);
    target.bottom_name = Utils.findRequiredViewAsType(source, R.id.rank_list_name, "field 'bottom_name'", TextView.class);
    target.bottom_order = Utils.findRequiredViewAsType(source, R.id.rank_list_order, "field 'bottom_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the null check and throw.
    this.target = null;

    target.drawerLayout = null;
    target.recyclerView = null;
    target.recyclerContentLayout = null;
    target.btn_select = null;
    target.bottom_view = null;
    target.bottom_img = null;
    target.bottom_redcoin = null;
    target.bottom_name = null;
    target.bottom_order = null;
  }
}
