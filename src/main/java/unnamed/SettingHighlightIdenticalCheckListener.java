/*
 * Only isChecked is used. Every change of the switch, by touch or by setChecked, puts that boolean
 * under the key through the store's shared editor and applies it, replacing any earlier value.
 */
package unnamed;

import android.widget.CompoundButton;

import com.fenverix.sudoku.activity.SettingActivity;

/**
 * Stores the highlight identical numbers switch as "swHighlightIdenticalNumber"
 * in GameStatsStore's prefs, where the game reads it.
 */
public class SettingHighlightIdenticalCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingHighlightIdenticalCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GameStatsStore.getInstance(activity.getApplicationContext()).prefsEditor
                .putBoolean("swHighlightIdenticalNumber", isChecked).apply();
    }
}
