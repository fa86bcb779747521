package com.calrero.swift.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {
    private static StringBuilder buffer = new StringBuilder();

    public static boolean isBlank(String text) {
        // Null, empty and whitespace-only strings, as trim() sees them, all count as blank.
        return (text == null || text.trim().length() == 0);
    }

    /**
     * Text typed by the user as sent: without leading and trailing white space.
     */
    public static String cleanText(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * UTF-8 URL encoding of free text (feedback).
     */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
