// Stand-in for the maker's common library (not served): an arc view that animates to its value.
package stark.common.basic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A grey ring with an arc for progress out of {@link #setMaxNum(float)}, drawn clockwise from the
 * top; {@link #setProgressNum(float, int)} grows the arc from 0 over the given time.
 */
public class CircleBarView extends View {

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mMaxNum = 100f;
    private float mShownNum;
    private ValueAnimator mAnimator;

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float width = 8 * getResources().getDisplayMetrics().density;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(width);
        mBackPaint.setColor(Color.parseColor("#E6E6E6"));
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(width);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setColor(Color.parseColor("#4A7CFF"));
    }

    public void setMaxNum(float maxNum) {
        mMaxNum = maxNum;
        invalidate();
    }

    public void setProgressNum(float progress, int durationMs) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, progress);
        mAnimator.setDuration(durationMs);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mShownNum = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mBarPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        mRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(mRect, mBackPaint);
        if (mMaxNum > 0) {
            canvas.drawArc(mRect, -90, 360f * Math.min(mShownNum, mMaxNum) / mMaxNum, false, mBarPaint);
        }
    }
}
