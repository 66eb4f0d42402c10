/*
 * Shows the user's points screen: the member level and point total come from
 * SharedPreferencesUtil, and a list of share tasks is fetched from the server. onCreate binds the
 * views, then initView fills the header, wires the click listeners and attaches
 * MineIntegrayAdapter to the datas list before starting requestIntegrayDatas. The request callback
 * appends parsed MineIntegrayBean items into that same list and refreshes the adapter, so the list
 * must never be replaced by a new instance. Clicks either close the screen or open
 * JinFenDengJIActiivty with the extra type "1".
 */
package com.telnoren.project.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.MineIntegrayAdapter;
import com.telnoren.project.bean.InnerIntegrayBean;
import com.telnoren.project.bean.MineIntegrayBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineIntegrayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.linearShowIntegray)
    LinearLayout linearShowIntegray;
    @BindView(R.id.linearImg)
    LinearLayout linearimage;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvDengJi)
    TextView tvDengJi;
    @BindView(R.id.tvguize)
    TextView tv_guize;
    /**
     * The single list instance handed to the adapter; responses add into it so the adapter sees
     * the new rows after notifyDataSetChanged.
     */
    private List<MineIntegrayBean> datas;
    private MineIntegrayAdapter adapter;
    /**
     * Static, so one value is shared by every instance of this screen; initView sets it to true
     * each time the screen is created.
     */
    public static boolean isFirst;

    private List<InnerIntegrayBean> addList;
    private List<InnerIntegrayBean> lessList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_integray);
        // Must follow setContentView, because the binding looks its views up in the window's
        // content and each lookup is required to succeed.
        ButterKnife.bind(this);
        context = this;
        // Runs after binding because initView dereferences the bound view fields straight away.
        initView();
    }

    private void initView() {
        tv_guize.setOnClickListener(this);
        isFirst = true;
        addList=new ArrayList<>();
        lessList=new ArrayList<>();
        // Making the header layout focusable in touch mode and requesting focus lets it take the
        // initial focus when the screen opens.
        linearShowIntegray.setFocusable(true);
        linearShowIntegray.setFocusableInTouchMode(true);
        linearShowIntegray.requestFocus();
        imgLeft.setOnClickListener(this);
        // The title text is blanked and a drawable shown as its background serves as the title
        // instead.
        tvTitle.setText("");
        tvTitle.setBackgroundResource(R.drawable.icon_wodejifen);
        // The cast means the value stored under this key must be a String; when nothing is stored
        // the empty default leaves the level blank.
        String level = (String) SharedPreferencesUtil.getValue("MEMBER_LEVE", "");
        tvDengJi.setText(level);
        datas = new ArrayList();
        // The cast means the stored value must be an Integer; with nothing stored the default
        // gives 0, shown as "0积分".
        int point = (int) SharedPreferencesUtil.getValue("point", 0);
        tvPoint.setText(point + "积分");
        adapter = new MineIntegrayAdapter(this, datas, listview);
        // Height is set while the list is still empty; it is measured again at the end of the
        // response once rows exist.
        Utils.setListViewHeight(listview, adapter);
        listview.setAdapter(adapter);
        tv_guize.setOnClickListener(this);
        requestIntegrayDatas();
    }

    /**
     * 分享任务
     */
    private void requestIntegrayDatas() {
        // The stored token is appended as a query parameter; with no token stored an empty value
        // is sent.
        String url = "http://api.service-host.example:8080/telnoren/platform/interface/getShareTaskList?token=" + SharedPreferencesUtil.getValue("token", "");
        KHttpRequest kHttpRequest = new KHttpRequest(this, url);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onResponse(String responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    JSONArray integrayArray = jsonObject.optJSONArray("data");
                    // The "data" array is turned back into text so fastjson can map each element
                    // to a MineIntegrayBean.
                    final List<MineIntegrayBean> initDatas = JSON.parseArray(integrayArray.toString(), MineIntegrayBean.class);
                    //当有数据的时候
                    if (initDatas.size() > 0) {
                        datas.addAll(initDatas);
                    }
                    // The height is recomputed before the adapter refresh so the list is sized for
                    // the rows just appended.
                    Utils.setListViewHeight(listview, adapter);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // A malformed response is only printed; the list keeps its earlier contents.
                    e.printStackTrace();
                }
            }
        }, "GET", "");
    }

    /**
     * view点击事件
     *
     * @param v
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgLeft:
                finish();
                Utils.finishAnim(this);
                break;
            case R.id.tvguize:
                Intent intent=new Intent();
                intent.setClass(this, JinFenDengJIActiivty.class);
                // The extra type "1" tells the rules screen which content to show.
                intent.putExtra("type","1");
                startActivity(intent);
        }
    }

}
