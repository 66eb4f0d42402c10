/*
 * Shows a list of comments in a RecyclerView and lets the user like a comment once. Rows are
 * inflated from adapter_comment_item and bound through CommentHolder. Each like area carries its
 * row index as a tag, and its click handler reads that index to call requestCommentZan. When the
 * request answers, the matching CommentBean's like count and liked flag are updated in the list,
 * and the whole list is redrawn. The adapter reads and writes the same List object it was given.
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
import com.telnoren.project.bean.CommentBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import java.util.LinkedHashMap;
import java.util.List;

public class CommentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    /**
     * Backing list: getItemCount, each bind, each click and each request response all read it by
     * position.
     */
    private List<CommentBean> datas;

    public CommentAdapter2(Activity context, List<CommentBean> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_comment_item, viewGroup, false);
        CommentHolder holder = new CommentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof CommentHolder) {
            final CommentBean bean = datas.get(i);
            Utils.GlideAvataImage(context, bean.getHead_pic(), ((CommentHolder) viewHolder).circleImageView);
            ((CommentHolder) viewHolder).tvTitle.setText(bean.getUname());
            ((CommentHolder) viewHolder).linearCommentZan.setTag(i);
            ((CommentHolder) viewHolder).tvTime.setText(bean.getCreate_time());
            ((CommentHolder) viewHolder).tvContent.setText(bean.getEvaluate_content());
            ((CommentHolder) viewHolder).tvLikeNum.setText(bean.getPoint_num() + "");
            // An is_look of 0 means not yet liked and shows the video_like icon; any other value
            // shows dianzan.
            if (bean.getIs_look() == 0) {
                ((CommentHolder) viewHolder).imgZan.setImageDrawable(context.getResources().getDrawable(R.drawable.video_like));
            } else {
                ((CommentHolder) viewHolder).imgZan.setImageDrawable(context.getResources().getDrawable(R.drawable.dianzan));
            }
            ((CommentHolder) viewHolder).linearCommentZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (int) v.getTag();
                    // Rows whose is_look is not 0 get a toast instead of a second request.
                    if (datas.get(p).getIs_look() == 0) {
                        requestCommentZan(bean.getId(), p);
                    } else {
                        Toast.makeText(context, "您已经点过赞啦", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    //点赞
    private void requestCommentZan(String id, final int myPos) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("token", SharedPreferencesUtil.getValue("token", ""));
        String myUrl = Utils.getMyUrl("http://api.sample.example:8080/app/platform/interface/video/addVideoCommentNum", map);
        new KHttpRequest(context, myUrl).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                // The response body is not read. Any call to onResponse adds one to the stored
                // count (for example, 4 becomes 5) and marks the row as liked, so the next click
                // shows the toast. notifyDataSetChanged then rebinds the rows to show the new
                // number and icon.
                int i = datas.get(myPos).getPoint_num() + 1;
                datas.get(myPos).setPoint_num(i);
                datas.get(myPos).setIs_look(1);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String e) {

            }

            @Override
            public void onEnd() {

            }
        }, "GET", "");
    }

    class CommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circleImageView)
        ImageView circleImageView;
        @BindView(R.id.imgZan)
        ImageView imgZan;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvLikeNum)
        TextView tvLikeNum;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.linearCommentZan)
        LinearLayout linearCommentZan;


        public CommentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
