// Stand-in for the Android-PickerView 3.x library: a dialog with up to three linked option
// columns (the second and third follow the choice in the one before) and a confirm button that
// reports the chosen positions.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Fills three NumberPicker columns from setPicker's nested lists: column 0 from the first list,
 * column 1 from the sublist at column 0's position, and column 2 from the sub-sublist at both
 * positions. Whenever an earlier column changes, the later ones are refilled and reset to 0. The
 * confirm button passes the three current values to the listener, so a column left empty and
 * hidden reports 0. The Builder's colours, text size and title go to the shared PickerDialog.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int submitColor = PickerDialog.DEFAULT_BUTTON_COLOR;
        private int cancelColor = PickerDialog.DEFAULT_BUTTON_COLOR;
        private String titleText = "";
        private int dividerColor = PickerDialog.DEFAULT_DIVIDER_COLOR;
        private int textColorCenter = PickerDialog.DEFAULT_TEXT_COLOR;
        private int contentTextSize = PickerDialog.DEFAULT_TEXT_SIZE;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final PickerDialog mDialog;
    private final NumberPicker[] mColumns = new NumberPicker[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    private OptionsPickerView(final Builder builder) {
        mDialog = new PickerDialog(builder.context, builder.titleText, builder.submitColor, builder.cancelColor,
                builder.dividerColor, builder.outSideCancelable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.onOptionsSelect(mColumns[0].getValue(), mColumns[1].getValue(),
                        mColumns[2].getValue(), v);
            }
        });
        for (int i = 0; i < mColumns.length; i++) {
            mColumns[i] = mDialog.addColumn(builder.textColorCenter, builder.contentTextSize);
        }
        mColumns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillColumn(1);
                fillColumn(2);
            }
        });
        mColumns[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillColumn(2);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        fillColumn(0);
        fillColumn(1);
        fillColumn(2);
    }

    private void fillColumn(int column) {
        List<?> items;
        if (column == 0) {
            items = mOptions1;
        } else if (column == 1) {
            items = itemAt(mOptions2, mColumns[0].getValue());
        } else {
            items = itemAt(itemAt(mOptions3, mColumns[0].getValue()), mColumns[1].getValue());
        }
        PickerDialog.setItems(mColumns[column], items);
    }

    private static <E> E itemAt(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    public void show() {
        mDialog.show();
    }
}
