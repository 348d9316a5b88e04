/*
 * Shows a cup room screen with twelve month cups laid out in four rows of three, and switches a
 * month's cup to its enabled image with a gradient-coloured label when every day of that month is
 * recorded in the stored stats. onCreate finds the views, loads a banner ad whose unit id comes
 * from preferences, sets April to December to their disabled images and builds the gradient
 * shader. It then walks from the month of the stats start date to the current month, calling
 * updateMonthCup for each. updateMonthCup compares the number of days in a month with the size of
 * the set stored for that month in GameStatsStore.prefs, so highlightShader and every month view
 * must be set before it runs.
 */
package com.fenverix.sudoku.activity;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenverix.sudoku.R;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import unnamed.PrefsStore;
import unnamed.CalendarUtil;
import unnamed.PrefsHelper;
import unnamed.BackClickListener;
import unnamed.CupRoomBannerAdListener;
import unnamed.GameStatsStore;

public class CupRoomActivity extends AppCompatActivity {

    public TextView titleText;
    public ImageView backButton;
    public ImageView rightButton;
    /**
     * Created in onCreate after the labels are found and before any updateMonthCup call; its
     * height equals January's text size, so the gradient spans one line of text.
     */
    public Shader highlightShader;

    public View rowOne;
    public View rowTwo;
    public View rowThree;
    public View rowFour;

    public ImageView januaryIcon;
    public ImageView februaryIcon;
    public ImageView marchIcon;
    public ImageView aprilIcon;
    public ImageView mayIcon;
    public ImageView juneIcon;
    public ImageView julyIcon;
    public ImageView augustIcon;
    public ImageView septemberIcon;
    public ImageView octoberIcon;
    public ImageView novemberIcon;
    public ImageView decemberIcon;

    public TextView januaryLabel;
    public TextView februaryLabel;
    public TextView marchLabel;
    public TextView aprilLabel;
    public TextView mayLabel;
    public TextView juneLabel;
    public TextView julyLabel;
    public TextView augustLabel;
    public TextView septemberLabel;
    public TextView octoberLabel;
    public TextView novemberLabel;
    public TextView decemberLabel;

