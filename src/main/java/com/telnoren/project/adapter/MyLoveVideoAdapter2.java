/*
 * Supplies liked-video rows through a BaseAdapter, reusing rows via the view tag like
 * MyLoveVideoAdapter but with a different layout. Each row's image and content container are both
 * sized to a square of half the screen width. The banner image, a menu-name/duration line and the
 * title are then filled in.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.VideoBean;

import java.util.List;

public class MyLoveVideoAdapter2 extends BaseAdapter {

    private int imgRealWidth = 0;
    private Activity context;
    private List<VideoBean> datas;

    public MyLoveVideoAdapter2(Activity context, List<VideoBean> datas) {
        this.context = context;
        this.datas = datas;
        // Computed once here; a screen width of 720 gives 360-pixel squares.
        imgRealWidth = Utils.getScreenWidth(context) / 2;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyLoveVideoHolder holder;
        // Views are looked up only for a fresh row; recycled rows get the same holder back from
        // the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_love, null);
            holder = new MyLoveVideoHolder();
            holder.imgview = (ImageView) view.findViewById(R.id.imgview);
            holder.linearContent = (LinearLayout) view.findViewById(R.id.linearContent);
            holder.tvTime = (TextView) view.findViewById(R.id.tvTime);
            holder.tvContent = (TextView) view.findViewById(R.id.tvContent);
            view.setTag(holder);
        }else {
            holder = (MyLoveVideoHolder) view.getTag();
        }
        VideoBean bean = datas.get(position);
        // Sizing, image loading and text all sit inside this branch, so they run only when
        // imgRealWidth is nonzero.
        if (imgRealWidth!=0){
            ViewGroup.LayoutParams layoutParams = holder.imgview.getLayoutParams();
            layoutParams.width=imgRealWidth;
            layoutParams.height=imgRealWidth;
            holder.imgview.setLayoutParams(layoutParams);

            // The cast requires linearContent's parent to be a LinearLayout; otherwise it throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.linearContent.getLayoutParams();
            layoutParams2.width=imgRealWidth;
            layoutParams2.height=imgRealWidth;
            holder.linearContent.setLayoutParams(layoutParams2);

            Utils.GlideBannerImage(context,bean.getImage_url(),holder.imgview);
            // Example: menu name Dance and duration 03:20 show as Dance/03:20.
            holder.tvTime.setText(bean.getMenu_name()+"/"+bean.getDuration());
            holder.tvContent.setText(bean.getTitle());
        }
        return view;
    }


    class MyLoveVideoHolder {
        public ImageView imgview;
        public TextView tvContent;
        public TextView tvTime;
        public LinearLayout linearContent;
    }
}
