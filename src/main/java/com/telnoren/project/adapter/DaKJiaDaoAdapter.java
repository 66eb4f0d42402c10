/*
 * Shows a list of QiShuBean items in a RecyclerView, each row with a banner image, a title and a
 * description. Taps on a row are forwarded to an optional OnItemActionListener. Rows come from
 * adapter_genius_item and are bound through GeniusDebutHolder using ButterKnife.
 */
package com.telnoren.project.adapter;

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

//大咖接道
public class DaKJiaDaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<QiShuBean> datas;
    private Context context;
    /**
     * Optional and set through setOnItemActionListener; taps are ignored while it is null.
     */
    private OnItemActionListener onItemActionListener;

    public DaKJiaDaoAdapter(Context context, List<QiShuBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_genius_item, viewGroup, false);
        GeniusDebutHolder holder = new GeniusDebutHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof GeniusDebutHolder) {
            final QiShuBean bean = datas.get(i);

            // The title goes into tvTime and tdesc goes into tvContent.
            Utils.GlideHengBannerImage(context, bean.getImage_url(), ((GeniusDebutHolder) viewHolder).img);
            ((GeniusDebutHolder) viewHolder).tvTime.setText(bean.getTitle());
            ((GeniusDebutHolder) viewHolder).tvContent.setText(bean.getTdesc());
            ((GeniusDebutHolder) viewHolder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemActionListener != null) {
                        // i is the position captured when this row was bound; it does not change
                        // if items move without a rebind.
                        onItemActionListener.onItemClickListener(v, i);
                    }
                }
            });
        }
    }

    /**
     * Can be called before or after the list is shown, because the click handler reads this field
     * at tap time.
     */
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class GeniusDebutHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.item)
        RelativeLayout item;

        public GeniusDebutHolder(View view) {
            super(view);
            // Binding happens once per holder, so onBindViewHolder only has to set content.
            ButterKnife.bind(this, view);

        }

    }
}
