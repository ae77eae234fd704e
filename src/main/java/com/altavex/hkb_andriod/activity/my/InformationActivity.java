/*
 * Shows the signed-in user's profile and lets the user replace the avatar. The profile is a
 * five-row list (phone, ID card, nickname, name, verification status) plus a round avatar image.
 * Profile data comes either from intent extras in initData or, while isGet is true, from
 * getP().getUser in onResume; toMain feeds server data in. Both paths end in setInfoData, which
 * masks the values into xinxi, the array the adapter reads. Tapping the avatar opens a chooser,
 * and takeSuccess leads to upload, then showUploadedImage, then avatarImage. waitingDialog is
 * opened in upload and closed by each result handler.
 */
package com.altavex.hkb_andriod.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XPhotoActivity;
import com.altavex.hkb_andriod.adapter.ImageSelectAdapter;
import com.altavex.hkb_andriod.adapter.InformationAdapter;
import com.altavex.hkb_andriod.inter.MyRecyclerItemClickListener;
import com.altavex.hkb_andriod.model.ImageOneModel;
import com.altavex.hkb_andriod.model.Information;
import com.altavex.hkb_andriod.net.Api;
import com.altavex.hkb_andriod.present.my.InformationP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.util.WaitingDialog;
import com.altavex.hkb_andriod.view.LoginDialog;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InformationActivity extends XPhotoActivity<InformationP> implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_bottom_line)
    View toolbarBottomLine;
    @BindView(R.id.info_recycler_view)
    XRecyclerView infoRecyclerView;
    @BindView(R.id.information_avatarImage)
    ImageView informationAvatarImage;

    /**
     * Row labels shared with the adapter; setInfoData rewrites index 4 according to userType.
     */
    String[] list = {"手机号", "身份证", "昵称", "姓名", "实名认证"};
    private String name = "";
    private String tel = "";
    private String idCard = "";
    private String nickName = "";
    private String avatarUrl = "";
    /**
     * "0" selects the male fallback avatar for non-tourist types; any other value selects the
     * female one.
     */
    private String sex = "0";
    /**
     * Read by setInfoData as 0 not real-name verified, 1 verified, 2 area-certified, 3 not
     * area-certified; it also decides where row 4 leads.
     */
    private int userType = 0;
    InformationAdapter inforAdapter;
    /**
     * Display values with the same indexes as list; initRecyview replaces this array with the one
     * handed to the adapter.
     */
    private String[] xinxi = new String[5];
    private String accessToken = "";
    private String image = "";
    /**
     * When true, onResume refetches the profile; only the extras branch of initData sets it false,
     * so once true it stays true.
     */
    private boolean isGet = true;


    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPref sp = SharedPref.getInstance(this);
        accessToken = sp.getString("token", "");
        // A missing key gives "", which is not "0", so the female fallback avatar is used for area
        // users.
        sex = sp.getString("sex", "");
        userType = sp.getInt("type", 0);
        toolbar.setTitle("个人资料");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     finish();
                                                 }
                                             }
        );
        // Must run before setInfoData, because setInfoData writes into the xinxi array and uses
        // the inforAdapter created here.
        initRecyview();
        Bundle extras = getIntent().getExtras();
        // With extras present the screen is filled at once, and isGet is cleared so the onResume
        // that follows skips the network fetch.
        if (extras != null) {
            name = extras.getString("n");
            tel = extras.getString("tel");
            idCard = extras.getString("sfz");
            nickName = extras.getString("nn");
            avatarUrl = extras.getString("image");
            setInfoData();
            isGet = false;
        }

    }


    private void initRecyview() {
        infoRecyclerView.verticalLayoutManager(this)
                .setAdapter(inforAdapter = new InformationAdapter(this, userType, list, xinxi = new String[5]));
        inforAdapter.setInforItemClickListener(click);
        informationAvatarImage.setOnClickListener(this);
    }


    /**
     * Row 0 edits the phone, row 2 the nickname, and row 4 starts verification; rows 1 and 3 do
     * nothing. Each opens with request code 100.
     */
    private MyRecyclerItemClickListener click = new MyRecyclerItemClickListener() {
        @Override
        public void onActivityClickItem(int postion) {
            if (postion == 0) {
                Router.newIntent(InformationActivity.this).to(AlterActivity.class)
                        .putString("type", "0")
                        .requestCode(100).launch();
            } else if (postion == 2) {
                Router.newIntent(InformationActivity.this).to(AlterActivity.class)
                        .putString("nickname", nickName)
                        .putString("type", "2")
                        .requestCode(100).launch();
            } else if (postion == 4) {
                // Type 0 goes to real-name authentication with the current name and ID; type 3
                // goes to area certification and forces a refetch on return; types 1 and 2 do
                // nothing.
                if (userType == 0) {
                    Router.newIntent(InformationActivity.this).to(RealnameAuthenActivity.class)
                            .putString("name", name)
                            .putString("idnum", idCard).requestCode(100).launch();

                } else if (userType == 3) {
                    Router.newIntent(InformationActivity.this).to(AuthenAfterIdcardActivity.class)
                            .requestCode(100).launch();
                    isGet = true;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onActivityResult, so a result code of 100 there leads to a
        // fetch here.
        if (isGet) {
            getP().getUser(accessToken);
        }
    }

    private void setInfoData() {
        // Keeps the first 3 and last 4 of an 11-digit run, e.g. "13812345678" becomes
        // "138****5678".
        xinxi[0] = tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        if (!idCard.equals("")) {
            // Keeps the first 6 and last 4 of an 18-character ID, e.g. "110101199001011234"
            // becomes "110101********1234"; \w lets a trailing X match. An empty ID leaves
            // xinxi[1] unchanged.
            xinxi[1] = idCard.replaceAll("(\\d{6})\\d{8}(\\w{4})", "$1********$2");
        }
        xinxi[2] = nickName;
        if (!name.equals("")) {
            // Replaces the first character with "*", e.g. "张三" becomes "*三".
            xinxi[3] = name.replaceFirst(name.substring(0, 1), "*");
        }
        // A userType outside 0 to 3 leaves both label and value of row 4 unchanged.
        if (userType == 0) {
            list[4] = "实名认证";
            xinxi[4] = "未实名";
        } else if (userType == 1) {
            list[4] = "实名认证";
            xinxi[4] = "已实名";
        } else if (userType == 2) {
            list[4] = "区内认证";
            xinxi[4] = "已认证";
        } else if (userType == 3) {
            list[4] = "区内认证";
            xinxi[4] = "未认证";
        }
        // Types 0 and 1 fall back to the tourist image; the other types fall back to a male or
        // female image chosen by sex.
        if (userType == 0 || userType == 1) {
            //tourist
            Glide.with(this).load(avatarUrl).placeholder(R.drawable.loading_progress)
                    .override(100, 100).error(R.mipmap.tourist)
                    .bitmapTransform(new CropCircleTransformation(this)).into(informationAvatarImage);
        } else {
            if (sex.equals("0")) {
                //male
                Glide.with(this).load(avatarUrl).placeholder(R.drawable.loading_progress)
                        .override(100, 100).error(R.mipmap.male)
                        .bitmapTransform(new CropCircleTransformation(this)).into(informationAvatarImage);
            } else {
                //female
                Glide.with(this).load(avatarUrl).placeholder(R.drawable.loading_progress)
                        .override(100, 100).error(R.mipmap.female)
                        .bitmapTransform(new CropCircleTransformation(this)).into(informationAvatarImage);
            }
        }
        // Setting the same adapter again makes the list redraw from the updated list and xinxi
        // arrays.
        infoRecyclerView.setAdapter(inforAdapter);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.information_avatarImage:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onShowDialog();
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The returned URL is kept in image for avatarImage. If it is empty or null, the waiting
     * dialog is closed and an upload-failed toast is shown; otherwise the upload continues with
     * the avatar change request.
     */
    public void showUploadedImage(ImageOneModel data) {
        image = data.getData().getImageUrl();
        if ("".equals(image) || image == null) {
            WaitingDialog.closeDialog(waitingDialog);
            ToastUtil.makeText(this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
        } else {
            getP().modificationAvatarImage(accessToken, image);
        }
    }


    /**
     * The waiting dialog is closed even when error is null; only a non-null error shows the toast.
     */
    public void showError(NetError error) {
        WaitingDialog.closeDialog(waitingDialog);
        if (error != null) {
            ToastUtil.makeText(this, "连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Code 4 shows a non-cancelable dialog saying the account logged in elsewhere. Its button
     * clears the task and opens LoginActivity. Any other code toasts the server message, and a
     * null message shows nothing at all.
     */
    public void showErrorData(int errorValue, String error) {
        if (error != null) {
            if (errorValue == 4) {
                final LoginDialog loginDialog = new LoginDialog(this);
                ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
                loginDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginDialog.dismiss();
                        Router.newIntent(InformationActivity.this)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .to(LoginActivity.class)
                                .launch();
                    }
                });
                loginDialog.setCancelable(false);
                loginDialog.show();
            } else {
                ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public InformationP newP() {
        return new InformationP();
    }

    private Dialog waitingDialog;

    /**
     * Ignores data and builds the URL as Api.API_USERAVATAR plus the image saved by
     * showUploadedImage. The same full URL is stored under "avatar" in SharedPref, while
     * setInfoData loads avatarUrl unchanged.
     */
    public void avatarImage(Object data) {
        WaitingDialog.closeDialog(waitingDialog);
        if (userType == 0 || userType == 1) {
            Glide.with(this).load(Api.API_USERAVATAR + image)
                    .placeholder(R.drawable.dialog_loading)
                    .error(R.mipmap.tourist).bitmapTransform(new CropCircleTransformation(this))
                    .into(informationAvatarImage);
        } else {
            if (sex.equals("0")) {
                Glide.with(this).load(Api.API_USERAVATAR + image)
                        .placeholder(R.drawable.dialog_loading).error(R.mipmap.male)
                        .bitmapTransform(new CropCircleTransformation(this)).into(informationAvatarImage);
            } else {
                Glide.with(this).load(Api.API_USERAVATAR + image)
                        .placeholder(R.drawable.dialog_loading).error(R.mipmap.female)
                        .centerCrop().bitmapTransform(new CropCircleTransformation(this)).into(informationAvatarImage);
            }
        }
        SharedPref sp = SharedPref.getInstance(this);
        sp.putString("avatar", Api.API_USERAVATAR + image);
    }

    /**
     * Each call makes a new timestamped temp file under external storage /temp and sets Luban
     * compression to 800x800 and at most 100 KB. The grid then picks between them: item 0 captures
     * a photo and crops it into that file, and any other item picks one image from the gallery.
     */
    public void onShowDialog() {
        final ImageSelectAdapter adapter = new ImageSelectAdapter(this);
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("选择")
                .negativeText("取消")
                .adapter(adapter, new GridLayoutManager(this, 2))
                .build();
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates /temp if it is absent so the capture has somewhere to write.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);

        LubanOptions option = new LubanOptions.Builder().setMaxHeight(800).setMaxWidth(800).setMaxSize(100 * 1024).create();
        CompressConfig config = CompressConfig.ofLuban(option);
        getTakePhoto().onEnableCompress(config, true);
        adapter.setRecItemClick(new RecyclerItemCallback<String, ImageSelectAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, ImageSelectAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                if (position == 0) {
                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                } else {
                    getTakePhoto().onPickMultiple(1);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Equal aspect values of 800 give a square crop.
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

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(final TResult result) {
        // Uploads the original path of the result on the UI thread.
        super.takeSuccess(result);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String imagePath = result.getImage().getOriginalPath();
                upload(imagePath);
            }
        });

    }


    /**
     * Copies the server fields and redraws; sex is not updated here. Any exception, such as a null
     * getData(), is printed and leaves the screen as it was.
     */
    public void toMain(Information data) {
        if (data != null) {
            try {
                avatarUrl = data.getData().getAvatarImage();
                name = data.getData().getName();
                tel = data.getData().getPhone();
                idCard = data.getData().getIdCard();
                nickName = data.getData().getNickName();
                userType = data.getData().getUserType();
                setInfoData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The file is sent as a multipart/form-data body. The waiting dialog is created before posting
     * so that showUploadedImage, showError or avatarImage can close it.
     */
    public void upload(String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        waitingDialog = WaitingDialog.createLoadingDialog(this, "加载中...");
        getP().postImage(accessToken, 1, requestBody);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Switches on resultCode, not requestCode: a screen returning result code 100 sets isGet so
     * the next onResume refetches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (resultCode) {
            case 100:
                isGet = true;
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
