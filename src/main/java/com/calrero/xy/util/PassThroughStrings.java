/*
 * Static helper that returns its argument unchanged, null included.
 */
package com.calrero.xy.util;

public abstract class PassThroughStrings {
    public static String passThrough(final String source) {
        return source;
    }
}
