/*
 * Reuses a ConfirmDialog for its window and buttons. It adopts that dialog, sets the rate title
 * and message, and installs a ConfirmDialog.Listener. That listener turns confirm into onRate and
 * cancel into onLater.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.fenverix.sudoku.R;

/**
 * Asks the player to rate the app. OK opens the app's store page; either button closes the dialog
 * and tells the listener.
 */
public class RateDialog {
    public Dialog dialog;
    public Listener listener;
    public final Activity activity;

    public RateDialog(Activity activity) {
        this.activity = activity;
        ConfirmDialog confirm = new ConfirmDialog(activity);
        dialog = confirm.dialog;
        confirm.titleView.setText(R.string.rate);
        confirm.messageView.setText(R.string.rate_message);
        confirm.listener = new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                // The ACTION_VIEW address is built from getPackageName, so it names the package
                // that is running. The store page is started before onRate is called.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                // A null listener is allowed; the dialog still opens the store page without one.
                if (listener != null) listener.onRate();
            }

            @Override
            public void onCancel() {
                if (listener != null) listener.onLater();
            }
        };
    }

    public interface Listener {
        /**
         * Both callbacks have empty defaults, so a caller overrides only the one it needs.
         */
        default void onRate() {
        }

        default void onLater() {
        }
    }
}
