/*
 * Lets a user write feedback about an organization, attach photos, and submit both, using the
 * token stored in SharedPref. Photos come from the camera or gallery through the inherited
 * TakePhoto helper. Each result is shown in a three-column grid and also turned into a multipart
 * RequestBody kept in params. On submit, a non-empty params map is uploaded first, and showPic
 * then posts the text with the returned image URL. With no photos, the text is posted straight
 * away. showError, showEmpty and showPic close the waiting dialog; showData ends the screen after
 * a successful post.
 */
package com.altavex.hkb_andriod.activity.home;

import android.app.Dialog;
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
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.ImageBrowseParamsActivity;
import com.altavex.hkb_andriod.activity.XPhotoActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.ImageSelectAdapter;
import com.altavex.hkb_andriod.adapter.ImageShowAdapter;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.model.ImageData;
import com.altavex.hkb_andriod.model.ImageOneModel;
import com.altavex.hkb_andriod.present.home.OrginzeFeedbackP;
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

/**
 * The type parameter ties this screen to OrginzeFeedbackP, which newP creates and getP() returns
 * for every network call below.
 */
public class OrginzeFeedbackActivity extends XPhotoActivity<OrginzeFeedbackP> {

    @BindView(R.id.feedback_edit_text)
    EditText feedbackEditText;
    @BindView(R.id.feedback_image_recyclerview)
    XRecyclerView feedbackImageRecyclerview;

