/*
 * A RecyclerView adapter over a list of HomeColumnBean. Each row shows the menu name, the title
 * and an image loaded by URL through Utils.GlideImage. A tap on the row container passes that
 * row's position to an optional listener. The row count follows the list size, and the list is
 * held by reference, so the caller must notify the adapter after changing it.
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
import com.telnoren.project.bean.HomeColumnBean;
import com.telnoren.project.listener.OnItemActionListener;

import java.util.List;

public class RecommendFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Read on every bind and count; the adapter keeps no copy of it.
     */
    private List<HomeColumnBean> datas;
    /**
     * May remain null; taps are then ignored.
     */
    private OnItemActionListener onItemActionListener;

    public RecommendFrgAdapter(Context context, List<HomeColumnBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Attaching with the parent and false gives RecyclerView layout params without adding the
        // view to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_recommendfrg_item, parent, false);
        return new RecommendFrgHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecommendFrgHolder) {
            // Every holder is a RecommendFrgHolder, so the instanceof check always passes and
            // every row is bound from the list.
            HomeColumnBean bean = datas.get(position);
            ((RecommendFrgHolder) holder).text.setText(bean.getMenu_name());
            ((RecommendFrgHolder) holder).tvSign.setText(bean.getTitle());
            Utils.GlideImage(context, bean.getImage_url(), ((RecommendFrgHolder) holder).img);
            ((RecommendFrgHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemActionListener != null) {
                        // Reports the position captured at bind time.
                        onItemActionListener.onItemClickListener(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows, so onBindViewHolder never indexes into it.
        return datas.size();
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    class RecommendFrgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvSign)
        TextView tvSign;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.item)
        RelativeLayout item;

        public RecommendFrgHolder(View view) {
            super(view);
            // ButterKnife fills the annotated fields through the generated ViewBinding; the fields
            // must not be private.
            ButterKnife.bind(this, view);
        }
    }
}
