/*
 * Static helpers that parse and format dates with SimpleDateFormat and shift or truncate them with
 * Calendar in the default time zone. Most string helpers parse the "yyyy-MM-dd'T'HH:mm:ss" form
 * and reformat one part of it. When parsing fails they return null, usually after printing the
 * stack trace. Formatters built without a Locale use the device default, so month names, AM/PM
 * markers and digits follow it, while the English variants pin Locale.ENGLISH. Time comparisons
 * first round-trip values through a time-only pattern, so every value lands on the same epoch day
 * before milliseconds are compared.
 */
package com.selbetor.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Example: "2024-03-05T14:30:00" gives "05 Mar" in an English locale, and a string that does
     * not match the input pattern yields null.
     */
    public static String getDayMonth(String stringDate) {
        SimpleDateFormat In = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat us = new SimpleDateFormat("dd MMM");
        String USformat = null;
        try {
            USformat = us.format(In.parse(stringDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return USformat;
    }

    /**
     * Returns only the four-digit year, e.g. "2024" for "2024-03-05T14:30:00".
     */
    public static String getYear(String stringDate) {
        SimpleDateFormat In = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat us = new SimpleDateFormat("yyyy");
        String USformat = null;
        try {
            USformat = us.format(In.parse(stringDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return USformat;
    }

    /**
     * Uses the full month name: "2024-03-05T14:30:00" becomes "March 05, 2024". The Date overload
     * below gives the same layout without parsing.
     */
    public static String getMonthDayYear(String stringDate) {
        SimpleDateFormat In = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat us = new SimpleDateFormat("MMMM dd, yyyy");
        String USformat = null;
        try {
            USformat = us.format(In.parse(stringDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return USformat;
    }

    /**
     * Same as getMonthDayYear but with the abbreviated month, e.g. "Mar 05, 2024".
     */
    public static String getMonthDayYearMMM(String stringDate) {
        SimpleDateFormat In = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat us = new SimpleDateFormat("MMM dd, yyyy");
        String USformat = null;
        try {
            USformat = us.format(In.parse(stringDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return USformat;
    }

    public static String getMonthDayYear(Date date) {
        return new SimpleDateFormat("MMMM dd, yyyy").format(date);
    }

    /**
     * Uses the default locale, so digits may be non-Latin on some devices; getEnglishDateOnly
     * forces Locale.ENGLISH for the same pattern.
     */
    public static String getDateOnly(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String stringDate = null;
        try {
            stringDate = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    public static String getEnglishDateOnly(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String stringDate = null;
        try {
            stringDate = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    /**
     * Returns 24-hour time such as "14:30:05"; getEnglishTimeOnly is the Locale.ENGLISH
     * counterpart.
     */
    public static String getTimeOnly(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String stringDate = null;
        try {
            stringDate = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    public static String getEnglishTimeOnly(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        String stringDate = null;
        try {
            stringDate = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    /**
     * Uses a 12-hour clock with a dot separator, so "2024-03-05T14:05:00" gives "02.05"; pair it
     * with getAMPM for the marker.
     */
    public static String getHourMin(String stringDate) {
        SimpleDateFormat In = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat us = new SimpleDateFormat("hh.mm");
        String USformat = null;
        try {
            USformat = us.format(In.parse(stringDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return USformat;
    }

    /**
     * Returns only the day-period marker, e.g. "PM" for 14:05 in an English locale.
     */
    public static String getAMPM(String stringDate) {
        SimpleDateFormat In = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat us = new SimpleDateFormat("a");
        String USformat = null;
        try {
            USformat = us.format(In.parse(stringDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return USformat;
    }

    /**
     * Takes a bare "HH:mm:ss" time rather than the full form: "14:05:00" gives "02:05", and
     * getAMPMRequest supplies the marker.
     */
    public static String getHourMinRequest(String stringDate) {
        SimpleDateFormat In = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat us = new SimpleDateFormat("hh:mm");
        String USformat = null;
        try {
            USformat = us.format(In.parse(stringDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return USformat;
    }

    public static String getAMPMRequest(String stringDate) {
        SimpleDateFormat In = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat us = new SimpleDateFormat("a");
        String USformat = null;
        try {
            USformat = us.format(In.parse(stringDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return USformat;
    }

    /**
     * Takes a date-only string: "2024-03-05" gives "05 March , 2024", keeping the space before the
     * comma from the pattern.
     */
    public static String getDateFullMonthName(String stringDate) {
        SimpleDateFormat In = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat us = new SimpleDateFormat("dd MMMM , yyyy");
        String USformat = null;
        try {
            USformat = us.format(In.parse(stringDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return USformat;
    }

    /**
     * Matches by month and day only through testDateEqual, so a date in any year counts; an empty
     * list returns false.
     */
    public static Boolean containDate(Date dateToCheck, ArrayList<Date> listOfDates) {
        for (Date date : listOfDates) {
            if (testDateEqual(date, dateToCheck))
                return true;
        }
        return false;
    }

    /**
     * Formatting to "HH:mm" and parsing back drops the date, seconds and milliseconds, so all
     * three values compare by clock time alone. Both bounds are inclusive: a range from 09:00 to
     * 17:00 accepts 17:00. A range whose end is earlier than its start, such as 22:00 to 02:00,
     * matches no time.
     */
    public static boolean testTimeInBetweeen(Date fromTime, Date toTime, Date checkDate) {
        SimpleDateFormat dateFormatParser = new SimpleDateFormat("HH:mm");
        try {
            fromTime = dateFormatParser.parse(dateFormatParser.format(fromTime));
            toTime = dateFormatParser.parse(dateFormatParser.format(toTime));
            checkDate = dateFormatParser.parse(dateFormatParser.format(checkDate));
            if (checkDate.getTime() >= fromTime.getTime() && checkDate.getTime() <= toTime.getTime()) {
                return true;
            }
        } catch (ParseException e) {
            System.out.print("exception");
        }
        return false;
    }

    /**
     * Uses the same minute-level comparison as testTimeInBetweeen, but the end is exclusive: a
     * range from 09:00 to 17:00 accepts 16:59 and rejects 17:00, so adjacent ranges never both
     * match their shared boundary.
     */
    public static boolean inBetweeenTime(Date fromTime, Date toTime, Date checkDate) {
        SimpleDateFormat dateFormatParser = new SimpleDateFormat("HH:mm");
        try {
            fromTime = dateFormatParser.parse(dateFormatParser.format(fromTime));
            toTime = dateFormatParser.parse(dateFormatParser.format(toTime));
            checkDate = dateFormatParser.parse(dateFormatParser.format(checkDate));
            if (checkDate.getTime() >= fromTime.getTime() && checkDate.getTime() < toTime.getTime()) {
                return true;
            }
        } catch (ParseException e) {
            System.out.print("exception");
        }
        return false;
    }


    /**
     * Truncates to local midnight of the same day: 2024-03-05 14:30:12.345 becomes 2024-03-05
     * 00:00:00.000.
     */
    public static Date getFullDateTime(Date date) {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);
        calendarDate.set(Calendar.HOUR_OF_DAY, 0);
        calendarDate.set(Calendar.MINUTE, 0);
        calendarDate.set(Calendar.SECOND, 0);
        calendarDate.set(Calendar.MILLISECOND, 0);
        return calendarDate.getTime();
    }

    // Compares month and day of month only; the year is not taken into account.
    public static Boolean testDateEqual(Date firstDate, Date secondDate) {
        Calendar calendarOne = Calendar.getInstance();
        Calendar calendarTwo = Calendar.getInstance();
        calendarOne.setTime(firstDate);
        calendarTwo.setTime(secondDate);
        int yearOne = calendarOne.get(Calendar.YEAR);
        int yearTwo = calendarTwo.get(Calendar.YEAR);
        int monthOne = calendarOne.get(Calendar.MONTH);
        int monthTwo = calendarTwo.get(Calendar.MONTH);
        int dayOne = calendarOne.get(Calendar.DAY_OF_MONTH);
        int dayTwo = calendarTwo.get(Calendar.DAY_OF_MONTH);
        if ((monthOne == monthTwo) && dayOne == dayTwo) {
            return true;
        } else return false;
    }

    /**
     * Uses Calendar numbering, where Sunday is 1 and Saturday is 7; getDayOfWeek returns the same
     * value.
     */
    public static Integer dayofWeek(Date date) {
        Calendar calender = Calendar.getInstance();
        calender.setTime(date);
        return calender.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Moves to the last day of the month and keeps the time of day, so any date in February 2024
     * becomes 29 February at the same clock time.
     */
    public static Date getEndDate(Date date) {
        Calendar calenderDate = Calendar.getInstance();
        calenderDate.setTime(date);
        calenderDate.set(Calendar.DAY_OF_MONTH, calenderDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calenderDate.getTime();
    }

    /**
     * Returns the length of the date's month, e.g. 30 for April and 29 for February 2024.
     */
    public static Integer getDayOfMonthEndDate(Date date) {
        Calendar calenderDate = Calendar.getInstance();
        calenderDate.setTime(date);
        return calenderDate.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static Date getStartDate(Date date) {
        Calendar calenderDate = Calendar.getInstance();
        calenderDate.setTime(date);
        calenderDate.set(Calendar.DAY_OF_MONTH, (calenderDate.getActualMinimum(Calendar.DAY_OF_MONTH) - 1));
        return calenderDate.getTime();
    }

    /**
     * Returns the smallest day of the month, which is 1 in the Gregorian calendar for any date.
     */
    public static Integer getDayOfMonthStartDate(Date date) {
        Calendar calenderDate = Calendar.getInstance();
        calenderDate.setTime(date);
        return calenderDate.getActualMinimum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Keeps only hours, minutes and seconds, so the result falls on the epoch day and can be
     * compared with other values made the same way; it is null if parsing fails.
     */
    public static Date getTimeFormat(Date dateToConvert) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        Date dateConverted = null;
        try {
            String dateStringHHmm = timeFormat.format(dateToConvert);
            dateConverted = timeFormat.parse(dateStringHHmm);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateConverted;
    }

    /**
     * Gives the same result as getTimeFormat, but formatting happens outside the try block, so
     * only the parse is guarded.
     */
    public static Date getMyTime(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String dateString = dateFormat.format(date);
        Date dateConverted = null;
        try {
            dateConverted = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateConverted;
    }

    /**
     * Parses the full "yyyy-MM-dd'T'HH:mm:ss" form into a Date in the default time zone, or
     * returns null when the string does not match.
     */
    public static Date getDateTime(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date dateConverted = null;
        try {
            dateConverted = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateConverted;
    }

    /**
     * Calendar.add carries into larger fields, so 23:50 plus 20 minutes gives 00:10 on the next
     * day, and a negative count moves back.
     */
    public static Date getTimeIncremented(Date date, Integer minutes) {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);
        calendarDate.add(Calendar.MINUTE, minutes);
        return calendarDate.getTime();
    }

    /**
     * Sets the hour on the same day and zeroes minutes and seconds but keeps milliseconds. Because
     * Calendar is lenient by default, hour 24 rolls over to midnight of the next day.
     */
    public static Date getTimeFromHour(Date date, Integer hour) {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);
        calendarDate.set(Calendar.HOUR_OF_DAY, hour);
        calendarDate.set(Calendar.MINUTE, 0);
        calendarDate.set(Calendar.SECOND, 0);
        return calendarDate.getTime();
    }

    public static Integer getDayOfWeek(Date date) {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);
        return calendarDate.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Expects the day first, e.g. "05-03-2024" for 5 March 2024. Any exception is swallowed
     * without logging, and null is returned.
     */
    public static Date getDateFromStringddMMyyyy(String s) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date dateConverted = null;
        try {
            dateConverted = dateFormat.parse(s);
        } catch (Exception e) {
        }

        return dateConverted;
    }

    /**
     * A tie returns firstDate, so with equal times the caller gets its first argument back.
     */
    public static Date getEarlierDate(Date firstDate, Date secondDate) {
        int dateCompare = Integer.valueOf(firstDate.compareTo(secondDate));

        if (dateCompare == 0) {
            return firstDate;
        } else if (dateCompare < 0) {
            return firstDate;
        } else {
            return secondDate;
        }
    }
}
