package com.dalraro.chuxing.passenger.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView whose rows reveal a delete button when swiped left. The button is the last child of
 * the row layout and starts hidden (visibility gone). A right swipe on the row, or a touch on
 * any other row, hides it again. One row at a time shows its button.
 */
public class SideSlipDelListView extends ListView {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private View mDownRow;
    private View mOpenRow;
    private View mOpenDelete;
    private boolean mSliding;
    /**
     * Set when a touch only closes an open button; the rest of that gesture is ignored.
     */
    private boolean mSwallow;

    public SideSlipDelListView(Context context) {
        this(context, null);
    }

    public SideSlipDelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSliding = false;
                mSwallow = false;
                mDownRow = rowAt(ev.getX(), ev.getY());
                if (mOpenDelete != null && mDownRow != mOpenRow) {
                    hideDelete();
                    mSwallow = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSwallow) {
                    return true;
                }
                if (!mSliding && mDownRow != null) {
                    float dx = Math.abs(ev.getX() - mDownX);
                    if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                        mSliding = true;
                        // The row and the list stop tracking this gesture as a tap or a scroll.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mSliding) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwallow) {
                    mSwallow = false;
                    return true;
                }
                if (mSliding) {
                    mSliding = false;
                    if (ev.getX() < mDownX) {
                        showDelete(mDownRow);
                    } else {
                        hideDelete();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private View rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        return getChildAt(position - getFirstVisiblePosition());
    }

    private void showDelete(View row) {
        if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() < 2) {
            return;
        }
        hideDelete();
        ViewGroup group = (ViewGroup) row;
        mOpenRow = row;
        mOpenDelete = group.getChildAt(group.getChildCount() - 1);
        mOpenDelete.setVisibility(VISIBLE);
    }

    private void hideDelete() {
        if (mOpenDelete != null) {
            mOpenDelete.setVisibility(GONE);
        }
        mOpenDelete = null;
        mOpenRow = null;
    }
}
