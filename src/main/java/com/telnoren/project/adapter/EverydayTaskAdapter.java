/*
 * Shows daily tasks in a ListView, each row with a title, a description, and an action label whose
 * colors depend on the label text. Row views are cached in an EverydayTaskHolder through the row
 * tag. Taps on the label are passed, with the row index, to an ActionItemListener, and the adapter
 * itself does nothing else with the tap.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.bean.TaskBean;

import java.util.List;

//每日任务
public class EverydayTaskAdapter extends BaseAdapter {
    private Activity context;
    private List<TaskBean> datas;
    /**
     * Optional; while it is null, taps on the label do nothing.
     */
    private ActionItemListener actionItemListener;

    public void setActionItemListener(ActionItemListener actionItemListener) {
        this.actionItemListener = actionItemListener;
    }

    public EverydayTaskAdapter(Activity context, List<TaskBean> datas) {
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
        EverydayTaskHolder holder = null;
        if (view == null) {
            holder = new EverydayTaskHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_everyday_task, null);
            holder.imageView = (ImageView) view.findViewById(R.id.imgview);
            holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) view.findViewById(R.id.tvContent);
            holder.tvState = (TextView) view.findViewById(R.id.tvState);
            holder.linearItem = (LinearLayout) view.findViewById(R.id.linearItem);
            view.setTag(holder);
        } else {
            holder = (EverydayTaskHolder) view.getTag();
        }

        final TaskBean bean = datas.get(i);

        holder.tvState.setText(bean.getBtName());
        // An empty or null button name hides the label, so that row has no tap target.
        if (!TextUtils.isEmpty(bean.getBtName())) {
            holder.tvState.setVisibility(View.VISIBLE);
            // The label "去完成" gets a top_red background. "签到" gets a top_red background with
            // background_white text. Any other text gets background_white text on deep_gray.
            if (bean.getBtName().equals("去完成")) {
                holder.tvState.setBackgroundColor(context.getResources().getColor(R.color.top_red));
            } else if (datas.get(i).getBtName().equals("签到")) {
                holder.tvState.setBackgroundColor(context.getResources().getColor(R.color.top_red));
                holder.tvState.setTextColor(context.getResources().getColor(R.color.background_white));
            } else {
                holder.tvState.setTextColor(context.getResources().getColor(R.color.background_white));
                holder.tvState.setBackgroundColor(context.getResources().getColor(R.color.deep_gray));
            }
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());

        // The listener is set again on every getView call, replacing the one from the view's
        // previous row, so the captured i is the current position.
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionItemListener != null) {
                    actionItemListener.clickItem(i);
                }
            }
        });

        return view;
    }

    /**
     * Implemented by the caller to react to a tap on a row's state label; p is the row index.
     */
    public interface ActionItemListener {
        void clickItem(int p);
    }

    class EverydayTaskHolder {
        public ImageView imageView;//图片
        public TextView tvTitle;//标题
        public TextView tvState;//状态
        public TextView tvContent;//内容
        public LinearLayout linearItem;
    }

}
