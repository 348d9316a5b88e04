/*
 * Overrides none of WinDialog.WinListener's methods and holds only the GameActivity passed to its
 * constructor.
 */
package unnamed;

import com.fenverix.sudoku.activity.GameActivity;

/**
 * Ties a WinDialog to the game it ends: the dialog routes next, replay and home to this activity.
 */
public class WinDialogListener implements WinDialog.WinListener {
    public final GameActivity activity;

    public WinDialogListener(GameActivity activity) {
        this.activity = activity;
    }
}
