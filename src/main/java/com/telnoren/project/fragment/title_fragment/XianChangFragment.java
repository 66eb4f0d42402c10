/*
 * Shows an auto-scrolling banner above a list of site entries, all inside a pull-to-refresh
 * layout. initView prepares an empty RecyclerView whose layout manager refuses vertical scrolling
 * and asks for banner data first; the first page of entries is requested only after a banner
 * response parses, so if the banner request fails or its body is malformed the list stays empty
 * until a refresh. Entries are fetched by POSTing a JSON body with page number, page size 10 and
 * keyword, and each non-empty page is appended and advances currentPage. Refresh and
 * refreshSearchDatas reset paging and clear the list; load-more continues with the kept keyword.
 */
package com.telnoren.project.fragment.title_fragment;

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
import com.telnoren.project.adapter.XianChangAdapter;
import com.telnoren.project.bean.BannerBean;
import com.telnoren.project.bean.XianChangBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.fragment.BaseFragment;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.AutoScrollBanner;
import com.telnoren.project.widget.PullToRefreshLayout;
import com.telnoren.project.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XianChangFragment extends BaseFragment {
    /**
     * Shared with the adapter; every change is followed by notifyDataSetChanged.
     */
    private List<XianChangBean> datas;
    /**
     * Filled from the banner response and passed whole to the banner along with the image and link
     * lists built from it.
     */
    private List<BannerBean> bannerDatas;
    private XianChangAdapter adapter;
    /**
     * currentPage is the next page to request, starting at 1 and incremented only after a page
     * with items arrives.
     */
    private int currentPage = 1,totalCount;
    private String currentKeyword = ""; // the keyword of the list shown, which its next pages keep
    @BindView(R.id.autoBanner)
    AutoScrollBanner autoBanner;
    @BindView(R.id.recycleView)
    RecyclerView recyclerview;
    private View view;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.loading_icon)
    ImageView loadingIcon;
    @BindView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @BindView(R.id.loadstate_iv)
    ImageView loadstateIv;
    @BindView(R.id.loadstate_tv)
    TextView loadstateTv;
    @BindView(R.id.pull_icon)
    ImageView pullIcon;
    @BindView(R.id.pullup_icon)
    ImageView pullupIcon;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    @BindView(R.id.state_tv)
    TextView stateTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_xianchang,null);
        // Must precede initView, which uses the bound recyclerview.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        bannerDatas = new ArrayList<>();
        datas = new ArrayList<>();
        recyclerview.addItemDecoration(new SpaceItemDecoration(10));
        // Returning false from canScrollVertically means the RecyclerView does not scroll by
        // itself.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new XianChangAdapter(getActivity(),datas);
        recyclerview.setAdapter(adapter);
        // Entry loading starts inside the banner callback, so this single call begins both
        // requests in that order.
        requestBannerList();
        // Looks up the same view that is bound to refreshView and gives it the paging listener.
        PullToRefreshLayout refresh_view = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        refresh_view.setOnRefreshListener(new XianFragListener());
    }

    /**
     * Resets page and keyword before clearing and requesting, so results for search replace the
     * list and later load-more pages keep the search.
     */
    public void refreshSearchDatas(String search){
        currentPage = 1;
        currentKeyword = search;
        datas.clear();
        adapter.notifyDataSetChanged();
        requestDatas(null,search);
    }

    /**
     * Requests the banners for the fixed menu code and, once they parse, fills the banner and
     * starts the first entry page.
     */
    private void requestBannerList(){
        String url = "http://api.portal.example:8080/app/platform/interface/menu/getBannerList?menu_code=m_xianchang";
        KHttpRequest kRequest = new KHttpRequest(getActivity(), url);
        kRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Here "data" is itself the array of banners, unlike the entry response where
                    // it is an object holding "list".
                    List<BannerBean> temp = JSON.parseArray(jsonObject.optJSONArray("data").toString(),BannerBean.class);
                    if (temp.size()>0){
                        bannerDatas.addAll(temp);
                    }
                    List<String> imgs = new ArrayList<>();
                    List<String> urls = new ArrayList<>();
                    // Builds two parallel lists so index i of imgs and urls always come from the
                    // same banner.
                    for (int i = 0; i <bannerDatas.size() ; i++) {
                        imgs.add(bannerDatas.get(i).getImage_url());
                        urls.add(bannerDatas.get(i).getUrl());
                    }
                    autoBanner.setImgSrc(imgs,urls);
                    autoBanner.setActivityAndTitle(getActivity(),bannerDatas);
                    // Starts entry paging only after the banner is set, with no layout to finish
                    // and no keyword.
                    requestDatas(null,"");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        },"GET","");
    }

    /**
     * Sends paging as a JSON body rather than a query string. Example: currentPage 3 and keyword
     * "" give {"page_no":3,"page_size":10,"keyword":""}.
     */
    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout, String keyword){
        String url = "http://api.portal.example:8080/app/platform/interface/site/searchSiteList";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_no",currentPage);
            jsonObject.put("page_size",10);
            jsonObject.put("keyword",keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest kRequest = new KHttpRequest(getActivity(), url);
        kRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Ends the load-more indicator once the request finishes, only for gesture-started
                // loads.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }

            @Override
            public void onResponse(String string) {
                try {
                    if (pullToRefreshLayout!=null){
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject jsonObject = new JSONObject(string);
                    JSONObject obj = jsonObject.optJSONObject("data");
                    totalCount = obj.optInt("totalCount");
                    List<XianChangBean> temp = JSON.parseArray(obj.optJSONArray("list").toString(),XianChangBean.class);
                    // An empty page leaves currentPage unchanged, so the next load-more asks for
                    // the same page again.
                    if (temp.size()>0){
                        currentPage ++;
                        datas.addAll(temp);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        },"POST",jsonObject.toString());
    }

    /**
     * Maps the layout's gestures to paging: refresh starts over without a keyword, load-more
     * continues the current one.
     */
    class XianFragListener implements PullToRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            currentPage = 1;
            // Refreshing drops any active search, so the reloaded list is unfiltered.
            currentKeyword = "";
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout,"");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Passes currentKeyword so further pages match the search already shown.
            requestDatas(pullToRefreshLayout,currentKeyword);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
