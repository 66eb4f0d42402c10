/*
 * Shows assistance campaigns in a RecyclerView with a single row type. Each bind copies a bean's
 * title, remark, sign-up count, target and score into the row and loads its image with
 * Utils.GlideImage. It also attaches a click handler that opens either LoginActivity or the bean's
 * url through Utils.goToWebView, depending on Utils.notToken(). The adapter keeps the caller's
 * list and reads it at each bind.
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

import com.telnoren.project.LoginActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.AssistanceBean;
import com.telnoren.project.widget.NumberProgressView;

import java.util.List;

public class MyAssistanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AssistanceBean> datas;
    private Activity context;

    public MyAssistanceAdapter(Activity context, List<AssistanceBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_assistance, parent, false);
        return new AssistanceHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates AssistanceHolder, so this check just guards the casts
        // below.
        if (holder instanceof AssistanceHolder) {
            final AssistanceBean bean = datas.get(position);
            ((AssistanceHolder) holder).imgZan.setTag(position);
            // An is_sign_up of 1 selects the dianzan icon; any other value, such as 0, selects
            // video_like.
            if (bean.getIs_sign_up()==1){
                ((AssistanceHolder) holder).imgZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.dianzan));
            }else{
                ((AssistanceHolder) holder).imgZan.setImageDrawable(context.getResources().getDrawable(R.drawable.video_like));
            }
            ((AssistanceHolder) holder).tvTime.setText(bean.getRemark());
            ((AssistanceHolder) holder).tvTitle.setText(bean.getTitle());
            ((AssistanceHolder) holder).tvCount.setText(bean.getSign_num() + "");
            ((AssistanceHolder) holder).tvSuuportNum.setText("已支持: " + bean.getSign_num());
            ((AssistanceHolder) holder).tvTargetNun.setText("目标: " + bean.getTarget_num());
            Utils.GlideImage(context,bean.getImage_url(),((AssistanceHolder) holder).imgview);
            ((AssistanceHolder) holder).progressBar.setProgress(bean.getScore());
            ((AssistanceHolder) holder).linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When notToken() returns true the login screen opens instead of the campaign
                    // page.
                    if (Utils.notToken()) {
                        Utils.animStartActivity(context,LoginActivity.class);
                    }else{
                        Utils.goToWebView(context,bean.getUrl(),"应援活动",bean.getTitle(),bean.getRemark());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class AssistanceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.progressBar)
        NumberProgressView progressBar;
        @BindView(R.id.imgZan)
        ImageView imgZan;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvSuuportNum)
        TextView tvSuuportNum;
        @BindView(R.id.tvTargetNun)
        TextView tvTargetNun;
        @BindView(R.id.imgview)
        ImageView imgview;
        @BindView(R.id.linearItem)
        LinearLayout linearItem;

        public AssistanceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
