/*
 * Connects the welfare list holder to its row: the constructor finds the tagged image, the title,
 * goal, raised-coin, claimed-count and time texts, and a plain view, and stores each one on the
 * holder. Every lookup is required, so a missing id throws while the holder is created. unbind
 * marks the binding cleared and then nulls all seven fields, so a second call throws instead of
 * repeating.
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

public class MyWelfareAdapter$StudyHolder_ViewBinding implements Unbinder {
  private MyWelfareAdapter.StudyHolder target;

  @UiThread
  public MyWelfareAdapter$StudyHolder_ViewBinding(MyWelfareAdapter.StudyHolder target, View source) {
    this.target = target;

    target.itemWelfareImage = Utils.findRequiredViewAsType(source, R.id.item_mywelfare_image, "field 'itemWelfareImage'", SimpleTagImageView.class);
    target.itemWelfareTitle = Utils.findRequiredViewAsType(source, R.id.item_mywelfare_title, "field 'itemWelfareTitle'", TextView.class);
    // The goal text goes into the field named itemWelfareInfo, which MyWelfareAdapter fills with
    // the goal coin label.
    target.itemWelfareInfo = Utils.findRequiredViewAsType(source, R.id.item_mywelfare_goal, "field 'itemWelfareInfo'", TextView.class);
    target.itemWelfareCoin = Utils.findRequiredViewAsType(source, R.id.item_mywelfare_coin, "field 'itemWelfareCoin'", TextView.class);
    target.itemWelfareComplete = Utils.findRequiredViewAsType(source, R.id.item_mywelfare_complete, "field 'itemWelfareComplete'", TextView.class);
    target.itemWelfareTime = Utils.findRequiredViewAsType(source, R.id.item_mywelfare_time, "field 'itemWelfareTime'", TextView.class);
    // The only lookup here without a type argument, because the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.item_mywelfare_list_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWelfareAdapter.StudyHolder target = this.target;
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
