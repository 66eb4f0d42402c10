/*
 * Shows a paged vertical list of information items from the searchInfoList endpoint. Normally it
 * lists by keyword; when TitleListActivity.videoType is SEARCHRESULT, it searches for
 * TitleListActivity.keyworld and adds the saved token. initView sets up the RecyclerView, adapter
 * and refresh listener, then issues the first request. datas is shared by the adapter and the
 * response callback. Refresh and refreshSearchDatas clear it and reset currentPage to 1, while
 * pull-up appends the next page for currentKeyword.
 */
package com.telnoren.project.fragment.title_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.adapter.InformationAdapter;
import com.telnoren.project.bean.InformationBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.fragment.BaseFragment;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.PullToRefreshLayout;
import com.telnoren.project.widget.SpaceItemDecoration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationFragment extends BaseFragment {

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
    @BindView(R.id.pull_icon)
    ImageView pullIcon;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    @BindView(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    /**
     * The same list instance the adapter holds; it is cleared and appended in place, never
     * replaced.
     */
    private List<InformationBean> datas;
    private InformationAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Next page number to request; it advances only after a page returns items.
     */
    private int currentPage = 1;
    private String currentKeyword = ""; // the keyword of the list shown, which its next pages keep
    private String url;

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.information_frag, null);
        // Binding must happen before initView, which uses recyclerview and refreshView.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView(){
        datas = new ArrayList<>();
        recyclerview.addItemDecoration(new SpaceItemDecoration(10));
        // This layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll its items itself.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new InformationAdapter(getActivity(), datas);
        recyclerview.setAdapter(adapter);
        // First load: an empty keyword and no refresh layout to finish.
        requestDatas(null,"");
        refreshView.setOnRefreshListener(new VideoFragListener2());
    }

    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout, String keyword){
        // In search-result mode the keyword argument is ignored in favour of
        // TitleListActivity.keyworld, and the token is appended. Both branches ask for 10 items
        // per page.
        if (!TextUtils.isEmpty(TitleListActivity.videoType)&&TitleListActivity.videoType.equals("SEARCHRESULT")){
            url = "http://api.portal.example:8080/app/platform/interface/info/searchInfoList?page_size=10&page_no=" + currentPage+"&keyword="+encodeParam(TitleListActivity.keyworld)+"&token="+ SharedPreferencesUtil.getValue("token","");
        }else {
            url = "http://api.portal.example:8080/app/platform/interface/info/searchInfoList?page_size=10&page_no=" + currentPage+"&keyword="+encodeParam(keyword);
        }

        KHttpRequest mRequest = new KHttpRequest(getActivity(), url);
        mRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(String errorStr) {
            }

            @Override
            public void onEnd() {
                // Finishes the pull-up indicator once the request ends, since onFailure does
                // nothing itself.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (pullToRefreshLayout!=null){
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject res = new JSONObject(response);
                    JSONObject data = res.optJSONObject("data");
                    JSONArray array = data.optJSONArray("list");
                    List<InformationBean> tempList = JSON.parseArray(array.toString(), InformationBean.class);
                    // If page 1 returns items, currentPage becomes 2. An empty page leaves it
                    // unchanged, so the next pull-up repeats that page number.
                    if (tempList.size() > 0) {
                        currentPage++;
                        datas.addAll(tempList);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "GET", "");
    }

    /**
     * Applies String.valueOf and then UTF-8 form encoding, so null becomes "null" and a space
     * becomes "+". UTF-8 support is required of every Java platform, so the wrapped exception is
     * not expected.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 对资讯搜索，选择对应的数据进行刷新
     */
    public void refreshSearchDatas(String key) {
        // Starts a new search from page 1 and stores key, so later pull-ups page through the same
        // search.
        currentPage = 1;
        currentKeyword = key;
        // Emptying the list and notifying before the request clears the screen at once, instead of
        // showing stale items until the response arrives.
        datas.clear();
        adapter.notifyDataSetChanged();
        requestDatas(null,key);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    class VideoFragListener2 implements PullToRefreshLayout.OnRefreshListener {
        /**
         * Pull-down discards any search keyword and reloads the first page of the unfiltered list.
         */
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            //下拉刷新操作
            currentPage = 1;
            currentKeyword = "";
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout,"");
        }

        /**
         * Pull-up reuses currentKeyword and currentPage, so it continues whichever list is shown.
         */
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            //上拉加载下页
            requestDatas(pullToRefreshLayout,currentKeyword);
        }
    }
}
