/*
 * Shows a settings menu as a RecyclerView with exactly one row, inflated from item_setup. The
 * row's three LinearLayouts forward clicks to a MyRecyclerItemClickListener as the codes 1, 2 and
 * 3. MyMenuViewHolder binds its views through KnifeKit when it is created, and onBindViewHolder
 * attaches the click handlers each time the row is bound. The listener must be supplied through
 * setupClickListener before a row is tapped, because the handlers read the field only at click
 * time.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.inter.MyRecyclerItemClickListener;

public class SetupAdapter extends RecyclerAdapter {

    /**
     * Read inside each click handler when the click happens, so replacing it later also affects
     * rows that are already bound.
     */
    private MyRecyclerItemClickListener recyclerItemClickListener;//点击事件

    public SetupAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setup, parent, false);
        // viewType is ignored, so every row gets the same holder type.
        return new MyMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MyMenuViewHolder rows get listeners; any other holder type is left untouched.
        if (holder instanceof MyMenuViewHolder) {
            MyMenuViewHolder viewHolder = (MyMenuViewHolder) holder;
            viewHolder.setupMima.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The codes 1, 2 and 3 belong to setupMima, setupGuanyu and setupTuichu in
                    // that order, and the listener tells the rows apart only by this number.
                    recyclerItemClickListener.onActivityClickItem(1);
                }
            });
            viewHolder.setupGuanyu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerItemClickListener.onActivityClickItem(2);
                }
            });
            viewHolder.setupTuichu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerItemClickListener.onActivityClickItem(3);
                }
            });
        }

    }

    /**
     * Replaces any previous listener; handlers already attached in onBindViewHolder use the new
     * one on their next click.
     */
    public void setupClickListener(MyRecyclerItemClickListener recyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    public class MyMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.setup_mima)
        LinearLayout setupMima;
        @BindView(R.id.setup_guanyu)
        LinearLayout setupGuanyu;
        @BindView(R.id.setup_tuichu)
        LinearLayout setupTuichu;

        public MyMenuViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; they stay null until this runs.
            KnifeKit.bind(this, itemView);
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the whole menu is a single row.
        return 1;
    }
}
