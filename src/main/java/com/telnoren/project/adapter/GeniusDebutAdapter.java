/*
 * Shows a list of QiShuBean items in a RecyclerView, with one inflated row per item.
 * onCreateViewHolder inflates the row and wraps it in a GeniusDebutHolder, whose constructor binds
 * its four views through ButterKnife. onBindViewHolder then fills those views from the bean at
 * that position and forwards row clicks to the listener given to setOnItemActionListener. The list
 * is held by reference, and its size drives getItemCount.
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

public class GeniusDebutAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {

    private Context context;
    private List <QiShuBean> datas;
    /**
     * Optional: it stays null until set, and row clicks do nothing while it is null.
     */
    private OnItemActionListener onItemActionListener;

    public GeniusDebutAdapter(Context context, List <QiShuBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it to the parent here.
        View view = LayoutInflater.from (context).inflate (R.layout.adapter_genius_item, parent, false);
        return new GeniusDebutHolder (view);
    }

    class GeniusDebutHolder extends RecyclerView.ViewHolder {

        @BindView (R.id.img)
        ImageView img;
        @BindView (R.id.tvTime)
        TextView tvTime;
        @BindView (R.id.tvContent)
        TextView tvContent;
        @BindView (R.id.item)
        RelativeLayout item;

        public GeniusDebutHolder(View itemView) {
            super (itemView);
            // Binding fails at construction if the inflated layout lacks any of the four ids.
            ButterKnife.bind (this, itemView);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GeniusDebutHolder) {
            QiShuBean bean = datas.get (position);
            Utils.GlideHengBannerImage (context, bean.getImage_url (), ((GeniusDebutHolder) holder).img);
            ((GeniusDebutHolder) holder).tvTime.setText (bean.getTitle ());
            ((GeniusDebutHolder) holder).tvContent.setText (bean.getTdesc ());

            ((GeniusDebutHolder) holder).item.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                    if (onItemActionListener != null) {
                        // Reports the position captured when this row was bound; it is not read
                        // again at click time.
                        onItemActionListener.onItemClickListener (view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size ();
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }
}
