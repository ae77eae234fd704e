/*
 * Shows a carousel of rounded picture pages, each with its title centred on top, or a static image
 * when the picture list is empty. The pager adapter adds one more page after the last picture, a
 * hint page. Dragging more than 35% of the way into that page rotates its arrow and swaps its
 * text. If the pager then settles while that flag is still set, the news list screen opens, and in
 * every such case the pager snaps back to the last picture. Tapping a picture opens a web screen
 * with that picture's title and id. The fields currPosition, canLeft and canJump, plus the two
 * animation flags, are shared state that links the page-change listener, the adapter and the timer
 * task.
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
import java.util.concurrent.ScheduledExecutorService;

public class HomeHeaderView extends RelativeLayout {
    private RollPagerView homeRoolView;

    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Index of the selected page, written by onPageSelected and advanced by ViewPagerTask.
     */
    int currPosition = 0;

    /**
     * True while a drag from the last picture toward the hint page is past 0.35 of a page; it is
     * read when the scroll settles.
     */
    boolean canJump = false;

    /**
     * Set to false while the scroll position is on the last picture, and onPageScrollStateChanged
     * only acts when it is false.
     */
    boolean canLeft = true;

    /**
     * Gates the forward arrow rotation; isObjAnmatitor2 gates the reverse one. Each flag is set
     * again by the end of the other animation, so each rotation runs once per crossing of the
     * threshold.
     */
    boolean isObjAnmatitor = true;

    boolean isObjAnmatitor2 = false;
    List<HomeData.DataBean.PicturesBean> picList;

    private Context context;

    /**
     * Moves the pager to currPosition; messages carry no data and only trigger this jump.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            homeRoolView.getViewPager().setCurrentItem(currPosition);

        }

    };
    private float downX;
    private float moveX;
    private float downY;
    private float moveY;
    private ImageAdapter adapter;

    public HomeHeaderView(Context context, List<HomeData.DataBean.PicturesBean> picList) {
        super(context);
        this.context = context;
        this.picList = picList;
        setupView(context, picList);
    }

    private void setupView(Context context, final List<HomeData.DataBean.PicturesBean> picList) {
        inflate(context, R.layout.view_header_home, this);
        homeRoolView = (RollPagerView) findViewById(R.id.home_rool_view);

        ImageView img = (ImageView) findViewById(R.id.homeimage);


        // Carousel timing is set before the branch, so it is configured even when the carousel
        // ends up hidden.
        homeRoolView.setPlayDelay(5000);
        homeRoolView.setAnimationDurtion(1000);
        // With no pictures, no adapter or page listener is installed, so adapter stays null and
        // the listener code never runs.
        if (picList.size() == 0) {
            homeRoolView.setVisibility(GONE);
            img.setVisibility(VISIBLE);
        } else {
            img.setVisibility(GONE);
            homeRoolView.setVisibility(VISIBLE);
            adapter = new ImageAdapter(picList);
            homeRoolView.setAdapter(adapter);
            homeRoolView.getViewPager().getAdapter().notifyDataSetChanged();
            homeRoolView.getViewPager().setPageMargin(32);
            homeRoolView.setHintView(new MyTextHintView(context));
            // This listener drives the hint-page arrow, its text and the jump to the news list.
            homeRoolView.getViewPager().addOnPageChangeListener(new ViewPagerOnPageChangeListener());
            onStart();
        }
    }

    /**
     * Multiplies by display density and adds 0.5 so the int cast rounds to nearest, e.g. 10 dp at
     * density 1.75 gives 17.5 + 0.5 = 18.
     */
    private int dip2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    private void onStart() {
    }


    /**
     * Called on touch down and move to stop auto-advance; it does nothing when no executor has
     * been created.
     */
    private void onStop() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }


    /**
     * Advances currPosition by one and wraps with the modulo; with 3 pictures, 2 becomes 3 % 3 =
     * 0. Wrapping to 0 sets canLeft. The actual page change is posted through the handler.
     */
    private class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            currPosition = currPosition + 1;

            currPosition = currPosition % picList.size();

            if (currPosition == 0) {
                canLeft = true;
            }
            handler.obtainMessage().sendToTarget();

        }

    }

    /**
     * getCount reports one page more than there are pictures: positions below the list size are
     * pictures, and the final position is the hint page. The list held here is the same reference
     * as the outer picList.
     */
    private class ImageAdapter extends PagerAdapter {
        private List<HomeData.DataBean.PicturesBean> list;
        /**
         * These point at the hint page's views once that page has been created; they are null
         * before then, which the page listener checks.
         */
        private TextView slideText;
        private ImageView arrowImage;

        public ImageAdapter(List<HomeData.DataBean.PicturesBean> list) {
            this.list = list;

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, so identity is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View finallView;
            // Positions inside the list build a picture page; the one extra position builds the
            // hint page.
            if (position < list.size()) {
                RelativeLayout view = new RelativeLayout(container.getContext());
                finallView = view;
                // The page is 300 dp tall, converted to pixels with dip2px.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(300)));
                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(container.getContext());
                TextView textView = new TextView(container.getContext());
                // Gives 20-radius rounded corners, with placeholder and failure images stretched
                // to fill the page.
                GenericDraweeHierarchy draweeHierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources()).setRoundingParams(RoundingParams.fromCornersRadius(20)).setPlaceholderImage(R.mipmap.load_700, ScalingUtils.ScaleType.FIT_XY).setFailureImage(R.mipmap.loadfail_700, ScalingUtils.ScaleType.FIT_XY).build();
                simpleDraweeView.setHierarchy(draweeHierarchy);
                DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(list.get(position).getPicUrl()).build();
                simpleDraweeView.setController(controller);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the outer list at the captured position and casts the container's
                        // context to Activity to launch the web screen.
                        WebActivity.launch((Activity) container.getContext(), HomeHeaderView.this.picList.get(position).getTitle(), HomeHeaderView.this.picList.get(position).getId());

                    }
                });
                textView.setText("「 " + list.get(position).getTitle() + " 」");
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(20);
                textView.setPadding(22, 22, 22, 22);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(layoutParams);
                simpleDraweeView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                simpleDraweeView.setScaleType(ImageView.ScaleType.FIT_XY);
                view.addView(simpleDraweeView);
                view.addView(textView);
                // The page must be added to the container before it is returned, or the pager
                // would show nothing for it.
                container.addView(finallView);
                // Pauses auto-advance on down or move and resumes it on up or cancel. The return
                // value comes from this header view's own onTouchEvent and tells the page whether
                // the event was consumed.
                view.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:

                                onStop();
                                break;
                            case MotionEvent.ACTION_MOVE:

                                onStop();
                                break;

                            case MotionEvent.ACTION_CANCEL:

                                onStart();
                                break;
                            case MotionEvent.ACTION_UP:
                                onStart();
                                break;
                            default:
                                break;
                        }
                        return onTouchEvent(event);
                    }
                });
            } else {
                // 末尾的“继续滑动跳到详情”提示页
                finallView = LayoutInflater.from(container.getContext()).inflate(R.layout.newsmore_view, container, false);
                // Stores the hint views on the adapter so the listener can animate them;
                // re-creating the hint page replaces them.
                slideText = (TextView) finallView.findViewById(R.id.tv);
                arrowImage = (ImageView) finallView.findViewById(R.id.iv);
                container.addView(finallView);
            }

            return finallView;
        }

        @Override
        public int getCount() {
            // Picture count plus one for the hint page, or 0 when there is no list.
            return picList != null ? (picList.size() + 1) : 0;
        }
    }

    public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only a scroll from the last picture toward the hint page matters. positionOffset is
            // the fraction of that move, e.g. with 3 pictures, position 2 at offset 0.5 passes the
            // threshold.
            if (position == picList.size() - 1) {
                if (positionOffset > 0.35) {
                    canJump = true;
                    // 滑动超过阈值，松开即可跳转
                    if (adapter.arrowImage != null && adapter.slideText != null && isObjAnmatitor) {
                        // The flag is cleared before starting, so the many onPageScrolled calls
                        // during one drag start only one rotation.
                        isObjAnmatitor = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(adapter.arrowImage, "rotation", 0f, 180f);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                adapter.slideText.setText("松开跳到详情");
                                isObjAnmatitor2 = true;
                            }
                        });
                        animator.setDuration(500).start();
                    }

                } else if (positionOffset <= 0.35 && positionOffset > 0) {
                    // Offset 0 is left out, so resting exactly on the last picture neither clears
                    // canJump nor reverses the arrow.
                    canJump = false;
                    // 又滑回原来的位置
                    if (adapter.arrowImage != null && adapter.slideText != null && isObjAnmatitor2) {
                        isObjAnmatitor2 = false;
                        // Turning from 180 to 360 puts the arrow back to its first direction. Its
                        // end restores the text and re-arms the forward rotation.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(adapter.arrowImage, "rotation", 180f, 360f);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                adapter.slideText.setText("继续滑动跳到详情");
                                isObjAnmatitor = true;
                            }
                        });
                        animator.setDuration(500).start();
                    }

                }
                // canLeft becomes false whenever the scroll position is the last picture, even at
                // offset 0.
                canLeft = false;
            } else {
                canLeft = true;
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Stays on the last picture while the hint page is only being dragged toward, which
            // the settling check depends on.
            currPosition = position;

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Acts only when the selected page is the last picture, the scroll is from that
            // picture and the pager is settling; a jump happens only if canJump is set.
            if (currPosition == picList.size() - 1 && !canLeft && state == ViewPager.SCROLL_STATE_SETTLING) {
                if (canJump) {
                    Router.newIntent((Activity) context).to(NewslistActivity.class).launch();
                }
                // Either way the pager is sent back to the last picture. Posting queues that move
                // to run after this callback, so the hint page never stays selected.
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
