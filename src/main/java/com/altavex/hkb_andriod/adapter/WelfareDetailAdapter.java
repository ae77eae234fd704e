/*
 * Shows one welfare entry and its comments in a single RecyclerView with three kinds of row.
 * Position 0 is the detail header built from list, position 1 is a title row with a feedback
 * button, and every later position is a comment from listComms at index position - 2.
 * getItemViewType picks the kind from the position alone, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder tells the kinds apart by holder class. The constructor keeps both
 * lists by reference, so getItemCount follows their current sizes. The header row and each comment
 * row build fresh nested grid adapters on every bind, and feedback taps leave through the
 * onWelfareFeedback listener.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.RecyclerAdapter;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.ImageBrowseActivity;
import com.altavex.hkb_andriod.activity.ImageBrowseSingleActivity;
import com.altavex.hkb_andriod.model.WelfareDetailCommsData;
import com.altavex.hkb_andriod.model.WelfareDetailData;
import com.altavex.hkb_andriod.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class WelfareDetailAdapter extends RecyclerAdapter<String, RecyclerView.ViewHolder> {
    /**
     * View type of the header row at position 0; the three constants must agree with the branches
     * in onCreateViewHolder and getItemViewType.
     */
    public static final int TYPE_WALFARE_INFO = 0;
    public static final int TYPE_WALFARE_COMMENT_Title = 1;
    public static final int TYPE_WALFARE_COMMENT = 2;
    /**
     * Kept from the constructor. The feedback button passes it on.
     */
    private int welfaresId;
    /**
     * Must be set through the setter before the title row's button is tapped, because the click
     * calls it without a null check.
     */
    private onWelfareFeedback onWelfareFeedbackListener;
    private WelfareDetailImageAdapter adapter;
    /**
     * Replaced by a fresh grid adapter on every comment row bind, so it only refers to the most
     * recently bound row's images.
     */
    private WalfareDetailCommsAdapter commsAdapter;
    /**
     * Replaced by a new adapter each time the header row is bound with a nonzero people count.
     */
    private WelfareDetailPeropleAdapter peopleAdapter;
    /**
     * Detail entries. The header row reads the entry at its own position, which is 0, and
     * list.size() counts toward getItemCount.
     */
    private ArrayList<WelfareDetailData.DataBean> list;
    /**
     * Comments shown from position 2 on. It may be null, and getItemCount then counts no comment
     * rows.
     */
    private List<WelfareDetailCommsData.DataBean.CommentsBean> listComms;

    public void setOnWelfareFeedbackListener(onWelfareFeedback onWelfareFeedbackListener) {
        this.onWelfareFeedbackListener = onWelfareFeedbackListener;
    }

    /**
     * Callback for the owning screen. It receives the welfare id as a string.
     */
    public interface onWelfareFeedback {
        void toIntent(String welfareId);
    }

    public WelfareDetailAdapter(Context context, int welfaresId, ArrayList<WelfareDetailData.DataBean> list, List<WelfareDetailCommsData.DataBean.CommentsBean> listComms) {
        super(context);
        this.welfaresId = welfaresId;
        this.list = list;
        this.listComms = listComms;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_WALFARE_INFO) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_walfare_info, parent, false);
            holder = new WelfareInfoViewHolder(view);
        } else if (viewType == TYPE_WALFARE_COMMENT_Title) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_orgnizecomms_title, parent, false);
            holder = new WelfareTitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_orgnizecomms, parent, false);
            holder = new WelfareCommentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WelfareInfoViewHolder) {
            ((WelfareInfoViewHolder) holder).itemWelfareAddress.setText("地址：" + list.get(position).getAddress());
            ((WelfareInfoViewHolder) holder).itemWelfareContent.setText("详情：" + list.get(position).getContent());
            ((WelfareInfoViewHolder) holder).itemWelfareName.setText(list.get(position).getContactName());
            ((WelfareInfoViewHolder) holder).itemWelfareNumber.setText("红币：" + list.get(position).getRaisedCoin() + '/' + list.get(position).getGoalCoin());
            ((WelfareInfoViewHolder) holder).itemWelfarePhone.setText("联系方式：" + list.get(position).getContactPhone());
            // Status 0 and status 1 each get their own label; every other value, negative ones
            // included, shows the third label.
            if (list.get(position).getStatus() == 0) {
                ((WelfareInfoViewHolder) holder).itemWelfareStatus.setText("认领中");
            } else if (list.get(position).getStatus() == 1) {
                ((WelfareInfoViewHolder) holder).itemWelfareStatus.setText("已认领");

            } else {
                ((WelfareInfoViewHolder) holder).itemWelfareStatus.setText("完成");

            }
            // An image is loaded only for a non-null, non-empty URL; otherwise the image view is
            // hidden.
            if (list.get(position).getImage() != null && !list.get(position).getImage().equals("")) {
                Glide.with(context).load(list.get(position).getImage()).placeholder(R.mipmap.load_700).error(R.mipmap.loadfail_700).into(((WelfareInfoViewHolder) holder).itemImage);
                ((WelfareInfoViewHolder) holder).itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the single-image viewer at index 0 with the image of entry 0.
                        ImageBrowseSingleActivity.startActivity(context, list.get(0).getImage(), 0);
                    }
                });
            } else {
                ((WelfareInfoViewHolder) holder).itemImage.setVisibility(View.GONE);             //没图时候设置 imageView不可见
            }
            ((WelfareInfoViewHolder) holder).itemImage.setFocusable(false);
            ((WelfareInfoViewHolder) holder).itemWelfareTitle.setText(list.get(position).getTitle());
            ((WelfareInfoViewHolder) holder).recyclerView.setFocusable(false);
            // With zero people the grid is hidden. Otherwise the count text is set and a
            // four-column grid gets a new WelfareDetailPeropleAdapter over this entry's people.
            if (list.get(position).getPeopleNumber() == 0) {
                ((WelfareInfoViewHolder) holder).recyclerView.setVisibility(View.GONE);
            } else {
                ((WelfareInfoViewHolder) holder).item_claiminfo.setText(list.get(position).getPeopleNumber() + "人");
                ((WelfareInfoViewHolder) holder).recyclerView.setVisibility(View.VISIBLE);
                ((WelfareInfoViewHolder) holder).recyclerView.gridLayoutManager(context, 4).setAdapter(peopleAdapter = new WelfareDetailPeropleAdapter(context, list.get(position).getPeople()));

            }
        } else if (holder instanceof WelfareCommentViewHolder) {
            // Subtracting 2 skips the header and title rows, so position 2 shows comment 0. An
            // empty avatar URL falls back to a bundled picture chosen by sex, with "1" giving the
            // female one; getAvatarImage, and getSex in that branch, must not be null.
            if (listComms.get(position - 2).getAvatarImage().equals("")) {
                if (listComms.get(position - 2).getSex().equals("1")) {
                    Glide.with(context).load(R.mipmap.female).bitmapTransform(new CropCircleTransformation(context)).into(((WelfareCommentViewHolder) holder).itemOrgnizecommsImg);
                } else {
                    Glide.with(context).load(R.mipmap.male).bitmapTransform(new CropCircleTransformation(context)).into(((WelfareCommentViewHolder) holder).itemOrgnizecommsImg);
                }
            } else {
                // Every avatar, bundled or remote, is cropped to a circle.
                Glide.with(context).load(listComms.get(position - 2).getAvatarImage()).bitmapTransform(new CropCircleTransformation(context)).into(((WelfareCommentViewHolder) holder).itemOrgnizecommsImg);
            }
            ((WelfareCommentViewHolder) holder).itemCommsContent.setText(listComms.get(position - 2).getContent());
            // An empty username shows a fixed label instead of a name; getUsername must not be
            // null.
            if (listComms.get(position - 2).getUsername().equals("")) {
                ((WelfareCommentViewHolder) holder).itemCommsName.setText("管理员");
            } else {
                ((WelfareCommentViewHolder) holder).itemCommsName.setText(listComms.get(position - 2).getUsername());
            }
            ((WelfareCommentViewHolder) holder).itemCommsTime.setText(listComms.get(position - 2).getTime());
            ((WelfareCommentViewHolder) holder).itemOrgnizeRecyclerview.setFocusable(false);
            // Must not be null, since its size is read directly below.
            final List<String> commentImages = listComms.get(position - 2).getImages();
            // The grid adapter gets this copy, while the click handler keeps the original
            // commentImages.
            List<String> images = new ArrayList<>();
            for (int i=0;i<commentImages.size();i++){
                images.add(commentImages.get(i));
            }
            ((WelfareCommentViewHolder) holder).itemOrgnizeRecyclerview.gridLayoutManager(context, 3).setAdapter(commsAdapter = new WalfareDetailCommsAdapter(context, images));
            ((WelfareCommentViewHolder) holder).itemOrgnizeRecyclerview.removeOnItemTouchListener(((WelfareCommentViewHolder) holder).imageClick);
            ((WelfareCommentViewHolder) holder).itemOrgnizeRecyclerview.addOnItemTouchListener(((WelfareCommentViewHolder) holder).imageClick = new RecyclerItemClickListener(context, ((WelfareCommentViewHolder) holder).itemOrgnizeRecyclerview, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Opens the gallery at the tapped index; the cast requires commentImages to be
                    // an ArrayList at runtime.
                    ImageBrowseActivity.startActivity(context, (ArrayList<String>) commentImages, pos);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
            // Hides the divider under the last comment only. With 3 comments, position 4 gives 3
            // == 4 - 2 + 1, so that row loses it and positions 2 and 3 keep it.
            if (listComms.size() == position - 2 + 1) {
                ((WelfareCommentViewHolder) holder).view.setVisibility(View.GONE);
            } else {
                ((WelfareCommentViewHolder) holder).view.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof WelfareTitleViewHolder) {
            // The icon font is loaded from assets on every bind of the title row. The button
            // passes the welfare id to the owning screen's feedback listener.
            Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
            ((WelfareTitleViewHolder) holder).btn_feedbacktitle.setTypeface(iconfont);
            ((WelfareTitleViewHolder) holder).btn_feedbacktitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends welfaresId as a decimal string, so 57 becomes "57".
                    onWelfareFeedbackListener.toIntent(String.valueOf(welfaresId));
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (position == 0) {
            type = TYPE_WALFARE_INFO;
        } else if (position == 1) {
            type = TYPE_WALFARE_COMMENT_Title;
        } else {
            type = TYPE_WALFARE_COMMENT;
        }
        return type;

    }

    @Override
    public int getItemCount() {
        // The + 1 is the title row, and list.size() supplies the header. With one entry and three
        // comments the count is 5; with listComms null it is list.size() + 1, which is header and
        // title only.
        return listComms == null ? list.size() + 1 : list.size() + listComms.size() + 1;
    }

    /**
     * Header row holder; its views are looked up once, in the constructor.
     */
    public class WelfareInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_welfareinfo_title)
        TextView itemWelfareTitle;
        @BindView(R.id.item_welfareinfo_status)
        TextView itemWelfareStatus;
        @BindView(R.id.item_welfareinfo_number)
        TextView itemWelfareNumber;
        @BindView(R.id.item_welfareinfo_top_liner)
        LinearLayout itemWelfareTopLiner;
        @BindView(R.id.item_welfareinfo_name)
        TextView itemWelfareName;
        @BindView(R.id.item_welfareinfo_address)
        TextView itemWelfareAddress;
        @BindView(R.id.item_welfareinfo_phone)
        TextView itemWelfarePhone;
        @BindView(R.id.item_welfareinfo_content)
        TextView itemWelfareContent;
        @BindView(R.id.item_welfareinfo_img)
        ImageView itemImage;
        @BindView(R.id.item_welfareinfo_recyclerview)
        XRecyclerView recyclerView;
        @BindView(R.id.item_welfareinfo_claimtv)
        TextView item_claiminfo;

        public WelfareInfoViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Comment row holder. imageClick is not a bound view and survives between binds of the same
     * holder.
     */
    public class WelfareCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_orgnize_comment_image)
        ImageView itemOrgnizecommsImg;
        @BindView(R.id.item_orgnize_comment_name_tv)
        TextView itemCommsName;
        @BindView(R.id.item_orgnize_comment_time_tv)
        TextView itemCommsTime;
        @BindView(R.id.item_orgnize_comment_content_tv)
        TextView itemCommsContent;
        @BindView(R.id.item_orgnize_comment_recyclerview)
        XRecyclerView itemOrgnizeRecyclerview;
        // The image grid's click listener, taken off when the row is bound again.
        RecyclerItemClickListener imageClick;
        @BindView(R.id.item_orgnize_comment_list_view)
        View view;

        public WelfareCommentViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Title row holder with only the feedback button.
     */
    public class WelfareTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_orgnizefeedback_btn)
        Button btn_feedbacktitle;

        public WelfareTitleViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


}
