/*
 * Shows a looping, self-advancing image carousel with a row of dot indicators, and opens a screen
 * chosen by each banner's type when it is tapped. The ViewPager always reports 60 pages and maps
 * each page to an image by position modulo the image count, while finishUpdate jumps away from the
 * first and last page so swiping seems endless in both directions. A Handler posts a runnable 3000
 * ms ahead that moves the pager on by one page, and each page instantiation restarts that delay.
 * setActivityAndTitle must supply the activity and banner data before any tap, and setImgSrc
 * builds the dots and pager and starts the timer.
 */
package com.telnoren.project.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnoren.project.LoginActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.AddVIPActivity;
import com.telnoren.project.activity.SonImgActivity;
import com.telnoren.project.activity.VideoDetailActivity;
import com.telnoren.project.activity.WebViewActivity;
import com.telnoren.project.activity.XianHuoActivity;
import com.telnoren.project.bean.BannerBean;

import java.util.List;

public class AutoScrollBanner extends FrameLayout {
    /**
     * Page count the adapter reports no matter how many images there are; pages repeat the images
     * modulo their count.
     */
    public final int BANNER_FAKE_PAGE_SIZE = 60;
    public Context mContext;
    private View mView;
    private ViewPager mViewPager;
    private LinearLayout mLinearLayout;
    private ImageView[] mIndicators;
    private BannerAdapter mViewPagerAdapter;
    private List<String> mImgSrc;
    private ImageViewListener mImageCycleViewListener;
    /**
     * Pager item last selected, 0 to 59, which the timer adds one to.
     */
    private int mBannerPosition = 0;
    private boolean isStop;
    private List<String> linkUrlList;
    private List<BannerBean> bannerDatas;

    /**
     * Image index of the selected page, from setIndicator; the tap handler reads banner data at
     * this index instead of the tapped page's own position.
     */
    private int myPos;

