/*
 * Shows a two-column bottom-sheet time picker: the left wheel lists day labels and the right wheel
 * lists half-hour times within the selected day. preparePublishTime builds a LinkedHashMap from
 * day label to that day's Date slots, pairing labels from getTimes with slot lists from
 * calculateStepDate. init and the confirm handler both read this shared map, and mTimes keeps the
 * ordered labels. Selecting a day on the left reloads the right wheel from the map. Confirm looks
 * up the Date at the two selected positions and passes it to the listener before dismissing.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * 时间选择器
 */

public class SelectorTime extends BottomSheetDialogFragment {


    @BindView(R.id.wpLeft)
    public WheelPicker wpLeft;
    @BindView(R.id.wpRight)
    public WheelPicker wpRight;
    private OnTimeConfirmedListener mOnTimeConfirmedListener;
    private Unbinder mButterBind;
    /**
     * Ordered day labels from getTimes. The keys of mUseTimes are taken from this list, so every
     * key appears here.
     */
    private ArrayList<String> mTimes;
    /**
     * Insertion order keeps the left wheel's days in the order they were added. Each value lists
     * that day's slot Dates in the same order as the right wheel's rows.
     */
    private LinkedHashMap<String, ArrayList<Date>> mUseTimes;

    @Override
    public void onDestroy() {
        super.onDestroy();
        mButterBind.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.widget_selector_time, container, false);
        mButterBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the bound wheels, so it runs here, after onCreateView has bound them.
        init();
    }

    private void init() {
        ArrayList<String> datas = new ArrayList<>();//得到10天的日期
        // Besides returning the map, this assigns mTimes, which the lines below depend on.
        mUseTimes = preparePublishTime();//得到时间列表
        datas.addAll(mUseTimes.keySet());
        wpLeft.setData(datas);
        try {

            // If showing the first label's slots throws, the second label's slots are shown
            // instead. It throws when that label is not a key: mUseTimes.get returns null and
            // formateTime cannot iterate null.
            wpRight.setData(formateTime(mUseTimes.get(mTimes.get(0))));
        } catch (Exception e) {
            wpRight.setData(formateTime(mUseTimes.get(mTimes.get(1))));
        }


        // data is the selected left-wheel item, a label string, and is used directly as the map
        // key.
        wpLeft.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // wpRight becomes null once the binding is cleared, so a late selection event does
                // nothing.
                if (wpRight != null) {
                    wpRight.setData(formateTime(mUseTimes.get(data)));
                }

            }

        });

    }


    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                if (mOnTimeConfirmedListener != null) {
                    // The key is read back from the wheel's own data, so it matches a map key
                    // exactly.
                    String key = (String) wpLeft.getData().get(wpLeft.getCurrentItemPosition());
                    // The right wheel was filled by formateTime from this same Date list, so row
                    // position i maps back to the Date shown in row i.
                    mOnTimeConfirmedListener.onTimeConfirmed(mUseTimes.get(key).get(wpRight.getCurrentItemPosition()));
                }
                dismiss();
                break;
        }
    }

    /**
     * 获取时间
     */

    private LinkedHashMap<String, ArrayList<Date>> preparePublishTime() {
        LinkedHashMap<String, ArrayList<Date>> linkedHashMap = new LinkedHashMap<>();

        Calendar calendar = Calendar.getInstance();
        int currentDate = calendar.get(Calendar.DATE);
        int currentMinute = calendar.get(Calendar.MINUTE);
        // Rounds up to a half-hour mark, then adds 30 more minutes. At 10:17, residue is 13 and
        // the total added is 43, giving 11:00. At 10:30, residue is 30, giving 11:30. The first
        // slot is therefore 31 to 60 minutes ahead.
        int residue = 30 - currentMinute % 30;
        Log.e("TAG-", "currentMinute: " + currentMinute + "-currentMinute % 15=" + currentMinute % 15 + "--与15的余数: " + residue);
        calendar.add(Calendar.MINUTE, residue + 30);
        // Zeroing the seconds puts every slot on :00 or :30 minutes exactly.
        calendar.set(Calendar.SECOND, 0);
        int calcCurrent = calendar.get(Calendar.DATE);
        mTimes = new ArrayList<>(0);
        mTimes = getTimes();
        // If rounding crosses midnight, today gets no slots and labelling starts at index 1. For
        // example, 23:40 gives residue 20 and moves the start to 00:30 the next day.
        if (currentDate != calcCurrent) {
            for (int i = 1; i < 10; i++) {
                // Each call advances the shared calendar to the first slot of the next day
                // (00:00), so successive iterations yield consecutive days.
                ArrayList<Date> dates = calculateStepDate(calendar);
                Log.e("TAG-", "!step-mTimes:" + mTimes.get(i) + "-dates: " + dates.get(i));
                linkedHashMap.put(mTimes.get(i), dates);
            }
        } else {
            for (int i = 0; i < 10; i++) {
                ArrayList<Date> dates = calculateStepDate(calendar);
                Log.e("TAG-", "mTimes:" + mTimes.get(i) + "-dates: " + dates.get(i));
                linkedHashMap.put(mTimes.get(i), dates);
            }
        }
        return linkedHashMap;
    }


    /**
     * Builds day labels of the form month, 月, day, 日 followed by the weekday name in parentheses.
     * It finds each day number by adding i to today's day of month and rolls into the next month
     * when that number overflows.
     */
    @SuppressLint("SimpleDateFormat")
    private ArrayList<String> getTimes() {
        ArrayList<String> dates = new ArrayList<>();
        String date;
        String week = null;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        int month = 1 + calendar.get(Calendar.MONTH);
        // Holds milliseconds in one day, despite its name.
        long daySeconds = 24 * 60 * 60 * 1000;
        long nowTime = System.currentTimeMillis();
        int add = 10;
        int day = 0;
        for (int i = 0; i < 10; i++) {
            Date time;
            if (i > 0) {
                // Each later label's weekday comes from the current time advanced by one more day.
                time = new Date(nowTime += daySeconds);
            } else {
                time = new Date(nowTime);
            }
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
            week = dayFormat.format(time);
            week = "(" + week + ")";
            // The day number can exceed the month's length here; the checks below catch the first
            // overflowing value.
            day = calendar.get(Calendar.DATE) + i;
            // The first overflowing value is 32 for 31-day months and 31 for other non-February
            // months. For February it is 30 in leap years (divisible by 4 and not by 100, or
            // divisible by 400) and 29 otherwise.
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                if (day == 32) {
                    // add records how many labels were made before the boundary, and the loop
                    // stops there so the block after it continues in the new month.
                    add = i;
                    // December rolls over to January; the year string is not changed.
                    if (month == 12) {
                        month = 1;
                    } else {
                        month++;
                    }
                    day = 1;
                    break;
                }
            } else if (month == 2) {
                if (Integer.parseInt(year) % 4 == 0 && Integer.parseInt(year) % 100 != 0 || Integer.parseInt(year) % 400 == 0) {
                    if (day == 30) {
                        add = i;
                        month++;
                        day = 1;
                        break;
                    }
                } else {
                    if (day == 29) {
                        add = i;
                        month++;
                        day = 1;
                        break;
                    }
                }
            } else {
                if (day == 31) {
                    add = i;
                    month++;
                    day = 1;
                    break;
                }
            }
            date = month + "月" + day + "日";
            date += week;
            dates.add(date);
        }
        // add is still 10 only when no month boundary fell inside the ten days.
        if (add != 10) {
            // The day-1 label reuses the weekday computed in the iteration that broke out of the
            // loop.
            date = month + "月" + 1 + "日";
            date += week;
            dates.add(date);
            // After the add labels and the day-1 label, this adds 10 - add more. With today on day
            // 29 of a 30-day month, add is 2, giving 2 + 1 + 8 = 11 labels.
            for (int i = add; i < 10; i++) {
                Date time = new Date(nowTime += daySeconds);
                SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
                week = dayFormat.format(time);
                week = "(" + week + ")";
                day++;
                date = month + "月" + day + "日";
                date += week;
                dates.add(date);
            }
        }
        return dates;
    }



    /**
     * Formats each Date as "HH时mm分" through CommonUtils, keeping input order so row positions map
     * back to Dates. A null list throws NullPointerException.
     */
    private ArrayList<String> formateTime(List<Date> dates) {
        ArrayList<String> formates = new ArrayList<>();
        for (Date date : dates) {
            formates.add(CommonUtils.formatDateTString("HH时mm分",date));
        }
        return formates;
    }


    public interface OnTimeConfirmedListener {
        void onTimeConfirmed(Date time);
    }

    public void setOnTimeConfirmedListener(OnTimeConfirmedListener onTimeConfirmedListener) {
        this.mOnTimeConfirmedListener = onTimeConfirmedListener;
    }


    /**
     * Collects Dates 30 minutes apart from the calendar's current time while its day-of-month
     * equals the value at entry. It mutates the caller's calendar, leaving it at the next day's
     * first slot. Starting at 22:30, it returns 22:30, 23:00 and 23:30, then stops at 00:00.
     */
    private ArrayList<Date> calculateStepDate(Calendar calendar) {
        int currentDate = calendar.get(Calendar.DATE);
        ArrayList<Date> dates = new ArrayList<>(0);
        while (true) {
            if (calendar.get(Calendar.DATE) == currentDate) {
                int minute = calendar.get(Calendar.MINUTE);
                dates.add(calendar.getTime());
                calendar.add(Calendar.MINUTE, 30);
                Log.e("TAG", "minute:" + minute + "---calendar.getTime(): " + calendar.getTime());
            } else {
                break;
            }
        }
        return dates;
    }

}
