/*
 * Carries the LevelActivity and the game Intent until it runs. It then launches the game and makes
 * main_content fully opaque again.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.activity.LevelActivity;

/**
 * Runs after the level grid has faded out: starts the game for request 102, whose result 101
 * LevelActivity and MainActivity handle, and shows the grid again for the return.
 */
public class StartGameRunnable implements Runnable {
    public final LevelActivity activity;
    public final Intent intent;

    public StartGameRunnable(LevelActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // The game is started first, so the grid is reset while the game screen is already on its
        // way in.
        activity.startActivityForResult(intent, 102);
        View content = activity.findViewById(R.id.main_content);
        // If main_content is missing from the layout, only the launch happens.
        if (content != null) {
            // the fade may still be running; stopped first, its last frame can't hide the grid
            content.animate().cancel();
            content.setAlpha(1f);
        }
    }
}
