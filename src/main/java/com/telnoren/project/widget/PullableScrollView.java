package com.telnoren.project.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import com.telnoren.project.listener.Pullable;

/**
 * Scroll view that lets PullToRefreshLayout pull it down at its top and up at its bottom. It is a
 * NestedScrollView so that a wrap_content list inside it lays out every row.
 */
public class PullableScrollView extends NestedScrollView implements Pullable {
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
