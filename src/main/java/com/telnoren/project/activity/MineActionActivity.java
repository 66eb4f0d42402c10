/*
 * Shows four fragment pages in a ViewPager with a TabLayout, plus four label TextViews that each
 * select a page when tapped. onCreate binds the views, initView builds matching title and fragment
 * lists, passes them to FragmentAdapter and opens page 0, and setListener wires up the labels and
 * a page change listener. A page can be chosen by a label tap or by a swipe, and both end in
 * onPageSelected, which recolors the labels and, for pages 0 to 2, swaps tvTitle's background
 * image. The same colour pattern is written out in initView, in three label listeners and in
 * onPageSelected, so a colour change must touch every copy.
 */
package com.telnoren.project.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.FragmentAdapter;
import com.telnoren.project.fragment.action_fragment.Mine_K_ActionFragment;
import com.telnoren.project.fragment.action_fragment.MyAssistanceFragment;
import com.telnoren.project.fragment.action_fragment.MyVoteFragment;
import com.telnoren.project.fragment.action_fragment.MyWelfareFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Four-page screen. The tvHuodong, tvYingyuan, tvToupiao and tvFuli labels show page 0 to 3; the
 * selected label is white and the others are black.
 */
public class MineActionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.linearImg)
    LinearLayout linearImg;
    /**
     * Built in initView from list_fragment and title_list; each fragment is also kept in its own
     * field below.
     */
    private FragmentAdapter fAdapter;
    @BindView(R.id.tvHuodong)
    TextView tvHuodong;
    @BindView(R.id.tvFuli)
    TextView tvFuli;
    private List<String> title_list;
    private List<Fragment> list_fragment;
    private Mine_K_ActionFragment k_actionFragment;
    private MyAssistanceFragment assistanceFragment;
    private MyVoteFragment voteFragment;
    private MyWelfareFragment welfareFragment;
    @BindView(R.id.tvYingyuan)
    TextView tvYingyuan;
    @BindView(R.id.tvToupiao)
    TextView tvToupiao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_action);
        // Binding must come before initView and setListener, because both read the bound views
        // straight away.
        ButterKnife.bind(this);
        // context is not declared in this class; it is set here before initView, which reads its
        // colours through context.getResources().
        context = this;
        initView();
        setListener();
    }
    private void initView() {
        // The starting colours are set by hand because the page change listener is only added
        // later, in setListener, so it cannot colour page 0 on start.
        tvHuodong.setTextColor(context.getResources().getColor(R.color.background_white));
        tvFuli.setTextColor(context.getResources().getColor(R.color.black));
        tvYingyuan.setTextColor(context.getResources().getColor(R.color.black));
        tvToupiao.setTextColor(context.getResources().getColor(R.color.black));
        imgLeft.setOnClickListener(this);
        // At start tvTitle shows icon_wodehuodong with no text; onPageSelected later replaces this
        // with one of the bai_ images.
        tvTitle.setBackgroundResource(R.drawable.icon_wodehuodong);
        tvTitle.setText("");
        title_list = new ArrayList<>();
        list_fragment = new ArrayList<>();
        // title_list and list_fragment are matched by index. Positions 0 to 3 are hard-coded in
        // the click handlers and in onPageSelected, so adding a page means changing all of them.
        title_list.add("活动");
        title_list.add("应援");
        title_list.add("投票");
        title_list.add("福利");
        k_actionFragment = new Mine_K_ActionFragment();
        list_fragment.add(k_actionFragment);
        assistanceFragment = new MyAssistanceFragment();
        list_fragment.add(assistanceFragment);
        voteFragment = new MyVoteFragment();
        list_fragment.add(voteFragment);
        welfareFragment = new MyWelfareFragment();
        list_fragment.add(welfareFragment);
        fAdapter = new FragmentAdapter(getSupportFragmentManager(), list_fragment, title_list);
        viewPager.setAdapter(fAdapter);
        // The limit equals the page count, here 4, so no fragment is destroyed while swiping
        // between the pages.
        viewPager.setOffscreenPageLimit(list_fragment.size());
        viewPager.setCurrentItem(0);
        // tabTitle takes its tabs from the pager's adapter, which already holds the four pages at
        // this point.
        tabTitle.setupWithViewPager(viewPager);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onClick(View view) {
        // Only imgLeft is registered with this listener, in initView, so it is the one id handled;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.imgLeft:
                this.finish();
                Utils.finishAnim(this);
                break;
        }
    }
    private void setListener() {
        tvHuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides moving the pager, this listener and the next two recolour the labels
                // themselves; onPageSelected then applies the same colours for the new page.
                viewPager.setCurrentItem(0);
                tvHuodong.setTextColor(context.getResources().getColor(R.color.background_white));
                tvFuli.setTextColor(context.getResources().getColor(R.color.black));
                tvYingyuan.setTextColor(context.getResources().getColor(R.color.black));
                tvToupiao.setTextColor(context.getResources().getColor(R.color.black));
            }
        });
        tvYingyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
                tvHuodong.setTextColor(context.getResources().getColor(R.color.black));
                tvFuli.setTextColor(context.getResources().getColor(R.color.black));
                tvYingyuan.setTextColor(context.getResources().getColor(R.color.background_white));
                tvToupiao.setTextColor(context.getResources().getColor(R.color.black));
            }
        });
        tvToupiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(2);
                tvHuodong.setTextColor(context.getResources().getColor(R.color.black));
                tvFuli.setTextColor(context.getResources().getColor(R.color.black));
                tvYingyuan.setTextColor(context.getResources().getColor(R.color.black));
                tvToupiao.setTextColor(context.getResources().getColor(R.color.background_white));
            }
        });
        tvFuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other three labels, this one only moves the pager; its colours come
                // from case 3 of onPageSelected, which runs when the page changes.
                viewPager.setCurrentItem(3);
            }
        });
        // Swipes and the labels' setCurrentItem calls both arrive in onPageSelected, the only
        // place that changes tvTitle's background after start.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
            @Override
            public void onPageSelected(int position) {
                // Positions match the order of list_fragment; with four pages only 0 to 3 occur,
                // and any other value would change nothing.
                switch (position) {
                    case 0:
                        tvHuodong.setTextColor(context.getResources().getColor(R.color.background_white));
                        tvFuli.setTextColor(context.getResources().getColor(R.color.black));
                        tvYingyuan.setTextColor(context.getResources().getColor(R.color.black));
                        tvToupiao.setTextColor(context.getResources().getColor(R.color.black));
                        tvTitle.setBackgroundResource(R.drawable.bai_huodong);
                        break;
                    case 1:
                        tvHuodong.setTextColor(context.getResources().getColor(R.color.black));
                        tvFuli.setTextColor(context.getResources().getColor(R.color.black));
                        tvYingyuan.setTextColor(context.getResources().getColor(R.color.background_white));
                        tvToupiao.setTextColor(context.getResources().getColor(R.color.black));
                        tvTitle.setBackgroundResource(R.drawable.bai_yingyuan);
                        break;
                    case 2:
                        tvHuodong.setTextColor(context.getResources().getColor(R.color.black));
                        tvFuli.setTextColor(context.getResources().getColor(R.color.black));
                        tvYingyuan.setTextColor(context.getResources().getColor(R.color.black));
                        tvToupiao.setTextColor(context.getResources().getColor(R.color.background_white));
                        tvTitle.setBackgroundResource(R.drawable.bai_toupiao);
                        break;
                    case 3:
                        tvHuodong.setTextColor(context.getResources().getColor(R.color.black));
                        tvFuli.setTextColor(context.getResources().getColor(R.color.background_white));
                        tvYingyuan.setTextColor(context.getResources().getColor(R.color.black));
                        tvToupiao.setTextColor(context.getResources().getColor(R.color.black));
                        break;
                }
            }
        });
    }
}
