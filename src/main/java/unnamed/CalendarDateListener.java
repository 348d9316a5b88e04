/*
 * Forwards a calendar pick to DailyChallengesActivity, storing the date and then updating the
 * views that depend on it.
 */
package unnamed;

import com.fenverix.sudoku.activity.DailyChallengesActivity;

import java.util.Date;

/**
 * Carries a day picked on the calendar to the daily challenges screen.
 */
public class CalendarDateListener implements CalendarListener {
    public final DailyChallengesActivity activity;

    public CalendarDateListener(DailyChallengesActivity activity) {
        this.activity = activity;
    }

    public void onDateSelected(Date date) {
        // Stored before the two updates that follow.
        activity.selectedDate = date;
        activity.updatePlayButton();
        activity.refreshProgress();
    }
}
