/*
 * A RecyclerView adapter with a fixed three rows, all inflated from one layout and bound by
 * ButterKnife in the holder's constructor. Rows 0 and 2 get the launcher icon and row 1 the play
 * icon; no other view in the row is filled. A tap on a row's item container is passed, with that
 * row's position, to the listener set through setOnItemActionListener.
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
import com.telnoren.project.listener.OnItemActionListener;

public class ONEWORLD_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May stay null; taps are then ignored. The field is read at tap time, so the listener can be
     * set after the rows are bound.
     */
    private OnItemActionListener onItemActionListener;

    public ONEWORLD_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view; RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_oneworld_item, parent, false);
        return new RecommendFrgHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates RecommendFrgHolder, so this check passes for every row.
        if (holder instanceof RecommendFrgHolder) {
            // The image is chosen by position alone; because getItemCount returns 3, the positions
            // 0 to 2 cover every row.
            if (position==0){
                ((RecommendFrgHolder) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher));

            }
            else if (position==1){
                ((RecommendFrgHolder) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_bofang));
            }
            else if (position==2){
                ((RecommendFrgHolder) holder).img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher));
            }
            ((RecommendFrgHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at tap time, so a listener set or cleared after binding is honoured.
                    if (onItemActionListener!= null) {
                        // Passes the position captured when this row was bound.
                        onItemActionListener.onItemClickListener(view,position);
                    }
                }
            });
        }
    }
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    @Override
    public int getItemCount() {
        // A fixed count with no backing data.
        return 3;
    }

    class RecommendFrgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.imgBtn)
        ImageView imgBtn;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.textDate)
        TextView textDate;
        @BindView(R.id.item)
        RelativeLayout item;

        public RecommendFrgHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated ViewBinding class; those fields
            // must stay non-private for it to assign them.
            ButterKnife.bind(this, view);
        }
    }
}
