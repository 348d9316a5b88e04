/*
 * Each toggle is written at once through the shared prefsEditor from GameStatsStore.getInstance,
 * called with the application context. apply returns without waiting for the disk, so the settings
 * screen does not wait.
 */
package unnamed;

import android.widget.CompoundButton;

import com.fenverix.sudoku.activity.SettingActivity;

/**
 * Stores the highlight area switch as "swHighlightArea"
 * in GameStatsStore's prefs, where the game reads it.
 */
public class SettingHighlightAreaCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingHighlightAreaCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GameStatsStore.getInstance(activity.getApplicationContext()).prefsEditor
                .putBoolean("swHighlightArea", isChecked).apply();
    }
}
