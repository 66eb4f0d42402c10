/*
 * Shows an auto-scrolling banner above a paged list of K_ActionBean items. Requests are chained:
 * requestBannerList fetches the banners with GET, fills bannerDatas and the banner widget, and
 * only then calls requestDatas. requestDatas POSTs for the next ten items and appends them to
 * datas. Pull-to-refresh and load-more both go through the banner request, whereas
 * refreshSearchDatas goes straight to requestDatas with a new keyword. All these paths share
 * currentPage, currentKeyword and datas, and each callback updates them in place.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.adapter.K_ActionAdapter;
import com.telnoren.project.bean.BannerBean;
import com.telnoren.project.bean.K_ActionBean;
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

public class K_ActionFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.autoBanner)
    AutoScrollBanner autoBanner;
    private View view;
    private List<K_ActionBean> datas;
    /**
     * Banners from the last banner response; cleared and refilled each time that response parses.
     */
    private List<BannerBean> bannerDatas;
    private K_ActionAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Next list page to ask for; raised only when a page returns at least one item.
     */
    private int currentPage = 1;
    private String currentKeyword = ""; // the keyword of the list shown, which its next pages keep
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_k_action,null);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        datas =  new ArrayList<>();
        bannerDatas = new ArrayList<>();
        autoBanner.setFocusable(true);
        autoBanner.setFocusableInTouchMode(true);
        // The banner is made focusable both by key and in touch mode before requesting focus,
        // since requestFocus fails in touch mode for a view that is not focusable in touch mode.
        autoBanner.requestFocus();
        recyclerview.addItemDecoration(new SpaceItemDecoration(0));
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new K_ActionAdapter(getActivity(),datas);
        recyclerview.setAdapter(adapter);
        // The first list page is loaded through the banner request, which calls requestDatas once
        // the banners have been set.
        requestBannerList(null);
        // Looked up here rather than bound, so the layout must contain a PullToRefreshLayout with
        // id refresh_view.
        PullToRefreshLayout refreshView = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        refreshView.setOnRefreshListener(new ActionListener());
    }

    private void requestBannerList(final PullToRefreshLayout pullToRefreshLayout) {
        KHttpRequest request = new KHttpRequest(getActivity(), "http://api.app-server.example:8080/app/platform/interface/menu/getBannerList?menu_code=m_huodong");
        request.execute(new ResultCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    // Cleared only once a response arrives, so the old banners stay until then.
                    bannerDatas.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    List<BannerBean> templists = JSON.parseArray(jsonObject.optJSONArray("data").toString(), BannerBean.class);
                    if (templists.size()>0){
                        bannerDatas.addAll(templists);
                    }
                    // Parallel lists: index i of imgArr and urlArr come from the same BannerBean,
                    // so two banners give two images and two urls in matching order.
                    List<String> imgArr = new ArrayList<>();
                    List<String> urlArr = new ArrayList<>();
                    for (int i = 0;i<bannerDatas.size();i++){
                        imgArr.add(bannerDatas.get(i).getImage_url());
                        urlArr.add(bannerDatas.get(i).getUrl());
                    }
                    autoBanner.setImgSrc(imgArr,urlArr);
                    autoBanner.setActivityAndTitle(getActivity(),bannerDatas);
                    // The list request is made only from here, after the banner JSON parsed; a
                    // JSONException above skips it, and onFailure makes no list request either.
                    requestDatas(pullToRefreshLayout,currentKeyword);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {
                // Closes the loading state of a gesture-started round; requestDatas closes it
                // again when the list page arrives.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }
        },"GET","");
    }
    class ActionListener implements PullToRefreshLayout.OnRefreshListener{
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Starts over: page 1, keyword dropped, list cleared, then the banners and the first
            // page are fetched again.
            currentPage = 1;
            currentKeyword = "";
            datas.clear();
            adapter.notifyDataSetChanged();
            requestBannerList(pullToRefreshLayout);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Load-more also refetches the banners before asking for currentPage with the
            // remembered keyword.
            requestBannerList(pullToRefreshLayout);
        }
    }
    /**
     * The POST body holds page_no, page_size 10, keyword and the stored token; pullToRefreshLayout
     * is null when no gesture is pending.
     */
    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout,String keyword) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_no",currentPage);
            json.put("page_size",10);
            json.put("keyword",keyword);
            json.put("token", SharedPreferencesUtil.getValue("token",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(getActivity(), "http://api.app-server.example:8080/app/platform/interface/activity/getKActivityList");
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    if (pullToRefreshLayout!=null){
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject object = new JSONObject(response);
                    // Expects {"data":{"list":[...]}}; an empty list leaves currentPage and datas
                    // as they were, so the next load-more repeats that page.
                    List<K_ActionBean> templists = JSON.parseArray(object.optJSONObject("data").optJSONArray("list").toString(),K_ActionBean.class);
                    if (templists.size() > 0) {
                        currentPage++;
                        datas.addAll(templists);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }
        },"POST",json.toString());
    }
    /**
     * A keyword search skips the banner request and loads page 1 directly. It keeps the keyword
     * for later load-more rounds, which fetch the banners first.
     */
    public void refreshSearchDatas(String keyWord){
        currentPage = 1;
        currentKeyword = keyWord;
        datas.clear();
        adapter.notifyDataSetChanged();
        requestDatas(null,keyWord);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
