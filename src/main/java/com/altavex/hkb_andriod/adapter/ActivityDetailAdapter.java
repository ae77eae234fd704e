/*
 * Lists the follow entries of an activity under a single title row. Position 0 is the title and
 * entry i sits at position i + 1, so a null or empty list still gives one row. Each entry row
 * shows its text, time, like count and first image. usertype, status and isLikeActivity choose how
 * the like icon looks and what a tap on it does. A tap on an active icon goes to the
 * ActivityListener with the row's views, the entry's coin and follow id, and the activity id.
 * setList and addList replace or extend the entries after construction.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.ImageBrowseSingleActivity;
import com.altavex.hkb_andriod.model.FollowsData;
import com.altavex.hkb_andriod.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailAdapter extends RecyclerAdapter<String, RecyclerView.ViewHolder> {

    private ActivityDetailCommsAdapter adapter;
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder; addList also sends
     * TYPE_ACTIVITY_COMMENT as a payload.
     */
    public static final int TYPE_ACTIVITY_TITLE = 0;
    public static final int TYPE_ACTIVITY_COMMENT = 1;
    /**
     * May be null. getItemCount then reports only the title row and addList creates a new list,
     * but setList calls clear on it and so needs it non-null.
     */
    private List<FollowsData.DataBean.FollowsBean> list;
    private int activityId;
    /**
     * Compared with "1" when a row is bound for a usertype other than 0, 1 or 3, so it must not be
     * null then.
     */
    private String isLikeActivity;
    /**
     * Must be set before an active like icon is tapped, because the tap calls it directly.
     */
    private ActivityListener onActivitylListener;
    private int status;
    private int usertype;



    public void setOnActivitylListener(ActivityListener onActivitylListener) {
        this.onActivitylListener = onActivitylListener;
    }

    public ActivityDetailAdapter(Context context, int isAvaiableFollow, String isLikeActivity, int activityId, int status, int usertype, List<FollowsData.DataBean.FollowsBean> list) {
        super(context);
        this.activityId = activityId;
        this.isLikeActivity = isLikeActivity;
        // In onBindViewHolder status decides whether tapping the like icon shows a toast or does
        // nothing.
        this.status = status;
        this.usertype=usertype;
        // The list is kept by reference, not copied, so later changes by either side are shared.
        this.list = list;
    }


    /**
     * Replaces the entries and the like flag. With a null list the old list is cleared.
     */
    public void setList(List<FollowsData.DataBean.FollowsBean> list, String isLikeActivity) {
        // clear empties the list object itself, so a list the caller passed in earlier is emptied
        // too.
        this.list.clear();
        this.isLikeActivity = isLikeActivity;
        if (list != null) {
            // With null, the cleared old list stays and only the title row is left.
            this.list = list;
        }
        notifyDataSetChanged();
    }


    public void addList(List<FollowsData.DataBean.FollowsBean> list, String isLikeActivity) {

        // Entry count before appending; the first new entry's row is one past it (title row).
        int preSize = this.list == null ? 0 : this.list.size();
        this.isLikeActivity = isLikeActivity;
        if (list != null && list.size() > 0) {
            if (this.list == null) {
                this.list = new ArrayList<FollowsData.DataBean.FollowsBean>();
            }
            this.list.addAll(list);
            notifyItemRangeInserted(preSize + 1, list.size());
        }

        // Row preSize holds the last entry that existed before, or the title when there was none.
        // It is refreshed with TYPE_ACTIVITY_COMMENT as the payload even when nothing was added.
        // With 3 entries and 2 new, rows 4 and 5 are inserted and row 3 is rebound.
        notifyItemChanged(preSize, TYPE_ACTIVITY_COMMENT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than the title gets an entry row.
        if (viewType == TYPE_ACTIVITY_TITLE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_title, parent, false);
            holder = new ActivityDetialTitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activitycomms, parent, false);
            holder = new ActivityDetialCommentViewHolder(view);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hodler, final int position) {
        // Title rows get no data here.
        if (hodler instanceof ActivityDetialCommentViewHolder) {
            final ActivityDetialCommentViewHolder viewHolder = (ActivityDetialCommentViewHolder) hodler;
            // position - 1 undoes the title row's offset: row 1 shows entry 0.
            viewHolder.content.setText(list.get(position - 1).getContent());
            viewHolder.time.setText(list.get(position - 1).getTime());
            List<FollowsData.DataBean.FollowsBean.ImageUrlsBean> imagesBeanList = list.get(position - 1).getImageUrls();

            final List<String> images = new ArrayList<String>();

            // getImageUrls must not return null; an empty list hides the image view.
            for (int i = 0; i < imagesBeanList.size(); i++) {
                images.add(imagesBeanList.get(i).getImageUrl());
            }

            // Only the first image of an entry is shown. Tapping it opens that image alone. An entry
            // without images shows none.
            viewHolder.itemOrgnizeRecyclerview.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
            if (!images.isEmpty()) {
                Glide.with(context).load(images.get(0)).placeholder(R.mipmap.load_700).error(R.mipmap.loadfail_700).into(viewHolder.itemOrgnizeRecyclerview);
                viewHolder.itemOrgnizeRecyclerview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageBrowseSingleActivity.startActivity(context, images.get(0), 0);
                    }
                });
            }

            // Every row shows the same fixed name, not one taken from the entry.
            viewHolder.username.setText("区委");

            viewHolder.lovebtn.setText("赞(" + list.get(position - 1).getLikes() + ")");

            // For usertype 0, 1 or 3 the icon never shows as liked. With status 0 a tap shows a
            // toast; otherwise the label is made non-clickable and the icon gets no new listener.
            if (usertype == 0 || usertype == 1 || usertype == 3) {
                if (status == 0) {
                    viewHolder.loveimg.setClickable(true);
                    viewHolder.loveimg.setImageResource(R.drawable.ic_disfavorite_black_24dp);
                    viewHolder.loveimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.makeText(context, "亲，只有已认证的区内党员才能点赞哦！", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    viewHolder.lovebtn.setClickable(false);
                    viewHolder.loveimg.setImageResource(R.drawable.ic_disfavorite_black_24dp);

                }
            } else {
                // For other user types, isLikeActivity "1" shows the filled icon, and a tap passes
                // the row's root view, like label, the entry's coin and follow id, and the
                // activity id as text to the listener. Otherwise status decides as above, but the
                // icon is made non-clickable instead of the label.
                if (isLikeActivity.equals("1")) {
                    viewHolder.loveimg.setClickable(true);
                    viewHolder.loveimg.setImageResource(R.drawable.ic_favorite_black_24dp);
                    viewHolder.loveimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the value captured at bind time, so the tap reads the
                            // entry that was bound then.
                            onActivitylListener.toLove(viewHolder.mRootView, viewHolder.lovebtn, list.get(position - 1).getLikeCoin(), list.get(position - 1).getFollowId(), String.valueOf(activityId));
                        }
                    });
                } else {
                    if (status == 0) {
                        viewHolder.loveimg.setClickable(true);
                        viewHolder.loveimg.setImageResource(R.drawable.ic_disfavorite_black_24dp);
                        viewHolder.loveimg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.makeText(context, "亲，只有已认证的区内党员才能点赞哦！", Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        viewHolder.loveimg.setClickable(false);
                        viewHolder.loveimg.setImageResource(R.drawable.ic_disfavorite_black_24dp);

                    }
                }
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the title; every other position is an entry.
        return position == 0 ? TYPE_ACTIVITY_TITLE : TYPE_ACTIVITY_COMMENT;
    }

    @Override
    public int getItemCount() {
        // One extra row for the title, also when there are no entries.
        if (list == null) {
            return 1;
        } else {
            return list.size() + 1;
        }
    }


    /**
     * Receives the row's views and the entry's like data when an active like icon is tapped.
     */
    public interface ActivityListener {
        void toLove(RelativeLayout rootView, TextView loveText, String LikeCoin, String followsId, String activityId);
    }


    public class ActivityDetialTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_activityfeedback_title)
        TextView title;

        public ActivityDetialTitleViewHolder(View itemView) {
            super(itemView);
            // Binding fills the @BindView field from the inflated row.
            KnifeKit.bind(this, itemView);
        }
    }

    public class ActivityDetialCommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_activity_comment_image)
        ImageView itemOrgnizecommsImg;
        @BindView(R.id.item_activity_comment_name_tv)
        TextView username;
        @BindView(R.id.item_activity_comment_time_tv)
        TextView time;
        @BindView(R.id.item_activity_comment_recyclerview)
        ImageView itemOrgnizeRecyclerview;
        @BindView(R.id.item_activity_comment_love_tv)
        TextView lovebtn;
        @BindView(R.id.item_activity_comment_love_img)
        ImageView loveimg;
        @BindView(R.id.activitycomms_rootview)
        RelativeLayout mRootView;
        @BindView(R.id.item_activity_comment_content_tv)
        TextView content;

        public ActivityDetialCommentViewHolder(View itemView) {
            super(itemView);
            // Binding fills the @BindView fields from the inflated row.
            KnifeKit.bind(this, itemView);
        }
    }


}
