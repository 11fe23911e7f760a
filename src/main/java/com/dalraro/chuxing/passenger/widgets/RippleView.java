package com.dalraro.chuxing.passenger.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dalraro.chuxing.passenger.R;

/**
 * Radar-style waiting animation: rings in the theme colour grow from the centre and fade out,
 * a new ring starting every third of a cycle. It runs while the view is visible on screen.
 */
public class RippleView extends View {

    private static final int RING_COUNT = 3;
    private static final long CYCLE_MS = 3000;
    private static final long FRAME_MS = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mColor;
    private long mStartTime;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColor = ContextCompat.getColor(context, R.color.color_theme);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        if (maxRadius <= 0) {
            return;
        }
        long elapsed = System.currentTimeMillis() - mStartTime;
        for (int i = 0; i < RING_COUNT; i++) {
            // Each ring is a third of a cycle behind the previous one.
            float fraction = ((elapsed + i * CYCLE_MS / RING_COUNT) % CYCLE_MS) / (float) CYCLE_MS;
            mPaint.setColor(mColor);
            mPaint.setAlpha((int) (120 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, mPaint);
        }
        // Keeps animating only while visible; setVisibility(GONE) stops the redraws.
        if (isShown()) {
            postInvalidateDelayed(FRAME_MS);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
