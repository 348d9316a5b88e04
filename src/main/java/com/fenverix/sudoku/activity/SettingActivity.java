/*
 * Settings screen with four switches for timer, area highlight, identical-number highlight and
 * automatic note removal. It also has rows that open the guide, statistics and a rating dialog,
 * and a native ad whose unit id comes from PrefsStore. onCreate sets each switch from
 * GameStatsStore.prefs, default on, then attaches the listener class for each switch and sends
 * every row click to onClick. Tapping a row toggles its switch, which reaches the same listener as
 * tapping the switch itself.
 */
package com.fenverix.sudoku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fenverix.sudoku.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import unnamed.BaseActivity2;
import unnamed.GameStatsStore;
import unnamed.PrefsStore;
import unnamed.RateDialog;
import unnamed.SettingAutoRemoveNoteCheckListener;
import unnamed.SettingHighlightAreaCheckListener;
import unnamed.SettingHighlightIdenticalCheckListener;
import unnamed.SettingNativeAdListener;
import unnamed.SettingNativeAdLoadedListener;
import unnamed.SettingTimerCheckListener;
import unnamed.TestDialog;

public class SettingActivity extends BaseActivity2 implements View.OnClickListener {

    public TextView titleView;
    public ImageView actionLeft;
    public ImageView actionRight;
    public View timerSetting, highlightAreaSetting, highlightIdenticalSetting, autoRemoveNoteSetting,
            howToPlaySetting, statisticsSetting, contactSetting,
            rateSetting, aboutSetting, testSetting;
    /**
     * Their starting states come from the GameStatsStore.prefs keys swTimer, swHighlightArea,
     * swHighlightIdenticalNumber and swAutoRemoveNote.
     */
    public SwitchCompat swTimer, swHighlightArea, swHighlightIdentical, swAutoRemoveNote;

    public static final int DEFAULT_ZERO = 0;
    public NativeAd nativeAd;

    public PrefsStore prefsStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // ADS CONFIG

        prefsStore = new PrefsStore(SettingActivity.this);


        //           <!--        Native Ad Admob-->


        AdLoader.Builder nativeAdBuilder = new AdLoader.Builder(this, prefsStore.sharedPreferences.getString("native_setting_admob", ""));
        nativeAdBuilder.forNativeAd(
                new SettingNativeAdLoadedListener(SettingActivity.this)
        );


        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        nativeAdBuilder.withNativeAdOptions(nativeAdOptions);
        SettingNativeAdListener nativeAdListener = new SettingNativeAdListener(SettingActivity.this);
        nativeAdBuilder.withAdListener(nativeAdListener);
        AdLoader adLoaderNativeView = nativeAdBuilder.build();
        AdRequest adRequestNative = new AdRequest.Builder().build();
        adLoaderNativeView.loadAd(adRequestNative);


        // Assign header specific views
        titleView = findViewById(R.id.tv_title);
        actionLeft = findViewById(R.id.im_back);
        actionRight = findViewById(R.id.im_right);

        // Default header
        titleView.setText(getString(R.string.setting));
        actionRight.setVisibility(View.GONE);


        // Assign views to handle click/touch event: SETTING
        timerSetting = findViewById(R.id.ll_timer);
        highlightAreaSetting = findViewById(R.id.ll_highlight_area);
        highlightIdenticalSetting = findViewById(R.id.ll_highlight);
        autoRemoveNoteSetting = findViewById(R.id.ll_auto_remove_note);
        howToPlaySetting = findViewById(R.id.ll_howto_play);
        statisticsSetting = findViewById(R.id.ll_statistics);
        contactSetting = findViewById(R.id.ll_contact);
        rateSetting = findViewById(R.id.ll_rate);
        aboutSetting = findViewById(R.id.ll_about);
        testSetting = findViewById(R.id.ll_test);

