package com.soltelio.shoppingguide.util.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parts of a moment given in milliseconds, in the device's time zone.
 */
public class DateUtil {

    /**
     * The date, as "2024-05-01".
     */
    public static String getDateText(long millis) {
        // A fresh format on each call, since a SimpleDateFormat keeps state while formatting and
        // is not to be shared across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date(millis));
    }

    /**
     * The time of day, as "09:30".
     */
    public static String getTimeText(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINESE).format(new Date(millis));
    }

    /**
     * The month, 1 to 12, without a leading zero.
     */
    public static String getMonth(long millis) {
        // Calendar.MONTH counts from 0, so May, 4, gives "5".
        return String.valueOf(calendar(millis).get(Calendar.MONTH) + 1);
    }

    /**
     * The day of the month, without a leading zero.
     */
    public static String getDay(long millis) {
        return String.valueOf(calendar(millis).get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
