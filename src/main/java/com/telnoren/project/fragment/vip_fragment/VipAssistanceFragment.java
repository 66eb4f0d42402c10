/*
 * Fragment that only inflates the fragment_vote layout and returns it, with no view binding, data
 * loading or listeners; the inflated root is also kept in view.
 */
package com.telnoren.project.fragment.vip_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnoren.project.R;
import com.telnoren.project.fragment.BaseFragment;

public class VipAssistanceFragment extends BaseFragment {

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_vote, null);
        return view;
    }
}
