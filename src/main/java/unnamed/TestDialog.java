/*
 * Wraps a ConfirmDialog. Its message shows test mode as it stands when the dialog is built;
 * confirming flips GameStatsStore.testMode and cancelling does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.fenverix.sudoku.R;

/**
 * The hidden tester's dialog: OK switches GameStatsStore's test mode (few empty cells, a win
 * target of 4 and a fixed start date) on or off.
 */
public class TestDialog {
    public Dialog dialog;
    public final GameStatsStore stats;

    public TestDialog(Context context) {
        stats = GameStatsStore.getInstance(context.getApplicationContext());
        ConfirmDialog confirm = new ConfirmDialog(context);
        dialog = confirm.dialog;
        confirm.titleView.setText(R.string.test);
        // The text is set only once, so it does not follow the toggle while the same dialog stays
        // open.
        confirm.messageView.setText(stats.testMode ? R.string.test_mode_on : R.string.test_mode_off);
        confirm.listener = new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                // Each confirm inverts the current flag, so two confirms return it to where it
                // was.
                stats.testMode = !stats.testMode;
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
