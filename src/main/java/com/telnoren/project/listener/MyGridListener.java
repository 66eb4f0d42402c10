/*
 * Pull-to-refresh listener: a pull down finishes at once with 0, and a load-more finishes after a
 * fixed 5000 ms delay without loading anything.
 */
package com.telnoren.project.listener;

import android.os.Handler;
import android.os.Message;

import com.telnoren.project.widget.PullToRefreshLayout;

public class MyGridListener implements PullToRefreshLayout.OnRefreshListener {


    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        pullToRefreshLayout.refreshFinish(0);

    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // 加载操作
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 千万别忘了告诉控件加载完毕了哦！
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }

}
