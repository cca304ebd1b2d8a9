/*
 * Formats a millisecond value two ways: strToStr treats it as a point in time in the device's
 * zone, and formatime treats it as a duration, formatting it in GMT so no zone offset is added.
 */
package com.talsarex.bigdoctor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式化
 */
public class DateUtil {

    /**
     * 时间戳（毫秒）转成pattern格式的日期
     */
    public static String strToStr(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 时长（毫秒）按pattern格式化，如HH:mm:ss；不受时区影响
     */
    public static String formatime(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(time));
    }
}
