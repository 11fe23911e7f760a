package com.dalraro.chuxing.passenger.widgets.popup_window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow built through {@link Builder}: the content view, its size, the window animation
 * and outside-touch dismissal are set there, and create() hands the content to the
 * {@link ViewInterface} so the caller can fill it.
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(Builder builder) {
        super(builder.mView, builder.mWidth, builder.mHeight);
        // A background is needed for outside touches to reach the window on older releases.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.mOutsideTouchable);
        setFocusable(builder.mOutsideTouchable);
        if (builder.mAnimationStyle != 0) {
            setAnimationStyle(builder.mAnimationStyle);
        }
        if (builder.mViewInterface != null) {
            // The builder takes a ready view, so no layout id is passed.
            builder.mViewInterface.getChildView(builder.mView, 0);
        }
    }

    /**
     * Fills the popup content. layoutResId is the layout the content came from, or 0 when the
     * builder was given a ready view.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private View mView;
        private int mWidth;
        private int mHeight;
        private int mAnimationStyle;
        private boolean mOutsideTouchable;
        private ViewInterface mViewInterface;

        public Builder(Context context) {
            // The content arrives as a ready view through setView, so the context is not kept.
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            mViewInterface = viewInterface;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            mOutsideTouchable = outsideTouchable;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
