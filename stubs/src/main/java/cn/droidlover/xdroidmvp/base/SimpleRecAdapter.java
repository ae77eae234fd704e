// Stand-in for XDroidMvp's SimpleRecAdapter (cn.droidlover:xdroidmvp), which no registry serves:
// a RecyclerAdapter whose rows all come from one layout.
package cn.droidlover.xdroidmvp.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

public abstract class SimpleRecAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerAdapter<T, VH> {

    public SimpleRecAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return newViewHolder(view);
    }

    public abstract VH newViewHolder(View itemView);

    public abstract int getLayoutId();
}
