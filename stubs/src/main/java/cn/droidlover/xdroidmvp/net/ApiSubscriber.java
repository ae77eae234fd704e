// Stand-in for XDroidMvp's ApiSubscriber (cn.droidlover:xdroidmvp), which no registry serves:
// a subscriber whose every failure reaches onFail as a NetError.
package cn.droidlover.xdroidmvp.net;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        onFail(NetError.from(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);
}
