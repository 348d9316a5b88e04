/*
 * The switch's new state goes straight into GameStatsStore's shared editor and is applied. Nothing
 * is cached here; the activity field only supplies the application context.
 */
package unnamed;

import android.widget.CompoundButton;

import com.fenverix.sudoku.activity.SettingActivity;

/**
 * Stores the timer switch as "swTimer"
 * in GameStatsStore's prefs, where the game reads it.
 */
public class SettingTimerCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingTimerCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GameStatsStore.getInstance(activity.getApplicationContext()).prefsEditor
                .putBoolean("swTimer", isChecked).apply();
    }
}
