/*
 * Shows a paged list of welfare activities fetched from the server, with pull-to-refresh,
 * load-more and keyword search. onCreateView inflates the layout, Butter Knife fills the annotated
 * views, and initView sets up the RecyclerView and requests page 1 with an empty keyword.
 * requestDatas handles every load: it posts page_no, page_size and keyword, and appends the parsed
 * WelfareBean items to datas, which the adapter shares. The WaefareFragListener and
 * refreshSearchDatas both act on currentPage and currentKeyword: refresh and search reset them and
 * empty the list, while load-more continues from them.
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
import com.telnoren.project.adapter.WelfareAdapter;
import com.telnoren.project.bean.WelfareBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.fragment.BaseFragment;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.PullToRefreshLayout;
import com.telnoren.project.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WelfareFragment extends BaseFragment {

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
    private View view;
    private LinearLayoutManager layoutManager;
    /**
     * The very list passed to WelfareAdapter. Rows on screen change only through changes to this
     * list followed by notifyDataSetChanged.
     */
    private List<WelfareBean> datas;
    private WelfareAdapter adapter;
    /**
     * Page number sent as page_no. It starts at 1 and goes back to 1 on refresh or search. It
     * grows by one only when a reply holds items, so after page 1 returns 10 items load-more asks
     * for page 2, and an empty reply leaves it where it was.
     */
    private int currentPage = 1;
    private String currentKeyword = ""; // the keyword of the list shown, which its next pages keep

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_welfare,null);
        // Has to run before initView, since recyclerview and refreshView are null until this
        // binding sets them.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        datas = new ArrayList<>();

        recyclerview.addItemDecoration(new SpaceItemDecoration(10));
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                //垂直方向是否可以滚动，false:禁止滚动
                return false;
            }
        };
        recyclerview.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new WelfareAdapter(getActivity(),datas);
        recyclerview.setAdapter(adapter);

        // Initial load with no keyword; there is no layout to finish because no pull gesture
        // started it.
        requestDatas(null,"");
        refreshView.setOnRefreshListener(new WaefareFragListener());
    }

    /**
     * Begins a keyword search by resetting the page and keyword and clearing the rows before the
     * reply comes. It needs datas and adapter, so it can run only once onCreateView has run.
     */
    public void refreshSearchDatas(String searchKey){
        currentPage = 1;
        currentKeyword = searchKey;
        datas.clear();
        adapter.notifyDataSetChanged();
        requestDatas(null,searchKey);
    }

    /**
     * The page number is taken from currentPage when the body is built, not when the reply
     * arrives. The layout argument is null for the initial load and for searches.
     */
    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout, String searchKey) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_no", currentPage);
            json.put("page_size", 10);
            json.put("keyword",searchKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(getActivity(),"http://api.mediahub.example:8080/portal/platform/interface/activity/getWelfareActivityList").execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // The layout's loading state is ended before parsing, so it ends even when the
                    // reply cannot be parsed.
                    if(pullToRefreshLayout!=null){
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject json = new JSONObject(response);
                    JSONArray array = json.optJSONObject("data").optJSONArray("list");
                    List<WelfareBean> list = JSON.parseArray(array.toString(), WelfareBean.class);
                    // The reply's items are read from data.list. With no items the list and
                    // currentPage stay unchanged.
                    if(list.size()>0) {
                        currentPage++;
                        datas.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {

            }

            // Ends the layout's loading state a second time if a layout was given; for the first
            // load and for searches this does nothing.
            @Override
            public void onEnd() {
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }

            // Does nothing, so after a failure the rows and currentPage are unchanged.
            @Override
            public void onFailure(String erroStr) {

            }
        }, "POST", json.toString());
    }

    class WaefareFragListener implements PullToRefreshLayout.OnRefreshListener{
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Refresh forgets any search keyword and loads page 1 into an empty list.
            currentPage = 1;
            currentKeyword = "";
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout,"");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Load-more reuses currentPage and the keyword of the list shown.
            requestDatas(pullToRefreshLayout,currentKeyword);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
