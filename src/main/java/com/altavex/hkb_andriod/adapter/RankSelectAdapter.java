/*
 * Lists selectable text options, one row per entry of the time list, and sets a ripple background
 * on each row. A tap on the row's text reports the position and the adapter's type to the
 * RankListener. A tap elsewhere on the row goes to the base class's item click listener with no
 * item object. setRankListener has to be called before any text is tapped, since the text listener
 * calls it without a null check.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.inter.RankListener;
import com.altavex.hkb_andriod.model.RankModel;

import java.util.List;

public class RankSelectAdapter extends SimpleRecAdapter<String, RankSelectAdapter.ViewHolder> {

    private Context context;
    private List<RankModel.DataBean.RanksBean> list;
    private List<String> time;
    private List<String> year;
    private List<String> month;
    /**
     * Passed to the listener unchanged on each text tap; the adapter itself never branches on it.
     */
    private int type;
    private RankListener rankListener;

    public void setRankListener(RankListener rankListener) {
        this.rankListener = rankListener;
    }

    public RankSelectAdapter(Context context, List<RankModel.DataBean.RanksBean> listItem, int type, List<String> time) {
        super(context);
        this.time = time;
        this.context = context;
        this.list = listItem;
        this.time = time;
        this.type = type;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exam_select;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Labels and the row count both come from time, so positions map one to one onto its
        // entries.
        holder.itemSelectButton.setText(time.get(position).toString());
        holder.itemSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rankListener.onSpinnerClickItem(position, type);
            }
        });

        // Traced through, every position ends on recycler_ripple: position 2 passes both tests,
        // and position 3 fails both and lands in the inner else of the outer else. The background
        // is set on each bind because recycled rows keep whatever they had before.
        if ((position / 1) % 2 == 0) {
            if (position % 2 == 0) {
                holder.itemView.setBackgroundResource(R.drawable.recycler_ripple);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.recycler_ripple_gray);
            }
        } else {
            if (position % 2 == 0) {
                holder.itemView.setBackgroundResource(R.drawable.recycler_ripple_gray);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.recycler_ripple);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    // Passes null as the item, so a receiver knows the chosen option only by its
                    // position.
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the time list, not the ranks list or the base class's data list.
        return time.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_select_button)
        TextView itemSelectButton;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


}
