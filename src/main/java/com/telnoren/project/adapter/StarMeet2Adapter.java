/*
 * Feeds a RecyclerView with one card per QiShuBean, showing its image, title and tdesc, and passes
 * taps on a card to an optional OnItemActionListener together with the card's position. The image
 * height is half the screen width, computed once in the constructor, plus 60dp. StarMeet2Holder
 * gets its views through ButterKnife.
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

public class StarMeet2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int imgRealWidth=0;
    private Context context;
    private List<QiShuBean>  datas;
    private OnItemActionListener onItemActionListener;

    public StarMeet2Adapter(Context context, List<QiShuBean> datas) {
        this.context=context;
        this.datas=datas;

        // The cast requires an Activity as context, otherwise construction throws
        // ClassCastException; on a 1080-pixel-wide screen this gives 540.
        imgRealWidth= Utils.getScreenWidth((Activity) context)/2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_meet,parent,false);
        return new StarMeet2Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof  StarMeet2Holder){
            final StarMeet2Holder starHolder=(StarMeet2Holder) holder;

            ViewGroup.LayoutParams layoutParams=starHolder.img.getLayoutParams();

            // Only the height changes, and the width stays as the layout sets it; e.g. with
            // imgRealWidth 540 the height becomes 540 plus 60dp converted to pixels.
            layoutParams.height=imgRealWidth+Utils.dip2px(context,60);

            starHolder.img.setLayoutParams(layoutParams);


            QiShuBean bean=datas.get(position);
            starHolder.tvName.setText(bean.getTitle());
            starHolder.tvTime.setText(bean.getTdesc());

            Utils.GlideShuBannerImage(context,bean.getImage_url(),starHolder.img);

            // A new listener is set on every bind. It reports the position captured at bind time
            // and reads the listener field when tapped, so a listener set after binding still
            // receives taps.
            starHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemActionListener!=null){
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

    /**
     * Passing null stops click delivery, since onClick checks for null.
     */
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    class StarMeet2Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.item)
        RelativeLayout item;

        public StarMeet2Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
