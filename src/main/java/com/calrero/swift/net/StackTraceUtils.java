/*
 * Returns the frame at fixed depth 4 of the current thread's stack.
 */
package com.calrero.swift.net;

public class StackTraceUtils {
    public static StackTraceElement getCallerStackTraceElement() {
        return Thread.currentThread().getStackTrace()[4];
    }
}
