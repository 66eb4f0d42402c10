/*
 * Shows a paged grid of image entries from the image search endpoint with is_vip=1, with
 * pull-to-refresh and load-more driven by a PullToRefreshLayout. onCreateView binds the views,
 * then initView creates the shared datas list and adapter and sends the first request. Each later
 * reply appends one page to datas and advances currentPage. The query sent depends on the static
 * TitleListActivity.videoType read at request time: the search form carries the static keyword and
 * the stored token, the other form does not. Tapping a cell opens the child image screen when the
 * stored ISVIP flag is 1, and the membership screen otherwise.
 */
package com.telnoren.project.fragment.vip_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.AddVIPActivity;
import com.telnoren.project.activity.SonImgActivity;
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.adapter.FrgImgAdapter;
import com.telnoren.project.bean.ImgBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.fragment.BaseFragment;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.PullToRefreshLayout;
import com.telnoren.project.widget.PullableGridView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImgVIPFragment extends BaseFragment {
    @BindView(R.id.gridview)
    PullableGridView gridview;
    @BindView(R.id.pullup_icon)
    ImageView pullupIcon;
    @BindView(R.id.loading_icon)
    ImageView loadingIcon;
    @BindView(R.id.loadstate_tv)
    TextView loadstateTv;
    @BindView(R.id.loadstate_iv)
    ImageView loadstateIv;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    private View view;
    private FrgImgAdapter adapter;
    /**
     * Shared with the adapter by reference, so the fragment changes it in place (clear, addAll)
     * and then calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<ImgBean> datas;
    /**
     * 1-based number of the next page to request; it goes up by one only when a reply holds at
     * least one item, and refresh or a new search sets it back to 1.
     */
    private int currentPage = 1;
    private int totalCount;
    /**
     * Rebuilt on every requestDatas call from the current page and mode.
     */
    private String url;
    private String[] imgArray;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_img, null);
        // The views must be bound before initView and setListener run, because both use the
        // injected fields, which are null until then.
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    private void setListener() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // ISVIP defaults to 0 when it was never stored, so such users get the
                    // membership branch; only the exact value 1 counts as a member, and the cast
                    // expects the stored value to be an Integer.
                    int isVip = (Integer) SharedPreferencesUtil.getValue("ISVIP",0);
                    Log.e("ImgVipFragment","isVip："+isVip);
                    if (isVip==1){
                        Intent intent = new Intent(getActivity(), SonImgActivity.class);
                        // position can index datas directly because the adapter was built over
                        // this same list.
                        intent.putExtra("pid",datas.get(position).getId());
                        getActivity().startActivity(intent);
                        Utils.setAnim(getActivity());
                    }else{
                        Intent intent = new Intent(getActivity(), AddVIPActivity.class);
                        getActivity().startActivity(intent);
                        Utils.setAnim(getActivity());
                    }

            }
        });
    }

    private void initView() {
        datas = new ArrayList<>();
        adapter = new FrgImgAdapter(getActivity(), datas);
        gridview.setAdapter(adapter);
        // The first load passes no layout, so the callbacks skip the finish calls; it asks for
        // page 1 because currentPage starts at 1.
        requestDatas(null, "");

        refreshView.setOnRefreshListener(new ImgFragListener());
    }

    /**
     * URL-encodes a query parameter value
     */
    private static String encodeParam(Object value) {
        // UTF-8 is a charset every Java platform must support, so the fallback that returns the
        // raw text is not expected to run; for example the keyword red car becomes red+car.
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * 刷新数据
     */
    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout, String searchKeyword) {

        // videoType is read on each call, so one fragment can switch between the two query forms
        // if the static value changes between loads.
        if (!TextUtils.isEmpty(TitleListActivity.videoType) && TitleListActivity.videoType.equals("SEARCHRESULT")) {
            // Search form: 10 per page plus the encoded keyword, the stored token and is_vip=1;
            // for example, page 3 covers items 21 to 30.
            url = "http://api.content-service.example:8080/content/platform/interface/image/searchImageList?page_size=10&" +
                    "page_no=" + currentPage + "&keyword=" + encodeParam(TitleListActivity.keyworld) + "&token=" + SharedPreferencesUtil.getValue("token", "") +
                    "&is_vip=1";
        } else {
            // Non-search form: 20 per page and no keyword or token, so page 2 covers items 21 to
            // 40.
            url = "http://api.content-service.example:8080/content/platform/interface/image/searchImageList?page_no=" + currentPage +
                    "&page_size=20&is_vip=1";
        }
        new KHttpRequest(getActivity(), url).execute(new ResultCallback() {
                                                         @Override
                                                         public void onStart() {

                                                         }

                                                         @Override
                                                         public void onResponse(String response) {
                                                             try {
                                                                 // The layout is null on the first load and on search
                                                                 // reloads, which have no gesture to finish.
                                                                 if (pullToRefreshLayout != null) {
                                                                     pullToRefreshLayout.loadmoreFinish(0);
                                                                 }
                                                                 JSONObject data_New = new JSONObject(response).optJSONObject("data");
                                                                 // fastjson maps each element of data.list onto an
                                                                 // ImgBean.
                                                                 List<ImgBean> newDatas = JSON.parseArray(data_New.optJSONArray("list").toString(), ImgBean.class);

                                                                 // An empty page leaves currentPage as it is, so the
                                                                 // next load-more asks for the same page again; after
                                                                 // two full pages currentPage is 3, and an empty
                                                                 // reply keeps it at 3.
                                                                 if (newDatas.size() > 0) {
                                                                     currentPage = currentPage + 1;
                                                                     datas.addAll(newDatas);
                                                                     adapter.notifyDataSetChanged();
                                                                 }

                                                             } catch (JSONException e) {
                                                                 // Only a JSONException from parsing the reply is
                                                                 // caught here; in that case the list and the page
                                                                 // counter stay unchanged.
                                                                 e.printStackTrace();
                                                             }
                                                         }

                                                         @Override
                                                         public void onFailure(String error) {

                                                         }

                                                         @Override
                                                         public void onEnd() {
                                                             // Repeats the finish call from onResponse, so a
                                                             // successful reply with a gesture layout finishes it
                                                             // twice; onFailure does not finish it itself.
                                                             if (pullToRefreshLayout != null) {
                                                                 pullToRefreshLayout.loadmoreFinish(0);
                                                             }
                                                         }
                                                     }

                , "GET", "");
    }


    /**
     * 刷新搜索数据
     */
    public void refreshSearchDatas(String keyWord) {
        // Resets paging and empties the grid before the request, so the new results start again at
        // page 1 instead of being added after the old ones; the term in the URL comes from
        // TitleListActivity.keyworld, read inside requestDatas.
        currentPage = 1;
        datas.clear();
        adapter.notifyDataSetChanged();
        requestDatas(null, keyWord);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 刷新加载的监听器
     */
    class ImgFragListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Does the same reset as a new search, but passes the layout so its loading state is
            // ended when the reply arrives.
            currentPage = 1;
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout, "");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Load-more keeps datas and currentPage, so the reply is added as the next page.
            requestDatas(pullToRefreshLayout, "");


        }

    }

}
