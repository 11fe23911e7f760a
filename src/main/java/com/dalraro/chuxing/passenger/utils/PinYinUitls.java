package com.dalraro.chuxing.passenger.utils;

import java.io.UnsupportedEncodingException;

/**
 * Pinyin initials of Chinese names, for the letter index and the search of the station and city
 * lists. The 3755 common characters (GB2312 level 1) are stored in pinyin order, so the initial of
 * such a character follows from the range its GB2312 code falls in. Rare characters and anything
 * that is not Chinese are kept as they are.
 */
public class PinYinUitls {
    private static final PinYinUitls INSTANCE = new PinYinUitls();

    /** The first GB2312 code of each initial; the level ends at END. No syllable starts with i, u or v. */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();
    private static final int END = 0xD7F9;

    public static PinYinUitls getInstance() {
        return INSTANCE;
    }

    /** The lower-case pinyin initial of each character, e.g. "北京南" gives "bjn" and "K1" stays "K1". */
    public String getSelling(String chs) {
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            initials.append(initial(chs.charAt(i)));
        }
        return initials.toString();
    }

    private static char initial(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        if (bytes.length != 2) {
            return c;
        }
        int code = (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
        if (code < STARTS[0] || code > END) {
            return c;
        }
        int letter = STARTS.length - 1;
        while (code < STARTS[letter]) {
            letter--;
        }
        return LETTERS[letter];
    }
}
