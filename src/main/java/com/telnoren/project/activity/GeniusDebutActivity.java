/*
 * Shows the list of periods for one menu column, named by the "code" intent extra, and lets a
 * logged-in user subscribe to or unsubscribe from that column. initView builds the list and starts
 * the first request. request fetches the period list, refills datas in place and refreshes the
 * adapter; when a token is present it then calls requestCheckSubscribe, which sets ifDing and the
 * subscribe icon. Tapping the icon calls requestDing or requestDelteSubscribe according to ifDing,
 * and each success flips ifDing and the icon again. Pull-to-refresh and refreshDatas also go
 * through request, and tapping a row opens ColumnDetailsActivity for that period.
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
import com.telnoren.project.adapter.GeniusDebutAdapter;
import com.telnoren.project.bean.QiShuBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.listener.OnItemActionListener;
import com.telnoren.project.widget.PullToRefreshLayout;
import com.telnoren.project.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeniusDebutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static handle to the most recently created instance. onCreate sets it, and onDestroy clears
     * it only while it still points at this object, so an older instance finishing after a newer
     * one was created leaves the newer reference in place.
     */
    public static GeniusDebutActivity instance;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.imgDing)
    ImageView imgDing;
    @BindView(R.id.tvInformation)
    TextView tvInformation;
    @BindView(R.id.tvExclusive)
    TextView tvExclusive;
    @BindView(R.id.tvViedeo)
    TextView tvViedeo;
    @BindView(R.id.tvWelfare)
    TextView tvWelfare;
    @BindView(R.id.tvOnSite)
    TextView tvOnSite;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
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
    @BindView(R.id.imgTitle)
    ImageView imgTitle;
    /**
     * The one list shared with the adapter and the row click listener. request clears and refills
     * this same object rather than replacing it, because the adapter was given this reference in
     * initView and positions are looked up in it.
     */
    private List<QiShuBean> datas;
    private GeniusDebutAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Concatenated into every request URL; if the extra is absent, Java string concatenation puts
     * the text "null" into the query.
     */
    private String code;//匹配栏目
    /**
     * Starts false and changes only on server responses; onClick reads it to choose between the
     * subscribe and unsubscribe requests.
     */
    private boolean ifDing;//是否订阅

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genius);
        // Must run before initView, which reads the bound view fields immediately.
        ButterKnife.bind(this);
        context = this;
        instance = this;
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        imgTitle.setImageDrawable(getResources().getDrawable(R.drawable.bai_tiancaichudao));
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
        recyclerView.addItemDecoration(new SpaceItemDecoration(0));
        // canScrollVertically returns false, so the RecyclerView itself never scrolls vertically.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds the same datas list that request later clears and refills.
        adapter = new GeniusDebutAdapter(GeniusDebutActivity.this,datas);
        recyclerView.setAdapter(adapter);
        // First load with an empty keyword and no refresh layout, so only the progress dialog is
        // shown and closed for this call.
        request("",null);
        refreshView.setOnRefreshListener(new GeniusListener());
    }


    /**
     * Reloads the list filtered by a keyword. For example, refreshDatas("abc") requests
     * keyword=abc with the current code, and no refresh indicator is finished because no layout is
     * passed.
     */
    public void refreshDatas(String conten){
        request(conten,null);
    }

    /**
     * Pulling down reloads with an empty keyword. Pulling up finishes load-more at once with 0 and
     * makes no request, since the list has no further pages to fetch.
     */
    class GeniusListener implements PullToRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            request("",pullToRefreshLayout);
        }
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            pullToRefreshLayout.loadmoreFinish(0);
        }
    }


    /**
     * GET request for the column's period list. code and key are appended to the query string as
     * they are; pullToRefreshLayout is null for the initial load and for keyword reloads.
     */
    private void request(String key ,final PullToRefreshLayout pullToRefreshLayout){
        KHttpRequest kHttpRequest = new KHttpRequest(GeniusDebutActivity.this, "http://api.media-app.example:8080/app/platform/interface/menu/getMenuDataPeriodsList?menu_code="+code+"&keyword="+key);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }

            @Override
            public void onResponse(String response) {
                try {
                    // The refresh layout is finished here and again in onEnd, so it is released as
                    // soon as a response arrives, before parsing.
                    if(pullToRefreshLayout != null){
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    // Cleared before parsing so each response replaces earlier results instead of
                    // appending to them.
                    datas.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");//已经出道串
                    List<QiShuBean> list = JSON.parseArray(jsonArray.toString(),QiShuBean.class);
                    // A null or empty "data" array leaves datas empty, and the notify below still
                    // runs, so an empty response blanks the list.
                    if(list != null && list.size()>0){
                        datas.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                    // Subscription state is queried only when a token exists, after each list
                    // load, so it is fetched again on every refresh.
                    if(!Utils.notToken()){
                        requestCheckSubscribe();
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
                // Closes the dialog opened in onStart.
                Utils.dissmissCoustDialog(context);
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }
        },"GET","");
    }
    /**
     * 查询订阅状态
     * */
    private void requestCheckSubscribe() {
        // Asks the server whether this column is subscribed, using the same code as the list
        // request and the stored token.
        KHttpRequest kHttpRequest = new KHttpRequest(context, "http://api.media-app.example:8080/app/platform/interface/menu/checkSubscribe?menu_code="+code+"&token="+SharedPreferencesUtil.getValue("token",""));
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    // Only "1" and "0" are handled; any other value leaves ifDing and the icon as
                    // they were.
                    if(jsonData.optString("is_subscribe").equals("1")){//已订阅
                        ifDing = true;
                        imgDing.setImageDrawable(context.getResources().getDrawable(R.mipmap.yiding));
                    }else if(jsonData.optString("is_subscribe").equals("0")){//未定阅
                        ifDing = false;
                        imgDing.setImageDrawable(context.getResources().getDrawable(R.mipmap.weiding));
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

            }

        },"GET","");
    }
    /**
     * 订阅
     * */
    private void requestDing() {
        KHttpRequest kHttpRequest = new KHttpRequest(context, "http://api.media-app.example:8080/app/platform/interface/menu/addSubscribe?menu_code="+code+"&token="+SharedPreferencesUtil.getValue("token",""));
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A code of 0 means success: ifDing and the icon switch to subscribed. Any
                    // other code shows the server's msg and keeps the current state.
                    if(jsonObject.optInt("code")==0){
                        ifDing = true;
                        Toast.makeText(context,"成功订阅",Toast.LENGTH_SHORT).show();
                        imgDing.setImageDrawable(context.getResources().getDrawable(R.mipmap.yiding));
                    }else{
                        Toast.makeText(context,jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();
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

            }

        },"GET","");
    }
    /**
     * 取消订阅
     * */
    private void requestDelteSubscribe() {
        KHttpRequest kHttpRequest = new KHttpRequest(context, "http://api.media-app.example:8080/app/platform/interface/menu/deleteSubscribe?menu_code="+code+"&token="+SharedPreferencesUtil.getValue("token",""));
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A code of 0 switches ifDing and the icon to unsubscribed; any other code
                    // only shows the server's msg.
                    if(jsonObject.optInt("code")==0){
                        ifDing = false;
                        Toast.makeText(context,"成功取消订阅",Toast.LENGTH_SHORT).show();
                        imgDing.setImageDrawable(context.getResources().getDrawable(R.mipmap.weiding));
                    }else{
                        Toast.makeText(context,jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();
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

            }

        },"GET","");
    }
    /**
     * Called after initView, because the adapter must already exist.
     */
    private void setListener() {
        adapter.setOnItemActionListener(new OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // position indexes datas, the adapter's own list, so the row tapped maps directly
                // to the QiShuBean whose menu code and period number are passed on.
                Intent intent = new Intent(GeniusDebutActivity.this,ColumnDetailsActivity.class);
                intent.putExtra("code",datas.get(position).getMenu_code());
                intent.putExtra("periods_no",datas.get(position).getPeriods_no());//查询期数
                intent.putExtra("title", "天才已出道");
                startActivity(intent);
                Utils.setAnim(GeniusDebutActivity.this);

            }
        });

    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgLeft:
                finish();
                Utils.finishAnim(this);
                break;
            // The search screen always gets the fixed menu_code "m_tiancai", not the code this
            // screen was opened with.
            case R.id.imgRight://顶部右方搜索框
                Intent i = new Intent(GeniusDebutActivity.this, SearchResultActivity.class);
                i.putExtra("SEARCHTYPE", "COLUMN");
                i.putExtra("menu_code", "m_tiancai");
                startActivity(i);
                Utils.setAnim(GeniusDebutActivity.this);
                break;
            case R.id.imgDing://订阅
                // Without a token the user is sent to login and no request is made. Otherwise
                // ifDing picks the request: false subscribes and true unsubscribes.
                if(Utils.notToken()){
                    Utils.animStartActivity(context, LoginActivity.class);
                }else{
                    if(!ifDing){//没有订阅--订阅
                        requestDing();
                    }else{//已经订阅，取订
                        requestDelteSubscribe();
                    }
                }
                break;
            // The five tab labels all open TitleListActivity, differing only by tabIndex 0 to 4;
            // the video tab also passes VIDEOTYPE.
            case R.id.tvInformation: //资讯
                i = new Intent(GeniusDebutActivity.this, TitleListActivity.class);
                i.putExtra("tabIndex", 0);
                startActivity(i);
                Utils.setAnim(GeniusDebutActivity.this);
                break;
            case R.id.tvExclusive: //独家
                i = new Intent(GeniusDebutActivity.this, TitleListActivity.class);
                i.putExtra("tabIndex", 1);
                startActivity(i);
                Utils.setAnim(GeniusDebutActivity.this);
                break;
            case R.id.tvViedeo: //视频
                i = new Intent(GeniusDebutActivity.this, TitleListActivity.class);
                i.putExtra("tabIndex", 2);
                i.putExtra("VIDEOTYPE", "shouye");
                startActivity(i);
                Utils.setAnim(GeniusDebutActivity.this);
                break;
            case R.id.tvWelfare: //活动
                i = new Intent(GeniusDebutActivity.this, TitleListActivity.class);
                i.putExtra("tabIndex", 3);
                startActivity(i);
                Utils.setAnim(GeniusDebutActivity.this);
                break;
            case R.id.tvOnSite://同城
                i = new Intent(GeniusDebutActivity.this, TitleListActivity.class);
                i.putExtra("tabIndex", 4);
                startActivity(i);
                Utils.setAnim(GeniusDebutActivity.this);
                break;
        }

    }
}
