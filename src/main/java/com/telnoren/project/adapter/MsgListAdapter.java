/*
 * Feeds a RecyclerView with push messages followed by one footer row that shows the paging state.
 * getItemCount returns the list size plus one and caches that total. getItemViewType uses the
 * cached total to type the last position as the footer (-1) and every other position as a message
 * (0), and onCreateViewHolder turns each type into the matching holder. The footer's look depends
 * on isloading, which loading and cancelLoading set before refreshing the last row. It also
 * depends on how the list size compares with the totalCount given at construction.
 */
package com.telnoren.project.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.R;
import com.telnoren.project.bean.PushMsgBean;
import com.telnoren.project.listener.OnItemActionListener;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PushMsgBean> datas;
    private Context context;
    /**
     * Number of messages expected overall, set only in the constructor here and compared with
     * datas.size() to decide whether the footer says everything is loaded.
     */
    private int totalCount;
    /**
     * Cached result of the latest getItemCount call, list size plus one; getItemViewType reads it,
     * so it reflects the list only as of that call.
     */
    private int SingletotleCount;

    private OnItemActionListener mOnItemActionListener; // 点击事件回调监听
    /**
     * Starts true, so before any cancelLoading call a non-empty list shows the footer in its
     * loading state.
     */
    private Boolean isloading=true;

    public MsgListAdapter(Context context,  List<PushMsgBean> datas, int totalCount) {
        this.totalCount=totalCount;
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过Type来判断需要加载的视图
        RecyclerView.ViewHolder holder = null;
        // Only the two types produced by getItemViewType are accepted; any other value throws.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_msglist, parent, false);
                holder = new MsgListHolder(view);
                break;
            case -1:
                View view3 = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                holder = new ViewHolderFooter(view3);
                break;
            default:
                throw new IllegalStateException();

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MsgListHolder) {
            final PushMsgBean bean = datas.get(position);
            // An is_read of 1 grays the three texts and 0 makes them black; any other value leaves
            // the color the view already had.
            if (bean.getIs_read() == 1) {
                ((MsgListHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.gray));
                ((MsgListHolder) holder).tvTime.setTextColor(context.getResources().getColor(R.color.gray));
                ((MsgListHolder) holder).tvContent.setTextColor(context.getResources().getColor(R.color.gray));
            } else if (bean.getIs_read() == 0) {
                ((MsgListHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.black));
                ((MsgListHolder) holder).tvTime.setTextColor(context.getResources().getColor(R.color.black));
                ((MsgListHolder) holder).tvContent.setTextColor(context.getResources().getColor(R.color.black));
            }
            ((MsgListHolder) holder).tvTitle.setText(bean.getTitle());
            ((MsgListHolder) holder).tvTime.setText(bean.getCreate_time());
            ((MsgListHolder) holder).tvContent.setText(bean.getContent());
        } else if (holder instanceof ViewHolderFooter) {
            // With no messages the footer is hidden, whatever the loading flag says.
            if(datas.size()<1){
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            }else{
                if (isloading){
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                }else {
                    // Example: totalCount 20 with 20 messages shows the finished text without a
                    // spinner; with 12 messages the footer is hidden until loading is called
                    // again.
                    if (datas.size() >= totalCount) {
                        ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                        ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                        ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                        ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");
                    }else{
                        ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                        ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                        ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 messages give 6 rows, positions 0 to 4 for messages and 5 for the footer.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the footer against the count cached by the latest getItemCount call, not against
        // datas.size() directly.
        if (position == SingletotleCount - 1) {
            //最后一项是底部加载视图
            return -1;
        } else {
            //普通消息项
            return 0;
        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * Footer row; view is the whole row, so its visibility can be switched separately from the
     * spinner and the text.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public TextView foot_arrowTextview;
        public ProgressBar foot_progressBar;
        public View view;

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }

    /**
     * Message row whose views are filled in by ButterKnife.bind in the constructor.
     */
    class MsgListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.imgCheck)
        ImageView imgCheck;

        public MsgListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


  //显示底部加载中状态并刷新底部视图
  public  void loading(){
      isloading=true;
      // getItemCount()-1 is the footer position, so only that row is rebound; calling getItemCount
      // here also refreshes the cached count.
      notifyItemChanged(getItemCount()-1);
  }

    //取消底部加载中状态并刷新底部视图
    public  void cancelLoading(){
      // Any exception from the refresh is logged here rather than passed to the caller, and
      // isloading is already false by then.
      try {
          isloading=false;
          notifyItemChanged(getItemCount()-1);
      }catch (Exception e){
          Log.e("Exception",e.getMessage().toString());
      }
    }

}
