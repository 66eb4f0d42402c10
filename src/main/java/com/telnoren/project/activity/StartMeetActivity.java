/*
 * Lists the periods of one column, named by the "code" extra, in a two-column grid, and tracks
 * whether the logged-in user subscribes to that column. refreshDatas reloads the list from the
 * server and, when a token exists, follows with checkSubscribe. requestSubscribe sends one of
 * three actions and keeps ifDing and the icon in step with the reply. Tapping an item opens
 * ColumnDetailsActivity for that period. The static instance lets other screens reach the live
 * page and is cleared in onDestroy only if it still points here.
 */
package com.telnoren.project.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.LoginActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.StarMeet2Adapter;
import com.telnoren.project.bean.QiShuBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.listener.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 明星见面日 栏目: the periods of column "code", searchable and subscribable like the other columns.
 */
public class StartMeetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared prefix for the list and subscribe endpoints. Each action is appended as the last path
     * segment, followed by its query parameters.
     */
    private static final String URL = "http://api.video-service.example:8080/telnoren/platform/interface/menu/";
    public static StartMeetActivity instance;
    private ImageView imgDing;
    private List<QiShuBean> datas;
    private StarMeet2Adapter adapter;
    private String code;
    /**
     * Last known subscription state. It starts false, so a tap before checkSubscribe answers sends
     * addSubscribe.
     */
    private boolean ifDing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_meet);
        context = this;
        instance = this;
        code = getIntent().getStringExtra("code");
        imgDing = (ImageView) findViewById(R.id.imgDing);
        // Starts on the not-subscribed icon until checkSubscribe or a subscribe reply says
        // otherwise.
        imgDing.setImageResource(R.mipmap.weiding);
        imgDing.setOnClickListener(this);
        findViewById(R.id.tvBack).setOnClickListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(this);
        datas = new ArrayList<>();
        adapter = new StarMeet2Adapter(this, datas);
        adapter.setOnItemActionListener(new OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(context, ColumnDetailsActivity.class);
                // Each tap reads datas at click time, so the position indexes the list as last
                // refreshed.
                intent.putExtra("code", datas.get(position).getMenu_code());
                intent.putExtra("periods_no", datas.get(position).getPeriods_no());
                intent.putExtra("title", Utils.MingXing);
                startActivity(intent);
                Utils.setAnim(context);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // An empty keyword loads the unfiltered list. The keyword goes into the query string
        // exactly as given.
        refreshDatas("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    public void refreshDatas(String keyword) {
        new KHttpRequest(context, URL + "getMenuDataPeriodsList?menu_code=" + code + "&keyword=" + keyword).execute(new ResultCallback() {
            @Override
            public void onStart() {
                // The dialog opened here is closed in onEnd.
                Utils.showCoustDialog(context);
            }

            @Override
            public void onResponse(String result) {
                try {
                    // The list is replaced wholesale, so a new page of results never appends to
                    // the old one.
                    datas.clear();
                    List<QiShuBean> list = JSON.parseArray(new JSONObject(result).optJSONArray("data").toString(), QiShuBean.class);
                    datas.addAll(list);
                    adapter.notifyDataSetChanged();
                    // Subscription state is checked only after the list loads and only when a
                    // token exists, so guests keep the not-subscribed icon.
                    if (!Utils.notToken()) {
                        requestSubscribe("checkSubscribe");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String err) {
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }
        }, "GET", "");
    }

    /**
     * checkSubscribe, addSubscribe or deleteSubscribe; the reply sets ifDing and the icon.
     */
    private void requestSubscribe(final String action) {
        new KHttpRequest(context, URL + action + "?menu_code=" + code + "&token=" + SharedPreferencesUtil.getValue("token", "")).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String result) {
                try {
                    if (action.equals("checkSubscribe")) {
                        // is_subscribe "1" means subscribed, and any other value means not
                        // subscribed.
                        ifDing = new JSONObject(result).optJSONObject("data").optString("is_subscribe").equals("1");
                    } else {
                        // After an add or delete, the state comes from the action sent, not from
                        // the reply body. For example, deleteSubscribe sets ifDing to false and
                        // shows 成功取消订阅.
                        ifDing = action.equals("addSubscribe");
                        Toast.makeText(context, ifDing ? "成功订阅" : "成功取消订阅", Toast.LENGTH_SHORT).show();
                    }
                    imgDing.setImageResource(ifDing ? R.mipmap.yiding : R.mipmap.weiding);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String err) {
            }

            @Override
            public void onEnd() {
            }
        }, "GET", "");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                Utils.finishAnim(this);
                break;
            case R.id.tvSearch://搜索
                Intent intent = new Intent(this, SearchResultActivity.class);
                // Search opens SearchResultActivity in column mode with the fixed menu code
                // m_mingxing.
                intent.putExtra("SEARCHTYPE", "COLUMN");
                intent.putExtra("menu_code", "m_mingxing");
                startActivity(intent);
                Utils.setAnim(this);
                break;
            case R.id.imgDing://订阅
                // Without a token, a tap goes to login. Otherwise it toggles, sending
                // deleteSubscribe when subscribed and addSubscribe when not.
                if (Utils.notToken()) {
                    Utils.animStartActivity(this, LoginActivity.class);
                } else {
                    requestSubscribe(ifDing ? "deleteSubscribe" : "addSubscribe");
                }
                break;
        }
    }
}
