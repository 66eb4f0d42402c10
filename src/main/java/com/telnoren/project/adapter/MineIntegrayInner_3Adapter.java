/*
 * Fills a nested ListView with one row per InnerIntegrayBean from a group's less list, with the
 * name on the left and the score on the right. MineIntegrayAdapter creates it on every bind of a
 * group row and uses it both to size the list and as the list's adapter.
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

public class MineIntegrayInner_3Adapter extends BaseAdapter {

    private Context context;
    private List<InnerIntegrayBean> datas;

    public MineIntegrayInner_3Adapter(Context context, List<InnerIntegrayBean> datas) {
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

        MineIntegrayInner3Holder holder;
        if (convertView == null) {
            holder = new MineIntegrayInner3Holder();

            // The row is inflated without a parent. Its two looked-up text views are kept in the
            // row's tag, so recycled rows skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_inner3_mine_integray, null);
            holder.tvLeft = (TextView) convertView.findViewById(R.id.tvLeft);
            holder.tvRight = (TextView) convertView.findViewById(R.id.tvRight);

            convertView.setTag(holder);
        } else {

            holder = (MineIntegrayInner3Holder) convertView.getTag();
        }

        InnerIntegrayBean bean = datas.get(position);
        holder.tvLeft.setText(bean.getName());
        // Unlike the add list, the score here is passed to setText with no sign added.
        holder.tvRight.setText(bean.getScore());


        return convertView;
    }

    class MineIntegrayInner3Holder {
        public TextView tvLeft;
        public TextView tvRight;

    }
}
