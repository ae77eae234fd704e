// Stand-in for XDroidMvp's XLog (cn.droidlover:xdroidmvp), which no registry serves:
// writes to the Android log.
package cn.droidlover.xdroidmvp.log;

import android.util.Log;

public class XLog {
    private static final String TAG = "XLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
