// Stand-in for XDroidMvp's XFragment (cn.droidlover:xdroidmvp), which no registry serves:
// inflates the layout, binds its views with ButterKnife, makes the presenter and runs initData.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxFragment;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

public abstract class XFragment<P extends IPresent> extends RxFragment implements IView<P> {
    protected Activity context;
    private P p;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        KnifeKit.bind(this, view);
        initData(savedInstanceState);
        return view;
    }

    protected P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    /** The host's, whose onRequestPermissionsResult brings the answers. */
    protected RxPermissions getRxPermissions() {
        if (getActivity() instanceof XActivity) {
            return ((XActivity) getActivity()).getRxPermissions();
        }
        return new RxPermissions(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.detachV();
            p = null;
        }
    }
}
