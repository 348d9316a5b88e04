/*
 * Robolectric tests of the daily challenges: playing and finishing a day's puzzle, keeping
 * finished days across a reread of the preferences, lighting a month's cup when all its days are
 * done, and hiding the calendar's arrows at its ends. START_GAME_KEY sets the calendar's first
 * month: starting two months back yields pages 0 to 2. Each test begins with a freshly built
 * GameStatsStore, so values written by one test are reached through new static fields in the next.
 */
package com.fenverix.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.QueuedWork;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenverix.sudoku.activity.CupRoomActivity;
import com.fenverix.sudoku.activity.DailyChallengesActivity;
import com.fenverix.sudoku.activity.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import unnamed.CalendarUtil;
import unnamed.ChallengeKeys;
import unnamed.GameStatsStore;

@RunWith(RobolectricTestRunner.class)
public class DailyChallengeTest {

    /**
     * Nulls the static singleton, its prefs and its editor, then builds them again, so each test
     * gets a store bound to its own application. completedDaysOfAMonthAreStoredForGood calls it
     * again after dropping the SharedPreferences cache, to read everything back from the file.
     */
    @Before
    public void freshStores() {
        GameStatsStore.instance = null;
        GameStatsStore.prefs = null;
        GameStatsStore.prefsEditor = null;
        GameStatsStore.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper's tasks that are already due, without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First day of the month that lies the given number of months before the current one. */
    private static Calendar monthsAgo(int months) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // With day 1 set first, add changes only the month and, when needed, the year: January
        // minus two months gives November of the year before.
        day.add(Calendar.MONTH, -months);
        return day;
    }

    /**
     * setup() takes the activity through create, start and resume; idling then runs the work the
     * calendar posted meanwhile, before the test reads its views.
     */
    private static DailyChallengesActivity openCalendar() {
        DailyChallengesActivity daily = Robolectric.buildActivity(DailyChallengesActivity.class).setup().get();
        idle();
        return daily;
    }

