// Stand-in for the AigeStudio WheelPicker 1.1.x library: a view that draws the current item with
// its neighbours above and below, and moves to another item on a drag or a tap on a neighbour,
// telling the OnItemSelectedListener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the current item in black with one grey neighbour above and below. On release it moves by
 * whole items, clamped to the list, and calls the listener only when the position changes; there
 * is no scrolling animation or fling.
 */
public class WheelPicker extends View {
    private static final int VISIBLE_ITEMS = 3;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private List mData = new ArrayList();
    private int mCurrentItemPosition;
    private float mDownY;
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        mItemHeight = (int) (mPaint.getTextSize() * 2);
    }

    /** Keeps the current position where the new list is long enough, else moves to its last item. */
    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        if (mCurrentItemPosition >= mData.size()) {
            mCurrentItemPosition = Math.max(0, mData.size() - 1);
        }
        invalidate();
    }

    public List getData() {
        return mData;
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        for (int offset = -1; offset <= 1; offset++) {
            int position = mCurrentItemPosition + offset;
            if (position < 0 || position >= mData.size()) {
                continue;
            }
            mPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(mData.get(position)), getWidth() / 2f,
                    centerY + offset * mItemHeight, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // The drag is rounded to whole rows, each twice the text size. With 50-pixel rows,
                // an upward drag of 130 pixels gives Math.round(2.6) = 3, a move three items
                // further down the list.
                int steps = Math.round((mDownY - event.getY()) / mItemHeight);
                if (steps == 0) {
                    // A tap on the upper or lower neighbour moves one item that way.
                    float fromCenter = event.getY() - getHeight() / 2f;
                    if (Math.abs(fromCenter) > mItemHeight / 2f) {
                        steps = fromCenter > 0 ? 1 : -1;
                    }
                    performClick();
                }
                select(mCurrentItemPosition + steps);
                return true;
            default:
                return true;
        }
    }

    private void select(int position) {
        position = Math.max(0, Math.min(position, mData.size() - 1));
        if (position == mCurrentItemPosition || mData.isEmpty()) {
            return;
        }
        mCurrentItemPosition = position;
        invalidate();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
        }
    }
}
