package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.activity.MainActivity;

/**
 * Asks whether to continue the last saved game; OK hands on to the listener.
 */
public class ContinueDialog implements View.OnClickListener {
    public Dialog dialog;
    public ContinueListener listener;

    public ContinueDialog(MainActivity activity) {
        dialog = new Dialog(activity, R.style.Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.tv_confirm_title)).setText(R.string.continue_game);
        ((TextView) dialog.findViewById(R.id.tv_confirm_message)).setText(R.string.continue_message);
        dialog.findViewById(R.id.btn_confirm_ok).setOnClickListener(this);
        dialog.findViewById(R.id.btn_confirm_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.btn_confirm_ok && listener != null) {
            listener.onContinue();
        }
    }
}
