/*
 * Runs one Sudoku game screen: onCreate picks a game from the launching extras (a resumed save, a
 * daily puzzle for a date, or a numbered level of a difficulty), hands it to a GameController and
 * builds the cell grid, keyboard and special buttons around that controller. The controller
 * reports back to this activity through onStep for the timer label and through onGameCompleted.
 * onPause stops the timer and writes the game to a private save file, and onResume restarts the
 * timer after a short delay. On a win, statistics go to GameStatsStore and the preferences, a win
 * dialog is shown, advanceLevel moves levelNumber and difficultyIndex, or dailyDate, to the next
 * game, and an interstitial ad may appear. Rewarded ads run through rewardListener and
 * rewardCallback, which share the rewardClaimed flag to tell an earned mistake reward from a
 * dismissed ad.
 */
package com.fenverix.sudoku.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.activity.view.SudokuCellView;
import com.fenverix.sudoku.activity.view.SudokuFieldLayout;
import com.fenverix.sudoku.activity.view.SudokuKeyboardLayout;
import com.fenverix.sudoku.activity.view.SudokuSpecialButtonLayout;
import com.fenverix.sudoku.controller.GameController;
import com.fenverix.sudoku.controller.UndoRedoManager;
import com.fenverix.sudoku.game.GameBoard;
import com.fenverix.sudoku.game.GameDifficulty;
import com.fenverix.sudoku.game.GameType;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import unnamed.GameBannerAdListener;
import unnamed.BaseActivity;
import unnamed.BoardControllerAction;
import unnamed.GameCellInitializer;
import unnamed.BoardResetAction;
import unnamed.CalendarUtil;
import unnamed.CellType;
import unnamed.ChallengeKeys;
import unnamed.ConfirmDialog;
import unnamed.Fonts;
import unnamed.GameEventListener;
import unnamed.GameStatsStore;
import unnamed.IntCallback;
import unnamed.InterstitialContentCallback;
import unnamed.PauseDialog;
import unnamed.PrefsHelper;
import unnamed.PrefsStore;
import unnamed.SaveGameLoader;
import unnamed.SavedGame;
import unnamed.SymbolSet;
import unnamed.WinDialog;
import unnamed.WinDialogListener;

/**
 * Registers itself in the controller's gameListeners and timerListeners lists during onCreate, and
 * handles clicks on the two header icons.
 */
