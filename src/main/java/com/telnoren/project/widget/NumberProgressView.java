/*
 * Draws one thick horizontal line through the vertical middle of the view: red up to the
 * percentage, light grey for the rest.
 */
package com.telnoren.project.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar filled to a percentage (0-100).
 */
public class NumberProgressView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Uses invalidate, not postInvalidate, so calls must come from the UI thread.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = getWidth();
        // The percentage is used as given; 50 on a 200 px view fills to 100 px.
        float filled = barWidth * progress / 100;
        float y = getHeight() / 2f;
        // The line thickness is one third of the view height.
        paint.setStrokeWidth(getHeight() / 3f);
        paint.setColor(0xFFE53935);
        canvas.drawLine(0, y, filled, y, paint);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(filled, y, barWidth, y, paint);
    }
}
