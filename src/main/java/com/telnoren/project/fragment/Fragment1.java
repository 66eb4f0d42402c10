/*
 * A single intro page that shows the shared fragment layout with its default background. Tapping
 * the skip image records "DEMOYINDAO" as "1" in shared preferences, opens QiDongActivity with a
 * slide-left transition and finishes the host activity. The views are looked up in
 * onActivityCreated, after onCreateView has returned the layout.
 */
package com.telnoren.project.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnoren.project.QiDongActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;

public class Fragment1 extends Fragment {
    private ImageView img_skip;
    private View view;

    //fragment进行显示UI设计
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment,container,false);
    }

    //fragment与Activity生命周期完全在一起，Activity方法执行过后才会执行该方法
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the layout from onCreateView, and it must be stored before initView
        // reads from it.
        view = getView();
        initView();
    }

    /**
     * 初始化控件
     * */
    private void initView() {
        img_skip = (ImageView) view.findViewById(R.id.img_skip);
        img_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written before the activity switch, so it is already saved
                // when the host activity finishes.
                SharedPreferencesUtil.putValue("DEMOYINDAO", "1");
                Intent intent =new Intent(getActivity(), QiDongActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                getActivity().finish();
            }
        });
    }

}
