/*
 * Shows an optional launch picture and then routes to the next screen based on two login flags
 * stored in SharedPref. Once storage read permission is granted, checkHasPic lists jpg, jpeg and
 * png files from a Download/lauchimg folder on external storage. When at least one is found, a
 * random one is loaded with Glide, the skip control appears and a one-second handler tick counts
 * down. login runs when the countdown ends, when skip is tapped, when permission is refused or
 * when no image is found; it opens the chosen screen and finishes this one.
 */
package com.altavex.hkb_andriod.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.addition.AdditionListActvity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.reactivex.functions.Consumer;

public class SplashActivity extends XActivity {

    @BindView(R.id.splash_img)
    ImageView img;
    @BindView(R.id.splash_do)
    TextView tv_do;
    @BindView(R.id.splash_jump)
    LinearLayout jump;
    @BindView(R.id.splash_time)
    TextView tv_time;
    private Animation animation;
    /**
     * Seconds left on the countdown. Each tick lowers it by one before showing it, so the first
     * number shown is 4, and routing happens on the tick that reaches 0, about five seconds after
     * the picture appears.
     */
    private int count = 5;
    boolean isLogin = false;
    boolean isAdditionLogin = false;
    boolean isPic = false;//是否有图片
    /**
     * Absolute paths of the images found by checkHasPic. It is created only when the folder
     * exists, and onLoad reads it only after isPic became true, which requires at least one entry.
     */
    private List<String> list;

    /**
     * Message 0 is one tick: show the decremented count, schedule the next tick one second later,
     * and restart the text animation so it plays once per tick.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) { //更新倒计时
                tv_time.setText(getCount() + "");
                handler.sendEmptyMessageDelayed(0, 1000);
                animation.reset();
                tv_time.startAnimation(animation);
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPref sp = SharedPref.getInstance(this);
        isLogin = sp.getBoolean("isLogin",false);
        isAdditionLogin = sp.getBoolean("isAdditionLogin",false);
        animation = AnimationUtils.loadAnimation(this, R.anim.animation_text);
        // The skip control stays hidden unless onLoad finds an image to show.
        jump.setVisibility(View.GONE);
        // Reading the image folder needs storage access; when it is refused, local images are
        // skipped and routing happens at once.
        getRxPermissions().request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if(granted){
                    onLoad();//先判断是否有翻页图片
                }else{
                    login();
                }
            }
        });
        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_do.setText("跳转中");
                login();
            }
        });
    }

    private int getCount() {
        count--;
        if(count==0){
            tv_do.setText("跳转中");
            login();
        }
        return count;
    }


    private void onLoad() {
        checkHasPic();
        if(isPic){//有图片
            jump.setVisibility(View.VISIBLE);
            Random random = new Random();
            // nextInt(size) yields 0 to size-1; for example, 3 images give index 0, 1 or 2.
            positionImg = random.nextInt(list.size());//随机显示
            Glide.with(this).load(list.get(positionImg))
                    .placeholder(R.mipmap.load_700)
                    .error(R.mipmap.loadfail_700)
                    .into(img);
            handler.sendEmptyMessageDelayed(0,1000);//计时器
        }else{//无图片
            login();
        }
    }

    /**
     * Routing priority: a stored isLogin opens MainActivity, otherwise isAdditionLogin opens
     * AdditionListActvity, otherwise LoginActivity. finish then removes the splash from the back
     * stack so back does not return to it.
     */
    private void login() {
        if(isLogin){
            Router.newIntent(this).to(MainActivity.class).launch();
        }else{
            if(isAdditionLogin){
                Router.newIntent(this).to(AdditionListActvity.class).launch();
            }else{
                Router.newIntent(this).to(LoginActivity.class).launch();
            }
        }
        finish();
    }
    

    @Override
    public int getLayoutId() {
        // requestWindowFeature only takes effect before the content view is set, so it runs here
        // where the layout id is supplied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_splash;
    }

    @Override
    public Object newP() {
        // No presenter is created for this screen.
        return null;
    }

    int positionImg = 0;
    private void checkHasPic() {
        try {
            String imgDirPath = getSDPath() + "/Download/lauchimg/";//定义图片路径
            File dir = new File(imgDirPath);//新建文件
            if (!dir.exists()) {
                isPic = false;
            } else {
                list = new ArrayList<>();
                File imgDir = new File(imgDirPath);//新建文件夹
                // If the path exists but is not a folder, isPic keeps its earlier value, which is
                // false on first use.
                if (imgDir.isDirectory()) {
                    File[] files = imgDir.listFiles();
                    for (File file : files) {
                        String filePath = file.getAbsolutePath();
                        // Matching is by suffix and is case-sensitive, so a name ending in .JPG or
                        // .gif is not listed.
                        if ((filePath.endsWith(".jpg")) || (filePath.endsWith(".jpeg")) || (filePath.endsWith(".png"))) {
                            list.add(filePath);//查询到路径是图片格式的，添加到list
                        }
                    }
                    if(list.size()>0){
                        isPic = true;
                    }else {
                        isPic = false;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while listing counts as having no image, so onLoad routes directly.
            e.printStackTrace();
            isPic = false;
        }
    }

    //获取SD卡根目录
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir.toString();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the handler stops touching views after the activity is
        // destroyed.
        handler.removeMessages(0);
        XLog.e("TAG>>>>>"+"handler1:"+handler);
    }
}
