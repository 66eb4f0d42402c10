/*
 * Shows the VIP purchase screen. It reads the cached name and avatar from shared preferences,
 * fills a grid of perk labels, and fetches package prices to fill three plan tiles (year, season,
 * month). The tile that is selected, either from the server's recommendation or by a tap, copies
 * its stored plan name into dict_name and sets monthStr. dict_name is sent with the token along
 * one of two pay paths: the web payment page (tvPay) or the order request whose reply is forwarded
 * to AliPayActivity (tvApliPay). showDialog, when called, shows monthStr, and its confirm button
 * refreshes the cached profile and restarts MainActivity.
 */
package com.telnoren.project.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.TeQuanAdapter;
import com.telnoren.project.bean.MembearVipBean;
import com.telnoren.project.bean.PersonInfoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.CustomGridView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the back button, the server link, both pay buttons and the
 * three plan tiles, and onClick dispatches on the view id.
 */
public class AddVIPActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.gridview)
    CustomGridView gridview;
    /**
     * Perk labels shown in gridview through TeQuanAdapter, fixed at seven entries in initView.
     */
    private List<String> datas;
    private TeQuanAdapter adapter;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvApliPay)
    TextView tvApliPay;
    @BindView(R.id.linearTop)
    LinearLayout linearTop;
    @BindView(R.id.linearServer)
    LinearLayout linearServer;
    @BindView(R.id.linearPay)
    LinearLayout linearPay;
    @BindView(R.id.imgPay)
    ImageView imgPay;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.relativeYear)
    RelativeLayout relativeYear;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.relativeMonth)
    RelativeLayout relativeMonth;
    @BindView(R.id.tvSeaon)
    TextView tvSeaon;
    @BindView(R.id.relativeSeaon)
    RelativeLayout relativeSeaon;
    @BindView(R.id.tvPriceYear)
    TextView tvPriceYear;
    @BindView(R.id.tvOutPriceYear)
    TextView tvOutPriceYear;
    @BindView(R.id.tvPriceSeaon)
    TextView tvPriceSeaon;
    @BindView(R.id.tvOutPriceSeaon)
    TextView tvOutPriceSeaon;
    @BindView(R.id.tvPriceMonth)
    TextView tvPriceMonth;
    @BindView(R.id.tvOutPriceMonth)
    TextView tvOutPriceMonth;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.imgTop)
    ImageView imgTop;
    @BindView(R.id.linearYear)
    LinearLayout linearYear;
    @BindView(R.id.linearSeaon)
    LinearLayout linearSeaon;
    @BindView(R.id.linearMonth)
    LinearLayout linearMonth;
    /**
     * Collects one MembearVipBean for each entry of the member_vip array in requestPrice.
     */
    private List<MembearVipBean> memberDatas;
    /**
     * The data string from the order reply, passed on as the sign extra.
     */
    private String apliStr;
    /**
     * Plan name sent by both pay paths. It stays null until requestPrice applies a recommendation
     * or a tile is tapped after prices have loaded.
     */
    private String dict_name;
    /**
     * Each name is copied from the entry that matched its tile, so yearName is "year" and
     * seaonName is "season" once set. monthName takes any other name, so if there are several such
     * entries the last one wins.
     */
    private String yearName ;
    private String monthName;
    private String seaonName;
    /**
     * Code of the first vip_reco entry, which picks the tile that starts selected.
     */
    private String type;
    /**
     * Duration text appended to the success prompt in showDialog. It changes with the selected
     * tile and starts at the year value.
     */
    private String monthStr = "12个月";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vip);
        // Binding must come before initView, which uses the injected views straight away.
        ButterKnife.bind(this);
        // context is not declared here and must be set before initView, because requestPrice
        // passes it to KHttpRequest.
        context=this;
        instance=this;
        initView();
        setListener();
    }

    /**
     * 开通vip弹框
     */
