/*
 * The last intro page: it sets the qidong3 background, hides the skip image and shows the
 * fragment_tiyan text instead. Tapping that text stores "DEMOYINDAO" as "1", opens QiDongActivity
 * with a slide-left transition and finishes the host activity. It uses the same shared layout, and
 * sets the views up in onActivityCreated.
 */
package com.telnoren.project.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnoren.project.QiDongActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;

public class Fragment3 extends Fragment {
    private TextView fragment_tiyan;
    private ImageView img_skip;
    private View view;
    private RelativeLayout mRelativeLayout;

    //fragment进行显示UI设计
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment,container,false);
    }

    //fragment与Activity生命周期完全在一起，Activity方法执行过后才会执行该方法
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        view = getView();
        initView();
    }

    /**
     * 初始化控件
     * */
    private void initView() {

        mRelativeLayout= (RelativeLayout) view.findViewById(R.id.fragment_background);
        mRelativeLayout.setBackgroundResource(R.mipmap.qidong3);
        img_skip = (ImageView) view.findViewById(R.id.img_skip);
        // The shared layout holds both controls, and this page swaps one for the other, so
        // fragment_tiyan becomes the only exit shown here.
        img_skip.setVisibility(View.GONE);
        fragment_tiyan= (TextView) view.findViewById(R.id.fragment_tiyan);
        fragment_tiyan.setVisibility(View.VISIBLE);
        fragment_tiyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving "DEMOYINDAO" before finishing matches the other intro pages, so leaving
                // from any page stores the same value.
                SharedPreferencesUtil.putValue("DEMOYINDAO", "1");
                Intent intent =new Intent(getActivity(),QiDongActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                getActivity().finish();
            }
        });
    }
}
