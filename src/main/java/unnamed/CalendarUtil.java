/*
 * Static helpers that turn dates into the strings and numbers the app uses as keys and labels,
 * reading fields through a Calendar in the default time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the daily challenges, the cup room and the game timer.
 */
public class CalendarUtil {

    /** One day as "MM/dd/yyyy", the form the calendar stores its dates in. */
    public static String formatDate(Date date) {
        // Locale.US keeps the digits and layout fixed whatever the device locale, so the same day
        // always gives the same string.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date);
    }

    /** Zero-based month, 0 for January. */
    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Key of the set of finished days of the date's month: zero-based month, "month", year, as the
     * cup room builds it (March 2024 is "2month2024").
     */
    public static String completedDaysKey(Date date) {
        return getMonth(date) + "month" + getYear(date);
    }

    /** Seconds as "mm:ss". */
    public static String formatTime(int seconds) {
        // 125 seconds gives "02:05"; minutes are not capped, so 3600 gives "60:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
