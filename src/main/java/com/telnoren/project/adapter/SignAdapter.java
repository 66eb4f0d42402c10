/*
 * Feeds a ListView-style list of sign-in day rows from a list of SignDateBean. getView inflates
 * R.layout.adapter_sign_item for a new row, caches its three views in a SignHolder stored as the
 * view tag, and fills them from the bean at that position on every call. Each row shows the bean's
 * time text, its score with a plus sign, and one of two drawables chosen by the is_sign flag. The
 * time text turns red when it equals today's month-day string.
 */
package com.telnoren.project.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.bean.SignDateBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SignAdapter extends BaseAdapter {
    private List<SignDateBean> datas;
    private Context context;
    private LayoutInflater inflater;

    public SignAdapter(Context context, List<SignDateBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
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

    /**
     * A recycled row keeps its SignHolder in the tag, so all three views and the text colour are
     * rewritten on every call; skipping any of them would leave the previous position's text,
     * image or colour showing.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignHolder holder;
        if (convertView == null) {
            holder = new SignHolder();
            convertView = inflater.inflate(R.layout.adapter_sign_item, null);
            holder.signImg = (ImageView) convertView.findViewById(R.id.signImg);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);

            convertView.setTag(holder);
        } else {
            holder = (SignHolder) convertView.getTag();
        }
        SignDateBean bean = datas.get(position);
        holder.tvTime.setText(bean.getTime());
        // A score of 5 is shown as "+5".
        holder.tvNum.setText("+" + bean.getScore());
        // An is_sign of 0 picks no_qiandao; any other value, negatives included, picks qiandaotu.
        if (bean.getIs_sign() == 0) {
            holder.signImg.setImageDrawable(context.getResources().getDrawable(R.drawable.no_qiandao));
        } else {
            holder.signImg.setImageDrawable(context.getResources().getDrawable(R.drawable.qiandaotu));
        }

        long currentTime = System.currentTimeMillis();
        // Today is formatted as two-digit month, a dash, then two-digit day, so the match holds
        // only when bean times use that same form. No year is compared, so the same month-day in
        // another year also turns red.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        Date curDate = new Date(currentTime);//获取当前时间
        String str = formatter.format(curDate);
        if (bean.getTime().equals(str)) {
            holder.tvTime.setTextColor(Color.parseColor("#f91818"));
        } else {
            holder.tvTime.setTextColor(Color.parseColor("#333333"));
        }
        Log.e("日期---------", str);
        return convertView;
    }

    class SignHolder {
        public TextView tvNum;
        public TextView tvTime;
        public ImageView signImg;
    }
}
