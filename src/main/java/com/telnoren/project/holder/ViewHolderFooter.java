/*
 * RecyclerView holder for a load-more footer row. It looks up the progress bar and arrow text
 * once, in the constructor, so later binding code reaches them through its final fields.
 */
package com.telnoren.project.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnoren.project.R;

/**
 * RecyclerView 底部加载更多
 */
public class ViewHolderFooter extends RecyclerView.ViewHolder {

    public final View view;
    public final ProgressBar foot_progressBar;
    public final TextView foot_arrowTextview;

    public ViewHolderFooter(View view) {
        super(view);
        this.view = view;
        foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
        foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
    }

}
