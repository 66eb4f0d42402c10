/*
 * Shows a list of AssistanceBean support campaigns in a RecyclerView, one adapter_assistance row
 * per bean, and lets the user support one of them. onBindViewHolder fills the row's texts, image
 * and progress from the bean and wires two clicks: the row opens a web view for the bean's url,
 * and the like icon calls requestZan unless the bean's is_sign_up is already 1. requestZan sends a
 * GET request with the activity id and the stored token. On a response it raises sign_num, sets
 * is_sign_up to 1 and redraws the whole list, which swaps the icon. The bean list is shared with
 * the caller and changed in place.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.AssistanceBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.NumberProgressView;

import java.util.LinkedHashMap;
import java.util.List;

public class AssistanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * Backing list, kept by reference; requestZan edits its beans directly.
     */
    private List<AssistanceBean> datas;


    public AssistanceAdapter(Activity context, List<AssistanceBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_assistance, parent, false);
        return new AssistanceHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // Only one view type is created, so every holder from onCreateViewHolder passes this
        // check.
        if (holder instanceof AssistanceHolder) {
            final AssistanceBean bean = datas.get(i);
            AssistanceHolder assistanceHolder = (AssistanceHolder) holder;

            // The position is stored on the icon, and the click handler reads its index back from
            // the view's tag.
            assistanceHolder.imgZan.setTag(i);
            // An is_sign_up of 1 marks a campaign the user already supported; any other value
            // shows the unliked drawable.
            if (bean.getIs_sign_up() == 1) {
                assistanceHolder.imgZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.dianzan));
            } else {
                assistanceHolder.imgZan.setImageDrawable(context.getResources().getDrawable(R.drawable.video_like));
            }

            assistanceHolder.tvTime.setVisibility(View.GONE);
            assistanceHolder.tvTitle.setText(bean.getTitle());
            assistanceHolder.tvCount.setText(bean.getAlreadyl_num() + "");
            String activity_finished_time = bean.getActivity_finished_time();
            // substring(0, 10) keeps the first ten characters of activity_time, such as the day
            // part of a longer timestamp; a shorter string throws StringIndexOutOfBoundsException.
            assistanceHolder.tvSuuportNum.setText("截止日期: " + bean.getActivity_time().substring(0, 10) + "  完成日期：" + activity_finished_time);
            assistanceHolder.tvTargetNun.setText("支持人数: " + bean.getAlreadyl_num());
            Utils.GlideHengBannerImage(context, bean.getImage_url(), assistanceHolder.imgview);
            // The score feeds both the bar and the label, so a score of 45 sets progress 45 and
            // shows "45%".
            assistanceHolder.progressBar.setProgress(bean.getScore());
            assistanceHolder.tvScore.setText(bean.getScore() + "%");
            /**
             * 点击进入详情
             */
            assistanceHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.goToWebView(context, bean.getUrl(), "应援", bean.getTitle(), bean.getRemark());
                }
            });

            /**
             * 点赞
             */
            assistanceHolder.imgZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    // The bean is checked again at tap time, so a campaign supported after the row
                    // was bound only shows the toast.
                    if (datas.get(pos).getIs_sign_up() == 1) {
                        Toast.makeText(context, "您已经支持过啦", Toast.LENGTH_SHORT).show();
                    } else {
                        requestZan(pos);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 应援一下
     */
    private void requestZan(final int pos) {
        // A LinkedHashMap keeps the parameters in insertion order, activity_id before token.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("activity_id", datas.get(pos).getId());
        // Falls back to an empty token when none is stored.
        map.put("token", SharedPreferencesUtil.getValue("token", ""));
        String url = Utils.getMyUrl("http://api.portal.example:8080/app/platform/interface/activity/addHelpActivitySign", map);
        KHttpRequest kHttpRequest = new KHttpRequest(context, url);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
                // The progress dialog opened here is closed in onEnd.
                Utils.showCoustDialog(context);
            }

            @Override
            public void onResponse(String response) {
                // The response body is not read; any response counts as success, raising sign_num
                // by one and setting is_sign_up to 1.
                int num = datas.get(pos).getSign_num() + 1;
                datas.get(pos).setSign_num(num);
                datas.get(pos).setIs_sign_up(1);
                // A full redraw reruns onBindViewHolder, which picks the liked drawable for this
                // bean.
                AssistanceAdapter.this.notifyDataSetChanged();
            }

            // On failure the bean is left unchanged, so the icon can be tapped again.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }
        }, "GET", "");
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the matching
     * _ViewBinding class.
     */
    class AssistanceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgview)
        ImageView imgview;
        @BindView(R.id.imgZan)
        ImageView imgZan;
        @BindView(R.id.progressBar)
        NumberProgressView progressBar;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvSuuportNum)
        TextView tvSuuportNum;
        @BindView(R.id.tvTargetNun)
        TextView tvTargetNun;
        @BindView(R.id.linearItem)
        LinearLayout linearItem;
        @BindView(R.id.tvScore)
        TextView tvScore;

        public AssistanceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
