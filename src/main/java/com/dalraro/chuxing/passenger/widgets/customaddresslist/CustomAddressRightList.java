/*
 * A vertical index strip of clickable labels, "当前" and "历史" followed by A to Z, built once in the
 * constructor. Tapping a label hands its text to the registered listener. With no listener set,
 * taps do nothing.
 */
package com.dalraro.chuxing.passenger.widgets.customaddresslist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.R;

/**
 * 右侧字母索引列表
 */

public class CustomAddressRightList extends LinearLayout {

    private int mItemTextPressColor = R.color.color_blue;
    private int mItemTextUnPressColor = R.color.color_white;
    private CustomAddressRightListItemClickListener mItemClickListener;

    private Context mContext;

    /**
     * Only the XML inflation constructor is provided, so creating the view in code must pass an
     * AttributeSet argument, which may be null.
     */
    public CustomAddressRightList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {

        addView(buildTextView("当前"));
        addView(buildTextView("历史"));

        // Adds 28 children in order: the two special labels, then the 26 uppercase letters.
        for (char ch = 'A'; ch <= 'Z'; ch++) {
            addView(buildTextView(String.valueOf(ch)));
        }
    }

    private TextView buildTextView(final String text) {
        LinearLayout.LayoutParams layoutParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(layoutParams);
        // The size is 12 scaled pixels, the default unit of setTextSize(float), and every label
        // uses the mItemTextPressColor resource.
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(mItemTextPressColor));
        textView.setText(text);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The label text itself is the key, e.g. tapping B reports "B" and tapping the
                    // first label reports "当前".
                    mItemClickListener.onItemClick(text);
                }
            }
        });
        return textView;
    }

    public void setItemClickListener(CustomAddressRightListItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface CustomAddressRightListItemClickListener {
        void onItemClick(String text);
    }
}
