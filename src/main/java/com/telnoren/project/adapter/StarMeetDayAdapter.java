/*
 * Supplies ListView rows for a list of HomeColumnBean, inflating R.layout.adapter_star_meet and
 * keeping its ImageView in a StarMeetDayHolder stored as the view tag. The list decides the row
 * count and what getItem returns, but getView writes nothing into the row, so each row shows the
 * layout as inflated.
 */
package com.telnoren.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telnoren.project.R;
import com.telnoren.project.bean.HomeColumnBean;

import java.util.List;

public class StarMeetDayAdapter extends BaseAdapter {

    private Context context;
    private List<HomeColumnBean> datas;
    public StarMeetDayAdapter(List<HomeColumnBean> datas, Context context) {
        this.datas=datas;
        this.context=context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row gets a holder tagged onto it, and a recycled row reads its holder back from
        // the tag; neither case sets the image.
        StarMeetDayHolder holder;
        if (convertView==null){
            holder=new StarMeetDayHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_star_meet,null);
            holder.img=(ImageView) convertView.findViewById(R.id.imgview);

            convertView.setTag(holder);
        }else {
            holder=(StarMeetDayHolder) convertView.getTag();
        }

        return convertView;
    }

     /**
      * Holds the row's ImageView, found by R.id.imgview.
      */
     class StarMeetDayHolder{
        public ImageView img;
    }
}
