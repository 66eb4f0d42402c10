/*
 * Hosts four child pages in a ViewPager and keeps four text labels, a center title image and a
 * search code (transferType) in step with whichever page is visible. onCreateView binds the views,
 * sets the message badge, builds the pages and adapter in initView, and then attaches listeners in
 * setListener. A page can change through a swipe, a tab tap, a label click or a call to setFrag,
 * and each path ends with the same label colors and transferType. The top-right button uses
 * transferType to pick the menu_code for the search screen. refreshDatas lets a caller pass a
 * search keyword to the matching child page.
 */
package com.telnoren.project.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.LoginActivity;
import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.MsgListActivity;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.adapter.FragmentAdapter;
import com.telnoren.project.fragment.action_fragment.AssistanceFragment;
import com.telnoren.project.fragment.action_fragment.K_ActionFragment;
import com.telnoren.project.fragment.action_fragment.VoteFragment;
import com.telnoren.project.fragment.action_fragment.WelfareFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动fragment
 */

public class ActionFragment extends BaseFragment {
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View view;

    /**
     * Top-left button: opens the login screen when Utils.notToken() is true, and the message list
     * otherwise.
     */
    @BindView(R.id.imgLeft)
    ImageView imgLeft;

    /**
     * Top-right button: opens SearchResultActivity scoped to the visible page.
     */
    @BindView(R.id.imgRight)
    ImageView imgRight;

    @BindView(R.id.tab_title)
    TabLayout tab_title;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Bound to the tvCenter id but typed as an image; its drawable follows the visible page for
     * pages 0 to 2.
     */
    @BindView(R.id.tvCenter)
    ImageView tvCenterTitle;

    /**
     * Unread-message badge whose visibility mirrors Utils.msgRefrshed.
     */
    @BindView(R.id.showMsgImg)
    ImageView showMsgImg;

    /**
     * Each of the four labels acts as a tab button. The label for the visible page is colored
     * background_white and the others are black.
     */
    @BindView(R.id.tvHuodong)
    TextView tvHuodong;

    @BindView(R.id.tvFuli)
    TextView tvFuli;

    @BindView(R.id.tvYingyuan)
    TextView tvYingyuan;

    @BindView(R.id.tvToupiao)
    TextView tvToupiao;

    /**
     * Child pages are kept in fields so refreshDatas can reach them directly; they stay null until
     * initView runs.
     */
    private K_ActionFragment k_actionFragment;
    private AssistanceFragment assistanceFragment;
    private VoteFragment voteFragment;
    private WelfareFragment welfareFragment;

