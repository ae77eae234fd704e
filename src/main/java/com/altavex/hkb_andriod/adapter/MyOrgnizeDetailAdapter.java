/*
 * Displays an organization detail page as one RecyclerView list with three kinds of rows. The info
 * row sits at position 0 and the feedback-title row at position 1. From position 2 on, each row
 * shows one comment. `getItemViewType` maps a position to a row kind, `onCreateViewHolder`
 * inflates the matching layout, and `onBindViewHolder` picks what to fill by the holder's class.
 * The info and title rows read the first element of `list`, while comment rows read `listComms` at
 * `position - 2`. `getItemCount` is always `listComms.size() + 2`, so `list` must hold at least
 * one element whenever the list is shown. The title row's button hands `organizationId` to the
 * listener installed through either setter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.RecyclerAdapter;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.ImageBrowseActivity;
import com.altavex.hkb_andriod.model.MyOrgnizeDetailCommsData;
import com.altavex.hkb_andriod.model.MyorganizeDetailData;
import com.altavex.hkb_andriod.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MyOrgnizeDetailAdapter extends RecyclerAdapter<MyorganizeDetailData.DataBean,RecyclerView.ViewHolder> {

    /**
     * Only element 0 is ever read. The constructor replaces this empty list with the caller's list
     * object itself, not a copy.
     */
    private List<MyorganizeDetailData.DataBean> list = new ArrayList<>();
    /**
     * Rows from position 2 onward index into this list. The constructor stores the caller's list
     * object, so `addList` appends to that same object until `setList` swaps in another one.
     */
    private List<MyOrgnizeDetailCommsData.DataBean.CommentsBean> listComms = new ArrayList<>();
    /**
     * Both child-adapter fields are reassigned on every bind and so hold only the most recently
     * built grid adapter.
     */
    private MyOrgnizeDetailSignAdapter signAdapter;
    private MyOrgnizeDetailCommsAdapter adapter;
    /**
     * The three type values match the row order: 0 for position 0, 1 for position 1, and 2 for
     * every later position.
     */
    public static final int TYPE_ORGINFO = 0x0;//组织活动
    public static final int TYPE_ORGINFOCOMMS_Title = 0x1;//反馈意见
    public static final int TYPE_ORGINFOCOMMS = 0x2;//评论列表
    private Context context;
    /**
     * `equals` is called on this value each time the info row binds, so it must not be null.
     */
    private String organizeType;
    private String organizationId;
    /**
     * Called when the feedback button is tapped. If neither setter has run, the tap throws a
     * `NullPointerException`.
     */
    private OrgnizeListener onOrgnizeDetailListener;
    public MyOrgnizeDetailAdapter(Context context, String organizationId, String organizeType,List<MyorganizeDetailData.DataBean> list, List<MyOrgnizeDetailCommsData.DataBean.CommentsBean> listComms){
        super(context);
        this.context=context;
        this.organizationId=organizationId;
        this.organizeType=organizeType;
        this.list=list;
        this.listComms=listComms;
    }

    /**
     * `setOrganizeDetailClickListener` writes this same field, so whichever setter runs last
     * decides the listener.
     */
    public void setOnOrgnizeDetailListener(OrgnizeListener onOrgnizeDetailListener) {
        this.onOrgnizeDetailListener = onOrgnizeDetailListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,final int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if(viewType == TYPE_ORGINFO){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orgnizeinfo, parent, false);
            holder = new OrgInfoViewHolder(view);
        }else if(viewType == TYPE_ORGINFOCOMMS_Title){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orgnizecomms_title,parent,false);
            holder = new OrgInfoCommsTitleViewHolder(view);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orgnizecomms,parent,false);
            holder = new OrgInfoCommsViewHolder(view);
        }
        return holder;
    }

    /**
     * Appends to the current comment list and redraws everything. For example, 5 comments plus 3
     * new ones gives 8 comments and an item count of 10.
     */
    public void addList(List<MyOrgnizeDetailCommsData.DataBean.CommentsBean> listcomms, List<MyorganizeDetailData.DataBean> list){
        listComms.addAll(listcomms);
        notifyDataSetChanged();
    }
    /**
     * Swaps in the given list object as the comment source. An empty list leaves only the info and
     * title rows.
     */
    public void setList(List<MyOrgnizeDetailCommsData.DataBean.CommentsBean> listcomms, List<MyorganizeDetailData.DataBean> list){
        listComms=listcomms;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so each branch sets visibility both ways rather than only hiding,
        // or a row would keep the state of its previous use.
        if(holder instanceof OrgInfoViewHolder){
            OrgInfoViewHolder viewHolder = (OrgInfoViewHolder)holder;
            // The "1" case and the other case are mirror images. Type "1" shows only the category
            // layout; every other type shows leader, phone, sign and claim views and hides
            // category.
            if(organizeType.equals("1")){//类型为1时隐藏签到模块
                viewHolder.leadLayout.setVisibility(View.GONE);
                viewHolder.phoneLayout.setVisibility(View.GONE);
                viewHolder.signLayout.setVisibility(View.GONE);
                viewHolder.leadLayout.setVisibility(View.GONE);
                viewHolder.item_claim.setVisibility(View.GONE);
                viewHolder.item_claiminfo.setVisibility(View.GONE);
                viewHolder.categoryLayout.setVisibility(View.VISIBLE);
            }else{
                viewHolder.leadLayout.setVisibility(View.VISIBLE);
                viewHolder.phoneLayout.setVisibility(View.VISIBLE);
                viewHolder.signLayout.setVisibility(View.VISIBLE);
                viewHolder.leadLayout.setVisibility(View.VISIBLE);
                viewHolder.item_claim.setVisibility(View.VISIBLE);
                viewHolder.item_claiminfo.setVisibility(View.VISIBLE);
                viewHolder.categoryLayout.setVisibility(View.GONE);
            }
            // This branch only runs for position 0, so `list.get(position)` always reads the first
            // element.
            viewHolder.title.setText(list.get(position).getTitle());
            viewHolder.category.setText(list.get(position).getActivyType());
            if(list.get(position).getDescription().equals("")){
                viewHolder.content.setVisibility(View.GONE);
            }else{
                viewHolder.content.setVisibility(View.VISIBLE);
                viewHolder.content.setText(list.get(position).getDescription());
            }
            // The sign count shows as signed/total, for example 3 and 10 give "3/10".
            viewHolder.num.setText(list.get(position).getSignPeople()+"/"+list.get(position).getTotal());
            viewHolder.leader.setText(list.get(position).getLeadMan());
            viewHolder.phone.setText(list.get(position).getTel());
            viewHolder.address.setText(list.get(position).getAddress());
            viewHolder.time.setText(list.get(position).getTime());


            // The icon font turns the button's text into a glyph. It is loaded from the app's
            // assets on each bind.
            Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
            if(list.get(position).getIsShowQRCode() == 0){//不显示二维码时隐藏按钮
                viewHolder.itemQrcodeButton.setVisibility(View.GONE);
            }
            viewHolder.itemQrcodeButton.setTypeface(iconfont);
            viewHolder.itemQrcodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // A null or empty image list hides both the image grid and the divider under it.
            if(list.get(position).getImages() == null||list.get(position).getImages().size()==0){
                viewHolder.imgrecyclerView.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);//分割线隐藏
            }else{
                // The URLs are collected in the same order as the beans, so a tapped grid index is
                // also the index into `images`. Tapping the third image opens the browser at index
                // 2.
                List<MyorganizeDetailData.DataBean.ImagesBean> imagesBeanList = list.get(position).getImages();
                final List<String> images = new ArrayList<>();
                for(int i =0;i<imagesBeanList.size();i++){
                    images.add(imagesBeanList.get(i).getImageUrl());
                }
                // One-column grid. The sign adapter receives the people and images with a last
                // argument of 0 here and 1 for the people grid below.
                viewHolder.imgrecyclerView.gridLayoutManager(context, 1).setAdapter(signAdapter = new MyOrgnizeDetailSignAdapter(context,list.get(position).getPeople(), list.get(position).getImages(),0));
                // The listener from the holder's previous bind is removed first. Without this, a
                // recycled row would pile up listeners, and one tap would open the browser once
                // per old listener, possibly with an old image list.
                viewHolder.imgrecyclerView.removeOnItemTouchListener(viewHolder.imageClick);
                viewHolder.imgrecyclerView.addOnItemTouchListener(viewHolder.imageClick = new RecyclerItemClickListener(context, viewHolder.imgrecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //打开图片
                        ImageBrowseActivity.startActivity(context, (ArrayList<String>) images, position);
                    }
                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
                viewHolder.imgrecyclerView.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.VISIBLE);
            }

            // With 5 people the claim text becomes "5人" and the people show in a four-column grid.
            if(list.get(position).getPeople().size()==0){ //是否显示签到 根据入参人员判断
                viewHolder.recyclerView.setVisibility(View.GONE);
            }else{
                viewHolder.item_claiminfo.setText(list.get(position).getPeople().size()+"人");
                viewHolder.recyclerView.gridLayoutManager(context, 4).setAdapter(signAdapter = new MyOrgnizeDetailSignAdapter(context,list.get(position).getPeople(), list.get(position).getImages(),1));
            }
        }else if(holder instanceof OrgInfoCommsTitleViewHolder){
            OrgInfoCommsTitleViewHolder viewHolder = (OrgInfoCommsTitleViewHolder)holder;
            Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
            viewHolder.btn_feedbacktitle.setTypeface(iconfont);
            // Position is 1 here, so `position-1` again reads the first element of `list`.
            if(list.get(position-1).getIsAvaiableFollow()==0){//是否显示留言提交权限
                viewHolder.btn_feedbacktitle.setVisibility(View.GONE);
            }else {
                viewHolder.btn_feedbacktitle.setVisibility(View.VISIBLE);
                // The click listener is set on each bind, so it always forwards the
                // `organizationId` captured at construction.
                viewHolder.btn_feedbacktitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//提交留言
                        //指向留言提交
                        onOrgnizeDetailListener.toIntent(organizationId);
                    }
                });
            }
        }else if(holder instanceof  OrgInfoCommsViewHolder){
            OrgInfoCommsViewHolder viewHolder = (OrgInfoCommsViewHolder)holder;
            // Comment index is `position - 2`, so position 2 shows comment 0. A sex value of "1"
            // picks the female drawable and any other value picks the male one. Both are cropped
            // to a circle, and the same drawable is used on error.
            if(listComms.get(position-2).getSex().equals("1")){
                Glide.with(context).load(R.mipmap.female).bitmapTransform(new CropCircleTransformation(context)).error(R.mipmap.female).into(((OrgInfoCommsViewHolder) holder).avatarImage);
            }else{
                Glide.with(context).load(R.mipmap.male).bitmapTransform(new CropCircleTransformation(context)).error(R.mipmap.male).into(((OrgInfoCommsViewHolder) holder).avatarImage);
            }
            viewHolder.content.setText(listComms.get(position-2).getContent());
            viewHolder.username.setText(listComms.get(position-2).getUsername());
            viewHolder.time.setText(listComms.get(position-2).getTime());
            viewHolder.itemOrgnizeRecyclerview.gridLayoutManager(context, 3).setAdapter(adapter = new MyOrgnizeDetailCommsAdapter(context,listComms.get(position-2).getImages()));
            // The comment's image URLs are gathered in grid order so the clicked index lines up
            // with the browser's list.
            final List<MyOrgnizeDetailCommsData.DataBean.CommentsBean.ImagesBean> imagesBeanList = listComms.get(position-2).getImages();
            final List<String> images = new ArrayList<>();
            for(int i =0;i<imagesBeanList.size();i++){
                images.add(imagesBeanList.get(i).getImageUrl());
            }
            viewHolder.itemOrgnizeRecyclerview.gridLayoutManager(context, 3).setAdapter(adapter = new MyOrgnizeDetailCommsAdapter(context,imagesBeanList));
            // Same replace-then-add step as the info row, so a recycled comment row fires only its
            // current listener.
            viewHolder.itemOrgnizeRecyclerview.removeOnItemTouchListener(viewHolder.imageClick);
            viewHolder.itemOrgnizeRecyclerview.addOnItemTouchListener(viewHolder.imageClick = new RecyclerItemClickListener(context, viewHolder.itemOrgnizeRecyclerview, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {  //打开图片
                    ImageBrowseActivity.startActivity(context, (ArrayList<String>) images, position);

                }
                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));

            // The divider is hidden under the last comment. With 4 comments, the last row is
            // position 5, and 5-2+1 equals 4.
            if(listComms.size()==(position-2)+1){
                viewHolder.view.setVisibility(View.GONE);
            }else {
                viewHolder.view.setVisibility(View.VISIBLE);
            }
        }
    }
    public class OrgInfoViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_orgnizetitle_txt)
        TextView title;
        @BindView(R.id.item_orgnizeinfophone_txt)
        TextView phone;
        @BindView(R.id.item_orgnizeinfoaddress_txt)
        TextView address;
        @BindView(R.id.item_orgnizeinfonum_txt)
        TextView num;
        @BindView(R.id.item_orgnizeinfocategory_txt)
        TextView category;//类型
        @BindView(R.id.item_orgnizeinfoleader_txt)
        TextView leader;//负责人
        @BindView(R.id.item_orgnizeinfocontent_txt)
        TextView content;
        @BindView(R.id.item_qrcode_button)
        Button itemQrcodeButton;
        @BindView(R.id.item_orgnizeinfotime_txt)
        TextView time;
        @BindView(R.id.item_orgnizetitle_img)
        XRecyclerView imgrecyclerView;
        // The image grid's click listener, taken off when the row is bound again.
        RecyclerItemClickListener imageClick;
        @BindView(R.id.item_orgnize_recyclerview)
        XRecyclerView recyclerView;
        @BindView(R.id.item_orgnize_claiminfo)
        TextView item_claiminfo;
        @BindView(R.id.item_orgnize_claim)
        TextView item_claim;
        @BindView(R.id.item_orgnizeinfo_view)
        View view;//分割线
        @BindView(R.id.item_orgnizetitle_titilerelay)
        RelativeLayout title_layout;
        @BindView(R.id.item_orgnizeinfolead_layout)
        RelativeLayout leadLayout;//负责人
        @BindView(R.id.item_orgnizeinfosign_layout)
        RelativeLayout signLayout;//签到
        @BindView(R.id.item_orgnizeinfophone_layout)
        RelativeLayout phoneLayout;//电话
        @BindView(R.id.item_orgnizeinfocategory_layout)
        RelativeLayout categoryLayout;//类型
        public OrgInfoViewHolder(View itemView) {
            super(itemView);

            KnifeKit.bind(this,itemView);
        }
    }

    /**
     * One holder per comment row. Its avatar, text and image grid are refilled from `listComms` on
     * each bind.
     */
    public class OrgInfoCommsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_orgnize_comment_image)
        ImageView avatarImage;
        @BindView(R.id.item_orgnize_comment_name_tv)
        TextView username;
        @BindView(R.id.item_orgnize_comment_time_tv)
        TextView time;
        @BindView(R.id.item_orgnize_comment_content_tv)
        TextView content;
        @BindView(R.id.item_orgnize_comment_recyclerview)
        XRecyclerView itemOrgnizeRecyclerview;
        // The image grid's click listener, taken off when the row is bound again.
        RecyclerItemClickListener imageClick;
        @BindView(R.id.item_orgnize_comment_list_view)
        View view;

        public OrgInfoCommsViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this,itemView);
        }
    }

    /**
     * Holds only the feedback button, whose visibility and click handler depend on the first
     * `list` element.
     */
    public class OrgInfoCommsTitleViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_orgnizefeedback_btn)
        Button btn_feedbacktitle;
        public OrgInfoCommsTitleViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this,itemView);
        }
    }

    public void setOrganizeDetailClickListener(OrgnizeListener clickListener) { //留言提交点击事件
        this.onOrgnizeDetailListener = clickListener;
    }

    /**
     * `toIntent` receives the organization id passed to the adapter's constructor.
     */
    public interface OrgnizeListener{
        void toIntent(String organizeId);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType ;
        if(position==0){
            viewType = TYPE_ORGINFO;
        }else{
            if(position==1){
                viewType =TYPE_ORGINFOCOMMS_Title;
            }else{
                viewType=TYPE_ORGINFOCOMMS;
            }
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return listComms.size()+2;
    }
}
