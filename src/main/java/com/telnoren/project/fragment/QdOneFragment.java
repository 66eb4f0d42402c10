/*
 * Supplies a fragment whose whole content is the qidong_one layout, inflated without attaching it
 * so the fragment host can add it.
 */
package com.telnoren.project.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnoren.project.R;

public class QdOneFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qidong_one, container,false);
        return view;
    }
}
