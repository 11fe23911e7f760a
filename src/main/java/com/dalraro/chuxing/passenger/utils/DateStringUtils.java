package com.dalraro.chuxing.passenger.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses date texts with a given pattern. Parsing is lenient, so unpadded parts such as
 * "2019-3-5" read with "yyyy-MM-dd".
 */
public class DateStringUtils {
    private static final DateStringUtils INSTANCE = new DateStringUtils();

    private DateStringUtils() {
    }

    public static DateStringUtils getDateSUtils() {
        return INSTANCE;
    }

    /** The date, or null when the text does not fit the pattern. */
    public Date StringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