    /**
     * Parallel lists handed to FragmentAdapter; index i of one belongs with index i of the other.
     */
    private List<String> title_list;
    private List<Fragment> list_fragment;
    private FragmentAdapter fAdapter;
    /**
     * Holds the search and refresh code of the visible page, not its index: page 0 is code 0, page
     * 1 is code 2, page 2 is code 3 and page 3 is code 1. The field starts at 0, which
     * matches page 0 being shown first.
     */
    private int transferType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.action_fragment, null);
        // Fills every @BindView field from the inflated layout, so it has to run before
        // showMsgImg, initView and setListener touch those fields.
        ButterKnife.bind(this, view);
        showMsgImg();
        initView();
        setListener();
        return view;
    }

    /**
     * Public so a caller can re-run it after Utils.msgRefrshed changes. When the flag is false the
     * badge is set to GONE, which also removes its space from the layout.
     */
    public void showMsgImg(){
        if(Utils.msgRefrshed){
            showMsgImg.setVisibility(View.VISIBLE);
        }else{
            showMsgImg.setVisibility(View.GONE);
        }
    }

    private void initView(){
        // Page 0's colors are set here directly, because the page listener is attached only later
        // in setListener.
        tvHuodong.setTextColor(getActivity().getResources().getColor(R.color.background_white));
        tvFuli.setTextColor(getActivity().getResources().getColor(R.color.black));
        tvYingyuan.setTextColor(getActivity().getResources().getColor(R.color.black));
        tvToupiao.setTextColor(getActivity().getResources().getColor(R.color.black));
        title_list=new ArrayList<>();
        list_fragment=new ArrayList<>();

        // The titles must stay in the same order as the fragments added below. Each title pairs
        // with K_ActionFragment, AssistanceFragment, VoteFragment and WelfareFragment by index.
        title_list.add("活动");
        title_list.add("应援");
        title_list.add("投票");
        title_list.add("福利");

        k_actionFragment=new K_ActionFragment();
        list_fragment.add(k_actionFragment);
        assistanceFragment=new AssistanceFragment();
        list_fragment.add(assistanceFragment);
        voteFragment=new VoteFragment();
        list_fragment.add(voteFragment);
        welfareFragment=new WelfareFragment();
        list_fragment.add(welfareFragment);

        // getChildFragmentManager makes the four pages children of this fragment, so their
        // lifecycle follows this fragment's.
        fAdapter=new FragmentAdapter(getChildFragmentManager(), list_fragment, title_list);
        viewPager.setAdapter(fAdapter);
        // The limit is the page count, so every page stays created. This keeps the
        // fragments that refreshDatas calls alive while another page is shown.
        viewPager.setOffscreenPageLimit(list_fragment.size());
        // Selects the first page explicitly, matching transferType's starting value of 0.
        viewPager.setCurrentItem(0);
        // TabLayout builds its tabs from the pager's adapter, so this call has to follow
        // setAdapter.
        tab_title.setupWithViewPager(viewPager);
    }

    /**
     * 切换到指定页面
     * 0:k_actionFragment    1:assistanceFragment  2:voteFragment  3:welfareFragment
     */
    public void setFrag(int index) {
        // If index is already the current page, onPageSelected does not fire, so the switch below
        // sets the labels itself. Otherwise both run and apply the same state. An index outside 0
        // to 3 leaves the labels and transferType as they were.
        viewPager.setCurrentItem(index);
        switch (index) {
            case 0:
                transferType = 0;
                tvHuodong.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                tvFuli.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvYingyuan.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvToupiao.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvCenterTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_huodong));
                break;
            case 1:
                transferType = 2;
                tvHuodong.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvFuli.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvYingyuan.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                tvToupiao.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvCenterTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_yingyuan));
                break;
            case 2:
                transferType = 3;
                tvHuodong.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvFuli.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvYingyuan.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvToupiao.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                tvCenterTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_toupiao));
                break;
            case 3:
                transferType = 1;
                tvHuodong.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvFuli.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                tvYingyuan.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvToupiao.setTextColor(getActivity().getResources().getColor(R.color.black));
                break;

            default:
                break;
        }
    }

    /**
     * 刷新搜索后的内容
     */
    public void refreshDatas(int type, String keyword) {
        // type takes the transferType codes 0 to 3, not page indexes, and any other value is
        // ignored. The null checks cover calls made before initView has created the child
        // fragments.
        if (type == 0) {
            if (k_actionFragment != null) {
                k_actionFragment.refreshSearchDatas(keyword);
            }
        } else if (type == 2) {
            if (assistanceFragment != null) {
                assistanceFragment.refreshSearchDatas(keyword);
            }
        } else if (type == 3) {
            if (voteFragment != null) {
                voteFragment.refreshSearchDatas(keyword);
            }
        } else if (type == 1) {
            if (welfareFragment != null) {
                welfareFragment.refreshSearchDatas(keyword);
            }
        }
    }

    /**
     * Connects the label clicks, both toolbar buttons and the page-change listener. Every path
     * updates the same shared transferType field.
     */
    private void setListener() {
        // The first three labels set transferType and colors themselves and then move the pager.
        // When the page really changes, onPageSelected applies the same state again and also
        // updates the center image.
        tvHuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferType = 0;
                viewPager.setCurrentItem(0);
                tvHuodong.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                tvFuli.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvYingyuan.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvToupiao.setTextColor(getActivity().getResources().getColor(R.color.black));
            }
        });
        tvYingyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferType = 2;
                viewPager.setCurrentItem(1);
                tvHuodong.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvFuli.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvYingyuan.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                tvToupiao.setTextColor(getActivity().getResources().getColor(R.color.black));
            }
        });
        tvToupiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferType = 3;
                viewPager.setCurrentItem(2);
                tvHuodong.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvFuli.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvYingyuan.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvToupiao.setTextColor(getActivity().getResources().getColor(R.color.background_white));
            }
        });
        // This label goes through setFrag(3), which reaches the same state the other labels set
        // inline.
        tvFuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrag(3);
            }
        });
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    // Clears the shared unread flag before opening the list, then asks the main
                    // activity to refresh its own indicator. The null check skips that step when
                    // no MainActivity.instance is set.
                    Utils.msgRefrshed = false;
                    if (MainActivity.instance != null) {
                        MainActivity.instance.showRefreshMsgImg();
                    }

                    Intent intent = new Intent(getActivity(), MsgListActivity.class);
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                // SEARCHTYPE is always COLUMN from this screen; only menu_code varies with the
                // page.
                intent.putExtra("SEARCHTYPE", "COLUMN");
                // menu_code scopes the search to the visible page. transferType only ever holds 0
                // to 3, so one of these branches always matches.
                if (transferType == 0) {
                    intent.putExtra("menu_code", "huodong");
                } else if (transferType == 2) {
                    intent.putExtra("menu_code", "yingyuan");
                } else if (transferType == 3) {
                    intent.putExtra("menu_code", "toupiao");
                } else if (transferType == 1) {
                    intent.putExtra("menu_code", "fuli");
                }
                startActivity(intent);
                Utils.setAnim(getActivity());
            }
        });
        // setOnPageChangeListener holds a single listener, so a later call to it would replace
        // this one.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Receives the page index after a swipe or tab tap and converts it to the
                // transferType code, e.g. page 2 stores code 3.
                switch (i){
                    case 0:
                        transferType = 0;
                        tvHuodong.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                        tvFuli.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvYingyuan.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvToupiao.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvCenterTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_huodong));
                        break;
                    case 1:
                        transferType = 2;
                        tvHuodong.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvFuli.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvYingyuan.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                        tvToupiao.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvCenterTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_yingyuan));
                        break;
                    case 2:
                        transferType = 3;
                        tvHuodong.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvFuli.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvYingyuan.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvToupiao.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                        tvCenterTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_toupiao));
                        break;
                    case 3:
                        // setFrag(3) calls setCurrentItem(3) on the page that is already current,
                        // so it does not fire this callback again.
                        setFrag(3);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Only defers to the base class; nothing held by this fragment is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
