/*
 * Collects the fields of a new group activity and submits them through the AddEventP presenter.
 * Organization and category come back from AddOrganizeActivity and AddEventActivity through
 * onActivityResult, each carrying an id kept for the request and a name that is shown and
 * validated. Start and end times come from two date pickers that both begin at the current minute.
 * An optional picture is captured or picked through TakePhoto, compressed, uploaded with
 * postActivityImage, and its returned url is kept in image for the submit call. SuccesToAdd,
 * showUploadedImage, FailTo and ErrorTo receive request outcomes, closing the loading dialog and
 * showing the result.
 */
package com.altavex.hkb_andriod.activity.addition;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XPhotoActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.ImageSelectAdapter;
import com.altavex.hkb_andriod.model.ImageOneModel;
import com.altavex.hkb_andriod.model.addition.AdditionDetailData;
import com.altavex.hkb_andriod.net.Api;
import com.altavex.hkb_andriod.present.group.AddEventP;
import com.altavex.hkb_andriod.util.WaitingDialog;
import com.altavex.hkb_andriod.view.CustomDatePicker;
import com.altavex.hkb_andriod.view.LoginDialog;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddAdditionActivity extends XPhotoActivity<AddEventP> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addevent_organize)
    TextView tv_organize;
    @BindView(R.id.addevent_assort)
    TextView tv_assort;
    @BindView(R.id.addevent_startime)
    TextView tv_starttime;
    @BindView(R.id.addevent_endtime)
    TextView tv_endtime;
    @BindView(R.id.addevent_title)
    EditText edit_title;
    @BindView(R.id.addevent_content)
    EditText edit_content;
    @BindView(R.id.addevent_address)
    EditText edit_address;
    @BindView(R.id.addevent_canclelayout)
    RelativeLayout canclelayout;
    @BindView(R.id.addevent_submitlayout)
    RelativeLayout submitlayout;
    @BindView(R.id.addevent_container)
    CoordinatorLayout container;
    @BindView(R.id.addevent_pic)
    ImageView img;

    /**
     * customDatePicker1 edits the start time and customDatePicker2 the end time. Both are built in
     * initData before initView wires the taps that show them.
     */
    private CustomDatePicker customDatePicker1;
    private CustomDatePicker customDatePicker2;

    private String accessToken;
    /**
     * Ids returned by the organization (122) and category (123) pickers in onActivityResult. They
     * stay null until a pick succeeds, while validation checks the visible names instead.
     */
    private String activitiesId;
    private String organizesid;

    /**
     * Loading dialog created by upload and closed by whichever result callback arrives.
     */
    private Dialog waitingDialog;
    /**
     * Url of the uploaded picture sent with the event. It stays empty until an upload succeeds, so
     * an event can be submitted without a picture.
     */
    private String image = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        // Token stored under additionToken, empty when absent, and passed unchanged to both the
        // upload and the submit requests.
        accessToken = SharedPref.getInstance(this).getString("additionToken", "");
        toolbar.setTitle("组织活动");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initDatePicker_Start();
        initDatePicker_End();
        initView();
    }

    private void initView() {
        tv_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field's current text is handed to the picker, so it opens at the value last
                // chosen, or at the current minute set by initDatePicker_Start.
                customDatePicker1.show(tv_starttime.getText().toString());
            }
        });
        tv_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDatePicker2.show(tv_endtime.getText().toString());
            }
        });
        // Request code 122 lets onActivityResult route the returned id and name to the
        // organization field.
        tv_organize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到选择党组织界面
                Router.newIntent(AddAdditionActivity.this)
                        .requestCode(122)
                        .to(AddOrganizeActivity.class)
                        .launch();
            }
        });
        // Request code 123 lets onActivityResult route the returned id and name to the category
        // field.
        tv_assort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到选择活动类型界面
                Router.newIntent(AddAdditionActivity.this)
                        .requestCode(123)
                        .to(AddEventActivity.class)
                        .launch();
            }
        });
        // Checks run in a fixed order, and only the first failing one is reported. The last check
        // rejects equal times as well as a start after the end. For example, start 09:00 and end
        // 10:00 on the same day make compare_date return -1 and pass, while leaving both pickers
        // at their initial value gives 0 and is rejected. compare_date also returns 0 for
        // unparsable text, so such input is rejected here too.
        submitlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_organize.getText().toString().isEmpty()) {
                    Snackbar.make(container,
                            "请选择党组织",
                            Snackbar.LENGTH_LONG)
                            .setActionTextColor(Color.WHITE).show();
                } else if (edit_title.getText().toString().isEmpty()) {
                    Snackbar.make(container,
                            "标题不得为空",
                            Snackbar.LENGTH_LONG)
                            .setActionTextColor(Color.WHITE).show();
                } else if (tv_assort.getText().toString().isEmpty()) {
                    Snackbar.make(container,
                            "请选择活动分类",
                            Snackbar.LENGTH_LONG)
                            .setActionTextColor(Color.WHITE).show();
                } else if (tv_starttime.getText().toString().isEmpty()) {
                    Snackbar.make(container,
                            "请选择开始时间",
                            Snackbar.LENGTH_LONG)
                            .setActionTextColor(Color.WHITE).show();
                } else if (tv_endtime.getText().toString().isEmpty()) {
                    Snackbar.make(container,
                            "请选择结束时间",
                            Snackbar.LENGTH_LONG)
                            .setActionTextColor(Color.WHITE).show();
                } else if (compare_date(tv_starttime.getText().toString(), tv_endtime.getText().toString()) == 0
                        || compare_date(tv_starttime.getText().toString(), tv_endtime.getText().toString()) == 1) {
                    Snackbar.make(container,
                            "开始时间不得大于等于结束时间",
                            Snackbar.LENGTH_LONG)
                            .setActionTextColor(Color.WHITE).show();
                } else {
                    //进行提交操作
                    getP().AddEvent(accessToken, organizesid, edit_title.getText().toString(),
                            tv_starttime.getText().toString(), tv_endtime.getText().toString(),
                            activitiesId, edit_content.getText().toString()
                            , edit_address.getText().toString(), image);
                }
            }
        });
        canclelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap builds a new chooser through onShowDialog, posted with runOnUiThread.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onShowDialog();
                    }
                });
            }
        });
    }

    /**
     * The field starts at the current minute in yyyy-MM-dd HH:mm, the same pattern compare_date
     * parses, and that same moment is passed as the picker's second bound.
     */
    private void initDatePicker_Start() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        tv_starttime.setText(now);

        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_starttime.setText(time);
            }
        }, "2010-01-01 00:00", now);
        customDatePicker1.showSpecificTime(true);
        customDatePicker1.setIsLoop(false);
    }

    /**
     * Mirrors initDatePicker_Start for the end field, so both times begin equal and submission is
     * refused until one of them is changed.
     */
    private void initDatePicker_End() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        tv_endtime.setText(now);

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_endtime.setText(time);
            }
        }, "2010-01-01 00:00", now);
        customDatePicker2.showSpecificTime(true);
        customDatePicker2.setIsLoop(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addevent;
    }

    @Override
    public AddEventP newP() {
        return new AddEventP();
    }

    /**
     * Shows a non-cancelable confirmation; the screen closes only through its OK button.
     */
    public void SuccesToAdd(AdditionDetailData data) {
        new AlertDialog.Builder(this).setTitle("提示")//设置对话框标题
                .setMessage("活动创建成功!")//设置显示的内容
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        finish();
                    }
                }).setCancelable(false).show();
    }


    //显示选择图片的dialog
    public void onShowDialog() {
        final ImageSelectAdapter adapter = new ImageSelectAdapter(this);
        // Two-column grid chooser; the tapped position decides between camera capture and gallery
        // pick.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).title("选择")
                .negativeText("取消")
                .adapter(adapter, new GridLayoutManager(this, 2))
                .build();
        // The capture target is a file under /temp/ on external storage, named by the current
        // milliseconds so each call gets a new name; its folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);

        //--- 图片压缩（不配置压缩 将使用原图上传）---
        int size = 1024 * 100;
        int width = 800;
        int height = 800;
        // Luban limits are at most 800 by 800 pixels and 1024 * 100 = 102400 bytes.
        LubanOptions option = new LubanOptions.Builder()
                .setMaxHeight(height)
                .setMaxWidth(width)
                .setMaxSize(size)      //--- 最大100kb
                .create();
        CompressConfig config = CompressConfig.ofLuban(option);

        // Compression is enabled before either source is launched, so it applies to captured and
        // picked images alike.
        getTakePhoto().onEnableCompress(config, true);
        adapter.setRecItemClick(new RecyclerItemCallback<String, ImageSelectAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, ImageSelectAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Position 0 captures a new photo into imageUri with square crop options; any
                // other position opens a gallery pick limited to one image.
                if (position == 0) {
                    //--- 获取剪切 照片（无裁剪功能 将使用原图）---
                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                } else {
                    //--- 最多1张照片
                    getTakePhoto().onPickMultiple(1);//--- 只支持1张照片
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private CropOptions getCropOptions() {
        int height = 800;
        int width = 800;

        boolean withWonCrop = false;//--- 是否使用TakePhoto的裁剪工具

        CropOptions.Builder builder = new CropOptions.Builder();

        // An 800:800 aspect is a 1:1 square crop.
        builder.setAspectX(width).setAspectY(height);

        //--- 是否使用TakePhoto的裁剪工具，如果为false:图片大于你指定的比例，裁剪出多余宽高，等比缩小。
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uploads the original path of the returned image, not a compressed output path.
                String imagePath = result.getImage().getOriginalPath();
                upload(imagePath);
            }
        });
    }


    public void upload(String path) {
        File file = new File(path);
        // The whole file becomes the body, typed multipart/form-data. The loading dialog is shown
        // before the presenter call and stays open until a result callback closes it.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        waitingDialog = WaitingDialog.createLoadingDialog(this, "加载中...");
        // 正常处理
        getP().postActivityImage(accessToken, 4, body);
    }

    public void showUploadedImage(ImageOneModel data) {
        // Closes the loading dialog that upload left open.
        if (waitingDialog != null) {
            WaitingDialog.closeDialog(waitingDialog);
        }
        image = data.getData().getImageUrl();
        // A null or empty url is still stored in image, so a later submit sends that value, and
        // the retry message appears instead of a picture.
        if (!"".equals(image) && image != null) {
            // The stored value is appended to the base string returned by Api.server to form the
            // address Glide loads.
            Glide.with(context)
                    .load(Api.server("http://203.0.113.10:2004/File/Upload/Activy/") + image)
                    .placeholder(R.mipmap.load_120)
                    .error(R.mipmap.load_120)
                    .centerCrop()
                    .into(img);
        } else {
            WaitingDialog.closeDialog(waitingDialog);
            Snackbar.make(container,
                    "上传失败，请重试！",
                    Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
        }

    }

    /**
     * No connection gets its own message, and every other error type gets a generic one; a null
     * error only closes the dialog.
     */
    public void FailTo(NetError error) {
        if (waitingDialog != null) {
            WaitingDialog.closeDialog(waitingDialog);
        }
        if (error != null) {
            switch (error.getType()) {
                case NetError.NoConnectError: {
                    //没有网
                    Snackbar.make(container,
                            "请检查网络！",
                            Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    break;
                }
                default: {
                    Snackbar.make(container,
                            "连接失败，请稍后再试！",
                            Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    break;
                }
            }
        }
    }

    public void ErrorTo(int returnValue, String error) {
        if (waitingDialog != null) {
            WaitingDialog.closeDialog(waitingDialog);
        }
        // Code 4 is the case the dialog text describes: the account signed in on another device.
        // Confirming opens LoginActivity with NEW_TASK and CLEAR_TASK, so every screen of the
        // current task is dropped. Any other code shows the server's message text.
        if (returnValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                    Router.newIntent(AddAdditionActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            Snackbar.make(container,
                    error,
                    Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
        }
    }

    /*
    * 比较两个时间大小
    * */
    public static int compare_date(String DATE1, String DATE2) {
        // Compares at minute precision and returns 1 when DATE1 is later, -1 when it is earlier
        // and 0 when they are equal. If either string fails to parse, it prints the stack trace
        // and also returns 0.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Only RESULT_OK with non-null extras updates the form. 122 sets the organization id and name;
     * 123 sets the category id and name. Every result reaches super, which hands a picture to
     * TakePhoto.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (requestCode == 122) {
                            organizesid = data.getStringExtra("id");
                            String name = data.getStringExtra("name");
                            tv_organize.setText(name);
                        } else if (requestCode == 123) {
                            activitiesId = data.getStringExtra("id");
                            String name = data.getStringExtra("name");
                            tv_assort.setText(name);
                        }
                    } else {
                        break;
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
