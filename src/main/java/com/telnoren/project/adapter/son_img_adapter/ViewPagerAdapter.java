/*
 * Pages one PhotoView per ImgBean, made in instantiateItem and removed in destroyItem. Because the
 * page object is the view itself, isViewFromObject compares by identity. Tapping a page resets the
 * system UI flags and calls ZoomTutorial.closeZoomAnim with that page's position. It then sets the
 * status bar tint back to R.color.top_red when a tint manager was given, and clears Utils.isBig.
 * setPrimaryItem keeps Utils.zoomPos on the visible page.
 */
package com.telnoren.project.adapter.son_img_adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.Util.ZoomTutorial;
import com.telnoren.project.bean.ImgBean;
import com.telnoren.project.widget.SystemBarTintManager;
import com.lwkandroid.imagepicker.widget.photoview.PhotoView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<ImgBean> sDrawables;

    private Activity mContext;
    /**
     * Shared with the GridViewAdapter that built this adapter, so a tap here closes the same zoom
     * that closeImg would.
     */
    private ZoomTutorial mZoomTutorial;

    private SystemBarTintManager tintManager;

    public ViewPagerAdapter(Activity context, List<ImgBean> drawables, final ZoomTutorial zoomTutorial, SystemBarTintManager tintManager) {
        this.sDrawables = drawables;
        mContext = context;
        this.mZoomTutorial = zoomTutorial;
        this.tintManager = tintManager;
    }

    @Override
    public int getCount() {
        return sDrawables.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        // Each page gets a new PhotoView added at full width and height; nothing is cached between
        // pages.
        final PhotoView photoView = new PhotoView(mContext);
        Utils.GlideBannerImage(mContext,sDrawables.get(position).getImage_url(),photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                setStatusBarVisible(true);
                // The captured position is that of the tapped page, so the zoom closes at the
                // image now showing.
                mZoomTutorial.closeZoomAnim(position);
                // 恢复顶部状态栏颜色
                if(tintManager!=null) {
                    tintManager.setStatusBarTintResource(R.color.top_red);
                }
                Utils.isBig = false;
            }
        });
        return photoView;
    }

    /**
     * Same flag sets as in GridViewAdapter; only the true branch is called here.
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

    private int pos;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this for the current page, so Utils.zoomPos follows swipes before super
        // runs.
        Utils.zoomPos = position;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object handed in is the PhotoView returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
