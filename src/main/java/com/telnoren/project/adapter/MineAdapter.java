/*
 * Adapts a list of label strings to an AdapterView whose rows each hold an icon and a text.
 * getView inflates adapter_mine only when no recycled view is offered, and it keeps the looked-up
 * views in a MineHolder tag. It then picks one of eight fixed icons by position and sets the label
 * from datas.
 */
package com.telnoren.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoren.project.R;

import java.util.List;

public class MineAdapter extends BaseAdapter {

    private Context context;
    private List<String> datas;

    public MineAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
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
        // The id is simply the position, so an item's id changes whenever the items before it
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MineHolder holder;

        if (convertView == null) {

            holder = new MineHolder();

            // The row is inflated with a null parent, so the layout params on the root of
            // adapter_mine are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_mine, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imgview);
            holder.textView = (TextView) convertView.findViewById(R.id.textview);

            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the views looked up when they were first inflated, which skips
            // findViewById.
            holder = (MineHolder) convertView.getTag();

        }

        // icon is chosen per position, also for recycled views
        if (position == 0) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.jifen));
        } else if (position == 1) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.dingdan));
        } else if (position == 2) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.gouwuche));
        } else if (position == 3) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.wodehuodong));
        } else if (position == 4) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.guankanlishi));
        } else if (position == 5) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.meirirenwu));
        } else if (position == 6) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.tuijianhaoyou));
        } else if (position == 7) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.w_shezhi));
        }

        // The label comes from datas while the icon depends only on position. The order of datas
        // therefore has to match the icon order at positions 0 to 7.
        holder.textView.setText(datas.get(position));


        return convertView;
    }

    /**
     * Caches a row's two child views in the row's tag.
     */
    class MineHolder {
        public TextView textView;
        public ImageView imageView;
    }
}
