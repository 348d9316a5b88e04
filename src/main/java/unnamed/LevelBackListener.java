/*
 * Click handler that finishes the LevelActivity it was built for.
 */
package unnamed;

import android.view.View;

import com.fenverix.sudoku.activity.LevelActivity;

/**
 * The level screen's back arrow closes the screen.
 */
public class LevelBackListener implements View.OnClickListener {
    public final LevelActivity activity;

    public LevelBackListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
