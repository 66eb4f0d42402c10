/*
 * Draws a light grey track with a coloured fill across the top third of the view. A label of the
 * form progress/max, with the unit after each number, is centred along the bottom edge.
 */
package com.telnoren.project.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download bar with float progress and max and a unit text. The setters may be called from any
 * thread: they redraw with postInvalidate.
 */
public class CustomProgressBar extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Opaque orange until setProgressColor replaces it.
     */
    private int progressColor = 0xFFFF9900;
    private float progress;
    private float max;
    private String desc = "";

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label is 14sp, converted to pixels with the scaled density so it follows the user's
        // font size setting.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgressColor(int color) {
        progressColor = color;
        postInvalidate();
    }

    /**
     * Same as setProgress; both names write the same field.
     */
    public void setCurProgress(float progress) {
        setProgress(progress);
    }

    public void setMaxProgress(float max) {
        this.max = max;
        postInvalidate();
    }

    public void setProgressDesc(String desc) {
        this.desc = desc;
        postInvalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    public float getProgress() {
        return progress;
    }

    public float getMax() {
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barHeight = getHeight() / 3f;
        // The fill is the progress fraction, capped at the full width; on a 300 px view with
        // progress 2.5 and max 10 it is 75 px. A max of 0 or less draws no fill.
        float filled = max > 0 ? getWidth() * Math.min(1, progress / max) : 0;
        paint.setColor(0xFFDDDDDD);
        canvas.drawRect(0, 0, getWidth(), barHeight, paint);
        paint.setColor(progressColor);
        canvas.drawRect(0, 0, filled, barHeight, paint);
        // The unit follows both numbers; progress 2.5, max 10 and desc "M" give "2.5M/10.0M".
        String text = progress + desc + "/" + max + desc;
        // Centred horizontally, with the text's descent resting on the view's bottom edge.
        canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, getHeight() - paint.descent(), paint);
    }
}
