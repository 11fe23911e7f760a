/*
 * Pull-down-to-refresh container. It sees touches before its children, moves its first child down
 * by 0.7 of the drag and grows a header frame to fill the gap. On release past the header's height
 * it parks the child at that height and calls the listener; completeRefresh, called by the owner
 * when loading ends, slides the child back and resets the state. The header frame is created on
 * attach, setHeadView posts the header into that frame, and the first RefreshHeader found inside
 * the header receives start and completion calls.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * 通用下拉刷新布局
 */
public class RefreshLayout extends FrameLayout {

    private FrameLayout mHeadLayout;
    private RefreshHeader mRefreshHeader;
    private RefreshListener mRefreshListener;
    /**
     * Child at index 0, the view that slides; the touch methods assume it exists once attached.
     */
    private View mChildView;
    /**
     * Current pull offset in pixels after resistance, never negative; reset to 0 on each
     * ACTION_DOWN.
     */
    private float mCurrentPos;
    private float mLastY;
    /**
     * Damping factor: a 100px finger drag moves the child 70px.
     */
    private float mResistance = 0.7f;
    /**
     * Pull distance that triggers refresh, taken from the header's minimum height; 0 until
     * setHeadView's posted runnable runs.
     */
    private float mHeadHeight;
    /**
     * 是否刷新中
     */
    protected boolean isRefreshing;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The child is read before the header frame is added, so index 0 is still the content
        // view.
        initRefreshChild();
        initRefreshHead();
    }

    /**
     * 初始化刷新子布局
     */
    protected void initRefreshChild() {
        mChildView = getChildAt(0);
        if (mChildView == null) return;
        mChildView.setClickable(true);
        mChildView.animate().setInterpolator(new DecelerateInterpolator());
        mChildView.animate()
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Keeps the header height equal to the child's translation while animate()
                        // springs it back or snaps it to the header height.
                        changeChildView((int) mChildView.getTranslationY());
                    }
                });
        // With a ListView as content, the second child becomes its empty view; the header frame is
        // added only after this, so index 1 is still the caller's view.
        if (mChildView instanceof ListView) {
            View emptyView = getChildAt(1);
            if (emptyView != null) {
                emptyView.setClickable(true);
                ((ListView) mChildView).setEmptyView(emptyView);
            }
        }
    }

    /**
     * 初始化刷新头布局
     */
    protected void initRefreshHead() {
        // The guard stops a second frame being added when the view is detached and attached again.
        if (mHeadLayout == null) {
            mHeadLayout = new FrameLayout(getContext());
            // Starts at zero height; changeChildView resizes it as the child moves.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
            params.gravity = Gravity.TOP;
            mHeadLayout.setLayoutParams(params);
            addView(mHeadLayout);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isRefreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Every ACTION_DOWN resets the pull origin and tells the header a pull may
                    // start, even if the user then only scrolls.
                    startRefresh(ev.getY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release counts only when the child was pulled and the finger ended at
                    // least one touch slop below where it went down.
                    if (mCurrentPos > 0 && ev.getY() - mLastY >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        stopRefresh();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (moveRefresh(ev.getY())) {
                        // Once the layout takes over a move, children get a copy of the event
                        // marked ACTION_CANCEL so any press or scroll in them ends; the copy is
                        // recycled after dispatch.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 开始刷新
     */
    private void startRefresh(float y) {
        mLastY = y;
        mCurrentPos = 0;
        if (mRefreshHeader != null) mRefreshHeader.onRefresh();
    }

    /**
     * 移动刷新布局
     */
    private boolean moveRefresh(float y) {
        // The offset is measured from the ACTION_DOWN position, not the previous move, so the
        // child follows the total drag.
        final float moveY = y - mLastY;
        // A downward pull while the content can still scroll up is left to the content, as is an
        // upward move when nothing is pulled.
        if (moveY > 0 && canChildScrollUp()) {
            return false;
        }
        if (moveY < 0 && mCurrentPos == 0) {
            return false;
        }
        mCurrentPos = moveY * mResistance;
        // Moving back above the origin clamps at 0, e.g. a -20px drag after a pull gives 0 rather
        // than -14.
        mCurrentPos = Math.max(0, mCurrentPos);
        mChildView.setTranslationY(mCurrentPos);
        changeChildView((int) mCurrentPos);
        return true;
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        //回弹
        if (mChildView.getTranslationY() >= mHeadHeight) {
            // With a 60px header, a 100px drag (70px offset) snaps to 60 and starts refreshing,
            // while a 50px drag (35px offset) goes to completeRefresh instead.
            mChildView.animate().translationY(mHeadHeight).start();
            if (mRefreshListener != null) {
                isRefreshing = true;
                mRefreshListener.onRefresh();
            }
        } else {
            completeRefresh();
        }
    }

    /**
     * 能否向上移动，即判断是否滑动到顶部
     */
    private boolean canChildScrollUp() {
        // The negative direction asks whether the content can still scroll toward its top, i.e. it
        // is not yet at the top.
        return ViewCompat.canScrollVertically(mChildView, -1);
    }

    /**
     * 改变刷新布局的高度
     */
    private void changeChildView(int height) {
        mHeadLayout.getLayoutParams().height = height;
        // requestLayout is needed because changing LayoutParams.height alone does not re-measure
        // the frame.
        mHeadLayout.requestLayout();
    }

    /**
     * 刷新完毕
     */
    public void completeRefresh() {
        // The update listener set in initRefreshChild shrinks the header as the child returns to
        // 0.
        mChildView.animate().translationY(0).start();
        if (mRefreshHeader != null) mRefreshHeader.onCompleted();
        isRefreshing = false;
    }

    /**
     * @param layoutId 刷新头布局资源文件
     */
    public void setHeadView(@LayoutRes int layoutId) {
        // Inflated without a parent, so the layout's root params are not applied until it is added
        // to the frame.
        final View header = View.inflate(getContext(), layoutId, null);
        if (header == null) {
            return;
        }
        // Posting runs the add on a later pass of the UI thread's queue; if mHeadLayout is still
        // null then, the header is discarded and no threshold or RefreshHeader is set.
        post(new Runnable() {
            @Override
            public void run() {
                if (mHeadLayout != null) {
                    mHeadLayout.addView(header);
                    mHeadHeight = header.getMinimumHeight();
                    mRefreshHeader = findRefreshHeader(header);
                }
            }
        });
    }

    /**
     * 查找刷新头
     */
    private RefreshHeader findRefreshHeader(View view) {
        // Depth-first search: returns the view itself if it implements RefreshHeader, otherwise
        // the first match among its descendants in child order; with none found, pulls still work
        // but no header callbacks fire.
        if (view instanceof RefreshHeader) {
            return (RefreshHeader) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RefreshHeader header = findRefreshHeader(parent.getChildAt(i));
                if (header != null) {
                    return header;
                }
            }
        }
        return null;
    }

    /**
     * 设置刷新监听
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        mRefreshListener = refreshListener;
    }

    /**
     * Fired once when a release passes the threshold; the owner must later call completeRefresh to
     * end the refreshing state.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
