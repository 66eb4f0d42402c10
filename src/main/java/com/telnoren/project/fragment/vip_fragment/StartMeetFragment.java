/*
 * Shows a paged list of videos fetched from a remote menu-list endpoint, with pull-to-refresh and
 * load-more. onCreateView inflates the layout and binds its views, then initView builds the
 * adapter over the datas list and fires the first request. After that, StarFragListener drives
 * every later request. requestDatas reads currentPage to build the query. A non-empty response
 * appends to datas and advances currentPage, so refresh has to reset the page to 1 and clear the
 * list before asking again.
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

public class StartMeetFragment extends BaseFragment {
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
    private View view;
    private MyVideoListAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed in place and never replaced, so
     * notifyDataSetChanged sees each change.
     */
    private List<VideoBean> datas;
    private String url;
    /**
     * Reused for every request. put overwrites the same four keys each time, and LinkedHashMap
     * keeps them in insertion order when the map is passed to Utils.getMyUrl.
     */
    private LinkedHashMap<String, Object> map;
    /**
     * Next page to request, starting at 1. It advances only when a page returns at least one item.
     */
    private int currentPage = 1;
    private int totalCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_oneworld, null);
        // Binding must come before initView, which uses listView and refreshView.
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
        // A null layout marks the first load, which has no pull gesture whose indicator needs
        // stopping.
        requestDatas(null);
        refreshView.setOnRefreshListener(new StarFragListener());
    }

    /**
     * Builds the URL from the current page and stored preferences, then appends the returned page.
     * Example: after two non-empty pages currentPage is 3, so the next load-more asks for page_no
     * 3 with page_size 10.
     */
    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout) {
        // An empty string is sent when this preference, or the token below, has not been stored.
        map.put("menu_code", SharedPreferencesUtil.getValue("明星见面日", ""));
        map.put("page_no", currentPage);
        map.put("page_size", 10);
        map.put("token", SharedPreferencesUtil.getValue("token", ""));
        url = Utils.getMyUrl("http://api.video-service.example:8080/telnoren/platform/interface/video/getVideoMenuList", map);
        KHttpRequest telnoRen = new KHttpRequest(getActivity(), url);
        telnoRen.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.optJSONObject("data");
                    totalCount = data.optInt("totalCount");
                    JSONArray jsonArray = data.optJSONArray("list");
                    List<VideoBean> mDatas = JSON.parseArray(jsonArray.toString(), VideoBean.class);
                    // An empty page leaves currentPage unchanged, so the next load-more asks for
                    // the same page again.
                    if (mDatas.size() > 0) {
                        currentPage++;
                        datas.addAll(mDatas);
                        // The list height is recomputed after the append so it follows the new row
                        // count.
                        Utils.setListViewHeight(listView, adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // Parse failures are only logged, and the list keeps its earlier rows.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            // Stops the load-more indicator when the request came from a gesture. The initial
            // request passed null and has no indicator to stop.
            @Override
            public void onEnd() {
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }
        }, "GET", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Routes gestures on refreshView to requestDatas and passes the layout along, so its indicator
     * can be stopped when the request ends.
     */
    class StarFragListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // Resets the page and empties the list first, so page 1 replaces the old rows instead
            // of being appended after them. Notifying now clears the visible rows while the
            // request is in flight.
            currentPage = 1;
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // Continues from the current currentPage without resetting it.
            requestDatas(pullToRefreshLayout);
        }
    }
}
