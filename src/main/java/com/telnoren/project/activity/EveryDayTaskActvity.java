/*
 * Shows the user's daily task list and handles the daily sign-in. On create it fills the header
 * from SharedPreferencesUtil, then asks the isSign endpoint whether the user has signed in today;
 * the reply's is_sign and num fields build five TaskBean rows, a new EverydayTaskAdapter and the
 * row click listener. Tapping the sign-in row while its button reads "签到" fetches signInfo and
 * opens a dialog. Tapping that dialog's button calls addSignInTask, then fetches signInfo again to
 * refresh the dialog and calls requestIfSign to rebuild the list. Other rows either open
 * TitleListActivity at a given tab or switch MainActivity to a tab and close this screen.
 */
package com.telnoren.project.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.EverydayTaskAdapter;
import com.telnoren.project.adapter.SignAdapter;
import com.telnoren.project.bean.SignDateBean;
import com.telnoren.project.bean.SignInfoBean;
import com.telnoren.project.bean.TaskBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//每日任务
public class EveryDayTaskActvity extends BaseActivity implements View.OnClickListener{
    /**
     * These view fields are filled by EveryDayTaskActvity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they are null before that call.
     */
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.imgview)
    ImageView imgview;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.linearInfo)
    LinearLayout linearInfo;
    @BindView(R.id.linearImg)
    LinearLayout linearImg;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Row titles. setListener compares a clicked row's title to these exact strings, so editing
     * one changes which branch handles that row.
     */
    private static final String QIANDAO = "连续签到赚积分";
    private static final String FENXIANG = "分享赚积分";
    private static final String SHIPIN = "观看视频赚积分";
    private static final String HUODONG = "活动赚积分";
    private static final String DIANZAN = "点赞赚积分";
    private static final String TOUPIAO = "投票赚积分";

    /**
     * Rows behind the task list and its adapter; initDatas clears and refills it, and
     * requestQianDao(int) edits an entry in place by position.
     */
    private List<TaskBean> datas;

    /**
     * Replaced by a new instance on each initDatas call, so setListener has to run after that to
     * attach the listener to the current adapter.
     */
    private EverydayTaskAdapter adapter;
    /**
     * Static reference to the most recently created instance of this screen, assigned in onCreate.
     */
    public static EveryDayTaskActvity instance=null;

    /**
     * Day entries for the sign dialog's grid; showSignDialog points it at the bean's list, and the
     * refresh after a sign clears and refills it.
     */
    private List<SignDateBean> signDatas;
    /**
     * True while the open dialog still accepts a sign tap; set by each showSignDialog call and
     * cleared when addSignInTask replies.
     */
    private boolean clickSign;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erverday_task);
        ButterKnife.bind(this);
        // context is not declared in this class; it is set here before any request, dialog or
        // toast below uses it.
        context=this;
        instance=this;
        initView();
    }

    private void initView() {
        // Each header value falls back to an empty string, so a missing preference shows as blank.
        String userAvtar = (String) SharedPreferencesUtil.getValue("USER_HEAD_URL", "");
        Utils.GlideAvataImage(this,userAvtar,imgview);
        String userName = (String) SharedPreferencesUtil.getValue("USER_NAME", "");
        tvName.setText(userName);
        String userCotent = (String) SharedPreferencesUtil.getValue("USER_SIGN","");
        tvContent.setText(userCotent);

        datas=new ArrayList<>();
        signDatas=new ArrayList<>();

        // Puts the initial focus on the info header rather than on the list below it.
        linearInfo.setFocusable(true);
        linearInfo.setFocusableInTouchMode(true);
        linearInfo.requestFocus();

        imgLeft.setOnClickListener(this);
        // The title is drawn as a background image, so its text is cleared.
        tvTitle.setBackgroundResource(R.drawable.icon_meirirenwu);
        tvTitle.setText("");
        // The list stays empty until this request replies; initDatas then builds it.
        requestIfSign();
    }

    /**
     * Must run after initDatas has created the adapter; initDatas calls it as its last step.
     */
    private void setListener() {
        adapter.setActionItemListener(new EverydayTaskAdapter.ActionItemListener() {
            @Override
            public void clickItem(int position) {
                // Rows are told apart by title, not by position, so the branch stays right
                // whatever order initDatas uses.
                String titleStr = datas.get(position).getTitle();
                if (titleStr.equals(QIANDAO)){
                    // Only a row whose button reads "签到" opens the sign dialog; once it reads
                    // "已签到" the tap does nothing.
                    if(datas.get(position).getBtName().equals("签到")) {
                        requestSignInfo();
                    }
                }else if (titleStr.equals(FENXIANG)){
                    // The share and video rows open the same screen with the same extras, tabIndex
                    // 0 and VIDEOTYPE "shouye"; the like row differs only in tabIndex 2.
                    Intent videoTitleAct=new Intent(EveryDayTaskActvity.this, TitleListActivity.class);
                    videoTitleAct.putExtra("tabIndex", 0);
                    videoTitleAct.putExtra("VIDEOTYPE", "shouye");
                    startActivity(videoTitleAct);
                    Utils.setAnim(EveryDayTaskActvity.this);
                }else if (titleStr.equals(SHIPIN)){
                    Intent videoTitleAct=new Intent(EveryDayTaskActvity.this, TitleListActivity.class);
                    videoTitleAct.putExtra("tabIndex", 0);
                    videoTitleAct.putExtra("VIDEOTYPE", "shouye");
                    startActivity(videoTitleAct);
                    Utils.setAnim(EveryDayTaskActvity.this);
                }else if (titleStr.equals(HUODONG)){
                    // Asks MainActivity to show index 2 with this label, then closes this screen;
                    // the vote row does the same with its own label.
                    MainActivity.setIndexFrag(2,"k-活动");
                    finish();
                }else if (titleStr.equals(DIANZAN)){
                    Intent videoTitleAct=new Intent(EveryDayTaskActvity.this, TitleListActivity.class);
                    videoTitleAct.putExtra("tabIndex", 2);
                    videoTitleAct.putExtra("VIDEOTYPE", "shouye");
                    startActivity(videoTitleAct);
                    Utils.setAnim(EveryDayTaskActvity.this);
                }else if (titleStr.equals(TOUPIAO)){
                    MainActivity.setIndexFrag(2,"投票");
                    finish();
                }
            }
        });
    }

    /**
     * Sign-in by row position: on a reply it stores the returned num under "qiandao" and marks
     * that row signed in place, without rebuilding the list.
     */
    private void requestQianDao(final int position) {
        KHttpRequest kHttpRequest=new KHttpRequest(this,
                "http://api.example:8080/app/platform/interface/addSignInTask?token="+SharedPreferencesUtil.getValue("token",""));
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }

            @Override
            public void onResponse(String result) {
                try {
                    // Example: a data object with num 5 sets the row content to "您已累计签到5天" and its
                    // button to "已签到".
                    JSONObject object=new JSONObject(result).optJSONObject("data");
                    String content="您已累计签到" +object.optInt("num") + "天";
                    SharedPreferencesUtil.putValue("qiandao",object.optInt("num"));
                    datas.get(position).setContent(content);
                    datas.get(position).setBtName("已签到");
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }

            @Override
            public void onFailure(String string) {
                Utils.dissmissCoustDialog(context);
            }
        },"GET","");
    }

    /**
     * Fetches today's sign state. It runs at start and again after a sign in the dialog; each
     * parsed reply rebuilds the whole list.
     */
    private void requestIfSign() {
        KHttpRequest kHttpRequest=new KHttpRequest(this,
                "http://api.example:8080/app/platform/interface/isSign?token="+SharedPreferencesUtil.getValue("token",""));
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object=new JSONObject(result).optJSONObject("data");
                    // is_sign is read with optInt, so a missing value counts as 0 (not signed);
                    // num uses getInt, so a missing num throws, the catch prints it and the list
                    // is not built.
                    int isSign = object.optInt("is_sign");
                    int num = object.getInt("num");
                    initDatas(isSign,num);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);

            }

            @Override
            public void onFailure(String string) {
                Utils.dissmissCoustDialog(context);
            }
        },"GET","");
    }

    /**
     * Rebuilds all five rows. isSign 1 gives the first row the button "已签到", any other value gives
     * "签到"; both branches add rows in the same order: sign-in, share, like, activity, vote.
     * Example: isSign 0 and totalNum 3 give the content "您已经连续签到3天" with the button "签到".
     */
    private void initDatas(int isSign,int totalNum) {
        datas.clear();
        if (isSign==1){
            TaskBean taskBean1 = new TaskBean(QIANDAO, "您已经连续签到" + totalNum + "天", "已签到", false);
            TaskBean taskBean2 = new TaskBean(FENXIANG, "", "去完成", false);
            TaskBean taskBean3 = new TaskBean(DIANZAN, "", "去完成", false);
            TaskBean taskBean6 = new TaskBean(TOUPIAO, "", "去完成", false);
            TaskBean taskBean4 = new TaskBean(HUODONG, "", "去完成", false);
            datas.add(taskBean1);
            datas.add(taskBean2);
            datas.add(taskBean3);
            datas.add(taskBean4);
            datas.add(taskBean6);
            // A new adapter is made on each call, so the previous adapter and its listener stop
            // being used.
            adapter = new EverydayTaskAdapter(this, datas);
            Utils.setListViewHeight(listview,adapter);
            listview.setAdapter(adapter);
        }else {
            TaskBean taskBean1 = new TaskBean(QIANDAO, "您已经连续签到" + totalNum + "天", "签到", false);
            TaskBean taskBean2 = new TaskBean(FENXIANG, "", "去完成", false);
            TaskBean taskBean3 = new TaskBean(DIANZAN, "", "去完成", false);
            TaskBean taskBean5 = new TaskBean(HUODONG, "", "去完成", false);
            TaskBean taskBean6 = new TaskBean(TOUPIAO, "", "去完成", false);
            datas.add(taskBean1);
            datas.add(taskBean2);
            datas.add(taskBean3);
            datas.add(taskBean5);
            datas.add(taskBean6);
            adapter = new EverydayTaskAdapter(this, datas);
            Utils.setListViewHeight(listview,adapter);
            listview.setAdapter(adapter);
        }
        setListener();
    }

    /**
     * Only the back image has this listener; it closes the screen and then runs the exit
     * animation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgLeft:
                finish();
                Utils.finishAnim(this);
                break;
        }
    }

    /**
     * Opens the sign calendar for one signInfo reply. clickSign is reset to true each time, so a
     * newly opened dialog accepts a sign tap. Back and outside taps cannot cancel it; only the
     * close image dismisses it, storing the current time under "CURRENTTIME".
     */
    private void showSignDialog(final SignInfoBean bean){
        clickSign=true;
        signDatas.clear();
        // signDatas now refers to the bean's list; the refresh in requestQianDao clears and
        // refills this same field, then notifies signAdapter.
        signDatas = bean.getTimes();
        final android.app.AlertDialog mAlertDialog = new android.app.AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        mAlertDialog.getWindow().setDimAmount(0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_show_sign, null);
        mAlertDialog.setView(inflate);

        //刷新签到积分
        final TextView jifenNum=(TextView) inflate.findViewById(R.id.jifenNum);
        jifenNum.setText(String.valueOf(bean.getPoint_score()));

        //已经签到了多少天
        final TextView tvSignDayNum=(TextView) inflate.findViewById(R.id.tvSignDayNum);
        tvSignDayNum.setText("已连续签到"+bean.getNum()+"天");

        ImageView imgClose = (ImageView) inflate.findViewById(R.id.guanbi);
        final ImageView imgTotal = (ImageView) inflate.findViewById(R.id.imgTotal);

        GridView signGridView = (GridView) inflate.findViewById(R.id.signGridView);
        final SignAdapter signAdapter=new SignAdapter(context,signDatas);
        signGridView.setAdapter(signAdapter);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //记录关闭时的系统时间戳
                SharedPreferencesUtil.putValue("CURRENTTIME",System.currentTimeMillis());
                mAlertDialog.dismiss();
            }
        });
        // After a sign in this dialog has replied, clickSign is false and taps only show the
        // "今天已签到" toast.
        imgTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //签到，刷新积分
                if (clickSign){
                    requestQianDao(imgTotal,signAdapter,jifenNum,tvSignDayNum);
                }else {
                    Toast.makeText(context, "今天已签到", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The width is set after show() so it replaces the size the window gets when shown.
        // Example: a 1080 px wide display gives a dialog 810 px wide.
        mAlertDialog.show();
        Display d = getWindowManager().getDefaultDisplay();  //获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = mAlertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth()*0.75);    //宽度设置为屏幕的0.75
        mAlertDialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Loads sign details for the dialog. It shows no progress dialog and ignores failures, so
     * nothing opens if the request fails.
     */
    private void requestSignInfo() {
        KHttpRequest kHttpRequest=new KHttpRequest(context,"http://api.example:8080/app/platform/interface/signInfo?token="+SharedPreferencesUtil.getValue("token",""));
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object=new JSONObject(result).optJSONObject("data");
                    // The data object is turned back into a string and mapped onto SignInfoBean
                    // with fastjson.
                    SignInfoBean bean = JSON.parseObject(object.toString(), SignInfoBean.class);
                    showSignDialog(bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String string) {

            }
        },"GET","");
    }

    /**
     * Overload used by the dialog. Reaching onResponse counts as success, since the reply body is
     * not read; it swaps the button image and then chains a signInfo request that refreshes the
     * score, the day count, the grid and the task list.
     */
    private void requestQianDao(final ImageView imgTotal, final SignAdapter signAdapter, final TextView jifenNum, final TextView tvSignDayNum) {
        KHttpRequest kHttpRequest=new KHttpRequest(context,"http://api.example:8080/app/platform/interface/addSignInTask?token="+SharedPreferencesUtil.getValue("token",""));
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String result) {
                try {
                    // Cleared first so later taps in this dialog show the already-signed toast.
                    clickSign=false;
                    imgTotal.setImageDrawable(context.getResources().getDrawable(R.drawable.bai_yiqiandao));

                    KHttpRequest kHttpRequest=new KHttpRequest(context,"http://api.example:8080/app/platform/interface/signInfo?token="+SharedPreferencesUtil.getValue("token",""));
                    kHttpRequest.execute(new ResultCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResponse(String result) {
                            try {
                                // Rebuilds the task list behind the dialog from a fresh isSign
                                // request.
                                requestIfSign();
                                JSONObject object=new JSONObject(result).optJSONObject("data");
                                SignInfoBean bean = JSON.parseObject(object.toString(), SignInfoBean.class);
                                jifenNum.setText(String.valueOf(bean.getPoint_score()));
                                tvSignDayNum.setText("已连续签到"+bean.getNum()+"天");
                                //刷新签到天数
                                SharedPreferencesUtil.putValue("qiandao",bean.getNum());

                                List<SignDateBean> times = bean.getTimes();
                                // An empty times list leaves the grid's earlier entries in place.
                                if (times.size()>0){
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
                        public void onFailure(String string) {

                        }
                    },"GET","");

                    // Shown as soon as the refresh request is started, without waiting for its
                    // reply.
                    Toast.makeText(context, "成功签到", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String string) {
            }
        },"GET","");
    }

}
