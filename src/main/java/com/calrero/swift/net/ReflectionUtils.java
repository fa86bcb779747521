/*
 * Reads a field's value through reflection whatever its access modifier.
 */
package com.calrero.swift.net;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ReflectionUtils {
    private static Map<String, Set<Method>> methodCache = new HashMap<String, Set<Method>>();


    public static Object getFieldValue(Field field, Object obj) throws IllegalArgumentException, IllegalAccessException {
        boolean accessible = field.isAccessible();
        field.setAccessible(true);
        Object result = field.get(obj);
        // The earlier accessible flag is put back after the read; if get throws, this step is
        // skipped.
        field.setAccessible(accessible);
        return result;
    }
}
