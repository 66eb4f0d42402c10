/*
 * Shows a paged list of videos from the server's myLookVideoList endpoint in a pull-to-refresh
 * list, using a token kept in shared preferences. initView wires the back button, sets up the
 * adapter over datas, requests the first page and registers the refresh listener. requestDatas
 * sends page_no from currentPage, and on a non-empty result it appends to datas and advances the
 * page. Pulling down resets to page 1 and clears the list, while pulling up requests the next
 * page. Orientation changes set JZUtils.isChange and switch the status bar tint.
 */
package com.telnoren.project.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZUtils;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.MyVideoListAdapter;
import com.telnoren.project.bean.VideoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchHistoryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.pull_icon)
    ImageView pullIcon;
    @BindView(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.pullup_icon)
    ImageView pullupIcon;
    @BindView(R.id.loading_icon)
    ImageView loadingIcon;
    @BindView(R.id.loadstate_tv)
    TextView loadstateTv;
    @BindView(R.id.loadstate_iv)
    ImageView loadstateIv;
    @BindView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    /**
     * Shares datas with the response handler and the refresh listener, which append to it and
     * clear it.
     */
    private MyVideoListAdapter adapter;
    private List<VideoBean> datas;
    /**
     * Next page number, starting at 1; a pull-down refresh resets it.
     */
    private int currentPage = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_history);
        ButterKnife.bind(this);
        context = this;
        initView();
    }

    private void initView() {
        imgLeft.setOnClickListener(this);
        tvTitle.setBackgroundResource(R.drawable.icon_guankanlishi);
        tvTitle.setText("");
        // Static flag shared with the video player code; it starts false here, and
        // onConfigurationChanged sets it true in landscape.
        JZUtils.isChange=false;
        datas = new ArrayList<>();
        adapter = new MyVideoListAdapter(this, datas);
        // Height is measured once with the empty adapter and again after each page is added.
        Utils.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
        // The first load passes null because no pull gesture is in progress, so there is nothing
        // to finish afterwards.
        requestDatas(null);
        refreshView.setOnRefreshListener(new WatchHistoryFragListener());
    }

    /**
     * Landscape makes the status bar transparent and sets isChange; portrait restores the top_red
     * tint. Any exception thrown here is caught and dropped.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            //翻转屏幕后的回调   
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                JZUtils.isChange=true;
                tintManager.setStatusBarTintResource(R.color.transparent);
            } else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                tintManager.setStatusBarTintResource(R.color.top_red);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * A GET request with its parameters in the URL; for example, page 3 gives
     * page_size=10&page_no=3&token= followed by the stored token, or by nothing if no token is
     * stored.
     */
    private void requestDatas(PullToRefreshLayout pullToRefreshLayout) {
        String url = "http://api.videoapp.example:8080/app/platform/interface/video/myLookVideoList?page_size=10&page_no=" + currentPage + "&token=" + SharedPreferencesUtil.getValue("token", "");

        KHttpRequest request = new KHttpRequest(this, url);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Ends the load-more state of the layout that triggered the request, if there is
                // one.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject jsondata = new JSONObject(response);
                    JSONObject data = jsondata.optJSONObject("data");
                    JSONArray array = data.optJSONArray("list");
                    List<VideoBean> videoList = JSON.parseArray(array.toString(), VideoBean.class);
                    // Only a non-empty page advances currentPage and refreshes the view; an empty
                    // one leaves the page number unchanged, so the next pull-up asks for the same
                    // page again.
                    if (videoList.size() > 0) {
                        currentPage++;
                        datas.addAll(videoList);
                        Utils.setListViewHeight(listView, adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, "GET", "");

    }

    /**
     * The annotation marks this handler as needing API 17; the back image is the only view it
     * handles.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgLeft:
                // finish is followed by finishAnim from the project's Utils.
                finish();
                Utils.finishAnim(this);
                break;
        }
    }

    /**
     * An inner class, so it can reset currentPage and datas on the activity.
     */
    class WatchHistoryFragListener implements PullToRefreshLayout.OnRefreshListener {
        /**
         * Clearing and notifying before the request removes the old rows at once; the response
         * then fills page 1.
         */
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            currentPage = 1;
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout);
        }

        /**
         * Asks for currentPage as it stands, which the previous non-empty response already
         * advanced.
         */
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            requestDatas(pullToRefreshLayout);
        }
    }
}
