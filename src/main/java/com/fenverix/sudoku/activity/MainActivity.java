/*
 * Main menu screen. onCreate records a first-launch timestamp once, sets the app font on Fonts,
 * loads a banner ad and a native ad whose unit ids come from PrefsStore, and wires each menu
 * button to onClick. The menu has two panels: Play hides the main panel ly_1 and shows the
 * difficulty panel ly_2, and onBackPressed reverses that before a back press can leave the screen.
 * Difficulty buttons pass 1 to 4 to startLevel, which opens LevelActivity. onResume shows the
 * continue button only when saved games and a last played game exist.
 */
package com.fenverix.sudoku.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenverix.sudoku.R;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import unnamed.MainBannerAdListener;
import unnamed.BaseActivity;
import unnamed.ContinueDialog;
import unnamed.ContinueListener;
import unnamed.Fonts;
import unnamed.GameStatsStore;
import unnamed.MainNativeAdListener;
import unnamed.MainNativeAdLoadedListener;
import unnamed.PrefsStore;
import unnamed.SavedGame;
import unnamed.SaveGameLoader;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public View viewBeginner, viewEasy, viewNormal, viewHard,
            btnPlay, btnChart, btnHelp, btnSetting, layoutMenu, layoutLevel;
    public ImageView imBack;
    public ImageView imRight;
    public View btnDailyChallenges;


    public AdView bannerAdView;
    public LinearLayout bannerContainer;
    public PrefsStore prefsStore;

    public static final int DEFAULT_ZERO = 0;
    public NativeAd nativeAd;
    public LinearLayout layoutAdmob;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        PreferenceManager.getDefaultSharedPreferences(this);

        super.onCreate(savedInstanceState);
        // getInstance is called before the static GameStatsStore.prefs is read; requireNonNull
        // throws NullPointerException if it returns null.
        Objects.requireNonNull(GameStatsStore.getInstance(getApplicationContext()));
        long startGameTimeStamp = GameStatsStore.prefs.getLong("START_GAME_KEY", 0L);
        // A stored 0 is also the getLong default and means no timestamp yet. In that case the
        // current time in milliseconds since the epoch is saved, and later launches keep that
        // first value.
        if (startGameTimeStamp == DEFAULT_ZERO) {
            long firstLaunchTime = Calendar.getInstance().getTime().getTime();// get current time
            GameStatsStore.prefsEditor.putLong("START_GAME_KEY", firstLaunchTime);
            GameStatsStore.prefsEditor.apply();

        }
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int widthDevice = displayMetrics.widthPixels;
        int heightDevice = displayMetrics.heightPixels;

        Point pointDevice = new Point(widthDevice, heightDevice);


        // Fonts
        Typeface typefaceFromAssets = Typeface.createFromAsset(this.getAssets(), getString(R.string.app_font));
        // The typeface goes into a static field of Fonts, so any code that reads Fonts.typeface
        // gets the font loaded here.
        Fonts.typeface = typefaceFromAssets;

        // AdsConfig

        prefsStore = new PrefsStore(MainActivity.this);


        // AdsGame

        bannerContainer = findViewById(R.id.banner_container);

        layoutAdmob = findViewById(R.id.layoutAdmob);

        // admob

        BaseAdView admobBannerAdView = new com.google.android.gms.ads.AdView(MainActivity.this);
        admobBannerAdView.setAdSize(AdSize.BANNER);
        // The banner unit id is read from shared preferences under banner_main_admob, and the
        // loaded view is added to layoutAdmob.
        admobBannerAdView.setAdUnitId(prefsStore.sharedPreferences.getString("banner_main_admob", ""));
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBannerAdView.loadAd(adRequest);

        admobBannerAdView.setAdListener(new MainBannerAdListener(MainActivity.this));


        layoutAdmob.addView(admobBannerAdView);

        //           <!--        Native Ad Admob-->


        AdLoader.Builder nativeAdBuilder = new AdLoader.Builder(this, prefsStore.sharedPreferences.getString("native_main_admob", ""));
        nativeAdBuilder.forNativeAd(
                new MainNativeAdLoadedListener(MainActivity.this));


        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        nativeAdBuilder.withNativeAdOptions(nativeAdOptions);
        MainNativeAdListener nativeAdListener = new MainNativeAdListener(MainActivity.this);
        nativeAdBuilder.withAdListener(nativeAdListener);
        AdLoader adLoaderNativeView = nativeAdBuilder.build();
        AdRequest adRequestNative = new AdRequest.Builder().build();
        adLoaderNativeView.loadAd(adRequestNative);


        btnDailyChallenges = findViewById(R.id.btn_daily_challages);


        // Header views
        imBack = findViewById(R.id.im_back);
        imRight = findViewById(R.id.im_right);

        // Default header
        imBack.setImageResource(R.drawable.ic_close);
        imRight.setVisibility(View.GONE);


        // Assign views to handle click/touch event: MENU
        btnContinue = findViewById(R.id.btn_continue);
        viewBeginner = findViewById(R.id.btn_beginner);
        viewEasy = findViewById(R.id.btn_easy);
        viewNormal = findViewById(R.id.btn_normal);
        viewHard = findViewById(R.id.btn_hard);
        btnPlay = findViewById(R.id.btn_play);
        btnChart = findViewById(R.id.btn_chart);
        btnHelp = findViewById(R.id.btn_help);
        btnSetting = findViewById(R.id.btn_setting);

        // Assign menu panel
        layoutMenu = findViewById(R.id.ly_1);
        layoutLevel = findViewById(R.id.ly_2);
        // The difficulty panel starts hidden, and only the Play button shows it.
        layoutLevel.setVisibility(View.GONE);

        imBack.setOnClickListener(this);

        btnPlay.setOnClickListener(this);
        btnChart.setOnClickListener(this);
        btnHelp.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        viewBeginner.setOnClickListener(this);
        viewEasy.setOnClickListener(this);
        viewNormal.setOnClickListener(this);
        viewHard.setOnClickListener(this);
        btnDailyChallenges.setOnClickListener(this);
    }

    /**
     * Handles clicks by view id. The continue button builds a ContinueDialog with a
     * ContinueListener and shows it only if its dialog was created. Settings, help and chart each
     * open their own screen.
     */
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_play:
                layoutMenu.setVisibility(View.GONE);
                layoutLevel.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_continue: {
                ContinueDialog continueDialog = new ContinueDialog(MainActivity.this);
                continueDialog.listener = new ContinueListener(MainActivity.this);
                if (continueDialog.dialog != null) {
                    continueDialog.dialog.show();
                }

                break;
            }
            case R.id.btn_setting:
                intent = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.im_right:
                intent = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_help:
                intent = new Intent(getApplicationContext(), HowToPlayActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_chart:
                intent = new Intent(getApplicationContext(), StatisticsActivity.class);
                startActivity(intent);
                break;
            case R.id.im_back:
                onBackPressed();
                break;
            // The menu buttons map to difficulties 1 (beginner) through 4 (hard), and these values
            // reach LevelActivity as its difficulty extra.
            case R.id.btn_beginner:
                startLevel(1);
                break;

            case R.id.btn_easy:
                startLevel(2);
                break;
            case R.id.btn_normal:
                startLevel(3);
                break;
            case R.id.btn_hard:
                startLevel(4);
                break;
            case R.id.btn_daily_challages: {
                Intent iStartGame = new Intent(getApplicationContext(),
                        DailyChallengesActivity.class);
                startActivity(iStartGame);
                // Passing zero for both animations turns off the enter and exit transition for
                // this screen change.
                overridePendingTransition(0, 0);

                break;
            }

            default:
                break;
        }
    }

    public View btnContinue;

    // -------------------------------------------------------------------------------
    // BACK PRESSED
    @Override
    public void onBackPressed() {
        // While the difficulty panel is showing, back returns to the main panel instead of
        // leaving. Otherwise the press goes to onBackPressedDispatcher. The header close icon also
        // comes through here.
        if (layoutMenu.getVisibility() == View.GONE) {
            layoutMenu.setVisibility(View.VISIBLE);
            layoutLevel.setVisibility(View.GONE);
        } else {
            onBackPressedDispatcher.onBackPressed();
        }
    }

    /**
     * Opens LevelActivity for a result with request code 103 and passes difficulty as an int
     * extra, which LevelActivity reads with a default of 1.
     */
    public final void startLevel(int difficulty) {
        Intent i = new Intent(getApplicationContext(), LevelActivity.class);
        i.putExtra("difficulty", difficulty);
        startActivityForResult(i, 103);
    }

    // ------------------------ ACTIVITY CALLBACK ---------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 101 for request 102 calls onBackPressed, which closes the difficulty panel
        // if it is open and otherwise passes the press to the dispatcher.
        if (requestCode == 102) {
            if (resultCode == 101) {
                // Go back
                onBackPressed();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show "continue" only when saved games and a last played game exist
        SaveGameLoader loader = new SaveGameLoader(getApplicationContext());
        List<SavedGame> games = loader.loadSaves();
        GameStatsStore statsStore = GameStatsStore.getInstance(getApplicationContext());
        String[] lastGamePlay = statsStore.getLastGamePlay();

        if (games.size() > 0 && (lastGamePlay != null)) {
            btnContinue.setVisibility(View.VISIBLE);
        } else {
            btnContinue.setVisibility(View.GONE);
        }
    }
}
