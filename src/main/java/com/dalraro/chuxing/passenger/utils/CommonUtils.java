package com.dalraro.chuxing.passenger.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen helpers of the booking pages: dp to px, date texts and labels, count-down texts, the
 * double-tap guard, the swap-arrow animation and the dialog text sizes.
 */
public class CommonUtils {
    /** Taps closer together than this count as one double tap. */
    private static final long DOUBLE_CLICK_TIME = 500;
    private static long lastClickTime;

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String formatDateTString(String format, Date date) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** The date, or null when the text does not fit the pattern. */
    public static Date getDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String longToString(long time, String pattern) {
        return formatDateTString(pattern, new Date(time));
    }

    /** The day after a yyyy-MM-dd date, as yyyy-MM-dd. */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        return DateUtil.addDay(specifiedDay, 1);
    }

    /** The day before a yyyy-MM-dd date, as yyyy-MM-dd. */
    public static String getSpecifiedDayBefore(String specifiedDay) {
        return DateUtil.addDay(specifiedDay, -1);
    }

    /**
     * The departure label of a "yyyy-MM-dd HH:mm" time: "今天 08:30", "明天 08:30", "后天 08:30",
     * or "03月05日 08:30" for other days. Other texts come back unchanged.
     */
    public static String formatStartTime(String startTime) {
        Date date = DateUtil.StringToDate(startTime);
        if (date == null) {
            return startTime;
        }
        String time = formatDateTString("HH:mm", date);
        switch (daysFromToday(date)) {
            case 0:
                return "今天 " + time;
            case 1:
                return "明天 " + time;
            case 2:
                return "后天 " + time;
            default:
                return formatDateTString("MM月dd日 HH:mm", date);
        }
    }

    /**
     * The day word of a date or date-time text: "今天", "明天", "后天" or its weekday such as
     * "星期三". When the text is not a date, fallback is returned.
     */
    public static String formatStartTime(String startTime, String fallback) {
        Date date = DateUtil.StringToDate(startTime);
        if (date == null) {
            return fallback;
        }
        switch (daysFromToday(date)) {
            case 0:
                return "今天";
            case 1:
                return "明天";
            case 2:
                return "后天";
            default:
                return DateUtil.getWeek(date).toString();
        }
    }

    private static int daysFromToday(Date date) {
        return DateUtil.getIntervalDays(DateUtil.getDate(new Date()), DateUtil.getDate(date));
    }

    /** An order's time in the order lists, labelled the same way as a departure time. */
    public static String getOrderListFormatTime(String time) {
        return formatStartTime(time);
    }

    /** A duration in milliseconds as HH:mm:ss, e.g. 905000 gives "00:15:05". */
    public static String getCountTimeByLong(long finishTime) {
        long totalSeconds = finishTime / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /** True when this tap comes within the double-tap window of the one before. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_TIME;
        lastClickTime = now;
        return fast;
    }

    /** Turns the swap arrow half a turn, so each tap flips it. */
    public static void rotateAnimation(View view) {
        view.animate().rotationBy(180).setDuration(300).start();
    }

    /** Sets the text sizes (sp) of a shown dialog's buttons and message. */
    public static void setAlterDialog(AlertDialog dialog, int buttonTextSize, int messageTextSize) {
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
        for (int which : buttons) {
            Button button = dialog.getButton(which);
            if (button != null) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
            }
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageTextSize);
        }
    }
}
