/*
 * Lays out a watch-history grid of square picture tiles. The constructor takes half of the width
 * Utils.getScreenWidth reports for the context, which must be an Activity for the cast to succeed.
 * onCreateViewHolder inflates each row and binds its views through WathchHistoryHolder.
 * onBindViewHolder then resizes the picture and its content block to that half width on both
 * sides. No item data is bound.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;

/**
 * 观看历史
 */

public class WatchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int imgRealWidth = 0;

    public WatchHistoryAdapter(Context context) {
        this.context = context;
        // Integer halving: a reported 1080 gives 540, and 1081 also gives 540. A width below 2
        // gives 0, which makes every bind skip the resizing.
        imgRealWidth = Utils.getScreenWidth((Activity) context) / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View recordView = LayoutInflater.from(context).inflate(R.layout.adapter_watch_history, parent, false);
        return new WathchHistoryHolder(recordView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WathchHistoryHolder) {
            if (imgRealWidth != 0) {
                WathchHistoryHolder mholder = (WathchHistoryHolder) holder;
                ViewGroup.LayoutParams layoutParams1 = mholder.imgview.getLayoutParams();
                layoutParams1.width = layoutParams1.height = imgRealWidth;
                mholder.imgview.setLayoutParams(layoutParams1);

                // This cast needs linearContent's parent in the inflated layout to be a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mholder.linearContent.getLayoutParams();
                layoutParams2.width = layoutParams2.height = imgRealWidth;
                mholder.linearContent.setLayoutParams(layoutParams2);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports a fixed seven rows, with no backing data.
        return 7;
    }

    class WathchHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgview)
        ImageView imgview;
        @BindView(R.id.linearContent)
        LinearLayout linearContent;

        public WathchHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
