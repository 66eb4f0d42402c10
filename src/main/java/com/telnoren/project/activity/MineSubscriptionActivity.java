/*
 * Shows the user's subscribed videos in a pull-to-refresh list, fetched ten per page. initView
 * attaches MyVideoAdapter to datas, starts the first request with no refresh layout and registers
 * MineSubListener for pull gestures. requestDatas builds its URL from currentPage and, when a page
 * has items, appends them and moves currentPage on. A refresh resets the page to 1 and empties the
 * list before asking again, while load-more fetches whatever page currentPage names. onPause
 * pauses the media player held by JZMediaManager.
 */
package com.telnoren.project.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.MyVideoAdapter;
import com.telnoren.project.bean.VideoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频
 */
public class MineSubscriptionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.linearImg)
    LinearLayout linearImg;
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
    @BindView(R.id.listView)
    ListView listView;
    private MyVideoAdapter adapter;
    private List<VideoBean> datas;
    /**
     * Number of the next page to request; it starts at 1 and moves on by one after each non-empty
     * page, so after two pages with results it is 3.
     */
    private int currentPage = 1;
    /**
     * Rewritten on every request from the current page number.
     */
    private String url;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);
        context = this;
        initView();
        setListener();

    }


    private void initView() {
        imgLeft.setOnClickListener(this);
        tvTitle.setText("我的订阅");
        datas = new ArrayList<>();
        adapter = new MyVideoAdapter(this, datas);
        Utils.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);
        // Passing null marks the first load, which has no pull gesture whose animation needs
        // finishing.
        requestDatas(null);
        refreshView.setOnRefreshListener(new MineSubListener());
    }


    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout) {
        // Ten items per page; page_no is the current value of currentPage, keyword is empty and
        // the stored token is appended.
        url = "http://api.service-host.example:8080/telnoren/platform/interface/video/mySubscribeVideoList?page_size=10&page_no=" + currentPage + "&keyword=" + "" + "&token=" + SharedPreferencesUtil.getValue("token", "");
        KHttpRequest kHttpRequest = new KHttpRequest(context, url);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // The null check skips the finish call on the first load, which was not started by
                // a gesture.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onResponse(String responseData) {
                try {
                    // Logs the raw response at error level under the tag requestDatas.
                    Log.e("requestDatas", responseData);
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject jsonObject = new JSONObject(responseData);
                    // Items sit one level down, in the "list" array of the "data" object.
                    JSONObject object = jsonObject.optJSONObject("data");
                    JSONArray array = object.optJSONArray("list");
                    final List<VideoBean> videoList = JSON.parseArray(array.toString(), VideoBean.class);
                    //当有数据的时候
                    if (videoList.size() > 0) {
                        currentPage++;
                        datas.addAll(videoList);
                        Utils.setListViewHeight(listView, adapter);
                        adapter.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    // A malformed response is only printed; the list keeps its rows and
                    // currentPage is unchanged.
                    e.printStackTrace();
                }
            }
        }, "GET", "");
    }

    /**
     * view点击
     *
     * @param v
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgLeft:
                finish();
                Utils.finishAnim(this);
                break;

        }
    }

    /**
     * video onpause
     */
    @Override
    protected void onPause() {
        // The shared player is paused before the adapter refresh so the rows are redrawn with
        // playback already stopped.
        JZMediaManager.instance().mediaPlayer.pause();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        super.onPause();
    }

    private void setListener() {

    }

    /**
     * A non-static inner class, so it reads and changes currentPage, datas and adapter of the
     * enclosing activity.
     */
    class MineSubListener implements PullToRefreshLayout.OnRefreshListener {

        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Page reset and list clear happen before the request, so page 1 results replace the
            // old rows rather than being appended to them.
            currentPage = 1;
            datas.clear();
            // Notifying right after clearing empties the visible list at once instead of when the
            // response arrives.
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout);
        }

        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Uses currentPage as it stands, which the last non-empty response has already moved
            // to the next page.
            requestDatas(pullToRefreshLayout);
        }
    }
}
