/*
 * Binds a list of ImgBean items to grid cells, each showing the item's image through
 * Utils.GlideBannerImage and its title, with the image height set to half of Utils.getScreenWidth.
 * Tapping a cell stores its position in the static Utils.zoomPos. It then fills the activity's
 * R.id.detail_view ViewPager with a ViewPagerAdapter over the same list, moves the pager to that
 * index and starts ZoomTutorial from the tapped view. Last, it notifies the optional
 * StatusCallback. closeImg undoes this through the ZoomTutorial made by the latest tap, clears
 * Utils.isBig and resets the window's system UI flags. Before any tap it does nothing.
 */
package com.telnoren.project.adapter.son_img_adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.Util.ZoomTutorial;
import com.telnoren.project.bean.ImgBean;
import com.telnoren.project.widget.SystemBarTintManager;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    /**
     * Stays null until the first tap, and each tap replaces it, so closeImg always works on the
     * latest zoom.
     */
    private ZoomTutorial mZoomTutorial = null;
    /**
     * The list is kept by reference and passed to every ViewPagerAdapter built here, so the grid
     * and the pager read the same items.
     */
    private List<ImgBean> mThumbIds;
    private Activity mContext;
    private StatusCallback statusCallback;

    /**
     * Half of the screen width as reported by Utils, worked out once in the constructor; zero
     * turns off the height override in getView.
     */
    private int imgRealWidth = 0;
    private SystemBarTintManager tintManager;

    public void setStatusCallback (StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    /**
     * 回调 单击事件
     */
    public interface StatusCallback {
        /**
         * Called after the pager is set up and the zoom is started, and only when a callback has
         * been set.
         */
        void callback();
    }

    public GridViewAdapter(Activity context, List<ImgBean> list, SystemBarTintManager tintManager) {
        this.tintManager = tintManager;
        this.mContext = context;
        this.mThumbIds = list;
        // 获取屏幕的宽度
        imgRealWidth = Utils.getScreenWidth(mContext) / 2;
    }

    public int getCount() {
        return mThumbIds.size();
    }

    public Object getItem(int position) {
        return mThumbIds.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        SonImgHolder holder;
        // A new cell is inflated only when there is no recycled view; its three child views are
        // cached in a holder kept as the tag, so recycled cells skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_img, null);
            holder = new SonImgHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.RelativeItem = (RelativeLayout) convertView.findViewById(R.id.RelativeItem);
            convertView.setTag(holder);
        } else {
            holder = (SonImgHolder) convertView.getTag();
        }
        // 根据组件宽度图片的宽度  修改图片的高度
        if(imgRealWidth!=0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
            params.height = imgRealWidth;
            holder.imageView.setLayoutParams(params);
        }
        Utils.GlideBannerImage(mContext, mThumbIds.get(position).getImage_url(),holder.imageView);
        holder.tvTime.setText(mThumbIds.get(position).getTitle());
        // The listener is set again on every bind and captures the final position, so a recycled
        // cell always opens the item it shows now.
        holder.RelativeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before the pager opens; ViewPagerAdapter.setPrimaryItem later moves it
                // as the user swipes, and closeImg closes at that value.
                Utils.zoomPos = position;
                setViewPagerAndZoom(view, position);

                if (statusCallback != null) {
                    statusCallback.callback();
                }
            }
        });

        return convertView;
    }

    /**
     * Only ever called with true here, which sets LAYOUT_STABLE with IMMERSIVE_STICKY and leaves
     * out the fullscreen flags.
     */
    private void setStatusBarVisible(boolean show) {
        if (show) {
            mContext.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

    }

    class SonImgHolder {

        public ImageView imageView;

        public TextView tvTime;

        public RelativeLayout RelativeItem;
    }


    /**
     * 关闭大图
     */
    public void closeImg() {
        // Guards the case where closeImg is called before any cell has been tapped.
        if (mZoomTutorial != null) {
            mZoomTutorial.closeZoomAnim(Utils.zoomPos);
            Utils.isBig = false;
            setStatusBarVisible(true);
        }
    }

    /**
     * The activity's layout must contain a ViewPager with id detail_view and a FrameLayout with id
     * container. Each call builds a new ZoomTutorial and a new pager adapter.
     */
    public void setViewPagerAndZoom(View view, int index) {
        // 吧viewpager 显示出来
        final ViewPager viewPager = (ViewPager) mContext.findViewById(R.id.detail_view);
        viewPager.setBackgroundColor(Color.parseColor("#000000"));
        FrameLayout containerView = (FrameLayout) mContext.findViewById(R.id.container);
        mZoomTutorial = new ZoomTutorial(containerView, viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(mContext, mThumbIds, mZoomTutorial, tintManager);
        viewPager.setAdapter(adapter);
        // The current item is set before zoomImageFromThumb runs, so the pager already shows the
        // tapped image.
        viewPager.setCurrentItem(index);
        mZoomTutorial.zoomImageFromThumb(view);
    }
}
