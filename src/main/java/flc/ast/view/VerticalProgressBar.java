/*
 * Custom view that draws one filled rectangle inside its padding. setProgress clamps the value and
 * calls invalidate, and onDraw derives the rectangle's top edge from the clamped percentage.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Battery gauge: fills the view from the bottom up to progress percent (0..100).
 */
public class VerticalProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#4CD964"));
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so setProgress(130) draws a full bar and setProgress(-5) draws
        // nothing.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        // Multiplying before dividing by 100f keeps the fraction: with a height of 200, top and
        // bottom padding of 10 and progress 25, bottom is 190 and top is 190 - 180 * 25 / 100 =
        // 145.
        float top = bottom - (bottom - getPaddingTop()) * mProgress / 100f;
        canvas.drawRect(left, top, right, bottom, mPaint);
    }
}
