/*
 * Shows play statistics for one difficulty at a time, and four tab buttons switch the difficulty.
 * onCreate starts loading a native AdMob ad, binds every view, wires the back button and tabs to
 * onClick, then calls refreshStatistics once. Each tab click only changes level and calls
 * refreshStatistics again. That call restyles the tabs and reads every figure from the shared
 * GameStatsStore instance under keys suffixed with the level number. The ad request runs
 * independently of the statistics, and its callbacks go to separate listener objects that are
 * given this activity.
 */
package com.fenverix.sudoku.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.views.CoustomButton;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.BaseActivity2;
import unnamed.CalendarUtil;
import unnamed.GameStatsStore;
import unnamed.NativeAdLoadedListener;
import unnamed.PrefsStore;
import unnamed.StatisticsAdListener;

public class StatisticsActivity extends BaseActivity2 implements View.OnClickListener {
    public TextView titleView, numberOfGamesView, gameCompleteView, winNoMistakeView, longestWinView;
    public TextView averageTimeView, levelCompletedView, bestTimeView, winRateView;
    public CoustomButton beginnerButton, easyButton, normalButton, hardButton;

    public ImageView backButton, rightImage;
    // 1 = beginner, 2 = easy, 3 = normal, 4 = hard
    public int level = 1;
    public PrefsStore prefs;
    public NativeAd nativeAd;

