/*
 * Writes on every state change, including one made from code through setChecked. apply updates the
 * in-memory prefs at once and the file in the background, so a later read in the game already sees
 * it.
 */
package unnamed;

import android.widget.CompoundButton;

import com.fenverix.sudoku.activity.SettingActivity;

/**
 * Stores the auto remove notes switch as "swAutoRemoveNote"
 * in GameStatsStore's prefs, where the game reads it.
 */
public class SettingAutoRemoveNoteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingAutoRemoveNoteCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GameStatsStore.getInstance(activity.getApplicationContext()).prefsEditor
                .putBoolean("swAutoRemoveNote", isChecked).apply();
    }
}
