package com.dalraro.chuxing.passenger.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search histories kept in SharedPreferences, one list per key: the newest entry first, no entry
 * twice, at most the list's length (10 unless setHistoryLength says otherwise). The entries are
 * stored joined by ';', so callers strip that character from what they insert.
 */
public class MyHistoryUtils {
    private static final String FILE_NAME = "search_history";
    private static final String SEPARATOR = ";";
    private static final int DEFAULT_LENGTH = 10;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setHistoryLength(Context context, String key, int length) {
        sp(context).edit().putInt(key + "_length", length).apply();
    }

    /** The entries under key, newest first. */
    public static List<String> readHistory(Context context, String key) {
        String stored = sp(context).getString(key, "");
        List<String> history = new ArrayList<>();
        if (!TextUtils.isEmpty(stored)) {
            history.addAll(Arrays.asList(stored.split(SEPARATOR)));
        }
        return history;
    }

    /** Puts value first; an equal older entry is dropped and the oldest ones past the length go. */
    public static void insertHistory(Context context, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        List<String> history = readHistory(context, key);
        history.remove(value);
        history.add(0, value);
        int length = sp(context).getInt(key + "_length", DEFAULT_LENGTH);
        while (history.size() > length) {
            history.remove(history.size() - 1);
        }
        save(context, key, history);
    }

    public static void deleteCertainHistory(Context context, String key, String value) {
        List<String> history = readHistory(context, key);
        if (history.remove(value)) {
            save(context, key, history);
        }
    }

    private static void save(Context context, String key, List<String> history) {
        sp(context).edit().putString(key, TextUtils.join(SEPARATOR, history)).apply();
    }
}
