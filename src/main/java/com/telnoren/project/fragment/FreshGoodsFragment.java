package com.telnoren.project.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.LoginActivity;
import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.MsgListActivity;
import com.telnoren.project.activity.WebViewActivity;

/**
 * 鲜货 fragment: the shop page under a title bar whose left icon opens the messages.
 */
public class FreshGoodsFragment extends BaseFragment {

    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvCenter)
    TextView tvCenter;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.webView)
    WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fresh_goods, null);
        ButterKnife.bind(this, view);
        tvCenter.setText("鲜货");
        imgRight.setVisibility(View.GONE);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notToken()) {
                    Utils.animStartActivity(getActivity(), LoginActivity.class);
                } else {
                    Utils.msgRefrshed = false;
                    if (MainActivity.instance != null) {
                        MainActivity.instance.showRefreshMsgImg();
                    }
                    startActivity(new Intent(getActivity(), MsgListActivity.class));
                    Utils.setAnim(getActivity());
                }
            }
        });
        WebViewActivity.loadPage(webView, Utils.WEBSTR + "/html/xianhuo/index.html", true);
        return view;
    }
}
