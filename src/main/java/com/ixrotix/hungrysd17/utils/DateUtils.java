/*
 * Date helpers built on SimpleDateFormat and Joda-Time: formatting and parsing with a pattern,
 * comparing two dates, and reading "now" in a zone chosen from the configured currency. now and
 * nowInZone take the wall-clock time in that zone and copy its fields into a java.util.Date
 * through toDate. Parse and format failures come back as null, while the comparison helpers treat
 * a failure as not before.
 */
package com.ixrotix.hungrysd17.utils;

import android.text.TextUtils;

import com.ixrotix.hungrysd17.common.Config;
import com.ixrotix.repo.initdata.model.CountryUnit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DateUtils {

    /**
     * Returns false only when nowDate is strictly earlier than endDate. An equal or later nowDate
     * gives true, and a null argument throws inside the try and also yields true.
     */
    private static Boolean isNotBefore(Date endDate, Date nowDate) {
        try {
            int result;

            if (nowDate.getTime() < endDate.getTime()) {
                result = -1;
            } else if (nowDate.getTime() == endDate.getTime()) {
                result = 0;
            } else if (nowDate.getTime() > endDate.getTime()) {
                result = 1;
            } else result = 0;

            if (result == -1) {
                return false;
            }
            return true;
        } catch (Exception e) {
            // on failure treat it as not before
            return true;
        }
    }

    // Converts "HH:mm" into the 12-hour "KK:mm aa" form
    public static String formatTo12Hour(String timeString) {
        // Null or empty input gives null. An unparseable string makes parseTime return null,
        // formatting that null then throws, and the catch also returns null. KK is the 0 to 11
        // hour, so "13:05" becomes "01:05 PM" and "00:30" becomes "00:30 AM".
        try {
            if (TextUtils.isEmpty(timeString)) {
                return null;
            }
            Date date = DateUtils.parseTime(timeString, "HH:mm");
            final SimpleDateFormat outputFormat = new SimpleDateFormat("KK:mm aa", Locale.ENGLISH);
            return outputFormat.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatDate(final Date date) {
        // Uses the device's default locale. A null date throws inside format, and null is
        // returned.
        final SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy");
        String dateStr = null;
        try {
            dateStr = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    public static String formatDateWithPattern(final Date date, String pattern) {
        String dateStr = null;
        try {
            final SimpleDateFormat outputFormat = new SimpleDateFormat(pattern);
            dateStr = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    public static Date now() {
        // return UTC_NOW in the proper TZ
        return toDate(DateTime.now(DateTimeZone.forID(getTimeZoneId())));
    }

    public static Date parseTime(String timeString, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date;
        try {
            date = simpleDateFormat.parse(timeString);
        } catch (ParseException e) {
            date = null;
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Copies year, month, day, hour, minute and second into a Calendar in the device's default
     * zone. Joda months run 1 to 12 while Calendar months run 0 to 11, hence the minus one.
     * Milliseconds keep whatever value Calendar.getInstance had.
     */
    private static Date toDate(DateTime nowIn) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, nowIn.getYear());
        c.set(Calendar.MONTH, nowIn.getMonthOfYear() - 1);
        c.set(Calendar.DATE, nowIn.getDayOfMonth());
        c.set(Calendar.HOUR_OF_DAY, nowIn.getHourOfDay());
        c.set(Calendar.MINUTE, nowIn.getMinuteOfHour());
        c.set(Calendar.SECOND, nowIn.getSecondOfMinute());
        return c.getTime();
    }

    /**
     * Both strings are parsed with the same pattern, and a null or unparseable string returns
     * true.
     */
    public static boolean isNotBeforeFormatted(String endDateStr, String nowDateStr, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date endDate = sdf.parse(endDateStr);
            Date nowDate = sdf.parse(nowDateStr);
            return isNotBefore(endDate, nowDate);
        } catch (Exception e) {
            // on failure treat it as not before
            return true;
        }
    }

    public static Boolean isNotBeforeNow(Date date) {
        // Passes now as the first argument, so the result is true when the given date is at or
        // after now. A null date gives false.
        return (date != null) ? isNotBefore(nowInZone(), date) : false;
    }

    public static Date nowInZone() {
        // return UTC_NOW in the proper TZ
        DateTimeZone dtz = DateTimeZone.forID(getTimeZoneId());
        DateTime UTC_NOW = DateTime.now(dtz);
        Calendar c = Calendar.getInstance();

        c.set(Calendar.YEAR, UTC_NOW.getYear());
        c.set(Calendar.MONTH, UTC_NOW.getMonthOfYear() - 1);
        c.set(Calendar.DATE, UTC_NOW.getDayOfMonth());

        return toDate(DateTime.now(dtz));
    }

    public static String getTimeZoneId() {
        // JPY selects Tokyo time, and any other currency selects Los Angeles time.
        return Config.instance.getCurrency().equals(CountryUnit.JPY.toString()) ? "Asia/Tokyo" : "America/Los_Angeles";
    }

    /**
     * check if the updated time lies after now and within the next 24 hours
     */
    public static boolean isWithin24Hours(Date updatedTime) {
        Date now = now();
        // diff is in milliseconds, and a zero or negative value means the time is not in the
        // future.
        long diff = updatedTime.getTime() - now.getTime();
        if (diff <= 0)
            return false;
        // Integer division truncates to whole hours, so a diff of 24 hours 30 minutes becomes 24,
        // passes the check and returns true.
        diff = diff / 3600 / 1000;
        if (diff > 24)
            return false;
        return true;
    }
}
