/*
 * Keeps shared SimpleDateFormat instances with fixed patterns, all set to the Asia/Shanghai time
 * zone in the static initializer, plus small helpers that format epoch milliseconds with one of
 * them. parseDate and the pattern-based formatDate build a new formatter on each call instead.
 * That formatter uses the default locale and the JVM default time zone, not Asia/Shanghai.
 */
package com.calrero.swift.net;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Every formatter takes the default locale, so text fields such as weekday and month names
     * come out in the device language.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.getDefault());
    public static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日",
            Locale.getDefault());
    public static final SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日",
            Locale.getDefault());
    /**
     * EEEE gives the full weekday name, and MMMM in monthNameFormat gives the full month name.
     */
    public static final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE",
            Locale.getDefault());
    public static final SimpleDateFormat monthNameFormat = new SimpleDateFormat("MMMM",
            Locale.getDefault());
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.getDefault());
    public static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
            Locale.getDefault());
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",
            Locale.getDefault());
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd",
            Locale.getDefault());
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy-MM-dd",
            Locale.getDefault());
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

    public static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm",
            Locale.getDefault());

    public static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat(
            "yyyyMMddHHmmss", Locale.getDefault());

    public static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd",
            Locale.getDefault());

    /**
     * The pattern holds four spaces between the date and the time, and they are copied into the
     * output as is.
     */
    public static final SimpleDateFormat dateTimeSpacedFormat = new SimpleDateFormat(
            "yyyy-MM-dd    HH:mm", Locale.getDefault());

    static {
        // Runs once at class load, before any formatter can be used, so every shared formatter
        // renders instants as Shanghai wall-clock time whatever the device zone.
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");

        dateTimeFormat.setTimeZone(timeZone);
        dateFormat.setTimeZone(timeZone);
        chineseDateFormat.setTimeZone(timeZone);
        chineseMonthDayFormat.setTimeZone(timeZone);
        weekdayFormat.setTimeZone(timeZone);
        monthNameFormat.setTimeZone(timeZone);
        monthFormat.setTimeZone(timeZone);
        minuteFormat.setTimeZone(timeZone);
        timeFormat.setTimeZone(timeZone);
        monthDayFormat.setTimeZone(timeZone);
        shortDateFormat.setTimeZone(timeZone);
        yearFormat.setTimeZone(timeZone);
        monthDayTimeFormat.setTimeZone(timeZone);
        compactDateTimeFormat.setTimeZone(timeZone);
        compactDateFormat.setTimeZone(timeZone);
        dateTimeSpacedFormat.setTimeZone(timeZone);
    }

    /**
     * Wraps the millisecond value in a Date and formats it with the caller's formatter. For
     * example, 0 with dateTimeFormat gives 1970-01-01 08:00:00, since Shanghai is eight hours
     * ahead of UTC.
     */
    public static String formatMillis(long timeMillis, SimpleDateFormat formatter) {
        Date date = new Date(timeMillis);
        return formatter.format(date);
    }

    /**
     * Gives the same result as formatMillis, to which it forwards its arguments unchanged.
     */
    public static String formatDate(long timeMillis, SimpleDateFormat formatter) {
        return formatMillis(timeMillis, formatter);
    }

    /**
     * 当前时间的毫秒数
     *
     * @return
     */
    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 按照指定pattern给予的格式，把字符串转换为日期
     * @param strDate
     * @param pattern
     * @return
     */
    public static Date parseDate(String strDate,String pattern) {
        // The new formatter is lenient by default, so out-of-range fields such as month 13 roll
        // over into the next year rather than fail.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Preset to the time of the call, so a string that fails to parse returns the current time
        // rather than null.
        Date date = new Date();
        try {
            date = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatDate(Date date, String pattern) {
        // Built per call, so the output follows the JVM default zone rather than the Shanghai zone
        // set on the shared formatters.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

}
