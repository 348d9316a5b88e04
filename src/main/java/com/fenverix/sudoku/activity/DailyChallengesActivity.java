/*
 * Shows a calendar of daily puzzles, starts the puzzle for the chosen date, and displays how many
 * days of that date's month are completed along with a month trophy image. onCreate wires the
 * views, a banner ad and the calendar listeners, then fills the play label and progress from
 * selectedDate. selectedDate is the shared state: updatePlayButton, refreshProgress and the play
 * intent all read it. The game is launched with request code 104, and a matching result with code
 * 101 replaces selectedDate and refreshes the calendar and progress.
 */
package com.fenverix.sudoku.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.views.CoustomButton;
import com.fenverix.sudoku.views.slycalendarview.SlyCalendarView;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import unnamed.DailyChallengesBannerAdListener;
import unnamed.BaseActivity2;
import unnamed.CalendarDateListener;
import unnamed.CalendarPageListener;
import unnamed.CalendarUtil;
import unnamed.ChallengeKeys;
import unnamed.GameStatsStore;
import unnamed.PrefsStore;

public class DailyChallengesActivity extends BaseActivity2 implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public TextView titleText;

    public LinearLayout bannerContainer;

    public LinearLayout admobLayout;

    public SlyCalendarView calendarView;

    public ImageView backButton;

    public ImageView prevButton;

    public ImageView nextButton;

    public ImageView rightButton;

    public ImageView cupImage;

    public CoustomButton bottomButton;

    public SharedPreferences preferences;

    /**
     * Starts as the moment the activity object is built, so before any calendar pick the label and
     * progress describe the current month and day.
     */
    public Date selectedDate = new Date();

    public AdView adView;

    public PrefsStore prefsStore;

    /**
     * Reads a per-date boolean from the default shared preferences; a missing key counts as false
     * and shows the play label. preferences and bottomButton must already be assigned, which
     * onCreate does before its first call.
     */
    public final void updatePlayButton() {
        if (!this.preferences.getBoolean(ChallengeKeys.keyFor(this.selectedDate), false)) {
            this.bottomButton.setText(R.string.play);
        } else {
            this.bottomButton.setText(R.string.completed);
        }
    }

    public final void refreshProgress() {
        GameStatsStore companion = GameStatsStore.getInstance(getApplicationContext());
        Objects.requireNonNull(companion);
        // The instance is fetched and checked non-null before the static prefs field is read; the
        // set is keyed per month of selectedDate, and an absent key yields the empty default.
        Set<String> completedDates = GameStatsStore.prefs.getStringSet(CalendarUtil.completedDaysKey(this.selectedDate), new HashSet<>());
        // Keeps size() defined: a null set counts as zero completed days.
        if (completedDates == null) {
            completedDates = new HashSet<>();
        }
        int completedDays = completedDates.size();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.selectedDate);
        // Number of days in the selected month
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example: a selectedDate in April with 12 stored days gives daysInMonth 30 and the title
        // "12/30".
        this.titleText.setText(completedDays + "/" + daysInMonth);
        boolean monthComplete = false;
        // Only exact equality earns the lit trophy; any other count, including one above
        // daysInMonth, keeps the dim image.
        if (completedDays == daysInMonth) {
            monthComplete = true;
        }
        int monthIndex = CalendarUtil.getMonth(this.selectedDate);
        if (monthComplete) {
            // Index n from 0 to 11 picks image n+1, for example 3 gives cup_enable_4; any other
            // index falls back to image 1. Every branch returns, so nothing runs after the switch.
            switch (monthIndex) {
                case 0:
                    cupImage.setImageResource(R.drawable.cup_enable_1);
                    return;
                case 1:
                    cupImage.setImageResource(R.drawable.cup_enable_2);
                    return;
                case 2:
                    cupImage.setImageResource(R.drawable.cup_enable_3);
                    return;
                case 3:
                    cupImage.setImageResource(R.drawable.cup_enable_4);
                    return;
                case 4:
                    cupImage.setImageResource(R.drawable.cup_enable_5);
                    return;
                case 5:
                    cupImage.setImageResource(R.drawable.cup_enable_6);
                    return;
                case 6:
                    cupImage.setImageResource(R.drawable.cup_enable_7);
                    return;
                case 7:
                    cupImage.setImageResource(R.drawable.cup_enable_8);
                    return;
                case 8:
                    cupImage.setImageResource(R.drawable.cup_enable_9);
                    return;
                case 9:
                    cupImage.setImageResource(R.drawable.cup_enable_10);
                    return;
                case 10:
                    cupImage.setImageResource(R.drawable.cup_enable_11);
                    return;
                case 11:
                    cupImage.setImageResource(R.drawable.cup_enable_12);
                    return;
                default:
                    cupImage.setImageResource(R.drawable.cup_enable_1);
                    return;
            }
        } else {
            // Same index-to-image mapping as above, using the dim set of images.
            switch (monthIndex) {
                case 0:
                    cupImage.setImageResource(R.drawable.cup_disable_1);
                    return;
                case 1:
                    cupImage.setImageResource(R.drawable.cup_disable_2);
                    return;
                case 2:
                    cupImage.setImageResource(R.drawable.cup_disable_3);
                    return;
                case 3:
                    cupImage.setImageResource(R.drawable.cup_disable_4);
                    return;
                case 4:
                    cupImage.setImageResource(R.drawable.cup_disable_5);
                    return;
                case 5:
                    cupImage.setImageResource(R.drawable.cup_disable_6);
                    return;
                case 6:
                    cupImage.setImageResource(R.drawable.cup_disable_7);
                    return;
                case 7:
                    cupImage.setImageResource(R.drawable.cup_disable_8);
                    return;
                case 8:
                    cupImage.setImageResource(R.drawable.cup_disable_9);
                    return;
                case 9:
                    cupImage.setImageResource(R.drawable.cup_disable_10);
                    return;
                case 10:
                    cupImage.setImageResource(R.drawable.cup_disable_11);
                    return;
                case 11:
                    cupImage.setImageResource(R.drawable.cup_disable_12);
                    return;
                default:
                    cupImage.setImageResource(R.drawable.cup_disable_1);
                    return;
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Dispatch by view id; ids without a case, including any other registered view, reach the
        // default and do nothing.
        switch (view.getId()) {
            case R.id.btn_bottom:
                Intent intent = new Intent(this, GameActivity.class);
                // The Date goes as a Serializable extra, and the request code 104 is the value
                // onActivityResult checks before accepting a result.
                intent.putExtra("dateForDaily", this.selectedDate);
                intent.putExtra("isDailySudoku", true);
                startActivityForResult(intent, 104);
                return;
            case R.id.im_back:
                finish();
                return;
            case R.id.im_next:
                // Moves the calendar pager one page forward without animation; the arrow itself is
                // hidden on the last page by updateNavigationArrows.
                this.calendarView.viewPager.setCurrentItem(this.calendarView.viewPager.getCurrentItem() + 1, false);
                return;
            case R.id.im_pre:
                this.calendarView.viewPager.setCurrentItem(this.calendarView.viewPager.getCurrentItem() - 1, false);
                return;
            case R.id.im_right:
                startActivity(new Intent(getApplicationContext(), CupRoomActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_daily_challenges);
        // Assigned before updatePlayButton runs further down, since that method reads it.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.prefsStore = new PrefsStore(this);

        this.bannerContainer = findViewById(R.id.banner_container);

        this.admobLayout = findViewById(R.id.layoutAdmob);
        // The banner is built in code, its unit id read from PrefsStore's preferences, and it is
        // added to admobLayout once the request and listener are set.
        BaseAdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(prefsStore.sharedPreferences.getString("banner_daily_challenges_admob", ""));
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new DailyChallengesBannerAdListener(this));
        admobLayout.addView(adView);

        this.nextButton = findViewById(R.id.im_next);
        this.prevButton = findViewById(R.id.im_pre);
        this.cupImage = findViewById(R.id.im_cup);
        this.titleText = findViewById(R.id.tv_title);
        this.backButton = findViewById(R.id.im_back);
        this.rightButton = findViewById(R.id.im_right);
        this.bottomButton = findViewById(R.id.btn_bottom);
        this.rightButton.setImageResource(R.drawable.ic_cup);
        // Placeholder only; refreshProgress at the end of onCreate overwrites it with the real
        // count.
        this.titleText.setText("0/30");
        // Runs before any calendar listener exists, so it reflects the initial selectedDate.
        updatePlayButton();
        this.rightButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.prevButton.setOnClickListener(this);
        this.cupImage.setOnClickListener(this);
        this.bottomButton.setOnClickListener(this);
        this.calendarView = findViewById(R.id.slyCalendarView);
        // The date and page listeners receive this activity; the arrows are set for the starting
        // page before the page listener is attached.
        this.calendarView.setListener(new CalendarDateListener(this));
        updateNavigationArrows(this.calendarView.getcurrentPage());
        this.calendarView.setOnPageChangeListener(new CalendarPageListener(this));
        // Called last, after cupImage and titleText are bound, because it writes to both.
        refreshProgress();
    }

    /**
     * Example: with 12 pages, page 0 hides prev and shows next, page 11 shows prev and hides next;
     * with a single page both arrows are hidden.
     */
    public final void updateNavigationArrows(int page) {
        if (page == 0) {
            this.prevButton.setVisibility(View.GONE);
        } else {
            this.prevButton.setVisibility(View.VISIBLE);
        }
        if (page == this.calendarView.getNumPage() - 1) {
            this.nextButton.setVisibility(View.GONE);
        } else {
            this.nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold; otherwise selectedDate and the views keep their current
        // values.
        if (requestCode == 104 && resultCode == 101 && data != null) {
            this.selectedDate = (Date) data.getSerializableExtra("DATE_ARG");
            // The calendar selection follows the returned date and is redrawn before the title and
            // trophy are recomputed for that date's month.
            this.calendarView.setDateSelected(this.selectedDate);
            this.calendarView.invalidate();
            refreshProgress();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
