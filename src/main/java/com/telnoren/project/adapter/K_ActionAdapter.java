/*
 * Shows K_ActionBean items in a RecyclerView and lets a tap on the like image send a request for
 * that item. onBindViewHolder fills the title, an overflow line, the remark, the read count and
 * the image. It also makes the row hand the bean's url to Utils.goToWebView and wires the like
 * image to requestZan. requestZan sends a GET through KHttpRequest with the item id and the stored
 * token, calling showCoustDialog and dissmissCoustDialog around the request. On response it raises
 * that bean's read count, sets is_sign_up to 1 and redraws the list.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.K_ActionBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import java.util.LinkedHashMap;
import java.util.List;

public class K_ActionAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * Held by reference. requestZan changes beans in place, so any caller sharing this list sees
     * the new counts.
     */
    private List <K_ActionBean> datas;

    public K_ActionAdapter(Activity context, List <K_ActionBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (context).inflate (R.layout.adapter_k_action, parent, false);
        return new K_ActionHolder (view);
    }

    class K_ActionHolder extends RecyclerView.ViewHolder {

        @BindView (R.id.imgview)
        ImageView imgview;
        @BindView (R.id.imgZan)
        ImageView imgZan;
        @BindView (R.id.tvQiShu)
        TextView tvQiShu;
        @BindView (R.id.tvSign)
        TextView tvSign;
        @BindView (R.id.tvLike)
        TextView tvLike;
        @BindView (R.id.linearItem)
        RelativeLayout linearItem;
        @BindView (R.id.tvSecond)
        TextView tvSecond;

        public K_ActionHolder(View itemView) {
            super (itemView);
            ButterKnife.bind (this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof K_ActionHolder) {
            final K_ActionBean bean = datas.get (position);
            // getTitle must not return null here, because its length is read. A title over 18
            // characters also shows its tail in tvSecond. For a 25-character title, characters 18
            // to 24, seven in all, go there, while tvQiShu still receives the whole title.
            if (bean.getTitle ().length () > 18) {
                ((K_ActionHolder) holder).tvSecond.setVisibility (View.VISIBLE);
                ((K_ActionHolder) holder).tvSecond.setText (bean.getTitle ().substring (18, bean.getTitle ().length ()));
            } else {
                ((K_ActionHolder) holder).tvSecond.setVisibility (View.GONE);
            }

            ((K_ActionHolder) holder).tvQiShu.setText (bean.getTitle ());
            ((K_ActionHolder) holder).tvSign.setText (bean.getRemark ());

            ((K_ActionHolder) holder).tvLike.setText (bean.getRead_num () + " 阅读");
            Utils.GlideHengBannerImage (context, bean.getImage_url (), ((K_ActionHolder) holder).imgview);

            ((K_ActionHolder) holder).linearItem.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                    Utils.goToWebView (context, bean.getUrl (), "k-活动", bean.getTitle (), bean.getRemark ());
                }
            });

            ((K_ActionHolder) holder).imgZan.setTag (position);
            ((K_ActionHolder) holder).imgZan.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                    requestZan ((int) view.getTag ());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return datas.size ();
    }

    private void requestZan(final int pos) {
        final LinkedHashMap <String, Object> map = new LinkedHashMap <> ();
        map.put ("activity_id", datas.get (pos).getId ());
        // An empty string is sent when no token has been stored.
        map.put ("token", SharedPreferencesUtil.getValue ("token", ""));
        final String addActivitySign = "http://api.example:8080/app/platform/interface/activity/addKActivitySign";
        String myUrl = Utils.getMyUrl (addActivitySign, map);
        new KHttpRequest (context, myUrl).execute (new ResultCallback () {
            @Override
            public void onStart() {
                Utils.showCoustDialog (context);
            }

            @Override
            public void onResponse(String response) {
                Log.e ("rst==", response);
                // The body is only logged, so any call to onResponse adds one to the count. For
                // example, 41 becomes 42, and the row shows 42 after the redraw.
                int read_num = datas.get (pos).getRead_num () + 1;
                datas.get (pos).setRead_num (read_num);
                datas.get (pos).setIs_sign_up (1);
                // Redraws every row, not just pos, because the whole list is notified.
                notifyDataSetChanged ();
            }

            @Override
            public void onEnd() {
                // Closes the dialog shown in onStart.
                Utils.dissmissCoustDialog (context);
            }

            @Override
            public void onFailure(String error) {
            }
        }, "GET", "");
    }
}
