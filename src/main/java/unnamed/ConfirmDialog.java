/*
 * Builds a two-button dialog from a layout and routes both buttons through one click handler;
 * callers set the title, message and listener through the public fields.
 */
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
 * A question with OK and Cancel. Either button closes the dialog and tells the listener.
 */
public class ConfirmDialog implements View.OnClickListener {
    public Dialog dialog;
    public TextView titleView;
    public TextView messageView;
    public Listener listener;

    public ConfirmDialog(Context context) {
        dialog = new Dialog(context, R.style.Dialog);
        // A transparent window background, so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Requested before setContentView, as window features must be set before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        titleView = dialog.findViewById(R.id.tv_confirm_title);
        messageView = dialog.findViewById(R.id.tv_confirm_message);
        dialog.findViewById(R.id.btn_confirm_ok).setOnClickListener(this);
        dialog.findViewById(R.id.btn_confirm_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog closes even with no listener.
        dialog.dismiss();
        if (listener == null) {
            return;
        }
        // Any button other than OK counts as cancel.
        if (v.getId() == R.id.btn_confirm_ok) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
