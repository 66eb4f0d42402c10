/*
 * Shows an auto-scrolling banner above six clickable tiles. The banner list is fetched from the
 * getBannerList endpoint for menu_code m_dujia when the view is created, and again on each
 * pull-down refresh. onCreateView inflates the layout, binds the views through ButterKnife, then
 * calls initView, which must come after binding because it uses the bound tiles and refresh
 * layout. Each response is parsed into bannerDatas, split into parallel image and link URL lists,
 * and handed to autoBanner. A tile click either opens a section activity carrying a "code" extra,
 * or hands off to MainActivity and closes the host activity.
 */
package com.telnoren.project.fragment.title_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.BigkToActivity;
import com.telnoren.project.activity.GeniusDebutActivity;
import com.telnoren.project.activity.ONEWORLD_Activity;
import com.telnoren.project.activity.StartMeetActivity;
import com.telnoren.project.bean.BannerBean;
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

public class ExclusiveFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.autoBanner)
    AutoScrollBanner autoBanner;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    @BindView(R.id.img01)
    ImageView img01;
    @BindView(R.id.img02)
    ImageView img02;
    @BindView(R.id.img03)
    ImageView img03;
    @BindView(R.id.img04)
    ImageView img04;
    @BindView(R.id.img05)
    ImageView img05;
    @BindView(R.id.img06)
    ImageView img06;

    @BindView(R.id.relative1)
    RelativeLayout relative1;
    @BindView(R.id.relative2)
    FrameLayout relative2;
    @BindView(R.id.relative3)
    FrameLayout relative3;
    @BindView(R.id.relative4)
    FrameLayout relative4;
    @BindView(R.id.relative5)
    FrameLayout relative5;
    @BindView(R.id.relative6)
    FrameLayout relative6;

    private View view;
    //banner列表的数据源
    private List<BannerBean> bannerDatas;
    //除banner之外其他item的高度
    private int imgRealWidth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params of the XML root are not resolved
        // against container.
        view = inflater.inflate(R.layout.fragment_exclusive2, null);
        // Binding must come before initView, which reads the bound tiles and refreshView.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Sets the image height to imgRealWidth plus Utils.dip2px(60). On a 1080px-wide screen that is
     * 540 plus the converted 60dp. initView must have run first, otherwise imgRealWidth is still
     * 0.
     */
    private void setHeight(ImageView imageView) {
        ViewGroup.LayoutParams vgps = imageView.getLayoutParams();
        vgps.height = imgRealWidth + Utils.dip2px(getActivity(), 60);
        imageView.setLayoutParams(vgps);
    }

    private void initView() {
        //获取屏幕宽度
        imgRealWidth = Utils.getScreenWidth(getActivity()) / 2;
        // The fragment handles all six tile clicks itself in onClick, dispatching on the view id.
        relative1.setOnClickListener(this);
        relative2.setOnClickListener(this);
        relative3.setOnClickListener(this);
        relative4.setOnClickListener(this);
        relative5.setOnClickListener(this);
        relative6.setOnClickListener(this);


        // The list must exist before the first request, because onResponse clears and refills it.
        bannerDatas=new ArrayList<>();
        // A null layout marks the initial load, when there is no refresh indicator to finish.
        requestBannerList(null);
        refreshView.setOnRefreshListener(new GeniusListener());
    }

    /**
     * 获取所有的banner，标题等数据列表
     */
    private void requestBannerList(final PullToRefreshLayout pullToRefreshLayout) {
        // When called from a refresh, the PullToRefreshLayout passed in is finished by both onEnd
        // and onResponse; with null, neither touches an indicator.
        String url = "http://api.portal.example:8080/app/platform/interface/menu/getBannerList?menu_code=m_dujia";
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
                // onEnd finishes the indicator however the request went, which covers the failure
                // path, since onFailure does nothing itself.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }

            @Override
            public void onResponse(String json) {
                try {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    // Clearing first means each response replaces the previous banner set rather
                    // than appending to it; if JSON parsing then throws, the list stays empty.
                    bannerDatas.clear();
                    JSONObject res = new JSONObject(json);
                    JSONArray array = res.optJSONArray("data");
                    List<BannerBean> list = JSON.parseArray(array.toString(), BannerBean.class);

                    if (list.size() > 0) {
                        bannerDatas.addAll(list);
                    }
                    // These two lists run in parallel: index i of each comes from the same
                    // BannerBean. With three banners, image 0 pairs with link 0, image 1 with link
                    // 1, and so on.
                    List<String> imgUrlList=new ArrayList<>();
                    List<String> linkUrlList=new ArrayList<>();
                    for (int i = 0; i <bannerDatas.size() ; i++) {
                        imgUrlList.add(bannerDatas.get(i).getImage_url());
                        linkUrlList.add(bannerDatas.get(i).getUrl());
                    }
                    autoBanner.setImgSrc(imgUrlList,linkUrlList);
                    // The full bean list is passed too, alongside the URL lists above.
                    autoBanner.setActivityAndTitle(getActivity(), bannerDatas);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "GET", "");
    }

    @Override
    public void onClick(View v) {
        // Tiles 1, 2, 3 and 5 open an activity with a "code" extra naming the section. Tiles 4 and
        // 6 pass index 2 and a label to MainActivity.setIndexFrag, then finish the host activity.
        switch (v.getId()) {
            case R.id.relative1:
                Intent go_one = new Intent(getActivity(), ONEWORLD_Activity.class);
                go_one.putExtra("code","m_cover");
                getActivity().startActivity(go_one);
                Utils.setAnim(getActivity());
                break;
            case R.id.relative2:
                Intent go_geniusDebut = new Intent(getActivity(), GeniusDebutActivity.class);
                go_geniusDebut.putExtra("code","m_tiancai");
                getActivity().startActivity(go_geniusDebut);
                Utils.setAnim(getActivity());
                break;
            case R.id.relative3:
                Intent go_online = new Intent(getActivity(), BigkToActivity.class);
                go_online.putExtra("code","m_dak");
                getActivity().startActivity(go_online);
                Utils.setAnim(getActivity());
                break;
            case R.id.relative4:
                MainActivity.setIndexFrag( 2,"k-活动");
                // finish runs after the static setIndexFrag call, so that value is set before the
                // host activity closes.
                getActivity().finish();
                break;
            case R.id.relative5:
                Intent go_movie = new Intent(getActivity(), StartMeetActivity.class);
                go_movie.putExtra("code","m_mingxing");
                getActivity().startActivity(go_movie);
                Utils.setAnim(getActivity());
                break;
            case R.id.relative6:
                MainActivity.setIndexFrag( 2,"投票");
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pull-down reloads the banner list. Pull-up has no paging here, so onLoadMore only ends the
     * loading indicator.
     */
    class GeniusListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            requestBannerList(pullToRefreshLayout);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            pullToRefreshLayout.loadmoreFinish(0);
        }
    }

}
