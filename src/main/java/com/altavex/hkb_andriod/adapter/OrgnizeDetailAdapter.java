/*
 * Feeds a RecyclerView with one organization's detail page. Row 0 is the organization header, row
 * 1 is a title row for the comment section, and each later row shows one comment. The position
 * decides both the view type and the data index: list is read at index 0, and listComms at
 * position minus 2, so the item count is the number of comments plus two. The header and comment
 * rows fill nested image grids with their own small adapters and open ImageBrowseActivity when an
 * image is tapped. The title row's button passes the organization id back through OrgnizeListener.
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
import com.altavex.hkb_andriod.model.OrgnizeDetailCommsData;
import com.altavex.hkb_andriod.model.OrgnizeDetailData;
import com.altavex.hkb_andriod.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class OrgnizeDetailAdapter extends RecyclerAdapter<OrgnizeDetailData.DataBean,RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder; 0 and 1 are also
     * the positions of the header and title rows.
     */
    public static final int TYPE_ORGINFO = 0;
    public static final int TYPE_ORGINFOCOMMS_Title = 1;
    public static final int TYPE_ORGINFOCOMMS = 2;

    /**
     * Header data. Only element 0 is read: by the header at position 0 and by the title row at
     * position 1 minus 1.
     */
    private List<OrgnizeDetailData.DataBean> list = new ArrayList<>();
    /**
     * Comments shown from position 2 onward; its size drives getItemCount. The constructor and
     * setList put the caller's list here, so addList appends into that same caller-owned list.
     */
    private List<OrgnizeDetailCommsData.DataBean.CommentsBean> listComms = new ArrayList<>();
    private OrgnizeDetailCommsAdapter adapter;
    private OrgnizeDetailSignAdapter signAdapter;
    private OrgnizeListener onOrgnizeDetailListener;
    private Context context;
    /**
     * Passed unchanged to OrgnizeListener.toIntent when the title row's button is tapped.
     */
    private String organizationId;

    /**
     * Sets the same field as setOrganizeDetailClickListener. It must be set before a visible title
     * button is tapped, because the click handler calls it directly.
     */
    public void setOnOrgnizeDetailListener(OrgnizeListener onOrgnizeDetailListener) {
        this.onOrgnizeDetailListener = onOrgnizeDetailListener;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holdervalue;
        View convertview;

        // Any type other than 0 or 1 falls through to the comment layout, so every position from 2
        // up gets a comment row.
        if(viewType==TYPE_ORGINFO)
        {
            convertview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orgnizeinfo, parent, false);
            holdervalue = new OrgInfoViewHolder(convertview);
        }
        else if(viewType==TYPE_ORGINFOCOMMS_Title)
        {
            convertview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orgnizecomms_title, parent, false);
            holdervalue = new OrgInfoCommsTitleViewHolder(convertview);
        }
        else
        {
            convertview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orgnizecomms, parent, false);
            holdervalue = new OrgInfoCommsViewHolder(convertview);
        }

        return holdervalue;
    }

    /**
     * Keeps the given lists by reference, so changes the caller makes to them appear after the
     * next notifyDataSetChanged.
     */
    public OrgnizeDetailAdapter(Context context, String organizeId, List<OrgnizeDetailData.DataBean> list, List<OrgnizeDetailCommsData.DataBean.CommentsBean> listComms){
        super(context);
        this.context=context;
        this.organizationId = organizeId;
        this.list = list;
        this.listComms = listComms;
    }

    /**
     * Appends a page of comments and redraws every row. For example, 5 comments plus 5 more gives
     * 10 comment rows and an item count of 12.
     */
    public void addList(List<OrgnizeDetailCommsData.DataBean.CommentsBean> listcomms,List<OrgnizeDetailData.DataBean> list ){
        listComms.addAll(listcomms);
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new comment list as a whole; the header list stays as it was.
     */
    public void setList(List<OrgnizeDetailCommsData.DataBean.CommentsBean> listcomms,List<OrgnizeDetailData.DataBean> list ){
        this.listComms = listcomms;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder class, which matches the view type that onCreateViewHolder
        // chose for this position.
        if(holder instanceof OrgInfoViewHolder)
        {
            final OrgInfoViewHolder holdervalue = (OrgInfoViewHolder)holder;
            holdervalue.title.setText(list.get(position).getTitle());

            //按详情返回数据填写内容信息
            if(list.get(position).getDescription().equals("")){
                holdervalue.content.setVisibility(View.GONE);
            }else{
                holdervalue.content.setVisibility(View.VISIBLE);
                holdervalue.content.setText(list.get(position).getDescription());
            }
            // Shows sign-ups over the total; for example, 12 and 30 read "12/30".
            holdervalue.num.setText(list.get(position).getSignPeople()+"/"+list.get(position).getTotal());
            holdervalue.leader.setText(list.get(position).getLeadMan());
            holdervalue.phone.setText(list.get(position).getTel());
            holdervalue.address.setText(list.get(position).getAddress());
            holdervalue.time.setText(list.get(position).getTime());
            // Applied to the QR button so that its text draws in the icon font bundled in assets.
            Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");

            if(list.get(position).getIsShowQRCode()==0){
                holdervalue.itemQrcodeButton.setVisibility(View.GONE);
            }
            holdervalue.itemQrcodeButton.setTypeface(iconfont);
            holdervalue.itemQrcodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //照片
            if(list.get(position).getImages()!=null&&list.get(position).getImages().size()!=0){
               final List<OrgnizeDetailData.DataBean.ImagesBean> imagesBeanList = list.get(position).getImages();
                final List<String > images = new ArrayList<>();
                // Collects the URLs in grid order, so a tapped cell's index matches the same index
                // in the browser's list.
                for (int i = 0; i <imagesBeanList.size() ; i++) {
                    images.add(imagesBeanList.get(i).getImageUrl());
                }
                // A one-column grid backed by OrgnizeDetailSignAdapter with the people and image
                // lists and 0 as the last argument; the member grid below passes 1 to the same
                // class.
                holdervalue.imgrecyclerView.gridLayoutManager(context, 1)
                        .setAdapter(signAdapter = new OrgnizeDetailSignAdapter(context,list.get(position).getPeople(),list.get(position).getImages(),0));
                // Removes the listener added on an earlier bind before adding a new one. Without
                // this, a rebound row would carry several listeners, and one tap could also open
                // an older URL list.
                holdervalue.imgrecyclerView.removeOnItemTouchListener(holdervalue.imageClick);
                holdervalue.imgrecyclerView.addOnItemTouchListener(holdervalue.imageClick = new RecyclerItemClickListener(context, holdervalue.imgrecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // This position is the tapped image's index within the grid, not the row
                        // position. It becomes the first image shown in the browser.
                        ImageBrowseActivity.startActivity(context, (ArrayList) images,position);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));//设置点击XRecyclerView点击事件
                holdervalue.imgrecyclerView.setVisibility(View.VISIBLE);
                holdervalue.view.setVisibility(View.VISIBLE);
            }else{
                holdervalue.imgrecyclerView.setVisibility(View.GONE);
                holdervalue.view.setVisibility(View.GONE);
            }

            // The member grid uses four columns. The label shows the number of people followed by
            // 人, so 7 people gives "7人".
            if(list.get(position).getPeople().size()==0){
                holdervalue.recyclerView.setVisibility(View.GONE);
            }else{
                holdervalue.item_claiminfo.setText(list.get(position).getPeople().size()+"人");
                holdervalue.recyclerView.gridLayoutManager(context, 4)
                        .setAdapter(signAdapter = new OrgnizeDetailSignAdapter(context,list.get(position).getPeople(),list.get(position).getImages(),1));
            }


        }
        else if(holder instanceof OrgInfoCommsTitleViewHolder)
        {
            final OrgInfoCommsTitleViewHolder holdervalue = (OrgInfoCommsTitleViewHolder)holder;
            Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
            holdervalue.btn_feedbacktitle.setTypeface(iconfont);
            // The title row sits at position 1, so position - 1 reads the header data at index 0.
            // A follow flag of 0 hides the button.
            if(list.get(position-1).getIsAvaiableFollow()==0){
                holdervalue.btn_feedbacktitle.setVisibility(View.GONE);
            }else{
                holdervalue.btn_feedbacktitle.setVisibility(View.VISIBLE);
                holdervalue.btn_feedbacktitle.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hands the listener the organization id given at construction.
                                onOrgnizeDetailListener.toIntent(organizationId);
                            }
                        }
                );
            }

        }
        else if(holder instanceof OrgInfoCommsViewHolder)
        {
            final OrgInfoCommsViewHolder holdervalue = (OrgInfoCommsViewHolder)holder;
            // Comment rows start at position 2, so position - 2 indexes listComms; position 2
            // reads comment 0. A sex value of "1" loads the female avatar resource and any other
            // value the male one, both cropped to a circle.
            if(listComms.get(position-2).getSex().equals("1")){
                Glide.with(context)
                        .load(R.mipmap.female)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .error(R.mipmap.female)
                        .into(((OrgInfoCommsViewHolder) holder).avatarImage);
            }else{
                Glide.with(context)
                        .load(R.mipmap.male)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .error(R.mipmap.male)
                        .into(((OrgInfoCommsViewHolder) holder).avatarImage);
            }

            holdervalue.content.setText(listComms.get(position-2).getContent());
            holdervalue.username.setText(listComms.get(position-2).getUsername());
            holdervalue.time.setText(listComms.get(position-2).getTime());
            holdervalue.itemOrgnizeRecyclerview.gridLayoutManager(context, 3)
                    .setAdapter(adapter = new OrgnizeDetailCommsAdapter(context,listComms.get(position-2).getImages()));
            // Unlike the header row, no null or empty check runs here; an empty image list gives
            // an empty three-column grid with nothing to tap.
            final List<OrgnizeDetailCommsData.DataBean.CommentsBean.ImagesBean> imagesBeanList = listComms.get(position-2).getImages();
            final List<String > images = new ArrayList<>();
            for (int i = 0; i <imagesBeanList.size() ; i++) {
                images.add(imagesBeanList.get(i).getImageUrl());
            }
            holdervalue.itemOrgnizeRecyclerview.gridLayoutManager(context, 3)
                    .setAdapter(adapter = new OrgnizeDetailCommsAdapter(context,imagesBeanList));
            // The same listener swap as in the header row, using this holder's own imageClick
            // field.
            holdervalue.itemOrgnizeRecyclerview.removeOnItemTouchListener(holdervalue.imageClick);
            holdervalue.itemOrgnizeRecyclerview.addOnItemTouchListener(holdervalue.imageClick = new RecyclerItemClickListener(context, holdervalue.itemOrgnizeRecyclerview, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageBrowseActivity.startActivity(context, (ArrayList) images,position);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));//设置点击XRecyclerView点击事件
            // Only the last comment hides its divider. With 3 comments, position 4 gives index 2,
            // and 3 == 2 + 1.
            if(listComms.size()==(position-2)+1){
                holdervalue.view.setVisibility(View.GONE);
            }else{
                holdervalue.view.setVisibility(View.VISIBLE);
            }

        }
    }

    public void setOrganizeDetailClickListener(OrgnizeListener clickListener) {
        this.onOrgnizeDetailListener = clickListener;
    }



    @Override
    public int getItemViewType(int position) {

        // The layout is fixed by position alone; the type never depends on the data.
        if(position==0) {
            return TYPE_ORGINFO;
        }
        else if(position==1)
        {
            return TYPE_ORGINFOCOMMS_Title;
        }
        else
        {
            return TYPE_ORGINFOCOMMS;
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per comment, so an empty comment list still shows the header and
        // the title row.
        return listComms.size()+2;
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
        @BindView(R.id.item_orgnizeinfoleader_txt)
        TextView leader;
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
        @BindView(R.id.item_orgnizeinfo_view)
        View view;
        @BindView(R.id.item_orgnizetitle_titilerelay)
        RelativeLayout title_layout;
        public OrgInfoViewHolder (View itemView)
        {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    public class OrgInfoCommsTitleViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_orgnizefeedback_btn)
        Button btn_feedbacktitle;

        public OrgInfoCommsTitleViewHolder (View itemView)
        {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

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

        public OrgInfoCommsViewHolder (View itemView)
        {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


    /**
     * Callback for the title row's button; toIntent receives the adapter's organization id.
     */
    public interface OrgnizeListener {
        void toIntent(String organizeId);
    }
}
