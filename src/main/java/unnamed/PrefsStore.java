/*
 * Opens the private AdsConfig SharedPreferences file once per instance; callers read and edit
 * sharedPreferences directly.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad configuration store. SudokuApp copies the remote config values into it, and every screen
 * reads its ad unit ids from it.
 */
public class PrefsStore {
    public SharedPreferences sharedPreferences;

    public PrefsStore(Context context) {
        sharedPreferences = context.getSharedPreferences("AdsConfig", Context.MODE_PRIVATE);
    }
}