    /**
     * Parsed from the launching intent in initData and sent with every text post.
     */
    private int organizationId;
    private String accessToken;
    private ImageShowAdapter madapter;
    /**
     * This screen's pending image parts; a successful post clears them.
     */
    private Map<String, RequestBody> params = new HashMap<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Starts empty, so a submit without photos posts an empty URL string; showPic replaces it with
     * the uploaded image's URL.
     */
    private String imageUrls="";
    /**
     * Created only on the photo-upload path of onOptionsItemSelected.
     */
    private Dialog waitingDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // An empty string is used when no token has been saved.
        accessToken = SharedPref.getInstance(this).getString("token", "");
        // The extra must be a decimal string; a missing or non-numeric value makes Integer.valueOf
        // throw NumberFormatException here.
        organizationId = Integer.valueOf(getIntent().getStringExtra("organizationId"));
        toolbar.setTitle(R.string.feedback);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        feedbackImageRecyclerview.gridLayoutManager(this, 3);
        feedbackImageRecyclerview.setAdapter(madapter = new ImageShowAdapter(this));
        madapter.setOnImageItemSelectListener(new ImageShowAdapter.onImageItemSelectListener() {
            @Override
            public void onSelectImage(List<String> mlist, int postion) {
                ImageBrowseParamsActivity.startActivity(OrginzeFeedbackActivity.this, (ArrayList<String>) mlist, postion);
            }

            @Override
            public void onSelectAddImage() {
                onShowDialog();
            }

            @Override
            public void onDeleteImage(ArrayList<TImage> mlistT, int position) {
                // The whole map is rebuilt from the remaining images instead of dropping one
                // entry, so keys stay numbered from 0 in list order; deleting b from a, b, c
                // leaves file0 for a and file1 for c.
                params.clear();
                mlistT.remove(mlistT.get(position));
                madapter.notifyItemRemoved(position);
                // Rebinds every item from the removed position onward so the shifted items show
                // their new positions.
                madapter.notifyItemRangeChanged(position, mlistT.size());
                List<ImageData> listInfo = new ArrayList<ImageData>();
                for (int i = 0; i < mlistT.size(); i++) {
                    ImageData info = new ImageData();
                    info.setImagename(mlistT.get(i).getOriginalPath());
                    listInfo.add(info);
                }
                if (listInfo.size() > 0) {
                    for (int i = 0; i < listInfo.size(); i++) {
                        File file = new File(listInfo.get(i).getImagename());
                        // The key closes the part name's quote and appends a filename attribute,
                        // e.g. file0" ;filename="a.jpg, so a header built as name="key" carries
                        // both the name and the file name.
                        params.put("file" + i + "\" ;filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orginze_feedback;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Photos pending means a two-step submit: upload the pictures, then post the text from
        // showPic with the returned URL.
        if (params != null && !params.isEmpty()) {
            waitingDialog = WaitingDialog.createLoadingDialog(this, "反馈提交中...");
            // The 2 is passed unchanged to the presenter's picture upload.
            getP().addfeedbackPic(accessToken, 2, params, feedbackEditText.getText().toString());
        } else {
            // Without pending photos the text goes out directly with the current imageUrls,
            // normally the empty string.
            getP().postComms(accessToken,organizationId,imageUrls,feedbackEditText.getText().toString());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public OrginzeFeedbackP newP() {
        return new OrginzeFeedbackP();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        madapter.addImages(result.getImages());
        // The refresh is posted through runOnUiThread so it runs on the main thread whichever
        // thread delivers the TakePhoto result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                madapter.notifyDataSetChanged();
            }
        });
        // The same images are added both to the adapter for display and to params for upload.
        uploadFile(result);
    }


    /*
    * 把选中的图片加入上传参数
    * */
    private void uploadFile(TResult result) {
        List<ImageData> listInfo = new ArrayList<ImageData>();
        for (int i = 0; i < result.getImages().size(); i++) {
            ImageData info = new ImageData();
            info.setImagename(result.getImages().get(i).getOriginalPath());
            listInfo.add(info);
        }
        if (listInfo.size() > 0) {
            // Numbering restarts at 0 for each result; since a key is the index plus the file
            // name, only a matching index and name replace an existing entry.
            for (int i = 0; i < listInfo.size(); i++) {
                File file = new File(listInfo.get(i).getImagename());
                params.put("file" + i + "\" ;filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }

    }

    /**
     * 图片获取dialog
     */
    public void onShowDialog() {
        final ImageSelectAdapter adapter = new ImageSelectAdapter(this);
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("选择")
                .negativeText("取消")
                .adapter(adapter, new GridLayoutManager(this, 2))
                .build();
        // A fresh, timestamp-named target under the external storage temp folder for the camera
        // shot; its folder is created first so the capture has somewhere to write.
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        // Luban compression caps images at 800 by 800 and a size of 102400 (100 × 1024).
        LubanOptions option = new LubanOptions.Builder()
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(102400)
                .create();
        CompressConfig config = CompressConfig.ofLuban(option);
        final boolean showProgressBar = true;
        // Compression is set on the shared TakePhoto instance, so camera and gallery results both
        // pass through it, with a progress bar shown.
        getTakePhoto().onEnableCompress(config, showProgressBar);//是否压缩
        adapter.setRecItemClick(new RecyclerItemCallback<String, ImageSelectAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, ImageSelectAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Item 0 is the camera with cropping; any other item opens the multi-picker.
                if (position == 0) {
                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                } else {
                    // With madapter.getItemCount() at 3 this allows up to 4 more images; at 1 it
                    // allows 6.
                    int maxNum = 6 - madapter.getItemCount() + 1;
                    getTakePhoto().onPickMultiple(maxNum);

                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Equal 800 and 800 aspect values request a square crop; withOwnCrop is passed as false.
     */
    private CropOptions getCropOptions() {
        int height = 800;
        int width = 800;
        boolean withWonCrop = false;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }


    public void showError(String error) {
        WaitingDialog.closeDialog(waitingDialog);
        // A null message only closes the dialog, with no toast.
        if (error != null) {
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    public void showError(int errorValue, String error) {
        WaitingDialog.closeDialog(waitingDialog);
        // Code 4 shows a non-cancelable dialog whose button leads to the login screen; every other
        // code just shows the message as a toast.
        if (errorValue == 4) {//账号被抢登
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    // New-task plus clear-task empties the back stack, so after logging in again
                    // the user cannot return to this screen.
                    Router.newIntent(OrginzeFeedbackActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The argument is a string resource id, not a message.
     */
    public void showEmpty(int error) {
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        WaitingDialog.closeDialog(waitingDialog);
    }

    /**
     * Second step of a photo submit, called with the upload result: it keeps the image URL and
     * posts the text with it.
     */
    public void showPic(ImageOneModel data) {
        WaitingDialog.closeDialog(waitingDialog);
        imageUrls = data.getData().getImageUrl();
        getP().postComms(accessToken,organizationId,imageUrls,feedbackEditText.getText().toString());
    }

    public void showData(Httpresults data) {
        ToastUtil.makeText(this, "反馈提交成功", Toast.LENGTH_SHORT).show();
        // Clearing params keeps a later submit from uploading the same pictures again; the caller
        // receives RESULT_CANCELED even on success.
        params.clear();
        setResult(RESULT_CANCELED);
        finish();
    }

}
