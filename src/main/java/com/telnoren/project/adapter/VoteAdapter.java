/*
 * Feeds a RecyclerView with one card per VoteBean, using the same R.layout.adapter_information row
 * as the video list. Each card is sized from the screen width divided by COLUMNS. It shows the
 * image, the title, the remark in gray and a voting period built from the start and end times. A
 * tap opens the bean's URL through Utils.goToWebView.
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
import com.telnoren.project.bean.VoteBean;

import java.util.List;

public class VoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VoteBean> datas;
    private Activity context;
    private int imgRealWidth=0;

    /**
     * Dividing the screen width by 2 gives each card half of it, e.g. 540 pixels on a 1080-pixel
     * screen.
     */
    private static final int COLUMNS = 2;// 每行显示的列数

    public VoteAdapter(Activity context, List<VoteBean> datas) {
        this.context=context;
        this.datas=datas;
        imgRealWidth= Utils.getScreenWidth(context)/COLUMNS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_information,parent,false);

        return new VoteHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  VoteHolder){
            // A zero width leaves the holder unbound.
            if (imgRealWidth!=0){
                VoteHolder  voteHolder=(VoteHolder) holder;
                //设置图片
                ViewGroup.LayoutParams layoutParams=voteHolder.imgview.getLayoutParams();
                layoutParams.height=layoutParams.width=imgRealWidth;
                voteHolder.imgview.setLayoutParams(layoutParams);
                //设置内容
                LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) voteHolder.linearContent.getLayoutParams();
                params.height=params.width=imgRealWidth;
                voteHolder.linearContent.setLayoutParams(params);
                final VoteBean bean=datas.get(position);
                Utils.GlideImage(context,bean.getImage_url(),voteHolder.imgview);
                voteHolder.tvTitle.setText(bean.getTitle());
                // The gray colour is applied on every bind, replacing whatever colour the shared
                // layout gives the content text.
                voteHolder.tvContent.setTextColor(context.getResources().getColor(R.color.gray));
                voteHolder.tvContent.setText(bean.getRemark());

                // Only the text before the first space is kept from each time, so "A B" yields
                // "A", and a value with no space is used whole; the line then reads as the start,
                // 至, then the end.
                String[] ss=bean.getActivity_time().split(" ");
                String[] ss1=bean.getActivity_end_time().split(" ");
                voteHolder.tvTime.setText("投票时间: "+ss[0]+"至"+ss1[0]);

                // bean is final, so the listener opens the URL, title and remark of the bean bound
                // here, with 投票活动 as the fixed label argument.
                voteHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.goToWebView(context,bean.getUrl(),"投票活动",bean.getTitle(),bean.getRemark());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class VoteHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imgview)
        ImageView imgview;
        @BindView(R.id.linearContent)
        LinearLayout linearContent;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.linearItem)
        LinearLayout linearItem;

        public VoteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
