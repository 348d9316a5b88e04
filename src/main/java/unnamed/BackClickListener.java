/*
 * Click handler that closes the cup room screen it was built for, whichever view it is attached
 * to.
 */
package unnamed;

import android.view.View;

import com.fenverix.sudoku.activity.CupRoomActivity;

public class BackClickListener implements View.OnClickListener {
    public final CupRoomActivity activity;

    public BackClickListener(CupRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
