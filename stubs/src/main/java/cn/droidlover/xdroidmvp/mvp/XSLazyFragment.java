// Stand-in for XDroidMvp's lazy fragment XSLazyFragment (cn.droidlover:xdroidmvp), which no
// registry serves: inflates its layout and runs initData only once it is first visible, and calls
// onResumeLazy whenever it is resumed while visible.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

public abstract class XSLazyFragment<P extends IPresent> extends XFragment<P> {
    private FrameLayout root;
    private Bundle savedState;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        savedState = savedInstanceState;
        loaded = false;
        if (getUserVisibleHint()) {
            load();
        }
        return root;
    }

    private void load() {
        loaded = true;
        LayoutInflater.from(root.getContext()).inflate(getLayoutId(), root, true);
        KnifeKit.bind(this, root);
        initData(savedState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && root != null) {
            if (!loaded) {
                load();
            }
            if (isResumed()) {
                onResumeLazy();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loaded && getUserVisibleHint() && !isHidden()) {
            onResumeLazy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && loaded && isResumed()) {
            onResumeLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        root = null;
        loaded = false;
    }

    protected void onResumeLazy() {
    }
}
