/*
 * Holds the state of one game and applies every player action to it. Loading fills a GameBoard
 * from a SavedGame; the views then drive select, inputValue, deleteSelected and giveHint. Each
 * change runs BoardControllerAction over the board, stores a copy with UndoRedoManager and calls
 * refreshCells on every registered SudokuFieldLayout. fits and the backtracking fill check and
 * solve the board for completion and hints. A Timer posts ticks to the main thread that raise time
 * while play is neither paused nor solved, and a rewarded ad pauses play. loadSavedGame or
 * loadDailyGame must run first, since most methods read gameBoard, size and undoRedoManager.
 */
package com.fenverix.sudoku.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.fenverix.sudoku.activity.view.SudokuFieldLayout;
import com.fenverix.sudoku.game.GameBoard;
import com.fenverix.sudoku.game.GameCell;
import com.fenverix.sudoku.game.GameDifficulty;
import com.fenverix.sudoku.game.GameType;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BoardControllerAction;
import unnamed.BoardResetAction;
import unnamed.GameCellInitializer;
import unnamed.GameEventListener;
import unnamed.GameStatsStore;
import unnamed.IntCallback;
import unnamed.PrefsHelper;
import unnamed.PrefsStore;
import unnamed.SavedGame;
import unnamed.SudokuGenerator;

/**
 * The rules of one game: the board, the selection, the player's input, undo and redo, mistakes,
 * hints, the timer and the end of the game.
 */
public class GameController {

    /** Hears the end of the game: every cell filled and none breaking the rules. */
    public interface CompletionListener {
        void onGameCompleted();
    }

    /** Hints given for free; the ones after these are paid with a rewarded ad. */
    public static final int FREE_HINTS = 3;

    public SharedPreferences preferences;
    public Context context;
    public Activity activity;

    public GameType gameType = GameType.Unspecified;
    public GameDifficulty difficulty = GameDifficulty.Unspecified;
    public GameBoard gameBoard;
    public int size;
    public int sectionHeight;
    public int sectionWidth;

    public GameCell selectedCell;
    /**
     * Values 1..size that refreshCells marks as SameValue; empty when nothing is highlighted.
     */
    public int[] highlightedValues = new int[0];
    public boolean noteMode;
    public UndoRedoManager undoRedoManager;

    /**
     * Seconds played, since tick adds one per second.
     */
    public int time;
    public int mistakes;
    public int hintsUsed;
    /**
     * Counts hints given once hintsUsed has reached FREE_HINTS; giveHint stops raising hintsUsed
     * there.
     */
    public int extraHints;
    /**
     * Set while a rewarded ad loads or shows; tick adds no time then.
     */
    public boolean paused;
    public boolean solved;

    /**
     * A daemon thread, so a leftover timer does not keep the process alive.
     */
    public Timer timer = new Timer(true);
    public TimerTask timerTask;
    /**
     * Read by tick on the main thread; false stops the clock without cancelling the task.
     */
    public AtomicBoolean timerRunning = new AtomicBoolean(true);
    /**
     * Timer tasks run on the Timer's own thread; posting through this keeps time and its listeners
     * on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public GameEventListener gameListener;
    public List<CompletionListener> gameListeners = new ArrayList<>();
    public List<IntCallback> timerListeners = new ArrayList<>();
    /**
     * Every layout here has refreshCells called after each change the controller makes.
     */
    public List<SudokuFieldLayout> viewListeners = new ArrayList<>();

    /** 0 for the ad that takes back a mistake, 1 for the ad that pays a hint. */
    public int rewardType;
    public OnUserEarnedRewardListener rewardListener;
    /** Registered with each rewarded ad; its dismissal calls onAdClosed. */
    public FullScreenContentCallback rewardCallback;

    public GameController(SharedPreferences preferences, Context context, Activity activity) {
        this.preferences = preferences;
        this.context = context;
        this.activity = activity;
    }

    // ----- loading -----

