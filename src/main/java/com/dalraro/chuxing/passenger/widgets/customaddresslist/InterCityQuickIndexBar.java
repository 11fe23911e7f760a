/*
 * Draws the letters A to Z down the view, one equal-height cell each, and turns touches into
 * letter picks. onSizeChanged splits the height into one cell per letter. onTouchEvent maps the
 * finger's y to a cell and reports each newly entered letter to the registered listener. onDraw
 * paints the letter at lastIndex in blue and the others in dark gray, and every touch calls
 * invalidate so the highlight follows the finger.
 */
package com.dalraro.chuxing.passenger.widgets.customaddresslist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalraro.chuxing.passenger.R;

/**
 * 快速索引左侧view
 */

public class InterCityQuickIndexBar extends View {
    /**
     * The array order fixes each letter's cell: entry i is drawn in, and picked from, the i-th
     * cell from the top.
     */
    private String[] indexArr = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchLetterListener listener;
    //格子高度
    private float cellHeight;
    private Paint paint;
    /**
     * Measured width, halved in onDraw to get the x at which every letter is centred.
     */
    private int width;

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

    //用于记录上一个字母的index,避免多次重复调用相同index的回调
    private int lastIndex = -1;

    public InterCityQuickIndexBar(Context context) {
        super(context);
        init();
    }

    public InterCityQuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InterCityQuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Centre alignment makes the x given to drawText the letter's midpoint; onDraw replaces
        // the white colour for each letter.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(36);
        paint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        // With a height of 520 px and 26 letters, each cell is 20 px tall; multiplying by 1.0f
        // first keeps the fraction instead of truncating it.
        cellHeight = 1.0f * getMeasuredHeight() / indexArr.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < indexArr.length; i++) {
            float x = width / 2;
            // drawText takes a baseline, so half the glyph's bounds height is added to the cell's
            // middle to centre the letter vertically. For cell 2 with 20 px cells and a 26 px
            // glyph, y = 10 + 13 + 40 = 63.
            float y = (cellHeight / 2) + getTextHeight(indexArr[i]) / 2 + i * cellHeight;
            paint.setColor(lastIndex == i ? getResources().getColor(R.color.color_blue) : getResources().getColor(R.color.color_dark_gray));
            canvas.drawText(indexArr[i], x, y, paint);
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20 px cells, a touch at y = 45 gives index 2, the letter C; a y below the
                // bar gives an index past the array.
                int index = (int) (event.getY() / cellHeight);
                // The listener fires only when the finger enters a different cell, and only for an
                // index inside the array. lastIndex still takes an out-of-range index, and such an
                // index matches no letter in onDraw.
                if (lastIndex != index) {
                    if (index >= 0 && index < indexArr.length) {
                        if (listener != null) {
                            listener.onTouchLetter(indexArr[index]);
                        }
                    }
                }

                lastIndex = index;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing on lift or cancel removes the highlight and lets the next touch on the
                // same letter fire again.
                lastIndex = -1;
                break;
        }
        invalidate();
        // Returning true for every action keeps the view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    /**
     * Measures the tight pixel bounds of the text with the shared paint, so the result depends on
     * the text size set in init.
     */
    private int getTextHeight(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }
}
