// Stand-in for XDroidMvp's IPresent (cn.droidlover:xdroidmvp), which no registry serves:
// a presenter that a view attaches itself to.
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
