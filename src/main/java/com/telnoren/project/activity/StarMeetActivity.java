/*
 * Shows a grid of menu column items loaded once from a menu request. initView sets the title,
 * registers the activity as the click listener for five tab labels, wraps the shared datas list in
 * StarMeetDayAdapter and calls request. request shows a progress dialog on start and dismisses it
 * on end. It appends the parsed "data" array to datas and refreshes the adapter, so the grid
 * reflects whatever the single response returned.
 */
package com.telnoren.project.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.StarMeetDayAdapter;
import com.telnoren.project.bean.HomeColumnBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功      能: 明星见面日 页面
 */
public class StarMeetActivity extends BaseActivity implements View.OnClickListener {
    public final static int UPDATE_GRIDVIEW_LOAD_MORE = 0;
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
    @BindView(R.id.gridview)
    GridView gridview;
    private List<HomeColumnBean> datas;
    private StarMeetDayAdapter adapter;
    public static int index;
    public static Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_meet);
        ButterKnife.bind(this);
        // Set before initView because the adapter and the dialog calls both use context.
        context = this;
        initView();
    }

    private void initView() {
        tvCenter.setText("明星见面日");
        datas = new ArrayList<>();
        tvInformation.setOnClickListener(this);
        tvExclusive.setOnClickListener(this);
        tvViedeo.setOnClickListener(this);
        tvWelfare.setOnClickListener(this);
        tvOnSite.setOnClickListener(this);
        // The adapter receives the same list that request later fills, so addAll followed by
        // notifyDataSetChanged updates the grid.
        adapter = new StarMeetDayAdapter(datas, context);
        gridview.setAdapter(adapter);
        request();
    }

    private void request() {
        String url = "http://api.portal.example:8080/portal/platform/interface/menu/getMenuDataPeriodsList?menu_code=m_cover";
        new KHttpRequest(StarMeetActivity.this, url).execute(new ResultCallback() {

            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    // Reads the top-level "data" array and parses it with fastjson into
                    // HomeColumnBean items.
                    List<HomeColumnBean> list = JSON.parseArray(jo
                            .optJSONArray("data").toString(), HomeColumnBean.class);
                    // A null or empty result leaves datas unchanged, but the adapter is still
                    // notified below.
                    if (list != null && list.size() > 0) {
                        datas.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, "GET", "");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            default:
                break;
        }

    }
}
