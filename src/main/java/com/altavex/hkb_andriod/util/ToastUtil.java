package com.altavex.hkb_andriod.util;

import android.content.Context;
import android.widget.Toast;

/**
 * One shared Toast, so a new message replaces the one showing instead of queueing behind it.
 */
public class ToastUtil {
    private static Toast toast;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        return toast;
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }
}
