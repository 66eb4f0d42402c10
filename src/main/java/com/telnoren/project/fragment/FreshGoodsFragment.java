/*
 * Inflates fragment_fresh_goods and binds its four annotated views with ButterKnife, setting no
 * content or listeners, so the views show whatever the layout defines.
 */
package com.telnoren.project.fragment;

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

import com.telnoren.project.R;

/**
 * 鲜货 fragment: its layout with the views FreshGoodsFragment_ViewBinding binds. No screen of the app shows it.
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
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_fresh_goods, null);
        // This call must follow the inflate, because the @BindView fields stay null until it runs.
        ButterKnife.bind(this, view);
        return view;
    }
}
