/*
 * Shows the list of period entries for the menu code passed in the launching Intent, and lets the
 * user subscribe to or unsubscribe from that menu. onCreate binds the views, then initView loads
 * the list once with an empty keyword. Pull-to-refresh and refreshDatas repeat that same request,
 * which empties datas, refills it from the response and notifies the adapter. After each parsed
 * list response, if Utils.notToken() reports false, a second request loads the subscription state
 * into ifDing and the imgDing icon, and a tap on imgDing sends an add or delete request chosen by
 * that flag.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ONEWORLD_Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvCenter)
    TextView tvCenter;
    @BindView(R.id.imgRight)
    ImageView imgRight;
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
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.pull_icon)
    ImageView pullIcon;
    @BindView(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.state_iv)
    ImageView stateIv;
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
    /**
     * Kept in a field so its orientation can be set after it is attached to the RecyclerView.
     */
    private LinearLayoutManager layoutManager;
    private GeniusDebutAdapter adapter;
    /**
     * Never reassigned after initView: request clears and refills this same object, and the item
     * click handler indexes it by adapter position.
     */
    private List<QiShuBean> datas;
    /**
     * Read from the "code" Intent extra in initView and concatenated into every request URL, so it
     * must be set before the first request runs.
     */
    private String code;
    @BindView(R.id.imgDing)
    ImageView imgDing;

    //关注标识
    private boolean ifDing;

    /**
     * Points at the most recently created activity and is cleared in onDestroy.
     */
    public static ONEWORLD_Activity instance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genius);
        ButterKnife.bind(ONEWORLD_Activity.this);
        context = ONEWORLD_Activity.this;
        instance=ONEWORLD_Activity.this;
        // initView must run before setListener, because setListener attaches the item listener to
        // the adapter that initView creates.
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points at this activity, so a newer activity created before
        // this one is destroyed stays registered.
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        code=getIntent().getStringExtra("code");

        tvCenter.setText("ONE-WORLD");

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
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new GeniusDebutAdapter(this, datas);
        recyclerView.setAdapter(adapter);

        // Initial load: empty keyword and no pull view, so only the dialog callbacks act and no
        // refresh completion is reported.
        request("", null);

        refreshView.setOnRefreshListener(new OneWorldListener());
    }

    /**
     * Reloads the list filtered by the given keyword, using the same path as the initial load,
     * with no pull view to finish.
     */
    public void refreshDatas(String query) {
        request(query, null);
    }

    /**
     * Builds the list URL from code and query, shows the custom dialog at start and hides it at
     * end; mPullView is null except when a pull-to-refresh triggered the call.
     */
    private void request(final String query, final PullToRefreshLayout mPullView) {
        String url = "http://api.service.example:8080/app/platform/interface/menu/getMenuDataPeriodsList?menu_code="+code+"&keyword=" + query;
        KHttpRequest httpRequest = new KHttpRequest(ONEWORLD_Activity.this, url);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
                if (mPullView != null) {
                    mPullView.refreshFinish(0);
                }
            }

            @Override
            public void onResponse(String content) {
                try {
                    // refreshFinish(0) is called here and again in onEnd; both calls are skipped
                    // when mPullView is null.
                    if (mPullView != null) {
                        mPullView.refreshFinish(0);
                    }
                    // The old entries are dropped before the new response is parsed, so the list
                    // never mixes results from two queries.
                    datas.clear();

                    JSONObject jsonObject = new JSONObject(content);

                    // Takes the "data" array from the response and maps each element to a
                    // QiShuBean with fastjson.
                    List<QiShuBean> QiShuList = JSON.parseArray(jsonObject.optJSONArray("data").toString(), QiShuBean.class);
                    // A null or empty result leaves datas empty, and the adapter is still
                    // notified, so the screen shows an empty list.
                    if (QiShuList != null && QiShuList.size() > 0) {
                        datas.addAll(QiShuList);
                    }
                    adapter.notifyDataSetChanged();

                    //先去判断是否登录
                    if(!Utils.notToken()){
                        //调到接口去判断栏目是否订阅
                        requestCheckSubscribe() ;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Failure does nothing here, so the previously shown entries stay in place.
            @Override
            public void onFailure(String msg) {

            }

        }, "GET", "");
    }

    /**
     * Runs without a dialog. It only reads the subscription state for code with the stored token
     * and updates ifDing and the icon.
     */
    private void requestCheckSubscribe(){
        String url = "http://api.service.example:8080/app/platform/interface/menu/checkSubscribe?menu_code="+code+"&token="+ SharedPreferencesUtil.getValue("token", "");
        KHttpRequest httpRequest = new KHttpRequest(context, url);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String content) {
                try {
                    JSONObject jsonObject=new JSONObject(content);
                    JSONObject jsonObject1=jsonObject.optJSONObject("data");
                    // Example: is_subscribe "1" sets ifDing true and shows yiding; "0" sets it
                    // false and shows weiding. Any other value leaves both unchanged.
                    if(jsonObject1.optString("is_subscribe").equals("1")){
                        ifDing=true;
                        imgDing.setImageDrawable(context.getResources().getDrawable(R.mipmap.yiding));
                    }else if(jsonObject1.optString("is_subscribe").equals("0")){
                        ifDing=false;
                        imgDing.setImageDrawable(context.getResources().getDrawable(R.mipmap.weiding));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

        },"GET","");
    }

    /**
     * Adds the subscription. A response code of 0 sets ifDing and the yiding icon and shows a
     * success toast; any other code shows the server's msg and leaves the state unchanged.
     */
    private void requestDing(){
        String url = "http://api.service.example:8080/app/platform/interface/menu/addSubscribe?menu_code="+code+"&token="+ SharedPreferencesUtil.getValue("token", "");
        KHttpRequest httpRequest = new KHttpRequest(context, url);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String content) {
                try {
                    JSONObject jsonObject=new JSONObject(content);
                    if(jsonObject.optInt("code")==0){
                        ifDing=true;
                        imgDing.setImageDrawable(context.getResources().getDrawable(R.mipmap.yiding));
                        Toast.makeText(context,"成功订阅",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(context,jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

        },"GET","");
    }

    /**
     * Mirror of requestDing. Code 0 clears ifDing and shows weiding; any other code only shows the
     * server's msg.
     */
    private void requestDelteSubscribe(){
        String url = "http://api.service.example:8080/app/platform/interface/menu/deleteSubscribe?menu_code="+code+"&token="+ SharedPreferencesUtil.getValue("token", "");
        KHttpRequest httpRequest = new KHttpRequest(context, url);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String content) {
                try {
                    JSONObject jsonObject=new JSONObject(content);
                    if(jsonObject.optInt("code")==0){
                        ifDing=false;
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
            public void onFailure(String msg) {

            }

        },"GET","");
    }

    private void setListener() {
        adapter.setOnItemActionListener(new OnItemActionListener() {
            @Override
            public void onItemClickListener(View itemView, int position) {
                Intent intent = new Intent(ONEWORLD_Activity.this, ColumnDetailsActivity.class);
                // position indexes datas directly, so it relies on the adapter showing datas in
                // the same order.
                intent.putExtra("code", datas.get(position).getMenu_code());
                intent.putExtra("periods_no", datas.get(position).getPeriods_no());
                // The title extra is always the fixed "ONEWORLD", whatever entry was tapped.
                intent.putExtra("title", "ONEWORLD");
                startActivity(intent);
                Utils.setAnim(ONEWORLD_Activity.this);
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onClick(View v) {
        // Each of the five header texts opens TitleListActivity on its own tab: Information 0,
        // Exclusive 1, Video 2, Welfare 3, OnSite 4.
        switch (v.getId()) {
            case R.id.imgLeft:
                finish();
                // Runs after finish() so the exit transition applies to this closing activity.
                Utils.finishAnim(this);
                break;
            case R.id.tvInformation:
                Intent intent = new Intent(ONEWORLD_Activity.this, TitleListActivity.class);
                intent.putExtra("tabIndex", 0);
                startActivity(intent);
                Utils.setAnim(this);
                break;
            case R.id.tvExclusive:
                Intent intent2 = new Intent(ONEWORLD_Activity.this, TitleListActivity.class);
                intent2.putExtra("tabIndex", 1);
                startActivity(intent2);
                Utils.setAnim(this);
                break;
            case R.id.tvViedeo:
                Intent intent3 = new Intent(ONEWORLD_Activity.this, TitleListActivity.class);
                intent3.putExtra("tabIndex", 2);
                // Only the video tab adds VIDEOTYPE, with the value "shouye".
                intent3.putExtra("VIDEOTYPE","shouye");
                startActivity(intent3);
                Utils.setAnim(this);
                break;
            case R.id.tvWelfare:
                Intent intent4 = new Intent(ONEWORLD_Activity.this, TitleListActivity.class);
                intent4.putExtra("tabIndex", 3);
                startActivity(intent4);
                Utils.setAnim(this);
                break;
            case R.id.tvOnSite:
                Intent intent5 = new Intent(ONEWORLD_Activity.this, TitleListActivity.class);
                intent5.putExtra("tabIndex", 4);
                startActivity(intent5);
                Utils.setAnim(this);
                break;
            case R.id.imgRight: //搜索
                Intent intent7 = new Intent(ONEWORLD_Activity.this, SearchResultActivity.class);
                intent7.putExtra("SEARCHTYPE", "COLUMN");
                // The search always passes the fixed menu_code "m_cover", not the code field of
                // this screen.
                intent7.putExtra("menu_code", "m_cover");
                startActivity(intent7);
                Utils.setAnim(this);
                break;

            case R.id.imgDing:
                //先去判断是否是登录状态
                if(Utils.notToken()){
                    Utils.animStartActivity(context,LoginActivity.class);
                    // Without a token the tap only opens LoginActivity; the break stops any
                    // subscription request from being sent.
                    break;
                }

                //然后去判断是否订阅
                if(ifDing){
                    requestDelteSubscribe() ;
                }else{
                   requestDing();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Connects the pull gestures to the list request. A refresh reruns the unfiltered load and
     * passes the layout so it can be finished.
     */
    class OneWorldListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout mPullView) {
            request("", mPullView);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout mPullView) {
            // Load-more finishes at once with no request, because the whole list comes from one
            // response.
            mPullView.loadmoreFinish(0);
        }
    }
}
