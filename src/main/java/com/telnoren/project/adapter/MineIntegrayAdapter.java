/*
 * Shows groups of point records, each with a time heading and two nested lists built from the
 * bean's add list and less list. A group opens and closes when its heading is tapped. The expanded
 * state lives in each MineIntegrayBean, and the static MineIntegrayActivity.isFirst makes the
 * first group open on its own until any heading is tapped. Because the outer ListView is passed
 * in, a tap can recompute its height through Utils.setListViewHeight before notifyDataSetChanged
 * redraws the rows.
 */
package com.telnoren.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.MineIntegrayActivity;
import com.telnoren.project.bean.MineIntegrayBean;

import java.util.List;

/**
 * 二级
 */
public class MineIntegrayAdapter extends BaseAdapter {

    private Context context;
    private List<MineIntegrayBean> datas;
    /**
     * The outer list this adapter fills. It is kept only so that a heading tap can reset the
     * list's total height.
     */
    private ListView listView;

    public MineIntegrayAdapter(Context context, List<MineIntegrayBean> datas, ListView listView) {
        this.context = context;
        this.datas = datas;
        this.listView = listView;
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

        MineIntegrayHolder holder;
        if (convertView == null) {

            holder = new MineIntegrayHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_mine_integray, null);

            holder.textView = (TextView) convertView.findViewById(R.id.textview);
            holder.listView1 = (ListView) convertView.findViewById(R.id.listView1);//增加
            holder.listView2 = (ListView) convertView.findViewById(R.id.listView2);//兑换
            holder.linearTitle = (LinearLayout) convertView.findViewById(R.id.linearTitle);
            holder.linearContent = (LinearLayout) convertView.findViewById(R.id.linearContent);
            holder.imgExpand = (ImageView) convertView.findViewById(R.id.imgExpand);
            holder.relativeIntegray = (RelativeLayout) convertView.findViewById(R.id.relativeIntegray);

            holder.viewLine = convertView.findViewById(R.id.viewLine);


            convertView.setTag(holder);
        } else {

            holder = (MineIntegrayHolder) convertView.getTag();
        }




       MineIntegrayBean bean = datas.get(position);

        //第一级适配
        if (bean.isExpaned()) {
            holder.linearContent.setVisibility(View.VISIBLE);
            holder.imgExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.zhankai));
        }   else if (datas.size() > 0 && MineIntegrayActivity.isFirst && position == 0) {
            datas.get(position).setExpaned(true);
            holder.linearContent.setVisibility(View.VISIBLE);
            holder.imgExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.zhankai));
        } else {
            holder.linearContent.setVisibility(View.GONE);
            holder.imgExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.watch_more));
        }

        // The tag carries the position so the click handler can find the tapped group when the tap
        // happens.
        holder.linearTitle.setTag(position);
        holder.textView.setText(bean.getTime());

        //second对应适配
        //增加
        MineIntegrayInner_2Adapter adapter = new MineIntegrayInner_2Adapter(context, bean.getAddList());
        Utils.setListViewHeight(holder.listView1, adapter);
        holder.listView1.setAdapter(adapter);

        // The heading and divider line for the less list show only when the group has at least one
        // record in it.
        if(bean.getLessList().size()>0){
            holder.relativeIntegray.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        }else {
            holder.relativeIntegray.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
        }

        //兑换
        MineIntegrayInner_3Adapter adapter1 = new MineIntegrayInner_3Adapter(context, bean.getLessList());
        Utils.setListViewHeight(holder.listView2, adapter1);
        holder.listView2.setAdapter(adapter1);




        // toggles the expanded state of the clicked group
        holder.linearTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int position = (int) view.getTag();
                MineIntegrayBean  bean  = datas.get(position);

                if(bean.isExpaned()){
                    bean.setExpaned(false);
                } else {
                    bean.setExpaned(true);
                }

                // After any heading tap, group 0 no longer opens on its own. If group 0 was just
                // collapsed, it stays collapsed, because its bean now holds false.
                MineIntegrayActivity.isFirst = false;
                //用来重新设置总高度
                Utils.setListViewHeight(listView, MineIntegrayAdapter.this);

                notifyDataSetChanged();


            }
        });

        return convertView;
    }




    /**
     * Caches a group row's views in its tag. listView1 shows the add list and listView2 shows the
     * less list.
     */
    class MineIntegrayHolder {
        public TextView textView;
        public ListView listView1, listView2;
        public LinearLayout linearTitle, linearContent;
        public ImageView imgExpand;
        public RelativeLayout relativeIntegray;
        public View viewLine;
    }
}
