/*
 * Shows label and value pairs in item_geren rows of a RecyclerView and reports taps on chosen rows
 * by their index. The constructor takes the parallel arrays labels and xinxi plus a type.
 * getItemCount sizes the list from labels. onBindViewHolder writes both texts, then uses type and
 * position to decide whether a row shows its icon and gets a click listener. Taps go to the
 * listener given to setInforItemClickListener, so it must be set before any tappable row is
 * tapped.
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
 * Shows one row per entry of labels with a fixed layout. type picks which rows are tappable and
 * show the item_info_alter icon. Types 1 and 2 use rows 0 and 2. Type 0 and every other value use
 * rows 0, 2 and 4.
 */
public class InformationAdapter extends RecyclerAdapter {
    private Context context;
    /**
     * Null until setInforItemClickListener runs. Tappable rows call it with no null check.
     */
    private MyRecyclerItemClickListener recyclerItemClickListener;
    String[] labels;
    /**
     * Row values, read at the same index as labels. The array must be at least as long as labels,
     * or binding a row throws ArrayIndexOutOfBoundsException.
     */
    String[] xinxi;
   private int type;
    /**
     * The arrays are stored as given, so later edits to them appear only when rows are bound
     * again.
     */
    public InformationAdapter(Context context, int type, String[] labels, String[] xinxi) {
        super(context);
        this.context = context;
        this.type = type;
        this.labels = labels;
        this.xinxi = xinxi;
    }

    @Override
    public int getItemCount() {
        // Passing a null labels array throws here, because RecyclerView asks for the count before
        // binding anything.
        return labels.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, whatever viewType is. Passing parent with attachToRoot false
        // lets the layout params be read while leaving RecyclerView to add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_geren, parent, false);
        // 实例化viewholder
        return new MyMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders built by onCreateViewHolder pass this check. Any other holder keeps its old
        // content.
        if (holder instanceof MyMenuViewHolder) {
            final MyMenuViewHolder myMenuHolder = (MyMenuViewHolder) holder;
            myMenuHolder.geren.setText(labels[position]);
            myMenuHolder.xinxi.setText(xinxi[position]);
            // Example: with type 0 and six labels, rows 0, 2 and 4 show the icon and respond to
            // taps, while rows 1, 3 and 5 hide it and ignore taps.
            if (type == 0) {
                if (position == 0 || position == 2 || position == 4) {
                    myMenuHolder.img.setVisibility(View.VISIBLE);
                    myMenuHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the row index from bind time. The listener field is read at
                            // click time, not at bind time.
                            recyclerItemClickListener.onActivityClickItem(position);
                        }
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so plain rows keep the
                    // same layout as tappable ones.
                    myMenuHolder.img.setVisibility(View.INVISIBLE);
                    // A recycled holder may still carry a listener from an earlier tappable row.
                    // Turning clickable off stops that listener from firing. A later bind to a
                    // tappable row makes the row clickable again through setOnClickListener.
                    myMenuHolder.itemView.setClickable(false);
                }
            } else if (type == 1) {
                if (position == 0 || position == 2) {
                    myMenuHolder.img.setVisibility(View.VISIBLE);
                    myMenuHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recyclerItemClickListener.onActivityClickItem(position);
                        }
                    });

                } else {
                    myMenuHolder.img.setVisibility(View.INVISIBLE);
                    myMenuHolder.itemView.setClickable(false);
                }
            }else if (type == 2) {
                if (position == 0 || position == 2) {
                    myMenuHolder.img.setVisibility(View.VISIBLE);
                    myMenuHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recyclerItemClickListener.onActivityClickItem(position);
                        }
                    });

                } else {
                    myMenuHolder.img.setVisibility(View.INVISIBLE);
                    myMenuHolder.itemView.setClickable(false);
                }
            }else {
                if (position == 0 || position == 2 || position == 4) {
                    myMenuHolder.img.setVisibility(View.VISIBLE);
                    myMenuHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recyclerItemClickListener.onActivityClickItem(position);
                        }
                    });
                } else {
                    myMenuHolder.img.setVisibility(View.INVISIBLE);
                    myMenuHolder.itemView.setClickable(false);
                }
            }
        }
    }

    /**
     * Holds the views of one item_geren row. Its fields are filled from the row view as the holder
     * is built, using the ids that InformationAdapter$MyMenuViewHolder_ViewBinding looks up.
     */
    public class MyMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.geren)
        TextView geren;
        @BindView(R.id.xinxi)
        TextView xinxi;
        @BindView(R.id.layout_geren)
        LinearLayout layoutGeren;
        @BindView(R.id.item_info_alter)
        ImageView img;

        public MyMenuViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every holder reaching onBindViewHolder already has
            // its views set.
            KnifeKit.bind(this, itemView);

        }
    }

    /**
     * Clicks are delivered by row index only. The receiver must map the index back to labels or
     * xinxi itself.
     */
    public void setInforItemClickListener(MyRecyclerItemClickListener recyclerItemClickListener) {
        // Replaces any earlier listener. Rows that are already bound pick up the new one, because
        // their click handlers read this field when tapped.
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

}