    /**
     * Loads a saved game, or a new one when only its fixed values are given: the board, the
     * player's entries and notes, the time and the hints used.
     */
    public void loadSavedGame(SavedGame game) {
        gameType = game.type;
        difficulty = game.difficulty;
        size = gameType.size;
        sectionHeight = gameType.sectionHeight;
        sectionWidth = gameType.sectionWidth;
        gameBoard = new GameBoard(gameType);
        // Fixed values go in first, so the loop below can tell fixed cells apart and leave them
        // untouched.
        gameBoard.setValues(game.fixedValues);
        for (int i = 0; i < size * size; i++) {
            GameCell cell = gameBoard.getCell(i / size, i % size);
            // Saved entries are indexed row by row as row * size + col, the same as i here.
            if (game.setValues != null && !cell.fixed) {
                cell.value = game.setValues[i];
            }
            // Copies at most size notes per cell, so a shorter saved list leaves the remaining
            // notes as they were and a longer one is cut off.
            if (game.setNotes != null) {
                for (int n = 0; n < size && n < game.setNotes[i].length; n++) {
                    cell.notes[n] = game.setNotes[i][n];
                }
            }
        }
        // Runs once the player's values and notes are in place, so it sees the whole loaded board.
        gameBoard.applyToCells(new BoardControllerAction(gameBoard, this), Boolean.FALSE);
        time = game.timePlayed;
        hintsUsed = game.hintsUsed;
        extraHints = game.extraHints;
        // Mistakes are not part of a save; every load starts them at zero.
        mistakes = 0;
        solved = false;
        selectedCell = null;
        highlightedValues = new int[0];
        // Created after loading, so the loaded board is the first state and undo never goes back
        // past it.
        undoRedoManager = new UndoRedoManager(gameBoard);
        if (gameListener != null) {
            gameListener.updateMistakes(mistakes);
        }
    }

