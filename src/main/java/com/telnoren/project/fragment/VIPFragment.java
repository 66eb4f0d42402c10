/*
 * Shows a VIP screen that pages through four child fragments in a ViewPager, with a TabLayout and
 * four text labels as two ways of choosing a page. onCreateView inflates the layout, binds the
 * views, builds the pages and then wires the listeners, in that order. The label click handlers
 * and the page-change listener keep the same state in sync: which label is drawn in the highlight
 * colour and which header image is shown. The left header icon goes to a login or message screen
 * depending on Utils.notToken(), and the right icon opens a search screen.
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
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.MsgListActivity;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.adapter.FragmentAdapter;
import com.telnoren.project.fragment.vip_fragment.FeatruedFragment;
import com.telnoren.project.fragment.vip_fragment.GeniusFragment;
import com.telnoren.project.fragment.vip_fragment.KDrivingFragment;
import com.telnoren.project.fragment.vip_fragment.OneWorldFragment;
import com.telnoren.project.fragment.vip_fragment.StartMeetFragment;
import com.telnoren.project.fragment.vip_fragment.VipAssistanceFragment;

import java.util.ArrayList;
import java.util.List;

public class VIPFragment extends BaseFragment {
@BindView(R.id.imgRight)  ImageView imgRight ;
@BindView(R.id.imgLeft) ImageView imgLeft;
@BindView(R.id.tab_title)  TabLayout tab_title;
@BindView(R.id.viewPager) ViewPager viewPager;
/**
 * Despite its name, tvCenterTitle is an ImageView, bound to id tvCenter. It shows the header image
 * for the current page.
 */
@BindView(R.id.tvCenter) ImageView tvCenterTitle;
@BindView(R.id.tvVip) TextView tvVip;
@BindView(R.id.tvDak) TextView tvDak;
@BindView(R.id.tvTiancai) TextView tvTiancai;
@BindView(R.id.tvMingxing) TextView tvMingxing;

private VipAssistanceFragment vipAssistanceFragment;
private KDrivingFragment kDrivingFragment;
private FeatruedFragment featruedFragment;

private StartMeetFragment startMeetFragment;
private GeniusFragment  geniusFragment;
private OneWorldFragment oneWorldFragment;

/**
 * Built once in initView from title_list and list_fragment, which are paired by index: title i
 * names fragment i.
 */
private FragmentAdapter fAdapter;

