/*
 * Launch screen that uses the DEMOYINDAO preference to choose between the first-run guide pager
 * and the splash flow. In the splash flow QdTwoFragment sits under QdOneFragment; changeView hides
 * the top one and schedules goToMain four seconds later. The toMain flag and isFinishing let
 * goToMain start MainActivity and finish at most once, whoever calls it. Every start also fires
 * two background GETs: one caches the first start-banner URL under IMAGE_URL for a later launch,
 * and the other sets Utils.showXianhuo.
 */
package com.telnoren.project;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.FragmentAdapter;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.fragment.Fragment1;
import com.telnoren.project.fragment.Fragment2;
import com.telnoren.project.fragment.Fragment3;
import com.telnoren.project.fragment.QdOneFragment;
import com.telnoren.project.fragment.QdTwoFragment;
import com.telnoren.project.http.KHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页: the guide pages until DEMOYINDAO is "1", then the splash (QdOne on top of QdTwo until
 * QdTwo's picture is ready), then MainActivity.
 */
public class QiDongActivity extends BaseActivity {

    public static QiDongActivity instance;
    private QdOneFragment qdOneFragment;
    /**
     * Set once goToMain has started MainActivity. Both changeView and goToMain return early when
     * it is true.
     */
    private boolean toMain;
    /**
     * The Handler is created on the UI thread, so the delayed goToMain runs there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qidong);
        context = this;
        instance = this;
        // Anything other than the stored string "1", including a missing key that yields the
        // default "", shows the guide pages instead.
        if ("1".equals(SharedPreferencesUtil.getValue(Utils.DEMOYINDAO, ""))) {
            qdOneFragment = new QdOneFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.qidong_two, new QdTwoFragment())
                    .add(R.id.qidong_one, qdOneFragment)
                    .commit();
        } else {
            List<Fragment> pages = new ArrayList<>();
            pages.add(new Fragment1());
            pages.add(new Fragment2());
            pages.add(new Fragment3());
            ViewPager viewPager = (ViewPager) findViewById(R.id.qidong_pager);
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), pages));
        }
        requestStartBanner();
        requestXianhuo();
    }

    /**
     * 启动图加载完成(或失败): show it, then go on after 4 s. Does nothing once the page is left.
     */
    public void changeView() {
        if (toMain || isFinishing()) {
            return;
        }
        // commitAllowingStateLoss lets the hide go through even if this callback arrives after the
        // activity's state has been saved.
        getSupportFragmentManager().beginTransaction().hide(qdOneFragment).commitAllowingStateLoss();
        // The 4000 ms delay keeps the revealed start picture on screen before moving on.
        // goToMain's own checks stop it from acting if the page was left in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMain();
            }
        }, 4000);
    }

    public void goToMain() {
        if (toMain || isFinishing()) {
            return;
        }
        // The flag is set before the activity starts, so a second call, from the timer or
        // elsewhere, cannot open MainActivity twice.
        toMain = true;
        Utils.animStartActivity(this, MainActivity.class);
        finish();
    }

    /**
     * 启动图: saved as a relative path for the next start.
     */
    private void requestStartBanner() {
        new KHttpRequest("http://api.service.example:8080/app/platform/interface/menu/getStartBannerList").executeGet(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONArray array = new JSONObject(result).optJSONArray("data");
                    // Only the first entry's image_url is kept. An empty or missing data array
                    // removes the stored URL, so no earlier picture carries over.
                    if (array != null && array.length() > 0) {
                        SharedPreferencesUtil.putValue(Utils.IMAGE_URL, array.getJSONObject(0).optString("image_url"));
                    } else {
                        SharedPreferencesUtil.remove(Utils.IMAGE_URL);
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
            }
        });
    }

    /**
     * 是否显示鲜货: on when the "xianhuo" dictionary has entries.
     */
    private void requestXianhuo() {
        new KHttpRequest("http://api.vipapp.example:8080/portal/platform/interface/getSonDicts?code=xianhuo").executeGet(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONArray array = new JSONObject(result).optJSONArray("data");
                    // A missing or empty data array turns showXianhuo off. A failed request or an
                    // unparsable reply leaves its previous value.
                    Utils.showXianhuo = array != null && array.length() > 0;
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
        });
    }
}
