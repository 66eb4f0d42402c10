/*
 * A ListView adapter for HomeColumnBean entries. Each row loads the column image from its URL with
 * Utils.GlideHengBannerImage, and shows a title picture chosen from the column code. Rows are
 * recycled through a holder kept in the view tag, so lookups happen once per row view.
 */
package com.telnoren.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.HomeColumnBean;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and read on every count and bind.
     */
    private List<HomeColumnBean> datas;

    public RecommendAdapter(Context context, List<HomeColumnBean> datas) {
        this.context = context;
        this.datas = datas;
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
        // The position serves as the id, so an id does not stay fixed when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendHolder holder = null;
        // Inflates and caches only when there is no recycled view; otherwise the cached holder is
        // taken from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_recommendfrg_item, null);
            holder = new RecommendHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.text = (ImageView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (RecommendHolder) convertView.getTag();
        }

        // getCode() must not be null, because the chain below calls equals on it.
        HomeColumnBean bean = datas.get(position);
        // The image is reloaded on every bind so a recycled row stops showing the previous
        // column's picture.
        Utils.GlideHengBannerImage(context, bean.getImage_url(), holder.img);
        // The column code selects the title image
        if (bean.getCode().equals("m_tiancai")){
            holder.text.setImageResource(R.drawable.icon_index_tiancaiyichudao);
        }else if (bean.getCode().equals("m_dak")){
            holder.text.setImageResource(R.drawable.index_icon_dakjiadao);
        }else if (bean.getCode().equals("m_mingxing")){
            holder.text.setImageResource(R.drawable.index_icon_mingxingjianmianri);
        }else if (bean.getCode().equals("m_kdj")){
            holder.text.setImageResource(R.mipmap.index_icon_dujia);
        }else if (bean.getCode().equals("m_kxc")){
            holder.text.setImageResource(R.mipmap.index_icon_xianchang);
        }else if (bean.getCode().equals("m_kyy")){
            holder.text.setImageResource(R.mipmap.index_icon_yingyuan);
        }else if (bean.getCode().equals("m_kful")){
            holder.text.setImageResource(R.mipmap.index_icon_fuli);
        }else if (bean.getCode().equals("m_ktp")){
            holder.text.setImageResource(R.mipmap.index_icon_toupiao);
        }else {
            // Any code not listed above, such as "m_other", gets the live-stream icon; because
            // every branch sets an image, a recycled row never keeps the old one.
            holder.text.setImageResource(R.drawable.index_icon_zhibo);
        }

        return convertView;
    }

    class RecommendHolder {
        public ImageView img;
        public ImageView text;
    }
}
