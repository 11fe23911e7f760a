/*
 * Builds a date picker that reports each selection to the caller's listener. The caller shows the
 * returned picker; nothing here shows it.
 */
package com.dalraro.chuxing.passenger.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A year-month-day picker whose chosen date goes, as yyyy-MM-dd, to the listener set last.
 */
public class SelectDateUtils {
    private final Context context;
    /**
     * Read at selection time, not at build time, so a listener set after initTimePicker still gets
     * dates; while it is null, selections are dropped.
     */
    private OnClickListenerSub onClickListenerSub;

    /** Receives the chosen date. */
    public interface OnClickListenerSub {
        void getStringData(String date);
    }

    public SelectDateUtils(Context context) {
        this.context = context;
    }

    public void setOnClickListenerSub(OnClickListenerSub onClickListenerSub) {
        this.onClickListenerSub = onClickListenerSub;
    }

    public TimePickerView initTimePicker() {
        // setType's six flags show year, month and day and hide hour, minute and second.
        return new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (onClickListenerSub != null) {
                    // Month and day are zero-padded, so month 3, day 5 ends "-03-05".
                    onClickListenerSub.getStringData(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }
}