public void showDialog(){
    final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
    // Back presses and outside taps cannot close the dialog, which leaves the confirm button as
    // the way out.
    mAlertDialog.setCanceledOnTouchOutside(false);
    mAlertDialog.setCancelable(false);
    View layout = LayoutInflater.from(context).inflate(R.layout.dialog_change_vip, null);
    mAlertDialog.setView(layout);
    TextView view=(TextView) layout.findViewById(R.id.comfirm);
    TextView meTextView=(TextView) layout.findViewById(R.id.tvPromt);
    // monthStr holds the last chosen tile's text, for example "3个月" after a tap on the season
    // tile.
    meTextView.setText("恭喜您，已开通VIP"+monthStr);
    view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // requestInfo only starts the request here; its reply later closes this activity and
            // starts MainActivity.
            requestInfo();
            mAlertDialog.dismiss();
        }
    });
    mAlertDialog.show();
}
    /**
     * Posts the stored token and caches the returned profile fields in shared preferences. It then
     * finishes any live EveryDayTaskActvity and MainActivity and starts MainActivity again.
     */
    private void requestInfo() {
        JSONObject object=new JSONObject();
        try {
            // If put throws, the exception is printed and the body is sent without the token.
            object.put("token", SharedPreferencesUtil.getValue("token",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(context, "http://api.vipapp.example:8080/portal/platform/interface/getBaseInfo").execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    JSONObject object1=object.optJSONObject("data");
                    // fastjson maps the data object onto PersonInfoBean, and the result stays in
                    // the bean field.
                    bean= JSON.parseObject(object1.toString(),PersonInfoBean.class);
                    // USER_NAME and USER_HEAD_URL are the same keys initView reads for the header.
                    SharedPreferencesUtil.putValue("USER_NAME",bean.getName());
                    SharedPreferencesUtil.putValue("USER_SIGN",bean.getSignature_info());
                    SharedPreferencesUtil.putValue("USER_HEAD_URL",bean.getHead_pic());
                    SharedPreferencesUtil.putValue("point",bean.getRank_points());
                    SharedPreferencesUtil.putValue("MEMBER_LEVE",bean.getMember_level());
                    SharedPreferencesUtil.putValue("ISVIP",bean.getIs_vip());
                    // Existing instances are finished before the new MainActivity starts, so the
                    // old one is not left below it.
                    if (EveryDayTaskActvity.instance!=null){
                        EveryDayTaskActvity.instance.finish();
                    }
                    if (MainActivity.instance!=null){
                        MainActivity.instance.finish();
                    }
                    Utils.animStartActivity(context, MainActivity.class);
                    // context is this activity, so the purchase screen closes as well.
                    context.finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

        }, "POST", object.toString());
    }
    /**
     * Last profile parsed by requestInfo.
     */
    private PersonInfoBean bean;
    private void initView() {
        // Avatar and name come from values cached by an earlier profile fetch. If nothing is
        // cached, the name is empty.
        Utils.GlideImage(this,(String) SharedPreferencesUtil.getValue("USER_HEAD_URL",""),imgTop);
        String name=(String) SharedPreferencesUtil.getValue("USER_NAME","");
        tvName.setText(name);
        memberDatas=new ArrayList<>();
        // Focus is placed on linearTop when the screen opens.
        linearTop.setFocusable(true);
        linearTop.setFocusableInTouchMode(true);
        linearTop.requestFocus();
        imgLeft.setOnClickListener(this);
        linearServer.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvApliPay.setOnClickListener(this);
        // The title has no text and is shown only through its background drawable.
        tvTitle.setText("");
        tvTitle.setBackground(getResources().getDrawable(R.drawable.bai_kthy));
        relativeYear.setOnClickListener(this);
        relativeMonth.setOnClickListener(this);
        relativeSeaon.setOnClickListener(this);
        datas=new ArrayList<>();
        datas.add("赠送积分");
        datas.add("独家节目");
        datas.add("1080画质");
        datas.add("赠活动票");
        datas.add("现场探班");
        datas.add("急速缓存");
        datas.add("生日惊喜");
        adapter=new TeQuanAdapter(this,datas);
        gridview.setAdapter(adapter);
        // Prices load asynchronously. Until the reply arrives, dict_name is null and the tiles
        // show their layout defaults.
        requestPrice();

    }

    /**
     * Toggles the check image on linearPay. isClick starts false, so the first tap shows the
     * checked image and the next one clears it.
     */
    private void setListener() {
        linearPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick){
                    isClick=false;
                    imgPay.setImageDrawable(getResources().getDrawable(R.mipmap.weixuanzhong));
                }else{
                    isClick=true;
                    imgPay.setImageDrawable(getResources().getDrawable(R.drawable.checked01));
                }
            }
        });
    }
    private boolean isClick;

    /**
     * 获取各种套餐的价格
     */
    private void requestPrice() {
        // Fetches the dictionaries by GET. In data.member_vip, each entry's name picks a tile and
        // its code is shown as that tile's price.
        new KHttpRequest(context, "http://api.vipapp.example:8080/portal/platform/interface/getDicts").execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    JSONObject object1=object.optJSONObject("data");
                    JSONArray array=object1.optJSONArray("member_vip");
                    Log.e("addVip",array.toString());
                    // An empty member_vip array skips everything below, including the
                    // recommendation and the strike-through on list prices.
                    if (array.length()>0){

                        for (int i=0;i<array.length();i++){
                            JSONObject object2=array.getJSONObject(i);
                            MembearVipBean bean=new MembearVipBean();
                            String code=object2.optString("code");
                            bean.setCode(code);
                            bean.setId(object2.optString("id"));
                            String name=object2.optString("name");
                            bean.setName(name);
                            bean.setParentId(object2.optString("parentId"));
                            // Entries are routed by name: "year" and "season" go to their own
                            // tiles and any other name goes to the month tile. For example,
                            // {name:"season", code:"45"} shows ¥45 on the season tile beside the
                            // fixed ¥60.
                            if (name.equals("year")){
                                tvPriceYear.setText("¥"+code);
                                // The crossed-out list prices are fixed strings here and are not
                                // read from the reply.
                                tvOutPriceYear.setText("¥240");
                                yearName=name;
                            }else if (name.equals("season")){
                                tvPriceSeaon.setText("¥"+code);
                                tvOutPriceSeaon.setText("¥60");
                                seaonName=name;
                            } else {
                                tvPriceMonth.setText("¥"+code);
                                tvOutPriceMonth.setText("¥20");
                                monthName=name;
                            }
                            memberDatas.add(bean);
                        }
                        // Only the first vip_reco entry is read. Its code must be year, month or
                        // season to preselect a tile; any other code leaves the selection and
                        // dict_name unchanged.
                        JSONArray array2=object1.optJSONArray("vip_reco");
                        if (array2.length()>0){
                            JSONObject object3=array2.getJSONObject(0);
                            type=object3.optString("code");
                            // type uses the same words as the entry names, so dict_name gets the
                            // name stored above. If member_vip had no entry with that name,
                            // dict_name stays null.
                            if (type.equals("year")){
                                dict_name=yearName;
                                linearYear.setBackground(getResources().getDrawable(R.drawable.btn_white_hollow_oval));
                                linearSeaon.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                                linearMonth.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                                // Only the recommended tile shows its tvYear, tvMonth or tvSeaon
                                // badge. Later tile taps in onClick change backgrounds only, so
                                // the badge stays on the recommended tile.
                                tvMonth.setVisibility(View.GONE);
                                tvYear.setVisibility(View.VISIBLE);
                                tvSeaon.setVisibility(View.GONE);
                                monthStr="1年";
                            }else if (type.equals("month")){
                                linearYear.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                                linearSeaon.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                                linearMonth.setBackground(getResources().getDrawable(R.drawable.btn_white_hollow_oval));
                                tvSeaon.setVisibility(View.GONE);
                                tvYear.setVisibility(View.GONE);
                                tvMonth.setVisibility(View.VISIBLE);
                                dict_name=monthName;
                                monthStr="1个月";
                            }else if (type.equals("season")){
                                linearYear.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                                linearSeaon.setBackground(getResources().getDrawable(R.drawable.btn_white_hollow_oval));
                                linearMonth.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                                tvYear.setVisibility(View.GONE);
                                tvMonth.setVisibility(View.GONE);
                                tvSeaon.setVisibility(View.VISIBLE);
                                dict_name=seaonName;
                                monthStr="3个月";
                            }

                        }
                        // setFlags replaces the paint's flags with the strike-through flag, which
                        // crosses out the three list prices.
                        tvOutPriceYear.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOutPriceSeaon.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOutPriceMonth.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

        }, "GET", "");
    }
    /**
     * 支付接口
     */
    private void requestPay() {
        // Builds the order body from the token, the selected dict_name and pay_type 1. The web
        // path in onClick sends pay_type 0 for the same plan.
        JSONObject object=new JSONObject();
        try {
            object.put("token", SharedPreferencesUtil.getValue("token",""));
            object.put("dict_name",dict_name);
            object.put("pay_type",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply's data string is forwarded as the sign extra to AliPayActivity.
        new KHttpRequest(context, "http://api.vipapp.example:8080/portal/platform/interface/order/addVipPayOrder").execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object1=new JSONObject(response);
                    apliStr = object1.optString("data");
                    Intent intent = new Intent(AddVIPActivity.this,AliPayActivity.class);
                    intent.putExtra("sign", apliStr);
                    context.startActivity(intent);
                    Utils.setAnim(AddVIPActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

        }, "POST", object.toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View view) {
        // Handles the views registered as listeners in initView.
        switch (view.getId()){
            case R.id.imgLeft:
                // finish is called before the exit animation from Utils.finishAnim.
                finish();
                Utils.finishAnim(this);
                break;
            case R.id.tvPay://支付
                // The LinkedHashMap keeps the order token, dict_name, pay_type when the map is
                // handed to Utils.getMyUrl.
                LinkedHashMap<String, Object> parames = new LinkedHashMap<>();
                parames.put("token", SharedPreferencesUtil.getValue("token", ""));
                parames.put("dict_name",dict_name);
                parames.put("pay_type",0);
                String myUrl = Utils.getMyUrl("http://api.vipapp.example:8080/portal/html/wpay.html", parames);
                Log.e("dict_name",dict_name);
                // The built address goes to WxWebViewActivity together with a page title and
                // NO_SHOWTOKEN set to false.
                Intent intent = new Intent(AddVIPActivity.this, WxWebViewActivity.class);
                intent.putExtra("WEBVIEW_URL", myUrl);
                intent.putExtra("WEBVIEW_TITLE", "微信支付");
                intent.putExtra("NO_SHOWTOKEN", false);
                startActivity(intent);
                Utils.setAnim(AddVIPActivity.this);
                break;
            case R.id.tvApliPay:
                requestPay();
                break;
            case R.id.linearServer:
                Intent i=new Intent();
                i.setClass(this,JinFenDengJIActiivty.class);
                // Opens JinFenDengJIActiivty with the type extra "vip".
                i.putExtra("type","vip");
                startActivity(i);
                break;
            // Each tile case sets dict_name from the name saved by requestPrice and highlights its
            // own tile. If prices have not loaded yet, dict_name becomes null.
            case R.id.relativeYear:
                dict_name=yearName;
                linearYear.setBackground(getResources().getDrawable(R.drawable.btn_white_hollow_oval));
                linearSeaon.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                linearMonth.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                monthStr="12个月";
                break;
            case R.id.relativeMonth:
                linearYear.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                linearSeaon.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                linearMonth.setBackground(getResources().getDrawable(R.drawable.btn_white_hollow_oval));
                dict_name=monthName;
                monthStr="1个月";
                break;
            case R.id.relativeSeaon:
                linearYear.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                linearSeaon.setBackground(getResources().getDrawable(R.drawable.btn_white_hollow_oval));
                linearMonth.setBackground(getResources().getDrawable(R.drawable.btn_gray));
                dict_name=seaonName;
                monthStr="3个月";
                break;
        }
    }
    /**
     * Static reference set to the current screen in onCreate.
     */
    public static AddVIPActivity instance;
}
