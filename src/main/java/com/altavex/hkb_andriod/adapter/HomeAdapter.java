/*
 * Shows a home screen as a single list built from two data lists. The rows are, in order: one menu
 * row, an activities header, one row per publish item, a wishes header, then one row per welfare
 * item. getItemViewType maps a position to one of five row types. onCreateViewHolder inflates the
 * layout for that type, and onBindViewHolder fills activity and wish rows by subtracting fixed
 * offsets from the position. Clicks on menu buttons, activity rows and wish rows are all forwarded
 * to one listener, which setHomeItemClickListener must supply.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.inter.HomeRecyclerItemClickListener;
import com.altavex.hkb_andriod.model.HomeData;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.CropTransformation;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * The String item type of RecyclerAdapter is not used for rows here; every row's content comes
 * from publishList and welfareList.
 */
public class HomeAdapter extends RecyclerAdapter<String, RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This listener receives every click that onBindViewHolder wires up: menu indexes, publish ids
     * and welfare ids.
     */
    private HomeRecyclerItemClickListener recyclerItemClickListener;

    /**
     * These five values come back from getItemViewType and are matched in onCreateViewHolder, so
     * all three places must change together.
     */
    private static final int TYPE_MENU = 0;
    private static final int TYPE_ACTIVITY_HEAD = 1;
    private static final int TYPE_ACTIVITY = 2;
    private static final int TYPE_WISH_HEAD = 3;
    private static final int TYPE_WISH = 4;
    private List<HomeData.DataBean.PublishBean> publishList;
    private List<HomeData.DataBean.WelfareBean> welfareList;

    /**
     * The two lists are stored by reference. addList appends into these same list objects, while
     * setList swaps them for new ones.
     */
    public HomeAdapter(Context context, List<HomeData.DataBean.PublishBean> publishList, List<HomeData.DataBean.WelfareBean> welfareList) {
        super(context);
        this.context = context;
        this.publishList = publishList;
        this.welfareList = welfareList;
    }

    /**
     * The layout and holder class are chosen from viewType alone. An unknown value leaves holder
     * as null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_MENU) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_menus, parent, false);
            holder = new HomeMenuViewHolder(view);
        } else if (viewType == TYPE_ACTIVITY_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_activity_header, parent, false);
            holder = new AcitivityHeaderViewHolder(view);
        } else if (viewType == TYPE_ACTIVITY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_activity, parent, false);
            holder = new AcitivityViewHolder(view);
        } else if (viewType == TYPE_WISH_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_wish_header, parent, false);
            holder = new WishHeaderViewHolder(view);
        } else if (viewType == TYPE_WISH) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welfare_list, parent, false);
            holder = new WishViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Activity rows start at position 2, after the menu and its header, so position - 2 is the
        // index into publishList. For example, position 3 reads publish item 1.
        if (viewHolder instanceof AcitivityViewHolder) {
            final AcitivityViewHolder holder = (AcitivityViewHolder) viewHolder;
            holder.itemHomeActivityImage.setTagWidth(0);
            // Glide shows a placeholder while the image loads and a fallback image if loading
            // fails, center-cropping the picture into the tag image view.
            Glide.with(context).load(publishList.get(position - 2).getPicUrl()).placeholder(R.mipmap.load_120).centerCrop()
                    .error(R.mipmap.loadfail_120).bitmapTransform(new CropTransformation(context, 0, 0, CropTransformation.CropType.CENTER)).centerCrop().into(holder.itemHomeActivityImage);
            String content = publishList.get(position - 2).getDescription();
            // Windows line breaks are removed so the description shows as one run of text.
            content = content.replace("\r\n", "");
            holder.itemHomeActivityContent.setText(content);
            holder.itemHomeActivityTag.setText(publishList.get(position - 2).getTag());
            holder.itemHomeActivityTime.setText(publishList.get(position - 2).getTime());
            holder.itemHomeActivityTitle.setText(publishList.get(position - 2).getTitle());
            // The click handler captures the final position from this bind call, and uses it to
            // look up the publish id when the row is tapped.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onActivityClickItem(Integer.valueOf(publishList.get(position - 2).getPublishId()));
                }
            });
        } else if (viewHolder instanceof WishViewHolder) {
            final WishViewHolder holder = (WishViewHolder) viewHolder;
            holder.itemWelfareImage.setTagWidth(0);
            // Wish rows come after the menu, the activities header, all publish rows and the
            // wishes header. So the welfare index is position - publishList.size() - 3. With 2
            // publish items, position 5 gives index 0. The image is decoded at 100 by 100 pixels
            // and cropped to a circle.
            Glide.with(context).load(welfareList.get(position - publishList.size() - 3).getImage()).placeholder(R.drawable.dialog_loading)
                    .override(100, 100)
                    .error(R.mipmap.wgy_photo).bitmapTransform(new CropCircleTransformation(context)).into(holder.itemWelfareImage);
            // Each label is a fixed prefix plus a value from the welfare item. The claim count and
            // the two coin amounts go into separate text views.
            holder.itemWelfareComplete.setText("已认领：" + welfareList.get(position - publishList.size() - 3).getPeopleNumber() + "人");
            holder.itemWelfareInfo.setText("目标：" + welfareList.get(position - publishList.size() - 3).getGoalCoin() + "红币");
            holder.itemWelfareCoin.setText("已筹：" + welfareList.get(position - publishList.size() - 3).getRaisedCoin() + "红币");
            holder.itemWelfareTime.setText(welfareList.get(position - publishList.size() - 3).getTime());
            holder.itemWelfareTitle.setText(welfareList.get(position - publishList.size() - 3).getTitle());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onWishClickItem(Integer.valueOf(welfareList.get(position - publishList.size() - 3).getWelfareId()));
                }
            });
        } else if (viewHolder instanceof HomeMenuViewHolder) {
            // Only the five buttons should react to clicks, so the menu row itself is not made
            // focusable.
            viewHolder.itemView.setFocusable(false);
            HomeMenuViewHolder holder = (HomeMenuViewHolder) viewHolder;
            // Each button sends its fixed menu index, 0 to 4 in button order, rather than its list
            // position.
            holder.itemHomeImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onMenueClickItem(0);
                }
            });
            holder.itemHomeImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onMenueClickItem(1);
                }
            });
            holder.itemHomeImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onMenueClickItem(2);
                }
            });
            holder.itemHomeImage4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onMenueClickItem(3);
                }
            });
            holder.itemHomeImage5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onMenueClickItem(4);
                }
            });
        }
    }

    /**
     * For example, with 2 publish items: 0 is the menu, 1 the activities header, 2 and 3 are
     * activities, 4 is the wishes header, and 5 onward are wishes. With no publish items, position
     * 2 is already the wishes header.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MENU;
        } else if (position == 1) {
            return TYPE_ACTIVITY_HEAD;
        } else if (position < publishList.size() + 2) {
            return TYPE_ACTIVITY;
        } else if (position == publishList.size() + 2) {
            return TYPE_WISH_HEAD;
        } else {
            return TYPE_WISH;
        }
    }

    /**
     * The count is all publish rows plus all welfare rows plus the three fixed rows. For example,
     * 2 publish items and 3 welfare items give 8 rows. When publishList is empty, both branches
     * yield welfareList.size() + 3.
     */
    @Override
    public int getItemCount() {
        if (publishList.size() == 0) {
            return welfareList.size() + 3;
        } else {
            return publishList.size() + welfareList.size() + 3;
        }
    }

    /**
     * Must be set before any row is tapped, since every click handler calls this listener
     * directly.
     */
    public void setHomeItemClickListener(HomeRecyclerItemClickListener recyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    /**
     * Appends to the stored lists, then refreshes the whole list, because the header positions and
     * offsets shift with publishList.size().
     */
    public void addList(List<HomeData.DataBean.PublishBean> publishList, List<HomeData.DataBean.WelfareBean> welfareList) {
        this.publishList.addAll(publishList);
        this.welfareList.addAll(welfareList);
        notifyDataSetChanged();
    }

    /**
     * Replaces both stored lists with the given ones, then redraws every row so the offsets are
     * recomputed.
     */
    public void setList(List<HomeData.DataBean.PublishBean> publishList, List<HomeData.DataBean.WelfareBean> welfareList) {
        this.publishList = publishList;
        this.welfareList = welfareList;
        notifyDataSetChanged();
    }

    /**
     * Holder for the menu row. Its five buttons are bound from item_home_menus.
     */
    public class HomeMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_image1)
        ImageButton itemHomeImage1;
        @BindView(R.id.item_home_image2)
        ImageButton itemHomeImage2;
        @BindView(R.id.item_home_image3)
        ImageButton itemHomeImage3;
        @BindView(R.id.item_home_image4)
        ImageButton itemHomeImage4;
        @BindView(R.id.item_home_image5)
        ImageButton itemHomeImage5;

        public HomeMenuViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * The activities header has no bound fields; its layout is shown as inflated.
     */
    public class AcitivityHeaderViewHolder extends RecyclerView.ViewHolder {

        public AcitivityHeaderViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    public class AcitivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_activity_image)
        SimpleTagImageView itemHomeActivityImage;
        @BindView(R.id.item_home_activity_title)
        TextView itemHomeActivityTitle;
        @BindView(R.id.item_home_activity_tag)
        TextView itemHomeActivityTag;
        @BindView(R.id.item_home_activity_time)
        TextView itemHomeActivityTime;
        @BindView(R.id.item_home_activity_content)
        TextView itemHomeActivityContent;
        @BindView(R.id.bottom_line)
        View bottomLine;

        public AcitivityViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * The wishes header likewise binds no fields and shows no data.
     */
    public class WishHeaderViewHolder extends RecyclerView.ViewHolder {
        public WishHeaderViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    public class WishViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_welfare_image)
        SimpleTagImageView itemWelfareImage;
        @BindView(R.id.item_welfare_title)
        TextView itemWelfareTitle;
        @BindView(R.id.item_welfare_goal)
        TextView itemWelfareInfo;
        @BindView(R.id.item_welfare_coin)
        TextView itemWelfareCoin;
        @BindView(R.id.item_welfare_complete)
        TextView itemWelfareComplete;
        @BindView(R.id.item_welfare_time)
        TextView itemWelfareTime;
        @BindView(R.id.item_welfare_list_view)
        View view;

        public WishViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
