/*
 * Stores game statistics and generated puzzles in one private shared-preferences file, reached
 * through static fields. Only getInstance sets prefs and the shared editor, so it must run before
 * any read or write. Every write goes through that one editor and is applied at once. Most keys
 * are a constant prefix with a level or difficulty appended. testMode swaps in a fixed start date
 * and a win target of 4 instead of 50.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * This class is a singleton that takes care of storing and retrieving game play
 * info, including: levelWins.
 */
public class GameStatsStore {

    private static final String NUMBER_OF_GAMES_PLAY_KEY = "NumberOfGamesPlayed";
    private static final String LONGEST_WIN_STREAK_KEY = "LongestWinStreak";
    private static final String LEVEL_WIN_KEY = "LEVEL_WIN_KEY";
    /**
     * The level is appended straight to the prefix, so getBestTime(2) reads the key "BesTime2".
     */
    private static final String BEST_TIME_KEY = "BesTime";
    private static final String START_GAME_DATE_KEY = "START_GAME_KEY";
    private static final String last_game_play = "LAS_GAME_PLAY";
    public static int initialLevel = 1;

    @SuppressLint("StaticFieldLeak")
    public static GameStatsStore instance;
    public static SharedPreferences prefs;

    /**
     * One editor is reused for every write, and each write calls apply, which updates the
     * in-memory values at once and persists them asynchronously.
     */
    public static SharedPreferences.Editor prefsEditor;
    public boolean testMode = false;

    /**
     * Returns the stored array for this pair, or generates, stores and returns one on first
     * request. The key for difficulty 2, level 3 is "2level3".
     */
    public int[] getLevelPuzzle(final int difficulty, final int level) {
        String puzzleKey = Integer.toString(difficulty) + "level" + Integer.toString(level);
        String storedPuzzle = prefs.getString(puzzleKey, null);

        // Only a value containing a bracket counts as a stored array in the form Arrays.toString
        // writes. For "[5, 0, 3]", brackets and whitespace are stripped and "5,0,3" is split into
        // {5, 0, 3}. A stored "[]" gives one slot of 0, because splitting the empty string yields
        // one element.
        if (storedPuzzle != null && storedPuzzle.contains("[")) {
            storedPuzzle = storedPuzzle.replaceAll("\\[", "");
            storedPuzzle = storedPuzzle.replaceAll("\\]", "");
            storedPuzzle = storedPuzzle.replaceAll("\\s", "");
            String[] values = storedPuzzle.split(",");
            int[] puzzle = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                try {
                    int n = Integer.parseInt(values[i]);
                    puzzle[i] = n;
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
            }
            return puzzle;

        } else {
            // An absent or bracketless value leads to a freshly generated puzzle, which is stored
            // under the key so later calls read back the same array.
            final int[] puzzle = SudokuGenerator.generatePuzzle(difficulty, level);
            final String puzzleString = Arrays.toString(puzzle);
            prefsEditor.putString(puzzleKey, puzzleString);
            prefsEditor.apply();
            return puzzle;
        }

    }

    public GameStatsStore(Context context) {
    }

    @SuppressLint("CommitPrefEdits")
    public static GameStatsStore getInstance(Context con) {
        // Each static is filled only while null, so later calls with another context keep the
        // first context's preferences.
        if (instance == null) instance = new GameStatsStore(con);
        if (prefs == null) prefs = con.getSharedPreferences("MyData", Context.MODE_PRIVATE);
        if (prefsEditor == null) prefsEditor = prefs.edit();
        return instance;
    }

    public int getBestTime(int level) {
        // Returns 0 when no best time is stored for the level.
        return prefs.getInt(BEST_TIME_KEY + level, 0);
    }


    public Date getStartDate() {
        // In test mode the fixed date is returned. Only if parsing it fails does the method fall
        // through to the stored value.
        if (testMode) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            String dateInString = "01/27/2020";
            try {
                return formatter.parse(dateInString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A stored 0, or no value, yields the current time, and nothing is written back.
        long gameStartDate = prefs.getLong(START_GAME_DATE_KEY, 0);
        if (gameStartDate != 0) {
            return new Date(gameStartDate);
        } else {
            return new Date();
        }
    }

    public String[] getLastGamePlay()
    {
        // Stored entries are split on semicolons; null is returned when nothing is stored.
        String getLastGamePlay = prefs.getString(last_game_play, null);

        if(getLastGamePlay != null){
            return getLastGamePlay.split(";");
        }
        else
            return null;
    }


    public int getLevelWins(final int level) {
        return prefs.getInt(LEVEL_WIN_KEY + level, 0);
    }

    public int getWinTarget() {
        if (testMode) {
            return 4;
        } else {
            return 50;
        }
    }

    /**
     * Checks only levels 1 to 4, and each needs at least the target number of wins: 50 normally, 4
     * in test mode.
     */
    public boolean allLevelsWon() {
        return getLevelWins(1) >= getWinTarget() && getLevelWins(2) >= getWinTarget() && getLevelWins(3) >= getWinTarget() && getLevelWins(4) >= getWinTarget();
    }

    public void recordWinStreak(int levelWin, int currentPlaySpeed, int currentlevel) {
        // Appends one entry of speed, "level" and level number to a semicolon-separated list kept
        // per levelWin. For example, speed 3 on level 2 adds "3level2", or ";3level2" if the list
        // already exists.
        String streakKey = PrefsHelper.concat(LONGEST_WIN_STREAK_KEY, levelWin);
        String streak = prefs.getString(streakKey, null);
        if (streak == null) {
            streak = currentPlaySpeed + "level" + currentlevel;
        } else {
            streak += ";" + currentPlaySpeed + "level" + currentlevel;
        }
        prefsEditor.putString(streakKey, streak);
        prefsEditor.apply();
    }

    /**
     * Keeps one counter per difficulty, starting from 0 when absent.
     */
    public void incrementGamesPlayed(int difficulty) {
        String numberOfGamesPlaydKey = PrefsHelper.concat(NUMBER_OF_GAMES_PLAY_KEY, difficulty);
        int numberOfGamesPlayed = prefs.getInt(numberOfGamesPlaydKey, 0);
        numberOfGamesPlayed++;
        prefsEditor.putInt(numberOfGamesPlaydKey, numberOfGamesPlayed);
        prefsEditor.apply();
    }
}
