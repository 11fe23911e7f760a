// Stand-in for the Android-PickerView 3.x library: a dialog with year, month, day, hour, minute
// and second columns (setType picks the ones shown, the rest keep the current time) and a confirm
// button that reports the chosen moment.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows six NumberPicker columns set to the current year, month, day, hour, minute and second,
 * with years limited to 1900–2100, and hides columns according to the Builder's type flags.
 * Changing the year or month caps the day column at that month's length. Confirm builds a Calendar
 * from all six columns, hidden ones included, and passes its Date to the listener.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Year, month, day, hours, minutes, seconds: which columns are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final PickerDialog mDialog;
    private final NumberPicker[] mColumns = new NumberPicker[FIELDS.length];

    private TimePickerView(final Builder builder) {
        mDialog = new PickerDialog(builder.context, "", PickerDialog.DEFAULT_BUTTON_COLOR,
                PickerDialog.DEFAULT_BUTTON_COLOR, PickerDialog.DEFAULT_DIVIDER_COLOR, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.listener.onTimeSelect(selected().getTime(), v);
                    }
                });
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = mDialog.addColumn(PickerDialog.DEFAULT_TEXT_COLOR, PickerDialog.DEFAULT_TEXT_SIZE);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            // Calendar counts months from 0; the column shows them from 1.
            picker.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            mColumns[i] = picker;
        }
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mColumns[0].setOnValueChangedListener(monthChanged);
        mColumns[1].setOnValueChangedListener(monthChanged);
        updateDays();
    }

    /** The day column ends at the last day of the chosen month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mColumns[0].getValue(), mColumns[1].getValue() - 1, 1);
        mColumns[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            calendar.set(FIELDS[i], mColumns[i].getValue() - (i == 1 ? 1 : 0));
        }
        return calendar;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
