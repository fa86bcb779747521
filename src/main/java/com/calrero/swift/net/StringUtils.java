package com.calrero.swift.net;

public class StringUtils {
    private static StringBuilder buffer = new StringBuilder();

    public static boolean isBlank(String text) {
        // Null, empty and whitespace-only strings, as trim() sees them, all count as blank.
        return (text == null || text.trim().length() == 0);
    }
}
