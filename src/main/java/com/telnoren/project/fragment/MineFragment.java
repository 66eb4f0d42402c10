/*
 * Builds the profile tab. It binds views, labels five shortcut slots in one of two layouts chosen
 * by Utils.showXianhuo, and fills a grid with eight fixed labels. When a token exists, it posts
 * the token to a base-info endpoint, then shows and caches the returned profile. Every shortcut,
 * grid item, profile area and signature click first checks Utils.notToken and sends guests to
 * LoginActivity. The bean field filled by the response is passed to the profile detail screen, so
 * that screen gets null if it is opened before a response arrives.
 */
package com.telnoren.project.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.LoginActivity;
import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.AddVIPActivity;
import com.telnoren.project.activity.EveryDayTaskActvity;
import com.telnoren.project.activity.MineActionActivity;
import com.telnoren.project.activity.MineInfoDetailAcitivity;
import com.telnoren.project.activity.MineIntegrayActivity;
import com.telnoren.project.activity.MsgListActivity;
import com.telnoren.project.activity.MyOrderActiivty;
import com.telnoren.project.activity.SetUpActivity;
import com.telnoren.project.activity.ShoppingCartActiivty;
import com.telnoren.project.activity.WatchHistoryActivity;
import com.telnoren.project.activity.tuijanActiivty;
import com.telnoren.project.adapter.MineAdapter;
import com.telnoren.project.bean.PersonInfoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch serves the ten views registered in initView; the message icon and the grid
 * use their own listeners.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Visible only when Utils.showXianhuo is true; set in initView.
     */
    @BindView(R.id.linearItemThree)
    LinearLayout linearItemThree;
    @BindView(R.id.tvFour)
    TextView tvFour;
    @BindView(R.id.tvFive)
    TextView tvFive;
    @BindView(R.id.tvSix)
    TextView tvSix;
    @BindView(R.id.imgSix)
    ImageView imgSix;
    @BindView(R.id.imgFive)
    ImageView imgFive;
    @BindView(R.id.linearMeiri)
    LinearLayout linearMeiri;
    @BindView(R.id.imgFour)
    ImageView imgFour;
    @BindView(R.id.linearHuodong)
    LinearLayout linearHuodong;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.imgThree)
    ImageView imgThree;
    @BindView(R.id.linearGuankan)
    LinearLayout linearGuankan;
    @BindView(R.id.lienarTuijian)
    LinearLayout lienarTuijian;
    @BindView(R.id.imgTwo)
    ImageView imgTwo;
    @BindView(R.id.linearDingdan)
    LinearLayout linearDingdan;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.lienarGouwuche)
    LinearLayout lienarGouwuche;
    @BindView(R.id.lienarShezhi)
    LinearLayout lienarShezhi;
    @BindView(R.id.liearJifen)
    LinearLayout liearJifen;

    private View view;
    @BindView(R.id.showMsgImg)
    ImageView showMsgImg;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.linearMineInfo)
    LinearLayout linearMineInfo;
    @BindView(R.id.gridview)
    GridView gridview;
    /**
     * datas holds the eight grid labels; a grid position is both an index into it and the case
     * chosen in onItemClick.
     */
    private MineAdapter adapter;
    private List<String> datas;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout_ attributes are not applied
        // against container.
        view = inflater.inflate(R.layout.mine_fragment, null);
        // Binding must come before showMsgImg and initView, which use the bound views.
        ButterKnife.bind(this, view);
        showMsgImg();
        initView();
        // notToken true means no login, so a guest sees the default views and no request is sent.
        if (!Utils.notToken()) {
            requestInfo();
        }
        setListener();
        return view;
    }

    /**
     * Shows the message dot while the shared flag Utils.msgRefrshed is true; the imgLeft click
     * clears that flag.
     */
    public void showMsgImg() {
        if (Utils.msgRefrshed) {
            showMsgImg.setVisibility(View.VISIBLE);
        } else {
            showMsgImg.setVisibility(View.GONE);
        }
    }

    /**
     * Profile from the last successful response; null until then, and handed to
     * MineInfoDetailAcitivity on click.
     */
    private PersonInfoBean bean;

    /**
     * Posts a JSON body holding only the stored token, as a string, through KHttpRequest; the
     * callback fills bean and the views.
     */
    private void requestInfo() {
        JSONObject object = new JSONObject();
        try {
            // A missing token would be sent as an empty string, though both callers check notToken
            // first.
            object.put("token", SharedPreferencesUtil.getValue("token", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onStart, onFailure and onEnd are empty, so a failed request leaves the views and cached
        // values as they were.
        new KHttpRequest(getActivity(), "http://api.app-host.example:8080/platform/interface/getBaseInfo").execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    Log.e("result", response);
                    JSONObject object = new JSONObject(response);
                    // optJSONObject returns null when data is absent or not an object.
                    JSONObject object1 = object.optJSONObject("data");
                    // fastjson maps the data object's fields onto PersonInfoBean.
                    bean = JSON.parseObject(object1.toString(), PersonInfoBean.class);
                    //显示头像
                    Utils.GlideAvataImage(getActivity(), bean.getHead_pic(), imgHead);
                    // An empty or null name hides tvName rather than showing blank text.
                    if (TextUtils.isEmpty(bean.getName())) {
                        tvName.setVisibility(View.GONE);
                    } else {
                        tvName.setVisibility(View.VISIBLE);
                        tvName.setText(bean.getName());
                    }
                    // The signature is shown first and is replaced below when is_vip is 1 or 0;
                    // any other value keeps it.
                    tvContent.setText(bean.getSignature_info());
                    // Values are cached under these keys; ISVIP is read back in the tvContent
                    // click.
                    SharedPreferencesUtil.putValue("USER_NAME", bean.getName());
                    SharedPreferencesUtil.putValue("USER_SIGN", bean.getSignature_info());
                    SharedPreferencesUtil.putValue("USER_HEAD_URL", bean.getHead_pic());
                    SharedPreferencesUtil.putValue("point", bean.getRank_points());
                    SharedPreferencesUtil.putValue("MEMBER_LEVE", bean.getMember_level());
                    SharedPreferencesUtil.putValue("ISVIP", bean.getIs_vip());
                    SharedPreferencesUtil.putValue("VIP_START_TIME", bean.getVip_start_time());
                    SharedPreferencesUtil.putValue("VIP_END_START", bean.getVip_end_time());

                    // Example: is_vip 1 with end time T shows "VIP到期日期：T", while 0 shows the
                    // "开通VIP" prompt.
                    if (bean.getIs_vip() == 1) {
                        tvContent.setText("VIP到期日期：" + bean.getVip_end_time());
                    } else if (bean.getIs_vip() == 0) {
                        tvContent.setText("开通VIP");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String Msg) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", object.toString());
    }


    /**
     * Re-runs requestInfo under the same login check as onCreateView.
     */
    public void refreshInfo() {
        if (!Utils.notToken()) {
            requestInfo();
        }
    }

    /**
     * Fills the five shortcut slots in one of two layouts. With showXianhuo false they show my
     * activities, watch history, daily tasks, recommend to friends and settings, and the extra row
     * is hidden. With it true they show my orders, cart, my activities, watch history and daily
     * tasks, and the row is shown.
     */
    private void initView() {
        if (!Utils.showXianhuo) {
            imgTwo.setImageDrawable(getResources().getDrawable(R.mipmap.wodehuodong));
            tvTwo.setText("我的活动");
            imgThree.setImageDrawable(getResources().getDrawable(R.mipmap.guankanlishi));
            tvThree.setText("观看历史");
            imgFour.setImageDrawable(getResources().getDrawable(R.mipmap.meirirenwu));
            tvFour.setText("每日任务");
            imgFive.setImageDrawable(getResources().getDrawable(R.mipmap.tuijianhaoyou));
            tvFive.setText("推荐给好友");
            imgSix.setImageDrawable(getResources().getDrawable(R.mipmap.shezhi));
            tvSix.setText("设置");
            linearItemThree.setVisibility(View.GONE);
        } else {
            imgTwo.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan));
            tvTwo.setText("我的订单");
            imgThree.setImageDrawable(getResources().getDrawable(R.mipmap.gouwuche));
            tvThree.setText("购物车");
            imgFour.setImageDrawable(getResources().getDrawable(R.mipmap.wodehuodong));
            tvFour.setText("我的活动");
            imgFive.setImageDrawable(getResources().getDrawable(R.mipmap.guankanlishi));
            tvFive.setText("观看历史");
            imgSix.setImageDrawable(getResources().getDrawable(R.mipmap.meirirenwu));
            tvSix.setText("每日任务");
            linearItemThree.setVisibility(View.VISIBLE);
        }

        // All ten views go to this fragment's onClick.
        liearJifen.setOnClickListener(this);
        linearDingdan.setOnClickListener(this);
        lienarGouwuche.setOnClickListener(this);
        linearHuodong.setOnClickListener(this);
        linearGuankan.setOnClickListener(this);
        linearMeiri.setOnClickListener(this);
        lienarTuijian.setOnClickListener(this);
        lienarShezhi.setOnClickListener(this);
        tvContent.setOnClickListener(this);
        linearMineInfo.setOnClickListener(this);


        // Labels are fixed in one order and do not follow showXianhuo; onItemClick picks the
        // screen for each position.
        datas = new ArrayList<>();
        datas.add("我的积分");
        datas.add("我的订单");
        datas.add("购物车");
        datas.add("我的活动");
        datas.add("观看历史");
        datas.add("每日任务");
        datas.add("推荐给好友");
        datas.add("设置");
        adapter = new MineAdapter(getActivity(), datas);
        gridview.setAdapter(adapter);
    }

    private void setListener() {
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guests go to login. Otherwise the unread flag is cleared and
                // MainActivity.instance, a static that may be null, is asked to update its own
                // indicator before the message list opens.
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    Utils.msgRefrshed = false;
                    if (MainActivity.instance != null) {
                        MainActivity.instance.showRefreshMsgImg();
                    }
                    Intent msg = new Intent(getActivity(), MsgListActivity.class);
                    getActivity().startActivity(msg);
                    Utils.setAnim(getActivity());
                }
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {//ITEM点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    // With showXianhuo true each position opens the screen of its label. With it
                    // false, positions 1 to 5 open the screens of slots two to six of the other
                    // layout, so position 2 opens WatchHistoryActivity, and positions 6 and 7 open
                    // nothing.
                    switch (position) {
                        case 0://我的积分
                            Utils.animStartActivity(getActivity(), MineIntegrayActivity.class);
                            break;
                        case 1://我的订单
                            if (Utils.showXianhuo) {
                                Utils.animStartActivity(getActivity(), MyOrderActiivty.class);
                            } else {
                                Utils.animStartActivity(getActivity(), MineActionActivity.class);

                            }
                            break;
                        case 2://购物车
                            if (Utils.showXianhuo) {
                                Utils.animStartActivity(getActivity(), ShoppingCartActiivty.class);
                            } else {
                                Utils.animStartActivity(getActivity(), WatchHistoryActivity.class);
                            }
                            break;
                        case 3://我的活动
                            if (Utils.showXianhuo) {
                                Utils.animStartActivity(getActivity(), MineActionActivity.class);
                            } else {
                                Utils.animStartActivity(getActivity(), EveryDayTaskActvity.class);
                            }
                            break;
                        case 4://观看历史
                            if (Utils.showXianhuo) {
                                Utils.animStartActivity(getActivity(), WatchHistoryActivity.class);
                            } else {
                                Utils.animStartActivity(getActivity(), tuijanActiivty.class);
                            }
                            break;
                        case 5://每日任务
                            if (Utils.showXianhuo) {
                                Utils.animStartActivity(getActivity(), EveryDayTaskActvity.class);
                            } else {
                                Utils.animStartActivity(getActivity(), SetUpActivity.class);
                            }
                            break;
                        case 6://推荐给好友
                            if (Utils.showXianhuo) {
                                Utils.animStartActivity(getActivity(), tuijanActiivty.class);
                            }
                            break;
                        case 7://设置
                            if (Utils.showXianhuo) {
                                Utils.animStartActivity(getActivity(), SetUpActivity.class);
                            }
                            break;
                    }
                }

            }

        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Each case sends a guest to login first. The five shortcut cases that test showXianhuo
        // map to screens exactly as grid positions 1 to 5 do, so their ids, named after the true
        // layout, lead elsewhere when it is false.
        switch (v.getId()) {
            case R.id.liearJifen:
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    Utils.animStartActivity(getActivity(), MineIntegrayActivity.class);
                }
                break;
            case R.id.linearDingdan://我的订单
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    if (Utils.showXianhuo) {
                        Utils.animStartActivity(getActivity(), MyOrderActiivty.class);
                    } else {
                        Utils.animStartActivity(getActivity(), MineActionActivity.class);
                    }
                }
                break;
            case R.id.lienarGouwuche://购物车
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    if (Utils.showXianhuo) {
                        Utils.animStartActivity(getActivity(), ShoppingCartActiivty.class);
                    } else {
                        Utils.animStartActivity(getActivity(), WatchHistoryActivity.class);
                    }
                }
                break;
            case R.id.linearHuodong://我的活动
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    if (Utils.showXianhuo) {
                        Utils.animStartActivity(getActivity(), MineActionActivity.class);
                    } else {
                        Utils.animStartActivity(getActivity(), EveryDayTaskActvity.class);
                    }
                }
                break;
            case R.id.linearGuankan://观看历史
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    if (Utils.showXianhuo) {
                        Utils.animStartActivity(getActivity(), WatchHistoryActivity.class);
                    } else {
                        Utils.animStartActivity(getActivity(), tuijanActiivty.class);
                    }
                }
                break;
            case R.id.linearMeiri://每日任务
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    if (Utils.showXianhuo) {
                        Utils.animStartActivity(getActivity(), EveryDayTaskActvity.class);
                    } else {
                        Utils.animStartActivity(getActivity(), SetUpActivity.class);
                    }
                }
                break;
            // Recommend and settings here do not depend on showXianhuo, unlike grid positions 6
            // and 7.
            case R.id.lienarTuijian:
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    Utils.animStartActivity(getActivity(), tuijanActiivty.class);
                }
                break;
            case R.id.lienarShezhi:
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    Utils.animStartActivity(getActivity(), SetUpActivity.class);
                }
                break;
            case R.id.linearMineInfo:
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    // bean goes as a Serializable extra under "bean" and is null if no response
                    // has arrived yet.
                    Intent intent = new Intent(getActivity(), MineInfoDetailAcitivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    // Started through the activity with request code 1, so the result reaches the
                    // hosting activity's onActivityResult rather than this fragment's.
                    getActivity().startActivityForResult(intent, 1);
                }
                break;
            case R.id.tvContent:
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    int isVip = (int) SharedPreferencesUtil.getValue("ISVIP", 0);
                    // AddVIPActivity opens whether tvContent shows the expiry date or the prompt.
                    Utils.animStartActivity(getActivity(), AddVIPActivity.class);
                }

                break;
        }
    }

}