        // Setting switch
        swTimer = findViewById(R.id.sw_timer);
        swHighlightArea = findViewById(R.id.sw_highlight_area);
        swHighlightIdentical = findViewById(R.id.sw_highlight_identical_number);
        swAutoRemoveNote = findViewById(R.id.sw_auto_remove_note);

        // Init value
        Objects.requireNonNull(GameStatsStore.getInstance(getApplicationContext()));
        swTimer.setChecked(GameStatsStore.prefs.getBoolean("swTimer", true));
        Objects.requireNonNull(GameStatsStore.getInstance(getApplicationContext()));
        swHighlightArea.setChecked(GameStatsStore.prefs.getBoolean("swHighlightArea", true));
        Objects.requireNonNull(GameStatsStore.getInstance(getApplicationContext()));
        swHighlightIdentical.setChecked(GameStatsStore.prefs.getBoolean("swHighlightIdenticalNumber", true));
        Objects.requireNonNull(GameStatsStore.getInstance(getApplicationContext()));
        swAutoRemoveNote.setChecked(GameStatsStore.prefs.getBoolean("swAutoRemoveNote", true));

        // Set listener for switch
        swTimer.setOnCheckedChangeListener(new SettingTimerCheckListener(SettingActivity.this));
        swHighlightArea.setOnCheckedChangeListener(new SettingHighlightAreaCheckListener(SettingActivity.this));
        swHighlightIdentical.setOnCheckedChangeListener(new SettingHighlightIdenticalCheckListener(SettingActivity.this));
        swAutoRemoveNote.setOnCheckedChangeListener(new SettingAutoRemoveNoteCheckListener(SettingActivity.this));

        // Add listeners
        timerSetting.setOnClickListener(this);
        highlightAreaSetting.setOnClickListener(this);
        highlightIdenticalSetting.setOnClickListener(this);
        autoRemoveNoteSetting.setOnClickListener(this);
        howToPlaySetting.setOnClickListener(this);
        statisticsSetting.setOnClickListener(this);
        contactSetting.setOnClickListener(this);
        rateSetting.setOnClickListener(this);
        aboutSetting.setOnClickListener(this);
        actionLeft.setOnClickListener(this);
        testSetting.setOnClickListener(this);
        // The test row has a click handler but starts hidden, so its dialog can be reached only if
        // the row is made visible.
        testSetting.setVisibility(View.GONE);
    }

    // ------------------------ CALLBACKS -----------------------------------------------

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // A tap on a setting row outside its switch flips the switch.
            case R.id.ll_timer:
                // toggle flips the checked state through setChecked, so the listener attached in
                // onCreate runs just as it would for a direct tap on the switch.
                swTimer.toggle();
                break;
            case R.id.ll_highlight_area:
                swHighlightArea.toggle();
                break;
            case R.id.ll_highlight:
                swHighlightIdentical.toggle();
                break;
            case R.id.ll_auto_remove_note:
                swAutoRemoveNote.toggle();
                break;
            // The guide and statistics open as new activities on top of this one, so back returns
            // here.
            case R.id.ll_howto_play:
                intent = new Intent(getApplicationContext(), HowToPlayActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_statistics:
                intent = new Intent(getApplicationContext(), StatisticsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_test:
                // The dialog is shown only when TestDialog created one; if it is null the tap does
                // nothing.
                TestDialog testDialog = new TestDialog(SettingActivity.this);
                if (testDialog.dialog != null) {
                    testDialog.dialog.show();
                }
                break;
            case R.id.ll_rate: {
                // RateDialog gets an anonymous Listener that overrides nothing, and its dialog is
                // shown only if that field is non-null.
                RateDialog rateDialog = new RateDialog(this);
                rateDialog.listener = new RateDialog.Listener() {
                };
                if (rateDialog.dialog != null) {
                    rateDialog.dialog.show();
                }

                break;
            }
            // The close icon finishes this screen and returns to the screen that opened it.
            case R.id.im_back:
                finish();
                break;
        }
    }
}
