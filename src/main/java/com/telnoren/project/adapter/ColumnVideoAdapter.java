/*
 * Lists ColumVideoBean clips with a cover, title, remark, play count and like count, each row
 * holding a JZVideoPlayerStandard player. A play tap sets isPlay on the tapped bean, clears it on
 * every other bean and redraws. getView then shows and starts the player for the flagged row, and
 * other rows show the cover layout instead. Both steps only log while the static
 * ColumnDetailsActivity.change flag is true, leaving the visibility as it was. Each getView call
 * also passes the bean's url, appended to a fixed base address, to the player's setUp.
 */
package com.telnoren.project.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.ColumnDetailsActivity;
import com.telnoren.project.bean.ColumVideoBean;

import java.util.List;

public class ColumnVideoAdapter extends BaseAdapter {

    private Context context;
    private List<ColumVideoBean> datas;

    public ColumnVideoAdapter(Context context, List<ColumVideoBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ColumnVideoHolder holder = null;
        if (convertView == null) {
            holder = new ColumnVideoHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_video_img, null);
            holder.rerelativeLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            holder.surfaceView = (JZVideoPlayerStandard) convertView.findViewById(R.id.surfaceView);
            holder.imgPlay = (ImageView) convertView.findViewById(R.id.imgPlay);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holder.tvPlayNum = (TextView) convertView.findViewById(R.id.tvPlayNum);
            holder.tvLikeNum = (TextView) convertView.findViewById(R.id.tvLikeNum);
            convertView.setTag(holder);
        } else {
            holder = (ColumnVideoHolder) convertView.getTag();
        }

        // The tag gives the click handler the position this row is bound to.
        holder.imgPlay.setTag(i);

        ColumVideoBean bean = datas.get(i);
        // Runs on every bind, so a reused row's player is pointed at the current bean's video.
        holder.surfaceView.setUp("http://api.portal.example:8080/app" + bean.getUrl(),
                1, "");

        // isPlay decides which state the row shows, so after a redraw only the flagged row shows
        // its player.
        if (bean.isPlay()) {
            startPlayViedo(holder);
        } else {
            setPaseVideo(holder);
        }

        Utils.GlideImage(context, bean.getImage_url(), holder.imageView);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getRemark());
        holder.tvPlayNum.setText(bean.getRead_num() + "次播放");
        holder.tvLikeNum.setText(bean.getLike_num() + "");

        holder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                // For example, tapping row 2 of four leaves the flags false, false, true, false.
                for (int j = 0; j < datas.size(); j++) {
                    ColumVideoBean bean = datas.get(j);
                    if (j == pos) {
                        bean.setPlay(true);
                    } else {
                        bean.setPlay(false);
                    }
                }
                // The redraw runs getView again for the visible rows, which starts the chosen one
                // and shows the covers on the rest.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * 播放视频
     */
    private void startPlayViedo(ColumnVideoHolder holder) {

        // While the static flag is true, only a log line is written and the row keeps its current
        // visibility.
        if (ColumnDetailsActivity.change) {
            Log.e("ceshi","1------------------------------>");
        } else {
            Log.e("ceshi","2------------------------------>");
            // Hides the cover layout and shows the player before starting the video.
            holder.rerelativeLayout.setVisibility(View.GONE);
            holder.surfaceView.setVisibility(View.VISIBLE);
            holder.surfaceView.onEvent(101);
            holder.surfaceView.startVideo();
        }
    }

    /**
     * 暂停播放
     */
    private void setPaseVideo(ColumnVideoHolder holder) {
        // Same flag check as startPlayViedo, so neither show nor hide happens while the flag is
        // true.
        if (ColumnDetailsActivity.change) {
            Log.e("ceshi","3------------------------------>");
        } else {
            Log.e("ceshi","4------------------------------>");
            // Swaps back to the cover layout by hiding the player.
            holder.surfaceView.setVisibility(View.GONE);
            holder.rerelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the row's child views in the view tag so a reused row needs no lookups.
     */
    class ColumnVideoHolder {
        /**
         * Layout shown when the row is not playing, swapped with the player.
         */
        public RelativeLayout rerelativeLayout;
        public ImageView imageView;
        public JZVideoPlayerStandard surfaceView;
        public ImageView imgPlay;
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvPlayNum;
        public TextView tvLikeNum;
    }
}
