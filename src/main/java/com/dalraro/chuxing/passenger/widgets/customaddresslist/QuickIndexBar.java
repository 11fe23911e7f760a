/*
 * Draws a column of index labels, three named cells and then A to Z, each in an equal slice of the
 * view's height, and reports the label under the finger. onSizeChanged derives the slice height,
 * and onTouchEvent maps the touch Y to a cell and notifies the listener. onDraw highlights the
 * touched cell. lastIndex is the state shared between touch and draw, and the invalidate after
 * every touch event redraws the highlight.
 */
package com.dalraro.chuxing.passenger.widgets.customaddresslist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalraro.chuxing.passenger.R;

/**
 * Side index for the station lists. It works like InterCityQuickIndexBar and puts "定位", "历史" and
 * "热门" above the letters; the lists jump to their location, history and hot rows for them.
 */
public class QuickIndexBar extends View {

    /**
     * The order sets both where a label is drawn and the hit test: cell i spans i * cellHeight to
     * (i + 1) * cellHeight.
     */
    private String[] indexArr = {"定位", "历史", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchLetterListener listener;
    private float cellHeight;
    private Paint paint;
    private int width;
    /**
     * Cell under the finger, or -1. A callback fires only when the finger enters another cell.
     */
    private int lastIndex = -1;

    public QuickIndexBar(Context context) {
        super(context);
        init();
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Twelve scaled pixels, so the labels follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        // The height is split evenly over all entries. For example, 29 entries in a 580 px tall
        // view give 20 px cells.
        cellHeight = 1.0f * getMeasuredHeight() / indexArr.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        for (int i = 0; i < indexArr.length; i++) {
            paint.getTextBounds(indexArr[i], 0, indexArr[i].length(), bounds);
            // drawText takes the baseline, so half a cell plus half the glyph height centres the
            // label. For cell 3 with 20 px cells and 10 px text, y = 10 + 5 + 60 = 75.
            float y = cellHeight / 2 + bounds.height() / 2f + i * cellHeight;
            // The shared paint is recoloured for every cell, so only the cell equal to lastIndex
            // is drawn in the highlight colour.
            paint.setColor(lastIndex == i ? getResources().getColor(R.color.color_blue) : getResources().getColor(R.color.color_dark_gray));
            canvas.drawText(indexArr[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Truncation maps Y to a cell: y = 45 with 20 px cells gives 2. An index outside
                // the array still becomes lastIndex but fires no callback, and onDraw then
                // highlights nothing.
                int index = (int) (event.getY() / cellHeight);
                if (lastIndex != index && index >= 0 && index < indexArr.length && listener != null) {
                    listener.onTouchLetter(indexArr[index]);
                }
                lastIndex = index;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing lastIndex removes the highlight and lets the next touch on the same
                // cell fire again.
                lastIndex = -1;
                break;
        }
        invalidate();
        // Returning true keeps the rest of the gesture's MOVE and UP events coming to this view.
        return true;
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }
}
