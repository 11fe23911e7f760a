package com.dalraro.chuxing.passenger.utils;

import java.util.Calendar;

/**
 * A day of the week. Its text is the Chinese name shown next to a date, e.g. "星期一".
 */
public enum Week {
    SUNDAY("星期日"),
    MONDAY("星期一"),
    TUESDAY("星期二"),
    WEDNESDAY("星期三"),
    THURSDAY("星期四"),
    FRIDAY("星期五"),
    SATURDAY("星期六");

    private final String chineseName;

    Week(String chineseName) {
        this.chineseName = chineseName;
    }

    /** The day of a Calendar.DAY_OF_WEEK value (1 is Sunday). */
    static Week of(int calendarDayOfWeek) {
        return values()[calendarDayOfWeek - Calendar.SUNDAY];
    }

    @Override
    public String toString() {
        return chineseName;
    }
}
