/*
 * Shows search results as a ListView of cn.jzvd video players, where the row whose bean is marked
 * as playing starts playback and the other rows show a play overlay. Tapping a row's play text
 * marks that bean as playing and every other bean as not, then refreshes the list so getView
 * applies the new state. While SearchResultActivity.change is true, both the start and the pause
 * steps only log and leave the views as they are.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.telnoren.project.R;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.bean.VideoListBean;

import java.util.List;

public class SearchResultVideoAdapter extends BaseAdapter {
    private Activity context;
    /**
     * Each bean's play flag is the only record of which row plays; the click handler updates it in
     * place.
     */
    private List<VideoListBean> datas;

    public SearchResultVideoAdapter(Activity context, List<VideoListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int positon, View convertView, ViewGroup parent) {
        SearchResultHolder holder = null;
        // Inflates and caches the player, overlay and play text only when there is no recycled
        // view to reuse.
        if (convertView == null) {
            holder = new SearchResultHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_search_result_video_item, null);
            holder.surfaceView = (JZVideoPlayerStandard) convertView.findViewById(R.id.surfaceView);
            holder.linearPlay = (LinearLayout) convertView.findViewById(R.id.linearPlay);
            holder.tvPlay = (TextView) convertView.findViewById(R.id.tvPlay);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultHolder) convertView.getTag();
        }

        // The tag carries this row's current position for the click handler; it is reset on each
        // bind because a recycled row moves to new positions.
        holder.tvPlay.setTag(positon);


        // The player is bound to this row's URL on every call, so a recycled row does not keep
        // another item's video.
        holder.surfaceView.setUp(datas.get(positon).getVideoUrl(), 1, "");
        if(datas.get(positon).isPlay()) {
            startPlayViedo(holder);
        }else {
            setPaseVideo(holder);
        }

        // Only the tapped item is marked as playing
        holder.tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag was stored as an Integer, so the cast unboxes it back to the row index.
                int tag = (int)view.getTag();
                // Example: tapping the row at position 2 of 4 sets beans 0, 1 and 3 to false and
                // bean 2 to true.
                for (int i = 0 ; i < datas.size();i++){
                    VideoListBean videoBean = datas.get(i);
                    if (i == tag){
                        videoBean.setPlay(true);
                    }else {
                        videoBean.setPlay(false);
                    }

                }
                // Triggers getView again for the visible rows, which starts the marked row and
                // pauses the rest.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private void startPlayViedo(SearchResultHolder holder) {
        // The static flag is read on each bind, so its value at that moment decides whether views
        // are touched.
        if (SearchResultActivity.change) {
            Log.e("ceshi", "1------------------------------>");
        } else {
            Log.e("ceshi", "2------------------------------>");
            // The overlay is hidden and the player shown before playback starts.
            holder.linearPlay.setVisibility(View.GONE);
            holder.surfaceView.setVisibility(View.VISIBLE);
            holder.surfaceView.onEvent(101);
            holder.surfaceView.startVideo();
        }
    }
    private void setPaseVideo(SearchResultHolder holder) {
        if (SearchResultActivity.change) {
            Log.e("ceshi", "3------------------------------>");
        } else {
            Log.e("ceshi", "4------------------------------>");
            // The player is hidden and the play overlay shown; nothing here stops a player that is
            // already running.
            holder.surfaceView.setVisibility(View.GONE);
            holder.linearPlay.setVisibility(View.VISIBLE);
        }
    }

    private class SearchResultHolder {
        public JZVideoPlayerStandard surfaceView;
        public LinearLayout linearPlay;
        public TextView tvPlay;
    }
}
