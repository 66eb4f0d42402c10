/*
 * Shows push messages in a ListView, with read messages (is_read 1) in gray text and unread ones
 * (is_read 0) in black. Title, creation time and content come straight from each PushMsgBean. The
 * check image is finally chosen by the bean's checked flag. Rows are recycled through a holder
 * kept in the view tag.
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
import com.telnoren.project.bean.PushMsgBean;

import java.util.List;

public class ShowMsgListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; the checked and read flags are read from these beans on every bind.
     */
    private List<PushMsgBean> datas;

    public ShowMsgListAdapter(Context context, List<PushMsgBean> datas) {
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
        EditMsgListHolder holder = null;
        // New views and their holder are made only when no recycled row is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_msglist, null);
            holder = new EditMsgListHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holder.imgCheck = (ImageView) convertView.findViewById(R.id.imgCheck);
            convertView.setTag(holder);
        } else {
            holder = (EditMsgListHolder) convertView.getTag();
        }

        PushMsgBean bean = datas.get(position);
        // An is_read value other than 0 or 1 matches neither branch, so the row keeps whatever
        // colors the recycled view had before.
        if (bean.getIs_read() == 1) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.gray));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.gray));
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.checked01));
        } else if (bean.getIs_read() == 0) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.black));
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.checked_gray));
        }
        // Set after the read-state block, so the checked flag alone decides the visible image:
        // checked01 when checked, weixuanzhong otherwise.
        if (bean.isChecked()) {
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.checked01));
        } else {
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.weixuanzhong));
        }
        // The text is set on every bind so a recycled row shows only this message.
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvContent.setText(bean.getContent());

        return convertView;
    }

    class EditMsgListHolder {
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvContent;
        public ImageView imgCheck;
    }
}