    /** The shown page's cell of the given day of the month. */
    private static TextView dayCell(DailyChallengesActivity daily, int day) {
        ViewGroup pager = daily.calendarView.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pages other than the shown one also number their days from 1, so without this
            // check a cell of a neighbouring month could be returned.
            if (page.getVisibility() != View.VISIBLE) {
                continue;
            }
            ViewGroup grid = page.findViewById(R.id.grid_days);
            for (int j = 0; j < grid.getChildCount(); j++) {
                TextView cell = (TextView) grid.getChildAt(j);
                // The match is on exact text, so day 1 does not match 10 or 21.
                if (cell.getText().toString().equals(String.valueOf(day))) {
                    return cell;
                }
            }
        }
        // Throwing AssertionError makes a missing day a plain test failure rather than a later
        // NullPointerException.
        throw new AssertionError("no cell for day " + day);
    }

    private static String text(DailyChallengesActivity daily, int id) {
        return ((TextView) daily.findViewById(id)).getText().toString();
    }

    /**
     * Backtracking 9x9 solver on a flat array indexed row * 9 + col. It gives the first empty
     * cell, in turn, each value from 1 to 9 that no related cell holds, and recurses. On a dead
     * end it resets the cell to 0 and returns false. It returns true once no cell is 0, leaving
     * the grid solved in place.
     */
    private static boolean solve(int[] grid) {
        for (int i = 0; i < 81; i++) {
            if (grid[i] != 0) {
                continue;
            }
            for (int v = 1; v <= 9; v++) {
                boolean fits = true;
                for (int j = 0; j < 81 && fits; j++) {
                    // A related cell shares the row (j / 9), the column (j % 9) or the 3x3 box;
                    // the box row is j / 27 and the box column is j % 9 / 3. For i = 40, j = 30
                    // shares the box: 30 / 27 = 1 = 40 / 27 and 30 % 9 / 3 = 1 = 40 % 9 / 3.
                    boolean related = j / 9 == i / 9 || j % 9 == i % 9 || (j / 27 == i / 27 && j % 9 / 3 == i % 9 / 3);
                    fits = !(related && grid[j] == v);
                }
                if (fits) {
                    grid[i] = v;
                    if (solve(grid)) {
                        return true;
                    }
                }
            }
            // Reached only when no value fits; clearing the cell lets the caller one level up try
            // its next value.
            grid[i] = 0;
            return false;
        }
        // No empty cell is left, so the grid is complete.
        return true;
    }

    @Test
    public void finishedDailyPuzzleIsCompletedAndCounted() {
        // Three days up to today; on the 1st or 2nd of a month, the last three of the month before.
        Calendar day = Calendar.getInstance();
        boolean lastMonth = day.get(Calendar.DAY_OF_MONTH) < 3;
        if (lastMonth) {
            // Day 0 rolls the calendar back to the last day of the month before: if that month has
            // 30 days, day becomes its 30th, and the line below moves it to the 28th.
            day.set(Calendar.DAY_OF_MONTH, 0);
            // A start one month back gives the calendar a previous page for im_pre to reach.
            GameStatsStore.prefsEditor.putLong("START_GAME_KEY", monthsAgo(1).getTimeInMillis()).apply();
        }
        day.add(Calendar.DAY_OF_MONTH, -2);
        // first is the earliest of the three days, and days is its month's length, which the title
        // uses as the count's denominator.
        int first = day.get(Calendar.DAY_OF_MONTH);
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        // the second is already done, so the game hands back the third as the next day to play
        day.add(Calendar.DAY_OF_MONTH, 1);
        // This mark goes into the default preferences under ChallengeKeys.keyFor, not into
        // GameStatsStore; the title still counts 0 after it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(ChallengeKeys.keyFor(day.getTime()), true).apply();

        DailyChallengesActivity daily = openCalendar();
        if (lastMonth) {
            // The calendar opens on the current month, so the page before must be shown to reach
            // first.
            daily.findViewById(R.id.im_pre).performClick();
        }
        dayCell(daily, first).performClick();
        // An unplayed day offers Play, and the month counts no completed day yet.
        assertEquals(daily.getString(R.string.play), text(daily, R.id.btn_bottom));
        assertEquals("0/" + days, text(daily, R.id.tv_title));

        daily.findViewById(R.id.btn_bottom).performClick();
        // The calendar starts the game for request code 104; the same Intent is used below to hand
        // the result back.
        ShadowActivity.IntentForResult play = shadowOf(daily).getNextStartedActivityForResult();
        assertEquals(104, play.requestCode);
        // Built from that Intent, the game must come up in daily mode.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, play.intent).setup().get();
        idle();
        assertTrue(game.dailyMode);

        // Copies the starting grid row by row from the field's cells, with 0 for every empty cell.
        int[] grid = new int[81];
        for (int i = 0; i < 81; i++) {
            grid[i] = game.fieldLayout.cells[i / 9][i % 9].getCell().value;
        }
        int[] solved = grid.clone();
        assertTrue(solve(solved));
        // Each empty cell is selected with a touch down at (1, 1) and filled by the keyboard
        // button at index value - 1.
        for (int i = 0; i < 81; i++) {
            if (grid[i] == 0) {
                game.fieldLayout.cells[i / 9][i % 9].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                game.keyboardLayout.buttons[solved[i] - 1].performClick();
            }
        }
        // The last value ends the game and shows the win dialog, whose im_home button finishes the
        // activity with a result.
        assertTrue(game.gameEnded);
        ShadowDialog.getLatestDialog().findViewById(R.id.im_home).performClick();
        assertTrue(game.isFinishing());
        // Delivers the game's result code and Intent to the calendar, as Android would when the
        // game closes.
        shadowOf(daily).receiveResult(play.intent, shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
        idle();

        // The selection moves on to the third day, which still offers Play, and the month now
        // counts one completed day.
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(CalendarUtil.formatDate(day.getTime()), CalendarUtil.formatDate(daily.selectedDate));
        assertEquals(daily.getString(R.string.play), text(daily, R.id.btn_bottom));
        assertEquals("1/" + days, text(daily, R.id.tv_title));
        // Back on first, the day now shows as completed.
        dayCell(daily, first).performClick();
        assertEquals(daily.getString(R.string.completed), text(daily, R.id.btn_bottom));
    }

    @Test
    public void completedDaysOfAMonthAreStoredForGood() throws Exception {
        // The month's first day is already recorded in GameStatsStore under its completedDaysKey,
        // written in dd-MMM-yyyy form.
        Calendar day = monthsAgo(1);
        Set<String> done = new HashSet<>();
        done.add(new SimpleDateFormat("dd-MMM-yyyy").format(day.getTime()));
        // a best time that this game doesn't beat, so that no later write carries the day along
        GameStatsStore.prefsEditor.putStringSet(CalendarUtil.completedDaysKey(day.getTime()), done)
                .putInt("BesTime-1", 1).putLong("START_GAME_KEY", monthsAgo(1).getTimeInMillis()).apply();
        // The game plays the second day of that month as a daily, from the isDailySudoku and
        // dateForDaily extras.
        day.add(Calendar.DAY_OF_MONTH, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("isDailySudoku", true).putExtra("dateForDaily", day.getTime());
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        game.gameController.setTime(100);
        // onGameCompleted is called directly, with the time set to 100; the board itself is never
        // filled.
        game.onGameCompleted();

        // the preferences are read again from their file, as after a restart of the app
        QueuedWork.waitToFinish();
        // Clearing ContextImpl's static SharedPreferences cache by reflection makes the next
        // getSharedPreferences load from the file.
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        cache.set(null, null);
        freshStores();
        DailyChallengesActivity daily = openCalendar();
        daily.findViewById(R.id.im_pre).performClick();
        // The title must count both the stored first day and the newly finished second day.
        dayCell(daily, 2).performClick();
        assertEquals("2/" + day.getActualMaximum(Calendar.DAY_OF_MONTH), text(daily, R.id.tv_title));
    }

    @Test
    public void fullMonthLightsItsCupHereAndInTheCupRoom() {
        // A start two months back gives the calendar three pages and puts a not-completed month
        // before the full one.
        GameStatsStore.prefsEditor.putLong("START_GAME_KEY", monthsAgo(2).getTimeInMillis()).apply();
        Calendar month = monthsAgo(1);
        Calendar before = monthsAgo(2);
        Set<String> done = new HashSet<>();
        Calendar day = monthsAgo(1);
        // d only counts the month's days, while day is the date being advanced; each day adds one
        // dd-MMM-yyyy entry.
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            done.add(new SimpleDateFormat("dd-MMM-yyyy").format(day.getTime()));
        }
        GameStatsStore.prefsEditor.putStringSet(CalendarUtil.completedDaysKey(month.getTime()), done).apply();

        DailyChallengesActivity daily = openCalendar();
        daily.findViewById(R.id.im_pre).performClick();
        dayCell(daily, 1).performClick();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(days + "/" + days, text(daily, R.id.tv_title));
        // cup compares resource ids, so the image must come from cup_enable with the month
        // numbered from 1.
        assertEquals(cup("enable", month), shadowOf(daily.cupImage.getDrawable()).getCreatedFromResId());

        // im_right opens the cup room.
        daily.findViewById(R.id.im_right).performClick();
        Intent cups = shadowOf(daily).getNextStartedActivity();
        assertEquals(CupRoomActivity.class.getName(), cups.getComponent().getClassName());
        CupRoomActivity room = Robolectric.buildActivity(CupRoomActivity.class, cups).setup().get();
        // Icons are looked up by CalendarUtil.getMonth; the month before, which has no completed
        // days, must keep its disable cup.
        ImageView cup = room.monthIcons.get(CalendarUtil.getMonth(month.getTime()));
        ImageView cupBefore = room.monthIcons.get(CalendarUtil.getMonth(before.getTime()));
        assertEquals(cup("enable", month), shadowOf(cup.getDrawable()).getCreatedFromResId());
        assertEquals(cup("disable", before), shadowOf(cupBefore.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leapFebruaryDoneLightsItsCup() {
        Calendar day = Calendar.getInstance();
        // set keeps the current time of day; 2024 is a leap year, so this February has 29 days.
        day.set(2024, Calendar.FEBRUARY, 1);
        // No apply follows this put; it is written by the apply after putStringSet on the same
        // editor.
        GameStatsStore.prefsEditor.putLong("START_GAME_KEY", day.getTimeInMillis());
        Set<String> done = new HashSet<>();
        for (int d = 1; d <= 29; d++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            done.add(new SimpleDateFormat("dd-MMM-yyyy").format(day.getTime()));
        }
        // After 29 adds, day is the 1st of March; going back one month returns it to February for
        // the key.
        day.add(Calendar.MONTH, -1);
        GameStatsStore.prefsEditor.putStringSet(CalendarUtil.completedDaysKey(day.getTime()), done).apply();
        CupRoomActivity room = Robolectric.buildActivity(CupRoomActivity.class).setup().get();
        // Index 1 is February, since monthIcons is indexed by the 0-based Calendar month.
        assertEquals(cup("enable", day), shadowOf(room.monthIcons.get(1).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void middleYearMonthAfterTheCurrentOneLightsItsCup() {
        Calendar day = Calendar.getInstance();
        // The month after this one (December has none after it), in the year before this one.
        int month = Math.min(day.get(Calendar.MONTH) + 1, Calendar.DECEMBER);
        // The calendar starts in January two years back, so all of last year lies inside it.
        int year = day.get(Calendar.YEAR) - 1;
        day.set(year - 1, Calendar.JANUARY, 1);
        GameStatsStore.prefsEditor.putLong("START_GAME_KEY", day.getTimeInMillis());
        day.set(year, month, 1);
        Set<String> done = new HashSet<>();
        // This set holds the plain day numbers, from "1" to the month's last day, rather than
        // dd-MMM-yyyy dates, and the cup must still light.
        for (int d = 1; d <= day.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            done.add(String.valueOf(d));
        }
        GameStatsStore.prefsEditor.putStringSet(CalendarUtil.completedDaysKey(day.getTime()), done).apply();
        CupRoomActivity room = Robolectric.buildActivity(CupRoomActivity.class).setup().get();
        // month is the 0-based Calendar month and is used directly as the index.
        assertEquals(cup("enable", day), shadowOf(room.monthIcons.get(month).getDrawable()).getCreatedFromResId());
    }

    /**
     * Finds the drawable by name, numbering months from 1: a Calendar month of 2 gives
     * cup_<state>_3. getIdentifier returns 0 for an unknown name, which matches no real drawable.
     */
    private static int cup(String state, Calendar month) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(
                "cup_" + state + "_" + (month.get(Calendar.MONTH) + 1), "drawable", "com.fenverix.sudoku");
    }

    @Test
    public void arrowsHideAtEitherEnd() {
        GameStatsStore.prefsEditor.putLong("START_GAME_KEY", monthsAgo(2).getTimeInMillis()).apply();
        DailyChallengesActivity daily = openCalendar();
        View pre = daily.findViewById(R.id.im_pre);
        View next = daily.findViewById(R.id.im_next);
        // With three pages, 0 to 2, the calendar opens on the last one, the current month, where
        // next is gone.
        assertEquals(2, daily.calendarView.getcurrentPage());
        assertEquals(View.VISIBLE, pre.getVisibility());
        assertEquals(View.GONE, next.getVisibility());
        pre.performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        pre.performClick();
        // Two steps back reach the first page, where pre is gone and next is visible.
        assertEquals(0, daily.calendarView.getcurrentPage());
        assertEquals(View.GONE, pre.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }
}
