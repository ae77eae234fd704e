// Stand-in for XDroidMvp's XPresent (cn.droidlover:xdroidmvp), which no registry serves:
// a presenter holding the view it was attached to.
package cn.droidlover.xdroidmvp.mvp;

public class XPresent<V> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    protected V getV() {
        return v;
    }
}
