/*
 * Declares an empty public class with no fields or behavior.
 */
package com.calrero.xy.widget;

public class MySelectorView{
}
