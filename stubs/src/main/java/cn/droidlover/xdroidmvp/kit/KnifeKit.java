// Stand-in for XDroidMvp's KnifeKit (cn.droidlover:xdroidmvp), which no registry serves:
// binds views with ButterKnife.
package cn.droidlover.xdroidmvp.kit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {

    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }
}
