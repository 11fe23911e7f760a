package com.dalraro.chuxing.passenger.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

/**
 * PopupWindow set up step by step: setLayoutId inflates its content, setWindow sizes it,
 * setContentAnimationStyleId names an animation that the content plays each time it is shown.
 */
public class MPopWindow extends PopupWindow {

    private final Context mContext;
    private int mContentAnimationId;

    public MPopWindow(Context context) {
        super(context);
        mContext = context;
        setFocusable(true);
    }

    public void setLayoutId(int layoutId) {
        setContentView(LayoutInflater.from(mContext).inflate(layoutId, null));
    }

    public void setWindow(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    /**
     * @param animationId an anim resource, such as R.anim.slide_in_up
     */
    public void setContentAnimationStyleId(int animationId) {
        mContentAnimationId = animationId;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        startContentAnimation();
    }

    /**
     * Drops the window below the anchor, or closes it when it is already showing.
     */
    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
            startContentAnimation();
        }
    }

    private void startContentAnimation() {
        if (mContentAnimationId != 0 && getContentView() != null) {
            getContentView().startAnimation(AnimationUtils.loadAnimation(mContext, mContentAnimationId));
        }
    }
}
