/*
 * Supplies rows of liked videos through a BaseAdapter, reusing rows by keeping a MyLoveVideoHolder
 * in each inflated view's tag. The constructor computes half the screen width once. getView uses
 * that value as every image's height, then loads the image and shows the title.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.VideoBean;

import java.util.List;

public class MyLoveVideoAdapter extends BaseAdapter {

    private int imgRealWidth = 0;
    private Activity context;
    private List<VideoBean> datas;

    public MyLoveVideoAdapter(Activity context, List<VideoBean> datas) {
        this.context = context;
        this.datas = datas;
        // Example: a 1080-pixel-wide screen gives 540; a result of zero turns off the height
        // change in getView.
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
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyLoveVideoHolder holder;
        // A null view means no recycled row is available, so the layout is inflated and its views
        // are looked up once and stored in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_my_love_video, null);
            holder = new MyLoveVideoHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.imageView);
            holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) view.findViewById(R.id.tvContent);
            view.setTag(holder);
        }else {
            holder = (MyLoveVideoHolder) view.getTag();
        }
        VideoBean bean = datas.get(position);
        // Only the height is forced here; the width stays as the layout declares it.
        if (imgRealWidth!=0){
            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
            layoutParams.height=imgRealWidth;
            holder.imageView.setLayoutParams(layoutParams);
        }
        Utils.GlideImage(context,bean.getImage_url(),holder.imageView);
        holder.tvContent.setText(bean.getTitle());
        return view;
    }


    class MyLoveVideoHolder {
        public ImageView imageView;
        public TextView tvTitle;
        public TextView tvContent;
    }
}
