/*
 * Supplies square image tiles for an AdapterView, built from ColumnImgBean items. When getView is
 * passed a recycled row, it reuses that row and reads its ColumnImgHolder from the view tag.
 * Otherwise it inflates a new row and stores a holder of the looked-up children in the tag. Each
 * call then sizes the image, loads the bean's image and writes getPeriods_no followed by a fixed
 * suffix.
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

public class GuessLikeImgAdapter extends BaseAdapter {

    private Context context;
    private List <ColumnImgBean> datas;
    private int imgRealWidth = 0;

    public GuessLikeImgAdapter(Context context, List <ColumnImgBean> datas) {
        this.context = context;
        this.datas = datas;
        // The context must be an Activity or this cast throws. The side length is half the value
        // getScreenWidth returns, so 1080 gives 540.
        imgRealWidth = Utils.getScreenWidth ((Activity) context) / 2;
    }

    /**
     * 布局最多有几个item
     */
    @Override
    public int getCount() {
        return datas.size ();
    }

    @Override
    public Object getItem(int position) {
        return datas.get (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColumnImgHolder holder = null;
        if (convertView == null) {
            holder = new ColumnImgHolder ();
            convertView = LayoutInflater.from (context).inflate (R.layout.adapter_guess_like_img, null);
            holder.imageView = (ImageView) convertView.findViewById (R.id.imageview);
            holder.tvTime = (TextView) convertView.findViewById (R.id.tvTime);
            holder.tvContent = (TextView) convertView.findViewById (R.id.tvContent);
            convertView.setTag (holder);
        } else {
            holder = (ColumnImgHolder) convertView.getTag ();
        }

        // A width of 0 leaves the image size set by the layout in place.
        if (imgRealWidth != 0) {
            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams ();
            layoutParams.height = layoutParams.width = imgRealWidth;
            holder.imageView.setLayoutParams (layoutParams);
        }
        ColumnImgBean bean = datas.get (position);
        Utils.GlideImage (context, bean.getImage_url (), holder.imageView);
        holder.tvTime.setText (bean.getPeriods_no () + "期");
        return convertView;
    }


    /**
     * Cached child lookups kept in each row's tag, so recycled rows skip findViewById.
     */
    class ColumnImgHolder {
        public ImageView imageView;
        public TextView tvTime;
        public TextView tvContent;
    }
}
