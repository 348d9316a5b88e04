/*
 * Plays one stored Beginner level through GameActivity's touch and key input under Robolectric.
 * The @Before method writes a solved grid with five blanks as "1level0", and open starts the
 * activity with the level screen's extras. Small helpers reach into the field, keyboard and
 * special-button layouts, so each test can select cells, press digits or tools, and read cell
 * state, highlights, labels and the controller's counters. MobileAds.fill decides whether ads
 * load, and the daily test builds its own intents by date instead.
 */
package com.fenverix.sudoku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenverix.sudoku.activity.GameActivity;
import com.fenverix.sudoku.game.GameCell;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import unnamed.CellType;
import unnamed.GameStatsStore;
import unnamed.HighlightType;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    /** The empty cells of the test level; every other cell holds its solution value as a given. */
    private static final int[][] BLANKS = {{0, 0}, {2, 5}, {3, 3}, {4, 4}, {8, 8}};

    /** A valid solved grid. */
    private static int sol(int row, int col) {
        // Rows start 3 apart and bands shift by one more, so no row, column or box repeats. For
        // example, sol(0,1) = 2, sol(4,4) = (12+1+4)%9+1 = 9 and sol(8,8) = (24+2+8)%9+1 = 8.
        return (row * 3 + row / 3 + col) % 9 + 1;
    }

    @Before
    public void level() {
        // Resetting the static store makes the board below go into this test application's
        // preferences.
        GameStatsStore.instance = null;
        GameStatsStore.prefs = null;
        GameStatsStore.prefsEditor = null;
        int[] values = new int[81];
        for (int i = 0; i < 81; i++) {
            values[i] = sol(i / 9, i % 9);
        }
        for (int[] blank : BLANKS) {
            values[blank[0] * 9 + blank[1]] = 0;
        }
        // Beginner (difficulty 1), level 0: getLevelPuzzle reads the stored board instead of a new one.
        GameStatsStore.getInstance(RuntimeEnvironment.getApplication()).prefsEditor
                .putString("1level0", Arrays.toString(values)).apply();
    }

    @After
    public void noFill() {
        // fill is static, so it is reset to keep ads off in later tests.
        MobileAds.fill = false;
    }

    /** Opens the game with the extras LevelActivity.startGame puts in. */
    private static ActivityController<GameActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("gameType", "Default_9x9").putExtra("gameDifficulty", "Easy")
                .putExtra("difficulty", 1).putExtra("levelArg", 0);
        // setup runs create, start and resume, and idling afterwards runs the UI work posted at
        // startup.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GameCell cell(GameActivity game, int row, int col) {
        return game.fieldLayout.cells[row][col].getCell();
    }

    private static void touch(GameActivity game, int row, int col) {
        game.fieldLayout.cells[row][col].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private static void key(GameActivity game, int value) {
        game.keyboardLayout.buttons[value - 1].performClick();
    }

    private static ImageButton special(GameActivity game, CellType type) {
        // Buttons are laid out in CellType.valuesList() order, so the index of a type finds its
        // button.
        return game.specialButtonLayout.buttons[CellType.valuesList().indexOf(type)];
    }

    private static String text(GameActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static HighlightType highlight(GameActivity game, int row, int col) {
        return game.fieldLayout.cells[row][col].highlightType;
    }

    private static int icon(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void levelIsSolvedByTouchesAndKeysAfterOneMistake() {
        GameActivity game = open().get();
        assertEquals(81, game.fieldLayout.getChildCount());
        assertEquals("Beginner", text(game, R.id.tv_title));
        assertEquals("lv.1", text(game, R.id.tv_level));
        assertEquals("Mistakes 0/3", text(game, R.id.tv_mistake));
        assertTrue(cell(game, 0, 1).fixed);
        assertEquals(2, cell(game, 0, 1).value);
        assertEquals(0, cell(game, 0, 0).value);

        // a given takes no input
        touch(game, 0, 1);
        key(game, 5);
        assertEquals(2, cell(game, 0, 1).value);

        int[] completions = {0};
        // Counts completion callbacks, to prove the win fires exactly once.
        game.gameController.gameListeners.add(() -> completions[0]++);
        for (int i = 0; i < BLANKS.length - 1; i++) {
            touch(game, BLANKS[i][0], BLANKS[i][1]);
            key(game, sol(BLANKS[i][0], BLANKS[i][1]));
        }
        // the last cell gets the value its right neighbour holds: the board is full but breaks the rules
        touch(game, 8, 8);
        // sol(8,0) = 9 where 8 belongs, which fills the board while repeating the 9 already in row
        // 8.
        key(game, sol(8, 0));
        assertTrue(cell(game, 8, 8).wrong);
        assertEquals("Mistakes 1/3", text(game, R.id.tv_mistake));
        assertFalse(game.gameEnded);
        assertEquals(0, completions[0]);

        // The cell is still selected, so the right 8 replaces the wrong 9 and completes the level.
        key(game, sol(8, 8));
        assertFalse(cell(game, 8, 8).wrong);
        assertTrue(game.gameEnded);
        assertEquals(1, completions[0]);
        assertEquals(1, game.gameController.mistakes);
        // a solved board takes no more input and is not completed twice
        key(game, 1);
        assertEquals(sol(8, 8), cell(game, 8, 8).value);
        assertEquals(1, completions[0]);
    }

    @Test
    public void selectionHighlightsAreaAndSameValuesAsTheSettingsSay() {
        GameActivity game = open().get();
        touch(game, 0, 1);
        // A selected given is Locked, and its row (0,5), column (4,1) and box (2,2) are Related.
        assertEquals(HighlightType.Locked, highlight(game, 0, 1));
        assertEquals(HighlightType.Related, highlight(game, 0, 5));
        assertEquals(HighlightType.Related, highlight(game, 4, 1));
        assertEquals(HighlightType.Related, highlight(game, 2, 2));
        // sol(1,7) = 2 equals the selected value; (5,5) holds 4 and shares no row, column or box
        // with (0,1).
        assertEquals(HighlightType.SameValue, highlight(game, 1, 7));
        assertEquals(HighlightType.Default, highlight(game, 5, 5));

        touch(game, 4, 4);
        assertEquals(HighlightType.Selected, highlight(game, 4, 4));
        // The empty cell has no value to match, so (1,7) returns to Default.
        assertEquals(HighlightType.Default, highlight(game, 1, 7));
        // sol(4,0) = 5 is wrong where 9 belongs, so the cell shows Error.
        key(game, sol(4, 0));
        assertEquals(HighlightType.Error, highlight(game, 4, 4));

        // The settings are read again on the next selection, so turning them off takes effect
        // without reopening.
        GameStatsStore.prefsEditor.putBoolean("swHighlightArea", false)
                .putBoolean("swHighlightIdenticalNumber", false).apply();
        touch(game, 0, 1);
        assertEquals(HighlightType.Locked, highlight(game, 0, 1));
        assertEquals(HighlightType.Default, highlight(game, 0, 5));
        assertEquals(HighlightType.Default, highlight(game, 1, 7));
    }

    @Test
    public void notesEraseUndoRedoAndAutoRemovedNotes() {
        GameActivity game = open().get();
        GameCell center = cell(game, 4, 4);
        GameCell boxmate = cell(game, 3, 3);
        special(game, CellType.NoteToggle).performClick();
        touch(game, 4, 4);
        // In note mode a digit toggles notes[value - 1]; pressing 7 twice leaves it off.
        key(game, 3);
        key(game, 7);
        key(game, 7);
        assertEquals(0, center.value);
        assertTrue(center.notes[2]);
        assertFalse(center.notes[6]);

        special(game, CellType.Delete).performClick();
        assertFalse(center.notes[2]);
        // Delete, Undo and Redo act on notes as single steps.
        special(game, CellType.Undo).performClick();
        assertTrue(center.notes[2]);
        special(game, CellType.Redo).performClick();
        assertFalse(center.notes[2]);

        touch(game, 3, 3);
        // Note mode is still on, so 9 becomes a note in (3,3), a box-mate of the centre whose
        // solution is 5.
        key(game, 9);
        special(game, CellType.NoteToggle).performClick();
        touch(game, 4, 4);
        // With note mode off, 9 is entered as the value, and the same digit's note is removed from
        // the centre's box.
        key(game, 9);
        assertEquals(9, center.value);
        assertFalse(boxmate.notes[8]);
        special(game, CellType.Delete).performClick();
        assertEquals(0, center.value);
        special(game, CellType.Undo).performClick();
        assertEquals(9, center.value);
        // A single undo reverses both the entry and the note it removed.
        special(game, CellType.Undo).performClick();
        assertEquals(0, center.value);
        assertTrue(boxmate.notes[8]);

        GameStatsStore.prefsEditor.putBoolean("swAutoRemoveNote", false).apply();
        // The centre is still selected; with auto-remove off the box-mate keeps its note.
        key(game, 9);
        assertEquals(9, center.value);
        assertTrue(boxmate.notes[8]);
    }

    @Test
    public void hintsStepTheIconThenGoThroughTheRewardedAd() {
        GameActivity game = open().get();
        ImageButton hint = special(game, CellType.Hint);
        // The icon counts the free hints left, ending at the ad icon after three.
        assertEquals(R.drawable.ic_hint_3, icon(hint));
        int[] icons = {R.drawable.ic_hint_2, R.drawable.ic_hint_1, R.drawable.ic_hint_ad};
        for (int i = 0; i < 3; i++) {
            touch(game, BLANKS[i][0], BLANKS[i][1]);
            hint.performClick();
            assertEquals(sol(BLANKS[i][0], BLANKS[i][1]), cell(game, BLANKS[i][0], BLANKS[i][1]).value);
            assertEquals(icons[i], icon(hint));
        }

        touch(game, 4, 4);
        hint.performClick();
        idle();
        // Without an ad fill, the fourth hint does nothing.
        assertEquals(0, cell(game, 4, 4).value);

        MobileAds.fill = true;
        hint.performClick();
        idle();
        // rewardType 1 is the hint reward; it fills 9 without counting toward hintsUsed, and play
        // resumes.
        assertEquals(1, game.gameController.rewardType);
        assertEquals(9, cell(game, 4, 4).value);
        assertEquals(3, game.gameController.hintsUsed);
        assertEquals(R.drawable.ic_hint_ad, icon(hint));
        assertFalse(game.gameController.paused);
    }

    @Test
    public void thirdMistakeGoesThroughTheAdThatTakesOneBack() {
        GameActivity game = open().get();
        MobileAds.fill = true;
        touch(game, 4, 4);
        // sol(4,0..3) are 5, 6, 7 and 8, all wrong where 9 belongs.
        key(game, sol(4, 0));
        key(game, sol(4, 1));
        assertEquals("Mistakes 2/3", text(game, R.id.tv_mistake));
        key(game, sol(4, 2));
        // The third mistake pauses the game while the rewarded ad plays.
        assertTrue(game.gameController.paused);
        idle();
        // rewardType 0 takes a mistake back, from 3 to 2.
        assertEquals(0, game.gameController.rewardType);
        assertEquals(2, game.gameController.mistakes);
        assertEquals("Mistakes 2/3", text(game, R.id.tv_mistake));
        assertFalse(game.gameController.paused);
        MobileAds.fill = false;
        // With no fill, this next third mistake restarts the level instead, clearing the count.
        key(game, sol(4, 3));
        idle();
        assertEquals("Mistakes 0/3", text(game, R.id.tv_mistake));
        assertFalse(game.gameController.paused);
    }

    @Test
    public void thirdMistakeWithoutAnAdRestartsTheLevel() {
        GameActivity game = open().get();
        touch(game, 0, 0);
        key(game, sol(0, 0));
        touch(game, 4, 4);
        for (int col = 0; col < 3; col++) {
            key(game, sol(4, col));
        }
        idle();
        // The correct entry in (0,0) is gone too: the level reloads from the stored board.
        assertEquals(0, cell(game, 0, 0).value);
        assertEquals(0, game.gameController.mistakes);
        assertEquals("Mistakes 0/3", text(game, R.id.tv_mistake));
        assertFalse(game.gameController.paused);
    }

    @Test
    public void timerTicksEachSecondStopsWhilePausedAndFollowsSwTimer() throws InterruptedException {
        ActivityController<GameActivity> controller = open();
        GameActivity game = controller.get();
        assertEquals("00:00", text(game, R.id.timerView));
        // Real time passes, and idling runs what the timer queued; the label shows time as mm:ss.
        Thread.sleep(2000);
        idle();
        int time = game.gameController.time;
        assertTrue(time >= 1);
        assertEquals(String.format("%02d:%02d", time / 60, time % 60), text(game, R.id.timerView));

        // Pausing the activity stops the count.
        controller.pause();
        time = game.gameController.time;
        Thread.sleep(1300);
        idle();
        assertEquals(time, game.gameController.time);

        // swTimer off hides the label on resume, after the short idle, yet the count goes on.
        GameStatsStore.prefsEditor.putBoolean("swTimer", false).apply();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(View.GONE, game.findViewById(R.id.timerView).getVisibility());
        Thread.sleep(2000);
        idle();
        assertTrue(game.gameController.time > time);

        // the pause button stops the clock as well
        game.findViewById(R.id.im_right).performClick();
        time = game.gameController.time;
        Thread.sleep(1300);
        idle();
        assertEquals(time, game.gameController.time);
    }

    @Test
    public void dailyPuzzleIsTheSameForOneDateAndResumesFromItsSave() {
        Date day = new Date(1710500000000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("isDailySudoku", true).putExtra("dateForDaily", day);
        ActivityController<GameActivity> first = Robolectric.buildActivity(GameActivity.class, intent).setup();
        GameActivity game = first.get();
        int[] board = game.gameController.gameBoard.getValues();
        int empty = 0;
        // Finds the first empty cell, which relies on the board having one.
        while (board[empty] != 0) {
            empty++;
        }
        touch(game, empty / 9, empty % 9);
        special(game, CellType.Hint).performClick();
        int hinted = game.gameController.gameBoard.getValues()[empty];
        assertTrue(hinted != 0);
        // Pausing saves the daily game, which the second activity resumes from.
        first.pause();

        GameActivity again = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        assertEquals(hinted, cell(again, empty / 9, empty % 9).value);
        // The hinted value comes back as a player entry, not a given, and the hint count is
        // restored.
        assertFalse(cell(again, empty / 9, empty % 9).fixed);
        assertEquals(1, again.gameController.hintsUsed);

        // The same date yields the same givens as the board read before the hint, and the next
        // day's date, one day later in milliseconds, yields different ones.
        assertArrayEquals(board, fixedOf(again));
        Intent nextDay = new Intent(intent).putExtra("dateForDaily", new Date(day.getTime() + 86400000L));
        assertFalse(Arrays.equals(board, fixedOf(Robolectric.buildActivity(GameActivity.class, nextDay).setup().get())));
    }

    private static int[] fixedOf(GameActivity game) {
        int[] values = new int[81];
        for (int i = 0; i < 81; i++) {
            GameCell cell = cell(game, i / 9, i % 9);
            // Only givens are kept; player entries count as empty.
            values[i] = cell.fixed ? cell.value : 0;
        }
        return values;
    }
}
