// Stand-in for XRecyclerView (cn.droidlover:xrecyclerview), which no registry serves: a
// RecyclerView with header views, a load-more footer and paging. When the last row shows and the
// current page is below the total, it asks its listener for page + 1; setPage reports the answer.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;

    private final List<View> headers = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    private int nextHeaderType = FOOTER_TYPE;
    private Wrapper wrapper;
    private OnRefreshAndLoadMoreListener listener;
    private TextView loadMoreView;
    private int page = 1;
    private int totalPage = 1;
    private boolean loadingMore;
    XRecyclerContentLayout contentLayout;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public XRecyclerView verticalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        return this;
    }

    public XRecyclerView gridLayoutManager(Context context, int spanCount) {
        final GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return wrapper != null && wrapper.innerPosition(position) < 0 ? manager.getSpanCount() : 1;
            }
        });
        setLayoutManager(manager);
        return this;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapper != null) {
            wrapper.release();
        }
        wrapper = adapter == null ? null : new Wrapper(adapter);
        super.setAdapter(wrapper);
        // An adapter that already holds rows shows them at once.
        if (adapter != null && adapter.getItemCount() > 0 && contentLayout != null) {
            contentLayout.showContent();
        }
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    /** The page shown last and how many there are; more is loaded while page < totalPage. */
    public void setPage(int page, int totalPage) {
        boolean footerBefore = footerShown();
        this.page = page;
        this.totalPage = totalPage;
        loadingMore = false;
        if (footerBefore != footerShown()) {
            changed();
        }
    }

    public void useDefLoadMoreView() {
        loadMoreView = new TextView(getContext());
        loadMoreView.setText("加载中…");
        loadMoreView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        loadMoreView.setPadding(pad, pad, pad, pad);
        loadMoreView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        changed();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        headerTypes.add(++nextHeaderType);
        changed();
    }

    public void removeHeaderView(View view) {
        int index = headers.indexOf(view);
        if (index >= 0) {
            headers.remove(index);
            headerTypes.remove(index);
            changed();
        }
    }

    public void removeAllHeaderView() {
        headers.clear();
        headerTypes.clear();
        changed();
    }

    /** Turns pull-to-refresh of the enclosing XRecyclerContentLayout on or off. */
    public void setRefreshEnabled(boolean enabled) {
        if (getParent() instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) getParent()).setEnabled(enabled);
        }
    }

    void refresh() {
        if (listener != null) {
            listener.onRefresh();
        } else if (contentLayout != null) {
            contentLayout.refreshState(false);
        }
    }

    private boolean footerShown() {
        return loadMoreView != null && page < totalPage;
    }

    private void changed() {
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    private void checkLoadMore() {
        if (listener == null || loadingMore || page >= totalPage || wrapper == null || getChildCount() == 0) {
            return;
        }
        int last = getChildLayoutPosition(getChildAt(getChildCount() - 1));
        if (last < wrapper.getItemCount() - 1) {
            return;
        }
        loadingMore = true;
        final int next = page + 1;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadMore(next);
            }
        });
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    /** Puts the headers before the adapter's rows and the load-more view after them. */
    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                shown();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headers.size(), count);
                shown();
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + headers.size(), count, payload);
                shown();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
                shown();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
                shown();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
                shown();
            }
        };

        Wrapper(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        private void shown() {
            if (contentLayout != null) {
                contentLayout.showContent();
            }
        }

        /** The row's position in the wrapped adapter, or -1 for a header or the footer. */
        int innerPosition(int position) {
            int p = position - headers.size();
            return p >= 0 && p < inner.getItemCount() ? p : -1;
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + (footerShown() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return headerTypes.get(position);
            }
            int p = innerPosition(position);
            return p < 0 ? FOOTER_TYPE : inner.getItemViewType(p);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FOOTER_TYPE) {
                return new ViewHolder(detach(loadMoreView)) {
                };
            }
            int index = headerTypes.indexOf(viewType);
            if (index >= 0) {
                return new ViewHolder(detach(headers.get(index))) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int p = innerPosition(position);
            if (p >= 0) {
                inner.onBindViewHolder(holder, p);
            }
        }
    }
}
