/*
 * Walks the menu, difficulty and level screens into a game and back under Robolectric. levelScreen
 * presses Play and a difficulty, then builds the LevelActivity the menu started for result.
 * tapLevel clicks a grid cell and returns the game intent that screen started. Game results reach
 * the level screen through receiveResult, since the activities are built separately and do not
 * deliver results to one another on their own.
 */
package com.fenverix.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenverix.sudoku.activity.GameActivity;
import com.fenverix.sudoku.activity.LevelActivity;
import com.fenverix.sudoku.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.GameStatsStore;

@RunWith(RobolectricTestRunner.class)
public class MenuLevelTest {

    @Before
    public void freshStores() {
        // The stats store is a static singleton: each test gets the new application's preferences.
        GameStatsStore.instance = null;
        GameStatsStore.prefs = null;
        GameStatsStore.prefsEditor = null;
    }

    private static MainActivity menu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static LevelActivity levelScreen(MainActivity menu, int buttonId) {
        // Play opens the difficulty panel; the difficulty button then starts the level screen for
        // result.
        menu.findViewById(R.id.btn_play).performClick();
        menu.findViewById(buttonId).performClick();
        IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(LevelActivity.class.getName(), started.intent.getComponent().getClassName());
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return level;
    }

    private static IntentForResult tapLevel(LevelActivity level, int position) {
        GridView grid = level.findViewById(R.id.grid_view);
        grid.getChildAt(position).performClick();
        // The clock is advanced 150 ms because the game is started some time after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return shadowOf(level).getNextStartedActivityForResult();
    }

    @Test
    public void menuPlayDifficultyLevelOpensGameBoard() {
        MainActivity menu = menu();
        LevelActivity level = levelScreen(menu, R.id.btn_beginner);
        // The stand-in AdMob banners fail, and the Facebook banners take banner_container.
        assertEquals(menu.bannerAdView, menu.bannerContainer.getChildAt(0));
        assertEquals(level.adViewFacebook, level.bannerContainer.getChildAt(0));
        assertEquals("Beginner", ((TextView) level.findViewById(R.id.tv_title)).getText().toString());

        IntentForResult game = tapLevel(level, 0);
        // 102 is the request code the level screen starts games with.
        assertEquals(102, game.requestCode);
        assertEquals("Default_9x9", game.intent.getStringExtra("gameType"));
        assertEquals("Easy", game.intent.getStringExtra("gameDifficulty"));
        assertEquals(1, game.intent.getIntExtra("difficulty", -1));
        assertEquals(0, game.intent.getIntExtra("levelArg", -1));

        GameActivity board = Robolectric.buildActivity(GameActivity.class, game.intent).setup().get();
        assertEquals(81, board.fieldLayout.getChildCount());
    }

    @Test
    public void backClosesDifficultyPanelBeforeMenu() {
        MainActivity menu = menu();
        View menuPanel = menu.findViewById(R.id.ly_1);
        View difficultyPanel = menu.findViewById(R.id.ly_2);
        menu.findViewById(R.id.btn_play).performClick();
        // Play swaps the menu panel ly_1 for the difficulty panel ly_2.
        assertEquals(View.GONE, menuPanel.getVisibility());
        assertEquals(View.VISIBLE, difficultyPanel.getVisibility());

        // The first back returns to the menu panel, and only a second back finishes the activity.
        menu.findViewById(R.id.im_back).performClick();
        assertEquals(View.VISIBLE, menuPanel.getVisibility());
        assertEquals(View.GONE, difficultyPanel.getVisibility());
        assertFalse(menu.isFinishing());

        menu.findViewById(R.id.im_back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void firstLaunchStoresStartTimeOnce() {
        menu();
        assertNotEquals(0L, GameStatsStore.prefs.getLong("START_GAME_KEY", 0L));

        // START_GAME_KEY is written only while unset, so a second launch keeps the 1.
        GameStatsStore.prefsEditor.putLong("START_GAME_KEY", 1L).apply();
        menu();
        assertEquals(1L, GameStatsStore.prefs.getLong("START_GAME_KEY", 0L));
    }

    @Test
    public void wonLevelUnlocksTheNextInTheGrid() {
        LevelActivity level = levelScreen(menu(), R.id.btn_easy);
        GridView grid = level.findViewById(R.id.grid_view);
        // On a new Easy grid only level 0 is enabled.
        assertFalse(grid.getChildAt(1).isEnabled());

        IntentForResult game = tapLevel(level, 0);
        GameActivity board = Robolectric.buildActivity(GameActivity.class, game.intent).setup().get();
        // onGameCompleted is called directly, without filling the board, to bring up the win
        // dialog.
        board.onGameCompleted();
        ShadowDialog.getLatestDialog().findViewById(R.id.im_home).performClick();
        assertEquals(101, shadowOf(board).getResultCode());
        // The game's result is handed to the level screen by hand, so it unlocks level index 1 but
        // not 2.
        shadowOf(level).receiveResult(game.intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(grid.getChildAt(1).isEnabled());
        assertFalse(grid.getChildAt(2).isEnabled());
        assertEquals(1, tapLevel(level, 1).intent.getIntExtra("levelArg", -1));
    }

    @Test
    public void gridShowsAgainWhenTheGameReturns() {
        LevelActivity level = levelScreen(menu(), R.id.btn_beginner);
        IntentForResult game = tapLevel(level, 0);
        GameActivity board = Robolectric.buildActivity(GameActivity.class, game.intent).setup().get();
        board.onGameCompleted();
        ShadowDialog.getLatestDialog().findViewById(R.id.im_home).performClick();
        shadowOf(level).receiveResult(game.intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());
        // A full second lets the grid's return fade finish before alpha and visibility are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1f, level.findViewById(R.id.main_content).getAlpha(), 0f);
        assertEquals(View.VISIBLE, level.findViewById(R.id.grid_view).getVisibility());
    }

    @Test
    public void pauseDialogHomeLeavesAndTheMenuOffersContinue() {
        MainActivity menu = menu();
        // Continue stays hidden until a game has been left unfinished.
        assertEquals(View.GONE, menu.btnContinue.getVisibility());
        IntentForResult game = tapLevel(levelScreen(menu, R.id.btn_beginner), 0);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, game.intent).setup();
        GameActivity board = controller.get();
        board.backView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_home).performClick();
        assertTrue(board.isFinishing());
        assertEquals(101, shadowOf(board).getResultCode());
        // The game is destroyed before a new menu is built, so the saved game is in place when
        // that menu checks it.
        controller.pause().stop().destroy();

        assertEquals(View.VISIBLE, menu().btnContinue.getVisibility());
        // The first four fields are the gameType, gameDifficulty, difficulty and levelArg extras
        // the level screen put in.
        assertEquals("Default_9x9;Easy;1;0;0", GameStatsStore.prefs.getString("LAS_GAME_PLAY", null));
    }
}
