/*
 * Supplies ListView rows for a list of label strings, each row an icon and a text from
 * R.layout.adapter_mine. The icon comes from the row position, not from the data: positions 0 to 6
 * each map to one fixed drawable. The text is the string at that same position, so the list's
 * order has to match that icon order.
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

public class TeQuanAdapter extends BaseAdapter {
    private List<String> datas;
    private Context context;
    public TeQuanAdapter(Context context,List<String> datas) {
        this.context=context;
        this.datas=datas;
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
        // The id is the position itself, so an id keeps pointing at the same label only while the
        // list order stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The MineHolder is cached in the row's tag, so findViewById runs only when a row is first
        // inflated.
        MineHolder holder;
        if (convertView==null){
            holder=new MineHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_mine,null);
            holder.imageView=(ImageView) convertView.findViewById(R.id.imgview);
            holder.textView=(TextView) convertView.findViewById(R.id.textview);
            convertView.setTag(holder);
        }else {
            holder=(MineHolder)convertView.getTag();
        }
        // The icon is set for each position, on a new row and on a recycled one alike.
        if (position==0){
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.t_srjx));
        }else if (position==1){
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.t_jshc));
        }else if (position==2){
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.t_1080));
        }else if (position==3){
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.t_zp));
        }else if (position==4){
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.t_xctb));
        }else if (position==5){
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.t_zjifen));
        }else if (position==6){
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.t_djjm));
        }
        // The text is read by index, so the string at position 2 is paired with the t_1080 icon.
        holder.textView.setText(datas.get(position));

        return convertView;
    }

    class MineHolder{
        public ImageView imageView;
        public TextView textView;
    }
}
