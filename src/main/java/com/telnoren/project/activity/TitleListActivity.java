/*
 * Shows five content categories as swipeable fragment pages with a custom row of text headers, a
 * center title image and a search button, opening at the page given by the launching intent.
 * onCreate reads the starting page and two string extras, initView builds the five fragments and
 * paints the first selection, and setListener then wires header clicks, page changes and the
 * search button. The current page is mirrored in transferType, the header colours, the title image
 * and the search button's visibility. Header clicks also move the pager, which fires
 * onPageSelected when the page changes. The public refreshDatas is reachable through the static
 * instance and pushes a keyword into one fragment.
 */
package com.telnoren.project.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZUtils;

import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.FragmentAdapter;
import com.telnoren.project.fragment.title_fragment.ExclusiveFragment;
import com.telnoren.project.fragment.title_fragment.ImgFragment;
import com.telnoren.project.fragment.title_fragment.InformationFragment;
import com.telnoren.project.fragment.title_fragment.VideoFragment;
import com.telnoren.project.fragment.title_fragment.XianChangFragment;
import com.telnoren.project.listener.MyTintListener;

import java.util.ArrayList;
import java.util.List;

public class TitleListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled from the VIDEOTYPE and KEY_WORLD extras on each onCreate; getStringExtra gives null
     * when an extra is missing. Because they are static, they hold the values of the most recently
     * created instance.
     */
    public static String videoType, keyworld;
    /**
     * Each new instance overwrites this, so it points at the most recently created one until that
     * one is destroyed.
     */
    public static TitleListActivity instance = null;
    public static boolean change = false;
    private ExclusiveFragment exclusiveFragment;
    private InformationFragment informationFragment;
    private VideoFragment videoFragment;
    private ImgFragment imgFragment;
    private XianChangFragment xianChangFragment;
    /**
     * Starting page, 0 to 4, in the order the fragments are added in initView (information,
     * exclusive, video, image, live). It is read once from the tabIndex extra, defaulting to 0.
     */
    private int tabIndex = 0;
    private View view;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvCenter)
    ImageView tvCenter;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvZixun)
    TextView tvZixun;
    @BindView(R.id.tvDujia)
    TextView tvDujia;
    @BindView(R.id.tvShipin)
    TextView tvShipin;
    @BindView(R.id.tvTuji)
    TextView tvTuji;
    @BindView(R.id.tvXianchang)
    TextView tvXianchang;
    //将数据集合转为viewpager适配器
    private FragmentAdapter fAdapter;
    private List<Fragment> list_fragment; //定义要装fragment的列表
    private List<String> title_list;  //tab名的列表
    /**
     * Index of the page currently shown. The header clicks and onPageSelected keep it in step, and
     * the search button maps it to a menu_code extra.
     */
    private int transferType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        ButterKnife.bind(this);
        context = this;
        instance = this;
        // Both reads use the tabIndex extra, so the pager's start page and the search menu code
        // agree until the user changes page. A missing extra gives 0 for both.
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        transferType = getIntent().getIntExtra("tabIndex", 0);
        videoType = getIntent().getStringExtra("VIDEOTYPE");
        keyworld = getIntent().getStringExtra("KEY_WORLD");
        // initView must run before setListener. It creates the fragments that setListener hands a
        // tint listener to. It also sets the first page before the page-change listener exists, so
        // initView paints that selection itself instead of onPageSelected.
        initView();
        setListener();
    }

    private void initView() {
        imgLeft.setOnClickListener(this);
        // Reset on every creation; onConfigurationChanged sets it to true when the screen turns to
        // landscape.
        JZUtils.isChange = false;
        // Paints the starting header white and the rest black, and shows the matching title image.
        // A tabIndex outside 0 to 4 matches no branch and leaves the layout's default colours and
        // image.
        if (tabIndex == 0) {
            tvZixun.setTextColor(getResources().getColor(R.color.background_white));
            tvDujia.setTextColor(getResources().getColor(R.color.black));
            tvShipin.setTextColor(getResources().getColor(R.color.black));
            tvTuji.setTextColor(getResources().getColor(R.color.black));
            tvXianchang.setTextColor(getResources().getColor(R.color.black));
            tvCenter.setImageDrawable(getResources().getDrawable(R.drawable.bai_zixun));
        } else if (tabIndex == 1) {
            tvZixun.setTextColor(getResources().getColor(R.color.black));
            tvDujia.setTextColor(getResources().getColor(R.color.background_white));
            tvShipin.setTextColor(getResources().getColor(R.color.black));
            tvTuji.setTextColor(getResources().getColor(R.color.black));
            tvXianchang.setTextColor(getResources().getColor(R.color.black));
            tvCenter.setImageDrawable(getResources().getDrawable(R.drawable.bai_dujia));
        } else if (tabIndex == 2) {
            tvZixun.setTextColor(getResources().getColor(R.color.black));
            tvDujia.setTextColor(getResources().getColor(R.color.black));
            tvShipin.setTextColor(getResources().getColor(R.color.background_white));
            tvTuji.setTextColor(getResources().getColor(R.color.black));
            tvXianchang.setTextColor(getResources().getColor(R.color.black));
            tvCenter.setImageDrawable(getResources().getDrawable(R.drawable.bai_shipin));
        } else if (tabIndex == 3) {
            tvZixun.setTextColor(getResources().getColor(R.color.black));
            tvDujia.setTextColor(getResources().getColor(R.color.black));
            tvShipin.setTextColor(getResources().getColor(R.color.black));
            tvTuji.setTextColor(getResources().getColor(R.color.background_white));
            tvXianchang.setTextColor(getResources().getColor(R.color.black));
            tvCenter.setImageDrawable(getResources().getDrawable(R.drawable.bai_tuji));
        } else if (tabIndex == 4) {
            tvZixun.setTextColor(getResources().getColor(R.color.black));
            tvDujia.setTextColor(getResources().getColor(R.color.black));
            tvShipin.setTextColor(getResources().getColor(R.color.black));
            tvTuji.setTextColor(getResources().getColor(R.color.black));
            tvXianchang.setTextColor(getResources().getColor(R.color.background_white));
            tvCenter.setImageDrawable(getResources().getDrawable(R.drawable.bai_xianchang));
        }

        //  创建存放列表的数组
        title_list = new ArrayList<>();
        list_fragment = new ArrayList<>();

        // Titles and fragments are added in the same order. Index i of both lists, pager page i,
        // the i-th header view and a transferType of i therefore all refer to the same category.
        title_list.add("资讯");
        title_list.add("独家");
        title_list.add("视频");
        title_list.add("图集");
        title_list.add("现场");
        // 创建fragment
        informationFragment = new InformationFragment();
        list_fragment.add(informationFragment);
        exclusiveFragment = new ExclusiveFragment();
        list_fragment.add(exclusiveFragment);
        videoFragment = new VideoFragment();
        list_fragment.add(videoFragment);
        imgFragment = new ImgFragment();
        list_fragment.add(imgFragment);
        xianChangFragment = new XianChangFragment();
        list_fragment.add(xianChangFragment);

        // The search button is hidden only on page 1, the same rule onPageSelected applies.
        if (tabIndex == 1) {
            imgRight.setVisibility(View.GONE);
        } else {
            imgRight.setVisibility(View.VISIBLE);
        }

        //  将上面的值传入适配器进行加载
        fAdapter = new FragmentAdapter(getSupportFragmentManager(), list_fragment, title_list);
        viewPager.setAdapter(fAdapter);
        // The limit equals the page count (5), so the ViewPager keeps every other page alive when
        // switching and does not destroy fragments.
        viewPager.setOffscreenPageLimit(list_fragment.size());
        // Set before setListener registers the page-change listener, so no onPageSelected fires
        // for this initial page.
        viewPager.setCurrentItem(tabIndex);

        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        // Ties the tab strip to the pager, so selecting a tab moves the pager and swiping moves
        // the tab indicator.
        tabTitle.setupWithViewPager(viewPager);
    }

    /**
     * Forwards a search keyword to the fragment at tabPosition. Position 1 and any value outside 0
     * to 4 do nothing. The null checks pass once initView has run, since it creates all five
     * fragments. Example: refreshDatas(2, k) calls videoFragment.refreshSearchDatas(k).
     */
    public void refreshDatas(int tabPosition, String keyword) {
        if (tabPosition == 0) {
            if (informationFragment != null) {
                informationFragment.refreshSearchDatas(keyword);
            }
        } else if (tabPosition == 2) {
            if (videoFragment != null) {
                videoFragment.refreshSearchDatas(keyword);
            }
        } else if (tabPosition == 3) {
            if (imgFragment != null) {
                imgFragment.refreshSearchDatas(keyword);
            }
        } else if (tabPosition == 4) {
            if (xianChangFragment != null) {
                xianChangFragment.refreshSearchDatas(keyword);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        // The back image is the only view given this listener, registered in initView.
        if (v.getId() == R.id.imgLeft) {
            finish();
            Utils.finishAnim(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this instance. Destroying an
        // older instance therefore does not null out a newer one created after it.
        if (instance == this) {
            instance = null;
        }
    }

    private void setListener() {
        // Each header click sets transferType and the colours right away, then moves the pager. If
        // the page actually changes, onPageSelected repeats the colours and also updates the
        // search button and title image, which these handlers leave alone.
        tvZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferType = 0;
                tvZixun.setTextColor(getResources().getColor(R.color.background_white));
                tvDujia.setTextColor(getResources().getColor(R.color.black));
                tvShipin.setTextColor(getResources().getColor(R.color.black));
                tvTuji.setTextColor(getResources().getColor(R.color.black));
                tvXianchang.setTextColor(getResources().getColor(R.color.black));
                viewPager.setCurrentItem(0);
            }
        });
        tvDujia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferType = 1;
                tvZixun.setTextColor(getResources().getColor(R.color.black));
                tvDujia.setTextColor(getResources().getColor(R.color.background_white));
                tvShipin.setTextColor(getResources().getColor(R.color.black));
                tvTuji.setTextColor(getResources().getColor(R.color.black));
                tvXianchang.setTextColor(getResources().getColor(R.color.black));
                viewPager.setCurrentItem(1);
            }
        });
        tvShipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferType = 2;
                tvZixun.setTextColor(getResources().getColor(R.color.black));
                tvDujia.setTextColor(getResources().getColor(R.color.black));
                tvShipin.setTextColor(getResources().getColor(R.color.background_white));
                tvTuji.setTextColor(getResources().getColor(R.color.black));
                tvXianchang.setTextColor(getResources().getColor(R.color.black));
                viewPager.setCurrentItem(2);
            }
        });
        tvTuji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferType = 3;
                tvZixun.setTextColor(getResources().getColor(R.color.black));
                tvDujia.setTextColor(getResources().getColor(R.color.black));
                tvShipin.setTextColor(getResources().getColor(R.color.black));
                tvTuji.setTextColor(getResources().getColor(R.color.background_white));
                tvXianchang.setTextColor(getResources().getColor(R.color.black));
                viewPager.setCurrentItem(3);
            }
        });
        tvXianchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferType = 4;
                tvZixun.setTextColor(getResources().getColor(R.color.black));
                tvDujia.setTextColor(getResources().getColor(R.color.black));
                tvShipin.setTextColor(getResources().getColor(R.color.black));
                tvTuji.setTextColor(getResources().getColor(R.color.black));
                tvXianchang.setTextColor(getResources().getColor(R.color.background_white));
                viewPager.setCurrentItem(4);
            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search screen for a column search, with menu_code following
                // transferType; for example, 2 gives shipin. A transferType outside 0 to 4 adds no
                // menu_code extra.
                Intent intent = new Intent(TitleListActivity.this, SearchResultActivity.class);
                intent.putExtra("SEARCHTYPE", "COLUMN");
                if (transferType == 0) {
                    intent.putExtra("menu_code", "zixun");
                } else if (transferType == 1) {
                    intent.putExtra("menu_code", "dujia");
                } else if (transferType == 2) {
                    intent.putExtra("menu_code", "shipin");
                } else if (transferType == 3) {
                    intent.putExtra("menu_code", "tuji");
                } else if (transferType == 4) {
                    intent.putExtra("menu_code", "xianchang");
                }
                startActivity(intent);
                Utils.setAnim(TitleListActivity.this);
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps every part of the selection in step after a swipe or a programmatic page
                // change: transferType, header colours, search button visibility (hidden only on
                // page 1) and the title image.
                switch (position) {
                    case 0:
                        transferType = 0;
                        tvZixun.setTextColor(getResources().getColor(R.color.background_white));
                        tvDujia.setTextColor(getResources().getColor(R.color.black));
                        tvShipin.setTextColor(getResources().getColor(R.color.black));
                        tvTuji.setTextColor(getResources().getColor(R.color.black));
                        tvXianchang.setTextColor(getResources().getColor(R.color.black));
                        imgRight.setVisibility(View.VISIBLE);
                        tvCenter.setImageDrawable(getResources().getDrawable(R.drawable.bai_zixun));
                        break;
                    case 1:
                        transferType = 1;
                        tvZixun.setTextColor(getResources().getColor(R.color.black));
                        tvDujia.setTextColor(getResources().getColor(R.color.background_white));
                        tvShipin.setTextColor(getResources().getColor(R.color.black));
                        tvTuji.setTextColor(getResources().getColor(R.color.black));
                        tvXianchang.setTextColor(getResources().getColor(R.color.black));
                        imgRight.setVisibility(View.GONE);
                        tvCenter.setImageDrawable(getResources().getDrawable(R.drawable.bai_dujia));
                        break;
                    case 2:
                        transferType = 2;
                        tvZixun.setTextColor(getResources().getColor(R.color.black));
                        tvDujia.setTextColor(getResources().getColor(R.color.black));
                        tvShipin.setTextColor(getResources().getColor(R.color.background_white));
                        tvTuji.setTextColor(getResources().getColor(R.color.black));
                        tvXianchang.setTextColor(getResources().getColor(R.color.black));
                        imgRight.setVisibility(View.VISIBLE);
                        tvCenter.setImageDrawable(getResources().getDrawable(R.drawable.bai_shipin));
                        break;
                    case 3:
                        transferType = 3;
                        tvZixun.setTextColor(getResources().getColor(R.color.black));
                        tvDujia.setTextColor(getResources().getColor(R.color.black));
                        tvShipin.setTextColor(getResources().getColor(R.color.black));
                        tvTuji.setTextColor(getResources().getColor(R.color.background_white));
                        tvXianchang.setTextColor(getResources().getColor(R.color.black));
                        imgRight.setVisibility(View.VISIBLE);
                        tvCenter.setImageDrawable(getResources().getDrawable(R.drawable.bai_tuji));
                        break;
                    case 4:
                        transferType = 4;
                        tvZixun.setTextColor(getResources().getColor(R.color.black));
                        tvDujia.setTextColor(getResources().getColor(R.color.black));
                        tvShipin.setTextColor(getResources().getColor(R.color.black));
                        tvTuji.setTextColor(getResources().getColor(R.color.black));
                        tvXianchang.setTextColor(getResources().getColor(R.color.background_white));
                        imgRight.setVisibility(View.VISIBLE);
                        tvCenter.setImageDrawable(getResources().getDrawable(R.drawable.bai_xianchang));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // videoFragment is created in initView, so by the time setListener runs this check passes
        // and the listener is attached. The callback turns the status bar tint transparent.
        if (videoFragment != null) {
            videoFragment.setTintListener(new MyTintListener() {
                @Override
                public void ontintChange() {
                    tintManager.setStatusBarTintResource(R.color.transparent);
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // Reads the activity's configuration after the super call. Landscape sets
            // JZUtils.isChange and makes the status bar transparent. Portrait switches the tint
            // back to top_red, and the flag is reset only in initView.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//切换为横屏
                JZUtils.isChange = true;
                tintManager.setStatusBarTintResource(R.color.transparent);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//切换为竖屏
                tintManager.setStatusBarTintResource(R.color.top_red);
            }
        } catch (Exception e) {

        }
    }

    private void customerTabView() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        int width = metrics.widthPixels / 5;
        for (int i = 0; i < fAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabTitle.getTabAt(i);
            tab.setCustomView(R.layout.top_tab_item);
            if (i == tabIndex) {
                tab.getCustomView().findViewById(R.id.tab_item_name).setSelected(true);  //默认选中项
                ((TextView) tab.getCustomView().findViewById(R.id.tab_item_name)).setTextColor(Color.parseColor("#ffffff")); //选中项的文字颜色
            }
            TextView name = (TextView) tab.getCustomView().findViewById(R.id.tab_item_name);
            name.setText(title_list.get(i));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) name.getLayoutParams();
            name.setLayoutParams(layoutParams);
        }

        tabTitle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {  //tab点击事件
                tab.getCustomView().findViewById(R.id.tab_item_name).setSelected(true);  //设置选中状态
                ((TextView) tab.getCustomView().findViewById(R.id.tab_item_name)).setTextColor(Color.parseColor("#ffffff"));//选中项的文字颜色
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_item_name).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_item_name)).setTextColor(Color.parseColor("#000000"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