    /** The same number for every moment of one day, e.g. 20240315 for March 15, 2024. */
    public int getDailyIndex(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months are zero-based, hence the + 1. Multiplying by 100 and 10000 leaves two
        // digits each for the day and the month, so different dates never share an index. The date
        // is read in the default time zone.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Loads the day's puzzle, which is the same for every load of one date, or the game saved
     * for that day in savesDaly/save_<dailyIndex>.txt.
     */
    public void loadDailyGame(Date date) {
        int index = getDailyIndex(date);
        SavedGame saved = readDailySave(index);
        // With no save for the day, a fresh 9x9 puzzle with no entries or notes is used, with the
        // index as its id.
        if (saved == null) {
            saved = new SavedGame(index, GameDifficulty.Moderate, GameType.Default_9x9, dailyPuzzle(index), null, null);
        }
        loadSavedGame(saved);
        mistakes = 0;
        timerRunning.set(true);
        startTimer();
        // Pushes the loaded time to the timer listeners at once instead of after the first tick.
        setTime(time);
        notifyListeners();
    }

    private SavedGame readDailySave(int index) {
        File file = new File(context.getDir("savesDaly", Context.MODE_PRIVATE),
                PrefsHelper.concatWithSuffix("save_", index, ".txt"));
        if (!file.isFile()) {
            return null;
        }
        // Any failure below ends in the catch and deletes the file, including a bad number
        // (NumberFormatException is an IllegalArgumentException) and a save with too few fields.
        try {
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream input = new FileInputStream(file);
            try {
                input.read(bytes);
            } finally {
                input.close();
            }
            // Fields split on '/': 0 type name, 1 seconds played, 3 difficulty, 4 fixed grid, 5
            // entries, 6 notes, 7 hintsUsed, 8 extraHints; new String uses the platform default
            // charset.
            String[] split = new String(bytes).split("/");
            SavedGame game = new SavedGame();
            game.id = index;
            // valueOf throws IllegalArgumentException on an unknown name.
            game.type = GameType.valueOf(split[0]);
            game.timePlayed = Integer.parseInt(split[1]);
            game.difficulty = GameDifficulty.valueOf(split[3]);
            game.parseGrid(split[4]);
            game.parseEntries(split[5]);
            game.parseNotes(split[6]);
            game.hintsUsed = Integer.parseInt(split[7]);
            game.extraHints = Integer.parseInt(split[8]);
            return game;
        } catch (IOException | IllegalArgumentException | IndexOutOfBoundsException e) {
            // a damaged daily save is dropped and the day starts afresh
            file.delete();
            return null;
        }
    }

    /** A 9x9 puzzle drawn from a generator seeded with the daily index. */
    private int[] dailyPuzzle(int index) {
        SudokuGenerator generator = new SudokuGenerator();
        // Seeding with the daily index makes both the solved grid and the cleared cells the same
        // on every load of one day.
        generator.random = new Random(index);
        generator.digits = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
        generator.solved = true;
        // Fills generator.grid from cell 0; the loop below copies it row by row.
        generator.solveFrom(0);
        int[] values = new int[81];
        for (int i = 0; i < 81; i++) {
            values[i] = generator.grid[i / 9][i % 9];
        }
        // as many hidden cells as a moderate level; in test mode as many as the levels hide then
        GameStatsStore stats = GameStatsStore.getInstance(context);
        int hidden = stats.testMode ? GameStatsStore.initialLevel : 40;
        // Picks random cells and clears only those still holding a value, so exactly hidden
        // distinct cells end up empty; hidden must not exceed 81, or the loop never ends.
        while (hidden > 0) {
            int i = generator.random.nextInt(81);
            if (values[i] != 0) {
                values[i] = 0;
                hidden--;
            }
        }
        return values;
    }

    // ----- board access and selection -----

    public GameCell getCell(int row, int col) {
        return gameBoard.getCell(row, col);
    }

    /** Selects the cell (null for none); its value, if any, becomes the highlighted value. */
    public void select(GameCell cell) {
        selectedCell = cell;
        // Selecting a cell that shows 5 makes every other 5 a SameValue highlight; an empty cell
        // or null clears the highlight.
        highlightedValues = cell != null && cell.value != 0 ? new int[]{cell.value} : new int[0];
        notifyListeners();
    }

    /** True when another cell of the same row, column or section holds the cell's value. */
    public boolean breaksRules(GameCell cell) {
        // fits skips the cell itself, so only other cells can conflict. An empty cell conflicts
        // with any other empty cell in its units, so callers test for a value first.
        return !fits(gameBoard.getValues(), cell.row * size + cell.col, cell.value);
    }

    private boolean fits(int[] values, int index, int value) {
        int row = index / size;
        int col = index % size;
        // Rounds down to the section's first row and column; for example, row 4 with sectionHeight
        // 3 gives top 3.
        int top = row / sectionHeight * sectionHeight;
        int left = col / sectionWidth * sectionWidth;
        for (int i = 0; i < size; i++) {
            // i walks the section row by row: with 3 by 3 sections and a section starting at 3, 3,
            // i = 5 gives boxRow 4 and boxCol 5. size steps cover the whole section only when
            // sectionHeight * sectionWidth equals size.
            int boxRow = top + i / sectionWidth;
            int boxCol = left + i % sectionWidth;
            if ((i != col && values[row * size + i] == value)
                    || (i != row && values[i * size + col] == value)
                    || ((boxRow != row || boxCol != col) && values[boxRow * size + boxCol] == value)) {
                return false;
            }
        }
        return true;
    }

    // ----- input -----

    /**
     * A number key: in notes mode it toggles that note of the selected empty cell, otherwise it
     * puts the value in the selected cell. Fixed cells take no input.
     */
    public void inputValue(int value) {
        GameCell cell = selectedCell;
        if (cell == null || cell.fixed || solved) {
            return;
        }
        if (noteMode) {
            // Notes are toggled only on empty cells; in notes mode a filled cell takes no input.
            if (cell.value == 0) {
                cell.notes[value - 1] = !cell.notes[value - 1];
                // Each toggle is its own undo step.
                undoRedoManager.addState(gameBoard);
                notifyListeners();
            }
            return;
        }
        // Entering the value the cell already holds does nothing, so it is neither a new step nor
        // a new mistake.
        if (cell.value != value) {
            placeValue(cell, value);
        }
    }

    /** Erases the value of the selected cell, or its notes when it has no value. */
    public void deleteSelected() {
        GameCell cell = selectedCell;
        if (cell == null || cell.fixed || solved) {
            return;
        }
        // Clears the value and every note together, so one erase empties the cell.
        cell.value = 0;
        Arrays.fill(cell.notes, false);
        gameBoard.applyToCells(new BoardControllerAction(gameBoard, this), Boolean.FALSE);
        highlightedValues = new int[0];
        // Pushed even when the cell was already empty, so it always makes an undo step.
        undoRedoManager.addState(gameBoard);
        notifyListeners();
    }

    /**
     * Fills the selected empty cell with the value of a solution of the board. The first
     * FREE_HINTS count as hintsUsed, later ones (paid with an ad) as extraHints.
     */
    public void giveHint() {
        GameCell cell = selectedCell;
        if (cell == null || cell.fixed || cell.value != 0 || solved) {
            return;
        }
        // First tries to keep the player's entries not marked wrong; if those admit no solution,
        // it solves from the fixed cells alone.
        int[] solution = solve(true);
        if (solution == null) {
            solution = solve(false);
        }
        if (solution == null) {
            // With no solution at all, nothing is placed and no hint is counted.
            return;
        }
        // Counted before the value is placed, whether or not the placement below counts as a
        // mistake.
        if (hintsUsed < FREE_HINTS) {
            hintsUsed++;
        } else {
            extraHints++;
        }
        placeValue(cell, solution[cell.row * size + cell.col]);
    }

    private void placeValue(GameCell cell, int value) {
        cell.value = value;
        gameBoard.applyToCells(new BoardControllerAction(gameBoard, this), Boolean.FALSE);
        // With swAutoRemoveNote on, which is the default, the value's note is cleared in the
        // cell's row, column and section, the cell itself included.
        if (GameStatsStore.getInstance(context).prefs.getBoolean("swAutoRemoveNote", true)) {
            for (int i = 0; i < size * size; i++) {
                GameCell other = gameBoard.getCell(i / size, i % size);
                if (other.row == cell.row || other.col == cell.col
                        || (other.row / sectionHeight == cell.row / sectionHeight
                        && other.col / sectionWidth == cell.col / sectionWidth)) {
                    other.notes[value - 1] = false;
                }
            }
        }
        highlightedValues = new int[]{value};
        // Stored after the notes are cleared, so one undo brings back the value and the notes
        // together.
        undoRedoManager.addState(gameBoard);
        if (cell.wrong) {
            mistakes++;
            if (gameListener != null) {
                gameListener.updateMistakes(mistakes);
            }
            // Only the count reaching exactly 3 starts the ad; later mistakes do not start
            // another.
            if (mistakes == 3) {
                // the third mistake stops the game until the ad that takes one back is seen
                showRewardedAd(0);
            }
        }
        notifyListeners();
        checkCompleted();
    }

    private void checkCompleted() {
        // Once solved, the listeners are not called again.
        if (solved) {
            return;
        }
        for (int i = 0; i < size * size; i++) {
            GameCell cell = gameBoard.getCell(i / size, i % size);
            // Completion is judged by the rules alone, not by comparison with a stored solution.
            if (cell.value == 0 || breaksRules(cell)) {
                return;
            }
        }
        solved = true;
        // Iterates a copy, so a listener may remove itself while being called.
        for (CompletionListener listener : new ArrayList<>(gameListeners)) {
            listener.onGameCompleted();
        }
    }

    /** The board solved from its fixed cells, with the player's right entries kept if asked. */
    private int[] solve(boolean keepEntries) {
        int[] values = new int[size * size];
        for (int i = 0; i < values.length; i++) {
            GameCell cell = gameBoard.getCell(i / size, i % size);
            if (cell.fixed || (keepEntries && !cell.wrong)) {
                values[i] = cell.value;
            }
        }
        // fill works in place, so values holds the solution on success.
        return fill(values) ? values : null;
    }

    /** Backtracking that always tries the empty cell with the fewest candidates first. */
    private boolean fill(int[] values) {
        int best = -1;
        int bestCount = size + 1;
        // Stops scanning as soon as a cell with one or no candidate turns up, since none can be
        // better.
        for (int i = 0; i < values.length && bestCount > 1; i++) {
            if (values[i] == 0) {
                int count = 0;
                for (int v = 1; v <= size; v++) {
                    if (fits(values, i, v)) {
                        count++;
                    }
                }
                if (count < bestCount) {
                    best = i;
                    bestCount = count;
                }
            }
        }
        // With no empty cell left the board is full, and fits placed every value, so it is solved.
        if (best < 0) {
            return true;
        }
        // If best had no candidates, this loop does nothing and the branch fails at once.
        for (int v = 1; v <= size; v++) {
            if (fits(values, best, v)) {
                values[best] = v;
                if (fill(values)) {
                    return true;
                }
            }
        }
        // Clearing the cell on failure leaves values as the caller passed it.
        values[best] = 0;
        return false;
    }

    public void undo() {
        GameBoard state = undoRedoManager.undo();
        if (state != null) {
            gameBoard.restore(state);
            // Reselecting recomputes highlightedValues from the restored value and refreshes the
            // views.
            select(selectedCell);
        }
    }

    public void redo() {
        GameBoard state = undoRedoManager.redo();
        if (state != null) {
            gameBoard.restore(state);
            select(selectedCell);
        }
    }

    /** The same level again: the player's entries, notes, time, mistakes and hints are cleared. */
    public void restartGame() {
        gameBoard.applyToCells(new BoardResetAction(gameBoard), Boolean.FALSE);
        gameBoard.applyToCells(new GameCellInitializer(gameBoard), Boolean.FALSE);
        mistakes = 0;
        hintsUsed = 0;
        extraHints = 0;
        noteMode = false;
        solved = false;
        // History starts over from the reset board, so undo cannot bring back the old entries.
        undoRedoManager = new UndoRedoManager(gameBoard);
        // Also tells the timer listeners the clock is back at zero.
        setTime(0);
        timerRunning.set(true);
        startTimer();
        select(null);
    }

    // ----- listeners -----

    public void notifyListeners() {
        // Iterated directly, unlike the other listener lists, so refreshCells must not add or
        // remove layouts.
        for (SudokuFieldLayout layout : viewListeners) {
            layout.refreshCells();
        }
    }

    public void refresh() {
        notifyListeners();
    }

    // ----- timer -----

    /** Ticks once a second on the main thread while the timer runs and the game is not paused. */
    public void startTimer() {
        // Keeps only one task ticking; without the cancel, each call would add another tick per
        // second.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(GameController.this::tick);
            }
        };
        try {
            // First tick one second after the start, then one per second.
            timer.scheduleAtFixedRate(timerTask, 1000, 1000);
        } catch (IllegalStateException cancelled) {
            // the timer was cancelled when the game was left; a new one takes over
            timer = new Timer(true);
            // The task was never scheduled before, so the exception can only come from a cancelled
            // timer, which is replaced here.
            timer.scheduleAtFixedRate(timerTask, 1000, 1000);
        }
    }

    private void tick() {
        // Ticks keep coming while paused; they just add no time.
        if (timerRunning.get() && !paused && !solved) {
            setTime(time + 1);
        }
    }

    public void setTime(int time) {
        this.time = time;
        // Iterates a copy, so a listener may unregister during onStep.
        for (IntCallback listener : new ArrayList<>(timerListeners)) {
            listener.onStep(time);
        }
    }

    // ----- rewarded ads -----

    /**
     * Loads and shows a rewarded ad, pausing the game meanwhile; its reward goes to
     * rewardListener with this rewardType.
     */
    public void showRewardedAd(int type) {
        // Kept for onAdClosed, which treats the two types differently.
        rewardType = type;
        // Stops the clock while the ad loads and shows.
        paused = true;
        String unitId = new PrefsStore(context).sharedPreferences.getString("rewarded_video_main_admob", "");
        RewardedAd.load(context, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                // rewardCallback and rewardListener are read only once the ad has loaded, so they
                // must be set by then.
                ad.setFullScreenContentCallback(rewardCallback);
                ad.show(activity, rewardListener);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // without a hint ad the game goes on; a mistake ad not had is one not paid
                if (type == 0) {
                    // A failed mistake ad is handled as if the ad had been dismissed; paused is
                    // left as it is.
                    rewardCallback.onAdDismissedFullScreenContent();
                } else {
                    paused = false;
                }
            }
        });
    }

    /**
     * The rewarded ad is closed. After a hint ad play goes on; after a mistake ad the reward
     * listener resumes play when the ad was paid.
     */
    public void onAdClosed() {
        // After a mistake ad, paused stays true here.
        if (rewardType == 1) {
            paused = false;
        }
    }
}