    /**
     * 刷新数据
     */
    public final void refreshStatistics() {
        // Marks only the current level's tab, giving it its own drawable and setActive(true) while
        // clearing the other three. Any level outside 2 to 4 falls to default and shows beginner.
        switch (level) {
            case 2:
                beginnerButton.setBackground(null);
                easyButton.setBackgroundResource(R.drawable.tab_easy);
                normalButton.setBackground(null);
                hardButton.setBackground(null);

                beginnerButton.setActive(false);
                easyButton.setActive(true);
                normalButton.setActive(false);
                hardButton.setActive(false);
                break;
            case 3:
                beginnerButton.setBackground(null);
                easyButton.setBackground(null);
                normalButton.setBackgroundResource(R.drawable.tab_normal);
                hardButton.setBackground(null);
                beginnerButton.setActive(false);
                easyButton.setActive(false);
                normalButton.setActive(true);
                hardButton.setActive(false);
                break;
            case 4:
                beginnerButton.setBackground(null);
                easyButton.setBackground(null);
                normalButton.setBackground(null);
                hardButton.setBackgroundResource(R.drawable.tab_hard);
                beginnerButton.setActive(false);
                easyButton.setActive(false);
                normalButton.setActive(false);
                hardButton.setActive(true);
                break;
            default:
                beginnerButton.setBackgroundResource(R.drawable.tab_beginner);
                easyButton.setBackground(null);
                normalButton.setBackground(null);
                hardButton.setBackground(null);
                beginnerButton.setActive(true);
                easyButton.setActive(false);
                normalButton.setActive(false);
                hardButton.setActive(false);
                break;
        }
        // Every key is the stat name plus the level; for example, level 3 reads "GameCompleted3"
        // and "NumberOfGamesPlayed3". A missing key counts as 0.
        int completed = GameStatsStore.getInstance(getApplicationContext()).prefs.getInt("GameCompleted" + level, 0);
        int played = GameStatsStore.getInstance(getApplicationContext()).prefs.getInt("NumberOfGamesPlayed" + level, 0);
        numberOfGamesView.setText("" + played);
        gameCompleteView.setText("" + completed);
        winNoMistakeView.setText("" + GameStatsStore.getInstance(getApplicationContext()).prefs.getInt("WinWithoutMakingMistakes" + level, 0));

        // results are stored as ";"-separated entries, an entry ending in "0" breaks the streak
        String streakData = GameStatsStore.getInstance(getApplicationContext()).prefs.getString("LongestWinStreak" + level, null);
        // Worked example: "1;1;0;1;1;1" adds a run of 2 at the "0", then a trailing run of 3, so
        // the longest streak is 3. A missing entry gives 0.
        int longestStreak;
        if (streakData == null) {
            longestStreak = 0;
        } else {
            String[] results = streakData.split(";");
            ArrayList<Integer> streaks = new ArrayList<>();
            int current = 0;
            for (String result : results) {
                if (result.endsWith("0")) {
                    streaks.add(current);
                    current = 0;
                } else {
                    current++;
                }
            }
            // The run after the last breaking entry is added too, so the list is never empty when
            // Collections.max reads it.
            streaks.add(current);
            longestStreak = Collections.max(streaks);
        }
        longestWinView.setText("" + longestStreak);

        // Times are turned into display text by CalendarUtil.formatTime. Level wins and best time
        // come from GameStatsStore methods rather than from raw keys.
        int averageTime = GameStatsStore.getInstance(getApplicationContext()).prefs.getInt("TheAverageTime" + level, 0);
        averageTimeView.setText(CalendarUtil.formatTime(averageTime));
        levelCompletedView.setText("" + GameStatsStore.getInstance(getApplicationContext()).getLevelWins(level));
        bestTimeView.setText(CalendarUtil.formatTime(GameStatsStore.getInstance(getApplicationContext()).getBestTime(level)));
        // Integer division runs before Math.round, so the rate is already a whole number. For
        // example, 2 completed of 3 played gives 200 / 3 = 66, shown as "66.0%". With nothing
        // played the divisor becomes 1, so 0 completed shows "0.0%".
        float rate = Math.round(completed * 100 / (played == 0 ? 1 : played));
        winRateView.setText(rate + "%");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = new PrefsStore(this);
        // The native ad unit id comes from preferences and is empty if unset. The ad loads
        // asynchronously while the rest of onCreate runs.
        AdLoader.Builder builder = new AdLoader.Builder(this, prefs.sharedPreferences.getString("native_statistics_admob", ""));
        builder.forNativeAd(new NativeAdLoadedListener(this));
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        AdLoader adLoader = builder.withAdListener(new StatisticsAdListener(this)).build();

        adLoader.loadAd(new AdRequest.Builder().build());
        titleView = findViewById(R.id.tv_title);
        beginnerButton = findViewById(R.id.btn_beginner);
        easyButton =  findViewById(R.id.btn_easy);
        normalButton = findViewById(R.id.btn_normal);
        hardButton =  findViewById(R.id.btn_hard);
        backButton =   findViewById(R.id.im_back);
        rightImage =  findViewById(R.id.im_right);

        numberOfGamesView =  findViewById(R.id.tv_number_of_game);
        gameCompleteView =  findViewById(R.id.tv_game_complete);
        winNoMistakeView =  findViewById(R.id.tv_win_no_mistake);
        longestWinView =  findViewById(R.id.tv_longest_win);

        averageTimeView =  findViewById(R.id.tv_average_time);
        levelCompletedView =  findViewById(R.id.tv_level_completed);
        bestTimeView =  findViewById(R.id.tv_best_time);
        winRateView =  findViewById(R.id.tv_win_rate);
        titleView.setText(R.string.statistics);
        rightImage.setVisibility(View.GONE);

        backButton.setOnClickListener(this);

        beginnerButton.setOnClickListener(this);
        easyButton.setOnClickListener(this);
        normalButton.setOnClickListener(this);
        hardButton.setOnClickListener(this);

        // This must come after every findViewById above, because refreshStatistics writes to all
        // the tab and stat views. level is still 1 here, so the beginner tab opens first.
        refreshStatistics();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each tab sets level to its own number and redraws. The back arrow closes the activity,
        // and any other id is ignored.
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.btn_beginner:
                level = 1;
                refreshStatistics();
                break;
            case R.id.btn_easy:
                level = 2;
                refreshStatistics();
                break;
            case R.id.btn_normal:
                level = 3;
                refreshStatistics();
                break;
            case R.id.btn_hard:
                level = 4;
                refreshStatistics();
                break;
        }
    }
}
