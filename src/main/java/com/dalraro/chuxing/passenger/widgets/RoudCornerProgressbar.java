package com.dalraro.chuxing.passenger.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dalraro.chuxing.passenger.R;

/**
 * Horizontal progress bar with rounded ends: a light track and a theme-coloured fill covering
 * progress out of 100.
 */
public class RoudCornerProgressbar extends View {

    private static final int MAX = 100;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public RoudCornerProgressbar(Context context) {
        this(context, null);
    }

    public RoudCornerProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.color_fuzhuline));
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.color_theme));
    }

    /**
     * Values outside 0..100 are drawn as an empty or a full bar.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        if (mProgress > 0) {
            // The fill is at least as wide as it is tall, so its rounded ends stay round.
            float right = Math.max(getHeight(), getWidth() * mProgress / (float) MAX);
            mRect.set(0, 0, right, getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
