/*
 * Lists QiShuBean issues in a RecyclerView, each row showing an image and the issue number
 * followed by 期. The constructor computes half the screen width once. onBindViewHolder sets each
 * image's height to that value plus 60 dp, loads the image, and passes row clicks to an optional
 * OnItemActionListener with the bound position. The context must be an Activity, since the
 * constructor casts it to read the screen width.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.QiShuBean;
import com.telnoren.project.listener.OnItemActionListener;

import java.util.List;

/**
 *
 * 大k刊 列表adapter
 */
public class BigKToAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Half the screen width in pixels, used as the base of every image height.
     */
    private  int imgRealWidth = 0;
    private Context context;
    private List<QiShuBean> datas;

    public BigKToAdapter(Context context, List<QiShuBean> datas) {
        this.context = context;
        this.datas = datas;
        int screenWidth = Utils.getScreenWidth((Activity) context);
        // For example, a 1080 px wide screen gives 540.
        imgRealWidth = screenWidth/2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bigk, parent, false);
        return new RecommendFrgHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecommendFrgHolder) {
            RecommendFrgHolder recommendHolder = (RecommendFrgHolder) holder;
            ViewGroup.LayoutParams layoutParams = recommendHolder.img.getLayoutParams();
            // Only the height is changed: if 60 dp converts to 180 px, a 540 base gives a 720 px
            // tall image.
            layoutParams.height = imgRealWidth+Utils.dip2px(context, 60);
            recommendHolder.img.setLayoutParams(layoutParams);

            final QiShuBean bean = datas.get(position);
            recommendHolder.tvTime.setText(bean.getPeriods_no()+"期");
            Utils.GlideImage(context, bean.getImage_url(), recommendHolder.img);

            recommendHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemActionListener!=null) {
                        // Reports the position captured when the row was bound.
                        onItemActionListener.onItemClickListener(view,position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 2, 5, 8 and so on (every third row) get type 2 and the rest get type 3.
        // onCreateViewHolder ignores the type, so all rows share one layout.
        if ((position+1)%3==0) {
            return 2;
        }

        return 3;
    }

    class RecommendFrgHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.item)
        RelativeLayout item;

        public RecommendFrgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Stays null until set, and clicks are ignored while it is null.
     */
    private  OnItemActionListener onItemActionListener;
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }
}
