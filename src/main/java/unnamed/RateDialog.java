package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenverix.sudoku.R;

/**
 * Asks the player to rate the app. OK opens the app's store page; either button closes the dialog
 * and tells the listener.
 */
public class RateDialog implements View.OnClickListener {
    public Dialog dialog;
    public Listener listener;
    public final Activity activity;

    public RateDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.tv_confirm_title)).setText(R.string.rate);
        ((TextView) dialog.findViewById(R.id.tv_confirm_message)).setText(R.string.rate_message);
        dialog.findViewById(R.id.btn_confirm_ok).setOnClickListener(this);
        dialog.findViewById(R.id.btn_confirm_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.btn_confirm_ok) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            if (listener != null) listener.onRate();
        } else if (listener != null) {
            listener.onLater();
        }
    }

    public interface Listener {
        default void onRate() {
        }

        default void onLater() {
        }
    }
}
