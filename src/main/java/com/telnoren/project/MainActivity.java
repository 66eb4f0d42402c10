/*
 * Hosts the main screen. onCreate builds the four tab fragments in bottom-bar order and hands
 * them, with the radio group, to MainFragmentTabAdapter, which swaps them into main_content. Other
 * screens reach the live activity through the static instance, which setIndexFrag uses to switch
 * tabs and to queue an ActionFragment page in actionPage. showActionPage applies the queued page
 * once that fragment has a view, either right after the switch or on the next onResume. onDestroy
 * clears instance only if it still points at this activity, so an older MainActivity finishing
 * never unregisters a newer one.
 */
package com.telnoren.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telnoren.project.fragment.ActionFragment;
import com.telnoren.project.fragment.BaseFragment;
import com.telnoren.project.fragment.MainFragmentTabAdapter;
import com.telnoren.project.fragment.MineFragment;
import com.telnoren.project.fragment.RecommendFragment;
import com.telnoren.project.fragment.VIPMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: four bottom tabs (首页, VIP, 活动, 我的). Extra "index" picks the first tab.
 */
public class MainActivity extends BaseActivity {

    public static MainActivity instance;
    private RadioGroup radioGroup;
    private RecommendFragment recommendFragment;
    private VIPMainFragment vipMainFragment;
    private ActionFragment actionFragment;
    private MineFragment mineFragment;
    /**
     * ActionFragment page (0 活动, 1 应援, 2 投票) still to show, or -1.
     */
    private int actionPage = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        instance = this;
        recommendFragment = new RecommendFragment();
        vipMainFragment = new VIPMainFragment();
        actionFragment = new ActionFragment();
        mineFragment = new MineFragment();
        // The list order must match the order of the radio buttons, because index selects both the
        // child button and, through the adapter, the fragment.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(recommendFragment);
        fragments.add(vipMainFragment);
        fragments.add(actionFragment);
        fragments.add(mineFragment);
        // index is used directly as a child position. A value outside 0 to 3 makes getChildAt
        // return null, and the getId call on it throws.
        int index = getIntent().getIntExtra("index", 0);
        radioGroup = (RadioGroup) findViewById(R.id.main_radio);
        radioGroup.check(radioGroup.getChildAt(index).getId());
        new MainFragmentTabAdapter(this, fragments, R.id.main_content, radioGroup, index);
    }

    /**
     * 切换到底部第index页; for the 活动 tab, name picks its page ("k-活动", "应援", "投票").
     */
    public static void setIndexFrag(int index, String name) {
        if (instance == null) {
            return;
        }
        // Any name other than "应援" or "投票", null included, maps to page 0. For example, the name
        // "投票" stores 2.
        instance.actionPage = "应援".equals(name) ? 1 : "投票".equals(name) ? 2 : 0;
        // RadioGroup.check() would report the change twice (two adds); a button reports it once.
        ((RadioButton) instance.radioGroup.getChildAt(index)).setChecked(true);
        instance.showActionPage();
    }

    private void showActionPage() {
        if (actionPage < 0) {
            return;
        }
        // Pending transactions run first so a fragment just added by the tab switch can get its
        // view. If it still has none, actionPage stays set and onResume tries again.
        getSupportFragmentManager().executePendingTransactions();
        if (actionFragment.getView() != null) {
            actionFragment.setFrag(actionPage);
            actionPage = -1;
        }
    }

    /**
     * 搜索后刷新活动列表, type 0 活动, 1 福利, 2 应援, 3 投票.
     */
    public void refreshActionDatas(int type, String keyword) {
        actionFragment.refreshDatas(type, keyword);
    }

    /**
     * 新消息提示: passes Utils.msgRefrshed on to the tabs already shown.
     */
    public void showRefreshMsgImg() {
        // The indicator goes only to tabs whose view exists. Tabs not yet displayed are skipped.
        getSupportFragmentManager().executePendingTransactions();
        if (recommendFragment.getView() != null) {
            recommendFragment.showMsgImg();
        }
        if (vipMainFragment.getView() != null) {
            vipMainFragment.showImg();
        }
        if (actionFragment.getView() != null) {
            actionFragment.showMsgImg();
        }
        if (mineFragment.getView() != null) {
            mineFragment.showMsgImg();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showActionPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK refreshes the 我的 tab's info. Other results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mineFragment.refreshInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
