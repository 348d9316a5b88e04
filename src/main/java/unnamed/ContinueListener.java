/*
 * Opens GameActivity with the isResume extra, on top of the menu.
 */
package unnamed;

import android.content.Intent;

import com.fenverix.sudoku.activity.GameActivity;
import com.fenverix.sudoku.activity.MainActivity;

/**
 * The menu's answer to ContinueDialog: reopens the saved game in GameActivity.
 */
public class ContinueListener {
    public final MainActivity activity;

    public ContinueListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onContinue() {
        Intent intent = new Intent(activity, GameActivity.class);
        intent.putExtra("isResume", true);
        // No flags are set, so MainActivity stays beneath and back returns to it.
        activity.startActivity(intent);
    }
}
