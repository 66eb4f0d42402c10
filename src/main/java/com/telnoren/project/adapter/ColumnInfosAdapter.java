/*
 * Supplies ColumnInfoBean articles to a list widget, each row showing an image, a title and the
 * remark text. The constructor takes half the screen width. getView makes both the image and the
 * linearContent layout squares of that size, then fills them from the bean. Recycled rows keep
 * their ColumnInfosHolder in the view tag, so lookups happen only for newly inflated rows. The
 * context must be an Activity because of the cast in the constructor.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.ColumnInfoBean;

import java.util.List;

/**
 *
 * 专栏详情  列表  资讯
 */
public class ColumnInfosAdapter extends BaseAdapter {

    private  int imgRealWidth = 0;
    private Context context;
    private List<ColumnInfoBean> datas;

    public ColumnInfosAdapter(Context context, List<ColumnInfoBean> datas) {
        this.context = context;
        this.datas = datas;
        int screenWidth = Utils.getScreenWidth((Activity) context);
        // Half the screen width in pixels; 1080 px gives 540.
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
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ColumnInfosHolder holder = null;
        if (convertView==null) {
            holder = new ColumnInfosHolder();
            // Inflated without a parent, and the holder is tagged on the row so reuse skips
            // findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_column_infos, null);
            holder.linearContent = (LinearLayout) convertView.findViewById(R.id.linearContent);
            holder.imgview = (ImageView) convertView.findViewById(R.id.imgview);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            convertView.setTag(holder);
        } else {
            holder = (ColumnInfosHolder) convertView.getTag();
        }
        if (imgRealWidth!=0) {
            ViewGroup.LayoutParams layoutParams = holder.imgview.getLayoutParams();
            // The image becomes a square with each side equal to imgRealWidth.
            layoutParams.width = layoutParams.height = imgRealWidth;
            holder.imgview.setLayoutParams(layoutParams);

            // This cast needs linearContent's parent to be a LinearLayout; with any other parent
            // it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)holder.linearContent.getLayoutParams();
            // The text block gets the same square size as the image, for example 540 by 540.
            layoutParams1.width = layoutParams1.height = imgRealWidth;
            holder.linearContent.setLayoutParams(layoutParams1);
        }

        ColumnInfoBean bean = datas.get(i);
        // The image, title and remark are set on every call, replacing what a reused row showed
        // before.
        Utils.GlideImage(context, bean.getImage_url(), holder.imgview);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getRemark());
        return convertView;
    }

    class ColumnInfosHolder{
        public ImageView imgview;
        public LinearLayout linearContent;
        public TextView tvTitle;
        public TextView tvContent;
    }
}
