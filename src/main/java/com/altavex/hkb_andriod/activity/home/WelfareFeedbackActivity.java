/*
 * Collects feedback text and photos for one welfare item and submits them. Photos come from the
 * camera or the gallery through the photo-taking base class; takeSuccess adds them to the grid
 * adapter and turns each into a multipart body in params. Submitting uploads the photos first when
 * params holds any, and once showPic gets the image URL back it posts the comment with that URL;
 * with no photos the comment is posted with an empty URL. showData finishes the screen on success,
 * and the showError methods close the waiting dialog before reporting.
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
import com.altavex.hkb_andriod.model.ImageOneModel;
import com.altavex.hkb_andriod.present.home.WelfareFeedbackP;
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
 * Feedback on a welfare item (extra "welfareId"): text and up to 6 photos, uploaded first when
 * there are any.
 */
public class WelfareFeedbackActivity extends XPhotoActivity<WelfareFeedbackP> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.feedback_edit_text)
    EditText feedbackEditText;
    @BindView(R.id.feedback_image_recyclerview)
    XRecyclerView feedbackImageRecyclerview;
    private int welfareId;
    private String accessToken;
    /**
     * Grid adapter holding the picked images; its item count also sets the gallery pick limit.
     */
    private ImageShowAdapter madapter;
    /**
     * Multipart bodies for the images now in the grid, keyed by position; rebuilt from the
     * adapter's list whenever an image is deleted.
     */
    private Map<String, RequestBody> params = new HashMap<>();
    /**
     * Created only when an upload starts; each response path closes it.
     */
    private Dialog waitingDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        accessToken = SharedPref.getInstance(this).getString("token", "");
        welfareId = Integer.valueOf(getIntent().getStringExtra("welfareId"));
        toolbar.setTitle("公益反馈");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Three thumbnails per row.
        feedbackImageRecyclerview.gridLayoutManager(this, 3);
        feedbackImageRecyclerview.setAdapter(madapter = new ImageShowAdapter(this));
        madapter.setOnImageItemSelectListener(new ImageShowAdapter.onImageItemSelectListener() {
            @Override
            public void onSelectImage(List<String> mlist, int postion) {
                // Opens the full-screen image browser at the tapped position.
                ImageBrowseParamsActivity.startActivity(WelfareFeedbackActivity.this, (ArrayList<String>) mlist, postion);
            }

            @Override
            public void onSelectAddImage() {
                onShowDialog();
            }

            @Override
            public void onDeleteImage(ArrayList<TImage> mlistT, int position) {
                // Removes the image, animates its row out and rebinds the following rows so their
                // positions stay current.
                mlistT.remove(position);
                madapter.notifyItemRemoved(position);
                madapter.notifyItemRangeChanged(position, mlistT.size());
                // params is rebuilt from the remaining images so its keys run from file0 again
                // without a gap; for example, deleting the first of three images leaves file0 and
                // file1.
                params.clear();
                putImages(mlistT);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orginze_feedback;
    }

    @Override
    public WelfareFeedbackP newP() {
        return new WelfareFeedbackP();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item submits. With photos, an upload of type 5 goes first and the comment is
        // posted from showPic; without photos, the comment goes straight out with an empty image
        // URL.
        if (!params.isEmpty()) {
            waitingDialog = WaitingDialog.createLoadingDialog(this, "反馈提交中...");
            getP().addfeedbackPic(accessToken, 5, params, feedbackEditText.getText().toString());
        } else {
            getP().postComms(accessToken, welfareId, "", feedbackEditText.getText().toString());
        }
        return true;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The base class handling runs first, then the new images join the grid.
        super.takeSuccess(result);
        madapter.addImages(result.getImages());
        // The refresh is posted with runOnUiThread so the adapter is notified on the main thread
        // whatever thread delivered the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                madapter.notifyDataSetChanged();
            }
        });
        // Only the new images are added to params; their keys continue from the current map size.
        putImages(result.getImages());
    }

    private void putImages(List<TImage> images) {
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i).getOriginalPath());
            // Example: with one entry already in params, a.jpg gets the key file1"
            // ;filename="a.jpg, whose embedded quote and filename attribute let a form-data header
            // of the form name="key" also name the file.
            params.put("file" + params.size() + "\" ;filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
    }

    public void onShowDialog() {
        final ImageSelectAdapter adapter = new ImageSelectAdapter(this);
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("选择")
                .negativeText("取消")
                .adapter(adapter, new GridLayoutManager(this, 2))
                .build();
        // A fresh timestamped file under temp on external storage receives the camera shot; its
        // folder is created when missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        // Luban compression limits returned images to 800 by 800 with a max size of 102400.
        LubanOptions option = new LubanOptions.Builder().setMaxHeight(800).setMaxWidth(800).setMaxSize(102400).create();
        getTakePhoto().onEnableCompress(CompressConfig.ofLuban(option), true);
        adapter.setRecItemClick(new RecyclerItemCallback<String, ImageSelectAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, ImageSelectAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The first option captures a photo and crops it at an 800:800 aspect without
                // TakePhoto's own crop tool; any other option picks several images from the
                // gallery.
                if (position == 0) {
                    CropOptions.Builder builder = new CropOptions.Builder();
                    builder.setAspectX(800).setAspectY(800);
                    builder.setWithOwnCrop(false);
                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, builder.create());
                } else {
                    // Example: if the grid reports 3 items, up to 6 - 3 + 1 = 4 more images can be
                    // picked.
                    getTakePhoto().onPickMultiple(6 - madapter.getItemCount() + 1);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showEmpty(int error) {
        WaitingDialog.closeDialog(waitingDialog);
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * With the upload done, the returned image URL is posted with the current text, which finishes
     * the two-step submit.
     */
    public void showPic(ImageOneModel data) {
        WaitingDialog.closeDialog(waitingDialog);
        getP().postComms(accessToken, welfareId, data.getData().getImageUrl(), feedbackEditText.getText().toString());
    }

    public void showData(Httpresults data) {
        ToastUtil.makeText(this, "反馈提交成功", Toast.LENGTH_SHORT).show();
        // RESULT_CANCELED still makes WelfareDetailActivity reload its comments, since it
        // refreshes them for any result.
        setResult(RESULT_CANCELED);
        finish();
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
        // Error 4 shows a non-cancelable other-device login notice that leads to LoginActivity in
        // a cleared task; other errors are toasted after the waiting dialog is closed.
        if (errorValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(WelfareFeedbackActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }
}
