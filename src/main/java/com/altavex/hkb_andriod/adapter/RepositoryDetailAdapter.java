/*
 * Drives a RecyclerView for a repository detail screen. Row 0 is a web view showing the course
 * page, row 1 holds a comment button, and every later row shows one comment from list.
 * getItemViewType and getItemCount encode this fixed two-row header, so a comment's list index is
 * always its position minus 2. The web view is configured and loaded only on the first bind,
 * tracked by isFirst, while isLoading follows page progress so that onPageFinished acts only once
 * progress has reached 100. Load completion and user taps go to a CourseListener set through
 * setOnCourseDetailListener.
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
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.CourseDetailCommsData;
import com.altavex.hkb_andriod.net.Api;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class RepositoryDetailAdapter extends RecyclerAdapter<CourseDetailCommsData.DataBean.CommentsBean, RecyclerView.ViewHolder> {
    /**
     * These are the view types returned by getItemViewType. The values only need to differ,
     * because onCreateViewHolder compares them.
     */
    private final static int TYPE_WEBVIEW = 0;
    private final static int TYPE_EDIT = 1;
    private final static int TYPE_MAIN = 2;
    /**
     * Comments shown after the two header rows. The list may be null, in which case only the
     * headers are counted.
     */
    private List<CourseDetailCommsData.DataBean.CommentsBean> list;
    /**
     * Guards the one-time web view setup. isLoading below is written by the progress callback and
     * read in onPageFinished.
     */
    private boolean isFirst = true;
    private boolean isLoading = true;
    private String repositoryId;
    private int type;
    private CourseListener onCourseDetailListener;
    /**
     * Compared against "0" when row 1 binds to decide whether the comment button is hidden, so it
     * must be non-null by then.
     */
    private String availableComment;
    public RepositoryDetailAdapter(Context context, String repositoryId, int type, String availableComment, List<CourseDetailCommsData.DataBean.CommentsBean> list) {
        super(context);
        this.repositoryId = repositoryId;
        this.type = type;
        this.availableComment = availableComment;
        this.list = list;
    }

    /**
     * Empties the held list, then swaps in the new one and refreshes every row. On null input the
     * old list stays in place, emptied, with no refresh call. Because clear runs first, passing
     * the list object already held empties it before the swap.
     */
    public void setList(List<CourseDetailCommsData.DataBean.CommentsBean> list) {
        this.list.clear();
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }


    /**
     * Appends comments, creating the list if none is held. With 5 comments held and 3 added, the
     * inserted range starts at adapter position 5 + 2 = 7 and covers positions 7 to 9.
     */
    public void addList(List<CourseDetailCommsData.DataBean.CommentsBean> list) {
        // Size before appending; after the two header rows, the start of the inserted range.
        int preSize = this.list == null ? 0 : this.list.size();
        if (list != null && list.size() > 0) {
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(list);
            notifyItemRangeInserted(preSize + 2, list.size());
        }
        // Runs on every call, even for null or empty input, and redraws all rows.
        notifyDataSetChanged();
    }


    /**
     * Inflates one of three layouts by view type. Any type other than the two header types falls
     * through to a comment row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == TYPE_WEBVIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_webview, parent, false);
            holder = new WebViewHolder(view);
        } else if (viewType == TYPE_EDIT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit, parent, false);
            holder = new EditViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_comment, parent, false);
            holder = new MainViewHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class. The comment branch still derives its list index from
        // position.
        if (holder instanceof WebViewHolder) {
            WebViewHolder viewHolder = (WebViewHolder) holder;
            // Setup runs only on the first bind of a web view holder. Later binds of row 0 leave
            // the loaded page as it is.
            if (isFirst == true) {
                // The page address appends repositoryId as a query parameter to the base and path
                // constants from Api.
                viewHolder.itemCourseWebview.loadUrl(Api.API_BASE_URL + Api.API_COURSELIST + "?repositoryId=" + repositoryId);
                viewHolder.itemCourseWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                viewHolder.itemCourseWebview.getSettings().setAppCacheEnabled(true);
                // LOAD_NO_CACHE makes page loads fetch from the network instead of reading cached
                // copies.
                viewHolder.itemCourseWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                viewHolder.itemCourseWebview.getSettings().setDomStorageEnabled(true);
                viewHolder.itemCourseWebview.getSettings().setBlockNetworkImage(false);
                viewHolder.itemCourseWebview.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        // Only a value of exactly 100 marks the page as loaded. Any lower value
                        // sets isLoading back to true.
                        if (newProgress == 100) {
                            isLoading = false;
                        } else {

                            isLoading = true;
                        }
                    }
                });
                viewHolder.itemCourseWebview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // onPageFinished may arrive before progress reaches 100. This check skips
                        // both the script injection and the listener call in that case.
                        if (isLoading == false) {
                            // The script adds a viewport meta tag that fixes the scale at 1 and
                            // disables zoom. It also sets every img to full width with automatic
                            // height, so the page fits the row's width.
                            String js = "var meta = document.createElement('meta'); meta.setAttribute('name', 'viewport'); meta.setAttribute('content', 'width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no'); document.getElementsByTagName('head')[0].appendChild(meta);" +
                                    "var $img = document.getElementsByTagName('img');" +
                                    "for(var p in $img){" +
                                    "$img[p].style.width = '100%';$img[p].style.height ='auto'" +
                                    "}";
                            view.loadUrl("javascript:" + js);
                            // Tells the host the page is ready, after the layout script has been
                            // sent. This throws if no listener has been set.
                            onCourseDetailListener.onWebViewLoadFinish();
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every link opens in this same view. Returning true tells the WebView
                        // that the app has handled the navigation.
                        view.loadUrl(url);
                        return true;
                    }

                });
                // Cleared only after the load and the listeners are set up, so all of the setup
                // above happens together, once.
                isFirst = false;
            }
        } else if (holder instanceof EditViewHolder) {
            EditViewHolder viewHolder = (EditViewHolder) holder;
            // A value of "0" hides the button. Any other value styles it with the icon font and
            // attaches the click handler.
            if (availableComment.equals("0")) {
                viewHolder.courseDetailCommentButton.setVisibility(View.GONE);
            } else {
                // Loads the icon typeface from assets each time this row binds.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
                viewHolder.courseDetailCommentButton.setTypeface(typeface);
                viewHolder.courseDetailCommentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCourseDetailListener.onEditClick();
                    }
                });
            }
            holder.itemView.setFocusable(false);

        } else {
            MainViewHolder viewHolder = (MainViewHolder) holder;
            viewHolder.itemView.setFocusable(false);
            // Position 2 maps to list index 0. For example, position 5 shows the comment at index
            // 3.
            viewHolder.itemCourseCommentContentTv.setText(list.get(position - 2).getContent());
            viewHolder.itemCourseCommentNameTv.setText(list.get(position - 2).getUsername());
            viewHolder.itemCourseCommentTimeTv.setText(list.get(position - 2).getTime());
            // On a failed load, user types "0" and "1" fall back to the tourist image. Other users
            // fall back to the male image when sex is "0" and the female image otherwise. Every
            // load is sized to 100 by 100 and cropped to a circle.
            if (list.get(position - 2).getUserType().equals("0") || list.get(position - 2).getUserType().equals("1")) {
                Glide.with(context).load(list.get(position - 2).getAvatarImage()).override(100, 100).error(R.mipmap.tourist).bitmapTransform(new CropCircleTransformation(context)).into(((MainViewHolder) holder).itemCourseCommentImage);
            } else {
                if (list.get(position - 2).getSex().equals("0")) {
                    Glide.with(context).load(list.get(position - 2).getAvatarImage()).override(100, 100).error(R.mipmap.male).bitmapTransform(new CropCircleTransformation(context)).into(((MainViewHolder) holder).itemCourseCommentImage);
                } else {
                    Glide.with(context).load(list.get(position - 2).getAvatarImage()).override(100, 100).error(R.mipmap.female).bitmapTransform(new CropCircleTransformation(context)).into(((MainViewHolder) holder).itemCourseCommentImage);
                }
            }
            // The delete button appears only when availableDelete is "1". Otherwise it is hidden,
            // which also resets a recycled row that showed it before.
            if (list.get(position - 2).getAvailableDelete().equals("1")) {
                viewHolder.delete_btn.setVisibility(View.VISIBLE);
                viewHolder.delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the list index rather than the adapter position, together with
                        // repositoryId and the comment id. The index comes from the final position
                        // captured when this row was bound.
                        onCourseDetailListener.onDeleteClick(position - 2, repositoryId, list.get(position - 2).getCommentId());
                    }
                });
            } else {
                viewHolder.delete_btn.setVisibility(View.GONE);
            }

        }
    }

    public void setOnCourseDetailListener(CourseListener listener) {
        this.onCourseDetailListener = listener;
    }

    /**
     * Host callbacks: the page has finished loading, the comment button was pressed, and delete
     * was pressed for the comment at a given list index.
     */
    public interface CourseListener {
        void onWebViewLoadFinish();

        void onEditClick();

        void onDeleteClick(int position, String id, String comment_id);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the web view, position 1 is the comment button row, and every higher
        // position is a comment.
        return position == 0 ? TYPE_WEBVIEW : position == 1 ? TYPE_EDIT : TYPE_MAIN;
    }

    @Override
    public int getItemCount() {
        // The two header rows are always counted. With 4 comments the count is 6, and a null list
        // gives 2.
        return list == null ? 2 : list.size() + 2;
    }

    /**
     * Holds row 1's comment button. KnifeKit.bind fills the annotated field in the constructor.
     */
    public static class EditViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_detail_comment_button)
        Button courseDetailCommentButton;

        public EditViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }

    }

    /**
     * Holds the views of one comment row inflated from item_course_comment, filled by
     * KnifeKit.bind.
     */
    public static class MainViewHolder extends RecyclerView.ViewHolder {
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

        public MainViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Holds row 0's SDK WebView, filled by KnifeKit.bind.
     */
    public static class WebViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_webview)
        WebView itemCourseWebview;

        public WebViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