    private Activity activity;
    private boolean mIsUserTouched = false;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the view, so the timer
     * runs on that thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            if (mView != null) {
                // Wraps from item 59 back to 0; finishUpdate then moves item 0 to the image count.
                mViewPager.setCurrentItem((mBannerPosition + 1) % BANNER_FAKE_PAGE_SIZE);
                // The next tick is posted here only while isStop is false.
                if (!isStop)
                    mHandler.postDelayed(mImageTimerTask, 3000);
            }
        }
    };

    public AutoScrollBanner(Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // With a non-null root, inflate attaches the layout to this FrameLayout and returns this
        // view itself.
        mView = LayoutInflater.from(mContext).inflate(R.layout.ad_cycle_view, this);
        mViewPager = (ViewPager) mView.findViewById(R.id.adv_pager);
        mLinearLayout = (LinearLayout) mView.findViewById(R.id.viewGroup);
    }

    private void initView(Context context) {
        // Dots are built first because page selection callbacks index mIndicators.
        initIndicator(context);
        initViewPager(context);
    }

    /**
     * 添加标题
     */
    public void setActivityAndTitle(Activity activity, List<BannerBean> bannerDatas) {
        this.activity = activity;
        this.bannerDatas = bannerDatas;
    }

    /**
     * Both dots and adapter are rebuilt on every call, so a new list replaces the old carousel.
     */
    public void setImgSrc(List<String> mImgSrc, List<String> linkUrlList) {
        this.mImgSrc = mImgSrc;
        this.linkUrlList = linkUrlList;
        initView(mContext);
        startImageTimerTask();

    }

    private void initIndicator(Context context) {
        mLinearLayout.removeAllViews();
        // One dot per image; setIndicator relies on the list keeping this size afterwards.
        mIndicators = new ImageView[mImgSrc.size()];
        for (int i = 0; i < mIndicators.length; i++) {
            ImageView imageView = new ImageView(context);
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.banner_yellow_circle);
            } else {
                imageView.setBackgroundResource(R.drawable.banner_gray_circle);
            }
            // Each dot is 20 by 20 pixels with a 30 pixel gap on its right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.setMargins(0, 0, 30, 0);
            mLinearLayout.addView(imageView, layoutParams);
            mIndicators[i] = imageView;
        }
    }

    private void initViewPager(Context context) {
        mViewPagerAdapter = new BannerAdapter(context);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOnPageChangeListener(mViewPagerAdapter);
        // Returning false lets the ViewPager still handle every touch for swiping.
        mViewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mIsUserTouched = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        mIsUserTouched = false;
                        break;
                }
                return false;
            }
        });
    }

    private void setIndicator(int selectedIndex) {
        if (mImgSrc != null && mImgSrc.size() > 0) {
            // Reduces the pager item to an image index, e.g. item 7 with 3 images gives 1.
            myPos = selectedIndex % mImgSrc.size();
            // All dots go grey first so exactly the selected one ends up yellow.
            for (ImageView indicator : mIndicators) {
                indicator.setImageResource(R.drawable.banner_gray_circle);
            }
            mIndicators[myPos].setImageResource(R.drawable.banner_yellow_circle);
        }
    }

    public interface ImageViewListener {
        public void onImageClick(int position, View imageView);
    }

    /**
     * 开始轮播
     */
    public void startImageCycle() {
        startImageTimerTask();
    }

    /**
     * 暂停轮播
     */
    public void pushImageCycle() {
        stopImageTimerTask();
    }

    /**
     * 开始轮播计时
     */
    private void startImageTimerTask() {
        // Clearing first keeps a single pending tick however often this is called.
        stopImageTimerTask();
        mHandler.postDelayed(mImageTimerTask, 3000);
    }

    /**
     * 暂停轮播计时
     */
    private void stopImageTimerTask() {
        isStop = true;
        // A null token removes every callback and message on this Handler, not only the timer
        // task.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void showVipDialog() {
        AlertDialog mAlertDialog = new AlertDialog.Builder(activity).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_show_vip, null);
        mAlertDialog.setView(view);
        final TextView cancel = (TextView) view.findViewById(R.id.cancel);
        final TextView comfirm = (TextView) view.findViewById(R.id.comfirm);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        comfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.animStartActivity(activity, AddVIPActivity.class);
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    class BannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        private LayoutInflater mInflater;

        public BannerAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int realPosition) {
            View view = mInflater.inflate(R.layout.item_auto_scroll_banner, container, false);
            if (mImgSrc == null || mImgSrc.size() <= 0)
                return view;
            // Pager item to image index, e.g. item 4 with 3 images shows image 1.
            int position = realPosition % mImgSrc.size();
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            Utils.GlideHengBannerImage(mContext, mImgSrc.get(position), imageView);
            // Instantiating a page cancels the pending tick and posts a new one 3000 ms ahead.
            startImageTimerTask();
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mImgSrc.size() > 0) {
                        // A banner with an empty or null URL ignores taps whatever its type.
                        if ("".equals(bannerDatas.get(myPos).getUrl()) || bannerDatas.get(myPos).getUrl() == null)
                            return;
                        // Type "视频" opens VideoDetailActivity and sends the URL as the "id" extra.
                        if (bannerDatas.get(myPos).getType().equals("视频")) {

                            int isVip = (int) SharedPreferencesUtil.getValue("ISVIP", 0);
                            Intent intent = new Intent(activity, VideoDetailActivity.class);
                            intent.putExtra("id", bannerDatas.get(myPos).getUrl());
                            activity.startActivity(intent);
                            Utils.setAnim(activity);

                        } else if (bannerDatas.get(myPos).getType().equals("图片")) {
                            Intent intent = new Intent(activity, SonImgActivity.class);
                            intent.putExtra("pid", bannerDatas.get(myPos).getId());
                            activity.startActivity(intent);
                            Utils.setAnim(activity);

                        } else if (bannerDatas.get(myPos).getType().equals("鲜货")) {

                            if (Utils.notToken()) {
                                Utils.animStartActivity(activity, LoginActivity.class);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("url", bannerDatas.get(myPos).getUrl());
                                intent.setClass(activity, XianHuoActivity.class);
                                activity.startActivity(intent);
                            }


                        } else {
                            if ("".equals(bannerDatas.get(myPos).getUrl()) || bannerDatas.get(myPos).getUrl() == null)
                                return;
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            // An empty type gets the fixed title "外部链接"; any other type is used as
                            // the web page title.
                            if (TextUtils.isEmpty(bannerDatas.get(myPos).getType())) {
                                intent.putExtra("WEBVIEW_TITLE", "外部链接");
                                intent.putExtra("WEBVIEW_URL", bannerDatas.get(myPos).getUrl());
                                intent.putExtra("SHARE_TITLE", bannerDatas.get(myPos).getTitle());
                                intent.putExtra("SHARE_CONTENT", bannerDatas.get(myPos).getTitle());
                                intent.putExtra("NO_SHOWTOKEN", false);
                            } else {
                                intent.putExtra("WEBVIEW_TITLE", bannerDatas.get(myPos).getType());
                                intent.putExtra("WEBVIEW_URL", bannerDatas.get(myPos).getUrl());
                                intent.putExtra("SHARE_TITLE", bannerDatas.get(myPos).getTitle());
                                intent.putExtra("SHARE_CONTENT", bannerDatas.get(myPos).getTitle());
                                intent.putExtra("NO_SHOWTOKEN", false);
                            }
                            activity.startActivity(intent);
                            Utils.setAnim(activity);
                        }
                    }
                }
            });
            // The view is added to the container before return, since destroyItem later removes
            // the same object.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        @Override
        public int getCount() {
            return BANNER_FAKE_PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity holds because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        public void finishUpdate(ViewGroup container) {

            int currentItem = mViewPager.getCurrentItem();

            // Jumps without animation to the copy of the same image, e.g. with 3 images item 0
            // goes to item 3 and item 59 to item 2, leaving room to swipe both ways.
            if (currentItem == 0) {
                mViewPager.setCurrentItem(mImgSrc.size(), false);
            } else if (currentItem == BANNER_FAKE_PAGE_SIZE - 1) {
                mViewPager.setCurrentItem(mImgSrc.size() - 1, false);
            }
        }

        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float poffset, int poffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Stored so the next timer tick continues from the page the user or timer last
            // reached.
            mBannerPosition = position;
            setIndicator(position);
        }
    }

    /**
     * Clears pending ticks without touching isStop.
     */
    public void removeImageTimerTask() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
