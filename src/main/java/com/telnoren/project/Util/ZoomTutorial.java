/*
 * Animates a full-screen ViewPager growing out of a tapped thumbnail and shrinking back.
 * zoomImageFromThumb records the tapped view and grows the pager from its bounds. closeZoomAnim
 * shrinks the pager toward the grid cell of the page now shown, found by climbing from the
 * recorded view to its AdapterView. Both go through zoom, which first cancels any running
 * animation so only one set drives the pager.
 */
package com.telnoren.project.Util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * 缩略图放大到全屏的大图 ViewPager, and back to the thumbnail of the page in view.
 */
public class ZoomTutorial {

    private FrameLayout containerView;
    private ViewPager viewPager;
    private View thumbView;
    /**
     * The running AnimatorSet, or null once it has ended. Cancelling also triggers onAnimationEnd,
     * so a cancelled zoom-out still hides the pager.
     */
    private Animator currentAnimator;

    public ZoomTutorial(FrameLayout containerView, ViewPager viewPager) {
        this.containerView = containerView;
        this.viewPager = viewPager;
    }

    public void zoomImageFromThumb(View thumbView) {
        this.thumbView = thumbView;
        viewPager.setVisibility(View.VISIBLE);
        zoom(thumbView, true);
    }

    public void closeZoomAnim(int position) {
        // Must come after zoomImageFromThumb, because thumbAt starts from the recorded thumbView.
        zoom(thumbAt(position), false);
    }

    /**
     * The view of the grid cell at position matching the tapped one, or the tapped one when that
     * cell is not on screen.
     */
    private View thumbAt(int position) {
        View cell = thumbView;
        while (cell.getParent() instanceof View && !(cell.getParent() instanceof AdapterView)) {
            cell = (View) cell.getParent();
        }
        if (cell.getParent() instanceof AdapterView) {
            AdapterView grid = (AdapterView) cell.getParent();
            // getChildAt takes an on-screen index, so the adapter position is shifted by the first
            // visible one. For example, position 7 with first visible 4 reads child 3, and an
            // off-screen position returns null.
            View other = grid.getChildAt(position - grid.getFirstVisiblePosition());
            View thumb = other == null ? null : other.findViewById(thumbView.getId());
            if (thumb != null) {
                return thumb;
            }
        }
        return thumbView;
    }

    private void zoom(View thumb, final boolean in) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point offset = new Point();
        thumb.getGlobalVisibleRect(startBounds);
        containerView.getGlobalVisibleRect(finalBounds, offset);
        // Both rectangles are moved into the container's coordinates, which is the space where the
        // pager's X and Y are set.
        startBounds.offset(-offset.x, -offset.y);
        finalBounds.offset(-offset.x, -offset.y);
        if (startBounds.isEmpty() || finalBounds.isEmpty()) {
            viewPager.setVisibility(in ? View.VISIBLE : View.GONE);
            return;
        }
        // Same aspect ratio as the final bounds, so the pager scales evenly.
        float scale;
        // Example: a 100x100 thumb zooming into a 1080x1920 container takes the else branch, since
        // 0.5625 is not greater than 1. The scale is 100/1080 ≈ 0.0926 and delta is (0.0926·1920 −
        // 100)/2 ≈ 38.9, so the start rect grows vertically to about 100x178.
        if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
            scale = (float) startBounds.height() / finalBounds.height();
            float delta = (scale * finalBounds.width() - startBounds.width()) / 2;
            startBounds.left -= delta;
            startBounds.right += delta;
        } else {
            scale = (float) startBounds.width() / finalBounds.width();
            float delta = (scale * finalBounds.height() - startBounds.height()) / 2;
            startBounds.top -= delta;
            startBounds.bottom += delta;
        }
        // The pivot sits at the top-left corner, so scaling keeps the pager's X,Y corner on the
        // animated position.
        viewPager.setPivotX(0f);
        viewPager.setPivotY(0f);
        float[] x = {startBounds.left, finalBounds.left};
        float[] y = {startBounds.top, finalBounds.top};
        float[] s = {scale, 1f};
        // Zooming out plays the same three value pairs in reverse.
        if (!in) {
            x = new float[]{x[1], x[0]};
            y = new float[]{y[1], y[0]};
            s = new float[]{s[1], s[0]};
        }
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(viewPager, View.X, x))
                .with(ObjectAnimator.ofFloat(viewPager, View.Y, y))
                .with(ObjectAnimator.ofFloat(viewPager, View.SCALE_X, s))
                .with(ObjectAnimator.ofFloat(viewPager, View.SCALE_Y, s));
        set.setDuration(containerView.getResources().getInteger(android.R.integer.config_shortAnimTime));
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;
                if (!in) {
                    viewPager.setVisibility(View.GONE);
                }
            }
        });
        set.start();
        currentAnimator = set;
    }
}
