// Stand-in for XDroidMvp's IView (cn.droidlover:xdroidmvp), which no registry serves:
// what XActivity and the fragments ask of their subclasses.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public interface IView<P> {
    int getLayoutId();

    void initData(Bundle savedInstanceState);

    P newP();
}
