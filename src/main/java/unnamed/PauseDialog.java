/*
 * Builds the pause dialog from dialog_pause: no title, a transparent window, and no cancel by back
 * or outside touch. The dialog is also the click listener of its two buttons. Every click first
 * dismisses the dialog. btn_home then calls GameActivity.finishWithResult and stops there.
 * btn_resume clears gameController.paused and puts the pause icon back on rightView before the
 * optional listener hears onResume.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.activity.GameActivity;

/**
 * Shown while the game is paused. Resume unpauses the game, switches the corner icon back to
 * pause and then tells the listener; Home leaves the game as the win dialog's Home does.
 */
public class PauseDialog implements View.OnClickListener {
    public Dialog dialog;
    public Listener listener;
    public final GameActivity activity;

    public PauseDialog(GameActivity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android accepts window features only before content is set, so this call must stay ahead
        // of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pause);
        // Only the resume and home buttons end the pause.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_resume).setOnClickListener(this);
        dialog.findViewById(R.id.btn_home).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Only btn_home is tested; any other view id is handled as resume.
        if (v.getId() == R.id.btn_home) {
            GameActivity.finishWithResult(activity);
            return;
        }
        activity.gameController.paused = false;
        activity.rightView.setImageResource(R.drawable.pause);
        // listener stays null until a caller assigns one, and resume still unpauses without it.
        if (listener != null) {
            listener.onResume();
        }
    }

    public interface Listener {
        /**
         * The empty default lets callers assign a listener without overriding anything.
         */
        default void onResume() {
        }
    }
}
