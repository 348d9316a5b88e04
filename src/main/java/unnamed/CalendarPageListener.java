/*
 * Passes CustomViewPager page changes on to DailyChallengesActivity's arrow update.
 */
package unnamed;

import com.fenverix.sudoku.activity.DailyChallengesActivity;
import com.fenverix.sudoku.views.slycalendarview.CustomViewPager;

/**
 * Shows or hides the month arrows when the calendar turns to another month.
 */
public class CalendarPageListener implements CustomViewPager.OnPageChangeListener {
    public final DailyChallengesActivity activity;

    public CalendarPageListener(DailyChallengesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Called only when the current page actually changes; position is the new page's index, 0
        // being the first month.
        activity.updateNavigationArrows(position);
    }
}
