/*
 * Shows a list of video rows, each with a banner cover image and a JZ video player, driven by the
 * play flag on each VideoBean. getView starts a bean the first time it is drawn while marked as
 * playing. Before that it either counts the view through requestAddVideo or opens the VIP dialog
 * for a paid video. Other rows return to their cover through setPaseVideo. The player's delete
 * callback clears both the flag and started, so the same bean can go through counting and playback
 * again. Tapping the cover opens the detail screen for that video.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.MyColorChangeListener;

import com.telnoren.project.LoginActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.AddVIPActivity;
import com.telnoren.project.activity.VideoDetailActivity;
import com.telnoren.project.bean.VideoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import java.util.LinkedHashMap;
import java.util.List;

public class MyVideoAdapter3 extends BaseAdapter{
    private Activity context;
    private List<VideoBean> datas;
    // The video whose play this list has started, so a redraw does not count or start it again
    private VideoBean started;
    private TintManagerListener tintManagerListener;
    /**
     * The stored ISVIP flag as a decimal string, read once at construction; only "1" lets paid
     * videos play.
     */
    private String ifVip;
    public MyVideoAdapter3(Activity context, List<VideoBean> datas){
        this.context=context;
        // datas is held by reference, and its beans' play flags are changed in place by the delete
        // callback.
        this.datas=datas;
        ifVip=String.valueOf((int)SharedPreferencesUtil.getValue("ISVIP",0));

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
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
                // The holder caches the views found in a freshly inflated row and is stored as its
                // tag, so recycled rows skip the lookups.
                final  SearchResultHolder holder;
                if (convertView==null) {
                    holder=new SearchResultHolder();
                    convertView= LayoutInflater.from(context).inflate(R.layout.adapter_my_video3,null);
                    holder.rerelativeLayout=convertView.findViewById(R.id.relativeLayout);
                    holder.imageView=convertView.findViewById(R.id.imageview);
                    holder.surfaceView=convertView.findViewById(R.id.surfaceView);
                    holder.imgPlay=convertView.findViewById(R.id.imgPlay);
                    convertView.setTag(holder);
                }else{
                    holder=(SearchResultHolder)convertView.getTag();
                }
        holder.imgPlay.setTag(i);
        final VideoBean bean = datas.get(i);
        // A URL starting with "http" is played as given; otherwise the player gets the
        // low-definition path appended to the server's base address.
        if (bean.getUrl().startsWith("http")) {
                holder.surfaceView.setUp(bean.getUrl(), 1, "");
            }else{
                holder.surfaceView.setUp("http://api.video.example:8080/app"+bean.getLdfile_url(), 1, "");
            }
                // The cover is loaded with the banner image loader.
                Utils.GlideBannerImage(context, bean.getImage_url(), holder.imageView);
                // Play starts only on the first draw of a bean marked as playing; started keeps
                // later redraws from counting or starting it again. A free video (is_vip 0) is
                // counted and then played, while a paid one needs ifVip "1", otherwise the VIP
                // dialog opens.
                if (bean.isPlay() && bean != started){
                    //点击状态
                    started = bean;
                    if (!Utils.notToken()) {
                            if (bean.getIs_vip() == 0) {
                                //免费
                                requestAddVideo(holder, bean);
                            } else {
                                //收费
                                if (TextUtils.isEmpty(ifVip)) {
                                    //没有vip
                                    showVipDialog();
                                } else if (ifVip.equals("1")) {
                                    //有vip
                                    if (Utils.notToken()) {
                                      startPlayViedo(holder, bean);
                                    }else{
                                        requestAddVideo(holder, bean);
                                    }
                                } else {
                                    //没有vip
                                    showVipDialog();
                                }
                            }
                    }else{
                        // When notToken() reports true, LoginActivity opens. started stays set, so
                        // redraws do not retry for this bean.
                        Utils.animStartActivity(context, LoginActivity.class);
                    }
                }else if (!bean.isPlay()){
                    setPaseVideo(holder);
                }
        // The player carries the row position so the delete callback can find its bean.
        holder.surfaceView.setTag(i);

        // Opens VideoDetailActivity with the bean's id as the "id" extra, then applies
        // Utils.setAnim.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VideoDetailActivity.class);
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
                Utils.setAnim(context);
            }
        });
        // Forwards the player's color callback to the tint listener if one is set; the transparent
        // callback does nothing.
        holder.surfaceView.setMyColorChangeListener(new MyColorChangeListener() {
            @Override
            public void setMyColor() {
                if (tintManagerListener!=null){
                    tintManagerListener.setTintColor();
                }
            }
            @Override
            public void setMyColorTouMing() {

            }
        });
        holder.surfaceView.setDeleteVideoListener(new JZVideoPlayerStandard.DeleteVideoListener() {
            @Override
            public void deleteVideo(View v) {
                // Clears the bean's play flag and started together, pauses the shared media player
                // and redraws. If this bean is marked as playing again, it is counted and started
                // afresh.
                int pos=(int)v.getTag();
                datas.get(pos).setPlay(false);
                started = null;
                JZMediaManager.instance().mediaPlayer.pause();
                notifyDataSetChanged();

            }
        });
        return convertView;
    }
    //没有VIP弹窗
    private void showVipDialog() {
        // Back presses and outside taps are blocked, so only the two buttons close the dialog.
        final   AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_vip, null);
        mAlertDialog.setView(view);
        TextView tvCancel = view.findViewById(R.id.cancel);
        TextView tvConfirm = view.findViewById(R.id.comfirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Confirm routes to LoginActivity when notToken() is true and to AddVIPActivity
               // otherwise, then dismisses the dialog.
               if (Utils.notToken()) {
                   Utils.animStartActivity(context, LoginActivity.class);
               }else{
                   Utils.animStartActivity(context, AddVIPActivity.class);
               }
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }
    public interface TintManagerListener{
        void setTintColor();
    }
    /**
     * Holds a single listener; each call replaces the last.
     */
    public void setTintManagerListener(TintManagerListener tintManagerListener) {
        this.tintManagerListener = tintManagerListener;
    }
    private class SearchResultHolder {
        public RelativeLayout rerelativeLayout;
        public ImageView imageView;
        public JZVideoPlayerStandard surfaceView;
        public ImageView imgPlay;

    }
    //播放视频累加接口
    private void requestAddVideo(final SearchResultHolder holder, final VideoBean bean){
        // The bean id and the stored token are sent as GET query parameters, with a loading dialog
        // shown from onStart to onEnd.
        LinkedHashMap<String, Object> mapAdd = new LinkedHashMap<>();
        mapAdd.put("id", bean.getId());
        mapAdd.put("token", SharedPreferencesUtil.getValue("token",""));
        String UrlAddImage = Utils.getMyUrl("http://api.video.example:8080/app/platform/interface/video/addVideoLook", mapAdd);
        KHttpRequest request = new KHttpRequest(context, UrlAddImage);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }
            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }
            // A failed request is ignored, so the video is not started.
            @Override
            public void onFailure(String msg) {
            }
            @Override
            public void onResponse(String response) {
                // Playback waits for the server's answer and uses the holder captured when the row
                // was bound.
                startPlayViedo(holder, bean);
            }
        }, "GET", "");

    }
    private void startPlayViedo(SearchResultHolder holder, VideoBean bean) {
        // Only logs while JZUtils.isChange is set. Otherwise it resets the seek position to zero
        // so playback begins at the start.
        if (!JZUtils.isChange) {
            Log.e("ceshi","2------------->");
            JZUtils.seekTime = 0;
            // A missing quality URL falls back to the low-definition one, so an empty od URL with
            // ld "a.mp4" sets od to "a.mp4".
            if (TextUtils.isEmpty(bean.getFdfile_url())) {
                holder.surfaceView.setFdfile_url(bean.getLdfile_url());
            } else {
                holder.surfaceView.setFdfile_url(bean.getFdfile_url());
            }
            if (TextUtils.isEmpty(bean.getHdfile_url())) {
                holder.surfaceView.setHdfile_url(bean.getLdfile_url());
            } else {
                holder.surfaceView.setHdfile_url(bean.getHdfile_url());
            }
            holder.surfaceView.setLdfile_url(bean.getLdfile_url());
            if (TextUtils.isEmpty(bean.getOdfile_url())) {
                holder.surfaceView.setOdfile_url(bean.getLdfile_url());
            } else {
                holder.surfaceView.setOdfile_url(bean.getOdfile_url());
            }
            if (TextUtils.isEmpty(bean.getSdfile_url())) {
                holder.surfaceView.setSdfile_url(bean.getLdfile_url());
            } else {
                holder.surfaceView.setSdfile_url(bean.getSdfile_url());
            }
            // The cover is hidden and the player shown before the video starts.
            holder.rerelativeLayout.setVisibility(View.GONE);
            holder.surfaceView.setVisibility(View.VISIBLE);
            holder.surfaceView.onEvent(101);
            holder.surfaceView.startVideo();
        }else {
            Log.e("ceshi","1------------->");
        }
    }
    private void setPaseVideo(SearchResultHolder holder){
        // Unless JZUtils.isChange is set, hides the player and shows the cover block; otherwise
        // the row is left unchanged.
        if (!JZUtils.isChange) {
            Log.e("ceshi","6------------->");
            holder.surfaceView.setVisibility(View.GONE);
            holder.rerelativeLayout.setVisibility(View.VISIBLE);
        }else{
            Log.e("ceshi","7------------->");
        }
    }

}
