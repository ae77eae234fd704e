/*
 * Fills a RecyclerView of item_my rows from a labels array. Each row gets an icon picked by its
 * index and a tap handler that reports that index. getItemCount follows labels.length, and
 * onBindViewHolder reads labels at the same index. Taps go to the listener set through
 * setMyItemClickListener, which must be set before any row is tapped.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.inter.MyRecyclerItemClickListener;

/**
 * Fixed menu list. Each row has an icon chosen by position and a label from labels.
 */
public class MyAdapter extends RecyclerAdapter<String, RecyclerView.ViewHolder> {
    private Context context;
    private MyRecyclerItemClickListener recyclerItemClickListener;
    /**
     * Must not be null, since getItemCount reads its length.
     */
    String[] labels;
    public MyAdapter(Context context, String[] labels) {
        super(context);
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType is not read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my, parent, false);
        // 实例化viewholder
        return new MyMenuViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast assumes every holder comes from onCreateViewHolder. Any other holder type
        // throws ClassCastException.
        final MyMenuViewHolder myMenuHolder = (MyMenuViewHolder) holder;
        // Icons are tied to row order, not to the label text, so reordering labels needs the same
        // reordering here. A row past index 4 gets no setImageResource call and shows whatever
        // icon the view already had.
        if(position==0){
            myMenuHolder.tubiao.setImageResource(R.mipmap.my_wdxx_icon);
        }else if(position==1){
            myMenuHolder.tubiao.setImageResource(R.mipmap.my_wdgy_icon);
        }else if(position==2){
            myMenuHolder.tubiao.setImageResource(R.mipmap.my_wdzzsh_icon);
        }else if(position==3){
            myMenuHolder.tubiao.setImageResource(R.mipmap.my_set_icon);
        }else if(position==4){
            myMenuHolder.tubiao.setImageResource(R.mipmap.my_share);
        }
        // Concatenating with "" makes a null label show as the text "null" instead of passing null
        // to setText.
        myMenuHolder.text.setText(""+labels[position]);
        // Each bind sets a new listener for this row's position, so a recycled view never reports
        // the index of its earlier row.
        myMenuHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerItemClickListener.onActivityClickItem(position);
            }
        });
    }
    public class MyMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mytubiao)
        ImageView tubiao;
        @BindView(R.id.item_mytext)
        TextView text;
        @BindView(R.id.item_mylayout)
        LinearLayout layout;

        public MyMenuViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);

        }
    }

    /**
     * Replaces any earlier listener. Bound rows use the new one, because the handlers read the
     * field at click time.
     */
    public void setMyItemClickListener(MyRecyclerItemClickListener recyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
    }
}
