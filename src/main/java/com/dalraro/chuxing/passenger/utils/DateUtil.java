package com.dalraro.chuxing.passenger.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the booking screens. The methods without a source pattern recognise the date
 * forms the server and the pickers give (see PATTERNS); a text in none of them gives null.
 */
public class DateUtil {

    /** Recognised source forms, the longer ones first so that a date-time is not read as a date. */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyy年MM月dd日 HH:mm", "yyyy年MM月dd日",
            "yyyyMMddHHmmss", "yyyyMMdd", "MM-dd", "MM月dd日", "HH:mm:ss", "HH:mm"};

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        return format;
    }

    /** The first of PATTERNS that reads the whole text, or null. */
    private static String patternOf(String date) {
        if (date == null) {
            return null;
        }
        String text = date.trim();
        for (String pattern : PATTERNS) {
            ParsePosition position = new ParsePosition(0);
            Date parsed = format(pattern).parse(text, position);
            if (parsed != null && position.getIndex() == text.length()) {
                return pattern;
            }
        }
        return null;
    }

    private static Date parse(String date, String pattern) {
        if (date == null || pattern == null) {
            return null;
        }
        ParsePosition position = new ParsePosition(0);
        return format(pattern).parse(date.trim(), position);
    }

    public static String DateToString(Date date, DateStyle dateStyle) {
        return date == null ? null : format(dateStyle.getValue()).format(date);
    }

    /** Parses a date in any recognised form. */
    public static Date StringToDate(String date) {
        return parse(date, patternOf(date));
    }

    public static Date StringToDate(String date, DateStyle dateStyle) {
        return parse(date, dateStyle.getValue());
    }

    /** Rewrites a date in any recognised form as dateStyle. */
    public static String StringToString(String date, DateStyle dateStyle) {
        return StringToString(date, dateStyle.getValue());
    }

    /** Rewrites a date in any recognised form with the given pattern. */
    public static String StringToString(String date, String newPattern) {
        Date parsed = StringToDate(date);
        return parsed == null ? null : format(newPattern).format(parsed);
    }

    public static String StringToString(String date, String olddPattern, String newPattern) {
        Date parsed = parse(date, olddPattern);
        return parsed == null ? null : format(newPattern).format(parsed);
    }

    public static Date addDay(Date date, int dayAmount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, dayAmount);
        return calendar.getTime();
    }

    /** Adds days to a date text and gives the result in the same form, e.g. "2019-02-28" + 1 is "2019-03-01". */
    public static String addDay(String date, int dayAmount) {
        String pattern = patternOf(date);
        Date parsed = parse(date, pattern);
        return parsed == null ? null : format(pattern).format(addDay(parsed, dayAmount));
    }

    /** yyyy-MM-dd of the date. */
    public static String getDate(Date date) {
        return DateToString(date, DateStyle.YYYY_MM_DD);
    }

    /** yyyy-MM-dd of the date, the form the train searches send. */
    public static String getDateTimed(Date date) {
        return getDate(date);
    }

    /** A date text in any recognised form as yyyy-MM-dd HH:mm:ss. */
    public static String getDateTime(String date) {
        return StringToString(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** The HH:mm of a date text in any recognised form. */
    public static String getTimeMinute(String date) {
        return StringToString(date, "HH:mm");
    }

    /** The month of the date, 1 to 12. */
    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static Week getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return Week.of(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Calendar days from date to otherDate, negative when otherDate comes first; the times of day
     * are ignored. Both must be recognised date texts.
     */
    public static int getIntervalDays(String date, String otherDate) {
        long from = startOfDay(StringToDate(date));
        long to = startOfDay(StringToDate(otherDate));
        // Rounded, so a day of 23 or 25 hours around a clock change still counts as one.
        return (int) Math.round((to - from) / (24 * 60 * 60 * 1000.0));
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A duration in minutes as text, e.g. 150 gives "2小时30分钟" and 45 gives "45分钟". */
    public static String minuteToHourse(double minutes) {
        long total = Math.round(minutes);
        long hours = total / 60;
        long rest = total % 60;
        if (hours == 0) {
            return rest + "分钟";
        }
        return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分钟";
    }
}
