/*
 * Shows a paged grid of images for the parent id passed in the intent extra "pid", loading them
 * ten at a time from a remote list request. initData builds the shared datas list that
 * GridViewAdapter renders, makes the first request and attaches the pull-to-refresh listener. A
 * refresh resets currentPage to 1 and clears the list, while load-more requests the next page.
 * currentPage advances only when a page returns items. The static Utils.isBig flag, set when the
 * adapter calls back, decides whether the back key closes the enlarged image or leaves the
 * activity.
 */
package com.telnoren.project.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.githang.statusbar.StatusBarCompat;
import com.telnoren.project.ImgBaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.son_img_adapter.GridViewAdapter;
import com.telnoren.project.bean.ImgBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.PullToRefreshLayout;
import com.telnoren.project.widget.PullableGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SonImgActivity extends ImgBaseActivity implements GridViewAdapter.StatusCallback {
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    private List<ImgBean> datas;
    private GridViewAdapter adapter;
    /**
     * Page number sent as page_no, starting at 1. After two non-empty responses the next request
     * asks for page 3.
     */
    private int currentPage = 1;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.linearImg)
    LinearLayout linearImg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Appended to the URL as is; a missing extra yields the text "pid=null" through string
     * concatenation.
     */
    private String pid;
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
    @BindView(R.id.gridview)
    PullableGridView gridview;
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

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_son_img_activity);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.top_red));
        ButterKnife.bind(this);
        tvTitle.setBackgroundResource(R.drawable.bai_tuji);
        // Reset so a back press finishes this activity until the adapter's callback sets the flag
        // again.
        Utils.isBig = false;
        tvTitle.setText("");
        // Must be assigned before initData, because requestDatas passes context to KHttpRequest.
        context = this;
        initData();
        setListener();
    }

    /**
     * Hiding adds layout-fullscreen and fullscreen to the stable, sticky-immersive flags; showing
     * keeps only those two. Here it is only called with false.
     */
    private void setStatusBarVisible(boolean visible) {
        if (visible) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    private void setListener() {
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onClick(View v) {
                finish();
                Utils.finishAnim(context);
            }
        });
    }

    private void initData() {
        pid = getIntent().getStringExtra("pid");
        datas = new ArrayList<>();
        adapter = new GridViewAdapter(this, datas, tintManager);
        gridview.setAdapter(adapter);
        adapter.setStatusCallback(this);
        // A null layout makes onEnd and onResponse skip loadmoreFinish, since no pull gesture
        // started this first load.
        requestDatas(null);
        refreshView.setOnRefreshListener(new SonImgFragListener());
    }

    /**
     * Builds the URL from currentPage and pid. The layout is the one whose gesture triggered the
     * load, or null for the initial load.
     */
    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout) {
        String url = "http://api.portal.example:8080/portal/platform/interface/image/searchSonImageList?page_size=10&page_no="
                + currentPage + "&keyword=&sort=1&pid=" + pid;
        new KHttpRequest(context, url).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                if (pullToRefreshLayout != null) {
                    // Ends the gesture's loading state when the request ends; onResponse does the
                    // same.
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject jo = new JSONObject(response);
                    // Expects a "data" object holding a "list" array, parsed with fastjson into
                    // ImgBean items; only JSONException is caught here.
                    List<ImgBean> sonList = JSON.parseArray(jo.optJSONObject("data").optJSONArray("list").toString(), ImgBean.class);
                    // An empty page leaves currentPage unchanged, so the next load-more asks for
                    // the same page again.
                    if (sonList.size() > 0) {
                        currentPage++;
                        datas.addAll(sonList);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "GET", "");
    }

    @Override
    public void callback() {
        Utils.isBig = true;
        setStatusBarVisible(false);
    }

    class SonImgFragListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            currentPage = 1;
            // The grid is emptied before the request, and the reset page makes the response refill
            // it from page 1.
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            requestDatas(pullToRefreshLayout);
        }
    }

    /**
     * Back is always consumed (returns true) in both branches; all other keys go to the
     * superclass.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Utils.isBig) {
                adapter.closeImg();
            } else {
                context.finish();
                Utils.finishAnim(context);
                removeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
