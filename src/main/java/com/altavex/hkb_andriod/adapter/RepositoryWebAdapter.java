/*
 * Shows a flat list of comments, one row for each item in the inherited data list. It uses the
 * same comment row layout as RepositoryDetailAdapter but has no header rows. The getLayoutId and
 * newViewHolder overrides supply the row layout and the holder. onBindViewHolder fills each row
 * and wires its delete button. Delete taps go to a CourseListener set through
 * setOnCourseDetailListener.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.CourseDetailCommsData;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class RepositoryWebAdapter extends SimpleRecAdapter<CourseDetailCommsData.DataBean.CommentsBean, RepositoryWebAdapter.ViewHolder> {
    private int type;

    private RepositoryWebAdapter.CourseListener onCourseDetailListener;

    public RepositoryWebAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_comment;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Rows map one to one onto data, so position is the data index itself. The bean is final
        // so that the click handler can read it later.
        final CourseDetailCommsData.DataBean.CommentsBean commentsBean = data.get(position);
        viewHolder.itemView.setFocusable(false);

        viewHolder.itemCourseCommentContentTv.setText(commentsBean.getContent());
        viewHolder.itemCourseCommentNameTv.setText(commentsBean.getUsername());
        viewHolder.itemCourseCommentTimeTv.setText(commentsBean.getTime());
        // Fallback images follow the same rule as the detail adapter. User types "0" and "1" get
        // the tourist image, and other users get the male image when sex is "0" and the female
        // image otherwise.
        if (commentsBean.getUserType().equals("0") || commentsBean.getUserType().equals("1")) {
            Glide.with(context).load(commentsBean.getAvatarImage()).override(100, 100).error(R.mipmap.tourist).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.itemCourseCommentImage);
        } else {
            if (commentsBean.getSex().equals("0")) {
                Glide.with(context).load(commentsBean.getAvatarImage()).override(100, 100).error(R.mipmap.male).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.itemCourseCommentImage);
            } else {
                Glide.with(context).load(commentsBean.getAvatarImage()).override(100, 100).error(R.mipmap.female).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.itemCourseCommentImage);
            }
        }
        // Delete is shown only when availableDelete is "1". Hiding it otherwise resets rows that
        // are recycled from a deletable comment.
        if (commentsBean.getAvailableDelete().equals("1")) {

            viewHolder.delete_btn.setVisibility(View.VISIBLE);
            viewHolder.delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bound position and the comment id. Unlike the detail adapter's
                    // callback, no repository id is included.
                    onCourseDetailListener.onDeleteClick(position, commentsBean.getCommentId());
                }
            });
        } else {
            viewHolder.delete_btn.setVisibility(View.GONE);
        }
    }

    public void setOnCourseDetailListener(RepositoryWebAdapter.CourseListener listener) {
        this.onCourseDetailListener = listener;
    }

    /**
     * A single callback carrying the row position and the id of the comment to delete.
     */
    public interface CourseListener {
        void onDeleteClick(int position, String id);
    }

    /**
     * Holds the views of one comment row. KnifeKit.bind fills the annotated fields in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_comment_image)
        ImageView itemCourseCommentImage;
        @BindView(R.id.item_course_comment_name_tv)
        TextView itemCourseCommentNameTv;
        @BindView(R.id.item_course_comment_content_tv)
        TextView itemCourseCommentContentTv;
        @BindView(R.id.item_course_comment_time_tv)
        TextView itemCourseCommentTimeTv;
        @BindView(R.id.item_course_comment_btn)
        Button delete_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
