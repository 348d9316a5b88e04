/*
 * Any time on the same day gives the same key, "daily_" followed by MM/dd/yyyy.
 */
package unnamed;

import java.util.Date;

/**
 * Preference key of a daily challenge's completion flag, one per calendar day.
 */
public class ChallengeKeys {

    public static String keyFor(Date date) {
        return "daily_" + CalendarUtil.formatDate(date);
    }
}