private List<String> title_list;
private List<Fragment>  list_fragment;

  private View view;

      /**
       * Inflates vip_fragment, binds the views, builds the pages and attaches listeners, then
       * returns the root view. The binding must come first, because both initView and setListener
       * dereference the bound fields.
       */
      @Nullable
      @Override
      public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // This local hides the field of the same name; the next line copies it into the field.
        View  view = inflater.inflate(R.layout.vip_fragment, null);
          this.view = view;
          ButterKnife.bind(this,view);

          initView();

          setListener();

          return view;
      }

    private void initView() {
        // Sets the start state to page 0: the first label in background_white, the others in
        // black, and the bai_vip header image. This matches the setCurrentItem(0) call further
        // down.
        tvVip.setTextColor(getActivity().getResources().getColor(R.color.background_white));
        tvDak.setTextColor(getActivity().getResources().getColor(R.color.black));
        tvTiancai.setTextColor(getActivity().getResources().getColor(R.color.black));
        tvMingxing.setTextColor(getActivity().getResources().getColor(R.color.black));
        tvCenterTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_vip));

        title_list=new ArrayList<String>();
        list_fragment=new ArrayList<Fragment>();

        // Titles are added in the same order as the fragments below. For example, index 1 gives
        // the second title and kDrivingFragment, so a change in order on only one side would pair
        // tabs with the wrong pages.
        title_list.add("VIP精选");
        title_list.add("大K驾到");
        title_list.add("天才已出道");
        title_list.add("明星见面日");

        /**
         * VIP精选
         */
        featruedFragment = new FeatruedFragment();
        list_fragment.add(featruedFragment);

        /**
         * 大K驾到
         */
        kDrivingFragment = new KDrivingFragment();
        list_fragment.add(kDrivingFragment);

        /**
         * 天才已出道
         */
        geniusFragment = new GeniusFragment();
        list_fragment.add(geniusFragment);

        /**
         * 明星见面日
         */
        startMeetFragment = new StartMeetFragment();
        list_fragment.add(startMeetFragment);

        // Child pages use getChildFragmentManager(), so they are managed under this fragment and
        // not directly by the activity.
        fAdapter= new FragmentAdapter(getChildFragmentManager(), list_fragment, title_list);
        viewPager.setAdapter(fAdapter);
        // The limit equals the page count, 4, so the pager keeps the other three pages alive as
        // well as the visible one instead of recreating them when the user swipes.
        viewPager.setOffscreenPageLimit(list_fragment.size());
        viewPager.setCurrentItem(0);
        tab_title.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds the tabs from the pager's adapter and follows page changes. It
        // must come after setAdapter above, or there is no adapter to build tabs from.
        tab_title.setupWithViewPager(viewPager);
    }

    /**
     * Only delegates to the base class; no extra cleanup happens here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each of the four label handlers highlights its own label, blacks out the other three and
     * moves the pager to the matching index from 0 to 3. The header image is not set here: it
     * changes when onPageSelected fires for the new page.
     */
    private void setListener() {

        tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvVip.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                tvDak.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvTiancai.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvMingxing.setTextColor(getActivity().getResources().getColor(R.color.black));
                viewPager.setCurrentItem(0);
            }
        });

        tvDak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvVip.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvDak.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                tvTiancai.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvMingxing.setTextColor(getActivity().getResources().getColor(R.color.black));
                viewPager.setCurrentItem(1);
            }
        });

        tvTiancai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvVip.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvDak.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvTiancai.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                tvMingxing.setTextColor(getActivity().getResources().getColor(R.color.black));
                viewPager.setCurrentItem(2);
            }
        });

        tvMingxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvVip.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvDak.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvTiancai.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvMingxing.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                viewPager.setCurrentItem(3);
            }
        });

        // When Utils.notToken() returns true, this opens LoginActivity through
        // Utils.animStartActivity. Otherwise it starts MsgListActivity and then applies
        // Utils.setAnim.
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.notToken()){
                    Utils.animStartActivity(getActivity(),LoginActivity.class);
                }else {
                    Intent intent = new Intent(getActivity(), MsgListActivity.class);
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }
            }
        });


        // Opens SearchResultActivity with the extra SEARCHTYPE set to HOME, then applies the same
        // transition helper as the left icon.
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                intent.putExtra("SEARCHTYPE", "HOME");
                getActivity().startActivity(intent);
                Utils.setAnim(getActivity());
            }
        });

        // Handles swipes and tab taps, which the label handlers do not cover. It repeats the label
        // colouring and also swaps the header image.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                    // There are four cases, one per page added in initView. A fifth page would get
                    // no colouring and no header image until a case is added here.
                    switch (position){
                        case 0:
                            tvVip.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                            tvDak.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvTiancai.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvMingxing.setTextColor(getActivity().getResources().getColor(R.color.black));
                            // Each case pairs its page with one header drawable: 0 bai_vip, 1
                            // bai_daktitle, 2 bai_tiancaichudao1, 3 bai_mingxingtitle.
                            tvCenterTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_vip));
                            break;
                        case 1:
                            tvVip.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvDak.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                            tvTiancai.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvMingxing.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvCenterTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_daktitle));
                            break;
                        case 2:
                            tvVip.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvDak.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvTiancai.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                            tvMingxing.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvCenterTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_tiancaichudao1));
                            break;
                        case 3:
                            tvVip.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvDak.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvTiancai.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvMingxing.setTextColor(getActivity().getResources().getColor(R.color.background_white));
                            tvCenterTitle.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bai_mingxingtitle));
                            break;
                    }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
