/*
 * Builds the home recommendation screen. It binds its views with ButterKnife, loads a column list
 * and a banner list over HTTP GET, and sends taps on tabs, columns and icons to other activities.
 * On each resume with a stored token, it asks the server whether today's sign-in is done. If not,
 * and the sign-in dialog was not already closed today, it fetches sign-in info and shows a modal
 * dialog whose button posts the sign-in and then reloads the info into the open dialog. The lists
 * datas, bannerDatas and signDatas back the adapters and are changed in place so the adapters see
 * new data.
 */
package com.telnoren.project.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.LoginActivity;
import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.BigkToActivity;
import com.telnoren.project.activity.GeniusDebutActivity;
import com.telnoren.project.activity.MsgListActivity;
import com.telnoren.project.activity.ONEWORLD_Activity;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.activity.StartMeetActivity;
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.adapter.RecommendAdapter;
import com.telnoren.project.adapter.SignAdapter;
import com.telnoren.project.bean.BannerBean;
import com.telnoren.project.bean.HomeColumnBean;
import com.telnoren.project.bean.SignDateBean;
import com.telnoren.project.bean.SignInfoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.AutoScrollBanner;
import com.telnoren.project.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for the five text tabs and the left icon in initView, all
 * handled in onClick.
 */
public class RecommendFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Filled by requestBannerList only when the banner response has at least one image.
     */
    @BindView(R.id.autoBanner)
    AutoScrollBanner autoBanner;
    /**
     * A ListView despite its name, backed by adapter over datas; its height is recomputed through
     * Utils.setListViewHeight whenever datas changes.
     */
    @BindView(R.id.recycleView)
    ListView recyclerView;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    /**
     * The five text tabs each open TitleListActivity at a fixed tabIndex; onClick highlights the
     * tapped one and onResume turns all back to black.
     */
    @BindView(R.id.tvInformation)
    TextView tvInformation;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.tvExclusive)
    TextView tvExclusive;
    @BindView(R.id.tvViedeo)
    TextView tvViedeo;
    @BindView(R.id.tvWelfare)
    TextView tvWelfare;
    @BindView(R.id.tvOnSite)
    TextView tvOnSite;

    /**
     * Created with length 1 on each banner response and holds only the first image URL.
     */
    private String[] imgArray;
    /**
     * Cleared and refilled on every banner response, then passed to autoBanner together with the
     * URL lists built from it.
     */
    private List<BannerBean> bannerDatas;
    private View view;
    /**
     * Shared by reference with RecommendAdapter, so it is only cleared and refilled, never
     * replaced; item clicks index into it by list position.
     */
    private List<HomeColumnBean> datas;
    private RecommendAdapter adapter;
    @BindView(R.id.pull_icon)
    ImageView pullIcon;
    @BindView(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    @BindView(R.id.loading_icon)
    ImageView loadingIcon;
    @BindView(R.id.loadstate_tv)
    TextView loadstateTv;
    @BindView(R.id.loadstate_iv)
    ImageView loadstateIv;
    @BindView(R.id.pullup_icon)
    ImageView pullupIcon;
    @BindView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    /**
     * Gets a RecommendListener in initView, so pulling down repeats both list requests.
     */
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    private LinearLayoutManager layoutManager;
    /**
     * Starts as an empty list, but showSignDialog swaps in the server's list and hands that list
     * to SignAdapter, so later clear/addAll calls update the grid in place.
     */
    private List<SignDateBean> signDatas;
    /**
     * True while a sign-in dialog is open and the sign-in has not yet been answered; set false
     * once addSignInTask responds, so further taps only show a toast.
     */
    private boolean clickSign;

    /**
     * Views must be bound before initView and setListener run, because both use the bound fields.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root layout params are not resolved against
        // the container.
        view = inflater.inflate(R.layout.recommend_fragment, null);
        ButterKnife.bind(this,view);
        initView();
        setListener();
        return view;
    }
     public void showMsgImg(){
     }

    /**
     * Loads the current sign-in state with the stored token in the query string and opens the
     * sign-in dialog with it. Only requestIfSign calls this; a response that is not valid JSON is
     * printed and no dialog appears.
     */
    private void requestSignInfo() {
        new KHttpRequest(getActivity(), "http://api.service.example:8080/app/platform/interface/signInfo?token="+SharedPreferencesUtil.getValue("token","")).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    // fastjson maps the "data" object onto SignInfoBean, whose score, streak and
                    // day list fill the dialog.
                    SignInfoBean signInfoBean = JSON.parseObject(object.optJSONObject("data").toString(), SignInfoBean.class);
                    showSignDialog(signInfoBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onEnd() {

            }

            // Network failures are ignored, so no dialog and no message appear.
            @Override
            public void onFailure(String errorMsg) {

            }
        },"GET","");
    }

    /**
     * Runs on every return to this screen, so a user who has not signed in is asked again after
     * coming back from another activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The sign-in check needs a token, so logged-out users never see the dialog.
        if (!TextUtils.isEmpty((String)SharedPreferencesUtil.getValue("token",""))){
            requestIfSign();
        }

        // Clears the highlight that onClick gave a tab before it opened TitleListActivity.
        tvInformation.setTextColor(getResources().getColor(R.color.black));
        tvExclusive.setTextColor(getResources().getColor(R.color.black));
        tvViedeo.setTextColor(getResources().getColor(R.color.black));
        tvWelfare.setTextColor(getResources().getColor(R.color.black));
        tvOnSite.setTextColor(getResources().getColor(R.color.black));

    }

    /**
     * Decides whether to show the dialog. Example: is_sign 0 and CURRENTTIME 0 (never closed)
     * shows it; is_sign 0 and CURRENTTIME from earlier today skips it; is_sign 1 always skips it.
     */
    private void requestIfSign() {
        new KHttpRequest(getActivity(), "http://api.service.example:8080/app/platform/interface/isSign?token="+SharedPreferencesUtil.getValue("token","")).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    int isSign=object.optJSONObject("data").optInt("is_sign");
                    // CURRENTTIME is the millisecond time written when the dialog's close icon was
                    // tapped; 0L is the default when it was never stored.
                    long currentTime = (Long) SharedPreferencesUtil.getValue("CURRENTTIME", 0L);
                    // A tap on close therefore hides the dialog for the rest of that day, even if
                    // the user did not sign in.
                    if (isSign==0&&(!Utils.isToday(Utils.getDateTime(currentTime))||currentTime==0)){
                        requestSignInfo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        },"GET","");
    }


    /**
     * Posts today's sign-in, then starts a second signInfo request that rewrites the dialog's
     * score text, streak text and day grid through the views passed in.
     */
    private void requestQianDao(final ImageView imgTotal, final SignAdapter signAdapter, final TextView jifenNum, final TextView tvSignDayNum) {
        new KHttpRequest(getActivity(), "http://api.service.example:8080/app/platform/interface/addSignInTask?token="+SharedPreferencesUtil.getValue("token","")).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    // Cleared before parsing so that a tap during the follow-up request shows the
                    // already-signed toast instead of sending another sign-in.
                    clickSign = false;
                    // Swaps the button image as soon as any response arrives; if the body is not
                    // JSON, the follow-up request and the toast are skipped but this state change
                    // remains.
                    imgTotal.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_yiqiandao));
                    JSONObject object=new JSONObject(response);
                    // This follow-up request reuses the same token and parsing as requestSignInfo,
                    // but updates the open dialog instead of creating a new one.
                    new KHttpRequest(getActivity(), "http://api.service.example:8080/app/platform/interface/signInfo?token="+SharedPreferencesUtil.getValue("token","")).execute(new ResultCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject object=new JSONObject(response);
                                SignInfoBean signInfoBean = JSON.parseObject(object.optJSONObject("data").toString(), SignInfoBean.class);
                                jifenNum.setText(String.valueOf(signInfoBean.getPoint_score()));
                                tvSignDayNum.setText("已连续签到"+signInfoBean.getNum()+"天");
                                // The streak count is also stored in preferences under the key
                                // "qiandao".
                                SharedPreferencesUtil.putValue("qiandao",signInfoBean.getNum());
                                List<SignDateBean> times = signInfoBean.getTimes();
                                // An empty day list leaves the grid as it was, not blank.
                                if (times.size()>0){
                                    // signDatas is the list SignAdapter holds after
                                    // showSignDialog, so notifying the adapter redraws the grid.
                                    signDatas.clear();
                                    signDatas.addAll(times);
                                    signAdapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onEnd() {

                        }

                        @Override
                        public void onFailure(String errorMsg) {

                        }
                    },"GET","");

                    // Shown as soon as the follow-up request is started, not when it completes.
                    Toast.makeText(getActivity(), "成功签到", Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        },"GET","");
    }


    /**
     * Builds a dialog that cannot be cancelled; only the close icon dismisses it, and the sign-in
     * button stays usable while clickSign is true.
     */
    private void showSignDialog(final SignInfoBean signInfoBean) {
        clickSign = true;
        signDatas.clear();
        // After this line signDatas and the adapter below share the bean's list.
        signDatas = signInfoBean.getTimes();
        final AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity()).create();
        // Blocking outside taps and back presses means every dismissal goes through the close
        // icon, which records the time checked in requestIfSign.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_sign, null);
        mAlertDialog.setView(view);
        final TextView jifenNum = (TextView) view.findViewById(R.id.jifenNum);
        jifenNum.setText(String.valueOf(signInfoBean.getPoint_score()));
        final TextView tvSignDayNum = (TextView) view.findViewById(R.id.tvSignDayNum);
        tvSignDayNum.setText("已连续签到"+signInfoBean.getNum()+"天");
        ImageView guanbi = (ImageView) view.findViewById(R.id.guanbi);
        final ImageView imgTotal = (ImageView) view.findViewById(R.id.imgTotal);
        final GridView gridview = (GridView) view.findViewById(R.id.signGridView);
        final SignAdapter signAdapter = new SignAdapter(getActivity(), signDatas);
        gridview.setAdapter(signAdapter);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the close time so requestIfSign skips the dialog for the rest of the day.
                SharedPreferencesUtil.putValue("CURRENTTIME",System.currentTimeMillis());
                mAlertDialog.dismiss();}
        });
        imgTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap sends the request; taps after a response only show a toast.
                if (clickSign){
                    requestQianDao(imgTotal,signAdapter,jifenNum,tvSignDayNum);
                    }else{
                    Toast.makeText(getActivity(), "今天已签到", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mAlertDialog.show();

    }

    /**
     * Creates the lists before the adapter so the adapter holds the same datas reference that the
     * requests fill later. The first loads pass a null layout because no refresh indicator needs
     * finishing.
     */
    private void initView(){
        signDatas = new ArrayList<>();
        bannerDatas = new ArrayList<>();
        datas = new ArrayList<>();
        tvInformation.setOnClickListener(this);
        tvExclusive.setOnClickListener(this);
        tvViedeo.setOnClickListener(this);
        tvWelfare.setOnClickListener(this);
        tvOnSite.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
        adapter = new RecommendAdapter(getActivity(),datas);
        // At this point datas is empty; the height is recomputed after data arrives.
        Utils.setListViewHeight(recyclerView,adapter);
        recyclerView.setAdapter(adapter);
        requestIndexBannerList(null);
        requestBannerList(null);
        refreshView.setOnRefreshListener(new RecommendListener());
    }
    /**
     * Pull-down repeats both list requests. Load-more is ended at once, since this screen has no
     * paging.
     */
    class RecommendListener implements PullToRefreshLayout.OnRefreshListener{
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            requestIndexBannerList(pullToRefreshLayout);
            requestBannerList(pullToRefreshLayout);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Ends the load-more state straight away, using the same argument 0 as the other
                // loadmoreFinish calls.
                pullToRefreshLayout.loadmoreFinish(0);
        }
    }
    /**
     * Shows a progress dialog for the duration of the request and replaces datas with the returned
     * columns. A null or empty list keeps the old columns.
     */
    private void requestIndexBannerList(final PullToRefreshLayout pullToRefreshLayout){
        new KHttpRequest(getActivity(), "http://api.service.example:8080/app/platform/interface/menu/getIndexBannerList").execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(getActivity());
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Ends the indicator on success; onEnd ends it again, which also covers
                    // responses that throw.
                    if (pullToRefreshLayout!=null){
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject object=new JSONObject(response);
                    List<HomeColumnBean> beans = JSON.parseArray(object.optJSONArray("data").toString(), HomeColumnBean.class);
                    if (beans!=null&&beans.size()>0){
                        datas.clear();
                        for (int i=0;i<beans.size();i++){
                            HomeColumnBean bean = beans.get(i);
                            // Records the codes of four known columns in preferences under fixed
                            // keys; the stored value is the code itself.
                            if (bean.getCode().equals("m_tiancai")){
                                SharedPreferencesUtil.putValue("天才已出道",bean.getCode());
                            }else if (bean.getCode().equals("m_dak")){
                                SharedPreferencesUtil.putValue("大K驾到",bean.getCode());
                            }else if (bean.getCode().equals("m_mingxing")){
                                SharedPreferencesUtil.putValue("明星见面日",bean.getCode());
                            }else if (bean.getCode().equals("m_cover")){
                                SharedPreferencesUtil.putValue("ONE-world",bean.getCode());
                            }
                        }
                        datas.addAll(beans);

                        // Items with code m_kful are dropped from the list shown.
                        for (int j=0;j<datas.size();j++){
                            if (datas.get(j).getCode().equals("m_kful")){
                                datas.remove(j);
                            }
                        }
                    }
                    // Recomputed before notifying, since the ListView's height depends on the new
                    // item count.
                    Utils.setListViewHeight(recyclerView,adapter);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(getActivity());
                if (pullToRefreshLayout!=null){
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        },"GET","");
    }

    /**
     * Replaces the banner data. bannerDatas is cleared before the size check, so an empty response
     * leaves it empty while the banner keeps its earlier images.
     */
    private void requestBannerList(PullToRefreshLayout pullToRefreshLayout) {
        new KHttpRequest(getActivity(), "http://api.service.example:8080/app/platform/interface/menu/getBannerList?menu_code=m_home").execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    bannerDatas.clear();
                    List<BannerBean> beans = JSON.parseArray(object.optJSONArray("data").toString(),
                            BannerBean.class);
                    if (beans.size()>0){
                        bannerDatas.addAll(beans);
                    }
                    imgArray =new String[1];
                    List<String > imgSrc = new ArrayList<>();
                    List<String > urls = new ArrayList<>();
                    // imgSrc and urls are index-aligned: entry i of each comes from banner i.
                    for (int i=0;i<bannerDatas.size();i++){
                        imgSrc.add(bannerDatas.get(i).getImage_url());
                        urls.add(bannerDatas.get(i).getUrl());
                    }
                    // The banner is only updated when at least one image exists.
                    if (imgSrc.size()>0) {
                        imgArray[0] = imgSrc.get(0);
                        autoBanner.setImgSrc(imgSrc, urls);
                        autoBanner.setActivityAndTitle(getActivity(),bannerDatas);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        },"GET","");
    }

    /**
     * The search icon opens SearchResultActivity in HOME mode. Column taps choose a target by the
     * clicked item's code.
     */
    private void setListener() {
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                intent.putExtra("SEARCHTYPE","HOME");
                getActivity().startActivity(intent);
                Utils.setAnim(getActivity());
            }
        });
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Checks run in order and the first match wins; an item matching none does
                // nothing. Four columns open their own activity with the code; m_kdj and m_kxc
                // open TitleListActivity at tabs 1 and 4.
                if (datas.get(i).getCode().equals("m_tiancai")){
                    Intent intent = new Intent(getActivity(), GeniusDebutActivity.class);
                    intent.putExtra("code",datas.get(i).getCode());
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }else if (datas.get(i).getCode().equals("m_dak")){
                    Intent intent = new Intent(getActivity(), BigkToActivity.class);
                    intent.putExtra("code",datas.get(i).getCode());
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }else if (datas.get(i).getCode().equals("m_mingxing")){
                    Intent intent = new Intent(getActivity(), StartMeetActivity.class);
                    intent.putExtra("code",datas.get(i).getCode());
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }else if (datas.get(i).getCode().equals("m_cover")){
                    Intent intent = new Intent(getActivity(), ONEWORLD_Activity.class);
                    intent.putExtra("code",datas.get(i).getCode());
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }else if (datas.get(i).getCode().equals("m_kdj")){
                    Intent intent = new Intent(getActivity(),TitleListActivity.class);
                    intent.putExtra("tabIndex",1);
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }else if (datas.get(i).getCode().equals("m_kxc")){
                    Intent intent = new Intent(getActivity(), TitleListActivity.class);
                    intent.putExtra("tabIndex",4);
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }else if (datas.get(i).getCode().equals("m_kyy")){
                    // Instead of starting an activity, these switch MainActivity to fragment index
                    // 2 with the given label.
                    MainActivity.setIndexFrag(2,"应援");
                }else if (datas.get(i).getCode().equals("m_ktp")){
                    MainActivity.setIndexFrag(2,"投票");
                }else if (datas.get(i).getMenu_name().equals("直播")&&datas.get(i).getType().equals("外部链接")){
                    Utils.goToWebView(getActivity(),datas.get(i).getUrl(),datas.get(i).getTitle(),"外部链接","外部链接");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The left icon leads to login when there is no token, otherwise to the message list. Each tab
     * highlights itself, blackens the others and opens TitleListActivity at tabIndex 0 to 4.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgLeft:
                if (Utils.notToken()){
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                }else {
                    // The message flag is reset before opening the list, and MainActivity redraws
                    // its message icon only if a static instance exists.
                    Utils.msgRefrshed = false;
                    if (MainActivity.instance != null) {
                        MainActivity.instance.showRefreshMsgImg();
                    }
                   Intent intent = new Intent(getActivity(), MsgListActivity.class);
                   getActivity().startActivity(intent);
                   Utils.setAnim(getActivity());
                }
                break;
            case R.id.tvInformation:
                tvInformation.setTextColor(getResources().getColor(R.color.background_white));
                tvExclusive.setTextColor(getResources().getColor(R.color.black));
                tvViedeo.setTextColor(getResources().getColor(R.color.black));
                tvWelfare.setTextColor(getResources().getColor(R.color.black));
                tvOnSite.setTextColor(getResources().getColor(R.color.black));
                Intent intent = new Intent(getActivity(), TitleListActivity.class);
                intent.putExtra("tabIndex",0);
                getActivity().startActivity(intent);
                Utils.setAnim(getActivity());
                break;
            case R.id.tvExclusive:
                tvInformation.setTextColor(getResources().getColor(R.color.black));
                tvExclusive.setTextColor(getResources().getColor(R.color.background_white));
                tvViedeo.setTextColor(getResources().getColor(R.color.black));
                tvWelfare.setTextColor(getResources().getColor(R.color.black));
                tvOnSite.setTextColor(getResources().getColor(R.color.black));
                Intent   intent2 = new Intent(getActivity(), TitleListActivity.class);
                intent2.putExtra("tabIndex",1);
                getActivity().startActivity(intent2);
                Utils.setAnim(getActivity());
                break;
            case  R.id.tvViedeo:
                tvInformation.setTextColor(getResources().getColor(R.color.black));
                tvExclusive.setTextColor(getResources().getColor(R.color.black));
                tvViedeo.setTextColor(getResources().getColor(R.color.background_white));
                tvWelfare.setTextColor(getResources().getColor(R.color.black));
                tvOnSite.setTextColor(getResources().getColor(R.color.black));
                Intent   intent3 = new Intent(getActivity(), TitleListActivity.class);
                intent3.putExtra("tabIndex",2);
                // Only the video tab adds a VIDEOTYPE extra.
                intent3.putExtra("VIDEOTYPE","shouye");
                getActivity().startActivity(intent3);
                Utils.setAnim(getActivity());
                break;
            case R.id.tvWelfare:
                tvInformation.setTextColor(getResources().getColor(R.color.black));
                tvExclusive.setTextColor(getResources().getColor(R.color.black));
                tvViedeo.setTextColor(getResources().getColor(R.color.black));
                tvWelfare.setTextColor(getResources().getColor(R.color.background_white));
                tvOnSite.setTextColor(getResources().getColor(R.color.black));
                Intent    intent4 = new Intent(getActivity(), TitleListActivity.class);
                intent4.putExtra("tabIndex",3);
                getActivity().startActivity(intent4);
                Utils.setAnim(getActivity());
                break;
            case R.id.tvOnSite:
                tvInformation.setTextColor(getResources().getColor(R.color.black));
                tvExclusive.setTextColor(getResources().getColor(R.color.black));
                tvViedeo.setTextColor(getResources().getColor(R.color.black));
                tvWelfare.setTextColor(getResources().getColor(R.color.black));
                tvOnSite.setTextColor(getResources().getColor(R.color.background_white));
                Intent    intent5 = new Intent(getActivity(), TitleListActivity.class);
                intent5.putExtra("tabIndex",4);
                getActivity().startActivity(intent5);
                Utils.setAnim(getActivity());
                break;
        }

    }
}
