/*
 * Shows a single paged video list for one menu, with pull-to-refresh and load-more and no banner.
 * onCreateView binds the views, and initView builds the adapter over datas and requests page 1.
 * requestDatas builds a GET URL from a reused ordered map (a menu code from preferences, the page,
 * size 10 and the token) and appends the returned items. currentPage advances only when a page is
 * non-empty, and a refresh resets it to 1 and clears datas first.
 */
package com.telnoren.project.fragment.vip_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZUtils;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.MyVideoListAdapter;
import com.telnoren.project.bean.VideoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.fragment.BaseFragment;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeniusFragment extends BaseFragment {


    private View view;
    /**
     * Total count reported by the most recent response.
     */
    private int totalCount;

    //底部列表数据
    @BindView(R.id.listView)
    ListView listView;
    private MyVideoListAdapter adapter;

    /**
     * Next page to request, starting at 1; raised only after a non-empty page and reset on
     * refresh.
     */
    private int currentPage = 1;


    /**
     * Shared with the adapter; appended on each page and cleared on refresh.
     */
    private List<VideoBean> datas;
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
    /**
     * Reused for every request. Each call puts the same four keys, so old values are overwritten
     * and no extra keys are left, and the keys keep their insertion order for Utils.getMyUrl.
     */
    private LinkedHashMap<String, Object> map;
    /**
     * The URL built for the most recent request.
     */
    private String url;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_oneworld, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        JZUtils.isChange = false;
        map = new LinkedHashMap<>();
        datas = new ArrayList<>();
        adapter = new MyVideoListAdapter(getActivity(), datas);
        Utils.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);

        // Null because the first load has no pull layout to finish.
        requestDatas(null);
        //设置刷新、加载更多事件
        refreshView.setOnRefreshListener(new TianCaiFragListener());
    }

    /**
     * <p>获取底部视频列表数据</p>
     */
    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout) {
        // The menu code is read from preferences under a fixed key and is empty if nothing is
        // stored.
        map.put("menu_code", SharedPreferencesUtil.getValue("天才已出道", ""));
        map.put("page_no", currentPage);
        map.put("page_size", 10);
        map.put("token", SharedPreferencesUtil.getValue("token", ""));
        url = Utils.getMyUrl("http://api.videoapp.example:8080/app/platform/interface/video/getVideoMenuList", map);
        KHttpRequest kHttpRequest = new KHttpRequest(getActivity(), url);
        // A GET with no body; all parameters travel in the built URL.
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                JSONObject object = null;
                try {
                    if (pullToRefreshLayout != null)
                        pullToRefreshLayout.loadmoreFinish(0);
                    object = new JSONObject(result);
                    // Unlike the chosen-list reply, data holds totalCount and list directly.
                    JSONObject optJSONObject = object.optJSONObject("data");

                    totalCount = optJSONObject.optInt("totalCount");
                    JSONArray optJSONArray = optJSONObject.optJSONArray("list");
                    List<VideoBean> videoBeans = JSON.parseArray(optJSONArray.toString(), VideoBean.class);
                    // Example: with currentPage 2, a reply of 10 items makes currentPage 3 and
                    // adds 10 rows. An empty list leaves currentPage at 2, so the next load-more
                    // asks for page 2 again.
                    if (videoBeans.size() > 0) {
                        currentPage++;
                        datas.addAll(videoBeans);
                        Utils.setListViewHeight(listView, adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A parse error is only logged; datas and currentPage stay as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String res) {

            }

            @Override
            public void onEnd() {
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }
        }, "GET", "");

    }

    /**
     * Refresh restarts at page 1 with an empty list; load-more appends page currentPage to what is
     * already shown.
     */
    class TianCaiFragListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Reset before requestDatas so the map gets page 1; notifying right after clear
            // empties the visible list at once.
            currentPage = 1;
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            requestDatas(pullToRefreshLayout);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
