/*
 * Hosts two child fragments, FeatruedFragment and ImgVIPFragment, that a radio group switches
 * between through MainFragmentTabAdapter, under a header with a left icon. onCreateView inflates
 * vipmain_fragment, binds the views, builds the tab adapter and then wires the icon. The icon goes
 * to login or to the message list depending on Utils.notToken().
 */
package com.telnoren.project.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.LoginActivity;
import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.MsgListActivity;
import com.telnoren.project.fragment.vip_fragment.FeatruedFragment;
import com.telnoren.project.fragment.vip_fragment.ImgVIPFragment;

import java.util.ArrayList;
import java.util.List;

public class VIPMainFragment  extends BaseFragment {


    private View view;
    @BindView(R.id.titleba_global)
    RelativeLayout rel_global;
    @BindView(R.id.imgLeft)
    ImageView tv_back;
    @BindView(R.id.main_tabs_container)
    RadioGroup rg;
    @BindView(R.id.main_btn_find)
    RadioButton rb;
    @BindView(R.id.main_btn_destination)
    RadioButton rb_wenming;

    private FeatruedFragment featruedFragment;
    private ImgVIPFragment imgFragment;

    private List<BaseFragment>  fragments = new ArrayList<BaseFragment>();
    /**
     * Null until initFragment runs. It switches the fragments list inside R.id.layout_contain
     * based on radio group rg.
     */
    MainFragmentTabAdapter adapter = null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View  view = inflater.inflate(R.layout.vipmain_fragment, null);

        this.view = view;

        ButterKnife.bind(this,view);
        initFragment();

        setListener();

        return view;

    }

    private void setListener() {
        // With no token, this opens LoginActivity. Otherwise it first sets Utils.msgRefrshed to
        // false and, when MainActivity.instance is not null, calls its showRefreshMsgImg(). Only
        // then does it start MsgListActivity and apply Utils.setAnim.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.notToken()){
                    Utils.animStartActivity(getActivity(),LoginActivity.class);
                }else {
                    Utils.msgRefrshed=false;
                    if (MainActivity.instance!=null){
                        MainActivity.instance.showRefreshMsgImg();
                    }
                    Intent intent = new Intent(getActivity(), MsgListActivity.class);
                    getActivity().startActivity(intent);
                    Utils.setAnim(getActivity());
                }
            }
        });
    }

    /**
     * featruedFragment is created in initFragment, so calling this before onCreateView throws
     * NullPointerException.
     */
    public  void showImg() {
        featruedFragment.showMsgImg();
    }

    private void initFragment() {
        // rb is checked before the adapter is built, so the radio group already shows a selection
        // when the adapter is attached.
        rb.setChecked(true);
        featruedFragment = new FeatruedFragment();
        imgFragment=new ImgVIPFragment();
        // Positions 0 and 1 in fragments follow the order of the radio buttons the adapter
        // switches between.
        fragments.add(0, featruedFragment);
        fragments.add(1,imgFragment);
        // The adapter gets the host activity, the fragment list, the container id
        // R.id.layout_contain, the radio group and the value 0. The extra listener below has an
        // empty body.
        adapter = new MainFragmentTabAdapter(getActivity(), fragments,
                R.id.layout_contain, rg, 0);
        adapter.setOnRgsExtraCheckedChangedListener(new MainFragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId,
                                                 int index) {

            }
        });
    }
}
