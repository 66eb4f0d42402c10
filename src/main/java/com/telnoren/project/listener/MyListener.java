/*
 * Same refresh handling as the plain pull listener, but after the 5000 ms load-more delay it also
 * sends a message whose what is 0 to the static handler of StarMeetActivity.
 */
package com.telnoren.project.listener;

import android.os.Handler;
import android.os.Message;

import com.telnoren.project.activity.StarMeetActivity;
import com.telnoren.project.widget.PullToRefreshLayout;

public class MyListener implements PullToRefreshLayout.OnRefreshListener {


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
                // Reached through a static field, so that handler must be set by the time the
                // delay ends.
                Message msgs=new Message();
                msgs.what=0;
                StarMeetActivity.handler.sendMessage(msgs);
            }
        }.sendEmptyMessageDelayed(0, 5000);


    }

}
