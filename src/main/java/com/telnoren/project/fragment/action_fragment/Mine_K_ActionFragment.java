/*
 * Shows a paged list of MinekBean items, loaded by POST without a keyword, ten at a time.
 * Pull-to-refresh resets currentPage and clears datas before requesting page 1. Load-more requests
 * currentPage as it stands, and the response appends the page and advances the counter. Every
 * request calls Utils.showCoustDialog when it starts and Utils.dissmissCoustDialog when it fails
 * or ends.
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
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.MineAcitonAdapter;
import com.telnoren.project.bean.MinekBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.fragment.BaseFragment;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.PullToRefreshLayout;
import com.telnoren.project.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Mine_K_ActionFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private View view;
    /**
     * Next page to request; starts at 1 and rises only after a non-empty page.
     */
    private int currentPage = 1;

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
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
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
    /**
     * The adapter's backing list, changed in place.
     */
    private List<MinekBean> datas;
    private MineAcitonAdapter adapter;
    private LinearLayoutManager layoutManager;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_k_action,null);
        ButterKnife.bind(this,view);
        initView();
        setListener();
        return view;
    }

    private void initView() {
        datas =  new ArrayList<>();
        recyclerview.addItemDecoration(new SpaceItemDecoration(10));
        // Unlike the other lists in this package, this layout manager keeps normal vertical
        // scrolling.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new MineAcitonAdapter(getActivity(),datas);
        recyclerview.setAdapter(adapter);
        // First load of page 1, with no pull layout to close.
        requestDatas(null);
        refreshView.setOnRefreshListener(new MyActionListener());
    }

    private void setListener() {
    }
    class MyActionListener implements PullToRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Page 1 again; the list is emptied and redrawn before the request so stale rows are
            // not shown meanwhile.
            currentPage = 1;
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Uses currentPage unchanged; if the previous page was empty, that page is asked for
            // again.
            requestDatas(pullToRefreshLayout);
        }
    }
    /**
     * Like the keyword lists, but the body has only page_no, page_size and token;
     * pullToRefreshLayout is null for the first load.
     */
    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_no",currentPage);
            json.put("page_size",10);
            json.put("token", SharedPreferencesUtil.getValue("token",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(getActivity(), "http://api.app-server.example:8080/app/platform/interface/activity/myKActivityList");
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
                // Shown for every request, including those started by a pull gesture.
                Utils.showCoustDialog(getActivity());
            }
            @Override
            public void onResponse(String response) {
                try {
                    if (pullToRefreshLayout!=null){
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject object = new JSONObject(response);
                    // Expects {"data":{"list":[...]}}, parsed by fastjson into MinekBean objects.
                    List<MinekBean> templists = JSON.parseArray(object.optJSONObject("data").optJSONArray("list").toString(),MinekBean.class);
                    // With 10 items returned on page 1, datas grows by 10 and currentPage becomes
                    // 2; an empty list changes neither.
                    if (templists.size() > 0) {
                        datas.addAll(templists);
                        currentPage++;
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                // The dialog is closed on failure as well as in onEnd.
                Utils.dissmissCoustDialog(getActivity());
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(getActivity());
                // onEnd closes the gesture's loading state whatever the outcome, including when
                // the response could not be parsed.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }
        },"POST",json.toString());
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
