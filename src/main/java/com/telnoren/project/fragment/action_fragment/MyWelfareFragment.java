/*
 * Shows the user's welfare activities as a paged list fetched by POST, refreshed by pulling down
 * and extended by pulling up on a PullToRefreshLayout. onCreateView inflates and binds the layout,
 * and initView sets up the RecyclerView with an adapter that reads datas, then requests the first
 * page. requestDatas posts page_no, page_size and the saved token, and appends each non-empty page
 * while moving currentPage forward. The refresh listener resets the page and list first. No token
 * check is made before requesting.
 */
package com.telnoren.project.fragment.action_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.adapter.WelfareAdapter;
import com.telnoren.project.bean.WelfareBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.fragment.BaseFragment;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.PullToRefreshLayout;
import com.telnoren.project.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWelfareFragment extends BaseFragment {
    private View view;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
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

    private LinearLayoutManager layoutManager;
    private WelfareAdapter adapter;
    /**
     * Page to ask for next. It starts at 1, increases by one after each page that has items, and
     * returns to 1 on refresh. Example: after three non-empty pages it is 4.
     */
    private int currentPage = 1;
    /**
     * Shared with the adapter by reference. Every add or clear here is followed by
     * notifyDataSetChanged.
     */
    private List<WelfareBean> datas;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_welfare, null);
        // Views must be bound before initView touches recyclerview and refreshView.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        datas = new ArrayList<>();
        recyclerview.addItemDecoration(new SpaceItemDecoration(10));
        // canScrollVertically is overridden to return false, so this RecyclerView never scrolls
        // vertically by itself.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new WelfareAdapter(getActivity(), datas);
        recyclerview.setAdapter(adapter);
        // The first page is requested with null, since no gesture is pending to finish.
        requestDatas(null);
        refreshView.setOnRefreshListener(new WaefareFragListener());
    }

    class WaefareFragListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Resetting to page 1 and clearing the list before the request makes the response
            // replace the old items. The list is empty while the request is in flight.
            currentPage = 1;
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Load-more reuses currentPage, so a page that came back empty is asked for again next
            // time.
            requestDatas(pullToRefreshLayout);
        }
    }

    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_no", currentPage);
            // Ten items are requested per page. The token defaults to "" when none is saved.
            jsonObject.put("page_size", 10);
            jsonObject.put("token", SharedPreferencesUtil.getValue("token", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(getActivity(),
                "http://api.sample-host.example:8080/service/platform/interface/activity/myWelfareActivityList");
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Finishes the layout's loading state once the request ends, when a gesture
                // started the request.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }

            @Override
            public void onFailure(String errorLog) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject object = new JSONObject(response);
                    JSONObject jsonObject = object.optJSONObject("data");
                    // The "list" array from the "data" object is serialised back to a string and
                    // parsed by fastjson into WelfareBean items.
                    List<WelfareBean> list = JSON.parseArray(jsonObject.optJSONArray("list").toString(), WelfareBean.class);
                    // Only pages with items change the list and advance currentPage.
                    if (list.size() > 0) {
                        currentPage++;
                        datas.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", jsonObject.toString());
    }

    @Override
    public void onDestroyView() {
        // Delegates to the base class only.
        super.onDestroyView();
    }

}
