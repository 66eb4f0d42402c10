/*
 * Builds ListView rows from a list of VideoBean, showing the title, description, play count,
 * category name, a banner image and a VIP badge. getView reuses recycled rows through a holder
 * kept in the view tag, then binds the bean at that position and attaches a fresh click handler.
 * The click handler reads the VIP flag from shared preferences when the tap happens, so a change
 * in VIP status takes effect without rebuilding the adapter. The handler then starts the next
 * screen on the stored Activity.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.AddVIPActivity;
import com.telnoren.project.activity.VideoDetailActivity;
import com.telnoren.project.bean.VideoBean;

import java.util.List;

/**
 * List adapter for video rows. A tap opens VideoDetailActivity with the row id, or AddVIPActivity
 * when a non-VIP user taps a VIP-only row.
 */
public class MyVideoListAdapter extends BaseAdapter {
    /**
     * An Activity rather than a plain Context, because the click handler calls startActivity on it
     * and hands it to Utils.setAnim.
     */
    private Activity context;
    /**
     * Held by reference; every count and bind reads this list, so the caller must call
     * notifyDataSetChanged after changing it.
     */
    private List<VideoBean> datas;
    private String ifVip;

    public MyVideoListAdapter(Activity context, List<VideoBean> datas) {
        this.context = context;
        this.datas = datas;
        // Read once at construction, with a default of 0, and turned into text; for example, a
        // stored 1 becomes "1".
        ifVip = String.valueOf((int) SharedPreferencesUtil.getValue("ISVIP", 0));
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, so getView is never called.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id changes whenever items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(final int positon, View convertView, ViewGroup parent) {
        SearchResultHolder holder = null;
        // A row is inflated only when there is no recycled view to reuse, so findViewById runs
        // once per row view and later binds only read the cached holder.
        if (convertView == null) {
            holder = new SearchResultHolder();
            // With a null parent, the root layout_* attributes of the row layout are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_video_list, null);
            holder.rerelativeLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            holder.imgLike = (ImageView) convertView.findViewById(R.id.imgLike);
            holder.imgVip = (ImageView) convertView.findViewById(R.id.imgVip);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holder.linearVideoZan = (LinearLayout) convertView.findViewById(R.id.linearVideoZan);
            holder.tvPlayNum = (TextView) convertView.findViewById(R.id.tvPlayNum);
            holder.tvTypeName = (TextView) convertView.findViewById(R.id.tvTypeName);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultHolder) convertView.getTag();
        }
        // Every field and listener is set again on each bind, because a recycled row still carries
        // the state of the item it showed before.
        final VideoBean bean = datas.get(positon);
        // An is_vip of 0 hides the badge and any other value shows it; both branches set
        // visibility so a reused row never keeps the old badge.
        if (bean.getIs_vip() == 0) {
            holder.imgVip.setVisibility(View.GONE);
        } else {
            holder.imgVip.setVisibility(View.VISIBLE);
        }
        holder.tvTitle.setText(bean.getTname());
        holder.tvContent.setText(bean.getTdesc());
        // The play count has a fixed suffix appended; for example, a read_num of 12 shows as
        // "12次播放".
        holder.tvPlayNum.setText(bean.getRead_num() + "次播放");
        holder.tvTypeName.setText(bean.getMenu_name());
        Utils.GlideHengBannerImage(context, bean.getImage_url(), holder.imageView);

        // VIP users open everything; others are sent to the VIP page for VIP-only items
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read again at tap time, so a user who became VIP after the list was built goes
                // straight to the detail page.
                int isVip = (int) SharedPreferencesUtil.getValue("ISVIP", 0);
                Log.e("ImgFragment", "isVip：" + isVip);
                // Example: a stored flag of 1 opens VideoDetailActivity for any row; with 0, a row
                // whose is_vip is 1 opens AddVIPActivity and any other row opens the detail page.
                if (isVip == 1) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    // The item id travels under the extra key "id", taken from the list at tap
                    // time using the captured position.
                    intent.putExtra("id", datas.get(positon).getId());
                    context.startActivity(intent);
                    Utils.setAnim(context);
                } else {
                    if (datas.get(positon).getIs_vip() == 1) {
                        Intent intent = new Intent(context, AddVIPActivity.class);
                        context.startActivity(intent);
                        Utils.setAnim(context);
                    } else {
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("id", datas.get(positon).getId());
                        context.startActivity(intent);
                        Utils.setAnim(context);
                    }

                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    private class SearchResultHolder {
        public RelativeLayout rerelativeLayout;
        public ImageView imageView;
        public ImageView imgLike;
        public ImageView imgVip;
        public TextView tvTitle;
        public TextView tvContent;
        public LinearLayout linearVideoZan;
        public TextView tvPlayNum;
        public TextView tvTypeName;
    }
}
