/*
 * Supplies ColumnImgBean items to a list widget, each shown as a square image half the screen
 * width wide plus an issue label ending in 期. getView reuses a recycled row and its
 * ColumnImgHolder kept in the view tag, so findViewById runs only when a new row is inflated. The
 * context must be an Activity, because the constructor casts it to read the screen width.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.ColumnImgBean;

import java.util.List;

public class ColumnImgAdapter extends BaseAdapter {

    private  int imgRealWidth = 0;
    private Context context;
    private List<ColumnImgBean> datas;

    public ColumnImgAdapter(Context context, List<ColumnImgBean> datas) {
        this.context = context;
        this.datas = datas;
        int screenWidth = Utils.getScreenWidth((Activity) context);
        imgRealWidth = screenWidth/2;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ColumnImgHolder holder = null;
        // A new row is inflated only when there is no recycled view to reuse; the holder is stored
        // in the tag so later calls skip the lookups.
        if (convertView==null) {
            holder = new ColumnImgHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_column_img, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (ColumnImgHolder) convertView.getTag();
        }
        // Both sides get the same value, so a 1080 px screen yields a 540 by 540 image.
        if (imgRealWidth!=0) {
            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
            layoutParams.width = layoutParams.height = imgRealWidth;
            holder.imageView.setLayoutParams(layoutParams);
        }

        ColumnImgBean bean = datas.get(i);
        // Loaded on every call, because a reused row still shows the image of its previous item.
        Utils.GlideImage(context, bean.getImage_url(), holder.imageView);
        holder.tvTime.setText(bean.getPeriods_no()+"期");
        return convertView;
    }

    /**
     * Caches the two child views of a row so a reused row needs no lookups.
     */
    class ColumnImgHolder{
        public ImageView imageView;
        public TextView tvTime;
    }
}
