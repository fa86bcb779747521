package com.calrero.swift.net;

/**
 * Collection of array helpers.
 */
public class ArrayUtils
{
    /**
     * Tests if an array is either null or has length zero.
     */
    public static <V> boolean isEmpty(V[] ar)
    {
        // A null array counts as empty, so callers need no separate null check.
        return ar == null || ar.length == 0;
    }
}
