/*
 * Screen that shows an ExclusiveAdapter in a two-column, vertically scrolling grid; ButterKnife
 * binds the RecyclerView in onCreate before initView sets its layout manager and adapter.
 */
package com.telnoren.project.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.adapter.ExclusiveAdapter;

public class ExclusiveActivity extends BaseActivity {
    @BindView(R.id.recyclerViewImage)
    RecyclerView recyclerView;

    private ExclusiveAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exclusive);
        ButterKnife.bind(this);
        context=this;
        initView();
    }

    private void initView() {
        // Span count 2 places items in rows of two.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets only the activity, with no list passed in from here.
        adapter = new ExclusiveAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
