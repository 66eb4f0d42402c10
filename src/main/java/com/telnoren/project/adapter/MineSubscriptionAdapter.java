/*
 * Supplies a RecyclerView with a fixed number of rows inflated from adapter_mine_subscription.
 * Binding checks the holder type but sets nothing, so each row shows the layout exactly as
 * inflated. The context is used only for inflation.
 */
package com.telnoren.project.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.R;

public class MineSubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    public MineSubscriptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot set to false applies the RecyclerView's
        // layout params without adding the view. The RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_mine_subscription, parent, false);

        return new MineSbubscriptionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MineSbubscriptionHolder) {

        }
    }


    @Override
    public int getItemCount() {
        // The count is a constant tied to no data, so seven rows always show.
        return 7;
    }


    class MineSbubscriptionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgPlay)
        ImageView imgPlay;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.imgXin)
        ImageView imgXin;
        @BindView(R.id.tvXin)
        TextView tvXin;

        public MineSbubscriptionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
