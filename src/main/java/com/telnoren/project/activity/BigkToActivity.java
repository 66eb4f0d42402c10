/*
 * Shows a screen with an auto-scrolling banner, a non-scrolling list of periods, five shortcut
 * tabs, a search button and a subscribe toggle for the menu code passed in the launching Intent.
 * Loading is chained. requestBannerList fills the banner and then calls request to fill the list.
 * When a login token is present, request then calls requestCheckSubscribe, which sets ifDing and
 * the subscribe icon. A pull-to-refresh gesture restarts the same chain and passes its layout
 * along so the layout's indicator can be finished. The public static instance exposes the live
 * activity so refreshDatas can reload only the list with a keyword.
 */
package com.telnoren.project.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.LoginActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.DaKJiaDaoAdapter;
import com.telnoren.project.bean.BannerBean;
import com.telnoren.project.bean.QiShuBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.listener.OnItemActionListener;
import com.telnoren.project.widget.AutoScrollBanner;
import com.telnoren.project.widget.PullToRefreshLayout;
import com.telnoren.project.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大K驾到
 */

public class BigkToActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate. They stay null until then, so
     * nothing may touch them before that call.
     */
    @BindView(R.id.imgLeft) ImageView imgLeft;
    @BindView(R.id.imgTitle) ImageView imgTitle;
    @BindView(R.id.imgRight) ImageView imgRight;
    @BindView(R.id.imgDing) ImageView imgDing;
    @BindView(R.id.tvInformation) TextView tvInformation;
    @BindView(R.id.tvExclusive) TextView tvExclusive;
    @BindView(R.id.tvViedeo) TextView tvViedeo;
    @BindView(R.id.tvWelfare) TextView tvWelfare;
    @BindView(R.id.tvOnSite) TextView tvOnSite;
    @BindView(R.id.recycleView) RecyclerView recyclerView;
    @BindView(R.id.autoBanner) AutoScrollBanner autoBanner;//轮播图
    @BindView(R.id.pull_icon) ImageView pullIcon;
    @BindView(R.id.refreshing_icon) ImageView refreshingIcon;
    @BindView(R.id.state_tv) TextView stateTv;
    @BindView(R.id.state_iv) ImageView stateIv;
    @BindView(R.id.head_view) RelativeLayout headView;
    @BindView(R.id.pullup_icon) ImageView pullupIcon;
    @BindView(R.id.loading_icon) ImageView loadingIcon;
    @BindView(R.id.loadstate_tv) TextView loadstateTv;
    @BindView(R.id.loadstate_iv) ImageView loadstateIv;
    @BindView(R.id.loadmore_view) RelativeLayout loadmoreView;
    @BindView(R.id.refresh_view) PullToRefreshLayout refreshView;
    private DaKJiaDaoAdapter adapter;
    /**
     * This list is handed to the adapter in initView. request clears and refills this same object
     * rather than assigning a new list, and then notifies the adapter.
     */
    private List<QiShuBean> datas;
    /**
     * Holds the banner entries from the last banner reply. It is cleared at the start of each
     * reply before being refilled.
     */
    private List<BannerBean> bannerDatas;
    private LinearLayoutManager layoutManager;
    /**
     * The menu code read from the launching Intent's "code" extra. It is appended to the list,
     * subscription-check, subscribe and unsubscribe queries.
     */
    private String code;
    public static BigkToActivity instance;
    /**
     * Starts false. It changes only on a subscription-check reply or a successful subscribe or
     * unsubscribe reply. onClick reads it to decide which of those two requests to send.
     */
    private boolean ifDing;//是否订阅

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_k);
        // Binding must come before initView, because initView dereferences the bound views
        // straight away.
        ButterKnife.bind(this);
        // context is set before initView, which passes it to the layout manager and the HTTP
        // requests.
        context = this;
        instance = this;
        initView();
        setListener();
    }

    /**
     * Wires the click listeners, sets up the list, and starts the first banner-then-list load.
     * null is passed because no refresh gesture is waiting to be finished.
     */
    private void initView() {
        imgTitle.setImageDrawable(getResources().getDrawable(R.drawable.bai_dakjiadao));
        bannerDatas = new ArrayList<>();
        datas = new ArrayList<>();
        code = getIntent().getStringExtra("code");
        datas = new ArrayList<>();
        tvInformation.setOnClickListener(this);
        tvExclusive.setOnClickListener(this);
        tvViedeo.setOnClickListener(this);
        tvWelfare.setOnClickListener(this);
        tvOnSite.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
        imgDing.setOnClickListener(this);
        // canScrollVertically returns false, so the RecyclerView never scrolls its own rows
        // vertically.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.addItemDecoration(new SpaceItemDecoration(0));
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets datas, the same list that request refills and that the item-click
        // handler indexes into.
        adapter = new DaKJiaDaoAdapter(BigkToActivity.this, datas);
        recyclerView.setAdapter(adapter);
        requestBannerList(null);
        refreshView.setOnRefreshListener(new BigKToListener());
    }

    /**
     * A refresh reruns the whole banner-then-list chain. A load-more gesture is ended at once,
     * because the list is never paged.
     */
    class BigKToListener implements PullToRefreshLayout.OnRefreshListener {
        @Override public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            requestBannerList(pullToRefreshLayout);
        }

        @Override public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            pullToRefreshLayout.loadmoreFinish(0);
        }
    }

    /**
     * pullToRefreshLayout may be null (initial load) or the layout whose gesture started this
     * load. It is passed on to request so that request can finish the same layout.
     */
    private void requestBannerList(final PullToRefreshLayout pullToRefreshLayout) {
        KHttpRequest request = new KHttpRequest(context, "http://api.portal.example:8080/telnoren/platform/interface/menu/getBannerList?menu_code=m_lanmu");
        request.execute(new ResultCallback() {
            @Override public void onStart() {
            }

            @Override public void onResponse(String result) {
                try {
                    // Clearing before parsing means a refresh replaces the banner entries instead
                    // of appending to them.
                    bannerDatas.clear();
                    JSONObject object = new JSONObject(result);
                    // The reply's "data" array is parsed into BannerBean objects; an empty array
                    // leaves bannerDatas empty.
                    List<BannerBean> bannerList = JSON.parseArray(object.optJSONArray("data").toString(), BannerBean.class);
                    if (bannerList.size() > 0) {
                        bannerDatas.addAll(bannerList);
                    }
                    List<String> imgs = new ArrayList<>();
                    List<String> urls = new ArrayList<>();
                    // Builds two parallel lists, so index i holds the image and the target url of
                    // the same entry. For example, three entries give imgs and urls of size three
                    // each.
                    for (int i = 0; i < bannerDatas.size(); i++) {
                        imgs.add(bannerDatas.get(i).getImage_url());
                        urls.add(bannerDatas.get(i).getUrl());
                    }
                    autoBanner.setImgSrc(imgs, urls);
                    autoBanner.setActivityAndTitle(BigkToActivity.this, bannerDatas);
                    // The list request starts only after the banner reply has parsed. If parsing
                    // throws JSONException, this path does not request the list.
                    request("", pullToRefreshLayout);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFailure(String err) {
            }

            // Calls loadmoreFinish(0) only when a layout was passed; the initial load passes null
            // and skips this.
            @Override public void onEnd() {
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }
        }, "GET", "");
    }

    /**
     * Reloads only the list, filtered by keyWord. It passes no layout, so no refresh indicator is
     * finished.
     */
    public void refreshDatas(String keyWord) {
        request(keyWord, null);
    }

    /**
     * keyWord is appended to the query as given. The banner path passes "", which sends an empty
     * keyword.
     */
    private void request(String keyWord, final PullToRefreshLayout pullToRefreshLayout) {
        KHttpRequest request = new KHttpRequest(BigkToActivity.this, "http://api.portal.example:8080/telnoren/platform/interface/menu/getMenuDataPeriodsList?menu_code=" + code + "&keyword=" + keyWord);
        request.execute(new ResultCallback() {
            @Override public void onStart() {
                // Shows a progress dialog, which onEnd dismisses.
                Utils.showCoustDialog(context);
            }

            @Override public void onResponse(String result) {
                try {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    // The list is cleared and the adapter notified even when the reply holds no
                    // items, so an empty reply empties the screen.
                    datas.clear();
                    JSONObject object = new JSONObject(result);
                    List<QiShuBean> list = JSON.parseArray(object.optJSONArray("data").toString(), QiShuBean.class);
                    if (list != null && list.size() > 0) {
                        datas.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                    // The subscription state is checked only when a token exists. Without a token,
                    // ifDing stays false and the icon is left unchanged.
                    if (!Utils.notToken()) {
                        requestCheckSubscribe();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFailure(String err) {
            }

            @Override public void onEnd() {
                Utils.dissmissCoustDialog(context);
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }
        }, "GET", "");
    }

    /*查询是否订阅*/
    private void requestCheckSubscribe() {
        // The token comes from shared preferences, and "" is used when no token is stored.
        KHttpRequest request = new KHttpRequest(context, "http://api.portal.example:8080/telnoren/platform/interface/menu/checkSubscribe?menu_code=" + code + "&token=" + SharedPreferencesUtil.getValue("token", ""));
        request.execute(new ResultCallback() {
            @Override public void onStart() {
            }

            @Override public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject object = jsonObject.optJSONObject("data");
                    // Only "1" or "0" change the state. Any other value, or a missing field,
                    // leaves ifDing and the icon as they were.
                    if (object.optString("is_subscribe").equals("1")) {
                        ifDing = true;
                        imgDing.setImageDrawable(context.getResources().getDrawable(R.mipmap.yiding));
                    } else if (object.optString("is_subscribe").equals("0")) {
                        ifDing = false;
                        imgDing.setImageDrawable(context.getResources().getDrawable(R.mipmap.weiding));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFailure(String err) {
            }

            @Override public void onEnd() {
            }
        }, "GET", "");
    }

    /*订阅*/
    private void requestDing() {
        // Subscribes the current menu code. A reply "code" of 0 counts as success; any other value
        // shows the server's "msg" text instead.
        KHttpRequest request = new KHttpRequest(context, "http://api.portal.example:8080/telnoren/platform/interface/menu/addSubscribe?menu_code=" + code + "&token=" + SharedPreferencesUtil.getValue("token", ""));
        request.execute(new ResultCallback() {
            @Override public void onStart() {
            }

            @Override public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when "code" is missing, so a reply without a code field is
                    // also treated as success.
                    if (jsonObject.optInt("code") == 0) {
                        ifDing = true;
                        Toast.makeText(context, "成功订阅", Toast.LENGTH_SHORT).show();
                        imgDing.setImageDrawable(context.getResources().getDrawable(R.mipmap.yiding));
                    } else {
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFailure(String err) {
            }

            @Override public void onEnd() {
            }
        }, "GET", "");
    }

    /*取消订阅*/
    private void requestDelteSubscribe() {
        // Unsubscribes the current menu code. It uses the same success test as requestDing, but
        // sets ifDing back to false.
        KHttpRequest request = new KHttpRequest(context, "http://api.portal.example:8080/telnoren/platform/interface/menu/deleteSubscribe?menu_code=" + code + "&token=" + SharedPreferencesUtil.getValue("token", ""));
        request.execute(new ResultCallback() {
            @Override public void onStart() {
            }

            @Override public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("code") == 0) {
                        ifDing = false;
                        Toast.makeText(context, "成功取消订阅", Toast.LENGTH_SHORT).show();
                        imgDing.setImageDrawable(context.getResources().getDrawable(R.mipmap.weiding));
                    } else {
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFailure(String err) {
            }

            @Override public void onEnd() {
            }
        }, "GET", "");
    }

    /**
     * The position from the adapter indexes datas directly. This relies on the adapter showing
     * datas in the same order.
     */
    private void setListener() {
        adapter.setOnItemActionListener(new OnItemActionListener() {
            @Override public void onItemClickListener(View v, int postion) {
                Intent intent = new Intent(BigkToActivity.this, ColumnDetailsActivity.class);
                // The detail screen receives the row's own menu code and period number, not this
                // activity's code.
                intent.putExtra("code", datas.get(postion).getMenu_code());
                intent.putExtra("periods_no", datas.get(postion).getPeriods_no());
                intent.putExtra("title", "大K驾到");
                startActivity(intent);
                Utils.setAnim(BigkToActivity.this);
            }
        });
    }

    /**
     * Each text tab opens TitleListActivity with a tabIndex from 0 to 4 in the order Information,
     * Exclusive, Video, Welfare, OnSite. The search button opens a column search with a fixed
     * menu_code.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1) @Override public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgLeft:
                finish();
                Utils.finishAnim(this);
                break;
            case R.id.tvInformation:
                intent = new Intent(BigkToActivity.this, TitleListActivity.class);
                intent.putExtra("tabIndex", 0);
                startActivity(intent);
                Utils.setAnim(this);
                break;
            case R.id.imgDing:
                // A user with no token is sent to the login screen. Otherwise the toggle follows
                // ifDing, which mirrors the last server reply; a tap before the check returns
                // therefore tries to subscribe.
                if (Utils.notToken()) {
                    Utils.animStartActivity(context, LoginActivity.class);
                } else {
                    if (!ifDing) {
                        requestDing();
                    } else {
                        requestDelteSubscribe();
                    }
                }
                break;
            case R.id.tvExclusive:
                intent = new Intent(BigkToActivity.this, TitleListActivity.class);
                intent.putExtra("tabIndex", 1);
                startActivity(intent);
                Utils.setAnim(this);
                break;
            case R.id.tvViedeo:
                intent = new Intent(BigkToActivity.this, TitleListActivity.class);
                intent.putExtra("tabIndex", 2);
                // Only the video tab adds the VIDEOTYPE extra.
                intent.putExtra("VIDEOTYPE", "shouye");
                startActivity(intent);
                Utils.setAnim(this);
                break;
            case R.id.tvWelfare:
                intent = new Intent(BigkToActivity.this, TitleListActivity.class);
                intent.putExtra("tabIndex", 3);
                startActivity(intent);
                Utils.setAnim(this);
                break;
            case R.id.tvOnSite:
                intent = new Intent(BigkToActivity.this, TitleListActivity.class);
                intent.putExtra("tabIndex", 4);
                startActivity(intent);
                Utils.setAnim(this);
                break;
            case R.id.imgRight:
                intent = new Intent(BigkToActivity.this, SearchResultActivity.class);
                intent.putExtra("SEARCHTYPE", "COLUMN");
                intent.putExtra("menu_code", "m_dak");
                startActivity(intent);
                Utils.setAnim(this);
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // instance is cleared only if it still points to this activity. A newer BigkToActivity
        // that has already replaced it stays reachable.
        if (instance == this) {
            instance = null;
        }
        if (autoBanner != null) {
            // Stops the banner's timer task when the activity is destroyed.
            autoBanner.removeImageTimerTask();
        }
    }

}
