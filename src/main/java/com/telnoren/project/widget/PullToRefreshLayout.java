/*
 * Lays out its content moved by a drag offset. The header sits just above the content, and the
 * footer sits below the content or below the layout's bottom, whichever is lower.
 * dispatchTouchEvent turns vertical drags, at half the finger's speed, into that offset. On
 * release it either snaps to the header or footer height and enters REFRESHING or LOADING, or
 * springs back to zero. While either is running, new drags are ignored until a finish call resets
 * the state and the offset.
 */
package com.telnoren.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.listener.Pullable;

/**
 * Holds the one Pullable content view its XML gives it between its own header and footer.
 * Pulling the content down at its top calls onRefresh, pulling it up at its bottom calls
 * onLoadMore; either finish call ends whichever of the two is running.
 */
public class PullToRefreshLayout extends RelativeLayout {
    /**
     * INIT is idle. REFRESHING and LOADING block new pulls until refreshFinish or loadmoreFinish.
     */
    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private int state = INIT;
    private OnRefreshListener mListener;
    private View headView, loadmoreView, pullableView;
    private View pullIcon, refreshingIcon, pullupIcon, loadingIcon;
    private TextView stateTv, loadstateTv;
    private float lastY;
    // Content offset: > 0 pulled down, < 0 pulled up
    private float offset;
    /**
     * Whether the current gesture has moved the offset at all; each ACTION_DOWN clears it.
     */
    private boolean pulled;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must be the first XML child and must implement Pullable, because the touch
        // code casts it.
        pullableView = getChildAt(0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        headView = inflater.inflate(R.layout.refresh_head, this, false);
        loadmoreView = inflater.inflate(R.layout.load_more, this, false);
        // Header and footer are added after the content, so the content stays at index 0.
        addView(headView);
        addView(loadmoreView);
        pullIcon = headView.findViewById(R.id.pull_icon);
        refreshingIcon = headView.findViewById(R.id.refreshing_icon);
        stateTv = (TextView) headView.findViewById(R.id.state_tv);
        pullupIcon = loadmoreView.findViewById(R.id.pullup_icon);
        loadingIcon = loadmoreView.findViewById(R.id.loading_icon);
        loadstateTv = (TextView) loadmoreView.findViewById(R.id.loadstate_tv);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Returns to idle and lays out again with no offset, which moves the header and footer back
     * out of view.
     */
    public void refreshFinish(int refreshResult) {
        setState(INIT);
        offset = 0;
        requestLayout();
    }

    public void loadmoreFinish(int refreshResult) {
        refreshFinish(refreshResult);
    }

    /**
     * Header and footer are updated together: each shows its spinner and busy text only in its own
     * state, and its arrow and idle text otherwise.
     */
    private void setState(int s) {
        state = s;
        pullIcon.setVisibility(s == REFRESHING ? GONE : VISIBLE);
        refreshingIcon.setVisibility(s == REFRESHING ? VISIBLE : GONE);
        stateTv.setText(s == REFRESHING ? "正在刷新" : "下拉刷新");
        pullupIcon.setVisibility(s == LOADING ? GONE : VISIBLE);
        loadingIcon.setVisibility(s == LOADING ? VISIBLE : GONE);
        loadstateTv.setText(s == LOADING ? "正在加载" : "上拉加载更多");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a listener, touches pass straight through and the layout never pulls.
        if (mListener == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Half the finger movement since the last event; moving 40 px down adds 20 to the
                // offset.
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                if (state != INIT) {
                    break;
                }
                // Once a pull has started, every move changes the offset, clamped at 0 so a pull
                // down cannot turn into a pull up. A new pull starts at offset 0 only in the
                // direction the content allows.
                if (offset > 0 || offset == 0 && dy > 0 && ((Pullable) pullableView).canPullDown()) {
                    offset = Math.max(0, offset + dy);
                } else if (offset < 0 || offset == 0 && dy < 0 && ((Pullable) pullableView).canPullUp()) {
                    offset = Math.min(0, offset + dy);
                }
                pulled = pulled || offset != 0;
                if (pulled) {
                    // The content stops scrolling once this gesture pulls the layout
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Taps, plain scrolls, and any release during a refresh or load reach the content
                // unchanged.
                if (!pulled || state != INIT) {
                    break;
                }
                // The content gets a cancel instead of the up, so a pull never ends as a click on
                // it.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                requestLayout();
                // A pull down of at least the header height, such as 120 with a 100 px header,
                // snaps to 100 and refreshes. A pull up of at least the footer height loads more.
                // Anything shorter springs back to 0.
                if (offset >= headView.getHeight()) {
                    offset = headView.getHeight();
                    setState(REFRESHING);
                    mListener.onRefresh(this);
                } else if (-offset >= loadmoreView.getHeight()) {
                    offset = -loadmoreView.getHeight();
                    setState(LOADING);
                    mListener.onLoadMore(this);
                } else {
                    offset = 0;
                }
                break;
        }
        // The event, possibly rewritten as a cancel, still reaches the children, and returning
        // true keeps this layout receiving the rest of the gesture.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions come only from the offset and the measured sizes; the layout's own height
        // matters only for where the footer sits.
        int top = (int) offset;
        int bottom = top + pullableView.getMeasuredHeight();
        headView.layout(0, top - headView.getMeasuredHeight(), headView.getMeasuredWidth(), top);
        pullableView.layout(0, top, pullableView.getMeasuredWidth(), bottom);
        // With content shorter than the layout, the footer is placed below the layout's bottom, so
        // it stays out of view until pulled up.
        bottom = Math.max(bottom, top + b - t);
        loadmoreView.layout(0, bottom, loadmoreView.getMeasuredWidth(), bottom + loadmoreView.getMeasuredHeight());
    }
}
