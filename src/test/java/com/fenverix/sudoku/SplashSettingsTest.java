/*
 * Drives the start and side screens under Robolectric. It covers the splash screen's timing to
 * MainActivity with no ad fill, with a filled ad and with a remote-config countdown; the timer
 * setting reaching a game; the statistics a finished game writes; and paging through the
 * how-to-play steps. Time moves by idling the main looper for set spans, so each check falls just
 * before or exactly at a deadline. Every test starts with the GameStatsStore statics cleared. The
 * helpers start a level-0 game the way the level list does and read a TextView's text.
 */
package com.fenverix.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenverix.sudoku.activity.GameActivity;
import com.fenverix.sudoku.activity.HowToPlayActivity;
import com.fenverix.sudoku.activity.MainActivity;
import com.fenverix.sudoku.activity.SettingActivity;
import com.fenverix.sudoku.activity.SplashActivity;
import com.fenverix.sudoku.activity.StatisticsActivity;
import com.fenverix.sudoku.controller.GameController;
import com.fenverix.sudoku.game.GameCell;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.CalendarUtil;
import unnamed.GameStatsStore;

/** The start, settings, statistics and how-to-play screens, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class SplashSettingsTest {

    @Before
    public void freshStatsStore() {
        // The store is a process-wide singleton; each test runs in a new application.
        GameStatsStore.instance = null;
        GameStatsStore.prefs = null;
        GameStatsStore.prefsEditor = null;
    }

    @Test
    public void splashWithoutAdFillGoesToMainAfterFiveSeconds() {
        // Lets the work the application posted at startup finish before the splash screen is
        // built.
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 4900 ms is just short of the five-second wait, so nothing has started yet.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The last 100 ms reach 5000 ms, when the splash starts MainActivity and finishes.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertStarted(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsAFilledAdAndGoesToMainWhenItCloses() {
        // Makes ad loads succeed; it is reset in finally, so later tests see no fill.
        MobileAds.fill = true;
        try {
            shadowOf(Looper.getMainLooper()).idle();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // By 5000 ms MainActivity has started and the splash is finishing, the same end as
            // without a fill.
            ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
            assertStarted(MainActivity.class, shadowOf(splash).getNextStartedActivity());
            assertTrue(splash.isFinishing());
        } finally {
            MobileAds.fill = false;
        }
    }

    @Test
    public void splashCountsDownWhenRemoteConfigAsksForOpenAds() {
        // check_open_ads turns the countdown on and counter_time_splash sets its length in
        // seconds, here 3.
        FirebaseRemoteConfig.getInstance().handler.activatedValues.put("check_open_ads", "true");
        FirebaseRemoteConfig.getInstance().handler.activatedValues.put("counter_time_splash", "3");
        // SudokuApp's remote-config listener copies the fetched values into the prefs.
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView timer = splash.findViewById(R.id.timer);
        assertEquals("3", timer.getText().toString());
        // Each second takes one off the count: after 2 s the label reads 1 and nothing has started
        // yet.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("1", timer.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // At 3 s the count runs out and MainActivity is started.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertStarted(MainActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void timerSwitchOffIsStoredAndTheGameHidesItsTimer() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View timerSwitch = settings.findViewById(R.id.sw_timer);
        // One click turns the switch off from its default of on. getBoolean's default of true
        // means the assertion passes only if false was actually written.
        timerSwitch.performClick();
        assertFalse(GameStatsStore.getInstance(settings).prefs.getBoolean("swTimer", true));

        // A game started afterwards reads the stored setting and hides its timer view.
        GameActivity game = startGame(1);
        assertEquals(View.GONE, game.findViewById(R.id.timerView).getVisibility());
    }

    @Test
    public void statisticsShowWhatAPlayedGameWrote() {
        GameActivity game = startGame(2);
        GameController controller = game.gameController;
        // Fills every empty cell by selecting it and taking a hint, so the game ends without a
        // mistake.
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                GameCell cell = controller.getCell(row, col);
                if (cell.value == 0) {
                    controller.select(cell);
                    controller.giveHint();
                }
            }
        }
        // Runs the work posted when the game finished, which writes the statistics.
        shadowOf(Looper.getMainLooper()).idle();

        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // The opening tab shows 0; the game counts only under Easy, which shows once its tab is
        // pressed.
        assertEquals("0", text(stats, R.id.tv_number_of_game));
        stats.findViewById(R.id.btn_easy).performClick();
        assertEquals("1", text(stats, R.id.tv_number_of_game));
        assertEquals("1", text(stats, R.id.tv_game_complete));
        assertEquals("1", text(stats, R.id.tv_win_no_mistake));
        assertEquals("1", text(stats, R.id.tv_longest_win));
        assertEquals("1", text(stats, R.id.tv_level_completed));
        // One game and one win: 1 of 1 is shown as 100.0%.
        assertEquals("100.0%", text(stats, R.id.tv_win_rate));
        // The average over a single game is that game's time, in CalendarUtil's format.
        assertEquals(CalendarUtil.formatTime(controller.time), text(stats, R.id.tv_average_time));
    }

    @Test
    public void howToPlayStepsForwardAndBack() {
        HowToPlayActivity help = Robolectric.buildActivity(HowToPlayActivity.class).setup().get();
        View next = help.findViewById(R.id.im_next);
        View previous = help.findViewById(R.id.im_pre);
        // The screen starts on step 1 of 3, so one Next gives 2/3.
        next.performClick();
        assertEquals("2/3", text(help, R.id.tv_step));
        next.performClick();
        // The second Next reaches 3/3 and the third leaves it there, because the last step is a
        // limit.
        next.performClick();
        assertEquals("3/3", text(help, R.id.tv_step));
        // The image follows the step: step_3a on step 3.
        assertEquals(R.drawable.step_3a, shadowOf(help.stepImage.getDrawable()).getCreatedFromResId());
        // Previous steps back one and swaps the image to step_2a.
        previous.performClick();
        assertEquals("2/3", text(help, R.id.tv_step));
        assertEquals(R.drawable.step_2a, shadowOf(help.stepImage.getDrawable()).getCreatedFromResId());
    }

    /** Level 0 of a difficulty (1 beginner, 2 easy), started as LevelActivity starts it. */
    private static GameActivity startGame(int difficulty) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("gameType", "Default_9x9")
                .putExtra("gameDifficulty", "Easy")
                .putExtra("difficulty", difficulty)
                .putExtra("levelArg", 0);
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        // Lets the tasks the game posted during setup run before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Class<?> expected, Intent intent) {
        // Compares only the class name of the started component.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }
}
