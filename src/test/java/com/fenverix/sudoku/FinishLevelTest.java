/*
 * Drives GameActivity through the end of a level under Robolectric. setUp resets the
 * GameStatsStore singleton and writes fixed boards under per-difficulty level keys. start opens
 * the activity on one of them, play selects a cell and presses a digit, and win fills the last
 * holes of level 0 so the win dialog appears. Each test then clicks a dialog button or control and
 * checks the board, the labels, the stored statistics or the activity result, idling the main
 * looper after each action so posted UI work has run first.
 */
package com.fenverix.sudoku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenverix.sudoku.activity.GameActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.GameStatsStore;

/** Finishing a level: the win dialog's next, replay and home, the statistics, pause, confirm and rewards. */
@RunWith(RobolectricTestRunner.class)
public class FinishLevelTest {

    /** A solved grid; shift relabels its digits, which keeps it solved. */
    static int[] grid(int shift, int... holes) {
        int[] v = new int[81];
        // With row r = i/9, column c = i%9 and band i/27 = r/3, each value is (3r + r/3 + c +
        // shift) mod 9 + 1, so rows, columns and boxes never repeat a digit, and adding shift only
        // relabels the digits. For example, shift 0 gives 1 at index 0 and (24+2+8)%9+1 = 8 at
        // index 80, and shift 4 gives (3+0+1+4)%9+1 = 9 at index 10.
        for (int i = 0; i < 81; i++) v[i] = ((i / 9) * 3 + i / 27 + i % 9 + shift) % 9 + 1;
        for (int h : holes) v[h] = 0;
        return v;
    }

    /**
     * Fetched through getInstance after setUp has cleared the static fields, so it writes to this
     * test application's preferences.
     */
    static SharedPreferences.Editor stats() {
        return GameStatsStore.getInstance(RuntimeEnvironment.getApplication()).prefsEditor;
    }

    static GameActivity start(int difficulty, int level) {
        // These are the extras the level screen sends; difficulty and levelArg pick the board
        // stored under "<difficulty>level<level>".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("gameType", "Default_9x9").putExtra("gameDifficulty", "Easy")
                .putExtra("difficulty", difficulty).putExtra("levelArg", level);
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return game;
    }

    static void play(GameActivity game, int index, int value) {
        // An ACTION_DOWN selects the cell, and the key press then writes into it; value 1..9 maps
        // to buttons[value - 1].
        game.fieldLayout.cells[index / 9][index % 9].dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        game.keyboardLayout.buttons[value - 1].performClick();
        ShadowLooper.idleMainLooper();
    }

