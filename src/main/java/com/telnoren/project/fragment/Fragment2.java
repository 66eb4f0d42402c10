/*
 * An intro page that reuses the same layout as the other pages and replaces its background with
 * the qidong2 image. The skip image stores "DEMOYINDAO" as "1", starts QiDongActivity with a
 * slide-left transition and finishes the host activity. All view setup waits for
 * onActivityCreated, when getView already holds the inflated layout.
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

import com.telnoren.project.QiDongActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;

public class Fragment2 extends Fragment {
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
        // Replaces the layout's default background for this page only; the view ids stay the same
        // as on the other pages.
        mRelativeLayout.setBackgroundResource(R.mipmap.qidong2);
        img_skip = (ImageView) view.findViewById(R.id.img_skip);
        img_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the intro with the same steps as the skip image on the other pages: save
                // the flag, start the next activity, animate, finish.
                SharedPreferencesUtil.putValue("DEMOYINDAO", "1");
                Intent intent =new Intent(getActivity(),QiDongActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                getActivity().finish();
            }
        });
    }

}
