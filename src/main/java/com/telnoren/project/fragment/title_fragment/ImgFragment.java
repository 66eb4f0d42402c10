/*
 * Shows a paged grid of images from the searchImageList endpoint. Normally it lists by keyword;
 * when TitleListActivity.videoType is SEARCHRESULT, it instead searches for
 * TitleListActivity.keyworld and adds the saved token. datas is shared by the adapter and the
 * response callback. Refresh and refreshSearchDatas clear it and reset currentPage to 1, while
 * pull-up appends the next page for the keyword held in currentKeyword. Tapping an item opens
 * SonImgActivity, or AddVIPActivity for a VIP-only item when the user is not marked VIP.
 */
package com.telnoren.project.fragment.title_fragment;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImgFragment extends BaseFragment {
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
    @BindView(R.id.gridview)
    PullableGridView gridview;
    @BindView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    /**
     * Next page to request. Starts at 1 and is set back to 1 by refresh and refreshSearchDatas.
     */
    private int currentPage = 1;
    private String currentKeyword = ""; // the keyword of the list shown, which its next pages keep
    private int currentPageSon = 1;
    /**
     * The same list instance the adapter holds, so it is mutated in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<ImgBean> datas;
    private String url;

    private String[] imgArray;
    private FrgImgAdapter adapter;
    private int totalCount;

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_img, null);
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    private void initView() {
        datas = new ArrayList<>();
        adapter = new FrgImgAdapter(getActivity(), datas);
        gridview.setAdapter(adapter);
        // The initial load uses an empty keyword and no refresh layout.
        requestDatas(null,"");
        refreshView.setOnRefreshListener(new ImgFragListener());
    }

    private void setListener(){
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ISVIP is read from shared preferences on every tap, so a change in status
                // applies without rebuilding the view.
                int isVip = (int) SharedPreferencesUtil.getValue("ISVIP", 0);

                Log.e("ImgFragment", "isVip："+isVip);

                // A user with ISVIP 1 can open any item. Otherwise an item with is_vip 1 leads to
                // AddVIPActivity and any other item opens normally. For example, a user with ISVIP
                // 0 tapping an is_vip 1 item is sent to AddVIPActivity.
                if (isVip==1){
                    Intent intent = new Intent(getActivity(), SonImgActivity.class);
                    // pid is the tapped item's id; position indexes datas directly, so datas must
                    // match what the grid shows.
                    intent.putExtra("pid", datas.get(position).getId());
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }else if (datas.get(position).getIs_vip()==1) {
                    Intent intent = new Intent(getActivity(), AddVIPActivity.class);
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), SonImgActivity.class);
                    intent.putExtra("pid", datas.get(position).getId());
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }
            }
        });
    }
    private void requestDatas(final PullToRefreshLayout pullToRefreshLayout,String keyword){
        // In search-result mode the keyword argument is ignored. The query uses
        // TitleListActivity.keyworld, 10 items per page and the token. Otherwise it asks for 20
        // items per page with the given keyword.
        if (!TextUtils.isEmpty(TitleListActivity.videoType)&&TitleListActivity.videoType.equals("SEARCHRESULT")){
            url = "http://api.portal.example:8080/app/platform/interface/image/searchImageList?page_size=10&page_no=" + currentPage+"&keyword="+encodeParam(TitleListActivity.keyworld)+"&token="+ SharedPreferencesUtil.getValue("token","");
        }else {
            url = "http://api.portal.example:8080/app/platform/interface/image/searchImageList?page_no=" + currentPage+"&page_size=20&keyword="+encodeParam(keyword);
        }

        KHttpRequest mRequest = new KHttpRequest(getActivity(), url);
        mRequest .execute(new ResultCallback() {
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
            public void onResponse(String json) {
                try {
                    if (pullToRefreshLayout!=null) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject res = new JSONObject(json);
                    JSONObject data = res.optJSONObject("data");
                    JSONArray array = data.optJSONArray("list");
                    List<ImgBean> list = JSON.parseArray(array.toString(), ImgBean.class);
                    // currentPage advances only when the page has items. After page 1 returns
                    // items it becomes 2; if page 2 comes back empty it stays 2, so the next
                    // pull-up asks for page 2 again.
                    if (list.size() > 0) {
                        currentPage++;
                        // Appends rather than replaces; callers that want a fresh list clear datas
                        // beforehand.
                        datas.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "GET", "");
    }

    /**
     * Converts the value with String.valueOf before UTF-8 form encoding, so null becomes the text
     * "null" and a space becomes "+". Java platforms must support UTF-8, so the wrapped exception
     * is not expected in practice.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 对图片搜索，选择对应的数据进行刷新
     */
    public void refreshSearchDatas(String key) {
        // Resets paging and stores key, so later pull-ups keep requesting pages of the same
        // search.
        currentPage = 1;
        currentKeyword = key;
        // Clearing and notifying before the request empties the grid at once, instead of leaving
        // old items visible until the response arrives.
        datas.clear();
        adapter.notifyDataSetChanged();
        requestDatas(null,key);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    class ImgFragListener implements PullToRefreshLayout.OnRefreshListener {

        /**
         * Pull-down drops any search keyword and reloads the first page of the unfiltered list.
         */
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            //下拉刷新操作
            currentPage=1;
            currentKeyword = "";
            datas.clear();
            adapter.notifyDataSetChanged();
            requestDatas(pullToRefreshLayout,"");
        }

        /**
         * Pull-up reuses currentKeyword and the current page number, so it continues whichever
         * list is on screen.
         */
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
           //上拉加载下页
            requestDatas(pullToRefreshLayout,currentKeyword);
        }
    }

}
