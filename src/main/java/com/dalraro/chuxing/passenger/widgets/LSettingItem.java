package com.dalraro.chuxing.passenger.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.R;

/**
 * Settings row: a label on the left (XML attribute leftText), an optional note on the right
 * (setRightText) and an arrow. A tap reports the row's id to {@link OnLSettingItemClick}.
 */
public class LSettingItem extends LinearLayout {

    private final TextView mTvLeft;
    private final TextView mTvRight;
    private OnLSettingItemClick mOnLSettingItemClick;

    public LSettingItem(Context context) {
        this(context, null);
    }

    public LSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_lsetting_item, this, true);
        mTvLeft = findViewById(R.id.tv_lsetting_left);
        mTvRight = findViewById(R.id.tv_lsetting_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LSettingItem);
        mTvLeft.setText(a.getString(R.styleable.LSettingItem_leftText));
        a.recycle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLSettingItemClick != null) {
                    // The row has no switch, so the checked flag is always false.
                    mOnLSettingItemClick.click(getId(), false);
                }
            }
        });
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public void setmOnLSettingItemClick(OnLSettingItemClick onLSettingItemClick) {
        mOnLSettingItemClick = onLSettingItemClick;
    }

    public interface OnLSettingItemClick {
        void click(int id, boolean isChecked);
    }
}
