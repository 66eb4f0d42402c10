/*
 * Shows a paged list of videos in a ListView inside a pull-to-refresh layout, fetching ten items
 * per page over HTTP GET. initView creates the empty list and adapter and requests page 1;
 * pull-down refresh and refreshSearchDatas reset the page and clear the list, while pull-up
 * load-more asks for the next page with the kept keyword. Each parsed response with items is
 * appended and advances currentPage, so currentPage names the next page to fetch. When
 * TitleListActivity.videoType is "SEARCHRESULT", requests go to a menu search endpoint using
 * TitleListActivity.keyworld in place of the passed keyword.
 */
package com.telnoren.project.fragment.title_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.adapter.MyVideoListAdapter;
import com.telnoren.project.bean.VideoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.fragment.BaseFragment;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.listener.MyTintListener;
import com.telnoren.project.widget.PullToRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoFragment extends BaseFragment {
    /**
     * Shared with the adapter: every change to it is followed by notifyDataSetChanged so the
     * ListView redraws.
     */
    private List<VideoBean> datas;
    private MyVideoListAdapter adapter;
    /**
     * currentPage starts at 1 and is only incremented after a response returns at least one item,
     * so an empty or failed page is asked for again on the next load-more.
     */
    private int currentPage = 1,totalCount;
    private String currentKeyword = ""; // the keyword of the list shown, which its next pages keep
    private View view;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.listView)
    ListView listView;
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
    private MyTintListener myTintListener;
    /**
     * Rebuilt on every request from the current page, keyword and stored token.
     */
    private String url;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video,null);
        // Must run before initView, which uses listView and refreshView; binding is what fills
        // those @BindView fields.
        ButterKnife.bind(this,view);
        initView();
        setListener();
        return view;
    }

    public void setTintListener(MyTintListener myTintListener) {
        this.myTintListener = myTintListener;
    }

    private void initView() {
        JZUtils.isChange = false;
        datas = new ArrayList<>();
        adapter = new MyVideoListAdapter(getActivity(),datas);
        // Called again after each append so the height reflects the new number of items.
        Utils.setListViewHeight(listView,adapter);
        listView.setAdapter(adapter);
        // Initial load passes no layout because no gesture is pending and no keyword because
        // nothing has been searched yet.
        requestDatas(null,"");
        refreshView.setOnRefreshListener(new VideoFragListener());
    }

    /**
     * pullToRefreshLayout is null for loads not started by a gesture (first load, new search) and
     * is then told loading is finished; in search-result mode keyword is ignored. Example:
     * currentPage 2 and keyword "abc" give page_no=2&keyword=abc.
     */
    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout, String keyword){
        // TextUtils.isEmpty is checked first because it accepts null, where calling equals on a
        // null videoType would throw.
        if (!TextUtils.isEmpty(TitleListActivity.videoType)&& TitleListActivity.videoType.equals("SEARCHRESULT")){
            url = "http://api.portal.example:8080/app/platform/interface/menu/getMenuDataVideoList?page_size=10&page_no="+currentPage+"&keyword="+ encodeParam(TitleListActivity.keyworld)+"&"+"token="+encodeParam(SharedPreferencesUtil.getValue("token",""));
        }else {
            url = "http://api.portal.example:8080/app/platform/interface/video/searchVedioList?page_size=10&page_no="+currentPage+"&keyword="+encodeParam(keyword)+"&"+"token="+encodeParam(SharedPreferencesUtil.getValue("token",""));
        }
        KHttpRequest kRequest = new KHttpRequest(getActivity(), url);
        kRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Ends the load-more indicator when the request finishes, for gesture-started
                // loads only.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }

            @Override
            public void onResponse(String string) {
                Log.e("VideoFragment",string);
                try {
                    if (pullToRefreshLayout!=null){
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    // A response without "data" or "list" has nothing to append; items are only
                    // added when the parsed list is non-empty.
                    JSONObject jsonObject = new JSONObject(string);
                    JSONObject obj = jsonObject.optJSONObject("data");
                    List<VideoBean> temp = JSON.parseArray(obj.optJSONArray("list").toString(),VideoBean.class);
                    if (temp.size()>0){
                        // Example: a first response of 10 items leaves datas holding 10 and
                        // currentPage at 2, so the next load-more asks for page 2.
                        currentPage ++;
                        datas.addAll(temp);
                        Utils.setListViewHeight(listView,adapter);
                        adapter.notifyDataSetChanged();
                    }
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
     * Percent-encodes a query value as UTF-8, so a space becomes "+" and "&" becomes "%26";
     * String.valueOf turns null into the text "null". Java guarantees UTF-8 support, so the
     * fallback returning the raw text is not reached in practice.
     */
    private static String encodeParam(Object value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Resets paging and remembers the keyword before clearing and requesting, so results for
     * search replace the old list and later load-more pages keep the same keyword.
     */
    public void refreshSearchDatas(String search){
        currentPage = 1;
        currentKeyword = search;
        datas.clear();
        adapter.notifyDataSetChanged();
        requestDatas(null,search);
    }

    /**
     * Connects the layout's gestures to paging: refresh starts over with no keyword, load-more
     * continues the current one.
     */
    class VideoFragListener implements PullToRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            currentPage = 1;
            // Refreshing drops any active search, so the reloaded list is the unfiltered one.
            currentKeyword = "";
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout,"");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Uses currentKeyword so every further page belongs to the same search as the pages
            // already shown.
            requestDatas(pullToRefreshLayout,currentKeyword);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setListener() {

    }
}
