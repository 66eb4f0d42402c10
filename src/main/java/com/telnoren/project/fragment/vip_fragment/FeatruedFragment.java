/*
 * Shows a banner carousel above a paged video list, with pull-to-refresh and load-more.
 * onCreateView binds the views, syncs the message badge, builds the adapter and starts the load
 * chain. requestBannerList fills the banner, then calls requestDatas, which fetches one page of 10
 * items and appends it to datas, the list the adapter shows. currentPage starts at 1 and advances
 * only when a page returns items; a refresh resets it to 1 and clears datas before the chain runs
 * again. The left image opens the message list when a token exists, otherwise the login screen.
 */
package com.telnoren.project.fragment.vip_fragment;

import android.content.Intent;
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
import com.telnoren.project.LoginActivity;
import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.MsgListActivity;
import com.telnoren.project.adapter.MyVideoListAdapter;
import com.telnoren.project.bean.BannerBean;
import com.telnoren.project.bean.VideoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.fragment.BaseFragment;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.AutoScrollBanner;
import com.telnoren.project.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatruedFragment extends BaseFragment {


    private View view;
    /**
     * Total count reported by the most recent list response.
     */
    private int totalCount;

    //banner滚动图片
    @BindView(R.id.autoBanner)
    AutoScrollBanner autoBanner;
    //底部列表数据
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Wraps datas directly, so every change to datas needs notifyDataSetChanged to show.
     */
    private MyVideoListAdapter adapter;

    /**
     * Next page number to request, starting at 1; raised by one after each non-empty page and
     * reset to 1 on refresh.
     */
    private int currentPage = 1;


    /**
     * Shared with the adapter; pages are appended to it, and a refresh clears it.
     */
    private List<VideoBean> datas;
    /**
     * Replaced as a whole on each banner response, so banners never pile up across reloads.
     */
    private List<BannerBean> bannerDatas;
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
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvCenter)
    ImageView tvCenter;
    @BindView(R.id.showMsgImg)
    ImageView showMsgImg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_vip_jingxuan, null);
        // Must run before showMsgImg and initView, which both use the bound fields.
        ButterKnife.bind(this, view);
        showMsgImg();
        initView();
        setListener();
        return view;
    }

    /**
     * Copies the shared Utils.msgRefrshed flag onto the badge; the click handler below clears that
     * flag before opening the message list.
     */
    public void showMsgImg(){
        if (Utils.msgRefrshed) {
            showMsgImg.setVisibility(View.VISIBLE);
        } else {
            showMsgImg.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a token the user goes to login. Otherwise the shared flag is cleared and
                // MainActivity updates its own badge before the message list opens.
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    Utils.msgRefrshed = false;
                    // MainActivity.instance is static and may be null, so the badge update is
                    // skipped in that case.
                    if(MainActivity.instance!=null)
                        MainActivity.instance.showRefreshMsgImg();
                    Intent intent = new Intent(getActivity(), MsgListActivity.class);
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }

            }
        });
    }




    private void initView() {
        JZUtils.isChange = false;

        datas = new ArrayList<>();
        bannerDatas = new ArrayList<>();
        // Gives the banner focus, so the banner rather than the list holds the initial focus.
        autoBanner.setFocusable(true);
        autoBanner.setFocusableInTouchMode(true);
        autoBanner.requestFocus();

        // Built over the same datas list that the response handlers append to and the refresh
        // clears.
        adapter = new MyVideoListAdapter(getActivity(), datas);
        Utils.setListViewHeight(listView, adapter);
        listView.setAdapter(adapter);


        // Null because the first load has no pull layout to finish; the banner response then
        // requests page 1.
        requestBannerList(null);
        //设置刷新、加载更多事件
        PullToRefreshLayout refreshView = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        refreshView.setOnRefreshListener(new FeatrueFragListener());
    }

    /**
     * <p>获取底部精选列表数据</p>
     */
    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout) {
        // Body fields are the current page, a fixed page size of 10, the stored token (empty by
        // default) and an empty keyword.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_no", currentPage);
            jsonObject.put("page_size", 10);
            jsonObject.put("token", SharedPreferencesUtil.getValue("token", ""));
            jsonObject.put("keyword", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest kHttpRequest = new KHttpRequest(getActivity(),
                "http://api.videoapp.example:8080/app/platform/interface/video/getVipChosenList");
        // Sent as a POST with the JSON object as its body.
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                JSONObject object = null;
                try {
                    // Ends the layout's loading state before parsing; onEnd calls it again.
                    if (pullToRefreshLayout != null)
                        pullToRefreshLayout.loadmoreFinish(0);
                    object = new JSONObject(result);
                    // Expected shape is data.otherVipTogetherLooks, holding totalCount and list.
                    JSONObject optJSONObject = object.optJSONObject("data");
                    JSONObject otherVipTogetherLooks = optJSONObject.optJSONObject("otherVipTogetherLooks");
                    totalCount = otherVipTogetherLooks.optInt("totalCount");
                    JSONArray optJSONArray = otherVipTogetherLooks.optJSONArray("list");
                    List<VideoBean> videoBeans = JSON.parseArray(optJSONArray.toString(), VideoBean.class);
                    // Example: with currentPage 1, a reply of 10 items makes datas size 10 and
                    // currentPage 2. An empty list changes nothing, so the next load-more asks for
                    // the same page again.
                    if (videoBeans.size() > 0) {
                        currentPage++;
                        datas.addAll(videoBeans);
                        // The height is recomputed after the new items are appended, before the
                        // adapter is notified.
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
        }, "POST", jsonObject.toString());

    }

    /**
     * 获取banner标签列表数据
     *
     * @param pullToRefreshLayout
     */
    private void requestBannerList(final PullToRefreshLayout pullToRefreshLayout) {
        // A GET with no body; the menu code is fixed in the query string.
        final KHttpRequest kHttpRequest = new KHttpRequest(getActivity(),
                "http://api.videoapp.example:8080/app/platform/interface/menu/getBannerList?menu_code=m_vip_video_banner");
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                JSONObject object = null;
                try {
                    // Cleared before parsing, so each response replaces the banner set.
                    bannerDatas.clear();
                    object = new JSONObject(result);
                    JSONArray data = object.optJSONArray("data");
                    List<BannerBean> bannerBeanList = JSON.parseArray(data.toString(), BannerBean.class);
                    if (bannerBeanList.size() > 0) {
                        bannerDatas.addAll(bannerBeanList);
                    }
                    // Builds two parallel lists, so imgs[i] and urls[i] come from the same banner
                    // i.
                    List<String> imgs = new ArrayList<>();
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < bannerDatas.size(); i++) {
                        imgs.add(bannerDatas.get(i).getImage_url());
                        urls.add(bannerDatas.get(i).getUrl());
                    }
                    autoBanner.setImgSrc(imgs, urls);
                    autoBanner.setActivityAndTitle(getActivity(), bannerDatas);
                    // The page request is chained here, so the list loads only after a banner
                    // response parses without a JSONException.
                    requestDatas(pullToRefreshLayout);
                } catch (JSONException e) {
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
     * Handles both gestures. A refresh restarts at page 1 with an empty list; a load-more keeps
     * the list and appends page currentPage. Both go through the banner request first.
     */
    class FeatrueFragListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Reset before the request so requestDatas asks for page 1; notifying right after
            // clear empties the visible list at once.
            currentPage = 1;
            datas.clear();
            adapter.notifyDataSetChanged();
            requestBannerList(pullToRefreshLayout);

        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Reloads the banner as well; its response then calls requestDatas, which appends page
            // currentPage.
            requestBannerList(pullToRefreshLayout);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
