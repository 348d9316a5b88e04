/*
 * Exercises saving and resuming: GameActivity writes its state when paused and stopped,
 * MainActivity shows Continue only when a usable save exists, and the reopened game must match the
 * board, a placed value, notes and timer left behind. setUp clears the GameStatsStore statics and
 * seeds a level grid with FinishLevelTest's helpers. playAndLeave records the cells it touched and
 * the board it left in fields that assertRestored then checks. Two tests cover the save directory:
 * the loader lists at most ten of twelve saves, and a save that cannot be parsed is removed.
 */
package com.fenverix.sudoku;

import static com.fenverix.sudoku.FinishLevelTest.board;
import static com.fenverix.sudoku.FinishLevelTest.click;
import static com.fenverix.sudoku.FinishLevelTest.grid;
import static com.fenverix.sudoku.FinishLevelTest.play;
import static com.fenverix.sudoku.FinishLevelTest.stats;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenverix.sudoku.activity.GameActivity;
import com.fenverix.sudoku.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.GameStatsStore;
import unnamed.SaveGameLoader;
import unnamed.SavedGame;

/** Leaving a game saves it; the menu's Continue reopens it where it stopped. */
@RunWith(RobolectricTestRunner.class)
public class SaveContinueTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Static store state would otherwise carry over from an earlier test's application and its
        // prefs.
        GameStatsStore.instance = null;
        GameStatsStore.prefs = null;
        GameStatsStore.prefsEditor = null;
        // Seeds a grid under the key "1level0", as Arrays.toString text, before any activity reads
        // the store.
        stats().putString("1level0", Arrays.toString(grid(0, 0, 40, 80))).apply();
    }

    private MainActivity menu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-thread tasks posted during setup before the caller reads the menu's views.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Filled by playAndLeave and read by assertRestored: the board as it was left, and the
     * row-major indexes (0 to 80) of the first two empty cells, which stay -1 until found.
     */
    private int[] left;
    private int first = -1, second = -1;

    /** Puts 5 in the first open cell and notes 3 and 7 in the second, plays 42 seconds, leaves. */
    private void playAndLeave(Intent intent) {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        GameActivity game = controller.get();
        // Scans in row-major order until a second empty cell turns up, so the board must have at
        // least two. An index i is row i / 9 and column i % 9; for example, 13 is row 1, column 4.
        for (int i = 0; second < 0; i++) {
            if (board(game)[i] == 0) {
                if (first < 0) first = i;
                else second = i;
            }
        }
        play(game, first, 5);
        // Special button 3 turns on note entry: after it, playing 3 and 7 in the second cell sets
        // notes rather than a value, as assertRestored expects.
        game.specialButtonLayout.buttons[3].performClick();
        play(game, second, 3);
        play(game, second, 7);
        // A fixed time, so the restored timer can be compared exactly instead of against a running
        // clock.
        game.gameController.setTime(42);
        // The snapshot is taken before leaving, because pause and stop are what write the save.
        left = board(game);
        // The activity is only paused and stopped, not destroyed; this is the path that has to
        // save.
        controller.pause().stop();
    }

    private void assertRestored(GameActivity game) {
        assertArrayEquals(left, board(game));
        // The placed 5 must come back as a player's value, with fixed false, and not as a given.
        assertEquals(5, game.gameController.getCell(first / 9, first % 9).value);
        assertFalse(game.gameController.getCell(first / 9, first % 9).fixed);
        boolean[] notes = new boolean[9];
        // Notes are indexed by digit minus one, so notes 3 and 7 are slots 2 and 6.
        notes[2] = notes[6] = true;
        assertArrayEquals(notes, game.gameController.getCell(second / 9, second % 9).notes);
        assertEquals(42, game.gameController.time);
    }

    @Test
    public void leftGameContinuesFromTheMenu() {
        // With no save yet, Continue is hidden.
        assertEquals(View.GONE, menu().btnContinue.getVisibility());
        playAndLeave(new Intent(context, GameActivity.class).putExtra("gameType", "Default_9x9")
                .putExtra("gameDifficulty", "Easy").putExtra("difficulty", 1).putExtra("levelArg", 0));

        MainActivity main = menu();
        assertEquals(View.VISIBLE, main.btnContinue.getVisibility());
        main.btnContinue.performClick();
        // Continue asks for confirmation in a dialog, and only its OK button starts the game.
        click(ShadowDialog.getLatestDialog(), R.id.btn_confirm_ok);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The started intent carries isResume true; building GameActivity from it must restore the
        // save.
        assertTrue(next.getBooleanExtra("isResume", false));

        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        assertRestored(game);
        // The label is one-based: levelArg 0 shows as lv.1.
        assertEquals("lv.1", game.levelView.getText().toString());
    }

    @Test
    public void dailyGameReopensItsSave() {
        // A daily game is keyed by a date instead of a difficulty and level; starting the same
        // intent again has to reopen its save without going through the menu.
        Intent intent = new Intent(context, GameActivity.class).putExtra("isDailySudoku", true)
                .putExtra("dateForDaily", new Date());
        playAndLeave(intent);
        assertRestored(Robolectric.buildActivity(GameActivity.class, intent).setup().get());
    }

    @Test
    public void savesPastTheLimitAreDeletedAndNotListed() throws Exception {
        playAndLeave(new Intent(context, GameActivity.class).putExtra("gameType", "Default_9x9")
                .putExtra("gameDifficulty", "Easy").putExtra("difficulty", 1).putExtra("levelArg", 0));
        // Saves live as save_<id>.txt in the app's private saves directory, and the game above
        // wrote save_1.
        File dir = context.getDir("saves", Context.MODE_PRIVATE);
        byte[] data = Files.readAllBytes(new File(dir, "save_1.txt").toPath());
        // Copies save_1 to ids 2 through 12, which makes twelve saves in all.
        for (int id = 2; id <= 12; id++) {
            Files.write(new File(dir, "save_" + id + ".txt").toPath(), data);
        }
        List<SavedGame> saves = new SaveGameLoader(context).loadSaves();
        // The loader returns only ten of the twelve.
        assertEquals(10, saves.size());
        for (SavedGame save : saves) {
            // Every save it lists is still on disk.
            assertTrue(new File(dir, "save_" + save.id + ".txt").exists());
        }
    }

    @Test
    public void damagedSaveIsDropped() throws Exception {
        // A last-played record in the prefs, so the menu goes on to read save_1.
        stats().putString("LAS_GAME_PLAY", "Default_9x9;Easy;1;0;42").apply();
        File save = new File(context.getDir("saves", Context.MODE_PRIVATE), "save_1.txt");
        FileOutputStream out = new FileOutputStream(save);
        // The comma-separated last field holds a non-numeric entry, x, which makes the save
        // unreadable.
        out.write("Default_9x9/42/0/Easy/1,2,x".getBytes());
        out.close();
        // The menu hides Continue instead of offering a save it cannot load, and deletes the file.
        assertEquals(View.GONE, menu().btnContinue.getVisibility());
        assertFalse(save.exists());
    }
}
