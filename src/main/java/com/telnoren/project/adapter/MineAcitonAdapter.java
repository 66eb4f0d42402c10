/*
 * Shows a list of MinekBean records in a RecyclerView, each with a square image, a title, a remark
 * and a time, and lets the user open or cancel each one. onBindViewHolder sizes and fills a row
 * and stores its position as a tag on the delete view and the item view. A tap reads that tag back
 * and either opens the record's url through Utils.goToWebView or goes through showCleanDialog to
 * requestCancel. The datas list is shared with the caller, and a successful cancel removes the
 * record from it and redraws the whole list.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.MinekBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import java.util.LinkedHashMap;
import java.util.List;

//我参与的活动
public class MineAcitonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<MinekBean> datas;
    private static final int COLUMNS = 2;//列数
    /**
     * Side length in pixels of the square image and content areas. It is 0 only when the screen is
     * narrower than COLUMNS pixels.
     */
    private int imgRealWidth = 0;


    public MineAcitonAdapter(Activity context, List<MinekBean> datas) {
        this.datas = datas;
        this.context = context;
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // This is integer division of the screen width, so a 1080-pixel display gives 540 and a
        // 1081-pixel one also gives 540.
        imgRealWidth = dm.widthPixels / COLUMNS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_mine_action, parent, false);

        return new MineActionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MineActionHolder) {

            // All binding, including the texts and click listeners, sits inside this check. With a
            // zero width, a row stays as inflated or as it was last bound.
            if (imgRealWidth != 0) {
                final MineActionHolder mineActionHolder = (MineActionHolder) holder;
                ViewGroup.LayoutParams lp = mineActionHolder.imgview.getLayoutParams();
                // Both sides get the same value, so the image and the content block are squares
                // half the screen wide.
                lp.width = lp.height = imgRealWidth;
                mineActionHolder.imgview.setLayoutParams(lp);

                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mineActionHolder.linearContent.getLayoutParams();
                lp1.height = lp1.width = imgRealWidth;
                mineActionHolder.linearContent.setLayoutParams(lp1);

                // Positions go into tags so that the listeners below read the row's position when
                // clicked rather than capturing it when bound.
                mineActionHolder.tvDelete.setTag(position);
                mineActionHolder.linearItem.setTag(position);

                MinekBean bean = datas.get(position);
                Utils.GlideImage(context, bean.image_url, mineActionHolder.imgview);
                mineActionHolder.tvTitle.setText(bean.title);
                mineActionHolder.tvRemark.setText(bean.remark);
                mineActionHolder.tvDate.setText(bean.activity_time);

                mineActionHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        showCleanDialog(position);
                    }
                });

                mineActionHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        Utils.goToWebView(context, datas.get(position).url, "K活动", datas.get(position).title, datas.get(position).remark);
                    }
                });

            }

        }
    }

    /**
     * Builds a dialog from dialog_show_error with its cancel button made visible. The dialog
     * ignores back presses and outside touches, so only its two buttons close it.
     */
    private void showCleanDialog(final int position) {

        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();

        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_error, null);
        mAlertDialog.setView(view);

        TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        tvMsg.setText("确定要取消活动吗?");

        Button btConfirm = (Button) view.findViewById(R.id.btConfirm);
        btConfirm.setText("确定");

        Button btCancel = (Button) view.findViewById(R.id.btCancel);
        btCancel.setVisibility(View.VISIBLE);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();

                // The id is read from datas when confirm is pressed, using the position fixed when
                // the dialog was opened.
                requestCancel(datas.get(position).id, position);
            }
        });

        mAlertDialog.show();
    }

    private void requestCancel(String id, final int position) {
        // The row is removed by its item: an earlier cancel may have moved it by the time the reply comes
        final MinekBean bean = datas.get(position);

        // LinkedHashMap keeps the parameters in insertion order (id, token, type) for
        // Utils.getMyUrl. The token falls back to an empty string when none is stored.
        LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("id", id);

        map.put("token", SharedPreferencesUtil.getValue("token", ""));
        map.put("type", "0");

        String URL = Utils.getMyUrl("http://api.service.example:8080/app/platform/interface/activity/cancelActivity", map);
        new KHttpRequest(context, URL).execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {

                // notifyDataSetChanged rebinds every row, which renews the position tags after the
                // removal shifts later items.
                datas.remove(bean);

                notifyDataSetChanged();


            }

            // On failure nothing changes: the row stays in the list and no message is shown.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "GET", "");
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MineActionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgview)
        ImageView imgview;
        @BindView(R.id.linearContent)
        LinearLayout linearContent;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.linearItem)
        LinearLayout linearItem;

        public MineActionHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // MineAcitonAdapter$MineActionHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