    public LinearLayout bannerContainer;
    public LinearLayout admobContainer;
    public PrefsStore prefsStore;
    /**
     * Filled in January-to-December order, so index 0 is January and index 11 is December, for
     * icons and labels alike.
     */
    public List<ImageView> monthIcons = new ArrayList<>();
    public List<TextView> monthLabels = new ArrayList<>();
    public AdView bannerAdView;
    /**
     * Set only on januaryIcon; a click listener makes the view clickable even though a click does
     * nothing.
     */
    public View.OnClickListener noOpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Month runs 1 to 12, and a value outside that range matches no case and changes nothing. The
     * stored key uses the zero-based month, so month 3 of year Y reads the key "2monthY". A month
     * that is not won is left as it is, never switched back to its disabled image.
     */
    public final void updateMonthCup(int month, int year) {
        String mKey = (month - 1) + "month" + year;
        Calendar calend = Calendar.getInstance();
        // The count stays 30 when parsing fails.
        int day = 30;
        String date;

        if (month < 9) {
            date = "0" + month;
        } else
            date = month + "";
        // The day count comes from parsing this month/day/year string, in the month's own year
        // so that a leap February has 29. If parsing fails, the count stays at 30.
        date = PrefsHelper.concat(date, "/27/" + year);
        // Day 27 exists in every month, so the string always parses to a real date in the right
        // month; for February of a leap year, getActualMaximum then gives 29 instead of 28.
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        try {
            // Parsing the String
            Date dates = dateFormat.parse(date);
            calend.setTime(dates);
            day = calend.getActualMaximum(Calendar.DAY_OF_MONTH);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // getInstance runs before the static prefs field is read; requireNonNull throws a
        // NullPointerException if it returns null.
        Objects.requireNonNull(GameStatsStore.getInstance(getApplicationContext()));
        Set<String> completedDates = GameStatsStore.prefs.getStringSet(mKey, new HashSet<String>());
        if (completedDates == null) {
            completedDates = new HashSet<>();
        }
        // The cup is won only when the stored set has exactly as many entries as the month has
        // days: 30 entries in a 31-day month do not count, and neither does a set larger than the
        // day count.
        boolean winthisMonth = (day == completedDates.size());

        switch (month) {
            case 1:
                if (winthisMonth) {
                    januaryIcon.setImageResource(R.drawable.cup_enable_1);
                    januaryLabel.getPaint().setShader(highlightShader);
                }
                break;
            case 2:
                if (winthisMonth) {
                    februaryIcon.setImageResource(R.drawable.cup_enable_2);
                    februaryLabel.getPaint().setShader(highlightShader);

                }
                break;
            case 3:
                if (winthisMonth) {
                    marchIcon.setImageResource(R.drawable.cup_enable_3);
                    marchLabel.getPaint().setShader(highlightShader);

                }
                break;
            case 4:
                if (winthisMonth) {
                    aprilIcon.setImageResource(R.drawable.cup_enable_4);
                    aprilLabel.getPaint().setShader(highlightShader);

                }
                break;
            case 5:
                if (winthisMonth) {
                    mayIcon.setImageResource(R.drawable.cup_enable_5);
                    mayLabel.getPaint().setShader(highlightShader);
                }
                break;
            case 6:
                if (winthisMonth) {
                    juneIcon.setImageResource(R.drawable.cup_enable_6);
                    juneLabel.getPaint().setShader(highlightShader);

                }
                break;
            case 7:
                if (winthisMonth) {
                    julyIcon.setImageResource(R.drawable.cup_enable_7);
                    julyLabel.getPaint().setShader(highlightShader);

                }
                break;
            case 8:
                if (winthisMonth) {
                    augustIcon.setImageResource(R.drawable.cup_enable_8);
                    augustLabel.getPaint().setShader(highlightShader);
                }
                break;
            case 9:
                if (winthisMonth) {
                    septemberIcon.setImageResource(R.drawable.cup_enable_9);
                    septemberLabel.getPaint().setShader(highlightShader);

                }
                break;
            case 10:
                if (winthisMonth) {
                    octoberIcon.setImageResource(R.drawable.cup_enable_10);
                    octoberLabel.getPaint().setShader(highlightShader);
                }
                break;
            case 11:
                if (winthisMonth) {
                    novemberIcon.setImageResource(R.drawable.cup_enable_11);
                    novemberLabel.getPaint().setShader(highlightShader);

                }
                break;
            case 12:
                if (winthisMonth) {
                    decemberIcon.setImageResource(R.drawable.cup_enable_12);
                    decemberLabel.getPaint().setShader(highlightShader);
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cup_room);

        prefsStore = new PrefsStore(this);
        bannerContainer = findViewById(R.id.banner_container);
        admobContainer = findViewById(R.id.layoutAdmob);
        // The unit id is the value the application's Remote Config listener stored under
        // "banner_cup_room_admob"; before any fetch has stored it, the empty default is used.
        BaseAdView admobBannerAdView = new com.google.android.gms.ads.AdView(this);
        admobBannerAdView.setAdSize(AdSize.BANNER);
        admobBannerAdView.setAdUnitId(prefsStore.sharedPreferences.getString("banner_cup_room_admob", ""));
        admobBannerAdView.loadAd(new AdRequest.Builder().build());
        admobBannerAdView.setAdListener(new CupRoomBannerAdListener(this));
        admobContainer.addView(admobBannerAdView);

        // Fullscreen hides the status bar for this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The three colours become the gradient's top, middle and bottom stops at positions 0, 0.5
        // and 1.
        int gradientTopColor = getApplicationContext().getResources()
                .getColor(R.color.tv_cup1);
        int gradientMiddleColor = getApplicationContext().getResources()
                .getColor(R.color.tv_cup2);
        int gradientBottomColor = getApplicationContext().getResources()
                .getColor(R.color.tv_cup3);
        titleText = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.im_back);

        rightButton = findViewById(R.id.im_right);
        titleText.setText(R.string.cup_room);


        rightButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new BackClickListener(this));

        rowOne = findViewById(R.id.ll_1);
        rowTwo = findViewById(R.id.ll_2);
        rowThree = findViewById(R.id.ll_3);
        rowFour = findViewById(R.id.ll_4);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // Row height for a 3:1 width to height ratio
        double ratio = (double) width / 3;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) ratio);

        //ROW_ONE
        januaryIcon = rowOne.findViewById(R.id.im_1);
        // Every row layout reuses the ids im_1 to im_3 and tv_1 to tv_3, so each lookup is made on
        // its row view; an activity-level findViewById would return the first match for every row.
        februaryIcon = rowOne.findViewById(R.id.im_2);
        marchIcon = rowOne.findViewById(R.id.im_3);

        januaryLabel = rowOne.findViewById(R.id.tv_1);
        februaryLabel = rowOne.findViewById(R.id.tv_2);
        marchLabel = rowOne.findViewById(R.id.tv_3);

        //ROW_TWO
        aprilIcon = rowTwo.findViewById(R.id.im_1);
        mayIcon = rowTwo.findViewById(R.id.im_2);
        juneIcon = rowTwo.findViewById(R.id.im_3);

        aprilLabel = rowTwo.findViewById(R.id.tv_1);
        mayLabel = rowTwo.findViewById(R.id.tv_2);
        juneLabel = rowTwo.findViewById(R.id.tv_3);

        // Only rows two to four get their text and disabled images here; row one keeps whatever
        // its layout defines.
        aprilLabel.setText(R.string.april);
        mayLabel.setText(R.string.may);
        juneLabel.setText(R.string.june);

        aprilIcon.setImageResource(R.drawable.cup_disable_4);
        mayIcon.setImageResource(R.drawable.cup_disable_5);
        juneIcon.setImageResource(R.drawable.cup_disable_6);

        //ROW_THREE
        julyIcon = rowThree.findViewById(R.id.im_1);
        augustIcon = rowThree.findViewById(R.id.im_2);
        septemberIcon = rowThree.findViewById(R.id.im_3);

        julyLabel = rowThree.findViewById(R.id.tv_1);
        augustLabel = rowThree.findViewById(R.id.tv_2);
        septemberLabel = rowThree.findViewById(R.id.tv_3);

        julyLabel.setText(R.string.july);
        augustLabel.setText(R.string.august);
        septemberLabel.setText(R.string.september);

        julyIcon.setImageResource(R.drawable.cup_disable_7);
        augustIcon.setImageResource(R.drawable.cup_disable_8);
        septemberIcon.setImageResource(R.drawable.cup_disable_9);

        //ROW_FOUR
        octoberIcon = rowFour.findViewById(R.id.im_1);
        novemberIcon = rowFour.findViewById(R.id.im_2);
        decemberIcon = rowFour.findViewById(R.id.im_3);

        octoberLabel = rowFour.findViewById(R.id.tv_1);
        novemberLabel = rowFour.findViewById(R.id.tv_2);
        decemberLabel = rowFour.findViewById(R.id.tv_3);

        octoberLabel.setText(R.string.october);
        novemberLabel.setText(R.string.november);
        decemberLabel.setText(R.string.december);

        octoberIcon.setImageResource(R.drawable.cup_disable_10);
        novemberIcon.setImageResource(R.drawable.cup_disable_11);
        decemberIcon.setImageResource(R.drawable.cup_disable_12);

        januaryIcon.setOnClickListener(noOpClickListener);

        monthIcons.add(januaryIcon);
        monthIcons.add(februaryIcon);
        monthIcons.add(marchIcon);

        monthIcons.add(aprilIcon);
        monthIcons.add(mayIcon);
        monthIcons.add(juneIcon);

        monthIcons.add(julyIcon);
        monthIcons.add(augustIcon);
        monthIcons.add(septemberIcon);

        monthIcons.add(octoberIcon);
        monthIcons.add(novemberIcon);
        monthIcons.add(decemberIcon);

        monthLabels.add(januaryLabel);
        monthLabels.add(februaryLabel);
        monthLabels.add(marchLabel);

        monthLabels.add(aprilLabel);
        monthLabels.add(mayLabel);
        monthLabels.add(juneLabel);

        monthLabels.add(julyLabel);
        monthLabels.add(augustLabel);
        monthLabels.add(septemberLabel);

        monthLabels.add(octoberLabel);
        monthLabels.add(novemberLabel);
        monthLabels.add(decemberLabel);

        // The gradient runs vertically from y = 0 to the text size; CLAMP repeats the end colours
        // beyond that range.
        highlightShader = new LinearGradient(0, 0, 0, januaryLabel.getTextSize(),
                new int[]{
                        gradientTopColor,
                        gradientMiddleColor,
                        gradientBottomColor,
                }, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);

        GameStatsStore gameStatsManager = GameStatsStore.getInstance(getApplicationContext());
        Date startDate = gameStatsManager.getStartDate();

        // Both months are shifted by one before use, to match the 1-to-12 cases in updateMonthCup.
        int storedMonth = CalendarUtil.getMonth(startDate) + 1;
        int currentMonth = CalendarUtil.getMonth(new Date()) + 1;
        int storedYear =
                CalendarUtil.getYear(startDate);
        int currentYear = CalendarUtil.getYear(new Date());

        int yearsSinceStart = currentYear - storedYear;

        // In the same year, a start in month 4 with the current month 7 checks months 4 to 7 of
        // the current year; a start month later than the current month runs the loop zero times. A
        // start year later than the current year gives a negative difference, and the loop in the
        // other branch then runs zero times.
        if (yearsSinceStart == 0) {
            for (int i = storedMonth; i <= currentMonth; i++) {
                updateMonthCup(i, currentYear);
            }
        } else {
            // Across years, the start year is checked from its start month to December, each year
            // between from January to December, and the current year from January to the current
            // month. For example, starting in month 10 of Y with now in month 2 of Y+2 checks months
            // 10 to 12 of Y, 1 to 12 of Y+1 and 1 to 2 of Y+2.
            for (int k = 1; k <= yearsSinceStart; k++) {
                for (int i = storedMonth; i <= 12; i++) {
                    updateMonthCup(i, storedYear);
                }
                for (int i = 1; i <= (k == yearsSinceStart ? currentMonth : 12); i++) {
                    updateMonthCup(i, storedYear + k);
                }
            }
        }
    }

}
