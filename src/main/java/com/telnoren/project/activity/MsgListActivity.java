/*
 * Shows a paged list of push messages fetched ten at a time and loads the next page when the user
 * stops scrolling at the end. datas is the list shared with ShowMsgListAdapter; requestDatas
 * appends each page to it and calls notifyDataSetChanged. onScroll records positions and
 * onScrollStateChanged decides whether to fetch, with isLoading closed while a request is pending
 * and reopened from the reply. A footer view shows progress or a finished text. refreshDatas
 * restarts from page one, and the static instance gives other code a handle on this activity.
 */
package com.telnoren.project.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.ShowMsgListAdapter;
import com.telnoren.project.bean.PushMsgBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表界面
 */
public class MsgListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Assigned in onCreate; onDestroy does not reset it.
     */
    public static MsgListActivity instance=null;
    //数据
    private List<PushMsgBean> datas;
    private ShowMsgListAdapter adapter;
    /**
     * True means another page may be requested. It is cleared when a request is sent or everything
     * is loaded, and recomputed in onEnd.
     */
    private boolean isLoading = true;
    /**
     * One-based page number sent as page_no; it advances only when a page returns items.
     */
    private int currentPage = 1;
    /**
     * totalCount comes from the server; lastVisibleItem and totalItemCount2 are copied from
     * onScroll.
     */
    private int totalCount, lastVisibleItem,totalItemCount2;
    private View footer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msglist);
        ButterKnife.bind(this);
        context = this;
        instance = this;
        initView();
        setListener();
    }

    private void setListener() {
        //底部加载
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Fires when scrolling stops with the last row shown. Example: first visible 5 and
                // 6 visible rows give 11, equal to 11 items (10 messages plus the footer).
                if (totalItemCount2 == lastVisibleItem&&
                        scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (isLoading) {
                        footer.findViewById(R.id.loading_layout)
                                .setVisibility(View.VISIBLE);
                        // When everything is already held, only the finished text is shown and no
                        // request is made.
                        if (datas.size()== totalCount) {//数据集加载完毕
                            isLoading = false;
                            footer.findViewById(R.id.loading_layout)
                                    .setVisibility(View.VISIBLE);
                            footer.findViewById(R.id.loading_bar)
                                    .setVisibility(View.GONE);
                            TextView loadText = (TextView) footer.findViewById(R.id.loading_text);
                            loadText.setVisibility(View.VISIBLE);
                            loadText.setText("加载完毕");
                        } else {
                            // context is this activity, the same monitor held by the synchronized
                            // requestDatas, which can re-enter it.
                            synchronized (context) {
                                // Clearing the gate before sending stops further idle events at
                                // the bottom from requesting the same page again.
                                isLoading = false; // until this page's reply comes
                                requestDatas();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                lastVisibleItem = i + i1;
                totalItemCount2 = i2;
            }
        });
    }

    private void initView() {
        datas = new ArrayList<>();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("管理");
        tvRight.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
        tvTitle.setText("");
        tvTitle.setBackgroundResource(R.drawable.icon_xiaoxi);

        //加载更多数据
        footer = LayoutInflater.from(context)
                .inflate(R.layout.listview_footer_view, null);
        // The footer stays hidden until a page has loaded.
        footer.findViewById(R.id.loading_layout)
                .setVisibility(View.GONE);
        // The footer is added before setAdapter, because older ListView versions accept footers
        // only before an adapter is set.
        listView.addFooterView(footer);

        adapter = new ShowMsgListAdapter(this, datas);
        listView.setAdapter(adapter);
        requestDatas();
    }

    /**
     * Returns to page one and empties datas before fetching; the adapter is notified only when the
     * reply arrives.
     */
    public void refreshDatas(){
        currentPage=1;
        datas.clear();
        requestDatas();
    }

    private synchronized void requestDatas() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", SharedPreferencesUtil.getValue("token", ""));
            jsonObject.put("page_no", currentPage);
            // Example with totalCount 25: pages 1 to 3 return 10, 10 and 5 items, and after the
            // third datas.size() equals 25.
            jsonObject.put("page_size", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(context, "http://api.service.example:8080/app/platform/interface/push/gePushDataList").execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String responseInfo) {
                try {
                    // Expects a reply of the form {"data":{"totalCount":n,"list":[...]}}.
                    JSONObject object = new JSONObject(responseInfo)
                            .optJSONObject("data");
                    totalCount = object.optInt("totalCount");

                    // fastjson turns the list array into PushMsgBean objects.
                    List<PushMsgBean> datas2 = JSON.parseArray(
                            object.optJSONArray("list").toString(),
                            PushMsgBean.class);
                    // An empty page leaves currentPage unchanged, so the next request asks for the
                    // same page again.
                    if (datas2.size() > 0) {
                        currentPage++;
                        datas.addAll(datas2);
                    } else footer.findViewById(R.id.loading_layout)
                            .setVisibility(View.GONE);

                    // Fewer items than totalCount reopens loading; otherwise the footer shows the
                    // finished text instead of the progress bar.
                    if (datas.size() < totalCount) isLoading = true;
                    else {
                        isLoading = false;
                        footer.findViewById(R.id.loading_layout)
                                .setVisibility(View.VISIBLE);
                        footer.findViewById(R.id.loading_bar)
                                .setVisibility(View.GONE);
                        TextView loadText = (TextView) footer.findViewById(R.id.loading_text);
                        loadText.setVisibility(View.VISIBLE);
                        loadText.setText("加载完毕");
                    }

                    // Overrides the earlier visibility: the footer layout is shown when this page
                    // had items and hidden otherwise.
                    if (datas2.size() > 0) footer.findViewById(R.id.loading_layout)
                            .setVisibility(View.VISIBLE);
                    else footer.findViewById(R.id.loading_layout)
                            .setVisibility(View.GONE);

                    // Needed because the adapter reads the same datas list that was just extended.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String meg) {

            }

            @Override
            public void onEnd() {
                // Reopens loading whenever fewer items are held than the last totalCount.
                isLoading = datas.size() < totalCount;
            }
        }, "POST", jsonObject.toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgLeft://返回
                finish();
                Utils.finishAnim(this);
                break;
            case R.id.tvRight://管理
                // Opens the management screen; Utils.setAnim applies the transition.
                startActivity(new Intent(this, EditMsgListActivity.class));
                Utils.setAnim(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
