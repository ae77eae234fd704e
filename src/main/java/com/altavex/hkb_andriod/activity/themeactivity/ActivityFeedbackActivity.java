/*
 * Lets the user attach one picture and some text to an activity and submit them. Adding a picture
 * opens a chooser for camera or gallery, with a square crop and compression. A successful pick is
 * shown in the grid and turned into multipart parts held in the static params map. The submit menu
 * item sends those parts and the text through the presenter's addfeedbackPic. showPic forwards a
 * returned image URL, the activityId and the text to postComms, and showData closes the wait
 * dialog and leaves the screen. Deleting the picture clears params, so a new pick is needed before
 * submitting.
 */
package com.altavex.hkb_andriod.activity.themeactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.ImageBrowseParamsActivity;
import com.altavex.hkb_andriod.activity.XPhotoActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.ImageSelectAdapter;
import com.altavex.hkb_andriod.adapter.ImageShowSingleAdapter;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.model.ImageData;
import com.altavex.hkb_andriod.model.ImageOneModel;
import com.altavex.hkb_andriod.present.ActivityFeedbackP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.util.WaitingDialog;
import com.altavex.hkb_andriod.view.LoginDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActivityFeedbackActivity extends XPhotoActivity<ActivityFeedbackP> {
    /**
     * Set by uploadFile, cleared when the screen starts and when the picture is deleted. While it
     * is null, the submit menu shows the upload-image toast and sends nothing.
     */
    private static Map<String, RequestBody> params;
    private String accessToken;
    private int activityId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.feedback_image_recyclerview)
    XRecyclerView feedbackImageRecyclerview;
    @BindView(R.id.feedback_edit_text)
    EditText feedbackEditText;
    private ImageShowSingleAdapter madapter;
    private String imageUrls = "";
    private Dialog waitingDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // An absent token becomes the empty string, and that string is still sent with each
        // request.
        accessToken = SharedPref.getInstance(this).getString("token", "");
        // params is static and so outlives the screen; resetting it here stops a picture from an
        // earlier visit from being submitted again.
        params = null;
        // startActivity passes the extra as a String, and it must hold a decimal integer; a
        // missing or non-numeric value makes Integer.valueOf throw, and the screen fails to start.
        activityId = Integer.valueOf(getIntent().getStringExtra("activityId"));
        toolbar.setTitle(R.string.activity_follow);
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The arrow only closes the screen; nothing typed or picked is kept.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Four columns per row in the picture grid.
        feedbackImageRecyclerview.gridLayoutManager(this, 4);
        feedbackImageRecyclerview.setAdapter(madapter = new ImageShowSingleAdapter(this, 1));
        madapter.setOnImageItemSelectListener(new ImageShowSingleAdapter.onImageItemSelectListener() {
            @Override
            public void onSelectImage(List<String> mlist, int position) {
                ImageBrowseParamsActivity.startActivity(ActivityFeedbackActivity.this, (ArrayList<String>) mlist, position);
            }

            @Override
            public void onSelectAddImage() {
                onShowDialog();
            }

            @Override
            public void onSelectDeleteImage(List<String> mlist, int postion) {
                // The item is removed by index, then the removal is notified and positions 0 to
                // the new size are rebound, so the remaining items keep correct positions for
                // later taps.
                mlist.remove(postion);
                params = null;
                madapter.notifyItemRemoved(postion);
                madapter.notifyItemRangeChanged(0, mlist.size());
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_orginze_feedback;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item runs this check. The wait dialog is kept in a field so showError,
        // showEmpty and showData can close it.
        if (params != null && !params.equals("")) {
            waitingDialog = WaitingDialog.createLoadingDialog(ActivityFeedbackActivity.this, "加载中...");
            getP().addfeedbackPic(accessToken, 3, params, feedbackEditText.getText().toString());
        } else {
            ToastUtil.makeText(ActivityFeedbackActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public ActivityFeedbackP newP() {
        return new ActivityFeedbackP();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The picked images go into the adapter first; the refresh is posted to the UI thread so
        // the grid redraws there, whatever thread calls this.
        madapter.addImages(result.getImages());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                madapter.notifyDataSetChanged();
            }
        });

        // Then the same images become the upload parts, replacing any earlier ones.
        uploadFile(result);
    }

    /**
     * Builds a fresh params map with one part per picked file, read from its original path and
     * always typed image/png. With path /sdcard/temp/123.jpg at index 0 the key is file0"
     * ;filename="123.jpg and the part holds that file. When no images arrived the map is empty but
     * not null, so submit still goes ahead.
     */
    private void uploadFile(TResult result) {
        List<ImageData> listInfo = new ArrayList<>();
        for (int i = 0; i < result.getImages().size(); i++) {
            ImageData info = new ImageData();
            info.setImagename(result.getImages().get(i).getOriginalPath());

            listInfo.add(info);
        }
        params = new HashMap<>();
        if (listInfo.size() > 0) {
            for (int i = 0; i < listInfo.size(); i++) {
                File file = new File(listInfo.get(i).getImagename());
                // The key carries the file name into the multipart Content-Disposition header
                params.put("file" + i + "\" ;filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }
    }

    /**
     * Shows a two-column chooser; the first entry captures a new photo and any other entry picks
     * one image from the gallery, both cropped and then compressed.
     */
    public void onShowDialog() {

        ImageSelectAdapter adapter = new ImageSelectAdapter(this);

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("选择")
                .negativeText("取消")
                .adapter(adapter, new GridLayoutManager(this, 2))
                .build();


        // A new file under temp on external storage, named by the current time in milliseconds,
        // receives a camera shot; missing parent folders are created first.
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        // Compression targets at most 800 by 800 pixels and 100 * 1024 = 102400 bytes; it is
        // switched on before any pick, so both sources use it.
        LubanOptions option = new LubanOptions.Builder()
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(100 * 1024)
                .create();

        CompressConfig compressConfig = CompressConfig.ofLuban(option);
        boolean showProgressBar = true;
        getTakePhoto().onEnableCompress(compressConfig, showProgressBar);

        adapter.setRecItemClick(new RecyclerItemCallback<String, ImageSelectAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, ImageSelectAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                switch (position) {
                    case 0:
                        getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                        break;
                    default:
                        // Limit 1: at most one gallery image per pick.
                        getTakePhoto().onPickMultipleWithCrop(1, getCropOptions());
                        break;
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Aspect 800:800 gives a 1:1 crop frame; withOwnCrop false turns the library's own crop tool
     * off.
     */
    private CropOptions getCropOptions() {

        boolean withWonCrop = false;
        int height = 800;
        int width = 800;

        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    public void showError(String error) {
        WaitingDialog.closeDialog(waitingDialog);
        // A null message closes the wait dialog without a toast.
        if (error != null) {
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    public void showError(int errorValue, String error) {
        WaitingDialog.closeDialog(waitingDialog);
        // Code 4 shows a dialog that cannot be cancelled instead of a toast. Its button opens
        // LoginActivity with NEW_TASK and CLEAR_TASK, which removes the existing task's screens,
        // this one included.
        if (errorValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            TextView textView = (TextView) loginDialog.getTextView();
            textView.setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(ActivityFeedbackActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class)
                            .launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            // Any other code shows the message as a toast; the code itself is not shown.
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    public void showEmpty(int error) {
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        WaitingDialog.closeDialog(waitingDialog);
    }

    public void showPic(ImageOneModel data) {

        // The wait dialog stays open here; only showData, showError or showEmpty close it.
        imageUrls = data.getData().getImageUrl();
        getP().postComms(accessToken, activityId, imageUrls, feedbackEditText.getText().toString());

    }

    public void showData(Httpresults data) {
        // Success closes the dialog, confirms with a toast and finishes the screen; the returned
        // data is not read.
        WaitingDialog.closeDialog(waitingDialog);
        ToastUtil.makeText(this, "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Callers pass the id as text, and initData parses it back to an int.
     */
    public static void startActivity(Context context, String activityId) {
        Intent intent = new Intent(context, ActivityFeedbackActivity.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }
}