public class GameActivity extends BaseActivity implements GameEventListener, IntCallback, View.OnClickListener,
        GameController.CompletionListener {

    public TextView timerView;
    /**
     * Default for the difficulty and level extras when the launching intent leaves them out, so a
     * missing extra starts level 0 of difficulty index 0.
     */
    public static final int INITIAL_VALUE = 0;
    public ImageView backView;
    public TextView levelView;
    public ImageView rightView;
    public TextView mistakeView;
    public TextView titleView;
    public LinearLayout admobContainer;
    /**
     * May be null; onDestroy checks it before destroying it.
     */
    public AdView bannerAdView;
    public BaseAdView admobBannerView;
    public LinearLayout bannerContainer;
    public PrefsStore prefsStore;

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // The back icon and the right-hand icon both open the pause dialog; other views do
        // nothing.
        switch (v.getId()) {
            case R.id.im_back:
            case R.id.im_right:
                showPauseDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AdMob banner built in onCreate and the Facebook interstitial; the Facebook
        // banner is released only if one was set.
        admobBannerView.destroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        fbInterstitialAd.destroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Relaunches the activity with the new intent and closes this one, so a new game request
        // always goes through onCreate instead of reusing the current board.
        startActivity(intent);
        finish();
    }

    // Returns the current level, difficulty and daily date to the caller and closes the game.
    public static void finishWithResult(GameActivity activity) {
        Intent intent = new Intent();
        intent.putExtra("LEVEL_ARG", activity.levelNumber);
        intent.putExtra("DIFFICULTY_ARG", activity.difficultyIndex);
        Date date = activity.dailyDate;
        if (date != null) {
            intent.putExtra("DATE_ARG", date);
        }
        // The caller receives result code 101 with these extras; the date is added only when set,
        // which happens in daily mode.
        activity.setResult(101, intent);
        activity.finish();
    }

    public GameDifficulty difficulty;
    public GameType gameType;

    /**
     * Difficulty as an index, used as the suffix of the statistics keys; advanceLevel cycles it
     * through 1, 2, 3 and 4.
     */
    public int difficultyIndex;
    /**
     * Zero-based level within the difficulty; updateTitle shows it plus one.
     */
    public int levelNumber = 0;

    /**
     * Set once the puzzle is won; while true, onPause writes no save and onResume does not restart
     * the timer. loadGame clears it.
     */
    public boolean gameEnded = false;
    public SharedPreferences preferences;

    public GameController gameController;
    public SudokuFieldLayout fieldLayout;

    public SudokuKeyboardLayout keyboardLayout;
    public SudokuSpecialButtonLayout specialButtonLayout;

    /**
     * Chooses the daily-puzzle paths in loading, saving, completion and advancing.
     */
    public boolean dailyMode = false;

    /**
     * The day being played; advanceLevel moves it forward one day at a time.
     */
    public Date dailyDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Preferences are read before super.onCreate so the window flags are set before the
        // content view exists; keeping the screen on defaults to true.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean shouldKeepScreenOn = preferences.getBoolean("pref_keep_screen_on", true);
        if (shouldKeepScreenOn) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_view);

        prefsStore = new PrefsStore(this);
        bannerContainer = findViewById(R.id.banner_container);
        admobContainer = findViewById(R.id.layoutAdmob);
        // The banner is built in code, takes its unit id from PrefsStore, reports to
        // GameBannerAdListener and is added to the layoutAdmob container.
        admobBannerView = new com.google.android.gms.ads.AdView(this);
        admobBannerView.setAdSize(AdSize.BANNER);
        admobBannerView.setAdUnitId(prefsStore.sharedPreferences.getString("banner_game_admob", ""));
        admobBannerView.loadAd(new AdRequest.Builder().build());
        admobBannerView.setAdListener(new GameBannerAdListener(this));
        admobContainer.addView(admobBannerView);

        // Starts both interstitial loads now so one may be ready when the puzzle is won;
        // onGameCompleted prefers the AdMob one.
        loadInterstitialAd();

        fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, prefsStore.sharedPreferences.getString("fullscreen_game_fan", ""));

        fbInterstitialAd.loadAd();

        // Placeholders until the intent extras below decide the game.
        gameType = GameType.Unspecified;
        difficulty = GameDifficulty.Unspecified;

        // The reward listener and callback handed over here come from a field initializer and the
        // constructor, so both exist before this point.
        gameController = new GameController(preferences, getApplicationContext(), this);
        gameController.gameListener = this;
        gameController.rewardListener = rewardListener;
        gameController.rewardCallback = rewardCallback;

        titleView = findViewById(R.id.tv_title);
        backView = findViewById(R.id.im_back);
        levelView = findViewById(R.id.tv_level);
        rightView = findViewById(R.id.im_right);
        mistakeView = findViewById(R.id.tv_mistake);
        fieldLayout = findViewById(R.id.sudokuLayout);
        keyboardLayout = findViewById(R.id.sudokuKeyboardLayout);
        specialButtonLayout = findViewById(R.id.sudokuSpecialLayout);
        timerView = findViewById(R.id.timerView);


        backView.setOnClickListener(this);
        rightView.setOnClickListener(this);

        // The launching intent must carry extras; isResume chooses between restoring the last game
        // and starting one from the extras.
        Bundle bundle = this.getIntent().getExtras();

        boolean isResume = bundle.getBoolean("isResume", false);

        if (isResume) {
            // The last-game fields are read in the order onPause writes them: game type name,
            // difficulty name, difficulty index, level number. A record starting
            // Default_9x9;Moderate;2;5 gives difficultyIndex 2 and levelNumber 5.
            String[] saves = GameStatsStore.getInstance(getApplicationContext()).getLastGamePlay();
            difficultyIndex = Integer.parseInt(saves[2]);
            levelNumber = Integer.parseInt(saves[3]);
            gameType = GameType.valueOf(saves[0]);
            difficulty = GameDifficulty.valueOf(saves[1]);

            // The board itself comes from the first entry of the save list, not from the last-game
            // record.
            gameController.loadSavedGame(new SaveGameLoader(gameController.context).loadSaves().get(0));

        } else {
            difficultyIndex = bundle.getInt("difficulty", INITIAL_VALUE);
            levelNumber = bundle.getInt("levelArg", INITIAL_VALUE);

            // A new game counts as played for its difficulty as soon as it is opened, before any
            // move.
            GameStatsStore.getInstance(getApplicationContext()).incrementGamesPlayed(difficultyIndex);

            // Missing extras fall back to a 9x9 board at Moderate difficulty; a name matching no
            // constant makes valueOf throw.
            gameType = GameType.valueOf(bundle.getString("gameType", GameType.Default_9x9.name()));
            difficulty = GameDifficulty.valueOf(bundle.getString("gameDifficulty", "Moderate"));

            dailyMode = bundle.getBoolean("isDailySudoku", false);
            if (dailyMode) {
                // The daily path loads the puzzle for the date in dateForDaily and leaves
                // levelNumber at its extra or zero.
                dailyDate = (Date) getIntent().getSerializableExtra("dateForDaily");
                gameController.loadDailyGame(dailyDate);

            } else {

              // A fresh level is wrapped in a SavedGame built from the stored puzzle for
              // difficultyIndex and levelNumber, so new and resumed ordinary games both go through
              // loadSavedGame.
              gameController.loadSavedGame(new SavedGame(0,
                      difficulty, gameType,
                        GameStatsStore.getInstance(gameController.context)
                        .getLevelPuzzle(difficultyIndex, levelNumber)
                      , null,
                      null

                      ));
            }
        }




        // The contains checks keep this activity from appearing twice in the same listener list.
        if (!gameController.gameListeners.contains(this)) {
            gameController.gameListeners.add(this);
        }

        if (!gameController.timerListeners.contains(this)) {
            gameController.timerListeners.add(this);
        }


        Objects.requireNonNull(fieldLayout);

        if (preferences == null) {
            throw new IllegalArgumentException("SharedPreferences may not be null.");
        } else if (gameController == null) {
            throw new IllegalArgumentException("GameController may not be null.");
        } else {
            // The field layout is wired by hand: it gets the preferences and controller, joins the
            // controller's view listeners once, and takes its section sizes from the controller.
            fieldLayout.preferences = preferences;
            fieldLayout.gameController = gameController;
            if (!gameController.viewListeners.contains(fieldLayout)) {
                gameController.viewListeners.add(fieldLayout);
            }

            // One SudokuCellView per cell, created and added to the layout in row-major order; a
            // size of 9 gives 81 views, all sharing the layout's touch listener.
            fieldLayout.cells = new SudokuCellView[gameController.size][gameController.size];
            fieldLayout.sectionHeight = gameController.sectionHeight;
            fieldLayout.sectionWidth = gameController.sectionWidth;

            int row = 0;

            while(row < gameController.size) {

                int column = 0;
                for(int size = gameController.size; column < size; ++column) {
                    fieldLayout.cells[row][column] = new SudokuCellView(fieldLayout.getContext(), fieldLayout.attrs);
                    fieldLayout.cells[row][column].setOnTouchListener(fieldLayout.onTouchListener);
                    fieldLayout.addView(fieldLayout.cells[row][column]);
                }

                ++row;
            }


        }

        // Clears any keys left from an earlier setup before the keyboard is rebuilt for the board
        // size.
        keyboardLayout.removeAllViews();
        keyboardLayout.setGameController(gameController);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int orientation;
        // Orientation is passed as 0 for portrait and 1 for any other orientation, to both the
        // keyboard and the special buttons.
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            orientation = 0;
        } else {
            orientation = 1;
        }

        int boardSize = gameController.size;
        keyboardLayout.setupKeyboard(boardSize, orientation);


        specialButtonLayout.setup(gameController, keyboardLayout, getFragmentManager(), orientation, this);

        // After a resume the hint button icon shows how many hints were already used: 1, 2 and 3
        // hints map to ic_hint_2, ic_hint_1 and ic_hint_ad, while 0 keeps the icon set by setup.
        // The loop index is the position in CellType.valuesList and is used as the index into
        // buttons.
        if (isResume) {
            Objects.requireNonNull(specialButtonLayout);
            List<CellType> cellTypesList = CellType.valuesList();
            int index = 0;

            for(Iterator<CellType> iterator = cellTypesList.iterator(); iterator.hasNext(); ++index) {
                CellType cellType = iterator.next();
                if (cellType == CellType.Hint) {
                    int hintsUsed = specialButtonLayout.gameController.hintsUsed;
                    if (hintsUsed == 1) {
                        specialButtonLayout.buttons[index].setImageResource(R.drawable.ic_hint_2);
                    } else if (hintsUsed == 2) {
                        specialButtonLayout.buttons[index].setImageResource(R.drawable.ic_hint_1);
                    } else if (hintsUsed == 3) {
                        specialButtonLayout.buttons[index].setImageResource(R.drawable.ic_hint_ad);
                    }
                }
            }
        }

        // Starts the timer, shows the controller's current time, which a resumed save may have set
        // above zero, and clears the selection.
        gameController.startTimer();

        gameController.setTime(gameController.time);

        gameController.select(null);

        // Disables the entry animation.
        overridePendingTransition(0, 0);

        updateTitle();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the running flag, dropping queued restarts and cancelling the timer together
        // keep the clock from counting while the screen is hidden.
        gameController.timerRunning.set(false);
        // A timer restart that onResume posted and that has not run yet must not run while paused.
        handler.removeCallbacksAndMessages(null);

        gameController.timer.cancel();
        gameController.timer.purge();
        if (!gameEnded) {

            if (!dailyMode) {
                GameStatsStore progressStore = GameStatsStore.getInstance(getApplicationContext());
                // The last-game record is joined with semicolons in the order onCreate reads it
                // back, e.g. Default_9x9;Moderate;2;5;312 with the elapsed seconds last. Daily
                // games never write it.
                progressStore.prefsEditor.putString("LAS_GAME_PLAY", gameType.name() + ";" + difficulty.name() + ";"
                        + difficultyIndex + ";" + levelNumber + ";" + gameController.time);
                progressStore.prefsEditor.apply();
            }

            Context context = getApplicationContext();
            Objects.requireNonNull(gameController);

            // Any IOException from opening or writing either file is swallowed below and onPause
            // returns normally.
            try {
                if (!dailyMode) {
                    // Ordinary games always overwrite the single file save_1.txt in the private
                    // saves directory.
                    String data = SavedGame.serialize(gameController);
                    File saveDirectory = context.getDir("saves", Context.MODE_PRIVATE);
                    File file = new File(saveDirectory, "save_1.txt");

                    FileOutputStream outputStream = new FileOutputStream(file);
                    try {
                        // getBytes encodes with the platform default charset.
                        outputStream.write(data.getBytes());
                    } finally {
                        outputStream.close();
                    }

                } else {
                    // Daily games get one file per day, named from the controller's index for
                    // dailyDate, in a separate directory.
                    int index = gameController.getDailyIndex(dailyDate);
                    String data = SavedGame.serialize(gameController);
                    File saveDirectory = context.getDir("savesDaly", Context.MODE_PRIVATE);
                    File file = new File(saveDirectory, PrefsHelper.concatWithSuffix("save_", index, ".txt"));

                    FileOutputStream outputStream = new FileOutputStream(file);
                    try {
                        outputStream.write(data.getBytes());
                    } finally {
                        outputStream.close();
                    }
                }


            } catch (IOException ignored) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View mainContent = findViewById(R.id.main_content);
        if (mainContent != null) {
            // Fades the main content to full opacity over 150 ms.
            mainContent.animate().alpha(1).setDuration(150);
        }
        GameStatsStore timerStats = GameStatsStore.getInstance(getApplicationContext());
        // The timer label follows the swTimer setting and is shown unless it is false, so a change
        // made elsewhere applies on return.
        if (!timerStats.prefs.getBoolean("swTimer", true)) {
             timerView.setVisibility(View.GONE);
        } else {
            timerView.setVisibility(View.VISIBLE);
        }

        // Redraws the field and refreshes the controller so the board reflects its state after the
        // pause.
        fieldLayout.invalidate();

        gameController.refresh();

        if (!gameEnded) {
            // The timer restarts 250 ms later rather than at once; onPause removes this runnable
            // if the screen is left before it runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameController.timerRunning.set(true);

                    gameController.startTimer();
                }
            }, 250);
        }

        SymbolSet symbolSet;
        try {
            // A stored symbol name that matches no SymbolSet falls back to Default instead of
            // throwing; the field and keyboard always get the same set.
            symbolSet = SymbolSet.valueOf(preferences.getString("pref_symbols", "Default"));
        } catch (IllegalArgumentException ignored) {
            symbolSet = SymbolSet.Default;
        }
        fieldLayout.setSymbols(symbolSet);
        keyboardLayout.setSymbols(symbolSet);
    }

    public void updateTitle() {
        if (dailyMode) {
            // Daily games are titled with the month name and two-digit day of dailyDate and have
            // an empty level label.
            String pattern = "MMMM dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String date = simpleDateFormat.format(dailyDate);
            titleView.setText((date));
            levelView.setText(("") );
        } else {
            // Other games show the name Fonts gives for difficultyIndex, and lv. followed by
            // levelNumber plus one, so level 0 is shown as 1.
            String titleText = Fonts.getDifficultyName(getApplicationContext(), difficultyIndex);
            titleView.setText((titleText));

            levelView.setText((PrefsHelper.builder("lv.")
                    .append(levelNumber + 1).toString()));
        }
    }

    public void updateMistakes(int mistakes) {

        // The limit shown is always 3, so 2 mistakes read as the mistake label followed by 2/3.
        mistakeView.setText((getString(R.string.mistake)+ " " +mistakes +"/3"));

    }




    @Override
    public void onStep(int timeInSeconds) {
        // Timer tick: shows the elapsed seconds formatted by CalendarUtil.
        timerView.setText((CalendarUtil.formatTime(timeInSeconds)));

    }

    private void showPauseDialog() {
        // Marks the game paused and swaps the right icon to play before showing the dialog; the
        // dialog listener overrides nothing.
        gameController.paused = true;
        rightView.setImageResource(R.drawable.ic_play);

        PauseDialog pauseDialog = new PauseDialog(this);
        pauseDialog.listener = new PauseDialog.Listener() {};

        Dialog dialog = pauseDialog.dialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of RESULT_CANCELED is ignored. Any other code becomes the new level
        // number once the user confirms.
        if (requestCode == 0x67 && resultCode != RESULT_CANCELED) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            ConfirmDialog.Listener confirmListener = new ConfirmDialog.Listener() {

                public void onConfirm() {
                    // Only the stored level number and the title change; the board stays as it is.
                    levelNumber = resultCode;
                    updateTitle();
                }


                public void onCancel() {

                }
            };
            confirmDialog.listener = confirmListener;
            String title = GameActivity.this.getString(R.string.notification);
            String message = GameActivity.this.getString(R.string.are_you_trying_to_change_your_level_of_play);
            if (title != null) {
                confirmDialog.titleView.setText((title));
            }

            if (message != null) {
                confirmDialog.messageView.setText((message));
            }

            final Dialog dialog = confirmDialog.dialog;
            if (dialog != null) {
                dialog.show();
            }

        }
        // super is called for every request code, 0x67 included.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        // The AdMob interstitial is kept only once loaded; a failed load leaves the field null,
        // which makes onGameCompleted fall back to the Facebook ad.
        InterstitialAd.load(this,
                prefsStore.sharedPreferences.getString("fullscreen_game_admob",""),
                adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                GameActivity.this.interstitialAd = interstitialAd;
                // The content callback is an InterstitialContentCallback built with this activity.
                GameActivity.this.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(GameActivity.this));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }


    /**
     * Null until an AdMob interstitial has loaded, and again after a failed load.
     */
    public InterstitialAd interstitialAd;

    public com.facebook.ads.InterstitialAd fbInterstitialAd;


    @Override
   public void onGameCompleted() {

        GameStatsStore progressStore = GameStatsStore.getInstance(getApplicationContext());
        // Removes the last-game record written by onPause; gameEnded then stops later pauses from
        // writing it again.
        progressStore.prefsEditor.remove("LAS_GAME_PLAY");
        progressStore.prefsEditor.apply();

        gameEnded = true;
        gameController.timerRunning.set(false);

        if (dailyMode) {
            SharedPreferences.Editor editor = preferences.edit();
            // The per-day completion flag goes in the default preferences, where advanceLevel
            // looks for it to skip finished days.
            editor.putBoolean(ChallengeKeys.keyFor(dailyDate), true);
            editor.apply();

            GameStatsStore statsStore = GameStatsStore.getInstance(getApplicationContext());
            Objects.requireNonNull(statsStore);
            // The date is also added, as day-month-year text, to a completed-days set whose key
            // CalendarUtil derives from dailyDate.
            String key = CalendarUtil.completedDaysKey(dailyDate);
            // A copy: the set the preferences hand out must not be changed in place.
            Set<String> completedDates = new HashSet<>(statsStore.prefs.getStringSet(key, new HashSet<>()));
            String formattedDate = new SimpleDateFormat("dd-MMM-yyyy").format(dailyDate);
            completedDates.add(formattedDate);
            statsStore.prefsEditor.putStringSet(key, completedDates);
            statsStore.prefsEditor.apply();



        } else {

            GameStatsStore stats = GameStatsStore.getInstance(getApplicationContext());

            // The level-win count only grows: winning level 4 when 4 levels are won stores 5,
            // while replaying level 2 leaves it at 4.
            if (levelNumber >= stats.getLevelWins(difficultyIndex)) {
                GameStatsStore.getInstance(getApplicationContext()).prefsEditor.putInt(PrefsHelper.concat("LEVEL_WIN_KEY", difficultyIndex), levelNumber +1);
                GameStatsStore.getInstance(getApplicationContext()).prefsEditor.apply();
            }

            GameStatsStore tStats = GameStatsStore.getInstance(getApplicationContext());
            Objects.requireNonNull(tStats);

            SharedPreferences.Editor editor = tStats.prefsEditor;
            SharedPreferences tPrefs = tStats.prefs;
            // Counts completed games per difficulty.
            String key = "GameCompleted" + difficultyIndex;
            int current = tPrefs.getInt(key, 0);
            editor.putInt(key, current + 1);
            editor.apply();




            GameStatsStore.getInstance(getApplicationContext())
                    .recordWinStreak(difficultyIndex, levelNumber, 1);

            GameStatsStore gmStats = GameStatsStore.getInstance(getApplicationContext());
            int time = gameController.time;
            Objects.requireNonNull(gmStats);
            String averageTimeKey = "TheAverageTime" + difficultyIndex;

            // The stored average starts as the first time and then becomes the integer mean of the
            // old value and each new time, so recent games weigh more: 300 and then 241 seconds
            // give 270.
            int existing = gmStats.prefs.getInt(averageTimeKey, 0);

            if (existing != 0) {
                time = (existing + time) / 2;
            }
            gmStats.prefsEditor.putInt(averageTimeKey, time);

            gmStats.prefsEditor.apply();


            // Wins with zero mistakes are counted separately per difficulty.
            if (gameController.mistakes == 0) {
                GameStatsStore gs = GameStatsStore.getInstance(getApplicationContext());
                Objects.requireNonNull(gs);
                String noMistakeWinsKey = "WinWithoutMakingMistakes" + difficultyIndex;
                int noMistakeWins = gs.prefs.getInt(noMistakeWinsKey, 0);
                gs.prefsEditor.putInt(noMistakeWinsKey, noMistakeWins + 1);
                gs.prefsEditor.apply();
            }


        }


        // The win dialog gets the level, time and mistakes of the game just won, so it is built
        // before advanceLevel changes levelNumber, difficultyIndex or dailyDate.
        WinDialog winDialog = new WinDialog(this, levelNumber, gameController.time,
                gameController.mistakes, difficultyIndex, dailyMode, dailyDate);


        winDialog.listener = new WinDialogListener(this);

        final Dialog dialog = winDialog.dialog;
        if (dialog != null) {
            dialog.show();
        }


        // Moves to the next level or date; the next board is loaded here only when all levels are
        // won.
        advanceLevel();

        // The AdMob interstitial wins when loaded; the Facebook one is shown only if it is loaded
        // and not invalidated.
        if (interstitialAd != null) {
            interstitialAd.show(this);

        } else {

            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() &&
                    !fbInterstitialAd.isAdInvalidated()) {
                fbInterstitialAd.show();
            }

        }

    }

    private void advanceLevel() {

        if (dailyMode) {

            // Moves one day forward. The recursion keeps skipping days whose
            // completion flag is set and stops at the first day without it.
            dailyDate = new Date(dailyDate.getTime() + DateUtils.DAY_IN_MILLIS);
            boolean completed = preferences.getBoolean(ChallengeKeys.keyFor(dailyDate), false);
            if (completed) {
                advanceLevel();
            }

        } else {

            // After the last level below winTarget, the game moves to the next difficulty: 1 to 2,
            // 2 to 3, 3 to 4, and any other value, 4 included, back to 1. With winTarget 50,
            // finishing level 49 of difficulty 2 gives difficulty 3.
            int winTarget = GameStatsStore.getInstance(getApplicationContext()).getWinTarget();
            if (levelNumber + 1 >= winTarget ) {

                if (difficultyIndex == 1) {
                    difficultyIndex = 2;
                } else if (difficultyIndex == 2) {
                    difficultyIndex = 3;
                } else if (difficultyIndex == 3) {
                    difficultyIndex = 4;
                } else {
                    difficultyIndex = 1;
                }
                // The new difficulty resumes at its own count of won levels, the first level not
                // yet won there.
                levelNumber = GameStatsStore.getInstance(getApplicationContext()).getLevelWins(difficultyIndex);

                // When every level is won, the board is reloaded at once for the chosen level.
                boolean completedAll = GameStatsStore.getInstance(getApplicationContext()).allLevelsWon();
                if (completedAll) {
                    loadGame();
                }

            } else {
                // Otherwise play continues with the next level of the same difficulty.
                levelNumber++;
            }

        }

    }


    /**
     * Creates rewardCallback during construction, so it already exists when onCreate passes it to
     * the controller.
     */
    public GameActivity() {
        // The callback of the rewarded ads, which the controller registers with each one it shows.
        rewardCallback = new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // The controller is told the ad closed before the reward check below.
                gameController.onAdClosed();


                // Restarts only for the mistake reward (type 0), and only when the user closed the
                // ad without earning it. The flag is then cleared so each ad is judged on its own.
                if (gameController.rewardType == 0 && !rewardClaimed) {
                    gameController.restartGame();
                    gameController.paused = false;
                    specialButtonLayout.refresh();
                    updateMistakes(0);
                }
                rewardClaimed = false;
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
            }

        };
    }

    /**
     * Starts the next game on the current board without recreating the activity. Ordinary games
     * reset the controller in place: highlights and selection are cleared, the board is filled
     * with the puzzle for difficultyIndex and levelNumber, then time, mistakes, hints and the undo
     * history start over before the timer runs and listeners are notified.
     */
    public void loadGame() {

        if (!dailyMode) {

            GameStatsStore stats = GameStatsStore.getInstance(getApplicationContext());
            Objects.requireNonNull(stats);
            stats.incrementGamesPlayed(difficultyIndex);

            GameController controller = gameController;
            controller.highlightedValues = new int[0];
            controller.select(null);
            int[] values = GameStatsStore.getInstance(controller.context).getLevelPuzzle(difficultyIndex, levelNumber);
            GameBoard board = controller.gameBoard;
            // Order matters: cells are reset before the new values go in, and are initialised and
            // bound to the controller only after them.
            board.applyToCells(new BoardResetAction(board), Boolean.TRUE);
            controller.gameBoard.setValues(values);
            board.applyToCells(new GameCellInitializer(board), Boolean.FALSE);
            board.applyToCells(new BoardControllerAction(board, controller), Boolean.FALSE);
            controller.time = 0;
            controller.mistakes = 0;
            controller.hintsUsed = 0;
            controller.setTime(0);
            // A new undo manager drops the history of the previous puzzle.
            controller.undoRedoManager = new UndoRedoManager(controller.gameBoard);
            controller.solved = false;
            controller.timerRunning.set(true);
            controller.startTimer();
            controller.notifyListeners();

        } else {
            // Daily games reload through the controller for the current dailyDate, which
            // advanceLevel may have moved.
            gameController.loadDailyGame(dailyDate);
        }


        updateTitle();

        updateMistakes(0);

        gameEnded = false;

        SudokuFieldLayout layout = fieldLayout;
        // Each cell view is rebound to the controller's cell at the same position with the
        // layout's current cell size, spacing and section sizes, so the views show the new board.
        for (int row = 0; row < layout.gameController.size; row++) {
            for (int col = 0; col < layout.gameController.size; col++) {
                layout.cells[row][col].bindCell(layout.cellSize, layout.cellSpacing, layout.sectionHeight,
                        layout.sectionWidth, layout.gameController.getCell(row, col), layout.gameController.size);
            }
        }

        specialButtonLayout.refresh();

    }

    /**
     * Set when a mistake reward is earned and cleared by the dismiss callback, so it covers one ad
     * at a time.
     */
    public boolean rewardClaimed = false;

    public FullScreenContentCallback rewardCallback;

    public OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            int type = gameController.rewardType;
            // Reward type 0 removes one mistake and resumes play. rewardClaimed marks this ad's
            // reward as used so its dismiss callback does not restart the game.
            if (type == 0) {
                // The label is given the decremented value just before the field drops, so both
                // agree: 2 mistakes become 1/3.
                updateMistakes(gameController.mistakes - 1);
                gameController.mistakes--;


                gameController.paused = false;
                // Play resumes and the right icon goes back to pause.
                rightView.setImageResource(R.drawable.pause);
                rewardClaimed = true;
            }
            //hint
            else if (type == 1) {
                // Reward type 1 grants a hint; other types do nothing.
                gameController.giveHint();
            }

        }
    };


    @Override
    public void onBackPressed() {
        // Back opens the pause dialog; super is not called, so back does not close the activity.
        showPauseDialog();

    }
}
