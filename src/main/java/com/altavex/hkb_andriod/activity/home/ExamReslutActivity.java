/*
 * Shows the result of a finished exam. initData reads the user's avatar, names, sex and type from
 * SharedPref, and the counts, score, time and question list from the launching intent, then fills
 * the bound views. The type value decides which fallback avatar Glide uses and whether the score
 * is shown. The check button forwards the question list to ExamCheckActivity unless every answer
 * was right. The redo button opens ExamActivity and closes this screen.
 */
package com.altavex.hkb_andriod.activity.home;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.ExamData;
import com.altavex.hkb_andriod.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ExamReslutActivity extends XActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.exam_result_title)
    TextView examResultTitle;
    @BindView(R.id.exam_result_image)
    ImageView examResultImage;
    @BindView(R.id.exam_result_name)
    TextView examResultName;
    @BindView(R.id.exam_result_time)
    TextView examResultTime;
    @BindView(R.id.exam_result_sorce)
    TextView examResultSorce;
    @BindView(R.id.exam_result_scores)
    TextView examResultSorces;
    @BindView(R.id.exam_result_check)
    Button check_btn;
    @BindView(R.id.exam_redo_check)
    Button redo_btn;
    /**
     * Questions of the exam, taken from the intent's serializable extra and passed on unchanged to
     * ExamCheckActivity.
     */
    private List<ExamData.DataBean.ExaminationsBean> listExamina;
    private String score;
    private String rightcount;
    private String count;
    private String countTime;
    /**
     * Read from SharedPref with default 0; values 0 and 1 pick the tourist avatar fallback, and
     * values 0 and 3 hide the score.
     */
    private int type=0;
    private String  phone;
    private String nickname;
    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPref sp= SharedPref.getInstance(this);
        String image =sp.getString("avatar","");
        String username=sp.getString("name","");
        String sex=sp.getString("sex","");
        type=sp.getInt("type",0);
        phone=sp.getString("phone","");
        nickname=sp.getString("nickname","");
         // The counts, score and time all arrive as strings from the intent and are only displayed
         // here, never computed.
         count = getIntent().getStringExtra("count");
         score = getIntent().getStringExtra("score");
         rightcount = getIntent().getStringExtra("rightcount");
         countTime = getIntent().getStringExtra("countTime");
        toolbar.setTitle(R.string.exam_result);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamReslutActivity.this.finish();
            }
        });
        listExamina=(List<ExamData.DataBean.ExaminationsBean>) getIntent().getSerializableExtra("listExamina");
        // Prefers the nickname; when the stored nickname is empty, including when none was saved,
        // the account name is shown instead.
        if (!nickname.equals("")){
            examResultName.setText(nickname);
        }else {
            examResultName.setText(username);
        }

            /*
             * 1.加载前显示占位图，加载失败显示默认人物头像
             * 2.圆形显示头像
             * 3.网络加载头像图片
             */
        if (type==0||type==1){
            //Glide 加载失败图片
            Glide.with(context)                              	//指定Context
                    .load(image)                                            //指定图片路径
                    .override(100,100)                                      //指定图片大小,不设定则加载原图大小
                    .placeholder(R.mipmap.load_100)                       //加载前显示占位图
                    .error(R.mipmap.tourist)                               //加载失败显示默认头像
                    .centerCrop()                                  		//裁剪
                    .bitmapTransform(new CropCircleTransformation(this.context)) 			//设置图标显示为圆形
                    .into(examResultImage);                                //设置显示位置

        }else {
            //Glide 加载失败图片
            if (sex.equals("0")){
                // For any type other than 0 or 1, the fallback avatar follows the stored sex: "0"
                // gives the male image and any other value the female image.
                Glide.with(context)                              	//指定Context
                        .load(image)                                            //指定图片路径
                        .override(100,100)                                      //指定图片大小,不设定则加载原图大小
                        .placeholder(R.mipmap.load_100)                       //加载前显示占位图
                        .error(R.mipmap.male)                                    //加载失败显示默认头像
                        .centerCrop()                              		//裁剪
                        .bitmapTransform(new CropCircleTransformation(this.context)) 				//设置图标显示为圆形
                        .into(examResultImage);                                //设置显示位置
            }else {
                Glide.with(context)                              	//指定Context
                        .load(image)                                            //指定图片路径
                        .override(100,100)                                      //指定图片大小,不设定则加载原图大小
                        .placeholder(R.mipmap.load_100)                       //加载前显示占位图
                        .error(R.mipmap.female)                                  //加载失败显示默认头像
                        .centerCrop()                              		 //裁剪
                        .bitmapTransform(new CropCircleTransformation(this.context)) 		 //设置图标显示为圆形
                        .into(examResultImage);                                //设置显示位置
            }
        }

        // The numeric score is shown only when type is neither 0 nor 3; those two types see "无"
        // instead.
        if (type!=0&&type!=3){
            examResultSorces.setText(score);
        }else {
            examResultSorces.setText("无");
        }

        examResultTime.setText("时间："+countTime);
        // Accuracy is rendered as HTML with the correct count in red before the total. For
        // example, rightcount "8" and count "10" show as 8:10 with the 8 in red.
        examResultSorce.setText(Html.fromHtml("正确率："+"<font color='red'>"+rightcount+"</font>:"+count));
        check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the two counts as strings. "10" and "10" show a toast saying everything
                // was right and open nothing. "8" and "10" open ExamCheckActivity with the
                // question list, cast back to Serializable for the extra.
                if (TextUtils.equals(rightcount,count)){
                    ToastUtil.makeText(ExamReslutActivity.this,"您全做对了哦，无需再检查了",Toast.LENGTH_SHORT).show();
                }else {

                    Router.newIntent(ExamReslutActivity.this).putSerializable("listExamina", (Serializable) listExamina).to(ExamCheckActivity.class).launch();
                }

            }
        });
        redo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fresh exam and finishes this screen, so Back from the new exam does not
                // return to the old result.
                Router.newIntent(ExamReslutActivity.this).to(ExamActivity.class).launch();
                ExamReslutActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_reslut;
    }

    @Override
    public Object newP() {
        // No presenter; this screen makes no requests of its own.
        return null;
    }
}
