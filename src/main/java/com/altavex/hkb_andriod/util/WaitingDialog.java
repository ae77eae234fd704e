/*
 * Builds a centred spinner-and-message dialog in code and shows it at once; the caller keeps the
 * returned Dialog and later passes it to closeDialog.
 */
package com.altavex.hkb_andriod.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框
 */
public class WaitingDialog {

    /**
     * Builds and shows the dialog. Back closes it, a touch outside does not.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Padding is 20 dp converted to pixels by the screen density, so 40 px at a density of 2,
        // and the message gets half of that above it.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(msg);
        tv.setPadding(0, pad / 2, 0, 0);
        layout.addView(tv);

        Dialog dialog = new Dialog(context);
        // The title feature has to be dropped before setContentView, because a window's features
        // can't be requested once its content is set.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Accepts null, because callers close before any dialog was made.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
