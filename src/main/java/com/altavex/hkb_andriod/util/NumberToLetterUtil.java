package com.altavex.hkb_andriod.util;

public class NumberToLetterUtil {

    /**
     * Option letter for a 0-based index: 0 is "A", 1 is "B".
     */
    public static String getLetter(int index) {
        return String.valueOf((char) ('A' + index));
    }
}
