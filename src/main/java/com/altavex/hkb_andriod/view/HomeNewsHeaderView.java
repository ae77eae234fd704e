/*
 * Builds the home screen's header: a rolling pager of news pictures, or a single static image when
 * the list is empty. Each picture page shows its image with the title over it and opens a web page
 * on click, and one extra page after the last picture prompts the user to keep dragging. A
 * single-thread scheduler advances currPosition every five seconds, and a Handler moves the pager
 * there on the thread that built the view. The page-change listener also updates currPosition,
 * turns the arrow on the extra page, and on release past the threshold opens the news list and
 * snaps back to the last picture. Touching a picture pauses the rolling, and detaching from the
 * window stops it until the header is attached again.
 */
package com.altavex.hkb_andriod.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.home.NewslistActivity;
import com.altavex.hkb_andriod.activity.home.WebActivity;
import com.altavex.hkb_andriod.model.HomeData;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HomeNewsHeaderView extends RelativeLayout {
    /**
     * Runs ViewPagerTask; onStart replaces it with a new executor and onStop shuts it down, so
     * isShutdown tells whether rolling is paused.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Index of the current picture, written by the scheduler thread in ViewPagerTask and by
     * onPageSelected on the UI thread; the task computes its next page from it.
     */
    int currPosition = 0;
    /**
     * True while the drag onto the extra page is past 35% of its width; decides whether releasing
     * opens the news list.
     */
    boolean canJump = false;
    /**
     * False while the pager is on, or is being dragged from, the last picture;
     * onPageScrollStateChanged only acts when it is false.
     */
    boolean canLeft = true;
    /**
     * These two flags alternate so the arrow turns forward once when the drag crosses 35% and back
     * once when it falls under it, instead of starting a new animation on every scroll callback;
     * each flag is only set again when the opposite animation ends.
     */
    boolean isObjAnmatitor = true;
    boolean isObjAnmatitor2 = false;
    private RollPagerView homeRoolView;
    private ImageAdapter adapter;
    private Context context;
    List<HomeData.DataBean.PicturesBean> picList;

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that builds
     * this view, moving the page change off the scheduler thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            homeRoolView.getViewPager().setCurrentItem(currPosition);
        }
    };
    private float downX, downY;
    private float moveX, moveY;

    /**
     * Example with three pictures: currPosition goes 0, 1, 2, 0 over four runs, so automatic
     * rolling never lands on the extra page at index 3. The modulo cannot divide by zero because
     * onStart is only called for a non-empty list.
     */
    private class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            currPosition = currPosition + 1;
            currPosition = currPosition % picList.size();
            if (currPosition == 0) {
                canLeft = true;
            }
            handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
        }
    }

    public HomeNewsHeaderView(Context context, List<HomeData.DataBean.PicturesBean> picList) {
        super(context);
        this.context = context;
        this.picList = picList;
        setupView(context, picList);
    }


    /**
     * With an empty list only the static image is shown and no adapter, listener or scheduler is
     * created, so onAttachedToWindow never starts rolling for it.
     */
    private void setupView(Context context, List<HomeData.DataBean.PicturesBean> list) {
        inflate(context, R.layout.view_header_home, this);
        homeRoolView = (RollPagerView) findViewById(R.id.home_rool_view);
        ImageView img = (ImageView) findViewById(R.id.homeimage);
        if (list.size() == 0) {
            homeRoolView.setVisibility(GONE);
            img.setVisibility(VISIBLE);
        } else {
            img.setVisibility(GONE);
            homeRoolView.setVisibility(VISIBLE);

            //设置动画切换时间
            homeRoolView.setAnimationDurtion(1000);
            //设置adapter
            adapter = new ImageAdapter(list);
            homeRoolView.setAdapter(adapter);
            homeRoolView.getViewPager().addOnPageChangeListener(new ViewPagerOnPageChangeListener());
            homeRoolView.getViewPager().getAdapter().notifyDataSetChanged();
            //设置ViewPager切换效果
            homeRoolView.getViewPager().setPageTransformer(true, new AlphaPageTransformer());
            // The margin is in pixels, not dp.
            homeRoolView.getViewPager().setPageMargin(32);   //设置page间间距，自行根据需要设置
            //设置提示视图
            homeRoolView.setHintView(new MyTextHintView(context));

            /*************************
             *
             * 自定义图片循环逻辑
             *
             *****************************/

            onStart(); //开始播放
        }
    }

    public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            // Position is the page at the left edge and offset its scrolled fraction, so this
            // branch covers dragging from the last picture toward the extra page; with three
            // pictures, position 2 and offset 0.5 means the extra page is half in view.
            if (position == picList.size() - 1) {
                if (offset > 0.35) {
                    canJump = true;
                    // The arrow and text exist only after the adapter has built the extra page,
                    // hence the null check.
                    if (adapter.arrowImage != null && adapter.slideText != null) {
                        if (isObjAnmatitor) {
                            isObjAnmatitor = false;
                            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(adapter.arrowImage, "rotation", 0f, 180f);
                            objectAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    adapter.slideText.setText("松开跳到详情");
                                    isObjAnmatitor2 = true;
                                }
                            });
                            objectAnimator.setDuration(500).start();


                        }
                    }

                } else if (offset <= 0.35 && offset > 0) {
                    // Offset 0, at rest on the last picture, matches neither branch, so the arrow
                    // and canJump keep their last state.
                    canJump = false;
                    if (adapter.arrowImage != null && adapter.slideText != null) {
                        if (isObjAnmatitor2) {
                            isObjAnmatitor2 = false;
                            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(adapter.arrowImage, "rotation", 180f, 360f);
                            objectAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    adapter.slideText.setText("继续滑动跳到详情");
                                    isObjAnmatitor = true;
                                }
                            });

                            objectAnimator.setDuration(500).start();
                        }
                    }
                }
                canLeft = false;
            } else {
                canLeft = true;
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Lets the automatic rolling carry on from the page the user chose.
            currPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            // SETTLING follows the finger's release, so the jump is decided at release time from
            // canJump; the context must be an Activity or the cast throws.
            if (currPosition == picList.size() - 1) {
                if (!canLeft) {
                    if (state == ViewPager.SCROLL_STATE_SETTLING) {

                        if (canJump) {
                            Router.newIntent((Activity) context)
                                    .to(NewslistActivity.class)
                                    .launch();
                        }

                        // Posted rather than called directly, so the pager moves back to the last
                        // picture after this callback returns and the extra page is not left
                        // selected.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                homeRoolView.getViewPager().setCurrentItem(picList.size() - 1);
                            }
                        });
                    }

                }
            }

        }
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 1.75 gives 17.5 + 0.5 = 18.0, truncated to 18.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Each call builds a fresh executor whose first run comes five seconds after the call and each
     * later run five seconds after the previous one ends; an earlier executor is not shut down
     * here.
     */
    private void onStart() {
        //每5秒钟发送一个消息，Handler会有反应
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5, 5, TimeUnit.SECONDS);

    }

    //暂停轮播
    private void onStop() {
        // Shutdown cancels the periodic task, so no further page change is posted; a shut-down
        // executor cannot be reused, which is why onStart builds a new one.
        scheduledExecutorService.shutdown();
    }

    // The rolling stops when the header leaves the window (the screen closes, or a reload puts a
    // new header in its place) and starts again when it comes back.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scheduledExecutorService != null) {
            onStop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps an empty-list header still; isShutdown avoids starting a second
        // executor when the running one was never stopped.
        if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
            onStart();
        }
    }


    /**
     * Builds the picture pages plus one extra page at the end; arrowImage and slideText keep that
     * page's views for the page-change listener.
     */
    private class ImageAdapter extends PagerAdapter {
        private List<HomeData.DataBean.PicturesBean> list;
        private TextView slideText;
        private ImageView arrowImage;

        public ImageAdapter(List<HomeData.DataBean.PicturesBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // One more than the number of pictures: with three pictures, pages 0 to 2 are pictures
            // and page 3 is the extra page.
            return picList != null ? picList.size() + 1 : 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final View view;
            // list and picList are the same list passed to the constructor, so an index means the
            // same entry in both.
            if (position < list.size()) {
                RelativeLayout layout = new RelativeLayout(container.getContext());
                view = layout;
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(300)));
                SimpleDraweeView img = new SimpleDraweeView(container.getContext());
                TextView textView = new TextView(container.getContext());
                GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                        .setRoundingParams(RoundingParams.fromCornersRadius(20))
                        .setPlaceholderImage(R.mipmap.load_700, ScalingUtils.ScaleType.FIT_XY)
                        .setFailureImage(R.mipmap.loadfail_700, ScalingUtils.ScaleType.FIT_XY)
                        .build();
                img.setHierarchy(hierarchy);
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(list.get(position).getPicUrl())
                        .build();

                img.setController(controller);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when the page was built, so each page opens
                        // its own entry; the container's context must be an Activity.
                        WebActivity.launch((Activity) container.getContext(), picList.get(position).getTitle(), picList.get(position).getId() );
                    }
                });
                textView.setText("「 " + list.get(position).getTitle() + " 」");
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(20);
                // Padding is in pixels, while setTextSize(20) is in sp.
                textView.setPadding(22, 22, 22, 22);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(params);

                img.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                layout.addView(img);
                layout.addView(textView);

                container.addView(view);
                // Down and move pause the rolling, and up and cancel restart it, so the picture
                // does not change under a finger.
                layout.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                onStop();//按下停止滚动
                                break;
                            case MotionEvent.ACTION_UP:
                                onStart();//松开开始滚动
                                break;
                            case MotionEvent.ACTION_MOVE:
                                onStop();
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                onStart();
                                break;
                        }
                        // Forwards the event to the header's own onTouchEvent; when that returns
                        // false, the page's own touch handling still runs, and that handling fires
                        // the click listener above.
                        return HomeNewsHeaderView.this.onTouchEvent(event);
                    }
                });

            } else {
                // The extra page; each time the pager builds it again, its new views replace the
                // earlier ones in slideText and arrowImage.
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.newsmore_view, container, false);
                slideText = (TextView) view.findViewById(R.id.tv);
                arrowImage = (ImageView) view.findViewById(R.id.iv);
                container.addView(view);


            }
            return view;
        }
    }

}
