/*
 * Feeds a RecyclerView with one video card per VideoBean and ends the list with one load-more
 * footer. getItemCount caches datas.size()+1, getItemViewType uses that cache to mark the last
 * position as the footer, and onCreateViewHolder inflates either a content card or a
 * ViewHolderFooter. The footer's look depends on the isloading flag, which loading() and
 * cancelLoading() switch, and on whether the list has reached the totalCount given at
 * construction. Card sizes come from half the screen width, computed once in the constructor.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.telnoren.project.bean.VideoBean;
import com.telnoren.project.holder.ViewHolderFooter;
import com.telnoren.project.listener.OnItemActionListener;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<VideoBean> datas;
    /**
     * Item count as last returned by getItemCount. getItemViewType reads it, so it matches the
     * current list size only after getItemCount has run for that size.
     */
    private  int SingletotleCount;
    private int totalCount;
    private  Context context;
    /**
     * Starts true, so the footer shows the loading state until cancelLoading is called.
     */
    private  Boolean isloading=true;
    private OnItemActionListener onItemActionListener;
    private int imgRealWidth=0;
    public VideoListAdapter(Context context, List<VideoBean> datas, int totalCount) {
        this.totalCount=totalCount;
        this.context=context;
        this.datas=datas;
        // Requires an Activity as context; the half width becomes the side of each square card
        // image.
        imgRealWidth= Utils.getScreenWidth((Activity) context)/2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0: content item, -1: load-more footer
        if (viewType==0){
            View view =LayoutInflater.from(context).inflate(R.layout.adapter_information,parent,false);
            return new InformationHolder(view);
        }else if (viewType==-1){
            final  View view =LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot,parent,false);
            return new ViewHolderFooter(view);
        }
        // Reached for any view type other than 0 or -1; getItemViewType returns only those two.
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof  InformationHolder){
            // If imgRealWidth is 0, a content holder is left untouched and keeps whatever it
            // showed before.
            if (imgRealWidth!=0){
                final InformationHolder informationHolder=(InformationHolder) holder;
                //设置图片
                ViewGroup.LayoutParams layoutParams=informationHolder.imgview.getLayoutParams();
                // The image and the content block are both made square at imgRealWidth, e.g. 540
                // by 540 each on a 1080-pixel-wide screen.
                layoutParams.height=layoutParams.width=imgRealWidth;
                informationHolder.imgview.setLayoutParams(layoutParams);
                //设置内容
                LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)informationHolder.linearContent.getLayoutParams();
                params.height=params.width=imgRealWidth;
                informationHolder.linearContent.setLayoutParams(params);
                VideoBean bean=datas.get(position);
                Utils.GlideImage(context,bean.getImage_url(),informationHolder.imgview);
                informationHolder.tvTitle.setText(bean.getTitle());
                informationHolder.tvContent.setText(bean.getRemark());
                informationHolder.tvTime.setText(bean.getCreate_time());

                // The listener reports the position captured at this bind and looks up
                // onItemActionListener when tapped, so the listener may be set after binding.
                informationHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemActionListener!=null){
                            onItemActionListener.onItemClickListener(view,position);
                        }
                    }
                });
            }
        }else if (holder instanceof  ViewHolderFooter){
            // An empty list hides the footer whatever the loading state.
            if (datas.size()<1){
                ViewHolderFooter footer=(ViewHolderFooter) holder;
                footer.view.setVisibility(View.GONE);
            }else {
                // While loading, both the text and the progress bar are shown; this branch is
                // taken first, even when every item has already arrived.
                if (isloading){// 正在加载
                    ViewHolderFooter footer=(ViewHolderFooter) holder;
                    footer.view.setVisibility(View.VISIBLE);
                    footer.foot_arrowTextview.setVisibility(View.VISIBLE);
                    footer.foot_progressBar.setVisibility(View.VISIBLE);
                    footer.foot_arrowTextview.setText("正在加载");
                }else if (datas.size()>=totalCount) {//数据加载完毕
                    ViewHolderFooter footer=(ViewHolderFooter) holder;
                    footer.view.setVisibility(View.VISIBLE);
                    footer.foot_arrowTextview.setVisibility(View.VISIBLE);
                    footer.foot_progressBar.setVisibility(View.GONE);
                    footer.foot_arrowTextview.setText("加载完毕");
                } else {
                    ViewHolderFooter footer=(ViewHolderFooter) holder;
                    footer.view.setVisibility(View.GONE);
                    footer.foot_progressBar.setVisibility(View.GONE);
                    footer.foot_arrowTextview.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // E.g. 10 items give 11: positions 0 to 9 are cards and position 10 is the footer.
        SingletotleCount=datas.size()+1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked against the cached count, the last position gets -1 for the footer and every
        // other position gets 0 for a card.
        if (position== SingletotleCount -1) {
            return -1;
        }else {
            return 0;
        }
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    //显示加载更多
    public void loading() {
        isloading = true;
        // Only the footer position is refreshed, so the content cards are not bound again.
        notifyItemChanged(getItemCount() - 1);
    }

    //取消加载更多
    public void cancelLoading(){
        isloading = false;
        notifyItemChanged(getItemCount() - 1);
    }

    class InformationHolder extends RecyclerView.ViewHolder{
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

        public InformationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
