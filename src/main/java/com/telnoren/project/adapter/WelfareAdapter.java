/*
 * Shows a two-column list of welfare entries taken from a caller-supplied list. The constructor
 * divides the width from Utils.getScreenWidth by COLUMNS once. Each bind then squares the picture
 * and its content block to that size and fills the title and remark text. It also passes the image
 * URL to Utils.GlideImage and attaches a click handler that opens the entry's URL through
 * Utils.goToWebView. The list is stored by reference and read by position and size, so later
 * changes to it reach the rows only after the adapter is notified.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.WelfareBean;

import java.util.List;

public class WelfareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private static final int COLUMNS = 2;
    private int imgRealWidth = 0;
    private List<WelfareBean> datas;

    public WelfareAdapter(Activity context, List<WelfareBean> datas) {
        this.context = context;
        this.datas = datas;
        // For example, a reported width of 1080 gives 540 per tile; integer division drops any
        // remainder.
        imgRealWidth = Utils.getScreenWidth(context) / COLUMNS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View recordView = LayoutInflater.from(context).inflate(R.layout.adapter_welfare, parent, false);
        return new VoteHolder(recordView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a zero width, this check skips the whole bind, including the text, image and click
        // handler, not just the resizing.
        if (holder instanceof VoteHolder && imgRealWidth != 0) {
            VoteHolder mhodler = (VoteHolder) holder;
            ViewGroup.LayoutParams layoutParams = mhodler.imgview.getLayoutParams();
            layoutParams.height = layoutParams.width = imgRealWidth;
            mhodler.imgview.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mhodler.linearContent.getLayoutParams();
            layoutParams2.width = layoutParams2.height = imgRealWidth;
            mhodler.linearContent.setLayoutParams(layoutParams2);

            // position comes from RecyclerView and stays below getItemCount, which is
            // datas.size().
            final WelfareBean bean = datas.get(position);
            mhodler.tvTitle.setText(bean.getTitle());
            mhodler.tvContent.setText(bean.getRemark());
            Utils.GlideImage(context, bean.getImage_url(), mhodler.imgview);
            // A fresh listener replaces the one from the holder's previous bind. A recycled row
            // therefore opens its current bean, which the final local captures.
            mhodler.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.goToWebView(context, bean.getUrl(), "\u798f\u5229\u6d3b\u52a8",
                            bean.getTitle(), bean.getRemark());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // datas is stored unchecked by the constructor, so it must be non-null by the time this is
        // called.
        return datas.size();
    }

    class VoteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgview)
        ImageView imgview;
        @BindView(R.id.linearContent)
        LinearLayout linearContent;
        @BindView(R.id.linearItem)
        LinearLayout linearItem;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public VoteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
