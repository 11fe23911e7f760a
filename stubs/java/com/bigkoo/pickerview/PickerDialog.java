// Stand-in for the Android-PickerView 3.x library: the bottom dialog that OptionsPickerView and
// TimePickerView share, with a cancel / title / confirm bar over a row of NumberPicker columns.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Builds a Dialog anchored to the bottom of the window, with a bar of cancel, title and confirm
 * texts, a one-pixel divider, and a horizontal row into which addColumn adds equally wide
 * NumberPickers. Confirm runs the given listener and then dismisses; cancel only dismisses.
 * setItems resets a picker to show the list's texts, using getPickerViewText for IPickerViewData
 * items, and hides it when the list is null or empty.
 */
class PickerDialog {
    static final int DEFAULT_BUTTON_COLOR = 0xFF057DFF;
    static final int DEFAULT_DIVIDER_COLOR = 0xFFD5D5D5;
    static final int DEFAULT_TEXT_COLOR = 0xFF2A2A2A;
    static final int DEFAULT_TEXT_SIZE = 18;

    private final Dialog mDialog;
    private final LinearLayout mColumns;

    PickerDialog(Context context, String title, int submitColor, int cancelColor, int dividerColor,
                 boolean outSideCancelable, final View.OnClickListener onSubmit) {
        mDialog = new Dialog(context);
        mDialog.setCanceledOnTouchOutside(outSideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barText(context, "取消", cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView titleView = barText(context, title, DEFAULT_TEXT_COLOR);
        TextView submit = barText(context, "确定", submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit.onClick(v);
                mDialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mColumns = new LinearLayout(context);
        root.addView(mColumns);
        mDialog.setContentView(root);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    /** Text colour and size take effect where the platform lets a NumberPicker set them. */
    NumberPicker addColumn(int textColor, int textSizeSp) {
        NumberPicker picker = new NumberPicker(mColumns.getContext());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    mColumns.getResources().getDisplayMetrics()));
        }
        mColumns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows the items in the column from the first one; a column without items is hidden. */
    static void setItems(NumberPicker picker, List<?> items) {
        boolean empty = items == null || items.isEmpty();
        String[] texts = new String[empty ? 1 : items.size()];
        for (int i = 0; !empty && i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        if (empty) {
            texts[0] = "";
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    void show() {
        mDialog.show();
    }

    void dismiss() {
        mDialog.dismiss();
    }
}
