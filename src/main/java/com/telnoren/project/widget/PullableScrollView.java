package com.telnoren.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.telnoren.project.listener.Pullable;

/**
 * ScrollView that lets PullToRefreshLayout pull it down at its top and up at its bottom.
 */
public class PullableScrollView extends ScrollView implements Pullable {
    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return !canScrollVertically(1);
    }
}
