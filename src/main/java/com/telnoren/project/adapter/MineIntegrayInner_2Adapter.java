/*
 * Fills a nested ListView with one row per InnerIntegrayBean from a group's add list, showing the
 * name and a plus-signed score. MineIntegrayAdapter builds a new instance on each bind and
 * measures the list with it before attaching it.
 */
package com.telnoren.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.bean.InnerIntegrayBean;

import java.util.List;

public class MineIntegrayInner_2Adapter extends BaseAdapter {

    private Context context;
    private List<InnerIntegrayBean> datas;

    public MineIntegrayInner_2Adapter(Context context, List<InnerIntegrayBean> datas) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MineIntegrayInner2Holder holder;
        if (convertView == null) {
            holder = new MineIntegrayInner2Holder();

            // Rows inflate adapter_inner2_mine_integray without a parent and keep their two text
            // views in a holder tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_inner2_mine_integray, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);

            convertView.setTag(holder);
        } else {

            holder = (MineIntegrayInner2Holder) convertView.getTag();
        }

        InnerIntegrayBean bean = datas.get(position);
        holder.tvName.setText(bean.getName());
        // String concatenation adds the sign, so a score of 5 shows as +5.
        holder.tvNum.setText("+" + bean.getScore());


        return convertView;
    }


    class MineIntegrayInner2Holder {
        public TextView tvName;
        public TextView tvNum;

    }
}
