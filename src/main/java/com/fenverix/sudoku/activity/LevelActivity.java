/*
 * Shows the level grid for one difficulty and starts a game when a level is picked. onCreate reads
 * the difficulty from the starting intent (default 1), titles the header with its name, and loads
 * a banner ad whose unit id comes from PrefsStore. It also wires a LevelAdapter whose select
 * listener calls startGame. startGame builds the game intent, fades the main content and posts the
 * launch 150 ms later on the activity handler. When a result of 101 comes back for request 102,
 * onActivityResult adopts the returned difficulty and level and reattaches the adapter so the grid
 * redraws.
 */
package com.fenverix.sudoku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.game.GameDifficulty;
import com.fenverix.sudoku.game.GameType;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import java.util.LinkedList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.Fonts;
import unnamed.LevelAdapter;
import unnamed.LevelBackListener;
import unnamed.LevelBannerAdListener;
import unnamed.PrefsStore;
import unnamed.StartGameRunnable;

public class LevelActivity extends BaseActivity {

    public ImageView backView;
    public TextView titleView;
    public GridView gridLevelView;
    public LevelAdapter levelAdapter;
    /**
     * Difficulty index shown in the grid; the level listeners read it at tap time, so a change
     * made in onActivityResult reaches later launches.
     */
    public int currentDifficulty = 1;
    public LinearLayout bannerContainer;
    public ImageView rightView;

    public AdView adViewFacebook;

    public PrefsStore prefsStore;
    public LinearLayout layoutAdmob;


    /**
     * The board type is always Default_9x9, index 1 of the type list. difficulty indexes a
     * five-entry list where 0 and 1 both give Easy, 2 Moderate, 3 Hard and 4 Challenge; a value
     * outside 0 to 4 makes get throw IndexOutOfBoundsException. The raw difficulty and level are
     * sent as extras beside the enum names.
     */
    public static void startGame(LevelActivity activity, int difficulty, int argLevel) {

        GameType gameType = GameType.Unspecified;
        // Create a type with dimensions
        List<GameType> gameTypes = new LinkedList();
        gameTypes.add(GameType.Default_6x6);
        gameTypes.add(GameType.Default_9x9);
        gameTypes.add(GameType.Default_12x12);
        gameType = gameTypes.get(1);

        // Create difficulty from difficulty parameter
        List<GameDifficulty> gameDifficulties = new LinkedList();
        gameDifficulties.add(GameDifficulty.Easy);
        gameDifficulties.add(GameDifficulty.Easy);
        gameDifficulties.add(GameDifficulty.Moderate);
        gameDifficulties.add(GameDifficulty.Hard);
        gameDifficulties.add(GameDifficulty.Challenge);
        GameDifficulty gameDifficulty = gameDifficulties.get(difficulty);

        Intent iStartGame = new Intent(activity,
                GameActivity.class);
        iStartGame.putExtra("gameType", gameType.name());
        iStartGame.putExtra("gameDifficulty", gameDifficulty.name());

        iStartGame.putExtra("difficulty", difficulty);
        iStartGame.putExtra("levelArg", argLevel);


        // Content invisible in 150ms
        View viewContent = activity.findViewById(R.id.main_content);
        if (viewContent != null) {
            viewContent.animate().alpha(0.0f)
                    .setDuration(150);
        }
        // Start game in 150ms
        activity.handler.postDelayed(new StartGameRunnable(activity, iStartGame), 150);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102) {
            if (resultCode == 101) {
                if (data != null) {
                    int level = data.getIntExtra("LEVEL_ARG", 0);
                    currentDifficulty = data.getIntExtra("DIFFICULTY_ARG", 0);


                    String titleAppBar = Fonts.getDifficultyName(getApplicationContext(), currentDifficulty);
                    titleView.setText(titleAppBar);

                    // Keeps the highest level for an unchanged difficulty and takes the returned
                    // pair when the difficulty changed. Example: the adapter is at difficulty 2,
                    // level 5. A return of difficulty 2, level 7 raises the level to 7; difficulty
                    // 2, level 3 leaves it at 5; difficulty 3, level 3 sets both to 3.
                    if ((level > levelAdapter.level) && currentDifficulty == levelAdapter.difficulty) {
                        levelAdapter.level = level;
                    } else if (currentDifficulty != levelAdapter.difficulty) {
                        levelAdapter.level = level;
                        levelAdapter.difficulty = currentDifficulty;
                    }

                    levelAdapter.listener = null;
                    // The new listener reads currentDifficulty when a level is tapped, so launches
                    // use the difficulty just returned.
                    levelAdapter.listener = new LevelAdapter.LevelSelectListener() {
                        @Override
                        public void onLevelSelected(int level) {
                            startGame(LevelActivity.this, currentDifficulty, level);
                        }
                    };
                    levelAdapter.notifyDataSetChanged();

                    // invalidateViews followed by setAdapter makes the grid rebuild its cells from
                    // the updated level and difficulty.
                    gridLevelView.invalidateViews();
                    gridLevelView.setAdapter(levelAdapter);
                }


            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level);
        prefsStore = new PrefsStore(LevelActivity.this);

        // AdsGame

        bannerContainer = findViewById(R.id.banner_container);

        layoutAdmob=findViewById(R.id.layoutAdmob);

        // admob

        BaseAdView admobBannerAdView = new com.google.android.gms.ads.AdView(LevelActivity.this);
        admobBannerAdView.setAdSize(AdSize.BANNER);
        // The banner unit id is read from shared preferences under banner_level_admob, and the
        // loaded view is placed in layoutAdmob.
        admobBannerAdView.setAdUnitId(prefsStore.sharedPreferences.getString("banner_level_admob", ""));
        AdRequest adRequest=new AdRequest.Builder().build();
        admobBannerAdView.loadAd(adRequest);

        admobBannerAdView.setAdListener(new LevelBannerAdListener(LevelActivity.this));


        layoutAdmob.addView(admobBannerAdView);



        titleView = findViewById(R.id.tv_title);
        backView = findViewById(R.id.im_back);
        rightView = findViewById(R.id.im_right);
        rightView.setVisibility(View.GONE);

        backView.setOnClickListener(new LevelBackListener(LevelActivity.this));

        Intent i = getIntent();
        // The difficulty defaults to 1 when the caller sent none; MainActivity.startLevel sends
        // values from 1 to 4.
        currentDifficulty = i.getIntExtra("difficulty", 1);

        String titleAppBar = Fonts.getDifficultyName(getApplicationContext(), currentDifficulty);
        titleView.setText(titleAppBar);

        // Create adapter here
        gridLevelView = findViewById(R.id.grid_view);
        levelAdapter = new LevelAdapter(
                getApplicationContext(), currentDifficulty);
        levelAdapter.listener = new LevelAdapter.LevelSelectListener() {
            @Override
            public void onLevelSelected(int level) {

                startGame(LevelActivity.this, currentDifficulty, level);
            }
        };
        gridLevelView.setAdapter(levelAdapter);
    }
}
