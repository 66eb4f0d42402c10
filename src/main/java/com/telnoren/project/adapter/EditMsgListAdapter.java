/*
 * Lists push messages in a ListView, with a check area on each row for choosing messages while
 * editing. getView reuses row views through an EditMsgListHolder stored in the view tag, colors
 * the text by read state, and shows each PushMsgBean's check state. Tapping the check area flips
 * that bean's checked flag in the list and redraws the list. The selection therefore lives in the
 * beans rather than in the views.
 */
package com.telnoren.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.bean.PushMsgBean;

import java.util.List;

//编辑消息
public class EditMsgListAdapter extends BaseAdapter {
    private Context context;
    private List<PushMsgBean> datas;

    public EditMsgListAdapter(Context context, List<PushMsgBean> datas) {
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
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        EditMsgListHolder holder = null;
        // A recycled view already has its holder in the tag, so findViewById runs only when a new
        // row is inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_msglist, null);
            holder = new EditMsgListHolder();

            holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            holder.tvTime = (TextView) view.findViewById(R.id.tvTime);
            holder.tvContent = (TextView) view.findViewById(R.id.tvContent);

            holder.imgCheck = (ImageView) view.findViewById(R.id.imgCheck);
            holder.linearCheck = (LinearLayout) view.findViewById(R.id.linearCheck);

            view.setTag(holder);
        } else {
            holder = (EditMsgListHolder) view.getTag();
        }

        holder.linearCheck.setVisibility(View.VISIBLE);
        // The row index goes into the check area's tag so the click handler knows which bean to
        // toggle.
        holder.linearCheck.setTag(i);

        PushMsgBean bean = datas.get(i);
        // An is_read of 1 grays the text and 0 makes it black; any other value keeps the colors a
        // recycled row last had.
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

        // The icon shown at the end comes from isChecked: checked01 when selected, weixuanzhong
        // otherwise.
        if (bean.isChecked()) {
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.checked01));
        } else {
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.weixuanzhong));
        }

        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvContent.setText(bean.getContent());
        holder.linearCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position from the tag, then inverts isChecked; notifyDataSetChanged
                // makes getView run again so the icon matches the new state.
                int p = (int) v.getTag();
                if (datas.get(p).isChecked()) {
                    datas.get(p).setChecked(false);
                } else {
                    datas.get(p).setChecked(true);
                }
                notifyDataSetChanged();
            }
        });


        return view;
    }

    class EditMsgListHolder {
        public TextView tvTitle;//标题
        public TextView tvTime;//上传时间
        public TextView tvContent;//介绍
        public ImageView imgCheck;
        public LinearLayout linearCheck;
    }
}
