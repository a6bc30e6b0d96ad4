/*
 * Formats dates as text; formatDateHour sets the minutes to zero, so 14:37 becomes 14:00. Each
 * call builds a new formatter.
 */
package com.quatetra.thinktanklogistics.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String formatDateHour(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:00", Locale.CHINA).format(date);
    }
}
