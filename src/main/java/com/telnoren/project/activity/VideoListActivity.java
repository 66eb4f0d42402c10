/*
 * Shows a paged list of videos fetched from the server, with three tabs that choose the sort
 * order. onCreate sets the layout, binds the views and stores the context, and then initView
 * attaches an adapter over the shared datas list and asks for the first page. requestDatas posts
 * the page number and sort tag; on success it appends the returned items to datas and advances
 * currentPage. A tab click resets the tag and page, empties the list and requests again. onDestroy
 * pauses the shared JZ media player before the activity goes.
 */
package com.telnoren.project.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.RefreshType;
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

public class VideoListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.tvBestNew)
    TextView tvBestNew;
    @BindView(R.id.tvBestHot)
    TextView tvBestHot;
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
    @BindView(R.id.tvCenter)
    TextView tvCenter;

    /**
     * The adapter reads the same datas list that the response handler appends to, so
     * notifyDataSetChanged is enough to show new rows.
     */
    private MyVideoAdapter adapter;
    private List<VideoBean> datas;
    private LinearLayoutManager layoutManager;
    private RefreshType loadType = RefreshType.LOAD_MORE;//当前加载类型
    /**
     * Next page to request, starting at 1; it advances only after a page that returned at least
     * one item.
     */
    private int currentPage = 1;//当前页
    private int totalCount;//总条数
    /**
     * Sent as sort; the tab clicks set it to 1, 2 or 3.
     */
    private String videoTag="1";//视频类型

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Binding must follow setContentView because the views are looked up in the window just
        // set; context is stored before initView because the adapter and the request use it.
        ButterKnife.bind(this);
        context = this;
        initView();
        setListener();
    }

    private void initView() {
        datas = new ArrayList<>();

        adapter = new MyVideoAdapter(context, datas);
        listView.setAdapter(adapter);
        requestDatas();
    }

    /**
     * The body is JSON such as {"page_no":1,"page_size":10,"keyword":"","sort":"1"}; if a put
     * throws, the error is printed and the request still goes out.
     */
    private void requestDatas() {
        JSONObject json = new JSONObject();
        try {
            json.put("page_no", currentPage);
            json.put("page_size", 10);
            json.put("keyword", "");
            json.put("sort", videoTag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(context, "http://api.videoapp.example:8080/app/platform/interface/video/searchVedioList");
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }

            @Override
            public void onResponse(String response) {
                // Reads data.totalCount and data.list, then maps the list with fastjson into
                // VideoBean objects; for example, a first page of 10 items makes datas hold 10 and
                // currentPage become 2.
                try {
                    JSONObject jsondata = new JSONObject(response);
                    JSONObject data = jsondata.optJSONObject("data");
                    totalCount = data.optInt("totalCount");
                    JSONArray list = data.optJSONArray("list");

                    List<VideoBean> videoList = JSON.parseArray(list.toString(), VideoBean.class);
                    // An empty page leaves currentPage as it was, so the next request asks for the
                    // same page.
                    if (videoList.size() > 0) {
                        currentPage++;
                        datas.addAll(videoList);
                    }
                    // The list height is recomputed from the adapter before the change is
                    // announced, even when nothing was added.
                    Utils.setListViewHeight(listView, adapter);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, "POST", json.toString());
    }


    @Override
    protected void onDestroy() {
        // Pauses the shared player before super.onDestroy so playback stops when the screen
        // closes.
        JZMediaManager.instance().mediaPlayer.pause();
        super.onDestroy();
    }
    private void setListener() {
        tvRecommend.setOnClickListener(this);
        tvBestNew.setOnClickListener(this);
        tvBestHot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its own sort tag and restarts from page 1; the lines after the switch then
        // run for every click.
        switch (v.getId()) {
            case R.id.tvRecommend://推荐
                videoTag = "1";
                currentPage = 1;

                break;
            case R.id.tvBestNew://最新
                videoTag = "2";
                currentPage = 1;

                break;
            case R.id.tvBestHot://热点
                videoTag= "3";
                currentPage = 1;
                break;
        }
        // The chosen tab's videos replace the list, from their first page
        datas.clear();
        adapter.notifyDataSetChanged();
        requestDatas();
    }
}
