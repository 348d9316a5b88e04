package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenverix.sudoku.R;

/**
 * The hidden tester's dialog: OK switches GameStatsStore's test mode (few empty cells, a win
 * target of 4 and a fixed start date) on or off.
 */
public class TestDialog implements View.OnClickListener {
    public Dialog dialog;
    public final GameStatsStore stats;

    public TestDialog(Context context) {
        stats = GameStatsStore.getInstance(context.getApplicationContext());
        dialog = new Dialog(context, R.style.Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.tv_confirm_title)).setText(R.string.test);
        ((TextView) dialog.findViewById(R.id.tv_confirm_message))
                .setText(stats.testMode ? R.string.test_mode_on : R.string.test_mode_off);
        dialog.findViewById(R.id.btn_confirm_ok).setOnClickListener(this);
        dialog.findViewById(R.id.btn_confirm_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.btn_confirm_ok) {
            stats.testMode = !stats.testMode;
        }
    }
}
