// Stand-in for XRecyclerView's XRecyclerContentLayout (cn.droidlover:xrecyclerview), which no
// registry serves: an XRecyclerView under pull-to-refresh, with loading, empty and error views.
// The loading view shows until the adapter's data first changes, which shows the list (or at once
// when the adapter is set with rows).
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class XRecyclerContentLayout extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;
    private final XRecyclerView recyclerView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View current;

    public XRecyclerContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new XRecyclerView(context);
        recyclerView.contentLayout = this;
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.refresh();
            }
        });
        addView(refreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void loadingView(View view) {
        loadingView = replace(loadingView, view);
        if (current == null) {
            show(loadingView);
        }
    }

    public void emptyView(View view) {
        emptyView = replace(emptyView, view);
    }

    public void errorView(View view) {
        errorView = replace(errorView, view);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    void showContent() {
        show(refreshLayout);
    }

    public void refreshState(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    private View replace(View old, View view) {
        if (old != null) {
            removeView(old);
            if (old == current) {
                current = view;
            }
        }
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setVisibility(view == current ? VISIBLE : GONE);
        }
        return view;
    }

    private void show(View view) {
        refreshLayout.setRefreshing(false);
        if (view == null) {
            view = refreshLayout;
        }
        current = view;
        View[] all = {refreshLayout, loadingView, emptyView, errorView};
        for (View v : all) {
            if (v != null) {
                v.setVisibility(v == view ? VISIBLE : GONE);
            }
        }
    }
}