    static int[] board(GameActivity game) {
        return game.gameController.gameBoard.getValues();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static int icon(ImageView view) {
        // Drawables are compared by the resource id they were created from, not by instance.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Before
    public void setUp() {
        // Clearing the static singleton makes stats() build a new store, so no statistics carry
        // over between tests.
        GameStatsStore.instance = null;
        GameStatsStore.prefs = null;
        GameStatsStore.prefsEditor = null;
        // Difficulty 1 level 0 has holes at 0 and 80, level 1 a hole at 10 and level 49 a hole at
        // 0; difficulty 2 level 0 has a hole at 5.
        stats().putString("1level0", Arrays.toString(grid(0, 0, 80)))
                .putString("1level1", Arrays.toString(grid(4, 10)))
                .putString("1level49", Arrays.toString(grid(0, 0)))
                .putString("2level0", Arrays.toString(grid(2, 5))).apply();
    }

    @After
    public void tearDown() {
        // fill is static, so a test that turns it on would otherwise leave ads loading in later
        // tests.
        MobileAds.fill = false;
    }

    /** Wins level 0 (time 100, no mistake), returns the win dialog. */
    static Dialog win(GameActivity game) {
        // The time is set before the last move, so the win records exactly 100 seconds.
        game.gameController.setTime(100);
        // Cells 0 and 80 are level 0's holes; entering 1 and 8 solves the board and opens the win
        // dialog.
        play(game, 0, grid(0)[0]);
        play(game, 80, grid(0)[80]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void winThenNextLoadsTheFollowingLevel() {
        GameActivity game = start(1, 0);
        Dialog dialog = win(game);
        // 100 seconds formats as 01 minutes and 40 seconds.
        assertEquals("01:40", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        // Level index 0 is displayed one-based, as LV1.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().endsWith(" / LV1"));
        click(dialog, R.id.im_next);
        // Next loads the board stored as 1level1 into the same activity.
        assertArrayEquals(grid(4, 10), board(game));
        assertEquals("lv.2", game.levelView.getText().toString());
        assertFalse(game.gameEnded);
    }

    @Test
    public void statisticsWrittenAndRecordOnlyWhenFaster() {
        GameActivity game = start(1, 0);
        click(win(game), R.id.im_next);
        SharedPreferences prefs = GameStatsStore.prefs;
        assertEquals(100, prefs.getInt("BesTime1", 0));
        assertEquals(1, prefs.getInt("LEVEL_WIN_KEY1", 0));
        assertEquals(1, prefs.getInt("WinWithoutMakingMistakes1", 0));
        // A won game leaves no saved game to continue.
        assertNull(prefs.getString("LAS_GAME_PLAY", null));

        game.gameController.setTime(150);
        // grid(4)[10] is 9, so 9 % 9 + 1 = 1 is a mistake; the correct 9 then goes into the same
        // cell.
        play(game, 10, grid(4)[10] % 9 + 1); // a mistake first
        play(game, 10, grid(4)[10]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The best time stays at the first win's 100 seconds because 150 is slower, so no
        // new-record label appears.
        assertEquals("01:40", ((TextView) dialog.findViewById(R.id.tv_best_time)).getText().toString());
        assertFalse(game.getString(R.string.new_record).equals(
                ((TextView) dialog.findViewById(R.id.tv_label)).getText().toString()));
        assertEquals(100, prefs.getInt("BesTime1", 0));
        assertEquals(2, prefs.getInt("GameCompleted1", 0));
        // This is the average of the two wins: (100 + 150) / 2 = 125.
        assertEquals(125, prefs.getInt("TheAverageTime1", 0));
        // It stays 1 because this win had a mistake.
        assertEquals(1, prefs.getInt("WinWithoutMakingMistakes1", 0));
        assertEquals(2, prefs.getInt("LEVEL_WIN_KEY1", 0));
        assertEquals("0level1;1level1", prefs.getString("LongestWinStreak1", null));
    }

    @Test
    public void nextAfterTheLastLevelOpensTheNextDifficulty() {
        GameActivity game = start(1, 49);
        play(game, 0, grid(0)[0]);
        click(ShadowDialog.getLatestDialog(), R.id.im_next);
        // Next after level 49 moves to difficulty 2 and loads its level 0.
        assertEquals(2, game.difficultyIndex);
        assertArrayEquals(grid(2, 5), board(game));
    }

    @Test
    public void replayRestartsTheSameBoardWithoutMistakes() {
        GameActivity game = start(1, 0);
        // 2 is wrong for cell 0, whose solution is 1; win later overwrites it.
        play(game, 0, grid(0)[0] % 9 + 1);
        assertEquals(1, game.gameController.mistakes);
        click(win(game), R.id.im_replay);
        // Replay reloads the stored board with both holes empty, not the board as it was won.
        assertArrayEquals(grid(0, 0, 80), board(game));
        assertEquals(0, game.gameController.mistakes);
        assertFalse(game.gameController.solved);
        assertTrue(game.mistakeView.getText().toString().endsWith(" 0/3"));
    }

    @Test
    public void replayedLevelIsWonAgainAsItself() {
        GameActivity game = start(1, 0);
        click(win(game), R.id.im_replay);
        assertEquals("lv.1", game.levelView.getText().toString());
        assertFalse(game.gameEnded);
        Dialog dialog = win(game);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().endsWith(" / LV1"));
        SharedPreferences prefs = GameStatsStore.prefs;
        // Winning the same level twice leaves the unlock counter at 1, while games completed and
        // games played both count 2.
        assertEquals(1, prefs.getInt("LEVEL_WIN_KEY1", 0));
        assertEquals(2, prefs.getInt("GameCompleted1", 0));
        assertEquals(2, prefs.getInt("NumberOfGamesPlayed1", 0));
    }

    @Test
    public void homeReturnsTheNextLevelAndDifficulty() {
        GameActivity game = start(1, 0);
        click(win(game), R.id.im_home);
        assertTrue(game.isFinishing());
        // The extras name the level after the won one (1) at the same difficulty (1).
        assertEquals(101, shadowOf(game).getResultCode());
        Intent result = shadowOf(game).getResultIntent();
        assertEquals(1, result.getIntExtra("LEVEL_ARG", -1));
        assertEquals(1, result.getIntExtra("DIFFICULTY_ARG", -1));
    }

    @Test
    public void interstitialShowsOnceAfterTheWin() {
        // fill must be set before start so the interstitial loads during setup.
        MobileAds.fill = true;
        GameActivity game = start(1, 0);
        assertTrue(game.interstitialAd != null);
        win(game);
        // This extra idle runs any ad work the win queued; after it the activity holds no
        // interstitial, so the ad cannot show twice.
        ShadowLooper.idleMainLooper();
        assertNull(game.interstitialAd);
    }

    @Test
    public void pauseStopsTheTimerUntilResumed() throws Exception {
        GameActivity game = start(1, 0);
        game.backView.performClick();
        assertTrue(game.gameController.paused);
        assertEquals(R.drawable.ic_play, icon(game.rightView));
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        int time = game.gameController.time;
        // Real time passes rather than the looper clock, and idling then runs whatever the timer
        // queued; while paused the count must not move.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(time, game.gameController.time);
        click(pause, R.id.btn_resume);
        assertFalse(pause.isShowing());
        assertFalse(game.gameController.paused);
        assertEquals(R.drawable.pause, icon(game.rightView));
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertTrue(game.gameController.time > time);

        // System back pauses the game just as the back control does.
        game.onBackPressed();
        assertTrue(game.gameController.paused);
    }

    @Test
    public void levelChangeAskedBeforeItApplies() {
        GameActivity game = start(1, 0);
        // resultCode 5 asks for level index 5, but the change waits on a confirm dialog, and
        // cancel leaves levelNumber at 0.
        game.onActivityResult(0x67, 5, null);
        click(ShadowDialog.getLatestDialog(), R.id.btn_confirm_cancel);
        assertEquals(0, game.levelNumber);
        game.onActivityResult(0x67, 5, null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(game.getString(R.string.notification),
                ((TextView) confirm.findViewById(R.id.tv_confirm_title)).getText().toString());
        click(confirm, R.id.btn_confirm_ok);
        // Index 5 is displayed one-based, as lv.6.
        assertEquals("lv.6", game.levelView.getText().toString());
    }

    @Test
    public void rewardsTakeBackAMistakeAndPayAHint() {
        MobileAds.fill = true;
        GameActivity game = start(1, 0);
        int right = grid(0)[0];
        // With right = 1, the loop enters 2, 3 and 4, which are all wrong.
        for (int i = 1; i <= 3; i++) play(game, 0, (right + i - 1) % 9 + 1);
        // The third mistake runs the rewarded ad, which takes one back, so 3 becomes 2 and play
        // continues unpaused.
        assertEquals(2, game.gameController.mistakes);
        assertFalse(game.gameController.paused);
        assertTrue(game.mistakeView.getText().toString().endsWith(" 2/3"));

        // With the three free hints used up, the hint is paid by the rewarded ad, which fills
        // (8,8) with its solution 8 and counts one extra hint.
        game.gameController.hintsUsed = 3;
        game.fieldLayout.cells[8][8].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        game.specialButtonLayout.buttons[4].performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(grid(0)[80], game.gameController.getCell(8, 8).value);
        assertEquals(1, game.gameController.extraHints);
    }
}
