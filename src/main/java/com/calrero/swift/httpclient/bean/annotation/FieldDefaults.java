/*
 * Field annotation kept at runtime, giving one default per type; unset elements use the type's
 * minimum, except that stringDefault is the text "null", not a null reference, and float and
 * double use their smallest positive values.
 */
package com.calrero.swift.httpclient.bean.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该字段默认值，若不指定则为该类型最小值
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldDefaults {

	public String stringDefault() default "null";

	public byte byteDefault() default Byte.MIN_VALUE;

	public short shortDefault() default Short.MIN_VALUE;

	public int intDefault() default Integer.MIN_VALUE;

	public long longDefault() default Long.MIN_VALUE;

	public char charDefault() default Character.MIN_VALUE;

	public float floatDefault() default Float.MIN_VALUE;

	public double doubleDefault() default Double.MIN_VALUE;
}
