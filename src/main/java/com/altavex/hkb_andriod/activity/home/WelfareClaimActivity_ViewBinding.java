/*
 * Connects WelfareClaimActivity's six view fields (toolbar, balance text, claim-type radio group,
 * coin amount field, condolence checkbox and claim button) to their ids, and nulls each on unbind.
 * All lookups are required, so the layout must provide every id with a matching view type, or
 * binding fails before initData can use them.
 */
package com.altavex.hkb_andriod.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class WelfareClaimActivity_ViewBinding implements Unbinder {
  private WelfareClaimActivity target;

  @UiThread
  public WelfareClaimActivity_ViewBinding(WelfareClaimActivity target) {
    // Without an explicit root, the decor view is searched so the whole content layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareClaimActivity_ViewBinding(WelfareClaimActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.claim_coin = Utils.findRequiredViewAsType(source, R.id.claim_coin, "field 'claim_coin'", TextView.class);
    target.claim_type = Utils.findRequiredViewAsType(source, R.id.claim_type, "field 'claim_type'", RadioGroup.class);
    target.claim_redcoin = Utils.findRequiredViewAsType(source, R.id.claim_redcoin, "field 'claim_redcoin'", EditText.class);
    target.claim_condole = Utils.findRequiredViewAsType(source, R.id.claim_condole, "field 'claim_condole'", CheckBox.class);
    target.claim_btn = Utils.findRequiredViewAsType(source, R.id.claim_btn, "field 'claim_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareClaimActivity target = this.target;
    // Unbind runs once; a repeated call throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.claim_coin = null;
    target.claim_type = null;
    target.claim_redcoin = null;
    target.claim_condole = null;
    target.claim_btn = null;
  }
}
