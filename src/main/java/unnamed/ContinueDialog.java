/*
 * Wraps a ConfirmDialog with the continue title and message and exposes its Dialog; only OK
 * reaches ContinueListener.
 */
package unnamed;

import android.app.Dialog;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.activity.MainActivity;

/**
 * Asks whether to continue the last saved game; OK hands on to the listener.
 */
public class ContinueDialog {
    public Dialog dialog;
    public ContinueListener listener;

    public ContinueDialog(MainActivity activity) {
        ConfirmDialog confirm = new ConfirmDialog(activity);
        dialog = confirm.dialog;
        confirm.titleView.setText(R.string.continue_game);
        confirm.messageView.setText(R.string.continue_message);
        confirm.listener = new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                // The field is read at tap time, so it may be set after construction; while it is
                // unset, OK just closes.
                if (listener != null) {
                    listener.onContinue();
                }
            }

            // Cancel only closes the dialog.
            @Override
            public void onCancel() {
            }
        };
    }
}
