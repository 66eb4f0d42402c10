package com.telnoren.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.telnoren.project.listener.Pullable;

/**
 * GridView that lets PullToRefreshLayout pull it down at its first row and up at its last.
 */
public class PullableGridView extends GridView implements Pullable {
    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return !canScrollList(-1);
    }

    @Override
    public boolean canPullUp() {
        return !canScrollList(1);
    }
}
